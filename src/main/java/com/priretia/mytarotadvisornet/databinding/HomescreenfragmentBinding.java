/*
 * Binds the layout R.layout.homescreenfragment, a CoordinatorLayout holding a banner, a progress
 * bar, a scroll view, a StatefulRecyclerView and further text and image views. Besides plain child
 * views it carries a nested ToolbarHomescreenfragmentBinding, built inside bind from the view with
 * the search_view id. Both inflate methods end in bind, which checks each id in a fixed order and
 * throws naming the first missing one, so a returned instance has every field set.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.adapter.StatefulRecyclerView;

public final class HomescreenfragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout banner;

  @NonNull
  public final Button btnAllpsychics;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView discount;

  /**
   * Refers to the same object as rootView; bind assigns both from the root.
   */
  @NonNull
  public final CoordinatorLayout mainView;

  @NonNull
  public final NestedScrollView nestedview;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView promoImage;

  /**
   * Unlike the other fields this holds a binding object rather than a view, created from the view
   * found under R.id.search_view.
   */
  @NonNull
  public final ToolbarHomescreenfragmentBinding searchView;

  @NonNull
  public final StatefulRecyclerView sectionedRecyclerView;

  @NonNull
  public final TextView titlePromo;

  @NonNull
  public final TextView txt;

  private HomescreenfragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout banner, @NonNull Button btnAllpsychics,
      @NonNull TextView description, @NonNull TextView discount,
      @NonNull CoordinatorLayout mainView, @NonNull NestedScrollView nestedview,
      @NonNull ProgressBar progressBar, @NonNull ImageView promoImage,
      @NonNull ToolbarHomescreenfragmentBinding searchView,
      @NonNull StatefulRecyclerView sectionedRecyclerView, @NonNull TextView titlePromo,
      @NonNull TextView txt) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnAllpsychics = btnAllpsychics;
    this.description = description;
    this.discount = discount;
    this.mainView = mainView;
    this.nestedview = nestedview;
    this.progressBar = progressBar;
    this.promoImage = promoImage;
    this.searchView = searchView;
    this.sectionedRecyclerView = sectionedRecyclerView;
    this.titlePromo = titlePromo;
    this.txt = txt;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomescreenfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomescreenfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root only. Attaching is done separately below,
    // which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.homescreenfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomescreenfragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the missing view. For
    // example, if banner through promo_image are present but search_view is absent, the message
    // reports the search_view resource name.
    missingId: {
      id = R.id.banner;
      RelativeLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_allpsychics;
      Button btnAllpsychics = ViewBindings.findChildViewById(rootView, id);
      if (btnAllpsychics == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      // Taken from the root directly rather than by lookup, so it cannot trigger the missing-id
      // path. If the root is not a CoordinatorLayout, this cast throws ClassCastException before
      // any later lookup runs.
      CoordinatorLayout mainView = (CoordinatorLayout) rootView;

      id = R.id.nestedview;
      NestedScrollView nestedview = ViewBindings.findChildViewById(rootView, id);
      if (nestedview == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.promo_image;
      ImageView promoImage = ViewBindings.findChildViewById(rootView, id);
      if (promoImage == null) {
        break missingId;
      }

      id = R.id.search_view;
      // Looked up as a plain View because only its presence is checked here; its specific type is
      // handled by the nested binding.
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method directly, bypassing the missing-id
      // message built at the end, and the later lookups never run.
      ToolbarHomescreenfragmentBinding binding_searchView = ToolbarHomescreenfragmentBinding.bind(searchView);

      id = R.id.sectioned_recycler_view;
      StatefulRecyclerView sectionedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sectionedRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_promo;
      TextView titlePromo = ViewBindings.findChildViewById(rootView, id);
      if (titlePromo == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      return new HomescreenfragmentBinding((CoordinatorLayout) rootView, banner, btnAllpsychics,
          description, discount, mainView, nestedview, progressBar, promoImage, binding_searchView,
          sectionedRecyclerView, titlePromo, txt);
    }
    // Reached only through a break; converts the last stored id into a readable resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
