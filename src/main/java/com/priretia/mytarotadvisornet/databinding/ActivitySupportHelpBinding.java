/*
 * Binds the activity_support_help layout's background image, its RecyclerView and an included
 * toolbar, which is wrapped in its own ToolbarHomescreenBinding. bind resolves the views in
 * declaration order and builds the binding only when all of them are present. inflate just creates
 * the layout first and, if asked, adds it to the parent.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

/**
 * A view binding class for the layout file activity_support_help.xml.
 * This class provides convenient access to the views in the layout file.
 */
public final class ActivitySupportHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final RecyclerView rvSupport;

  /**
   * The toolbar is held as its own binding rather than as a View, so its child views are reached
   * through the fields of toolbar.
   */
  @NonNull
  public final ToolbarHomescreenBinding toolbar;

  private ActivitySupportHelpBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBackground, @NonNull RecyclerView rvSupport,
      @NonNull ToolbarHomescreenBinding toolbar) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.rvSupport = rvSupport;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_support_help, parent, false);
    // When attachToParent is true the parent must be non-null, since it is used directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBackground;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.rvSupport;
      RecyclerView rvSupport = ViewBindings.findChildViewById(rootView, id);
      if (rvSupport == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The included toolbar's root is found as a plain View; ToolbarHomescreenBinding.bind then
      // checks its own children, so a toolbar missing one of them throws from that call rather
      // than from this block.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarHomescreenBinding binding_toolbar = ToolbarHomescreenBinding.bind(toolbar);

      return new ActivitySupportHelpBinding((RelativeLayout) rootView, ivBackground, rvSupport,
          binding_toolbar);
    }
    // Reached only by a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
