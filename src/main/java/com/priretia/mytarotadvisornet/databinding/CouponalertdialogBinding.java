/*
 * Inflates or wraps the couponalertdialog layout and exposes its RelativeLayout root as non-null
 * fields, along with two buttons, a button row, a separator and two text views. Each inflate
 * overload ends in bind. bind resolves the six descendants by id in declaration order and
 * constructs the binding only if all exist; the private constructor makes bind the only way an
 * instance is built here. A missing view stops the lookup at once and surfaces as a
 * NullPointerException naming that id.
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

public final class CouponalertdialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnNo;

  @NonNull
  public final AppCompatButton btnYes;

  @NonNull
  public final RelativeLayout btnsView;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView textviewAsk;

  @NonNull
  public final AppCompatTextView textviewHead;

  /**
   * Only bind calls this, after checking each argument, so every public field is non-null for the
   * binding's lifetime.
   */
  private CouponalertdialogBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnNo,
      @NonNull AppCompatButton btnYes, @NonNull RelativeLayout btnsView, @NonNull View separator,
      @NonNull AppCompatTextView textviewAsk, @NonNull AppCompatTextView textviewHead) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.btnsView = btnsView;
    this.separator = separator;
    this.textviewAsk = textviewAsk;
    this.textviewHead = textviewHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponalertdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponalertdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent feeds layout params only; attaching is done below so bind receives the inflated root
    // itself. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.couponalertdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponalertdialogBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first required view not found.
    int id;
    missingId: {
      // Lookups run in this order, so if btnYes and textviewHead were both absent the message
      // would name btnYes.
      id = R.id.btnNo;
      AppCompatButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      AppCompatButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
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

      id = R.id.textviewAsk;
      AppCompatTextView textviewAsk = ViewBindings.findChildViewById(rootView, id);
      if (textviewAsk == null) {
        break missingId;
      }

      id = R.id.textviewHead;
      AppCompatTextView textviewHead = ViewBindings.findChildViewById(rootView, id);
      if (textviewHead == null) {
        break missingId;
      }

      return new CouponalertdialogBinding((RelativeLayout) rootView, btnNo, btnYes, btnsView,
          separator, textviewAsk, textviewHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
