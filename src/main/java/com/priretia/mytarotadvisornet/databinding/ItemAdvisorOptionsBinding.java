/*
 * Wraps an inflated item_advisor_options layout, whose root is a LinearLayout, and exposes its
 * four text views and the root itself under typed final fields. Callers either use one of the two
 * inflate methods, which both end in bind, or call bind directly on a view inflated elsewhere.
 * bind looks up each child by id in a fixed order and stops at the first absent one, throwing with
 * that id's resource name. The binding is constructed only when every child is found, and its
 * fields never change afterwards.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class ItemAdvisorOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvDay;

  @NonNull
  public final AppCompatTextView tvEspanol;

  @NonNull
  public final AppCompatTextView tvNew;

  @NonNull
  public final AppCompatTextView tvOneHOur;

  /**
   * Refers to the same object as rootView: bind casts the root a second time for this field
   * instead of searching for a child.
   */
  @NonNull
  public final LinearLayout viewAdvisorOptions;

  private ItemAdvisorOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvDay, @NonNull AppCompatTextView tvEspanol,
      @NonNull AppCompatTextView tvNew, @NonNull AppCompatTextView tvOneHOur,
      @NonNull LinearLayout viewAdvisorOptions) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.tvEspanol = tvEspanol;
    this.tvNew = tvNew;
    this.tvOneHOur = tvOneHOur;
    this.viewAdvisorOptions = viewAdvisorOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvisorOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvisorOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can build layout params from
    // it; attaching is a separate step below, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_advisor_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvisorOptionsBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, reported below.
    int id;
    missingId: {
      id = R.id.tvDay;
      AppCompatTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvEspanol;
      AppCompatTextView tvEspanol = ViewBindings.findChildViewById(rootView, id);
      if (tvEspanol == null) {
        break missingId;
      }

      id = R.id.tvNew;
      AppCompatTextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tvOneHOur;
      AppCompatTextView tvOneHOur = ViewBindings.findChildViewById(rootView, id);
      if (tvOneHOur == null) {
        break missingId;
      }

      // This cast runs only after every child lookup has succeeded, so a root that is not a
      // LinearLayout fails with ClassCastException rather than the missing-view error.
      LinearLayout viewAdvisorOptions = (LinearLayout) rootView;

      return new ItemAdvisorOptionsBinding((LinearLayout) rootView, tvDay, tvEspanol, tvNew, tvOneHOur,
          viewAdvisorOptions);
    }
    // Reached only through a break, so id still holds the lookup that failed: if tvNew is absent,
    // id is R.id.tvNew and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
