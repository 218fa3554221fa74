/*
 * Wraps the advisorprofilesreviews layout so callers reach its rating bar, ratings list, three
 * text views and divider through typed final fields instead of repeated lookups. Callers either
 * use inflate, which builds the view tree and hands it to bind, or call bind on a tree they
 * already hold. bind resolves every child by ID and returns an instance only when all of them are
 * present. The fields are fixed at construction, so a binding stays tied to one view tree.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.priretia.mytarotadvisornet.R;

public final class AdvisorprofilesreviewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final SimpleRatingBar rbAdvisorRatings;

  @NonNull
  public final RecyclerView rvAdvisorSpecificRatings;

  @NonNull
  public final AppCompatTextView tvAverageRatingTitle;

  @NonNull
  public final AppCompatTextView tvRatingoutof;

  @NonNull
  public final AppCompatTextView tvRatinguser;

  /**
   * Refers to the same RelativeLayout object as rootView, because bind takes it from the root
   * itself rather than from a child lookup.
   */
  @NonNull
  public final RelativeLayout viewprofileReviews;

  private AdvisorprofilesreviewsBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull SimpleRatingBar rbAdvisorRatings, @NonNull RecyclerView rvAdvisorSpecificRatings,
      @NonNull AppCompatTextView tvAverageRatingTitle, @NonNull AppCompatTextView tvRatingoutof,
      @NonNull AppCompatTextView tvRatinguser, @NonNull RelativeLayout viewprofileReviews) {
    this.rootView = rootView;
    this.divider = divider;
    this.rbAdvisorRatings = rbAdvisorRatings;
    this.rvAdvisorSpecificRatings = rvAdvisorSpecificRatings;
    this.tvAverageRatingTitle = tvAverageRatingTitle;
    this.tvRatingoutof = tvRatingoutof;
    this.tvRatinguser = tvRatinguser;
    this.viewprofileReviews = viewprofileReviews;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvisorprofilesreviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes have no container to resolve against and
    // the root is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvisorprofilesreviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the layout's own root and not
    // the parent, which is what bind needs. The parent still supplies layout parameters, and
    // attaching is left to the addView below.
    View root = inflater.inflate(R.layout.advisorprofilesreviews, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvisorprofilesreviewsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rbAdvisorRatings;
      SimpleRatingBar rbAdvisorRatings = ViewBindings.findChildViewById(rootView, id);
      if (rbAdvisorRatings == null) {
        break missingId;
      }

      id = R.id.rvAdvisorSpecificRatings;
      RecyclerView rvAdvisorSpecificRatings = ViewBindings.findChildViewById(rootView, id);
      if (rvAdvisorSpecificRatings == null) {
        break missingId;
      }

      id = R.id.tvAverageRatingTitle;
      AppCompatTextView tvAverageRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageRatingTitle == null) {
        break missingId;
      }

      id = R.id.tvRatingoutof;
      AppCompatTextView tvRatingoutof = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingoutof == null) {
        break missingId;
      }

      id = R.id.tvRatinguser;
      AppCompatTextView tvRatinguser = ViewBindings.findChildViewById(rootView, id);
      if (tvRatinguser == null) {
        break missingId;
      }

      // The root is cast only after all child lookups succeed, so a root that is not a
      // RelativeLayout fails here with ClassCastException rather than with the missing-view
      // message.
      RelativeLayout viewprofileReviews = (RelativeLayout) rootView;

      return new AdvisorprofilesreviewsBinding((RelativeLayout) rootView, divider, rbAdvisorRatings,
          rvAdvisorSpecificRatings, tvAverageRatingTitle, tvRatingoutof, tvRatinguser,
          viewprofileReviews);
    }
    // id still holds the ID of the first lookup that failed, in check order. If only tvRatingoutof
    // is absent, the first four lookups succeed, id is R.id.tvRatingoutof, and the message ends
    // with a name of the form package:id/tvRatingoutof.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
