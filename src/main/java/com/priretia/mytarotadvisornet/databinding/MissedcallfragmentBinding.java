/*
 * Binds the missedcallfragment layout, which holds a search field and a RecyclerView, to final
 * fields on a RelativeLayout root. inflate hands the new view to bind, whose lookups run in
 * declaration order and stop at the first absent ID, which the exception reports.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class MissedcallfragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final RecyclerView rvMissedCalls;

  private MissedcallfragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull RecyclerView rvMissedCalls) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rvMissedCalls = rvMissedCalls;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MissedcallfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MissedcallfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView rather than the inflater keeps root as the inflated view; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.missedcallfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MissedcallfragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // et_search is looked up first, so if both views are absent the message names et_search, not
    // rvMissedCalls.
    missingId: {
      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rvMissedCalls;
      RecyclerView rvMissedCalls = ViewBindings.findChildViewById(rootView, id);
      if (rvMissedCalls == null) {
        break missingId;
      }

      // Both children were found at this point; the cast fails with ClassCastException if the
      // layout root is not a RelativeLayout.
      return new MissedcallfragmentBinding((RelativeLayout) rootView, etSearch, rvMissedCalls);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
