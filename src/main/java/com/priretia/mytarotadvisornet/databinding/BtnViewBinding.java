/*
 * Binds btn_view, a RelativeLayout holding a text view and a plain View, and keeps final
 * references to both plus the root. inflate builds the tree from the resource and then calls bind.
 * bind also accepts a view inflated elsewhere, as long as it is a RelativeLayout containing both
 * ids.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class BtnViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cardname;

  /**
   * Typed only as View, so a widget of any class under id view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private BtnViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView cardname,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.cardname = cardname;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtnViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtnViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for the root's layout params. With attachToParent true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.btn_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtnViewBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.cardname;
      // findChildViewById is generic, so a view found under cardname that is not a TextView throws
      // ClassCastException at this assignment instead of yielding null.
      TextView cardname = ViewBindings.findChildViewById(rootView, id);
      if (cardname == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException for a non-RelativeLayout root, even when both
      // children were found.
      return new BtnViewBinding((RelativeLayout) rootView, cardname, viewLine);
    }
    // For example, if only view_line is absent, cardname has already been found and the message
    // ends in ":id/view_line".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
