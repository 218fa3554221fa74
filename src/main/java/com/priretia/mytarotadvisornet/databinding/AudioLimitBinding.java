/*
 * Binds the audio_limit layout: a button, a text view and an image view looked up by id, plus the
 * root RelativeLayout. The root is exposed twice, as rootView and as videosentactivityBg. Both
 * inflate overloads create the tree and then call bind. bind resolves the children in field order
 * and throws on the first one that is absent.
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

public final class AudioLimitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final TextView recordTxt;

  @NonNull
  public final ImageView sendBtn;

  /**
   * This is the same object as rootView. bind takes it from the root cast rather than from an id
   * lookup, so it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout videosentactivityBg;

  private AudioLimitBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonCancel,
      @NonNull TextView recordTxt, @NonNull ImageView sendBtn,
      @NonNull RelativeLayout videosentactivityBg) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.recordTxt = recordTxt;
    this.sendBtn = sendBtn;
    this.videosentactivityBg = videosentactivityBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params are not built against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the root to it happens below, and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.audio_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioLimitBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.record_txt;
      TextView recordTxt = ViewBindings.findChildViewById(rootView, id);
      if (recordTxt == null) {
        break missingId;
      }

      id = R.id.send_btn;
      ImageView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      // findChildViewById searches below rootView and skips rootView itself, so the root's own id
      // could not be found that way. The cast reuses the root instead and throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout videosentactivityBg = (RelativeLayout) rootView;

      return new AudioLimitBinding((RelativeLayout) rootView, buttonCancel, recordTxt, sendBtn,
          videosentactivityBg);
    }
    // For example, if record_txt is absent, button_cancel has already been found, send_btn is
    // never looked up, and the message ends in ":id/record_txt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
