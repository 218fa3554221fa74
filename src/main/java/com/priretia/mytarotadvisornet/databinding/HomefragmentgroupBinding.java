/*
 * Gives typed access to the homefragmentgroup layout under a CoordinatorLayout root. Two of its
 * fields are nested bindings, made by passing found subviews to PromotionLayoutBinding.bind and
 * StreamlistingBinding.bind. As with the other binding classes, inflate builds the tree and hands
 * its root to bind. bind either returns a complete binding or throws, naming the first id it could
 * not find.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.adapter.StatefulRecyclerView;

public final class HomefragmentgroupBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnAllpsychics;

  @NonNull
  public final NestedScrollView nestedview;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the binding built from the view at promotionView, not that view itself. The included
   * layout's views are reached through this object.
   */
  @NonNull
  public final PromotionLayoutBinding promotionView;

  /**
   * This field is not looked up by id. bind assigns it the cast root, so scroll and getRoot()
   * return the same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout scroll;

  @NonNull
  public final StatefulRecyclerView sectionedRecyclerView;

  @NonNull
  public final StreamlistingBinding viewStreaming;

  @NonNull
  public final LinearLayout viewhome;

  private HomefragmentgroupBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnAllpsychics, @NonNull NestedScrollView nestedview,
      @NonNull ProgressBar progressBar, @NonNull PromotionLayoutBinding promotionView,
      @NonNull CoordinatorLayout scroll, @NonNull StatefulRecyclerView sectionedRecyclerView,
      @NonNull StreamlistingBinding viewStreaming, @NonNull LinearLayout viewhome) {
    this.rootView = rootView;
    this.btnAllpsychics = btnAllpsychics;
    this.nestedview = nestedview;
    this.progressBar = progressBar;
    this.promotionView = promotionView;
    this.scroll = scroll;
    this.sectionedRecyclerView = sectionedRecyclerView;
    this.viewStreaming = viewStreaming;
    this.viewhome = viewhome;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomefragmentgroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomefragmentgroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the root itself. Attaching, when it is
    // requested, happens through addView below.
    View root = inflater.inflate(R.layout.homefragmentgroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomefragmentgroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_allpsychics;
      Button btnAllpsychics = ViewBindings.findChildViewById(rootView, id);
      if (btnAllpsychics == null) {
        break missingId;
      }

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

      id = R.id.promotionView;
      View promotionView = ViewBindings.findChildViewById(rootView, id);
      if (promotionView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups here. Any exception it throws ends this
      // method before sectioned_recycler_view, viewStreaming or viewhome are checked.
      PromotionLayoutBinding binding_promotionView = PromotionLayoutBinding.bind(promotionView);

      // The root is cast here, partway through the lookups. A root that is not a CoordinatorLayout
      // throws ClassCastException before the last three ids are searched.
      CoordinatorLayout scroll = (CoordinatorLayout) rootView;

      id = R.id.sectioned_recycler_view;
      StatefulRecyclerView sectionedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sectionedRecyclerView == null) {
        break missingId;
      }

      id = R.id.viewStreaming;
      View viewStreaming = ViewBindings.findChildViewById(rootView, id);
      if (viewStreaming == null) {
        break missingId;
      }
      StreamlistingBinding binding_viewStreaming = StreamlistingBinding.bind(viewStreaming);

      id = R.id.viewhome;
      LinearLayout viewhome = ViewBindings.findChildViewById(rootView, id);
      if (viewhome == null) {
        break missingId;
      }

      return new HomefragmentgroupBinding((CoordinatorLayout) rootView, btnAllpsychics, nestedview,
          progressBar, binding_promotionView, scroll, sectionedRecyclerView, binding_viewStreaming,
          viewhome);
    }
    // Only a break reaches this line, and the id variable then holds the id that was last
    // assigned. If only viewhome is absent, the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
