/*
 * Holds typed references to one section layout: a label row, a show-all text, a button and a
 * StatefulRecyclerView, all under a RelativeLayout root. Both inflate methods end in bind, which
 * looks each child up by id and throws on the first one that is absent, so every field of a
 * returned binding is set.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.adapter.StatefulRecyclerView;

public final class HomescreenSectionViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAllpsychics;

  @NonNull
  public final StatefulRecyclerView itemRecyclerView;

  @NonNull
  public final TextView sectionLabel;

  @NonNull
  public final RelativeLayout sectionName;

  @NonNull
  public final TextView sectionShowAllButton;

  /**
   * Always the same object as the root returned by getRoot, since bind assigns it from the root
   * view instead of looking it up.
   */
  @NonNull
  public final RelativeLayout viewSection;

  private HomescreenSectionViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAllpsychics, @NonNull StatefulRecyclerView itemRecyclerView,
      @NonNull TextView sectionLabel, @NonNull RelativeLayout sectionName,
      @NonNull TextView sectionShowAllButton, @NonNull RelativeLayout viewSection) {
    this.rootView = rootView;
    this.btnAllpsychics = btnAllpsychics;
    this.itemRecyclerView = itemRecyclerView;
    this.sectionLabel = sectionLabel;
    this.sectionName = sectionName;
    this.sectionShowAllButton = sectionShowAllButton;
    this.viewSection = viewSection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomescreenSectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomescreenSectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout parameters; attaching happens below,
    // and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.homescreen_section_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomescreenSectionViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup so that, after a break, it holds the id of the first
    // missing view. The checks run in a fixed order, so when several views are absent only the
    // first one in that order is reported.
    missingId: {
      id = R.id.btn_allpsychics;
      Button btnAllpsychics = ViewBindings.findChildViewById(rootView, id);
      if (btnAllpsychics == null) {
        break missingId;
      }

      id = R.id.item_recycler_view;
      StatefulRecyclerView itemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemRecyclerView == null) {
        break missingId;
      }

      id = R.id.section_label;
      TextView sectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (sectionLabel == null) {
        break missingId;
      }

      id = R.id.section_name;
      RelativeLayout sectionName = ViewBindings.findChildViewById(rootView, id);
      if (sectionName == null) {
        break missingId;
      }

      id = R.id.section_show_all_button;
      TextView sectionShowAllButton = ViewBindings.findChildViewById(rootView, id);
      if (sectionShowAllButton == null) {
        break missingId;
      }

      // The root itself fills this field and no child lookup is used for it; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout viewSection = (RelativeLayout) rootView;

      return new HomescreenSectionViewBinding((RelativeLayout) rootView, btnAllpsychics,
          itemRecyclerView, sectionLabel, sectionName, sectionShowAllButton, viewSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
