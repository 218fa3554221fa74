/*
 * Binds the activity_welcomescreen layout to typed fields for its eight named views under a
 * RelativeLayout root. The inflate overloads create the tree and hand its root to bind. bind looks
 * up each view by id in a fixed order, stops at the first one absent, and otherwise builds the
 * instance through the private constructor. Every field is final and non-null once construction
 * succeeds.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class ActivityWelcomescreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView dailyTarotVideoThumbnail;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final Button signupBtn;

  @NonNull
  public final RelativeLayout viewVideo;

  @NonNull
  public final TextView welcometxt;

  private ActivityWelcomescreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnPlay, @NonNull ImageView dailyTarotVideoThumbnail,
      @NonNull ImageView ivBanner, @NonNull Button loginBtn, @NonNull RelativeLayout mainView,
      @NonNull Button signupBtn, @NonNull RelativeLayout viewVideo, @NonNull TextView welcometxt) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.dailyTarotVideoThumbnail = dailyTarotVideoThumbnail;
    this.ivBanner = ivBanner;
    this.loginBtn = loginBtn;
    this.mainView = mainView;
    this.signupBtn = signupBtn;
    this.viewVideo = viewVideo;
    this.welcometxt = welcometxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomescreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are ignored and the caller is responsible for
    // placing the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomescreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout root itself, which bind expects,
    // instead of the parent. A true attachToParent requires a non-null parent for the addView
    // call.
    View root = inflater.inflate(R.layout.activity_welcomescreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomescreenBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on a break it holds the id of the first view that
    // was not found; views later in the order are never searched.
    missingId: {
      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.daily_tarot_video_thumbnail;
      ImageView dailyTarotVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (dailyTarotVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.main_view;
      // mainView and viewVideo are found among the root's descendants, so they are separate views
      // beneath the root, not the root itself.
      RelativeLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.signup_btn;
      Button signupBtn = ViewBindings.findChildViewById(rootView, id);
      if (signupBtn == null) {
        break missingId;
      }

      id = R.id.view_video;
      RelativeLayout viewVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewVideo == null) {
        break missingId;
      }

      id = R.id.welcometxt;
      TextView welcometxt = ViewBindings.findChildViewById(rootView, id);
      if (welcometxt == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new ActivityWelcomescreenBinding((RelativeLayout) rootView, btnPlay,
          dailyTarotVideoThumbnail, ivBanner, loginBtn, mainView, signupBtn, viewVideo, welcometxt);
    }
    // Builds the exception message from the resource name of the id that failed, for example a
    // missing login button yields its full package:id/login_btn name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
