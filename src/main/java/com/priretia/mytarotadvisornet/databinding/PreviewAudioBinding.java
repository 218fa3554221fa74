/*
 * Wraps the preview_audio layout so callers reach its views through typed final fields instead of
 * repeated ID lookups. Callers either inflate the layout through one of the two inflate methods or
 * hand an existing tree to bind, and both inflate paths end in bind. bind resolves every required
 * child by ID and fails fast with the name of the first one it cannot find. After construction the
 * fields never change, so one instance stays tied to one view tree.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

/**
 * A view binding class for the layout file preview_audio.xml.
 * This class provides convenient access to the views in the layout file.
 */
public final class PreviewAudioBinding implements ViewBinding {
  /**
   * Outermost view of the tree. bind also stores this same object in videosentactivityBg, so the
   * two fields always refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final ImageView play;

  @NonNull
  public final TextView preview;

  @NonNull
  public final SeekBar seek;

  @NonNull
  public final ImageView sendBtn;

  @NonNull
  public final TextView timer;

  /**
   * Not looked up by ID: it is the root cast to RelativeLayout, so it holds the same reference as
   * rootView.
   */
  @NonNull
  public final RelativeLayout videosentactivityBg;

  @NonNull
  public final RelativeLayout voiceview;

  private PreviewAudioBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonCancel,
      @NonNull ImageView play, @NonNull TextView preview, @NonNull SeekBar seek,
      @NonNull ImageView sendBtn, @NonNull TextView timer,
      @NonNull RelativeLayout videosentactivityBg, @NonNull RelativeLayout voiceview) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.play = play;
    this.preview = preview;
    this.seek = seek;
    this.sendBtn = sendBtn;
    this.timer = timer;
    this.videosentactivityBg = videosentactivityBg;
    this.voiceview = voiceview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from it
    // without adding the view. The add happens below only on request. With attachToParent true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.preview_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewAudioBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so that its ID can be reported.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming exactly the
    // view that failed. For example, if button_cancel is found but play is not, id holds R.id.play
    // at the break and the exception names play.
    missingId: {
      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.preview;
      TextView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.seek;
      SeekBar seek = ViewBindings.findChildViewById(rootView, id);
      if (seek == null) {
        break missingId;
      }

      id = R.id.send_btn;
      ImageView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // No lookup happens here. A root that is not a RelativeLayout raises ClassCastException
      // rather than the missing-view error.
      RelativeLayout videosentactivityBg = (RelativeLayout) rootView;

      id = R.id.voiceview;
      RelativeLayout voiceview = ViewBindings.findChildViewById(rootView, id);
      if (voiceview == null) {
        break missingId;
      }

      return new PreviewAudioBinding((RelativeLayout) rootView, buttonCancel, play, preview, seek,
          sendBtn, timer, videosentactivityBg, voiceview);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message.
    // Execution reaches here only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
