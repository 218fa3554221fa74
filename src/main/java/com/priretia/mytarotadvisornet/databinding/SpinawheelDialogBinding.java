/*
 * Wraps the spinawheel_dialog layout, a ConstraintLayout root holding a btn_gotit Button,
 * image_coin and image_sketch images, and three TextViews. The inflate overloads build the view
 * tree, and bind then looks up the six children in a fixed order. bind builds the instance only if
 * every child is present; otherwise it throws a NullPointerException carrying the resource name of
 * the first missing id. The fields are final, so inflating again gives a new, separate instance
 * with its own views.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class SpinawheelDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGotit;

  @NonNull
  public final ImageView imageCoin;

  @NonNull
  public final ImageView imageSketch;

  @NonNull
  public final TextView txtviewCongradulations;

  @NonNull
  public final TextView txtviewCredits;

  @NonNull
  public final TextView txtviewText;

  private SpinawheelDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGotit,
      @NonNull ImageView imageCoin, @NonNull ImageView imageSketch,
      @NonNull TextView txtviewCongradulations, @NonNull TextView txtviewCredits,
      @NonNull TextView txtviewText) {
    this.rootView = rootView;
    this.btnGotit = btnGotit;
    this.imageCoin = imageCoin;
    this.imageSketch = imageSketch;
    this.txtviewCongradulations = txtviewCongradulations;
    this.txtviewCredits = txtviewCredits;
    this.txtviewText = txtviewText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinawheelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinawheelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.spinawheel_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinawheelDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // btn_gotit is also the first lookup in the intro binding, but each bind searches only under
      // the root it is given, so the same id in both layouts does not clash.
      id = R.id.btn_gotit;
      Button btnGotit = ViewBindings.findChildViewById(rootView, id);
      if (btnGotit == null) {
        break missingId;
      }

      id = R.id.image_coin;
      ImageView imageCoin = ViewBindings.findChildViewById(rootView, id);
      if (imageCoin == null) {
        break missingId;
      }

      id = R.id.image_sketch;
      ImageView imageSketch = ViewBindings.findChildViewById(rootView, id);
      if (imageSketch == null) {
        break missingId;
      }

      id = R.id.txtview_congradulations;
      TextView txtviewCongradulations = ViewBindings.findChildViewById(rootView, id);
      if (txtviewCongradulations == null) {
        break missingId;
      }

      id = R.id.txtview_credits;
      TextView txtviewCredits = ViewBindings.findChildViewById(rootView, id);
      if (txtviewCredits == null) {
        break missingId;
      }

      id = R.id.txtview_text;
      TextView txtviewText = ViewBindings.findChildViewById(rootView, id);
      if (txtviewText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind receives a view that is not a
      // ConstraintLayout, even if its children carry all six ids.
      return new SpinawheelDialogBinding((ConstraintLayout) rootView, btnGotit, imageCoin,
          imageSketch, txtviewCongradulations, txtviewCredits, txtviewText);
    }
    // A missing image_sketch, for example, leaves id at R.id.image_sketch, so the message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
