/*
 * Binds the item_normal_advisors layout, a RelativeLayout root whose children include four
 * ImageViews, a RatingBar, six text views, a button and two RelativeLayouts. Two further children
 * are included sub-layouts: they are found by id like the rest, then wrapped by their own binding
 * classes, so callers reach their inner views through nested binding fields. inflate builds the
 * tree, optionally adds it to a parent and calls bind. bind walks sixteen ids in declaration order
 * and throws on the first absent one. A nested bind can also throw, and its exception passes
 * straight out of this bind.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class ItemNormalAdvisorsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding, not a view; it is built by AdvisorreadingBinding.bind from the view found
   * under this id.
   */
  @NonNull
  public final AdvisorreadingBinding advisoreadings;

  @NonNull
  public final AppCompatButton btnReading;

  @NonNull
  public final ImageView ivAdvisor;

  @NonNull
  public final ImageView ivFav;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final ImageView ivSpacer;

  @NonNull
  public final RatingBar rbAdvisor;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvDiscountedRate;

  @NonNull
  public final AppCompatTextView tvLiveRate;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvRate;

  @NonNull
  public final AppCompatTextView tvRating;

  /**
   * Wraps a LinearLayout child through ItemAdvisorOptionsBinding, so that child's four text views
   * are reachable as viewAdvisorOptions.tvDay and the like, and viewAdvisorOptions.getRoot() is
   * the found view itself.
   */
  @NonNull
  public final ItemAdvisorOptionsBinding viewAdvisorOptions;

  @NonNull
  public final RelativeLayout viewRate;

  @NonNull
  public final RelativeLayout viewRatings;

  private ItemNormalAdvisorsBinding(@NonNull RelativeLayout rootView,
      @NonNull AdvisorreadingBinding advisoreadings, @NonNull AppCompatButton btnReading,
      @NonNull ImageView ivAdvisor, @NonNull ImageView ivFav, @NonNull ImageView ivPlayVideo,
      @NonNull ImageView ivSpacer, @NonNull RatingBar rbAdvisor,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvDiscountedRate,
      @NonNull AppCompatTextView tvLiveRate, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvRate, @NonNull AppCompatTextView tvRating,
      @NonNull ItemAdvisorOptionsBinding viewAdvisorOptions, @NonNull RelativeLayout viewRate,
      @NonNull RelativeLayout viewRatings) {
    this.rootView = rootView;
    this.advisoreadings = advisoreadings;
    this.btnReading = btnReading;
    this.ivAdvisor = ivAdvisor;
    this.ivFav = ivFav;
    this.ivPlayVideo = ivPlayVideo;
    this.ivSpacer = ivSpacer;
    this.rbAdvisor = rbAdvisor;
    this.tvDescription = tvDescription;
    this.tvDiscountedRate = tvDiscountedRate;
    this.tvLiveRate = tvLiveRate;
    this.tvName = tvName;
    this.tvRate = tvRate;
    this.tvRating = tvRating;
    this.viewAdvisorOptions = viewAdvisorOptions;
    this.viewRate = viewRate;
    this.viewRatings = viewRatings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNormalAdvisorsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root detached with default layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNormalAdvisorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching by hand means the returned root is always
    // the layout's own RelativeLayout, whichever parent is given; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_normal_advisors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated tree goes through bind, so a layout edit that drops or renames one of these
    // ids shows up here as the missing-view exception.
    return bind(root);
  }

  @NonNull
  public static ItemNormalAdvisorsBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, reported below.
    int id;
    missingId: {
      id = R.id.advisoreadings;
      // Looked up as a plain View, because the field stores a binding built from it rather than
      // the view itself.
      View advisoreadings = ViewBindings.findChildViewById(rootView, id);
      if (advisoreadings == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates unchanged; the outer id, still
      // R.id.advisoreadings, is not used in it.
      AdvisorreadingBinding binding_advisoreadings = AdvisorreadingBinding.bind(advisoreadings);

      id = R.id.btnReading;
      AppCompatButton btnReading = ViewBindings.findChildViewById(rootView, id);
      if (btnReading == null) {
        break missingId;
      }

      id = R.id.ivAdvisor;
      ImageView ivAdvisor = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvisor == null) {
        break missingId;
      }

      id = R.id.ivFav;
      ImageView ivFav = ViewBindings.findChildViewById(rootView, id);
      if (ivFav == null) {
        break missingId;
      }

      id = R.id.ivPlayVideo;
      ImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      id = R.id.ivSpacer;
      ImageView ivSpacer = ViewBindings.findChildViewById(rootView, id);
      if (ivSpacer == null) {
        break missingId;
      }

      id = R.id.rbAdvisor;
      // The RatingBar is resolved like any other child; no rating value is read or set here.
      RatingBar rbAdvisor = ViewBindings.findChildViewById(rootView, id);
      if (rbAdvisor == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDiscountedRate;
      AppCompatTextView tvDiscountedRate = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountedRate == null) {
        break missingId;
      }

      id = R.id.tvLiveRate;
      AppCompatTextView tvLiveRate = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveRate == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRate;
      AppCompatTextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvRating;
      AppCompatTextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.viewAdvisorOptions;
      // Found as a plain View first; the nested binding below is what the field stores.
      View viewAdvisorOptions = ViewBindings.findChildViewById(rootView, id);
      if (viewAdvisorOptions == null) {
        break missingId;
      }
      // ItemAdvisorOptionsBinding.bind searches inside this view for tvDay, tvEspanol, tvNew and
      // tvOneHOur and then casts it to LinearLayout, so a missing inner text view throws a
      // NullPointerException naming that inner id, and a container of another type throws
      // ClassCastException.
      ItemAdvisorOptionsBinding binding_viewAdvisorOptions = ItemAdvisorOptionsBinding.bind(viewAdvisorOptions);

      id = R.id.viewRate;
      RelativeLayout viewRate = ViewBindings.findChildViewById(rootView, id);
      if (viewRate == null) {
        break missingId;
      }

      id = R.id.viewRatings;
      RelativeLayout viewRatings = ViewBindings.findChildViewById(rootView, id);
      if (viewRatings == null) {
        break missingId;
      }

      // Passes the nested bindings, not the raw views, in the constructor's parameter order; all
      // sixteen lookups have succeeded to get here.
      return new ItemNormalAdvisorsBinding((RelativeLayout) rootView, binding_advisoreadings,
          btnReading, ivAdvisor, ivFav, ivPlayVideo, ivSpacer, rbAdvisor, tvDescription,
          tvDiscountedRate, tvLiveRate, tvName, tvRate, tvRating, binding_viewAdvisorOptions,
          viewRate, viewRatings);
    }
    // Only breaks lead here, so id is the outer lookup that returned null, e.g. R.id.tvRate when
    // every child checked before it was found but that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
