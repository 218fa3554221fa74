/*
 * Inflates or wraps the content_video layout and exposes its root FrameLayout and three descendant
 * views as typed fields. Both inflate overloads end in bind. bind looks up the descendants by id
 * in a fixed order and builds the instance only when every one is found; otherwise it throws with
 * the first missing id. The root is also published as videoContainer.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class ContentVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar reconnectingProgressBar;

  @NonNull
  public final LinearLayout status;

  /**
   * Same object as rootView, since bind casts the root instead of searching its children.
   */
  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final TextView videoStatusTextview;

  private ContentVideoBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar reconnectingProgressBar, @NonNull LinearLayout status,
      @NonNull FrameLayout videoContainer, @NonNull TextView videoStatusTextview) {
    this.rootView = rootView;
    this.reconnectingProgressBar = reconnectingProgressBar;
    this.status = status;
    this.videoContainer = videoContainer;
    this.videoStatusTextview = videoStatusTextview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the same root reaches bind either way; parent only supplies layout
    // params. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.content_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentVideoBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first required view not found.
    int id;
    missingId: {
      id = R.id.reconnecting_progress_bar;
      ProgressBar reconnectingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (reconnectingProgressBar == null) {
        break missingId;
      }

      id = R.id.status;
      LinearLayout status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, not the missing-id
      // exception.
      FrameLayout videoContainer = (FrameLayout) rootView;

      id = R.id.video_status_textview;
      TextView videoStatusTextview = ViewBindings.findChildViewById(rootView, id);
      if (videoStatusTextview == null) {
        break missingId;
      }

      return new ContentVideoBinding((FrameLayout) rootView, reconnectingProgressBar, status,
          videoContainer, videoStatusTextview);
    }
    // The name has the form package:id/entry; e.g. a missing status view yields a message ending
    // id/status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
