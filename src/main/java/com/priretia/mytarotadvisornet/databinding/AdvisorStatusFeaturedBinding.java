/*
 * Binds the advisor_status_featured layout, a RelativeLayout root holding three AppCompatImageView
 * children, to typed final fields. Both inflate overloads build the view tree and pass it to bind,
 * which looks up each child by id and only then calls the private constructor. bind can also be
 * called on a view inflated elsewhere, as long as it has this layout's structure.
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

public final class AdvisorStatusFeaturedBinding implements ViewBinding {
  /**
   * Same object as advisorchatstatus, kept private and exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout advisorchatstatus;

  @NonNull
  public final AppCompatImageView ivLivechatFeat;

  @NonNull
  public final AppCompatImageView ivRushFeat;

  @NonNull
  public final AppCompatImageView ivTextchatFeat;

  private AdvisorStatusFeaturedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout advisorchatstatus, @NonNull AppCompatImageView ivLivechatFeat,
      @NonNull AppCompatImageView ivRushFeat, @NonNull AppCompatImageView ivTextchatFeat) {
    this.rootView = rootView;
    this.advisorchatstatus = advisorchatstatus;
    this.ivLivechatFeat = ivLivechatFeat;
    this.ivRushFeat = ivRushFeat;
    this.ivTextchatFeat = ivTextchatFeat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvisorStatusFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvisorStatusFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root, which bind
    // needs. parent only supplies layout parameters, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.advisor_status_featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvisorStatusFeaturedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is itself the advisorchatstatus view, and findChildViewById searches only below
      // the root, so the root is cast instead of looked up. A root that is not a RelativeLayout
      // throws ClassCastException.
      RelativeLayout advisorchatstatus = (RelativeLayout) rootView;

      id = R.id.iv_livechat_feat;
      AppCompatImageView ivLivechatFeat = ViewBindings.findChildViewById(rootView, id);
      if (ivLivechatFeat == null) {
        break missingId;
      }

      id = R.id.ivRushFeat;
      AppCompatImageView ivRushFeat = ViewBindings.findChildViewById(rootView, id);
      if (ivRushFeat == null) {
        break missingId;
      }

      id = R.id.iv_textchat_feat;
      AppCompatImageView ivTextchatFeat = ViewBindings.findChildViewById(rootView, id);
      if (ivTextchatFeat == null) {
        break missingId;
      }

      return new AdvisorStatusFeaturedBinding((RelativeLayout) rootView, advisorchatstatus,
          ivLivechatFeat, ivRushFeat, ivTextchatFeat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
