/*
 * Binds one featured-item row layout to typed fields so callers reach its views without repeated
 * lookups. Callers get an instance from inflate, which inflates the layout resource and hands its
 * root to bind, or they call bind directly on a view that is already inflated. bind resolves each
 * required child by id and wraps the included child layout in its own binding. Only then does it
 * call the private constructor, so a returned instance has every field set. If any view is absent,
 * bind throws instead of returning a partial binding.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.MlRoundedImageView;

public final class FeaturedItemBinding implements ViewBinding {
  /**
   * Top of the inflated layout, returned by getRoot. bind casts the view it is given to
   * ConstraintLayout, so passing a view of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a view but the binding of the included child layout; the views inside that layout are
   * reached through this object.
   */
  @NonNull
  public final AdvisorreadingfeatBinding advisoreadings;

  @NonNull
  public final SimpleRatingBar apRatingbarFeatured;

  @NonNull
  public final AppCompatButton btnReadings;

  @NonNull
  public final CardView cardImage;

  @NonNull
  public final MlRoundedImageView ivAdvisorDp;

  @NonNull
  public final ImageView ivAdvisorThumb;

  @NonNull
  public final ImageView ivFav;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final AppCompatTextView tvAvratingFeat;

  @NonNull
  public final AppCompatTextView tvFeatured;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvShortDetail;

  @NonNull
  public final AppCompatTextView tvfeatTag;

  /**
   * A ConstraintLayout found by id among the root's descendants, separate from rootView itself.
   */
  @NonNull
  public final ConstraintLayout viewItem;

  @NonNull
  public final View viewLine;

  /**
   * Private so that bind, after every lookup has succeeded, is the only place instances are built.
   */
  private FeaturedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdvisorreadingfeatBinding advisoreadings,
      @NonNull SimpleRatingBar apRatingbarFeatured, @NonNull AppCompatButton btnReadings,
      @NonNull CardView cardImage, @NonNull MlRoundedImageView ivAdvisorDp,
      @NonNull ImageView ivAdvisorThumb, @NonNull ImageView ivFav, @NonNull ImageView ivPlayVideo,
      @NonNull AppCompatTextView tvAvratingFeat, @NonNull AppCompatTextView tvFeatured,
      @NonNull TextView tvHeader, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvShortDetail, @NonNull AppCompatTextView tvfeatTag,
      @NonNull ConstraintLayout viewItem, @NonNull View viewLine) {
    this.rootView = rootView;
    this.advisoreadings = advisoreadings;
    this.apRatingbarFeatured = apRatingbarFeatured;
    this.btnReadings = btnReadings;
    this.cardImage = cardImage;
    this.ivAdvisorDp = ivAdvisorDp;
    this.ivAdvisorThumb = ivAdvisorThumb;
    this.ivFav = ivFav;
    this.ivPlayVideo = ivPlayVideo;
    this.tvAvratingFeat = tvAvratingFeat;
    this.tvFeatured = tvFeatured;
    this.tvHeader = tvHeader;
    this.tvName = tvName;
    this.tvShortDetail = tvShortDetail;
    this.tvfeatTag = tvfeatTag;
    this.viewItem = viewItem;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root is detached and any layout
   * params declared on its top element are not resolved against a parent.
   */
  @NonNull
  public static FeaturedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false still lets the inflater build layout params suited
    // to parent; attaching is then done by hand below. With attachToParent true and a null parent,
    // parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.featured_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in this fixed order and stops at the first one missing, so when several are
   * absent only the earliest in the sequence is reported.
   */
  @NonNull
  public static FeaturedItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.advisoreadings;
      View advisoreadings = ViewBindings.findChildViewById(rootView, id);
      if (advisoreadings == null) {
        break missingId;
      }
      // Runs only after the included root was found. The nested bind applies the same checks to
      // that layout and can itself throw for a view missing there.
      AdvisorreadingfeatBinding binding_advisoreadings = AdvisorreadingfeatBinding.bind(advisoreadings);

      id = R.id.ap_ratingbar_featured;
      SimpleRatingBar apRatingbarFeatured = ViewBindings.findChildViewById(rootView, id);
      if (apRatingbarFeatured == null) {
        break missingId;
      }

      id = R.id.btnReadings;
      AppCompatButton btnReadings = ViewBindings.findChildViewById(rootView, id);
      if (btnReadings == null) {
        break missingId;
      }

      id = R.id.cardImage;
      CardView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.ivAdvisorDp;
      MlRoundedImageView ivAdvisorDp = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvisorDp == null) {
        break missingId;
      }

      id = R.id.ivAdvisorThumb;
      ImageView ivAdvisorThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvisorThumb == null) {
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

      id = R.id.tvAvratingFeat;
      AppCompatTextView tvAvratingFeat = ViewBindings.findChildViewById(rootView, id);
      if (tvAvratingFeat == null) {
        break missingId;
      }

      id = R.id.tvFeatured;
      AppCompatTextView tvFeatured = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatured == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvShortDetail;
      AppCompatTextView tvShortDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvShortDetail == null) {
        break missingId;
      }

      id = R.id.tvfeatTag;
      AppCompatTextView tvfeatTag = ViewBindings.findChildViewById(rootView, id);
      if (tvfeatTag == null) {
        break missingId;
      }

      id = R.id.viewItem;
      ConstraintLayout viewItem = ViewBindings.findChildViewById(rootView, id);
      if (viewItem == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; they are passed in the
      // constructor's parameter order.
      return new FeaturedItemBinding((ConstraintLayout) rootView, binding_advisoreadings,
          apRatingbarFeatured, btnReadings, cardImage, ivAdvisorDp, ivAdvisorThumb, ivFav,
          ivPlayVideo, tvAvratingFeat, tvFeatured, tvHeader, tvName, tvShortDetail, tvfeatTag,
          viewItem, viewLine);
    }
    // id still holds the value set just before the failing break. getResourceName turns it into
    // the full resource name used in the message, such as one ending in :id/tvName when the tvName
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
