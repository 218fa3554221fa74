/*
 * Ties the view_voice_call_confirmation_dialog layout, rooted in a CoordinatorLayout, to typed
 * fields for btnStart, ivAvatar, ivClose, pb and six text views. inflate builds the tree and
 * passes its root to bind, which looks up the ten required children by id in field order and gives
 * them, with the root, to the private constructor. A failed lookup ends bind with an exception
 * rather than a partly filled binding, so every field is set once a binding exists.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.MlRoundedImageView;

public final class ViewVoiceCallConfirmationDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final MlRoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView tvAdvisorName;

  @NonNull
  public final TextView tvCredits;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEstTime;

  @NonNull
  public final TextView tvLongDescription;

  @NonNull
  public final TextView tvQueueNo;

  private ViewVoiceCallConfirmationDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnStart, @NonNull MlRoundedImageView ivAvatar, @NonNull ImageView ivClose,
      @NonNull ProgressBar pb, @NonNull TextView tvAdvisorName, @NonNull TextView tvCredits,
      @NonNull TextView tvDescription, @NonNull TextView tvEstTime,
      @NonNull TextView tvLongDescription, @NonNull TextView tvQueueNo) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.pb = pb;
    this.tvAdvisorName = tvAdvisorName;
    this.tvCredits = tvCredits;
    this.tvDescription = tvDescription;
    this.tvEstTime = tvEstTime;
    this.tvLongDescription = tvLongDescription;
    this.tvQueueNo = tvQueueNo;
  }

  /**
   * Returns the CoordinatorLayout that bind cast the root to, which is the same object the inflate
   * overloads produced.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoiceCallConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoiceCallConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root instead of parent, so bind receives the
    // dialog tree; parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.view_voice_call_confirmation_dialog, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoiceCallConfirmationDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null, so id names the earliest missing child in field order; if pb
    // and tvQueueNo are both absent, the message names pb.
    missingId: {
      id = R.id.btnStart;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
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
      // The generic lookup means a view with this id but of another class throws
      // ClassCastException at this assignment rather than being reported as missing.
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tvAdvisorName;
      TextView tvAdvisorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvisorName == null) {
        break missingId;
      }

      id = R.id.tvCredits;
      TextView tvCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvCredits == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvEstTime;
      TextView tvEstTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEstTime == null) {
        break missingId;
      }

      // The resource id is in snake case while the field is in camel case, so a missing view here
      // is reported under the name tv_long_description, not tvLongDescription.
      id = R.id.tv_long_description;
      TextView tvLongDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLongDescription == null) {
        break missingId;
      }

      id = R.id.tvQueueNo;
      TextView tvQueueNo = ViewBindings.findChildViewById(rootView, id);
      if (tvQueueNo == null) {
        break missingId;
      }

      // The cast requires the root itself to be a CoordinatorLayout; another root type throws
      // ClassCastException here, even after all ten children were found.
      return new ViewVoiceCallConfirmationDialogBinding((CoordinatorLayout) rootView, btnStart,
          ivAvatar, ivClose, pb, tvAdvisorName, tvCredits, tvDescription, tvEstTime,
          tvLongDescription, tvQueueNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
