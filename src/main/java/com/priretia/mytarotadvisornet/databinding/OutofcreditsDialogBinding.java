/*
 * Wraps the outofcredits_dialog layout: a RelativeLayout root holding two AppCompatTextView
 * descendants, textview_client and textview_detail. inflate creates the views, and bind checks
 * both in that order. bind throws a NullPointerException naming the first missing id, so both
 * fields are non-null on any returned binding.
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

public final class OutofcreditsDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView textviewClient;

  @NonNull
  public final AppCompatTextView textviewDetail;

  private OutofcreditsDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView textviewClient, @NonNull AppCompatTextView textviewDetail) {
    this.rootView = rootView;
    this.textviewClient = textviewClient;
    this.textviewDetail = textviewDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutofcreditsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutofcreditsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root rather than the parent; the
    // view is added only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.outofcredits_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutofcreditsDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.textview_client;
      AppCompatTextView textviewClient = ViewBindings.findChildViewById(rootView, id);
      if (textviewClient == null) {
        break missingId;
      }

      // Reached only if textview_client was found; when both are absent the error names
      // textview_client.
      id = R.id.textview_detail;
      AppCompatTextView textviewDetail = ViewBindings.findChildViewById(rootView, id);
      if (textviewDetail == null) {
        break missingId;
      }

      // The root is cast, not searched; a root other than a RelativeLayout throws
      // ClassCastException here.
      return new OutofcreditsDialogBinding((RelativeLayout) rootView, textviewClient,
          textviewDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
