/*
 * Wraps the advisor_status layout, whose RelativeLayout root holds three AppCompatImageViews.
 * inflate creates the tree and passes its root to bind. bind casts the root first, then resolves
 * the three images by id, throwing on the first one absent. The root is exposed through both
 * getRoot and the public advisorstatus field.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class AdvisorStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout advisorstatus;

  @NonNull
  public final AppCompatImageView ivLivechat;

  @NonNull
  public final AppCompatImageView ivRush;

  @NonNull
  public final AppCompatImageView ivTextchat;

  /**
   * rootView and advisorstatus receive the same object when built through bind.
   */
  private AdvisorStatusBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout advisorstatus,
      @NonNull AppCompatImageView ivLivechat, @NonNull AppCompatImageView ivRush,
      @NonNull AppCompatImageView ivTextchat) {
    this.rootView = rootView;
    this.advisorstatus = advisorstatus;
    this.ivLivechat = ivLivechat;
    this.ivRush = ivRush;
    this.ivTextchat = ivTextchat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvisorStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvisorStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root, not parent. parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.advisor_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any lookup, so a root that is not a RelativeLayout throws
   * ClassCastException before any missing-view check.
   */
  @NonNull
  public static AdvisorStatusBinding bind(@NonNull View rootView) {
    // The root view itself is the advisorstatus layout.
    RelativeLayout advisorstatus = (RelativeLayout) rootView;

    // id is updated before each lookup, so a break leaves it holding the first missing image's id,
    // in the order live chat, rush, text chat.
    int id;
    missingId: {
      id = R.id.iv_livechat;
      AppCompatImageView ivLivechat = ViewBindings.findChildViewById(rootView, id);
      if (ivLivechat == null) {
        break missingId;
      }

      id = R.id.ivRush;
      AppCompatImageView ivRush = ViewBindings.findChildViewById(rootView, id);
      if (ivRush == null) {
        break missingId;
      }

      id = R.id.iv_textchat;
      AppCompatImageView ivTextchat = ViewBindings.findChildViewById(rootView, id);
      if (ivTextchat == null) {
        break missingId;
      }

      // advisorstatus is passed twice, filling both rootView and the public field, so getRoot()
      // and advisorstatus always return one object.
      return new AdvisorStatusBinding(advisorstatus, advisorstatus, ivLivechat, ivRush,
          ivTextchat);
    }
    // Turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
