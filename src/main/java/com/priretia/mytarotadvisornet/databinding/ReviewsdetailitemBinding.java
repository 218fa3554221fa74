/*
 * Wraps the reviewsdetailitem layout, a RelativeLayout root holding a ProgressBar and two
 * AppCompatTextView children, tvRatingNumber and tvRatingtxt. Callers either inflate the layout
 * through one of the two inflate overloads or hand an already inflated root to bind. Both paths
 * end in bind, which looks each child up in the fixed order ProgressBar, tvRatingNumber,
 * tvRatingtxt and builds the instance only when all three are present.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class ReviewsdetailitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar ProgressBar;

  @NonNull
  public final AppCompatTextView tvRatingNumber;

  @NonNull
  public final AppCompatTextView tvRatingtxt;

  private ReviewsdetailitemBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar ProgressBar, @NonNull AppCompatTextView tvRatingNumber,
      @NonNull AppCompatTextView tvRatingtxt) {
    this.rootView = rootView;
    this.ProgressBar = ProgressBar;
    this.tvRatingNumber = tvRatingNumber;
    this.tvRatingtxt = tvRatingtxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewsdetailitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewsdetailitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; the root joins the parent below only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.reviewsdetailitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewsdetailitemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ProgressBar;
      // The local variable shares its name with its type; Java reads the name as the variable
      // wherever a variable is allowed, so the declaration still compiles.
      ProgressBar ProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ProgressBar == null) {
        break missingId;
      }

      id = R.id.tvRatingNumber;
      AppCompatTextView tvRatingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingNumber == null) {
        break missingId;
      }

      id = R.id.tvRatingtxt;
      AppCompatTextView tvRatingtxt = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingtxt == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast throws ClassCastException if the
      // top view is not a RelativeLayout, since the lookups above search only below the root.
      return new ReviewsdetailitemBinding((RelativeLayout) rootView, ProgressBar, tvRatingNumber,
          tvRatingtxt);
    }
    // getResourceName turns the failing id into its full resource name, in
    // package:id/tvRatingNumber form when the second lookup fails, so the message names the view
    // and not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
