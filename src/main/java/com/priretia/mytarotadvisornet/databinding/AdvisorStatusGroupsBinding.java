/*
 * Binds the advisor_status_groups layout, whose root is a LinearLayout, to its three
 * AppCompatImageView children through typed final fields. inflate creates the view tree and hands
 * it to bind, the single place that resolves children and calls the private constructor.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class AdvisorStatusGroupsBinding implements ViewBinding {
  /**
   * Holds the same LinearLayout as advisorstatus.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout advisorstatus;

  @NonNull
  public final AppCompatImageView ivLivechat;

  @NonNull
  public final AppCompatImageView ivRush;

  @NonNull
  public final AppCompatImageView ivTextchat;

  private AdvisorStatusGroupsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout advisorstatus, @NonNull AppCompatImageView ivLivechat,
      @NonNull AppCompatImageView ivRush, @NonNull AppCompatImageView ivTextchat) {
    this.rootView = rootView;
    this.advisorstatus = advisorstatus;
    this.ivLivechat = ivLivechat;
    this.ivRush = ivRush;
    this.ivTextchat = ivTextchat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvisorStatusGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: nothing is attached, and the root is inflated without a parent's
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvisorStatusGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.advisor_status_groups, parent, false);
    // Inflating with attachToRoot false and attaching here keeps root pointing at the layout's own
    // top view instead of the parent, which bind requires.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvisorStatusGroupsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Taken by casting, because the lookups below search only the root's descendants.
      LinearLayout advisorstatus = (LinearLayout) rootView;

      id = R.id.iv_livechat;
      AppCompatImageView ivLivechat = ViewBindings.findChildViewById(rootView, id);
      if (ivLivechat == null) {
        break missingId;
      }

      id = R.id.iv_rush;
      AppCompatImageView ivRush = ViewBindings.findChildViewById(rootView, id);
      if (ivRush == null) {
        break missingId;
      }

      id = R.id.iv_textchat;
      AppCompatImageView ivTextchat = ViewBindings.findChildViewById(rootView, id);
      if (ivTextchat == null) {
        break missingId;
      }

      return new AdvisorStatusGroupsBinding((LinearLayout) rootView, advisorstatus, ivLivechat,
          ivRush, ivTextchat);
    }
    // id still holds the last id assigned before the break. If iv_rush is absent, the message
    // names iv_rush and iv_textchat is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
