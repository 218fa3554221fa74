/*
 * Binds the view_dialog_stream_call_ended layout, a RelativeLayout root with eleven required
 * children: a submit button, a comment field, an avatar of the project's MlRoundedImageView type,
 * a close image, a progress bar, a rating bar and five text views. inflate produces the tree and
 * calls bind, which resolves the children one at a time in field order and constructs the holder
 * only after all eleven are found. The holder stores references as final fields; reading input
 * from etComment or ratingbar and showing pb is left to the code that owns the binding.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.MlRoundedImageView;

public final class ViewDialogStreamCallEndedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etComment;

  /**
   * A project class from the helper package; findChildViewById casts to it, so the view with id
   * ivAvatar must be that class or a subclass.
   */
  @NonNull
  public final MlRoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RatingBar ratingbar;

  @NonNull
  public final TextView tvCreditsUsed;

  @NonNull
  public final TextView tvMessage;

  /**
   * Typed as AppCompatTextView while its neighbours are plain TextView; code needing only TextView
   * methods can treat it as one, since AppCompatTextView extends TextView.
   */
  @NonNull
  public final AppCompatTextView tvReviewText;

  @NonNull
  public final TextView tvReviewTitle;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which has checked every argument for null first.
   */
  private ViewDialogStreamCallEndedBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etComment, @NonNull MlRoundedImageView ivAvatar,
      @NonNull ImageView ivClose, @NonNull ProgressBar pb, @NonNull RatingBar ratingbar,
      @NonNull TextView tvCreditsUsed, @NonNull TextView tvMessage,
      @NonNull AppCompatTextView tvReviewText, @NonNull TextView tvReviewTitle,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etComment = etComment;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.pb = pb;
    this.ratingbar = ratingbar;
    this.tvCreditsUsed = tvCreditsUsed;
    this.tvMessage = tvMessage;
    this.tvReviewText = tvReviewText;
    this.tvReviewTitle = tvReviewTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogStreamCallEndedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogStreamCallEndedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dialog_stream_call_ended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogStreamCallEndedBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    // With eleven checks, a tree missing several views reports only the earliest in this order;
    // e.g. missing pb and tvTime yields a message naming pb, and tvTime is reported only once pb
    // is present.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etComment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      MlRoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      RatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.tvCreditsUsed;
      TextView tvCreditsUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditsUsed == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvReviewText;
      AppCompatTextView tvReviewText = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewText == null) {
        break missingId;
      }

      id = R.id.tvReviewTitle;
      TextView tvReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewTitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ViewDialogStreamCallEndedBinding((RelativeLayout) rootView, btnSubmit, etComment,
          ivAvatar, ivClose, pb, ratingbar, tvCreditsUsed, tvMessage, tvReviewText, tvReviewTitle,
          tvTime);
    }
    // Reached only through a break, with id set just before the failed lookup; getResourceName
    // throws Resources.NotFoundException instead if that id is not in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
