/*
 * Binds the advisorreading layout to typed final fields. Its RelativeLayout root holds four text
 * views, a line view and a LinearLayout. inflate builds the tree and passes it to bind. bind casts
 * the root, then looks up each child by ID and either constructs the binding or throws an
 * exception that names the first absent view.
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

public final class AdvisorreadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind fills both from the cast root.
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

  private AdvisorreadingBinding(@NonNull RelativeLayout rootView,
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
  public static AdvisorreadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvisorreadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means root is the layout's own root rather than the parent. The addView below
    // performs the attach when asked, and at that point parent must be non-null.
    View root = inflater.inflate(R.layout.advisorreading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvisorreadingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any missing child is checked.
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

      return new AdvisorreadingBinding((RelativeLayout) rootView, advisoreadings, tvReading,
          tvReadingTitle, tvYear, tvYearTitle, viewLine, viewreading);
    }
    // If tvReading and tvReadingTitle are found but tvYear is not, id is R.id.tvYear when the
    // block is left, so the message names tvYear. Resolving the name can itself throw
    // Resources.NotFoundException if rootView's resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
