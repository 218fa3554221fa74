/*
 * Wraps the orlayout layout, whose root is a ConstraintLayout. It exposes two line views and a
 * text view found among the root's descendants, plus viewOr, which is the root itself. The inflate
 * overloads create the hierarchy and defer to bind, which throws a NullPointerException naming the
 * first required id it cannot find.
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

public final class OrlayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View lineor;

  @NonNull
  public final AppCompatTextView tvOr;

  /**
   * Same object as rootView, so getRoot and viewOr return one view under two names.
   */
  @NonNull
  public final ConstraintLayout viewOr;

  @NonNull
  public final View viewendline;

  private OrlayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View lineor,
      @NonNull AppCompatTextView tvOr, @NonNull ConstraintLayout viewOr,
      @NonNull View viewendline) {
    this.rootView = rootView;
    this.lineor = lineor;
    this.tvOr = tvOr;
    this.viewOr = viewOr;
    this.viewendline = viewendline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.orlayout, parent, false);
    // A null parent combined with attachToParent true throws when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrlayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run lineor, tv_or, viewendline; if both tv_or and viewendline are absent, the
    // message names tv_or.
    missingId: {
      id = R.id.lineor;
      View lineor = ViewBindings.findChildViewById(rootView, id);
      if (lineor == null) {
        break missingId;
      }

      id = R.id.tv_or;
      AppCompatTextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      // The root is not looked up by id, because the search visits only descendants; it is cast
      // directly, so a root of another class throws ClassCastException here.
      ConstraintLayout viewOr = (ConstraintLayout) rootView;

      id = R.id.viewendline;
      View viewendline = ViewBindings.findChildViewById(rootView, id);
      if (viewendline == null) {
        break missingId;
      }

      return new OrlayoutBinding((ConstraintLayout) rootView, lineor, tvOr, viewOr, viewendline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
