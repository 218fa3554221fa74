/*
 * Binds the layout R.layout.homscreenfragmentnew: a RelativeLayout root with a FrameLayout, a
 * second RelativeLayout, a progress bar and a RecyclerView. Callers inflate it through either
 * inflate method or pass an existing view to bind. bind checks the four children in a fixed order
 * and throws naming the first one that is absent.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class HomscreenfragmentnewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Found by searching the root's children, not the root itself, so it is a view nested inside
   * rootView.
   */
  @NonNull
  public final RelativeLayout mainViewHome;

  @NonNull
  public final ProgressBar progressBarHome;

  @NonNull
  public final RecyclerView rvBtns;

  private HomscreenfragmentnewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout container, @NonNull RelativeLayout mainViewHome,
      @NonNull ProgressBar progressBarHome, @NonNull RecyclerView rvBtns) {
    this.rootView = rootView;
    this.container = container;
    this.mainViewHome = mainViewHome;
    this.progressBarHome = progressBarHome;
    this.rvBtns = rvBtns;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomscreenfragmentnewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomscreenfragmentnewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create layout parameters for the root. The attach
    // itself happens next and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.homscreenfragmentnew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomscreenfragmentnewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id tracks the current lookup, so on a break it holds the first missing child's id. With only
    // container present, for instance, the exception names main_view_home.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.main_view_home;
      RelativeLayout mainViewHome = ViewBindings.findChildViewById(rootView, id);
      if (mainViewHome == null) {
        break missingId;
      }

      id = R.id.progress_bar_home;
      ProgressBar progressBarHome = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHome == null) {
        break missingId;
      }

      id = R.id.rv_btns;
      RecyclerView rvBtns = ViewBindings.findChildViewById(rootView, id);
      if (rvBtns == null) {
        break missingId;
      }

      return new HomscreenfragmentnewBinding((RelativeLayout) rootView, container, mainViewHome,
          progressBarHome, rvBtns);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
