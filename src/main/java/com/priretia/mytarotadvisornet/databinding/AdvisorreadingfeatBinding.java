/*
 * Binds the advisorreadingfeat layout, a RelativeLayout root with four text views, a line view and
 * a LinearLayout, to typed final fields. inflate creates the tree and forwards it to bind. bind
 * casts the root, resolves each child by ID in a fixed order and either returns the binding or
 * throws, naming the first child it could not find.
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

public final class AdvisorreadingfeatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root itself, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout advisoreadingsfeat;

  @NonNull
  public final AppCompatTextView tvReadingTitlefeat;

  @NonNull
  public final AppCompatTextView tvReadingfeat;

  /**
   * The IDs tvYearTitle, viewLine and viewreading are also used by the advisorreading layout.
   * Lookups search only under this binding's root, so those IDs resolve to this layout's views.
   */
  @NonNull
  public final AppCompatTextView tvYearTitle;

  @NonNull
  public final AppCompatTextView tvYearfeat;

  @NonNull
  public final View viewLine;

  @NonNull
  public final LinearLayout viewreading;

  private AdvisorreadingfeatBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout advisoreadingsfeat, @NonNull AppCompatTextView tvReadingTitlefeat,
      @NonNull AppCompatTextView tvReadingfeat, @NonNull AppCompatTextView tvYearTitle,
      @NonNull AppCompatTextView tvYearfeat, @NonNull View viewLine,
      @NonNull LinearLayout viewreading) {
    this.rootView = rootView;
    this.advisoreadingsfeat = advisoreadingsfeat;
    this.tvReadingTitlefeat = tvReadingTitlefeat;
    this.tvReadingfeat = tvReadingfeat;
    this.tvYearTitle = tvYearTitle;
    this.tvYearfeat = tvYearfeat;
    this.viewLine = viewLine;
    this.viewreading = viewreading;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvisorreadingfeatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout attributes get no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvisorreadingfeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout root instead of the parent, which keeps the later
    // bind call and its root cast valid. Attaching happens separately through addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.advisorreadingfeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvisorreadingfeatBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The cast runs first, so a root of another type fails with ClassCastException before any
      // child lookup.
      RelativeLayout advisoreadingsfeat = (RelativeLayout) rootView;

      id = R.id.tvReadingTitlefeat;
      AppCompatTextView tvReadingTitlefeat = ViewBindings.findChildViewById(rootView, id);
      if (tvReadingTitlefeat == null) {
        break missingId;
      }

      id = R.id.tvReadingfeat;
      AppCompatTextView tvReadingfeat = ViewBindings.findChildViewById(rootView, id);
      if (tvReadingfeat == null) {
        break missingId;
      }

      id = R.id.tvYearTitle;
      AppCompatTextView tvYearTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYearTitle == null) {
        break missingId;
      }

      id = R.id.tvYearfeat;
      AppCompatTextView tvYearfeat = ViewBindings.findChildViewById(rootView, id);
      if (tvYearfeat == null) {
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

      return new AdvisorreadingfeatBinding((RelativeLayout) rootView, advisoreadingsfeat,
          tvReadingTitlefeat, tvReadingfeat, tvYearTitle, tvYearfeat, viewLine, viewreading);
    }
    // The message uses the ID of the lookup that broke out of the block. If tvReadingTitlefeat and
    // tvReadingfeat are found but tvYearTitle is missing, id is R.id.tvYearTitle and the exception
    // text ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
