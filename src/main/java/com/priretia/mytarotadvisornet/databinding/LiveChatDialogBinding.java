/*
 * Gives typed access to the live_chat_dialog layout: a RelativeLayout root holding an
 * MlRoundedImageView, eight AppCompatTextViews, an AppCompatButton, an ImageView and a nested
 * RelativeLayout. inflate creates the tree, and bind resolves the twelve children by ID in a fixed
 * order. If one is missing, bind throws a NullPointerException with the resource name of the first
 * absent child. Only when all are present does bind cast the root and call the private
 * constructor, so a returned instance has no null fields.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.MlRoundedImageView;

public final class LiveChatDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as MlRoundedImageView, so the view at advisor_image must be of that class or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MlRoundedImageView advisorImage;

  @NonNull
  public final AppCompatTextView advisorName;

  @NonNull
  public final AppCompatTextView advisorRate;

  @NonNull
  public final AppCompatTextView balanceTextview;

  @NonNull
  public final AppCompatTextView balancetxtTextview;

  @NonNull
  public final AppCompatButton btnConnect;

  @NonNull
  public final AppCompatTextView cancelTextview;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final AppCompatTextView livechatrequestTextview;

  @NonNull
  public final AppCompatTextView liverequestTextview;

  @NonNull
  public final AppCompatTextView tvDiscountRate;

  /**
   * A RelativeLayout inside the root, separate from it; bind looks it up like any other child.
   */
  @NonNull
  public final RelativeLayout viewrate;

  /**
   * Private, so instances come only from bind, after each argument was checked for null.
   */
  private LiveChatDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull MlRoundedImageView advisorImage, @NonNull AppCompatTextView advisorName,
      @NonNull AppCompatTextView advisorRate, @NonNull AppCompatTextView balanceTextview,
      @NonNull AppCompatTextView balancetxtTextview, @NonNull AppCompatButton btnConnect,
      @NonNull AppCompatTextView cancelTextview, @NonNull ImageView ivCancel,
      @NonNull AppCompatTextView livechatrequestTextview,
      @NonNull AppCompatTextView liverequestTextview, @NonNull AppCompatTextView tvDiscountRate,
      @NonNull RelativeLayout viewrate) {
    this.rootView = rootView;
    this.advisorImage = advisorImage;
    this.advisorName = advisorName;
    this.advisorRate = advisorRate;
    this.balanceTextview = balanceTextview;
    this.balancetxtTextview = balancetxtTextview;
    this.btnConnect = btnConnect;
    this.cancelTextview = cancelTextview;
    this.ivCancel = ivCancel;
    this.livechatrequestTextview = livechatrequestTextview;
    this.liverequestTextview = liverequestTextview;
    this.tvDiscountRate = tvDiscountRate;
    this.viewrate = viewrate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveChatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveChatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the layout root. When attachToParent is
    // true the code adds the root to parent, which must then not be null.
    View root = inflater.inflate(R.layout.live_chat_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveChatDialogBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so leaving the labeled block by break keeps the failing ID
    // here for the message.
    int id;
    missingId: {
      // Checks run top to bottom, so if both advisor_image and viewrate are absent, only
      // advisor_image is reported.
      id = R.id.advisor_image;
      MlRoundedImageView advisorImage = ViewBindings.findChildViewById(rootView, id);
      if (advisorImage == null) {
        break missingId;
      }

      id = R.id.advisor_name;
      AppCompatTextView advisorName = ViewBindings.findChildViewById(rootView, id);
      if (advisorName == null) {
        break missingId;
      }

      id = R.id.advisor_rate;
      AppCompatTextView advisorRate = ViewBindings.findChildViewById(rootView, id);
      if (advisorRate == null) {
        break missingId;
      }

      id = R.id.balance_textview;
      AppCompatTextView balanceTextview = ViewBindings.findChildViewById(rootView, id);
      if (balanceTextview == null) {
        break missingId;
      }

      id = R.id.balancetxt_textview;
      AppCompatTextView balancetxtTextview = ViewBindings.findChildViewById(rootView, id);
      if (balancetxtTextview == null) {
        break missingId;
      }

      id = R.id.btn_connect;
      AppCompatButton btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.cancel_textview;
      AppCompatTextView cancelTextview = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextview == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.livechatrequest_textview;
      AppCompatTextView livechatrequestTextview = ViewBindings.findChildViewById(rootView, id);
      if (livechatrequestTextview == null) {
        break missingId;
      }

      id = R.id.liverequest_textview;
      AppCompatTextView liverequestTextview = ViewBindings.findChildViewById(rootView, id);
      if (liverequestTextview == null) {
        break missingId;
      }

      id = R.id.tvDiscountRate;
      AppCompatTextView tvDiscountRate = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountRate == null) {
        break missingId;
      }

      id = R.id.viewrate;
      RelativeLayout viewrate = ViewBindings.findChildViewById(rootView, id);
      if (viewrate == null) {
        break missingId;
      }

      // The root is cast only now, after all twelve lookups passed; a root of another type fails
      // with ClassCastException.
      return new LiveChatDialogBinding((RelativeLayout) rootView, advisorImage, advisorName,
          advisorRate, balanceTextview, balancetxtTextview, btnConnect, cancelTextview, ivCancel,
          livechatrequestTextview, liverequestTextview, tvDiscountRate, viewrate);
    }
    // getResourceName turns the numeric ID into a package:id/entry string, for example one ending
    // in id/btn_connect when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
