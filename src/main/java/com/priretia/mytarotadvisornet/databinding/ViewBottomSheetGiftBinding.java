/*
 * Binds the view_bottom_sheet_gift layout, whose RelativeLayout root contains a close image, a
 * RecyclerView, credit and disclaimer text views and a LinearLayout for the credits. inflate
 * creates the tree and bind resolves every child, so each public field is non-null on a returned
 * instance. The parent field and rootView refer to the same RelativeLayout object.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class ViewBottomSheetGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Same object as rootView; bind assigns it from the root rather than searching, so it can never
   * trigger the missing-view exception.
   */
  @NonNull
  public final RelativeLayout parent;

  /**
   * Only the reference is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvGifts;

  @NonNull
  public final TextView tvCredits;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final LinearLayout viewCredits;

  private ViewBottomSheetGiftBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RelativeLayout parent, @NonNull RecyclerView rvGifts, @NonNull TextView tvCredits,
      @NonNull TextView tvDisclaimer, @NonNull LinearLayout viewCredits) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.parent = parent;
    this.rvGifts = rvGifts;
    this.tvCredits = tvCredits;
    this.tvDisclaimer = tvDisclaimer;
    this.viewCredits = viewCredits;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomSheetGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomSheetGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent parameter here is a container to inflate into, unrelated to the parent field
    // bound from this layout's root.
    View root = inflater.inflate(R.layout.view_bottom_sheet_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomSheetGiftBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    // Steps run as ivClose, parent, rv_gifts, tvCredits, tvDisclaimer, viewCredits; e.g. if
    // rv_gifts and viewCredits are both absent, only rv_gifts is named in the exception.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root view itself carries the "parent" id.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.rv_gifts;
      RecyclerView rvGifts = ViewBindings.findChildViewById(rootView, id);
      if (rvGifts == null) {
        break missingId;
      }

      id = R.id.tvCredits;
      TextView tvCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvCredits == null) {
        break missingId;
      }

      id = R.id.tvDisclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.viewCredits;
      LinearLayout viewCredits = ViewBindings.findChildViewById(rootView, id);
      if (viewCredits == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts yield the one instance stored in rootView
      // and parent.
      return new ViewBottomSheetGiftBinding((RelativeLayout) rootView, ivClose, parent, rvGifts,
          tvCredits, tvDisclaimer, viewCredits);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
