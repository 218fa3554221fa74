/*
 * Gives typed access to the live_chat layout. Its RelativeLayout root holds a message list, an
 * edit field, send and video controls, several TextViews and a toolbar bound through
 * ToolbarLivechatBinding. inflate builds the tree and hands the root to bind. bind looks up each
 * child in order and throws a NullPointerException naming the first missing one; otherwise it
 * fills the private constructor. hideLivechat is not searched for: it is the root itself.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class LiveChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout chatLayout;

  @NonNull
  public final RelativeLayout chatview;

  @NonNull
  public final TextView crDes;

  @NonNull
  public final TextView description;

  /**
   * This is the same object as rootView, so changing it, for example its visibility, affects the
   * whole layout.
   */
  @NonNull
  public final RelativeLayout hideLivechat;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final ListView msgListView;

  /**
   * Typed as ImageView here, while LiveChatAdvisorBinding binds the same R.id.sendMessageButton as
   * an ImageButton. Code shared by both screens can treat it only as an ImageView.
   */
  @NonNull
  public final ImageView sendMessageButton;

  @NonNull
  public final TextView timeDes;

  @NonNull
  public final ToolbarLivechatBinding toolBarLivechat;

  @NonNull
  public final TextView typingIndicator;

  @NonNull
  public final ImageButton videoCaptureAdvisor;

  private LiveChatBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout chatLayout,
      @NonNull RelativeLayout chatview, @NonNull TextView crDes, @NonNull TextView description,
      @NonNull RelativeLayout hideLivechat, @NonNull EditText messageEditText,
      @NonNull ListView msgListView, @NonNull ImageView sendMessageButton,
      @NonNull TextView timeDes, @NonNull ToolbarLivechatBinding toolBarLivechat,
      @NonNull TextView typingIndicator, @NonNull ImageButton videoCaptureAdvisor) {
    this.rootView = rootView;
    this.chatLayout = chatLayout;
    this.chatview = chatview;
    this.crDes = crDes;
    this.description = description;
    this.hideLivechat = hideLivechat;
    this.messageEditText = messageEditText;
    this.msgListView = msgListView;
    this.sendMessageButton = sendMessageButton;
    this.timeDes = timeDes;
    this.toolBarLivechat = toolBarLivechat;
    this.typingIndicator = typingIndicator;
    this.videoCaptureAdvisor = videoCaptureAdvisor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value the layout root. attachToParent true then adds the
    // root to parent, which must be non-null.
    View root = inflater.inflate(R.layout.live_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveChatBinding bind(@NonNull View rootView) {
    // id records the lookup in progress, so the code after the labeled block can name the missing
    // view.
    int id;
    missingId: {
      id = R.id.chat_layout;
      RelativeLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.chatview;
      RelativeLayout chatview = ViewBindings.findChildViewById(rootView, id);
      if (chatview == null) {
        break missingId;
      }

      id = R.id.cr_des;
      TextView crDes = ViewBindings.findChildViewById(rootView, id);
      if (crDes == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root is reused directly instead of being looked up, so it can never trigger the
      // missing-view exception. It is cast before the later checks, so a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout hideLivechat = (RelativeLayout) rootView;

      id = R.id.messageEditText;
      EditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.msgListView;
      ListView msgListView = ViewBindings.findChildViewById(rootView, id);
      if (msgListView == null) {
        break missingId;
      }

      id = R.id.sendMessageButton;
      ImageView sendMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageButton == null) {
        break missingId;
      }

      id = R.id.time_des;
      TextView timeDes = ViewBindings.findChildViewById(rootView, id);
      if (timeDes == null) {
        break missingId;
      }

      id = R.id.tool_bar_livechat;
      // Wrapped in ToolbarLivechatBinding as soon as it is found, before typing_indicator and
      // video_capture_advisor are checked.
      View toolBarLivechat = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLivechat == null) {
        break missingId;
      }
      ToolbarLivechatBinding binding_toolBarLivechat = ToolbarLivechatBinding.bind(toolBarLivechat);

      id = R.id.typing_indicator;
      TextView typingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (typingIndicator == null) {
        break missingId;
      }

      id = R.id.video_capture_advisor;
      ImageButton videoCaptureAdvisor = ViewBindings.findChildViewById(rootView, id);
      if (videoCaptureAdvisor == null) {
        break missingId;
      }

      return new LiveChatBinding((RelativeLayout) rootView, chatLayout, chatview, crDes, description,
          hideLivechat, messageEditText, msgListView, sendMessageButton, timeDes,
          binding_toolBarLivechat, typingIndicator, videoCaptureAdvisor);
    }
    // Example: with video_capture_advisor absent, id is R.id.video_capture_advisor and its
    // package:id/video_capture_advisor name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
