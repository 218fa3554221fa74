/*
 * Gives typed access to the text_promotion_bg layout, whose root is a CardView containing a
 * discount text view. Inflation goes through bind, which looks up discount by id and throws naming
 * it when it is absent. promtionGradient is the root itself cast to CardView, so it and getRoot
 * refer to one object.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class TextPromotionBgBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView discount;

  @NonNull
  public final CardView promtionGradient;

  private TextPromotionBgBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView discount, @NonNull CardView promtionGradient) {
    this.rootView = rootView;
    this.discount = discount;
    this.promtionGradient = promtionGradient;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextPromotionBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextPromotionBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root, which bind needs; attaching
    // happens separately when requested.
    View root = inflater.inflate(R.layout.text_promotion_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextPromotionBgBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.discount;
      AppCompatTextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      // No lookup for this field; a root that is not a CardView fails the cast with
      // ClassCastException.
      CardView promtionGradient = (CardView) rootView;

      return new TextPromotionBgBinding((CardView) rootView, discount, promtionGradient);
    }
    // Reached only when discount was not found; the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
