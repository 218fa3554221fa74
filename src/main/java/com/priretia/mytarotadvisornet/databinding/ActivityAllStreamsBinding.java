/*
 * Binds the activity_all_streams layout. inflate creates the root detached, and bind looks up the
 * progress bar, the recycler view and the included toolbar under it, wrapping the toolbar in its
 * own ToolbarHomescreenBinding. viewParent is not looked up; it is the root itself, so it is the
 * same object getRoot returns. The first missing ID raises a NullPointerException that names it.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class ActivityAllStreamsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView rvStreams;

  @NonNull
  public final ToolbarHomescreenBinding toolbar;

  /**
   * Same object as rootView, set in bind by casting the root.
   */
  @NonNull
  public final RelativeLayout viewParent;

  private ActivityAllStreamsBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar pb,
      @NonNull RecyclerView rvStreams, @NonNull ToolbarHomescreenBinding toolbar,
      @NonNull RelativeLayout viewParent) {
    this.rootView = rootView;
    this.pb = pb;
    this.rvStreams = rvStreams;
    this.toolbar = toolbar;
    this.viewParent = viewParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllStreamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllStreamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_all_streams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllStreamsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rvStreams;
      RecyclerView rvStreams = ViewBindings.findChildViewById(rootView, id);
      if (rvStreams == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar view goes to ToolbarHomescreenBinding.bind, so its inner views are
      // reached through the toolbar field.
      ToolbarHomescreenBinding binding_toolbar = ToolbarHomescreenBinding.bind(toolbar);

      // The root is cast only after the three lookups, so a root that is not a RelativeLayout
      // throws ClassCastException rather than the missing-ID error.
      RelativeLayout viewParent = (RelativeLayout) rootView;

      return new ActivityAllStreamsBinding((RelativeLayout) rootView, pb, rvStreams, binding_toolbar,
          viewParent);
    }
    // id holds whichever of pb, rvStreams or toolbar failed, since each is assigned just before
    // its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
