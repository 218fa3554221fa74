/*
 * Wraps the account_locked layout with typed references to its button, three text views and
 * RelativeLayout root. Both inflate overloads end in bind, and bind can also take a view that is
 * already inflated. bind returns an instance only when every required child is found and throws
 * otherwise, so a built binding never holds a missing view.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class AccountLockedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonRegister;

  @NonNull
  public final TextView passwordProtectTxt;

  @NonNull
  public final TextView passwordUpdateDetailTxt;

  @NonNull
  public final TextView passwordUpdateTxt;

  /**
   * This is the same object as rootView, because bind fills both fields from the cast root.
   */
  @NonNull
  public final RelativeLayout videosentactivityBg;

  private AccountLockedBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonRegister,
      @NonNull TextView passwordProtectTxt, @NonNull TextView passwordUpdateDetailTxt,
      @NonNull TextView passwordUpdateTxt, @NonNull RelativeLayout videosentactivityBg) {
    this.rootView = rootView;
    this.buttonRegister = buttonRegister;
    this.passwordProtectTxt = passwordProtectTxt;
    this.passwordUpdateDetailTxt = passwordUpdateDetailTxt;
    this.passwordUpdateTxt = passwordUpdateTxt;
    this.videosentactivityBg = videosentactivityBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountLockedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the view gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout params. Attaching happens once, below. If
    // attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.account_locked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountLockedBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // Any failed lookup breaks past the return. At that point id still holds the ID that was being
    // looked up.
    missingId: {
      id = R.id.button_register;
      Button buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
        break missingId;
      }

      id = R.id.passwordProtect_txt;
      TextView passwordProtectTxt = ViewBindings.findChildViewById(rootView, id);
      if (passwordProtectTxt == null) {
        break missingId;
      }

      id = R.id.passwordUpdateDetail_txt;
      TextView passwordUpdateDetailTxt = ViewBindings.findChildViewById(rootView, id);
      if (passwordUpdateDetailTxt == null) {
        break missingId;
      }

      id = R.id.passwordUpdate_txt;
      TextView passwordUpdateTxt = ViewBindings.findChildViewById(rootView, id);
      if (passwordUpdateTxt == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, but only after all
      // four child lookups succeed.
      RelativeLayout videosentactivityBg = (RelativeLayout) rootView;

      return new AccountLockedBinding((RelativeLayout) rootView, buttonRegister,
          passwordProtectTxt, passwordUpdateDetailTxt, passwordUpdateTxt, videosentactivityBg);
    }
    // For example, if passwordUpdateDetail_txt is absent, the two lookups before it succeed. id
    // keeps R.id.passwordUpdateDetail_txt, and the message ends with the resource name
    // id/passwordUpdateDetail_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
