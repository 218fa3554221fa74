/*
 * Binds the activity_advisor_rating layout. Both inflate overloads inflate it detached and hand
 * the root to bind, which checks eight IDs below the root in a fixed order and builds the holder
 * only when all are present. The root is exposed twice, through getRoot and as
 * activityAdvisorRating, and both refer to one object. A missing ID ends in a NullPointerException
 * that names it.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class ActivityAdvisorRatingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, not a child. bind fills it by casting the root, so no lookup can fail
   * for it.
   */
  @NonNull
  public final RelativeLayout activityAdvisorRating;

  @NonNull
  public final NestedScrollView parentview;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvRatinglist;

  @NonNull
  public final AppCompatTextView tvAveragerating;

  @NonNull
  public final AppCompatTextView tvAvrageratingtxt;

  @NonNull
  public final AppCompatTextView tvRating;

  @NonNull
  public final AppCompatTextView tvRatingtxt;

  /**
   * Declared as plain View, so bind accepts any view type under the viewDivider ID.
   */
  @NonNull
  public final View viewDivider;

  private ActivityAdvisorRatingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityAdvisorRating, @NonNull NestedScrollView parentview,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvRatinglist,
      @NonNull AppCompatTextView tvAveragerating, @NonNull AppCompatTextView tvAvrageratingtxt,
      @NonNull AppCompatTextView tvRating, @NonNull AppCompatTextView tvRatingtxt,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.activityAdvisorRating = activityAdvisorRating;
    this.parentview = parentview;
    this.progressBar = progressBar;
    this.rvRatinglist = rvRatinglist;
    this.tvAveragerating = tvAveragerating;
    this.tvAvrageratingtxt = tvAvrageratingtxt;
    this.tvRating = tvRating;
    this.tvRatingtxt = tvRatingtxt;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvisorRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The root is inflated unattached so that bind
   * receives the layout root rather than the parent.
   */
  @NonNull
  public static ActivityAdvisorRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_advisor_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvisorRatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup. If the root is not a RelativeLayout, this throws
      // ClassCastException at once rather than a missing-ID error.
      RelativeLayout activityAdvisorRating = (RelativeLayout) rootView;
      id = R.id.parentview;
      NestedScrollView parentview = ViewBindings.findChildViewById(rootView, id);
      // A null here breaks out with id still set to parentview, and the code after the block turns
      // that ID into the message.
      if (parentview == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_ratinglist;
      RecyclerView rvRatinglist = ViewBindings.findChildViewById(rootView, id);
      if (rvRatinglist == null) {
        break missingId;
      }

      id = R.id.tv_averagerating;
      AppCompatTextView tvAveragerating = ViewBindings.findChildViewById(rootView, id);
      if (tvAveragerating == null) {
        break missingId;
      }

      id = R.id.tv_avrageratingtxt;
      AppCompatTextView tvAvrageratingtxt = ViewBindings.findChildViewById(rootView, id);
      if (tvAvrageratingtxt == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      AppCompatTextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_ratingtxt;
      AppCompatTextView tvRatingtxt = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingtxt == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ActivityAdvisorRatingBinding((RelativeLayout) rootView, activityAdvisorRating,
          parentview, progressBar, rvRatinglist, tvAveragerating, tvAvrageratingtxt, tvRating,
          tvRatingtxt, viewDivider);
    }
    // Reached only through a break, with id holding the first missing ID. For example, it is
    // R.id.tv_rating when the first five lookups succeed and the sixth fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
