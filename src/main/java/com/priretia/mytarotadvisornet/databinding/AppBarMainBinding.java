/*
 * Wraps an inflated app_bar_main layout rooted at a CoordinatorLayout, giving typed access to its
 * text views and layouts plus nested bindings for the container and toolbar. inflate loads the
 * layout and hands the root to bind. bind resolves each id in order, stops at the first absent one
 * and names it in a NullPointerException; only when all are found does the private constructor
 * store them.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView btnMissed;

  @NonNull
  public final AppCompatTextView btnOrders;

  @NonNull
  public final AppCompatTextView btnRengage;

  /**
   * A nested binding rather than a view, built by handing the view under R.id.container to
   * ContentMainBinding.bind.
   */
  @NonNull
  public final ContentMainBinding container;

  @NonNull
  public final LinearLayout tabbar;

  @NonNull
  public final ToolbarhomeBinding toolbar;

  @NonNull
  public final AppCompatTextView tvMissedCount;

  /**
   * Typed as plain View, so any view class at this id satisfies the lookup.
   */
  @NonNull
  public final View viewCurve;

  @NonNull
  public final LinearLayout viewMissed;

  /**
   * Arguments are positional; the call in bind must keep this order, and swapping the several
   * AppCompatTextView arguments would still compile.
   */
  private AppBarMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView btnMissed, @NonNull AppCompatTextView btnOrders,
      @NonNull AppCompatTextView btnRengage, @NonNull ContentMainBinding container,
      @NonNull LinearLayout tabbar, @NonNull ToolbarhomeBinding toolbar,
      @NonNull AppCompatTextView tvMissedCount, @NonNull View viewCurve,
      @NonNull LinearLayout viewMissed) {
    this.rootView = rootView;
    this.btnMissed = btnMissed;
    this.btnOrders = btnOrders;
    this.btnRengage = btnRengage;
    this.container = container;
    this.tabbar = tabbar;
    this.toolbar = toolbar;
    this.tvMissedCount = tvMissedCount;
    this.viewCurve = viewCurve;
    this.viewMissed = viewMissed;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is then called on it; the root is
   * attached before bind runs.
   */
  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    // A failed check breaks here with id holding the absent view's id, which the code after the
    // block names in the exception.
    missingId: {
      id = R.id.btn_missed;
      AppCompatTextView btnMissed = ViewBindings.findChildViewById(rootView, id);
      if (btnMissed == null) {
        break missingId;
      }

      id = R.id.btn_orders;
      AppCompatTextView btnOrders = ViewBindings.findChildViewById(rootView, id);
      if (btnOrders == null) {
        break missingId;
      }

      id = R.id.btn_rengage;
      AppCompatTextView btnRengage = ViewBindings.findChildViewById(rootView, id);
      if (btnRengage == null) {
        break missingId;
      }

      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      ContentMainBinding binding_container = ContentMainBinding.bind(container);

      id = R.id.tabbar;
      LinearLayout tabbar = ViewBindings.findChildViewById(rootView, id);
      if (tabbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only ToolbarhomeBinding.bind needs it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarhomeBinding binding_toolbar = ToolbarhomeBinding.bind(toolbar);

      id = R.id.tv_missed_count;
      AppCompatTextView tvMissedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMissedCount == null) {
        break missingId;
      }

      id = R.id.viewCurve;
      View viewCurve = ViewBindings.findChildViewById(rootView, id);
      if (viewCurve == null) {
        break missingId;
      }

      id = R.id.viewMissed;
      LinearLayout viewMissed = ViewBindings.findChildViewById(rootView, id);
      if (viewMissed == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout throws ClassCastException if bind was given a root of
      // another type.
      return new AppBarMainBinding((CoordinatorLayout) rootView, btnMissed, btnOrders, btnRengage,
          binding_container, tabbar, binding_toolbar, tvMissedCount, viewCurve, viewMissed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
