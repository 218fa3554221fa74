/*
 * Gives typed access to the activity_indexing layout, whose root RelativeLayout and one
 * ProgressBar are the only views exposed. inflate builds the tree and hands its root to bind. bind
 * finds progress_bar by id and fails with a NullPointerException naming that id when it is absent.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class ActivityIndexingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView and getRoot(), set by a cast in bind.
   */
  @NonNull
  public final RelativeLayout videosentactivityBg;

  private ActivityIndexingBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout videosentactivityBg) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.videosentactivityBg = videosentactivityBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndexingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndexingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_indexing, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndexingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is not searched by findChildViewById, so it is cast instead; a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout videosentactivityBg = (RelativeLayout) rootView;

      return new ActivityIndexingBinding((RelativeLayout) rootView, progressBar,
          videosentactivityBg);
    }
    // With a single lookup, the message can only ever name progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
