/*
 * Wraps the spinwheelitem layout, a LinearLayout root holding one ImageView. bind looks up
 * ivSpinWheel under the given root, throwing a NullPointerException with the id's resource name
 * when it is absent. It stores the root twice: as the private root behind getRoot and as the
 * public viewSpin field.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class SpinwheelitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSpinWheel;

  @NonNull
  public final LinearLayout viewSpin;

  private SpinwheelitemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSpinWheel,
      @NonNull LinearLayout viewSpin) {
    this.rootView = rootView;
    this.ivSpinWheel = ivSpinWheel;
    this.viewSpin = viewSpin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinwheelitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinwheelitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; the root is added to it below only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.spinwheelitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinwheelitemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ivSpinWheel;
      // A child with this id but another view type throws ClassCastException on assignment instead
      // of giving null.
      ImageView ivSpinWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivSpinWheel == null) {
        break missingId;
      }

      // viewSpin comes from the root itself and not from a lookup, since findChildViewById
      // searches only below the root; a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout viewSpin = (LinearLayout) rootView;

      return new SpinwheelitemBinding((LinearLayout) rootView, ivSpinWheel, viewSpin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
