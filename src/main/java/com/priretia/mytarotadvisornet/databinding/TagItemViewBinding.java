/*
 * Binds the tag_item_view layout, a RelativeLayout root that contains a RecyclerView. The inflate
 * overloads funnel into bind, which looks up the single required child by id and throws naming it
 * if it is absent. videosentactivityBg is not looked up: it is the root cast to RelativeLayout, so
 * it and getRoot return the same object.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class TagItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView itemRecyclerView;

  @NonNull
  public final RelativeLayout videosentactivityBg;

  private TagItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView itemRecyclerView, @NonNull RelativeLayout videosentactivityBg) {
    this.rootView = rootView;
    this.itemRecyclerView = itemRecyclerView;
    this.videosentactivityBg = videosentactivityBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the root receive LayoutParams for that
    // parent without being added to it twice.
    View root = inflater.inflate(R.layout.tag_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagItemViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Only this child needs a lookup; a missing item_recycler_view ends the block and its
      // resource name goes into the exception.
      id = R.id.item_recycler_view;
      RecyclerView itemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemRecyclerView == null) {
        break missingId;
      }

      // The root doubles as videosentactivityBg; a root that is not a RelativeLayout fails this
      // cast with ClassCastException.
      RelativeLayout videosentactivityBg = (RelativeLayout) rootView;

      return new TagItemViewBinding((RelativeLayout) rootView, itemRecyclerView, videosentactivityBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
