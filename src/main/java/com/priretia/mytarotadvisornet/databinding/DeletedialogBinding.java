/*
 * Inflates or wraps the deletedialog layout and exposes its RelativeLayout root as non-null
 * fields, along with two buttons, a button row, an image view and two text views. Both inflate
 * overloads end in bind. bind finds the six descendants by id in declaration order and builds the
 * binding only when all are present. The first absent id is reported in a NullPointerException,
 * and the later lookups are skipped.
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

public final class DeletedialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final RelativeLayout btnsView;

  /**
   * Looked up by R.id.ivCancel, a separate view from btnCancel.
   */
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final AppCompatTextView textviewAsk;

  @NonNull
  public final AppCompatTextView textviewHead;

  /**
   * Private; bind is its only caller and passes only values it has null-checked.
   */
  private DeletedialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnDelete,
      @NonNull RelativeLayout btnsView, @NonNull ImageView ivCancel,
      @NonNull AppCompatTextView textviewAsk, @NonNull AppCompatTextView textviewHead) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.btnsView = btnsView;
    this.ivCancel = ivCancel;
    this.textviewAsk = textviewAsk;
    this.textviewHead = textviewHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeletedialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds the root where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeletedialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.deletedialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeletedialogBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first required view not found.
    int id;
    missingId: {
      // E.g. with btnDelete missing, btnCancel passes, id becomes R.id.btnDelete, the break fires
      // and the message ends id/btnDelete.
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btns_view;
      RelativeLayout btnsView = ViewBindings.findChildViewById(rootView, id);
      if (btnsView == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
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

      // The cast runs only after every lookup, so a non-RelativeLayout root with all ids present
      // throws ClassCastException.
      return new DeletedialogBinding((RelativeLayout) rootView, btnCancel, btnDelete, btnsView,
          ivCancel, textviewAsk, textviewHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
