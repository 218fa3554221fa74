/*
 * Binds the toolbar_livechat layout, whose RelativeLayout root holds an AppCompatButton, a back
 * ImageView and two AppCompatTextView children for the timer and title. Callers either inflate the
 * layout here or pass an existing root to bind. Both paths check the four children in order and
 * fail with a NullPointerException naming the first absent one.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class ToolbarLivechatBinding implements ViewBinding {
  /**
   * This is the same object as toolBarLivechat.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btEndchat;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final AppCompatTextView chatTimer;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final RelativeLayout toolBarLivechat;

  private ToolbarLivechatBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btEndchat, @NonNull ImageView btnBack,
      @NonNull AppCompatTextView chatTimer, @NonNull AppCompatTextView titleText,
      @NonNull RelativeLayout toolBarLivechat) {
    this.rootView = rootView;
    this.btEndchat = btEndchat;
    this.btnBack = btnBack;
    this.chatTimer = chatTimer;
    this.titleText = titleText;
    this.toolBarLivechat = toolBarLivechat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLivechatBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLivechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the result is the layout root itself. The parent, if one is given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.toolbar_livechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLivechatBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    // A break from this block means a lookup returned null. The return inside is reached only when
    // all four children were found.
    missingId: {
      id = R.id.bt_endchat;
      AppCompatButton btEndchat = ViewBindings.findChildViewById(rootView, id);
      if (btEndchat == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.chat_timer;
      AppCompatTextView chatTimer = ViewBindings.findChildViewById(rootView, id);
      if (chatTimer == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is reused as toolBarLivechat, so this cast and the one in the constructor call
      // must both succeed.
      RelativeLayout toolBarLivechat = (RelativeLayout) rootView;

      return new ToolbarLivechatBinding((RelativeLayout) rootView, btEndchat, btnBack, chatTimer,
          titleText, toolBarLivechat);
    }
    // id is set before each lookup, so it names exactly the child that failed. For example, the
    // message names chat_timer when only the timer is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
