/*
 * Binds the advisorreadingprofile layout to typed final fields. Its LinearLayout root holds a
 * rating bar, six text views and a divider view. inflate produces the view tree and passes it to
 * bind. bind casts the root and looks up eight children by ID in order. It returns a binding when
 * all eight exist and otherwise throws with the resource name of the first one missing.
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

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.priretia.mytarotadvisornet.R;

public final class AdvisorreadingprofileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Taken from the root itself, so it is the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout advisoreadingprofile;

  /**
   * Its view ID is ap_ratingbar, so an error about this view names ap_ratingbar rather than the
   * field name.
   */
  @NonNull
  public final SimpleRatingBar apRatingbar;

  @NonNull
  public final AppCompatTextView tvRating;

  @NonNull
  public final AppCompatTextView tvReadingOrder;

  @NonNull
  public final AppCompatTextView tvReadingTitle;

  @NonNull
  public final AppCompatTextView tvReviews;

  @NonNull
  public final AppCompatTextView tvYear;

  @NonNull
  public final AppCompatTextView tvYearTitle;

  @NonNull
  public final View viewDivider;

  private AdvisorreadingprofileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout advisoreadingprofile, @NonNull SimpleRatingBar apRatingbar,
      @NonNull AppCompatTextView tvRating, @NonNull AppCompatTextView tvReadingOrder,
      @NonNull AppCompatTextView tvReadingTitle, @NonNull AppCompatTextView tvReviews,
      @NonNull AppCompatTextView tvYear, @NonNull AppCompatTextView tvYearTitle,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.advisoreadingprofile = advisoreadingprofile;
    this.apRatingbar = apRatingbar;
    this.tvRating = tvRating;
    this.tvReadingOrder = tvReadingOrder;
    this.tvReadingTitle = tvReadingTitle;
    this.tvReviews = tvReviews;
    this.tvYear = tvYear;
    this.tvYearTitle = tvYearTitle;
    this.viewDivider = viewDivider;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvisorreadingprofileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout attributes are not applied against a container and
    // the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvisorreadingprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's LinearLayout root rather than the parent, so the cast in
    // bind holds. The optional addView below attaches it and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.advisorreadingprofile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvisorreadingprofileBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The cast happens before the child checks, so a root that is not a LinearLayout throws
      // ClassCastException first.
      LinearLayout advisoreadingprofile = (LinearLayout) rootView;

      // The rating bar is checked first, so when it is missing the message names ap_ratingbar even
      // if later views are also absent.
      id = R.id.ap_ratingbar;
      SimpleRatingBar apRatingbar = ViewBindings.findChildViewById(rootView, id);
      if (apRatingbar == null) {
        break missingId;
      }

      id = R.id.tvRating;
      AppCompatTextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvReadingOrder;
      AppCompatTextView tvReadingOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvReadingOrder == null) {
        break missingId;
      }

      id = R.id.tvReadingTitle;
      AppCompatTextView tvReadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReadingTitle == null) {
        break missingId;
      }

      id = R.id.tvReviews;
      AppCompatTextView tvReviews = ViewBindings.findChildViewById(rootView, id);
      if (tvReviews == null) {
        break missingId;
      }

      id = R.id.tvYear;
      AppCompatTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.tvYearTitle;
      AppCompatTextView tvYearTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYearTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new AdvisorreadingprofileBinding((LinearLayout) rootView, advisoreadingprofile,
          apRatingbar, tvRating, tvReadingOrder, tvReadingTitle, tvReviews, tvYear, tvYearTitle,
          viewDivider);
    }
    // id is the ID of the lookup that failed. If apRatingbar, tvRating and tvReadingOrder are
    // found but tvReadingTitle is not, id is R.id.tvReadingTitle, and the exception reads "Missing
    // required view with ID: " followed by a name of the form package:id/tvReadingTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
