/*
 * Gives typed access to the views of R.layout.ratechatlayout, a layout whose root is a
 * RelativeLayout. Both inflate methods end in bind, which can also be called directly on an
 * already inflated root. bind resolves four required children by id and is the only path to the
 * private constructor. If a child is absent, bind throws instead of returning a partly filled
 * binding.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class RatechatlayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnRateNow;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final AppCompatTextView rateService;

  @NonNull
  public final AppCompatTextView tvRateSession;

  /**
   * Not looked up by id: bind stores the root itself here, so viewRate and getRoot() return the
   * same object.
   */
  @NonNull
  public final RelativeLayout viewRate;

  private RatechatlayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnRateNow, @NonNull ImageView ivStar,
      @NonNull AppCompatTextView rateService, @NonNull AppCompatTextView tvRateSession,
      @NonNull RelativeLayout viewRate) {
    this.rootView = rootView;
    this.btnRateNow = btnRateNow;
    this.ivStar = ivStar;
    this.rateService = rateService;
    this.tvRateSession = tvRateSession;
    this.viewRate = viewRate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatechatlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatechatlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the next step; attachToParent true with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.ratechatlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatechatlayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so breaking out leaves it naming the first child not found.
    // For example, with btnRateNow found and ivStar absent, the message below names R.id.ivStar,
    // and no lookups run after the first miss.
    missingId: {
      id = R.id.btnRateNow;
      AppCompatButton btnRateNow = ViewBindings.findChildViewById(rootView, id);
      if (btnRateNow == null) {
        break missingId;
      }

      id = R.id.ivStar;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.rateService;
      AppCompatTextView rateService = ViewBindings.findChildViewById(rootView, id);
      if (rateService == null) {
        break missingId;
      }

      id = R.id.tvRateSession;
      AppCompatTextView tvRateSession = ViewBindings.findChildViewById(rootView, id);
      if (tvRateSession == null) {
        break missingId;
      }

      // A root of another type fails with ClassCastException here, not with the exception below.
      RelativeLayout viewRate = (RelativeLayout) rootView;

      return new RatechatlayoutBinding((RelativeLayout) rootView, btnRateNow, ivStar, rateService,
          tvRateSession, viewRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
