/*
 * Wraps the preview_video_ask layout: a play button, message field, send button, cancel text,
 * video view and an inner RelativeLayout under a RelativeLayout root. Both inflate methods end in
 * bind, which resolves all six children by ID in declaration order. bind stops at the first absent
 * child and throws with that child's resource name. Unlike several sibling bindings, every field
 * except rootView comes from an ID search, so none of them aliases the root.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

/**
 * A view binding class for the layout file preview_video_ask.xml.
 * This class provides convenient access to the views in the layout file.
 */
public final class PreviewVideoAskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final Button sendMessageButton;

  @NonNull
  public final TextView textviewCancel;

  @NonNull
  public final VideoView videoPrevieww;

  /**
   * Found by ID as a descendant, so it is a different object from rootView even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout videoview;

  private PreviewVideoAskBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnPlay,
      @NonNull EditText messageEditText, @NonNull Button sendMessageButton,
      @NonNull TextView textviewCancel, @NonNull VideoView videoPrevieww,
      @NonNull RelativeLayout videoview) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.messageEditText = messageEditText;
    this.sendMessageButton = sendMessageButton;
    this.textviewCancel = textviewCancel;
    this.videoPrevieww = videoPrevieww;
    this.videoview = videoview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewVideoAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewVideoAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below, and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.preview_video_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewVideoAskBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so that its ID can be reported.
    int id;
    // Assigning id before each search means a break leaves it pointing at the missing view. For
    // example, a layout lacking textview_cancel gets past btn_play, messageEditText and the send
    // button, then throws naming textview_cancel.
    missingId: {
      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.messageEditText;
      EditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      // The layout ID ends in an underscore while the field drops it. Renaming the ID in the
      // layout means changing this line, not the field.
      id = R.id.sendMessageButton_;
      Button sendMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageButton == null) {
        break missingId;
      }

      id = R.id.textview_cancel;
      TextView textviewCancel = ViewBindings.findChildViewById(rootView, id);
      if (textviewCancel == null) {
        break missingId;
      }

      id = R.id.video_previeww;
      VideoView videoPrevieww = ViewBindings.findChildViewById(rootView, id);
      if (videoPrevieww == null) {
        break missingId;
      }

      id = R.id.videoview;
      RelativeLayout videoview = ViewBindings.findChildViewById(rootView, id);
      if (videoview == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The root cast throws ClassCastException
      // if the layout's root is not a RelativeLayout.
      return new PreviewVideoAskBinding((RelativeLayout) rootView, btnPlay, messageEditText,
          sendMessageButton, textviewCancel, videoPrevieww, videoview);
    }
    // Converts the stored numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
