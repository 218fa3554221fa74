/*
 * Inflates or wraps the credit_extended_child_view layout and exposes its CardView root, a
 * RelativeLayout and seven text views as non-null fields. The two inflate overloads differ only in
 * parent handling, and both delegate to bind. bind searches the root's descendants for eight ids
 * in declaration order. It builds the binding only when all are present and otherwise throws for
 * the first absent one.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class CreditExtendedChildViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView bonusTextview;

  /**
   * A RelativeLayout, not a Button; any click handling a caller sets goes on the layout itself.
   */
  @NonNull
  public final RelativeLayout btnBuy;

  @NonNull
  public final TextView creditsTxtview;

  @NonNull
  public final TextView creditspriceTextview;

  @NonNull
  public final TextView discountDescription;

  @NonNull
  public final TextView discountpriceTextview;

  @NonNull
  public final TextView minutesTextview;

  @NonNull
  public final TextView originalpriceTextview;

  /**
   * Private and called only from bind once all eight lookups succeed, so no field here is ever
   * null.
   */
  private CreditExtendedChildViewBinding(@NonNull CardView rootView,
      @NonNull TextView bonusTextview, @NonNull RelativeLayout btnBuy,
      @NonNull TextView creditsTxtview, @NonNull TextView creditspriceTextview,
      @NonNull TextView discountDescription, @NonNull TextView discountpriceTextview,
      @NonNull TextView minutesTextview, @NonNull TextView originalpriceTextview) {
    this.rootView = rootView;
    this.bonusTextview = bonusTextview;
    this.btnBuy = btnBuy;
    this.creditsTxtview = creditsTxtview;
    this.creditspriceTextview = creditspriceTextview;
    this.discountDescription = discountDescription;
    this.discountpriceTextview = discountpriceTextview;
    this.minutesTextview = minutesTextview;
    this.originalpriceTextview = originalpriceTextview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditExtendedChildViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent, so the root is built without a
    // parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditExtendedChildViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the manual addView below keeps the returned root the
    // inflated view. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.credit_extended_child_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditExtendedChildViewBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first required view not found.
    int id;
    missingId: {
      // Each lookup sets id first so that, on a break, id still names the missing view. E.g. with
      // only discount_description absent, four lookups pass and the message ends
      // id/discount_description.
      id = R.id.bonus_textview;
      TextView bonusTextview = ViewBindings.findChildViewById(rootView, id);
      if (bonusTextview == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      RelativeLayout btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.credits_txtview;
      TextView creditsTxtview = ViewBindings.findChildViewById(rootView, id);
      if (creditsTxtview == null) {
        break missingId;
      }

      id = R.id.creditsprice_textview;
      TextView creditspriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (creditspriceTextview == null) {
        break missingId;
      }

      id = R.id.discount_description;
      TextView discountDescription = ViewBindings.findChildViewById(rootView, id);
      if (discountDescription == null) {
        break missingId;
      }

      id = R.id.discountprice_textview;
      TextView discountpriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (discountpriceTextview == null) {
        break missingId;
      }

      id = R.id.minutes_textview;
      TextView minutesTextview = ViewBindings.findChildViewById(rootView, id);
      if (minutesTextview == null) {
        break missingId;
      }

      id = R.id.originalprice_textview;
      TextView originalpriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (originalpriceTextview == null) {
        break missingId;
      }

      // The root is cast to CardView here, after all lookups, so a non-CardView root with every id
      // present fails with ClassCastException.
      return new CreditExtendedChildViewBinding((CardView) rootView, bonusTextview, btnBuy,
          creditsTxtview, creditspriceTextview, discountDescription, discountpriceTextview,
          minutesTextview, originalpriceTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
