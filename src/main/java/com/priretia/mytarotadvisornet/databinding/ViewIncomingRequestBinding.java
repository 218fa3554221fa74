/*
 * Wraps a RelativeLayout-rooted layout with two image views and a text view into one object of
 * final, non-null references. inflate creates the view tree and delegates to bind. bind resolves
 * each child by id, then either calls the private constructor with all three or throws a
 * NullPointerException naming the first id not found.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

/**
 * A view binding class for the layout file view_incoming_request.xml.
 * This class provides convenient access to the views in the layout file.
 */
public final class ViewIncomingRequestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivAccept;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final AppCompatTextView tvName;

  private ViewIncomingRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivAccept, @NonNull AppCompatImageView ivCancel,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivAccept = ivAccept;
    this.ivCancel = ivCancel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIncomingRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout params and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIncomingRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_incoming_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIncomingRequestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivAccept;
      // ViewBindings.findChildViewById searches the root's children and their subtrees, not the
      // root view itself.
      AppCompatImageView ivAccept = ViewBindings.findChildViewById(rootView, id);
      if (ivAccept == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Casting fails with ClassCastException when bind is handed a view of another type.
      return new ViewIncomingRequestBinding((RelativeLayout) rootView, ivAccept, ivCancel, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
