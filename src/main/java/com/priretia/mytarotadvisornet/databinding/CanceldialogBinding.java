/*
 * Binds canceldialog: a button, a nested RelativeLayout, a plain View and a text view looked up by
 * id under a RelativeLayout root. The root is exposed both as rootView and as viewStatuys. The
 * inflate overloads create the tree and then call bind. bind resolves the four children in field
 * order and throws NullPointerException naming the first one it cannot find. The fields are final
 * and set once, so a binding never switches to another view tree.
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

public final class CanceldialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  /**
   * This is a RelativeLayout found by id below the root, so it is a different view from rootView
   * and viewStatuys.
   */
  @NonNull
  public final RelativeLayout btnsView;

  /**
   * Typed only as View, so a widget of any class under separator satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView tvCancelTxt;

  /**
   * This is the same object as rootView. It is assigned from the root cast with no lookup, so it
   * can never be the id named in the error.
   */
  @NonNull
  public final RelativeLayout viewStatuys;

  /**
   * Reached only through bind once all four lookups have succeeded, so every field is non-null.
   */
  private CanceldialogBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnCancel,
      @NonNull RelativeLayout btnsView, @NonNull View separator,
      @NonNull AppCompatTextView tvCancelTxt, @NonNull RelativeLayout viewStatuys) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnsView = btnsView;
    this.separator = separator;
    this.tvCancelTxt = tvCancelTxt;
    this.viewStatuys = viewStatuys;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CanceldialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params are not built from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CanceldialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent and attach false yields layout params for the root without
    // attaching it. addView below attaches it, and requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.canceldialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CanceldialogBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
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

      id = R.id.tvCancelTxt;
      AppCompatTextView tvCancelTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTxt == null) {
        break missingId;
      }

      // findChildViewById looks only below rootView, so the root's own id could not be found
      // through it. The cast reuses the root and throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout viewStatuys = (RelativeLayout) rootView;

      return new CanceldialogBinding((RelativeLayout) rootView, btnCancel, btnsView, separator,
          tvCancelTxt, viewStatuys);
    }
    // For example, if separator is absent, btnCancel and btns_view have already been found,
    // tvCancelTxt is never checked, and the message ends in ":id/separator".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
