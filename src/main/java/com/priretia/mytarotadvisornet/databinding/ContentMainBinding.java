/*
 * Binds the content_main layout, whose only exposed view is its RelativeLayout root. Because
 * nothing is looked up by id, bind cannot fail on a missing child and only checks for null.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priretia.mytarotadvisornet.R;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerOrders;

  private ContentMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerOrders) {
    this.rootView = rootView;
    this.containerOrders = containerOrders;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // The null check is explicit here because no child lookup runs that would otherwise
    // dereference rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // containerOrders is the root itself, not a child, so it and getRoot return the same view; a
    // root that is not a RelativeLayout throws ClassCastException here.
    RelativeLayout containerOrders = (RelativeLayout) rootView;

    return new ContentMainBinding((RelativeLayout) rootView, containerOrders);
  }
}
