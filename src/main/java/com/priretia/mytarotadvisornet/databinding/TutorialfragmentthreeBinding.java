/*
 * Binds the tutorialfragmentthree layout: a RelativeLayout root holding a wheel image, a heading
 * text view and a nested RelativeLayout. inflate creates the tree and delegates to bind, which
 * resolves the three children in declaration order and returns a holder whose fields never change
 * after construction.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class TutorialfragmentthreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivWheel;

  @NonNull
  public final AppCompatTextView tvHead;

  /**
   * A nested container, distinct from rootView; bind looks it up among the root's descendants like
   * any other child.
   */
  @NonNull
  public final RelativeLayout viewTop;

  private TutorialfragmentthreeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivWheel,
      @NonNull AppCompatTextView tvHead, @NonNull RelativeLayout viewTop) {
    this.rootView = rootView;
    this.ivWheel = ivWheel;
    this.tvHead = tvHead;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialfragmentthreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialfragmentthreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tutorialfragmentthree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialfragmentthreeBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    // id always holds the last id tried, so after a break it names the first missing child; e.g.
    // with ivWheel found but tvHead absent, the message names tvHead and viewTop is never
    // searched.
    missingId: {
      id = R.id.ivWheel;
      ImageView ivWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivWheel == null) {
        break missingId;
      }

      id = R.id.tvHead;
      AppCompatTextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.viewTop;
      RelativeLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; a tree with matching ids but a different
      // root type would throw ClassCastException here.
      return new TutorialfragmentthreeBinding((RelativeLayout) rootView, ivWheel, tvHead, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
