/*
 * Wraps the spinawheel layout, a ConstraintLayout screen with a SpinningWheelView, spin, pointer
 * and spacer images, a ProgressBar, heading and detail texts, several RelativeLayout containers
 * and an included toolbar. bind looks the children up by id one at a time and stops at the first
 * absent one, so a layout lacking several views reports only the earliest in that order. The
 * toolbar is not kept as a plain view: the view found for it is passed to
 * ToolbarHomescreenBinding.bind, and the nested binding that returns is stored.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.utils.spinview.SpinningWheelView;

public final class SpinawheelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnSpin;

  @NonNull
  public final RelativeLayout descriptionView;

  @NonNull
  public final ImageView ivPointer;

  @NonNull
  public final ImageView ivspacer;

  @NonNull
  public final SpinningWheelView luckyWheel;

  /**
   * Holds the same object that getRoot returns, not a separate child.
   */
  @NonNull
  public final ConstraintLayout mainview;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout spinWheelView;

  @NonNull
  public final RelativeLayout spinview;

  @NonNull
  public final TextView textviewDetail;

  @NonNull
  public final TextView textviewHead;

  /**
   * Nested binding for the included toolbar, built in bind from the view with id toolbar.
   */
  @NonNull
  public final ToolbarHomescreenBinding toolbar;

  /**
   * Typed as a plain View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View viewSpace;

  private SpinawheelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnSpin,
      @NonNull RelativeLayout descriptionView, @NonNull ImageView ivPointer,
      @NonNull ImageView ivspacer, @NonNull SpinningWheelView luckyWheel,
      @NonNull ConstraintLayout mainview, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout spinWheelView, @NonNull RelativeLayout spinview,
      @NonNull TextView textviewDetail, @NonNull TextView textviewHead,
      @NonNull ToolbarHomescreenBinding toolbar, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.btnSpin = btnSpin;
    this.descriptionView = descriptionView;
    this.ivPointer = ivPointer;
    this.ivspacer = ivspacer;
    this.luckyWheel = luckyWheel;
    this.mainview = mainview;
    this.progressBar = progressBar;
    this.spinWheelView = spinWheelView;
    this.spinview = spinview;
    this.textviewDetail = textviewDetail;
    this.textviewHead = textviewHead;
    this.toolbar = toolbar;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinawheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinawheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build the root's layout params; attaching happens
    // afterwards, so bind always receives the root whatever the flag.
    View root = inflater.inflate(R.layout.spinawheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinawheelBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_spin;
      ImageView btnSpin = ViewBindings.findChildViewById(rootView, id);
      if (btnSpin == null) {
        break missingId;
      }

      id = R.id.description_view;
      RelativeLayout descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.ivPointer;
      ImageView ivPointer = ViewBindings.findChildViewById(rootView, id);
      if (ivPointer == null) {
        break missingId;
      }

      id = R.id.ivspacer;
      ImageView ivspacer = ViewBindings.findChildViewById(rootView, id);
      if (ivspacer == null) {
        break missingId;
      }

      id = R.id.luckyWheel;
      SpinningWheelView luckyWheel = ViewBindings.findChildViewById(rootView, id);
      if (luckyWheel == null) {
        break missingId;
      }

      // mainview is the root itself, taken by a cast and not a lookup, because findChildViewById
      // searches only the root's descendants and would never match the root.
      ConstraintLayout mainview = (ConstraintLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.spinWheelView;
      RelativeLayout spinWheelView = ViewBindings.findChildViewById(rootView, id);
      if (spinWheelView == null) {
        break missingId;
      }

      id = R.id.spinview;
      RelativeLayout spinview = ViewBindings.findChildViewById(rootView, id);
      if (spinview == null) {
        break missingId;
      }

      id = R.id.textview_detail;
      TextView textviewDetail = ViewBindings.findChildViewById(rootView, id);
      if (textviewDetail == null) {
        break missingId;
      }

      id = R.id.textview_head;
      TextView textviewHead = ViewBindings.findChildViewById(rootView, id);
      if (textviewHead == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because it is handed on to the toolbar binding and not stored.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before viewSpace is looked up, so an exception thrown by the nested bind leaves this
      // method before that check.
      ToolbarHomescreenBinding binding_toolbar = ToolbarHomescreenBinding.bind(toolbar);

      id = R.id.viewSpace;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // Fourteen values, root included, go to the constructor in the order of its parameters; a
      // new view in the layout needs a lookup here plus a matching parameter and field.
      return new SpinawheelBinding((ConstraintLayout) rootView, btnSpin, descriptionView, ivPointer,
          ivspacer, luckyWheel, mainview, progressBar, spinWheelView, spinview, textviewDetail,
          textviewHead, binding_toolbar, viewSpace);
    }
    // id still holds the value from the lookup that broke out, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
