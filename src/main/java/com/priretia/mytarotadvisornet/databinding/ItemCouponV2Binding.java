/*
 * Gives typed access to the item_coupon_v2 layout, a CardView root with one button and three text
 * views. Inflation and binding are split: inflate creates the view tree and optionally adds it to
 * a parent, then delegates to bind. bind maps the snake_case layout ids to camelCase fields, and
 * any absent child aborts it with a NullPointerException carrying that child's resource name.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class ItemCouponV2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnActivateNow;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvExpiry;

  @NonNull
  public final TextView tvTitle;

  private ItemCouponV2Binding(@NonNull CardView rootView, @NonNull Button btnActivateNow,
      @NonNull TextView tvDescription, @NonNull TextView tvExpiry, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnActivateNow = btnActivateNow;
    this.tvDescription = tvDescription;
    this.tvExpiry = tvExpiry;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, giving the root default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent, when given, only shapes the layout params, and attaching is a
    // separate addView that needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_coupon_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponV2Binding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, reported below.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several children are missing only the first one,
      // starting with the button, is reported.
      id = R.id.btn_activate_now;
      Button btnActivateNow = ViewBindings.findChildViewById(rootView, id);
      if (btnActivateNow == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_expiry;
      TextView tvExpiry = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiry == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is assumed to be a CardView; any other type throws ClassCastException here, after
      // all children were found.
      return new ItemCouponV2Binding((CardView) rootView, btnActivateNow, tvDescription, tvExpiry,
          tvTitle);
    }
    // Only a break reaches this point, with id set to the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
