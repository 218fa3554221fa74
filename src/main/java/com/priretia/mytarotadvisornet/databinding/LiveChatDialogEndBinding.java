/*
 * Gives typed access to the live_chat_dialog_end layout: a RelativeLayout root holding three
 * AppCompatTextViews, two AppCompatButtons and an MlRoundedImageView. Both inflate overloads end
 * in bind. bind looks up the six children in a fixed order and throws a NullPointerException
 * naming the first missing one; otherwise it casts the root and calls the private constructor.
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

public final class LiveChatDialogEndBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView areUAskingQuestionText;

  @NonNull
  public final AppCompatButton btnExtendsession;

  @NonNull
  public final AppCompatButton buttonCancel;

  /**
   * The view at iv_profile must be an MlRoundedImageView; any other class there makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final MlRoundedImageView ivProfile;

  @NonNull
  public final AppCompatTextView tvAdvisorname;

  @NonNull
  public final AppCompatTextView youWillBeChargedText;

  private LiveChatDialogEndBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView areUAskingQuestionText, @NonNull AppCompatButton btnExtendsession,
      @NonNull AppCompatButton buttonCancel, @NonNull MlRoundedImageView ivProfile,
      @NonNull AppCompatTextView tvAdvisorname, @NonNull AppCompatTextView youWillBeChargedText) {
    this.rootView = rootView;
    this.areUAskingQuestionText = areUAskingQuestionText;
    this.btnExtendsession = btnExtendsession;
    this.buttonCancel = buttonCancel;
    this.ivProfile = ivProfile;
    this.tvAdvisorname = tvAdvisorname;
    this.youWillBeChargedText = youWillBeChargedText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveChatDialogEndBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveChatDialogEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so the returned view is the layout root; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.live_chat_dialog_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveChatDialogEndBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a break from the labeled block leaves the missing ID here.
    int id;
    missingId: {
      id = R.id.are_u_asking_question_text;
      AppCompatTextView areUAskingQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (areUAskingQuestionText == null) {
        break missingId;
      }

      id = R.id.btn_extendsession;
      AppCompatButton btnExtendsession = ViewBindings.findChildViewById(rootView, id);
      if (btnExtendsession == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      AppCompatButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      MlRoundedImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.tv_advisorname;
      AppCompatTextView tvAdvisorname = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvisorname == null) {
        break missingId;
      }

      id = R.id.you_will_be_charged_text;
      AppCompatTextView youWillBeChargedText = ViewBindings.findChildViewById(rootView, id);
      if (youWillBeChargedText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new LiveChatDialogEndBinding((RelativeLayout) rootView, areUAskingQuestionText,
          btnExtendsession, buttonCancel, ivProfile, tvAdvisorname, youWillBeChargedText);
    }
    // Example: if button_cancel alone is missing, id is R.id.button_cancel and the message ends
    // with its package:id/button_cancel name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
