/*
 * Wraps the tutorialfragmenttwocopy layout, exposing its RelativeLayout root, an image, a heading
 * text view and a nested RelativeLayout. The static inflate overloads produce the tree and pass it
 * to bind, which must find every child before the constructor runs, so a returned instance never
 * has a null field. Callers keep the instance and read its fields and getRoot() as needed.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class TutorialfragmenttwocopyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ImageView: findChildViewById returns the found view cast to the declared type, so the
   * view with id tvCoupons must be an ImageView or bind throws ClassCastException on assignment.
   */
  @NonNull
  public final ImageView tvCoupons;

  @NonNull
  public final AppCompatTextView tvHead;

  @NonNull
  public final RelativeLayout viewTop;

  private TutorialfragmenttwocopyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView tvCoupons, @NonNull AppCompatTextView tvHead,
      @NonNull RelativeLayout viewTop) {
    this.rootView = rootView;
    this.tvCoupons = tvCoupons;
    this.tvHead = tvHead;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialfragmenttwocopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialfragmenttwocopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tutorialfragmenttwocopy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialfragmenttwocopyBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // Lookups run as tvCoupons, tvHead, viewTop, so when several are absent only the first of
      // them in this order is reported.
      id = R.id.tvCoupons;
      ImageView tvCoupons = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupons == null) {
        break missingId;
      }

      id = R.id.tvHead;
      AppCompatTextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.viewTop;
      RelativeLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new TutorialfragmenttwocopyBinding((RelativeLayout) rootView, tvCoupons, tvHead,
          viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
