/*
 * Wraps the prograss_bar_dialog layout, exposing a progress bar, an inner RelativeLayout and a
 * message text under a RelativeLayout root. The inflate methods delegate to bind, which finds the
 * three children by ID in order and throws naming the first missing one. The fields are final and
 * set once in the private constructor.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

/**
 * A view binding class for the layout file prograss_bar_dialog.xml.
 * This class provides convenient access to the views in the layout file.
 */
public final class PrograssBarDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar imgVwProgress;

  /**
   * A descendant found by ID, distinct from rootView despite sharing its type.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView tvProgressmsg;

  private PrograssBarDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar imgVwProgress, @NonNull RelativeLayout mainLayout,
      @NonNull TextView tvProgressmsg) {
    this.rootView = rootView;
    this.imgVwProgress = imgVwProgress;
    this.mainLayout = mainLayout;
    this.tvProgressmsg = tvProgressmsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrograssBarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrograssBarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives correct layout params. The explicit add
    // below requires a non-null parent.
    View root = inflater.inflate(R.layout.prograss_bar_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrograssBarDialogBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so that its ID can be reported.
    int id;
    // Each search records its ID first, so after a break id identifies the absent view. For
    // example, if imgVw_progress and mainLayout resolve but tv_progressmsg does not, the message
    // names tv_progressmsg.
    missingId: {
      id = R.id.imgVw_progress;
      ProgressBar imgVwProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgVwProgress == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.tv_progressmsg;
      TextView tvProgressmsg = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressmsg == null) {
        break missingId;
      }

      // The root is cast only after all three lookups pass, so a wrong root type surfaces as
      // ClassCastException here.
      return new PrograssBarDialogBinding((RelativeLayout) rootView, imgVwProgress, mainLayout,
          tvProgressmsg);
    }
    // Only reached via a break, so id always holds an assigned ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
