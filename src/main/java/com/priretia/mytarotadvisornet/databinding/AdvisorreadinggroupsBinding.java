/*
 * Binds the advisorreadinggroups layout to typed final fields: a RelativeLayout root, four text
 * views, a line view and a LinearLayout. The fields have the same names and types as
 * AdvisorreadingBinding, but the views come from a different layout resource. inflate builds the
 * tree and calls bind. bind checks each child by ID and returns a binding only when every one is
 * found.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class AdvisorreadinggroupsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set from the cast root, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout advisoreadings;

  @NonNull
  public final AppCompatTextView tvReading;

  @NonNull
  public final AppCompatTextView tvReadingTitle;

  @NonNull
  public final AppCompatTextView tvYear;

  @NonNull
  public final AppCompatTextView tvYearTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final LinearLayout viewreading;

  private AdvisorreadinggroupsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout advisoreadings, @NonNull AppCompatTextView tvReading,
      @NonNull AppCompatTextView tvReadingTitle, @NonNull AppCompatTextView tvYear,
      @NonNull AppCompatTextView tvYearTitle, @NonNull View viewLine,
      @NonNull LinearLayout viewreading) {
    this.rootView = rootView;
    this.advisoreadings = advisoreadings;
    this.tvReading = tvReading;
    this.tvReadingTitle = tvReadingTitle;
    this.tvYear = tvYear;
    this.tvYearTitle = tvYearTitle;
    this.viewLine = viewLine;
    this.viewreading = viewreading;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvisorreadinggroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left unattached and its layout attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvisorreadinggroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root itself, which bind casts. When
    // attachToParent is true, the addView call attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.advisorreadinggroups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvisorreadinggroupsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Casting before the lookups means a root of the wrong type throws ClassCastException ahead
      // of any missing-view check.
      RelativeLayout advisoreadings = (RelativeLayout) rootView;

      id = R.id.tvReading;
      AppCompatTextView tvReading = ViewBindings.findChildViewById(rootView, id);
      if (tvReading == null) {
        break missingId;
      }

      id = R.id.tvReadingTitle;
      AppCompatTextView tvReadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReadingTitle == null) {
        break missingId;
      }

      id = R.id.tvYear;
      AppCompatTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.tvYearTitle;
      AppCompatTextView tvYearTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYearTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewreading;
      LinearLayout viewreading = ViewBindings.findChildViewById(rootView, id);
      if (viewreading == null) {
        break missingId;
      }

      return new AdvisorreadinggroupsBinding((RelativeLayout) rootView, advisoreadings, tvReading,
          tvReadingTitle, tvYear, tvYearTitle, viewLine, viewreading);
    }
    // Lookups run in field order, so the message names the earliest missing child. If every view
    // up to tvYearTitle is present but viewLine is not, id is R.id.viewLine here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
