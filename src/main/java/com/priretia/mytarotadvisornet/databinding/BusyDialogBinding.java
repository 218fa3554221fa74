/*
 * Binds busy_dialog: a button and two text views found by id under a RelativeLayout root. The
 * inflate overloads create the tree from the resource and pass the root to bind. bind checks the
 * three ids in field order and either returns an instance or throws naming the first missing id.
 * All references are final and set once, so each binding serves one view tree.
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

public final class BusyDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Any AppCompatButton or subclass found under btn_txtmequestion fits. A view of another class
   * throws ClassCastException in bind.
   */
  @NonNull
  public final AppCompatButton btnTxtmequestion;

  @NonNull
  public final AppCompatTextView textviewBusy;

  @NonNull
  public final AppCompatTextView textviewCancel;

  private BusyDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnTxtmequestion, @NonNull AppCompatTextView textviewBusy,
      @NonNull AppCompatTextView textviewCancel) {
    this.rootView = rootView;
    this.btnTxtmequestion = btnTxtmequestion;
    this.textviewBusy = textviewBusy;
    this.textviewCancel = textviewCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout params are not resolved against any container.
   */
  @NonNull
  public static BusyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for inflation. Adding to it is done separately, and a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.busy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusyDialogBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_txtmequestion;
      AppCompatButton btnTxtmequestion = ViewBindings.findChildViewById(rootView, id);
      if (btnTxtmequestion == null) {
        break missingId;
      }

      id = R.id.textview_busy;
      AppCompatTextView textviewBusy = ViewBindings.findChildViewById(rootView, id);
      if (textviewBusy == null) {
        break missingId;
      }

      id = R.id.textview_cancel;
      AppCompatTextView textviewCancel = ViewBindings.findChildViewById(rootView, id);
      if (textviewCancel == null) {
        break missingId;
      }

      // Reached only after all three lookups are non-null, so the constructor never receives null.
      // The cast requires a RelativeLayout root.
      return new BusyDialogBinding((RelativeLayout) rootView, btnTxtmequestion, textviewBusy,
          textviewCancel);
    }
    // For example, if textview_busy is absent, btn_txtmequestion has already been found,
    // textview_cancel is never checked, and the message ends in ":id/textview_busy".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
