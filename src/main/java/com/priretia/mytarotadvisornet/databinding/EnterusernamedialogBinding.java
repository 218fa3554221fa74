/*
 * Binds the enterusernamedialog layout: a RelativeLayout root holding a button, two edit fields, a
 * cancel image, a progress bar and five text views. The inflate overloads create the view tree and
 * pass it to bind. bind resolves the ten children one after another and either returns a binding
 * that holds all of them or throws for the first one that is absent. The public final fields then
 * give direct access to each widget of that one tree.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class EnterusernamedialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public final fields are set once in the constructor and never reassigned, so a binding keeps
   * pointing at the views of the tree it was bound to; binding a fresh tree takes a new instance.
   */
  @NonNull
  public final AppCompatButton btnConnectNow;

  @NonNull
  public final AppCompatEditText etDob;

  @NonNull
  public final AppCompatEditText etUserName;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvDob;

  @NonNull
  public final AppCompatTextView tvIntro;

  @NonNull
  public final AppCompatTextView tvUsername;

  @NonNull
  public final AppCompatTextView tvques;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only non-null views.
   */
  private EnterusernamedialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnConnectNow, @NonNull AppCompatEditText etDob,
      @NonNull AppCompatEditText etUserName, @NonNull ImageView ivCancel, @NonNull ProgressBar pb,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvDob,
      @NonNull AppCompatTextView tvIntro, @NonNull AppCompatTextView tvUsername,
      @NonNull AppCompatTextView tvques) {
    this.rootView = rootView;
    this.btnConnectNow = btnConnectNow;
    this.etDob = etDob;
    this.etUserName = etUserName;
    this.ivCancel = ivCancel;
    this.pb = pb;
    this.tvCancel = tvCancel;
    this.tvDob = tvDob;
    this.tvIntro = tvIntro;
    this.tvUsername = tvUsername;
    this.tvques = tvques;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterusernamedialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterusernamedialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false on purpose, so attachment happens only through the addView below, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.enterusernamedialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterusernamedialogBinding bind(@NonNull View rootView) {
    // Breaks out of the block to report the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow the field declaration order, and id is overwritten before each one, so when
      // a break happens it holds the id of the view that was not found.
      id = R.id.btnConnectNow;
      AppCompatButton btnConnectNow = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectNow == null) {
        break missingId;
      }

      id = R.id.etDob;
      AppCompatEditText etDob = ViewBindings.findChildViewById(rootView, id);
      if (etDob == null) {
        break missingId;
      }

      id = R.id.etUserName;
      AppCompatEditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      // The ProgressBar is required like the text views; bind has no optional children, so all ten
      // ids must be present.
      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDob;
      AppCompatTextView tvDob = ViewBindings.findChildViewById(rootView, id);
      if (tvDob == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      AppCompatTextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      AppCompatTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tvques;
      AppCompatTextView tvques = ViewBindings.findChildViewById(rootView, id);
      if (tvques == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout and throws ClassCastException otherwise.
      return new EnterusernamedialogBinding((RelativeLayout) rootView, btnConnectNow, etDob,
          etUserName, ivCancel, pb, tvCancel, tvDob, tvIntro, tvUsername, tvques);
    }
    // If tvDob and tvques are both absent, lookups stop at tvDob, so the message names tvDob and
    // tvques is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
