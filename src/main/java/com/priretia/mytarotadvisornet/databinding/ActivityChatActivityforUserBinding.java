/*
 * Holds typed references to the views of the user chat screen so callers can use them without
 * repeated lookups by id. An instance is built only through bind, either directly on an already
 * inflated root or by way of inflate, which inflates the layout and then passes its root to bind.
 * bind resolves every required child by id, wraps the nested credits view in its own binding, and
 * hands everything to the private constructor. All fields are final, so each instance stays tied
 * to the single view tree it was built from, and that tree's root must be a RelativeLayout because
 * bind casts it.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chibde.visualizer.BarVisualizer;
import com.priretia.mytarotadvisornet.R;

/**
 * Implements ViewBinding so the root can be passed to any code written against that interface,
 * while the public fields give direct typed access to each child.
 */
public final class ActivityChatActivityforUserBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, unlike the child fields, which are public.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout advisorReadingView;

  @NonNull
  public final ImageView btnOrdereading;

  @NonNull
  public final LinearLayout disabledview;

  @NonNull
  public final RelativeLayout form;

  @NonNull
  public final RelativeLayout hideView;

  @NonNull
  public final ImageView imageViewBar;

  @NonNull
  public final ImageView imageviewDeletepreview;

  @NonNull
  public final ImageView imageviewPlaypreview;

  @NonNull
  public final ImageView imageviewSendpreview;

  @NonNull
  public final RelativeLayout layoutSlideCancel;

  /**
   * Note the types: listView is a RelativeLayout, while the actual ListView is msgListView.
   */
  @NonNull
  public final RelativeLayout listView;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final ImageView mic;

  @NonNull
  public final ListView msgListView;

  @NonNull
  public final TextView noVoice;

  @NonNull
  public final RelativeLayout recordicon;

  @NonNull
  public final RelativeLayout recordingView;

  @NonNull
  public final ImageView sendMessageButton;

  @NonNull
  public final ImageView stopVoice;

  @NonNull
  public final TextView textviewOrdereading;

  @NonNull
  public final TextView textviewUnavailable;

  @NonNull
  public final TextView timerRecording;

  @NonNull
  public final Button txtReadingBtn;

  @NonNull
  public final TextView txtviewCancel;

  @NonNull
  public final TextView txtviewPreviewTimer;

  @NonNull
  public final TextView txtviewVoicequestion;

  @NonNull
  public final ImageView videoCaptureAdvisor;

  @NonNull
  public final ImageView viewBackground;

  /**
   * Holds a nested binding rather than a raw view, so the credits children are reached through
   * this object's own fields.
   */
  @NonNull
  public final LayoutCreditsviewBinding viewCredits;

  @NonNull
  public final RelativeLayout viewOrdervideoreading;

  @NonNull
  public final RelativeLayout viewPreview;

  /**
   * Typed as a plain View, so any view class with this id satisfies bind, but callers need a cast
   * to use anything beyond View methods.
   */
  @NonNull
  public final View viewSection;

  @NonNull
  public final BarVisualizer visualizer;

  @NonNull
  public final RelativeLayout voiceBtnsView;

  @NonNull
  public final Button voiceReadingBtn;

  /**
   * Private, so bind is the only way in. The constructor performs no checks of its own and relies
   * on bind having already proven every argument non-null.
   */
  private ActivityChatActivityforUserBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout advisorReadingView, @NonNull ImageView btnOrdereading,
      @NonNull LinearLayout disabledview, @NonNull RelativeLayout form,
      @NonNull RelativeLayout hideView, @NonNull ImageView imageViewBar,
      @NonNull ImageView imageviewDeletepreview, @NonNull ImageView imageviewPlaypreview,
      @NonNull ImageView imageviewSendpreview, @NonNull RelativeLayout layoutSlideCancel,
      @NonNull RelativeLayout listView, @NonNull EditText messageEditText, @NonNull ImageView mic,
      @NonNull ListView msgListView, @NonNull TextView noVoice, @NonNull RelativeLayout recordicon,
      @NonNull RelativeLayout recordingView, @NonNull ImageView sendMessageButton,
      @NonNull ImageView stopVoice, @NonNull TextView textviewOrdereading,
      @NonNull TextView textviewUnavailable, @NonNull TextView timerRecording,
      @NonNull Button txtReadingBtn, @NonNull TextView txtviewCancel,
      @NonNull TextView txtviewPreviewTimer, @NonNull TextView txtviewVoicequestion,
      @NonNull ImageView videoCaptureAdvisor, @NonNull ImageView viewBackground,
      @NonNull LayoutCreditsviewBinding viewCredits,
      @NonNull RelativeLayout viewOrdervideoreading, @NonNull RelativeLayout viewPreview,
      @NonNull View viewSection, @NonNull BarVisualizer visualizer,
      @NonNull RelativeLayout voiceBtnsView, @NonNull Button voiceReadingBtn) {
    this.rootView = rootView;
    this.advisorReadingView = advisorReadingView;
    this.btnOrdereading = btnOrdereading;
    this.disabledview = disabledview;
    this.form = form;
    this.hideView = hideView;
    this.imageViewBar = imageViewBar;
    this.imageviewDeletepreview = imageviewDeletepreview;
    this.imageviewPlaypreview = imageviewPlaypreview;
    this.imageviewSendpreview = imageviewSendpreview;
    this.layoutSlideCancel = layoutSlideCancel;
    this.listView = listView;
    this.messageEditText = messageEditText;
    this.mic = mic;
    this.msgListView = msgListView;
    this.noVoice = noVoice;
    this.recordicon = recordicon;
    this.recordingView = recordingView;
    this.sendMessageButton = sendMessageButton;
    this.stopVoice = stopVoice;
    this.textviewOrdereading = textviewOrdereading;
    this.textviewUnavailable = textviewUnavailable;
    this.timerRecording = timerRecording;
    this.txtReadingBtn = txtReadingBtn;
    this.txtviewCancel = txtviewCancel;
    this.txtviewPreviewTimer = txtviewPreviewTimer;
    this.txtviewVoicequestion = txtviewVoicequestion;
    this.videoCaptureAdvisor = videoCaptureAdvisor;
    this.viewBackground = viewBackground;
    this.viewCredits = viewCredits;
    this.viewOrdervideoreading = viewOrdervideoreading;
    this.viewPreview = viewPreview;
    this.viewSection = viewSection;
    this.visualizer = visualizer;
    this.voiceBtnsView = voiceBtnsView;
    this.voiceReadingBtn = voiceReadingBtn;
  }

  /**
   * Returns the same root instance on every call, namely the view that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatActivityforUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no layout parameters from a parent
    // and stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatActivityforUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; the parent is
    // still passed so that the root's layout attributes are turned into matching layout
    // parameters. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_chat_activityfor_user, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, because addView is
      // called on it directly.
      parent.addView(root);
    }
    // bind runs after the root has been added, so if a required child is missing, the exception is
    // thrown while the root is already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityChatActivityforUserBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Labeled block: each break jumps to the code after the block, where id still holds the last
    // id that was tried. Reaching the return inside the block means every lookup succeeded.
    missingId: {
      // Assigning id before each lookup is what makes the error message accurate. For example, if
      // advisor_reading_view is found but btn_ordereading is not, the break happens while id
      // equals R.id.btn_ordereading, so the message names that resource.
      id = R.id.advisor_reading_view;
      // The lookup searches the children of rootView rather than rootView itself, and the result
      // is assigned to the declared type without an explicit cast.
      RelativeLayout advisorReadingView = ViewBindings.findChildViewById(rootView, id);
      if (advisorReadingView == null) {
        break missingId;
      }

      id = R.id.btn_ordereading;
      ImageView btnOrdereading = ViewBindings.findChildViewById(rootView, id);
      if (btnOrdereading == null) {
        break missingId;
      }

      id = R.id.disabledview;
      LinearLayout disabledview = ViewBindings.findChildViewById(rootView, id);
      if (disabledview == null) {
        break missingId;
      }

      id = R.id.form;
      RelativeLayout form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = R.id.hideView;
      RelativeLayout hideView = ViewBindings.findChildViewById(rootView, id);
      if (hideView == null) {
        break missingId;
      }

      id = R.id.imageView_bar;
      ImageView imageViewBar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBar == null) {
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

      id = R.id.messageEditText;
      EditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.mic;
      ImageView mic = ViewBindings.findChildViewById(rootView, id);
      if (mic == null) {
        break missingId;
      }

      id = R.id.msgListView;
      // Unlike list_view above, this id must resolve to a ListView, which is the view that
      // displays the chat messages.
      ListView msgListView = ViewBindings.findChildViewById(rootView, id);
      if (msgListView == null) {
        break missingId;
      }

      id = R.id.no_voice;
      TextView noVoice = ViewBindings.findChildViewById(rootView, id);
      if (noVoice == null) {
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

      id = R.id.sendMessageButton;
      ImageView sendMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageButton == null) {
        break missingId;
      }

      id = R.id.stop_voice;
      ImageView stopVoice = ViewBindings.findChildViewById(rootView, id);
      if (stopVoice == null) {
        break missingId;
      }

      id = R.id.textview_ordereading;
      TextView textviewOrdereading = ViewBindings.findChildViewById(rootView, id);
      if (textviewOrdereading == null) {
        break missingId;
      }

      id = R.id.textview_unavailable;
      TextView textviewUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (textviewUnavailable == null) {
        break missingId;
      }

      id = R.id.timer_recording;
      TextView timerRecording = ViewBindings.findChildViewById(rootView, id);
      if (timerRecording == null) {
        break missingId;
      }

      id = R.id.txt_reading_btn;
      Button txtReadingBtn = ViewBindings.findChildViewById(rootView, id);
      if (txtReadingBtn == null) {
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

      id = R.id.txtview_voicequestion;
      TextView txtviewVoicequestion = ViewBindings.findChildViewById(rootView, id);
      if (txtviewVoicequestion == null) {
        break missingId;
      }

      id = R.id.video_capture_advisor;
      ImageView videoCaptureAdvisor = ViewBindings.findChildViewById(rootView, id);
      if (videoCaptureAdvisor == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      ImageView viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.view_credits;
      // Fetched as a plain View because it is bound again below with its own binding class.
      View viewCredits = ViewBindings.findChildViewById(rootView, id);
      if (viewCredits == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups finish, so if a later view is
      // missing it is simply discarded along with everything else.
      LayoutCreditsviewBinding binding_viewCredits = LayoutCreditsviewBinding.bind(viewCredits);

      id = R.id.view_ordervideoreading;
      RelativeLayout viewOrdervideoreading = ViewBindings.findChildViewById(rootView, id);
      if (viewOrdervideoreading == null) {
        break missingId;
      }

      id = R.id.view_preview;
      RelativeLayout viewPreview = ViewBindings.findChildViewById(rootView, id);
      if (viewPreview == null) {
        break missingId;
      }

      id = R.id.viewSection;
      // Accepts a view of any class, since the declared type is View.
      View viewSection = ViewBindings.findChildViewById(rootView, id);
      if (viewSection == null) {
        break missingId;
      }

      id = R.id.visualizer;
      // The type comes from the com.chibde visualizer library, so this id must map to that widget
      // class.
      BarVisualizer visualizer = ViewBindings.findChildViewById(rootView, id);
      if (visualizer == null) {
        break missingId;
      }

      id = R.id.voice_btns_view;
      RelativeLayout voiceBtnsView = ViewBindings.findChildViewById(rootView, id);
      if (voiceBtnsView == null) {
        break missingId;
      }

      id = R.id.voice_reading_btn;
      Button voiceReadingBtn = ViewBindings.findChildViewById(rootView, id);
      if (voiceReadingBtn == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every lookup has succeeded, so a root of
      // another type fails with ClassCastException instead of the missing-view error.
      return new ActivityChatActivityforUserBinding((RelativeLayout) rootView, advisorReadingView,
          btnOrdereading, disabledview, form, hideView, imageViewBar, imageviewDeletepreview,
          imageviewPlaypreview, imageviewSendpreview, layoutSlideCancel, listView, messageEditText,
          mic, msgListView, noVoice, recordicon, recordingView, sendMessageButton, stopVoice,
          textviewOrdereading, textviewUnavailable, timerRecording, txtReadingBtn, txtviewCancel,
          txtviewPreviewTimer, txtviewVoicequestion, videoCaptureAdvisor, viewBackground,
          binding_viewCredits, viewOrdervideoreading, viewPreview, viewSection, visualizer,
          voiceBtnsView, voiceReadingBtn);
    }
    // Converts the numeric id left over from the failed lookup into its full resource name, in
    // package:type/entry form, so the message is readable. This runs only when a break has
    // occurred.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of bind and inflate are not forced
    // to catch anything.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
