/*
 * Binds the five children of the logout_dialog layout to typed fields, with a RelativeLayout as
 * the root. The inflate overloads load the layout and pass its root to bind, which looks up
 * btn_cancel, btn_logout, btns_view, separator and textview_ask in that order. It builds the
 * binding only if all five are present and otherwise throws a NullPointerException naming the
 * first missing id.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class LogoutDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * AppCompatButton here while btnLogout is a plain Button, so each layout element must be of its
   * field's class or a subclass of it.
   */
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final RelativeLayout btnsView;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView textviewAsk;

  private LogoutDialogBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnCancel,
      @NonNull Button btnLogout, @NonNull RelativeLayout btnsView, @NonNull View separator,
      @NonNull AppCompatTextView textviewAsk) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnLogout = btnLogout;
    this.btnsView = btnsView;
    this.separator = separator;
    this.textviewAsk = textviewAsk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to the parent only when attachToParent is true, so a null parent is allowed
   * only with false.
   */
  @NonNull
  public static LogoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.logout_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoutDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported after the block.
    int id;
    // A break leaves id set to the failing resource. Example: without separator, the first three
    // lookups pass and the message names separator.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btns_view;
      RelativeLayout btnsView = ViewBindings.findChildViewById(rootView, id);
      if (btnsView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.textview_ask;
      AppCompatTextView textviewAsk = ViewBindings.findChildViewById(rootView, id);
      if (textviewAsk == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout only after all five lookups succeed; another root type
      // throws ClassCastException here.
      return new LogoutDialogBinding((RelativeLayout) rootView, btnCancel, btnLogout, btnsView,
          separator, textviewAsk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
