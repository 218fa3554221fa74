/*
 * Wraps the inflated layout_creditsdetail view tree in an object whose final fields hold its child
 * views, so callers get typed references instead of repeated id lookups. Both inflate overloads
 * end in bind. bind finds each required child by id, casts the root to RelativeLayout and passes
 * everything to the private constructor. A missing child stops construction with a
 * NullPointerException that names the id, so no instance ever holds a null view.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class LayoutCreditsdetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView liveicon;

  @NonNull
  public final AppCompatTextView tvDetailcredits;

  @NonNull
  public final AppCompatTextView tvTotalduraiton;

  /**
   * Holds the same object as rootView, because bind fills both from one cast of the root.
   */
  @NonNull
  public final RelativeLayout viewCredtisdetail;

  private LayoutCreditsdetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView liveicon,
      @NonNull AppCompatTextView tvDetailcredits, @NonNull AppCompatTextView tvTotalduraiton,
      @NonNull RelativeLayout viewCredtisdetail) {
    this.rootView = rootView;
    this.liveicon = liveicon;
    this.tvDetailcredits = tvDetailcredits;
    this.tvTotalduraiton = tvTotalduraiton;
    this.viewCredtisdetail = viewCredtisdetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreditsdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreditsdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that parent, when given, supplies LayoutParams for the
    // root while attaching stays under attachToParent's control; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.layout_creditsdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreditsdetailBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.liveicon;
      ImageView liveicon = ViewBindings.findChildViewById(rootView, id);
      if (liveicon == null) {
        break missingId;
      }

      id = R.id.tv_detailcredits;
      AppCompatTextView tvDetailcredits = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailcredits == null) {
        break missingId;
      }

      id = R.id.tv_totalduraiton;
      AppCompatTextView tvTotalduraiton = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalduraiton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a RelativeLayout.
      RelativeLayout viewCredtisdetail = (RelativeLayout) rootView;

      return new LayoutCreditsdetailBinding((RelativeLayout) rootView, liveicon, tvDetailcredits,
          tvTotalduraiton, viewCredtisdetail);
    }
    // Turns the int id into its full resource name, of the form package:id/entry, so the message
    // ends in ":id/tv_detailcredits" when that view was the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
