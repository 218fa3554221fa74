/*
 * Binds a RelativeLayout-rooted view with two buttons, an image view and two text views into a
 * single object of final references. Both inflate overloads build the tree from the layout
 * resource and route it through bind. bind looks up the five children in a fixed order and calls
 * the private constructor only when none is missing. A missing child ends the lookups early and
 * produces a NullPointerException naming that child's id.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

/**
 * A view binding class for the layout file view_queue_detail_dialog.xml.
 * This class provides convenient access to the views in the layout file.
 */
public final class ViewQueueDetailDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnLeave;

  @NonNull
  public final AppCompatButton btnStay;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvCurrentlyQueued;

  @NonNull
  public final AppCompatTextView tvEstTime;

  /**
   * Private, so bind is the only place an instance is made, and every field is filled with a view
   * that was found.
   */
  private ViewQueueDetailDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnLeave, @NonNull AppCompatButton btnStay,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvCurrentlyQueued,
      @NonNull AppCompatTextView tvEstTime) {
    this.rootView = rootView;
    this.btnLeave = btnLeave;
    this.btnStay = btnStay;
    this.ivClose = ivClose;
    this.tvCurrentlyQueued = tvCurrentlyQueued;
    this.tvEstTime = tvEstTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQueueDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no parent to build layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQueueDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_queue_detail_dialog, parent, false);
    // Attaching here, after inflation, keeps the returned binding on its own root rather than on
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQueueDetailDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnLeave;
      AppCompatButton btnLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnLeave == null) {
        break missingId;
      }

      id = R.id.btnStay;
      AppCompatButton btnStay = ViewBindings.findChildViewById(rootView, id);
      if (btnStay == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvCurrentlyQueued;
      AppCompatTextView tvCurrentlyQueued = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentlyQueued == null) {
        break missingId;
      }

      id = R.id.tvEstTime;
      AppCompatTextView tvEstTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEstTime == null) {
        break missingId;
      }

      // The cast is checked only at run time: a root that is not a RelativeLayout throws
      // ClassCastException here, after all five lookups have passed.
      return new ViewQueueDetailDialogBinding((RelativeLayout) rootView, btnLeave, btnStay, ivClose,
          tvCurrentlyQueued, tvEstTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
