/*
 * Binds the all-advisors screen layout to typed fields. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up the recycler list and the toolbar by
 * id, wraps the toolbar view in its own ToolbarHomescreenBinding, and stores both alongside the
 * RelativeLayout root. If a required view is absent, bind throws a NullPointerException that names
 * its id instead of returning.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.adapter.StatefulRecyclerView;

public final class ActivityAlladvisorsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StatefulRecyclerView rvAllAdvisors;

  @NonNull
  public final ToolbarHomescreenBinding toolbar;

  private ActivityAlladvisorsBinding(@NonNull RelativeLayout rootView,
      @NonNull StatefulRecyclerView rvAllAdvisors, @NonNull ToolbarHomescreenBinding toolbar) {
    this.rootView = rootView;
    this.rvAllAdvisors = rvAllAdvisors;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlladvisorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlladvisorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even though attaching is off, so the root can get layout params from it;
    // attaching is then done by hand. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_alladvisors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlladvisorsBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // Any missing view breaks out of this labeled block to the throw below; only a complete lookup
    // reaches the return.
    missingId: {
      id = R.id.rvAllAdvisors;
      StatefulRecyclerView rvAllAdvisors = ViewBindings.findChildViewById(rootView, id);
      if (rvAllAdvisors == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarHomescreenBinding binding_toolbar = ToolbarHomescreenBinding.bind(toolbar);

      // The cast expects the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityAlladvisorsBinding((RelativeLayout) rootView, rvAllAdvisors,
          binding_toolbar);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
