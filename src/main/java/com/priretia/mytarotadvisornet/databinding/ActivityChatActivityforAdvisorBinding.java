/*
 * Binds the advisor chat screen layout to typed fields: a text entry and send image, the message
 * list, voice recording controls with a timer, cancel text and a bar visualizer, a preview area
 * with play, send and delete images, and a video capture image. inflate builds the view tree and
 * passes its root to bind. bind looks up each child by id in a fixed order and builds the binding
 * only when all are found. Otherwise it throws a NullPointerException naming the first absent id.
 * Callers then reach the views through the public final fields.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chibde.visualizer.BarVisualizer;
import com.priretia.mytarotadvisornet.R;

public final class ActivityChatActivityforAdvisorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edittextFromAdvisor;

  @NonNull
  public final RelativeLayout form;

  /**
   * hide refers to the same object as rootView; it is not looked up as a separate child.
   */
  @NonNull
  public final RelativeLayout hide;

  @NonNull
  public final ImageView imageViewBar;

  @NonNull
  public final ImageView imagebutoonSend;

  @NonNull
  public final ImageView imageviewDeletepreview;

  @NonNull
  public final ImageView imageviewPlaypreview;

  @NonNull
  public final ImageView imageviewSendpreview;

  /**
   * ivSpacer is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View ivSpacer;

  @NonNull
  public final ImageView ivTemplate;

  @NonNull
  public final RelativeLayout layoutSlideCancel;

  /**
   * listView is a RelativeLayout container; the scrolling message list is msgListViewAdvisor.
   */
  @NonNull
  public final RelativeLayout listView;

  @NonNull
  public final ListView msgListViewAdvisor;

  @NonNull
  public final RelativeLayout recordicon;

  @NonNull
  public final RelativeLayout recordingView;

  @NonNull
  public final ImageView stopVoice;

  @NonNull
  public final TextView timerRecording;

  @NonNull
  public final TextView txtviewCancel;

  @NonNull
  public final TextView txtviewPreviewTimer;

  /**
   * vc is held as a plain View, like ivSpacer, so its concrete type is not assumed.
   */
  @NonNull
  public final View vc;

  @NonNull
  public final ImageView videoCaptureAdvisor;

  @NonNull
  public final RelativeLayout viewPreview;

  /**
   * The BarVisualizer comes from the com.chibde.visualizer library and is bound like any other
   * child view.
   */
  @NonNull
  public final BarVisualizer visualizer;

  /**
   * The constructor is private, so instances only come from bind, which passes a non-null value
   * for every field.
   */
  private ActivityChatActivityforAdvisorBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edittextFromAdvisor, @NonNull RelativeLayout form,
      @NonNull RelativeLayout hide, @NonNull ImageView imageViewBar,
      @NonNull ImageView imagebutoonSend, @NonNull ImageView imageviewDeletepreview,
      @NonNull ImageView imageviewPlaypreview, @NonNull ImageView imageviewSendpreview,
      @NonNull View ivSpacer, @NonNull ImageView ivTemplate,
      @NonNull RelativeLayout layoutSlideCancel, @NonNull RelativeLayout listView,
      @NonNull ListView msgListViewAdvisor, @NonNull RelativeLayout recordicon,
      @NonNull RelativeLayout recordingView, @NonNull ImageView stopVoice,
      @NonNull TextView timerRecording, @NonNull TextView txtviewCancel,
      @NonNull TextView txtviewPreviewTimer, @NonNull View vc,
      @NonNull ImageView videoCaptureAdvisor, @NonNull RelativeLayout viewPreview,
      @NonNull BarVisualizer visualizer) {
    this.rootView = rootView;
    this.edittextFromAdvisor = edittextFromAdvisor;
    this.form = form;
    this.hide = hide;
    this.imageViewBar = imageViewBar;
    this.imagebutoonSend = imagebutoonSend;
    this.imageviewDeletepreview = imageviewDeletepreview;
    this.imageviewPlaypreview = imageviewPlaypreview;
    this.imageviewSendpreview = imageviewSendpreview;
    this.ivSpacer = ivSpacer;
    this.ivTemplate = ivTemplate;
    this.layoutSlideCancel = layoutSlideCancel;
    this.listView = listView;
    this.msgListViewAdvisor = msgListViewAdvisor;
    this.recordicon = recordicon;
    this.recordingView = recordingView;
    this.stopVoice = stopVoice;
    this.timerRecording = timerRecording;
    this.txtviewCancel = txtviewCancel;
    this.txtviewPreviewTimer = txtviewPreviewTimer;
    this.vc = vc;
    this.videoCaptureAdvisor = videoCaptureAdvisor;
    this.viewPreview = viewPreview;
    this.visualizer = visualizer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatActivityforAdvisorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatActivityforAdvisorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach off so the root gets layout params from parent; attaching
    // happens by hand. When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_chat_activityfor_advisor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatActivityforAdvisorBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // The order of checks decides which id the error reports: if both form and visualizer were
    // missing, form is checked first, so the message names form.
    missingId: {
      id = R.id.edittext_from_advisor;
      // findChildViewById searches the descendants of rootView; a view found with the wrong type
      // fails on assignment with ClassCastException rather than the missing-view error.
      EditText edittextFromAdvisor = ViewBindings.findChildViewById(rootView, id);
      if (edittextFromAdvisor == null) {
        break missingId;
      }

      id = R.id.form;
      RelativeLayout form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      // hide is taken from the root without an id check; a root that is not a RelativeLayout
      // throws ClassCastException here, before the remaining lookups run.
      RelativeLayout hide = (RelativeLayout) rootView;

      id = R.id.imageView_bar;
      ImageView imageViewBar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBar == null) {
        break missingId;
      }

      id = R.id.imagebutoon_send;
      ImageView imagebutoonSend = ViewBindings.findChildViewById(rootView, id);
      if (imagebutoonSend == null) {
        break missingId;
      }

      id = R.id.imageview_deletepreview;
      ImageView imageviewDeletepreview = ViewBindings.findChildViewById(rootView, id);
      if (imageviewDeletepreview == null) {
        break missingId;
      }

      id = R.id.imageview_playpreview;
      ImageView imageviewPlaypreview = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPlaypreview == null) {
        break missingId;
      }

      id = R.id.imageview_sendpreview;
      ImageView imageviewSendpreview = ViewBindings.findChildViewById(rootView, id);
      if (imageviewSendpreview == null) {
        break missingId;
      }

      // ivSpacer is stored as a plain View, so any view type with this id is accepted.
      id = R.id.ivSpacer;
      View ivSpacer = ViewBindings.findChildViewById(rootView, id);
      if (ivSpacer == null) {
        break missingId;
      }

      id = R.id.iv_template;
      ImageView ivTemplate = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplate == null) {
        break missingId;
      }

      id = R.id.layoutSlideCancel;
      RelativeLayout layoutSlideCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutSlideCancel == null) {
        break missingId;
      }

      id = R.id.list_view;
      RelativeLayout listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The message list is a ListView, separate from the RelativeLayout bound as listView above.
      id = R.id.msgListView_advisor;
      ListView msgListViewAdvisor = ViewBindings.findChildViewById(rootView, id);
      if (msgListViewAdvisor == null) {
        break missingId;
      }

      id = R.id.recordicon;
      RelativeLayout recordicon = ViewBindings.findChildViewById(rootView, id);
      if (recordicon == null) {
        break missingId;
      }

      id = R.id.recording_view;
      RelativeLayout recordingView = ViewBindings.findChildViewById(rootView, id);
      if (recordingView == null) {
        break missingId;
      }

      id = R.id.stop_voice;
      ImageView stopVoice = ViewBindings.findChildViewById(rootView, id);
      if (stopVoice == null) {
        break missingId;
      }

      id = R.id.timer_recording;
      TextView timerRecording = ViewBindings.findChildViewById(rootView, id);
      if (timerRecording == null) {
        break missingId;
      }

      id = R.id.txtview_cancel;
      TextView txtviewCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtviewCancel == null) {
        break missingId;
      }

      id = R.id.txtview_preview_timer;
      TextView txtviewPreviewTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtviewPreviewTimer == null) {
        break missingId;
      }

      // vc is looked up as a plain View, so no specific type is needed for it to bind.
      id = R.id.vc;
      View vc = ViewBindings.findChildViewById(rootView, id);
      if (vc == null) {
        break missingId;
      }

      id = R.id.video_capture_advisor;
      ImageView videoCaptureAdvisor = ViewBindings.findChildViewById(rootView, id);
      if (videoCaptureAdvisor == null) {
        break missingId;
      }

      id = R.id.view_preview;
      RelativeLayout viewPreview = ViewBindings.findChildViewById(rootView, id);
      if (viewPreview == null) {
        break missingId;
      }

      // visualizer is the last lookup; if it fails, id still holds its id for the message.
      id = R.id.visualizer;
      BarVisualizer visualizer = ViewBindings.findChildViewById(rootView, id);
      if (visualizer == null) {
        break missingId;
      }

      // This return is reached only after every lookup above found its view, so no field is ever
      // null.
      return new ActivityChatActivityforAdvisorBinding((RelativeLayout) rootView,
          edittextFromAdvisor, form, hide, imageViewBar, imagebutoonSend, imageviewDeletepreview,
          imageviewPlaypreview, imageviewSendpreview, ivSpacer, ivTemplate, layoutSlideCancel,
          listView, msgListViewAdvisor, recordicon, recordingView, stopVoice, timerRecording,
          txtviewCancel, txtviewPreviewTimer, vc, videoCaptureAdvisor, viewPreview, visualizer);
    }
    // Each step sets id before its lookup, so id still names the view that broke out, and
    // getResourceName turns it into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
