/*
 * Wraps the spinawheelintro layout, a ConstraintLayout root with a btn_gotit Button and two
 * TextViews for heading and text. Either inflate overload produces the root and passes it to bind,
 * which looks up btn_gotit, txtview_heading and txtview_text in that order and fails on the first
 * that is absent.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class SpinawheelintroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGotit;

  @NonNull
  public final TextView txtviewHeading;

  @NonNull
  public final TextView txtviewText;

  private SpinawheelintroBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGotit,
      @NonNull TextView txtviewHeading, @NonNull TextView txtviewText) {
    this.rootView = rootView;
    this.btnGotit = btnGotit;
    this.txtviewHeading = txtviewHeading;
    this.txtviewText = txtviewText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinawheelintroBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater builds no layout params from the root's layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinawheelintroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; the root is added to it below only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.spinawheelintro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinawheelintroBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_gotit;
      Button btnGotit = ViewBindings.findChildViewById(rootView, id);
      if (btnGotit == null) {
        break missingId;
      }

      id = R.id.txtview_heading;
      TextView txtviewHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtviewHeading == null) {
        break missingId;
      }

      id = R.id.txtview_text;
      TextView txtviewText = ViewBindings.findChildViewById(rootView, id);
      if (txtviewText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast then requires the root to be a
      // ConstraintLayout.
      return new SpinawheelintroBinding((ConstraintLayout) rootView, btnGotit, txtviewHeading,
          txtviewText);
    }
    // With txtview_heading absent, id still holds R.id.txtview_heading when the block is left, so
    // the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
