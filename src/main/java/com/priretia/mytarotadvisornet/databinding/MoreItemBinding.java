/*
 * Binds the more_item layout: a title text view and a RecyclerView inside a RelativeLayout root,
 * which is also exposed as activityCredits. bind takes the root as it is, then finds rvSubMenu and
 * tvTitle by ID, throwing with the first missing name.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class MoreItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, filled from the root in bind rather than found by ID.
   */
  @NonNull
  public final RelativeLayout activityCredits;

  @NonNull
  public final RecyclerView rvSubMenu;

  @NonNull
  public final AppCompatTextView tvTitle;

  private MoreItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityCredits, @NonNull RecyclerView rvSubMenu,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.activityCredits = activityCredits;
    this.rvSubMenu = rvSubMenu;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view by hand keeps root as the inflated layout; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A cast only, with no lookup. A root that is not a RelativeLayout throws ClassCastException
      // before id is ever assigned.
      RelativeLayout activityCredits = (RelativeLayout) rootView;

      // rvSubMenu is checked before tvTitle, so if both are absent the message names rvSubMenu.
      id = R.id.rvSubMenu;
      RecyclerView rvSubMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvSubMenu == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MoreItemBinding((RelativeLayout) rootView, activityCredits, rvSubMenu, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
