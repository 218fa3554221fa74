/*
 * Wraps the camera screen layout, whose root is a FrameLayout; inflate builds the tree and bind
 * exposes that one root both through getRoot and as the contain field.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priretia.mytarotadvisornet.R;

import java.util.Objects;

public final class ActivityCamBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contain;

  private ActivityCamBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contain) {
    this.rootView = rootView;
    this.contain = contain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off but with parent set gives the root layout params from parent; if
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_cam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCamBinding bind(@NonNull View rootView) {
    // No id lookup is needed because contain is the root itself; a null root fails here with the
    // message "rootView", and a root that is not a FrameLayout throws ClassCastException on the
    // cast.
    Objects.requireNonNull(rootView, "rootView");
    FrameLayout contain = (FrameLayout) rootView;

    return new ActivityCamBinding((FrameLayout) rootView, contain);
  }
}
