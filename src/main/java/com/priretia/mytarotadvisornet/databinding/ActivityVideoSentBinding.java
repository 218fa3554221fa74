/*
 * Holds typed, final references to the views of the activity_video_sent layout, so callers skip
 * repeated id lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * can also wrap a tree inflated elsewhere: it resolves each child by id, then calls the private
 * constructor once. getRoot returns the RelativeLayout at the top of the tree.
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

public final class ActivityVideoSentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView textviewStatus;

  @NonNull
  public final TextView textviewText;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final Button videoOrderConfirmayionScreenHomeButton;

  /**
   * This is the same object as the root view, because bind passes the cast root both here and as
   * rootView.
   */
  @NonNull
  public final RelativeLayout videosentactivityBg;

  private ActivityVideoSentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView logo,
      @NonNull TextView textviewStatus, @NonNull TextView textviewText,
      @NonNull ImageView userImage, @NonNull Button videoOrderConfirmayionScreenHomeButton,
      @NonNull RelativeLayout videosentactivityBg) {
    this.rootView = rootView;
    this.logo = logo;
    this.textviewStatus = textviewStatus;
    this.textviewText = textviewText;
    this.userImage = userImage;
    this.videoOrderConfirmayionScreenHomeButton = videoOrderConfirmayionScreenHomeButton;
    this.videosentactivityBg = videosentactivityBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoSentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_* attributes are not resolved against any
    // container, and the caller must attach the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the layout root rather than the parent, which
    // is the view bind needs; parent still supplies layout params. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_video_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoSentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out of this block leaves id naming
    // the first missing view in this fixed order.
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.textview_status;
      TextView textviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textviewStatus == null) {
        break missingId;
      }

      id = R.id.textview_text;
      TextView textviewText = ViewBindings.findChildViewById(rootView, id);
      if (textviewText == null) {
        break missingId;
      }

      id = R.id.user_image;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.video_order_confirmayion_screen_home_button;
      Button videoOrderConfirmayionScreenHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (videoOrderConfirmayionScreenHomeButton == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a RelativeLayout throws
      // ClassCastException only after every child lookup has passed.
      RelativeLayout videosentactivityBg = (RelativeLayout) rootView;

      return new ActivityVideoSentBinding((RelativeLayout) rootView, logo, textviewStatus,
          textviewText, userImage, videoOrderConfirmayionScreenHomeButton, videosentactivityBg);
    }
    // Converts the numeric id into its full resource name, in the form package:type/entry, so the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
