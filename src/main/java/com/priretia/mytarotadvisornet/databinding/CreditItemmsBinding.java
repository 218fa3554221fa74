/*
 * Inflates or wraps the credit_itemms layout and exposes its CardView root, four text views and an
 * image view. Both inflate overloads delegate to bind. bind takes the root as the constraintLayout
 * field, then looks up five descendants by id in declaration order. It constructs the binding only
 * when every one is found and otherwise throws with the first missing id.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class CreditItemmsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A CardView and the same object as rootView, taken from the root rather than looked up.
   */
  @NonNull
  public final CardView constraintLayout;

  @NonNull
  public final TextView credits;

  @NonNull
  public final TextView creditsTxtview;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView ivCreditsItem;

  @NonNull
  public final TextView tvCredits;

  /**
   * Private, reached only through bind after every check, so all fields are non-null.
   */
  private CreditItemmsBinding(@NonNull CardView rootView, @NonNull CardView constraintLayout,
      @NonNull TextView credits, @NonNull TextView creditsTxtview, @NonNull TextView description,
      @NonNull ImageView ivCreditsItem, @NonNull TextView tvCredits) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.credits = credits;
    this.creditsTxtview = creditsTxtview;
    this.description = description;
    this.ivCreditsItem = ivCreditsItem;
    this.tvCredits = tvCredits;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditItemmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditItemmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; attaching happens below, and a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.credit_itemms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditItemmsBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first required view not found.
    int id;
    missingId: {
      // The cast comes before any id is set; a non-CardView root throws ClassCastException here
      // before any lookup runs.
      CardView constraintLayout = (CardView) rootView;

      // Lookups run in field order; with credits and tvCredits both absent, the message names
      // credits.
      id = R.id.credits;
      TextView credits = ViewBindings.findChildViewById(rootView, id);
      if (credits == null) {
        break missingId;
      }

      id = R.id.credits_txtview;
      TextView creditsTxtview = ViewBindings.findChildViewById(rootView, id);
      if (creditsTxtview == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.ivCreditsItem;
      ImageView ivCreditsItem = ViewBindings.findChildViewById(rootView, id);
      if (ivCreditsItem == null) {
        break missingId;
      }

      id = R.id.tvCredits;
      TextView tvCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvCredits == null) {
        break missingId;
      }

      return new CreditItemmsBinding((CardView) rootView, constraintLayout, credits, creditsTxtview, description,
          ivCreditsItem, tvCredits);
    }
    // id holds the lookup that broke out, turned into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
