/*
 * Binds the advisorphoneactivity layout to typed fields for its save button, a CountryCodePicker,
 * a number EditText, header and description texts, and several container and spacer views. inflate
 * creates the tree and passes it to bind. bind resolves nine children by id in field order, takes
 * the root itself as layoutRoot, and only then calls the private constructor. All fields are final
 * and set once.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.priretia.mytarotadvisornet.R;

public final class AdvisorphoneactivityBinding implements ViewBinding {
  /**
   * The same RelativeLayout as layoutRoot; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final CountryCodePicker countryPicker;

  @NonNull
  public final RelativeLayout enternum;

  @NonNull
  public final EditText etEnternumber;

  @NonNull
  public final ImageView ivSpacer;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvHeader;

  /**
   * Declared as a plain View, so a view of any type with the id viewdivider satisfies the lookup.
   */
  @NonNull
  public final View viewdivider;

  @NonNull
  public final RelativeLayout viewmobile;

  private AdvisorphoneactivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull CountryCodePicker countryPicker,
      @NonNull RelativeLayout enternum, @NonNull EditText etEnternumber,
      @NonNull ImageView ivSpacer, @NonNull RelativeLayout layoutRoot,
      @NonNull AppCompatTextView tvDes, @NonNull AppCompatTextView tvHeader, @NonNull View viewdivider,
      @NonNull RelativeLayout viewmobile) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.countryPicker = countryPicker;
    this.enternum = enternum;
    this.etEnternumber = etEnternumber;
    this.ivSpacer = ivSpacer;
    this.layoutRoot = layoutRoot;
    this.tvDes = tvDes;
    this.tvHeader = tvHeader;
    this.viewdivider = viewdivider;
    this.viewmobile = viewmobile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvisorphoneactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvisorphoneactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding to parent afterward keeps root as the layout's
    // own top view. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.advisorphoneactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvisorphoneactivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.country_picker;
      // The lookup result is assigned without a check. A view with the id country_picker of
      // another type therefore fails here with ClassCastException, not with the missing-view
      // message.
      CountryCodePicker countryPicker = ViewBindings.findChildViewById(rootView, id);
      if (countryPicker == null) {
        break missingId;
      }

      id = R.id.enternum;
      RelativeLayout enternum = ViewBindings.findChildViewById(rootView, id);
      if (enternum == null) {
        break missingId;
      }

      id = R.id.etEnternumber;
      EditText etEnternumber = ViewBindings.findChildViewById(rootView, id);
      if (etEnternumber == null) {
        break missingId;
      }

      id = R.id.ivSpacer;
      ImageView ivSpacer = ViewBindings.findChildViewById(rootView, id);
      if (ivSpacer == null) {
        break missingId;
      }

      // layoutRoot is the root, which findChildViewById does not search, so it comes from a cast
      // placed in field order between the lookups. It can never trigger the missing-view path.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.tvDes;
      AppCompatTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.viewdivider;
      View viewdivider = ViewBindings.findChildViewById(rootView, id);
      if (viewdivider == null) {
        break missingId;
      }

      id = R.id.viewmobile;
      RelativeLayout viewmobile = ViewBindings.findChildViewById(rootView, id);
      if (viewmobile == null) {
        break missingId;
      }

      // This cast repeats the one for layoutRoot, so both refer to the same object.
      return new AdvisorphoneactivityBinding((RelativeLayout) rootView, btnSave, countryPicker,
          enternum, etEnternumber, ivSpacer, layoutRoot, tvDes, tvHeader, viewdivider, viewmobile);
    }
    // id holds whichever lookup failed. If viewmobile is absent, all eight earlier views were
    // found and the message names viewmobile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
