/*
 * Wraps the prograss_bar_dialogcancel layout: a progress bar, an inner RelativeLayout, a cancel
 * text and a message text beneath a LinearLayout root. It reuses the same child IDs as the plain
 * progress dialog binding plus tv_cancel. Because each bind searches only its own tree, the two
 * bindings do not interfere. Both inflate methods route through bind, which throws with the name
 * of the first child it cannot find.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

/**
 * A view binding class for the layout file prograss_bar_dialogcancel.xml.
 * This class provides convenient access to the views in the layout file.
 */
public final class PrograssBarDialogcancelBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, so code switching between this binding and the plain progress
   * dialog binding gets a different root type from getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar imgVwProgress;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvProgressmsg;

  private PrograssBarDialogcancelBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar imgVwProgress, @NonNull RelativeLayout mainLayout,
      @NonNull TextView tvCancel, @NonNull TextView tvProgressmsg) {
    this.rootView = rootView;
    this.imgVwProgress = imgVwProgress;
    this.mainLayout = mainLayout;
    this.tvCancel = tvCancel;
    this.tvProgressmsg = tvProgressmsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrograssBarDialogcancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrograssBarDialogcancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.prograss_bar_dialogcancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrograssBarDialogcancelBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so that its ID can be reported.
    int id;
    // id tracks the view being searched, so a break reports that one. For example, a layout with
    // imgVw_progress and mainLayout but no tv_cancel throws naming tv_cancel, and tv_progressmsg
    // is never searched.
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

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_progressmsg;
      TextView tvProgressmsg = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressmsg == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new PrograssBarDialogcancelBinding((LinearLayout) rootView, imgVwProgress, mainLayout,
          tvCancel, tvProgressmsg);
    }
    // Builds the error text from the resource name of the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
