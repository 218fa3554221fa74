/*
 * Ties the webviewactivity layout, rooted in a ConstraintLayout, to its ivSpacer and webView
 * children. inflate builds the tree and passes the root to bind, which finds both children by id
 * and hands them to the private constructor.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class WebviewactivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSpacer;

  @NonNull
  public final WebView webView;

  private WebviewactivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSpacer,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivSpacer = ivSpacer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than parent; attachment
    // follows only when asked for, and then parent must be non-null.
    View root = inflater.inflate(R.layout.webviewactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewactivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // ivSpacer is checked first, so if both children are missing, the message names ivSpacer.
    missingId: {
      id = R.id.ivSpacer;
      ImageView ivSpacer = ViewBindings.findChildViewById(rootView, id);
      if (ivSpacer == null) {
        break missingId;
      }

      id = R.id.webView;
      // A view with id webView but of another class fails with ClassCastException at this
      // assignment, not as a missing view.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new WebviewactivityBinding((ConstraintLayout) rootView, ivSpacer, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
