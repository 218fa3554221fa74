/*
 * Gives typed access to the advisor_pause_dialog layout under a RelativeLayout root: a rounded
 * profile image, an end-chat button and two text views. inflate builds the tree and hands it to
 * bind. bind resolves the four views by id in a fixed order, throws on the first absent one, and
 * otherwise constructs the instance with every field final.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.MlRoundedImageView;

public final class AdvisorPauseDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MlRoundedImageView apProfilePicDialog;

  @NonNull
  public final AppCompatButton buttonEndchat;

  @NonNull
  public final AppCompatTextView tvAdvisorName;

  @NonNull
  public final AppCompatTextView youWillBeChargedText;

  private AdvisorPauseDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull MlRoundedImageView apProfilePicDialog, @NonNull AppCompatButton buttonEndchat,
      @NonNull AppCompatTextView tvAdvisorName, @NonNull AppCompatTextView youWillBeChargedText) {
    this.rootView = rootView;
    this.apProfilePicDialog = apProfilePicDialog;
    this.buttonEndchat = buttonEndchat;
    this.tvAdvisorName = tvAdvisorName;
    this.youWillBeChargedText = youWillBeChargedText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvisorPauseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvisorPauseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root that bind casts. A true
    // attachToParent calls addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.advisor_pause_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvisorPauseDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id naming the first missing view, and
    // later views are not searched.
    missingId: {
      id = R.id.ap_profile_pic_dialog;
      // The view with this id must be an MlRoundedImageView, or the assignment throws
      // ClassCastException instead of reaching the missing-view error.
      MlRoundedImageView apProfilePicDialog = ViewBindings.findChildViewById(rootView, id);
      if (apProfilePicDialog == null) {
        break missingId;
      }

      id = R.id.button_endchat;
      AppCompatButton buttonEndchat = ViewBindings.findChildViewById(rootView, id);
      if (buttonEndchat == null) {
        break missingId;
      }

      id = R.id.tv_advisor_name;
      AppCompatTextView tvAdvisorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvisorName == null) {
        break missingId;
      }

      id = R.id.you_will_be_charged_text;
      AppCompatTextView youWillBeChargedText = ViewBindings.findChildViewById(rootView, id);
      if (youWillBeChargedText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four lookups have passed.
      return new AdvisorPauseDialogBinding((RelativeLayout) rootView, apProfilePicDialog,
          buttonEndchat, tvAdvisorName, youWillBeChargedText);
    }
    // Reports the full resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
