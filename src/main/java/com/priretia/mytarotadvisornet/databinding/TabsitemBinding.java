/*
 * Gives typed access to the tabsitem layout: a ConstraintLayout root holding a button and an
 * indicator view. Both inflate overloads end in bind, which resolves btnTab and then viewIndicator
 * by id and throws with the first missing id's resource name, so a returned binding holds no null
 * view.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class TabsitemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnTab;

  @NonNull
  public final View viewIndicator;

  private TabsitemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnTab,
      @NonNull View viewIndicator) {
    this.rootView = rootView;
    this.btnTab = btnTab;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabsitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabsitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false even when asked to attach; parent only supplies layout
    // parameters, and the addView below does the attaching once.
    View root = inflater.inflate(R.layout.tabsitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabsitemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // btnTab is looked up before viewIndicator, so when both are missing the message names
      // btnTab.
      id = R.id.btnTab;
      AppCompatButton btnTab = ViewBindings.findChildViewById(rootView, id);
      if (btnTab == null) {
        break missingId;
      }

      id = R.id.viewIndicator;
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is handed a view that is not a
      // ConstraintLayout.
      return new TabsitemBinding((ConstraintLayout) rootView, btnTab, viewIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
