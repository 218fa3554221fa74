/*
 * Binds the item_menu layout, a RelativeLayout root with two ImageViews, a text view and a plain
 * View. The root itself is also exposed as activityCredits, so two fields point to the same view.
 * inflate inflates the layout, optionally adds it to a parent and delegates to bind. bind checks
 * the four child ids in turn and throws with the resource name of the first missing one.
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

public final class ItemMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by searching the children.
   */
  @NonNull
  public final RelativeLayout activityCredits;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewSpacer;

  private ItemMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityCredits, @NonNull ImageView ivArrow, @NonNull ImageView ivItem,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewSpacer) {
    this.rootView = rootView;
    this.activityCredits = activityCredits;
    this.ivArrow = ivArrow;
    this.ivItem = ivItem;
    this.tvTitle = tvTitle;
    this.viewSpacer = viewSpacer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only informs layout params during inflation; the explicit addView below attaches,
    // and a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, reported below.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any missing child can be reported; it assigns no id.
      RelativeLayout activityCredits = (RelativeLayout) rootView;

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewSpacer;
      View viewSpacer = ViewBindings.findChildViewById(rootView, id);
      if (viewSpacer == null) {
        break missingId;
      }

      return new ItemMenuBinding((RelativeLayout) rootView, activityCredits, ivArrow, ivItem,
          tvTitle, viewSpacer);
    }
    // id holds the child that was missing; because activityCredits never sets id, the message
    // always names one of the four children.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
