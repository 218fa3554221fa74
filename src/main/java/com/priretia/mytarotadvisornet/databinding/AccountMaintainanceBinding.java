/*
 * Holds typed references to the account_maintainance layout's two AppCompatTextView children and
 * its ConstraintLayout root. The inflate overloads inflate the layout and pass it to bind, which
 * can also take an existing view. bind returns an instance only when both children are found and
 * throws otherwise.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class AccountMaintainanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView passwordProtectTxt;

  @NonNull
  public final AppCompatTextView tvMsg;

  /**
   * This is the same object as rootView; both are filled from the cast root in bind.
   */
  @NonNull
  public final ConstraintLayout videosentactivityBg;

  private AccountMaintainanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView passwordProtectTxt, @NonNull AppCompatTextView tvMsg,
      @NonNull ConstraintLayout videosentactivityBg) {
    this.rootView = rootView;
    this.passwordProtectTxt = passwordProtectTxt;
    this.tvMsg = tvMsg;
    this.videosentactivityBg = videosentactivityBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountMaintainanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountMaintainanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout params, and the view is added once below. If
    // attachToParent is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.account_maintainance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountMaintainanceBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.passwordProtect_txt;
      AppCompatTextView passwordProtectTxt = ViewBindings.findChildViewById(rootView, id);
      if (passwordProtectTxt == null) {
        break missingId;
      }

      // This runs only after passwordProtect_txt was found, so a missing tv_msg is the ID named in
      // the error.
      id = R.id.tv_msg;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here, not the missing-view error.
      ConstraintLayout videosentactivityBg = (ConstraintLayout) rootView;

      return new AccountMaintainanceBinding((ConstraintLayout) rootView, passwordProtectTxt, tvMsg,
          videosentactivityBg);
    }
    // id holds whichever lookup failed, and getResourceName turns it into the full name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
