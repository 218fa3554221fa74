/*
 * Ties the view_stream_services_sheet layout to typed fields, including a RecyclerView and an
 * MlRoundedImageView. inflate builds the tree and passes its root to bind, which finds the five
 * required children by id in field order. bind then hands them, with the root, to the private
 * constructor. getRoot returns the same RelativeLayout that bind cast the root to.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.MlRoundedImageView;

public final class ViewStreamServicesSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MlRoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvStreamServices;

  @NonNull
  public final TextView tvAdvisorName;

  @NonNull
  public final TextView tvDescription;

  private ViewStreamServicesSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull MlRoundedImageView ivAvatar, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvStreamServices, @NonNull TextView tvAdvisorName,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.rvStreamServices = rvStreamServices;
    this.tvAdvisorName = tvAdvisorName;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStreamServicesSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStreamServicesSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's root rather than parent, which is
    // what bind expects; parent still supplies layout params, and attachment happens in the next
    // step.
    View root = inflater.inflate(R.layout.view_stream_services_sheet, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStreamServicesSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // If any lookup returns null, the block is left with id naming that view, so the message
    // reports only the first missing child; a tree lacking both ivClose and tvDescription reports
    // ivClose.
    missingId: {
      id = R.id.ivAvatar;
      // The lookup is generic, so a view with this id but of another class fails with
      // ClassCastException at this assignment instead of counting as missing.
      MlRoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvStreamServices;
      RecyclerView rvStreamServices = ViewBindings.findChildViewById(rootView, id);
      if (rvStreamServices == null) {
        break missingId;
      }

      id = R.id.tvAdvisorName;
      TextView tvAdvisorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvisorName == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RelativeLayout; another root type throws
      // ClassCastException here.
      return new ViewStreamServicesSheetBinding((RelativeLayout) rootView, ivAvatar, ivClose,
          rvStreamServices, tvAdvisorName, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
