/*
 * Binds the liverequestdialog layout to typed fields; its RelativeLayout root holds an advisor
 * image, name and rate texts, an IndicatorSeekBar, several status text views and a viewrate
 * container. inflate creates the tree from that layout and calls bind, which finds each of the ten
 * children by id in field order and passes them to the private constructor. The first child not
 * found stops the search and causes an exception naming it, so any returned binding has every
 * field set.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.MlRoundedImageView;
import com.warkiz.widget.IndicatorSeekBar;

public final class LiverequestdialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind does a typed lookup, so a view of another class under advisor_image would fail with
   * ClassCastException at the assignment.
   */
  @NonNull
  public final MlRoundedImageView advisorImage;

  @NonNull
  public final AppCompatTextView advisorName;

  @NonNull
  public final AppCompatTextView advisorRate;

  /**
   * An IndicatorSeekBar from the com.warkiz.widget library, bound under the id progressBar.
   */
  @NonNull
  public final IndicatorSeekBar progressBar;

  @NonNull
  public final AppCompatTextView tvDiscountRate;

  @NonNull
  public final AppCompatTextView tvInformingAdvisor;

  @NonNull
  public final AppCompatTextView tvStayon;

  @NonNull
  public final AppCompatTextView tvTaptocancel;

  @NonNull
  public final AppCompatTextView tvgetcoupns;

  /**
   * Found by id like the other children, unlike the root, which comes from the argument passed to
   * bind.
   */
  @NonNull
  public final RelativeLayout viewrate;

  /**
   * Assigns each field once; there are no setters, so the fields keep the views of the tree that
   * was bound.
   */
  private LiverequestdialogBinding(@NonNull RelativeLayout rootView,
      @NonNull MlRoundedImageView advisorImage, @NonNull AppCompatTextView advisorName,
      @NonNull AppCompatTextView advisorRate, @NonNull IndicatorSeekBar progressBar,
      @NonNull AppCompatTextView tvDiscountRate, @NonNull AppCompatTextView tvInformingAdvisor,
      @NonNull AppCompatTextView tvStayon, @NonNull AppCompatTextView tvTaptocancel,
      @NonNull AppCompatTextView tvgetcoupns, @NonNull RelativeLayout viewrate) {
    this.rootView = rootView;
    this.advisorImage = advisorImage;
    this.advisorName = advisorName;
    this.advisorRate = advisorRate;
    this.progressBar = progressBar;
    this.tvDiscountRate = tvDiscountRate;
    this.tvInformingAdvisor = tvInformingAdvisor;
    this.tvStayon = tvStayon;
    this.tvTaptocancel = tvTaptocancel;
    this.tvgetcoupns = tvgetcoupns;
    this.viewrate = viewrate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiverequestdialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so no layout params from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiverequestdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only shapes the root's layout params, and
    // the addView below attaches when asked.
    View root = inflater.inflate(R.layout.liverequestdialog, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiverequestdialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id first, so after a break id is the one whose lookup came back null; with
    // ten lookups in order, only the earliest missing one is reported.
    missingId: {
      id = R.id.advisor_image;
      MlRoundedImageView advisorImage = ViewBindings.findChildViewById(rootView, id);
      if (advisorImage == null) {
        break missingId;
      }

      id = R.id.advisor_name;
      AppCompatTextView advisorName = ViewBindings.findChildViewById(rootView, id);
      if (advisorName == null) {
        break missingId;
      }

      id = R.id.advisor_rate;
      AppCompatTextView advisorRate = ViewBindings.findChildViewById(rootView, id);
      if (advisorRate == null) {
        break missingId;
      }

      id = R.id.progressBar;
      IndicatorSeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvDiscountRate;
      AppCompatTextView tvDiscountRate = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountRate == null) {
        break missingId;
      }

      id = R.id.tvInformingAdvisor;
      AppCompatTextView tvInformingAdvisor = ViewBindings.findChildViewById(rootView, id);
      if (tvInformingAdvisor == null) {
        break missingId;
      }

      id = R.id.tvStayon;
      AppCompatTextView tvStayon = ViewBindings.findChildViewById(rootView, id);
      if (tvStayon == null) {
        break missingId;
      }

      id = R.id.tvTaptocancel;
      AppCompatTextView tvTaptocancel = ViewBindings.findChildViewById(rootView, id);
      if (tvTaptocancel == null) {
        break missingId;
      }

      id = R.id.tvgetcoupns;
      AppCompatTextView tvgetcoupns = ViewBindings.findChildViewById(rootView, id);
      if (tvgetcoupns == null) {
        break missingId;
      }

      id = R.id.viewrate;
      RelativeLayout viewrate = ViewBindings.findChildViewById(rootView, id);
      if (viewrate == null) {
        break missingId;
      }

      // The root cast expects a RelativeLayout and throws ClassCastException for any other root.
      return new LiverequestdialogBinding((RelativeLayout) rootView, advisorImage, advisorName,
          advisorRate, progressBar, tvDiscountRate, tvInformingAdvisor, tvStayon, tvTaptocancel,
          tvgetcoupns, viewrate);
    }
    // getResourceName gives the package:type/entry form, so a missing tvStayon produces a message
    // ending with the entry name tvStayon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
