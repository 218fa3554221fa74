/*
 * Binds the enterdeails_dialog layout, a RelativeLayout root that holds a button and two text
 * views, to final fields. Both inflate overloads end in bind, which looks up btn_ok,
 * textview_detail and textview_oops in that order and stops at the first one that is absent. A
 * successful bind returns an object whose fields are all non-null.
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

public final class EnterdeailsDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView textviewDetail;

  @NonNull
  public final TextView textviewOops;

  private EnterdeailsDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOk,
      @NonNull TextView textviewDetail, @NonNull TextView textviewOops) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.textviewDetail = textviewDetail;
    this.textviewOops = textviewOops;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without layout params from a parent; the caller decides where
   * getRoot() is shown.
   */
  @NonNull
  public static EnterdeailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterdeailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps attachment under the
    // attachToParent flag, while the parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.enterdeails_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterdeailsDialogBinding bind(@NonNull View rootView) {
    // Breaks out of the block to report the first required view that is missing.
    int id;
    missingId: {
      // btn_ok is checked first, so a layout missing all three views reports btn_ok and the other
      // two are never searched.
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.textview_detail;
      TextView textviewDetail = ViewBindings.findChildViewById(rootView, id);
      if (textviewDetail == null) {
        break missingId;
      }

      id = R.id.textview_oops;
      TextView textviewOops = ViewBindings.findChildViewById(rootView, id);
      if (textviewOops == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even after all
      // three children have been found.
      return new EnterdeailsDialogBinding((RelativeLayout) rootView, btnOk, textviewDetail,
          textviewOops);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
