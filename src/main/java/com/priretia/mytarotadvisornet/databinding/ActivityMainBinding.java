/*
 * Binds the activity_main layout, a DrawerLayout root with two nested bindings for included
 * layouts plus three plain children. inflate always ends in bind, which resolves ids in a fixed
 * order and throws a NullPointerException naming the first missing one.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * A nested binding rather than a view, so its own fields are reached through it, for example
   * appbarMain.getRoot().
   */
  @NonNull
  public final AppBarMainBinding appbarMain;

  /**
   * Same object as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavHeaderMainBinding headerMain;

  @NonNull
  public final RecyclerView rvMenuItems;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final View viewSpacer;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull AppBarMainBinding appbarMain,
      @NonNull DrawerLayout drawerLayout, @NonNull NavHeaderMainBinding headerMain,
      @NonNull RecyclerView rvMenuItems, @NonNull TextView tvVersion, @NonNull View viewSpacer) {
    this.rootView = rootView;
    this.appbarMain = appbarMain;
    this.drawerLayout = drawerLayout;
    this.headerMain = headerMain;
    this.rvMenuItems = rvMenuItems;
    this.tvVersion = tvVersion;
    this.viewSpacer = viewSpacer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first required view that was not found.
    int id;
    missingId: {
      id = R.id.appbarMain;
      View appbarMain = ViewBindings.findChildViewById(rootView, id);
      if (appbarMain == null) {
        break missingId;
      }
      // The nested bind runs straight away and can throw its own NullPointerException, naming an
      // id inside the included layout rather than one checked here.
      AppBarMainBinding binding_appbarMain = AppBarMainBinding.bind(appbarMain);

      // Cast only after the appbarMain lookup, so a missing appbarMain is reported before a root
      // that is not a DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.headerMain;
      View headerMain = ViewBindings.findChildViewById(rootView, id);
      if (headerMain == null) {
        break missingId;
      }
      NavHeaderMainBinding binding_headerMain = NavHeaderMainBinding.bind(headerMain);

      id = R.id.rvMenuItems;
      RecyclerView rvMenuItems = ViewBindings.findChildViewById(rootView, id);
      if (rvMenuItems == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.viewSpacer;
      // Typed as plain View, so any widget class with this id binds without a ClassCastException.
      View viewSpacer = ViewBindings.findChildViewById(rootView, id);
      if (viewSpacer == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, binding_appbarMain, drawerLayout,
          binding_headerMain, rvMenuItems, tvVersion, viewSpacer);
    }
    // With headerMain missing, id still holds R.id.headerMain, and the message ends in
    // ":id/headerMain".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
