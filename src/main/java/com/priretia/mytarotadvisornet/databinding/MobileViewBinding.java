/*
 * Binds the mobile_view layout: a country code picker, a number field, three text views and two
 * layouts. The root RelativeLayout is exposed twice, through getRoot and as the viewMobile field,
 * while viewmobile is a separate child found by its own ID. inflate passes the new view to bind,
 * which checks every other child and throws for the first one missing.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.priretia.mytarotadvisornet.R;

public final class MobileViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as CountryCodePicker, so callers can use the picker's own API without a cast.
   */
  @NonNull
  public final CountryCodePicker countryPicker;

  @NonNull
  public final EditText etEnternumber;

  @NonNull
  public final TextView tvMobiledetail;

  @NonNull
  public final TextView tvMobilehead;

  @NonNull
  public final TextView tvNextMobile;

  /**
   * Holds the same object as rootView, because bind fills it from the root instead of searching
   * for it.
   */
  @NonNull
  public final RelativeLayout viewMobile;

  @NonNull
  public final RelativeLayout viewNextMobile;

  /**
   * Distinct from viewMobile despite the similar name: it is the child whose ID is viewmobile.
   */
  @NonNull
  public final RelativeLayout viewmobile;

  private MobileViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CountryCodePicker countryPicker, @NonNull EditText etEnternumber,
      @NonNull TextView tvMobiledetail, @NonNull TextView tvMobilehead,
      @NonNull TextView tvNextMobile, @NonNull RelativeLayout viewMobile,
      @NonNull RelativeLayout viewNextMobile, @NonNull RelativeLayout viewmobile) {
    this.rootView = rootView;
    this.countryPicker = countryPicker;
    this.etEnternumber = etEnternumber;
    this.tvMobiledetail = tvMobiledetail;
    this.tvMobilehead = tvMobilehead;
    this.tvNextMobile = tvNextMobile;
    this.viewMobile = viewMobile;
    this.viewNextMobile = viewNextMobile;
    this.viewmobile = viewmobile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards so that root stays the inflated layout,
    // not parent, when it reaches bind.
    View root = inflater.inflate(R.layout.mobile_view, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups decides which ID is reported when several are absent. For example, if
    // country_picker and tv_next_mobile are both absent, only country_picker is named, because the
    // block exits at the first failure.
    missingId: {
      id = R.id.country_picker;
      CountryCodePicker countryPicker = ViewBindings.findChildViewById(rootView, id);
      if (countryPicker == null) {
        break missingId;
      }

      id = R.id.et_enternumber;
      EditText etEnternumber = ViewBindings.findChildViewById(rootView, id);
      if (etEnternumber == null) {
        break missingId;
      }

      id = R.id.tv_mobiledetail;
      TextView tvMobiledetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMobiledetail == null) {
        break missingId;
      }

      id = R.id.tv_mobilehead;
      TextView tvMobilehead = ViewBindings.findChildViewById(rootView, id);
      if (tvMobilehead == null) {
        break missingId;
      }

      id = R.id.tv_next_mobile;
      TextView tvNextMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvNextMobile == null) {
        break missingId;
      }

      // No lookup and no null check here: the root itself fills this field, and id keeps its last
      // value, so a later failure still names a real child ID. A root that is not a RelativeLayout
      // throws ClassCastException at this point, before the remaining lookups run.
      RelativeLayout viewMobile = (RelativeLayout) rootView;

      id = R.id.view_next_mobile;
      RelativeLayout viewNextMobile = ViewBindings.findChildViewById(rootView, id);
      if (viewNextMobile == null) {
        break missingId;
      }

      id = R.id.viewmobile;
      RelativeLayout viewmobile = ViewBindings.findChildViewById(rootView, id);
      if (viewmobile == null) {
        break missingId;
      }

      // viewMobile and the first argument are the same object; viewmobile is the separately found
      // child.
      return new MobileViewBinding((RelativeLayout) rootView, countryPicker, etEnternumber,
          tvMobiledetail, tvMobilehead, tvNextMobile, viewMobile, viewNextMobile, viewmobile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
