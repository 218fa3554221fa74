/*
 * Wraps the promotion_layout layout, a CardView root containing a promo image and a title text.
 * Both inflate methods lead to bind, which casts the root and searches for the two children by ID.
 * bind throws on the first absent child with that child's resource name. The root is reachable
 * through both getRoot and banner.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

/**
 * A view binding class for the layout file promotion_layout.xml.
 * This class provides convenient access to the views in the layout file.
 */
public final class PromotionLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Not found by ID: bind casts the root into it, so it is the same object as rootView.
   */
  @NonNull
  public final CardView banner;

  @NonNull
  public final ImageView promoImage;

  @NonNull
  public final AppCompatTextView titlePromo;

  private PromotionLayoutBinding(@NonNull CardView rootView, @NonNull CardView banner,
      @NonNull ImageView promoImage, @NonNull AppCompatTextView titlePromo) {
    this.rootView = rootView;
    this.banner = banner;
    this.promoImage = promoImage;
    this.titlePromo = titlePromo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.promotion_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionLayoutBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so that its ID can be reported.
    int id;
    missingId: {
      // This cast precedes any assignment to id. A non-CardView root therefore fails with
      // ClassCastException rather than the missing-view message.
      CardView banner = (CardView) rootView;

      // Setting id before the search lets a break report this view. If promo_image is found but
      // title_promo is not, the message names title_promo.
      id = R.id.promo_image;
      ImageView promoImage = ViewBindings.findChildViewById(rootView, id);
      if (promoImage == null) {
        break missingId;
      }

      id = R.id.title_promo;
      AppCompatTextView titlePromo = ViewBindings.findChildViewById(rootView, id);
      if (titlePromo == null) {
        break missingId;
      }

      return new PromotionLayoutBinding((CardView) rootView, banner, promoImage, titlePromo);
    }
    // Reached only through a break, after one of the two IDs was stored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
