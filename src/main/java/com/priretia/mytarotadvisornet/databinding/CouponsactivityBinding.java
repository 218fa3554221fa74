/*
 * Inflates or wraps the couponsactivity layout and exposes its ConstraintLayout root, a button, a
 * RecyclerView, three text views and two nested bindings. bind looks up each descendant by id in
 * declaration order. For toolbar and viewProgress it finds the included root view and hands it to
 * that layout's own bind, so the returned object also gives typed access into those sub-layouts.
 * The instance is built only when every lookup succeeds; otherwise the first missing id is
 * reported.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class CouponsactivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnMainMenu;

  @NonNull
  public final RecyclerView rvCoupons;

  /**
   * Nested binding over the view found at R.id.toolbar, built by ToolbarHomescreenBinding.bind.
   */
  @NonNull
  public final ToolbarHomescreenBinding toolbar;

  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final AppCompatTextView tvNotFound;

  /**
   * Nested binding over the view found at R.id.viewProgress, built by
   * ProgressbarlayoutBinding.bind.
   */
  @NonNull
  public final ProgressbarlayoutBinding viewProgress;

  private CouponsactivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnMainMenu, @NonNull RecyclerView rvCoupons,
      @NonNull ToolbarHomescreenBinding toolbar, @NonNull AppCompatTextView tvDetail,
      @NonNull TextView tvHeading, @NonNull AppCompatTextView tvNotFound,
      @NonNull ProgressbarlayoutBinding viewProgress) {
    this.rootView = rootView;
    this.btnMainMenu = btnMainMenu;
    this.rvCoupons = rvCoupons;
    this.toolbar = toolbar;
    this.tvDetail = tvDetail;
    this.tvHeading = tvHeading;
    this.tvNotFound = tvNotFound;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponsactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponsactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.couponsactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponsactivityBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first required view not found.
    int id;
    missingId: {
      id = R.id.btnMainMenu;
      AppCompatButton btnMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMainMenu == null) {
        break missingId;
      }

      id = R.id.rvCoupons;
      RecyclerView rvCoupons = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupons == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before tvDetail is checked. Any exception thrown by ToolbarHomescreenBinding.bind
      // propagates straight out of this method, is not turned into this method's missing-id
      // message, and comes ahead of any missing tvDetail.
      ToolbarHomescreenBinding binding_toolbar = ToolbarHomescreenBinding.bind(toolbar);

      id = R.id.tvDetail;
      AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvNotFound;
      AppCompatTextView tvNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFound == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      View viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }
      // Last step before construction; as with the toolbar, exceptions from the nested bind pass
      // through unchanged.
      ProgressbarlayoutBinding binding_viewProgress = ProgressbarlayoutBinding.bind(viewProgress);

      return new CouponsactivityBinding((ConstraintLayout) rootView, btnMainMenu, rvCoupons,
          binding_toolbar, tvDetail, tvHeading, tvNotFound, binding_viewProgress);
    }
    // Reached only by a break, with id holding the failed lookup; e.g. a layout lacking rvCoupons
    // yields a message ending id/rvCoupons.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
