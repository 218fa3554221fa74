/*
 * Binds the views of the activity_live_room_constraint layout to typed final fields, so callers
 * reach each widget without repeated lookups. A caller either inflates the layout through one of
 * the two inflate methods, both of which end in bind, or passes an already inflated root straight
 * to bind. bind looks up the required ids in a fixed order and stops at the first one it cannot
 * find. It then turns that id into its resource name and throws a NullPointerException. Only when
 * every lookup succeeds does it call the private constructor. The root view is stored twice, as
 * rootView and as activityVideoChatView, and it must be a RelativeLayout.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.views.DarioInlineImageTextView;

/**
 * Instances hold references only and keep no other state; once built, the fields never change
 * because every one is final.
 */
public final class ActivityLiveRoomConstraintBinding implements ViewBinding {
  /**
   * Backs getRoot; it is the same object as activityVideoChatView, because bind passes the cast
   * root for both parameters.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind casts the root view itself to RelativeLayout, so this field and
   * getRoot return one instance.
   */
  @NonNull
  public final RelativeLayout activityVideoChatView;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final Chronometer chronometerCall;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeableImageView ivCloseCall;

  @NonNull
  public final ImageView ivClosePause;

  @NonNull
  public final ShapeableImageView ivGift;

  @NonNull
  public final ImageView ivGiftPreview;

  @NonNull
  public final ShapeableImageView ivLike;

  @NonNull
  public final ImageView ivOngoingCall;

  @NonNull
  public final ShapeableImageView ivSend;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LottieAnimationView lotMultiLikes;

  @NonNull
  public final ProgressBar pbFollow;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAdvisorName;

  @NonNull
  public final TextView tvConsult;

  @NonNull
  public final TextView tvEndCall;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final TextView tvLeave;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvOnGoingCallTitle;

  @NonNull
  public final TextView tvPauseMsg;

  @NonNull
  public final TextView tvQuestionCount;

  /**
   * Declared with the app's own view type rather than TextView, so bind's lookup must return that
   * exact class or the assignment fails with a ClassCastException.
   */
  @NonNull
  public final DarioInlineImageTextView tvQuestionInfo;

  @NonNull
  public final TextView tvQuestionReceived;

  @NonNull
  public final TextView tvViews;

  @NonNull
  public final FrameLayout videoContain2;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final RelativeLayout viewEndCall;

  @NonNull
  public final LinearLayout viewLikeCount;

  @NonNull
  public final RelativeLayout viewLogin;

  /**
   * The only field typed as ConstraintLayout; in bind, a view with this id of any other layout
   * class makes the assignment throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout viewMain;

  @NonNull
  public final RelativeLayout viewMessaging;

  @NonNull
  public final RelativeLayout viewOnGoingCall;

  @NonNull
  public final RelativeLayout viewPause;

  @NonNull
  public final RelativeLayout viewPersonalQuestion;

  @NonNull
  public final FrameLayout viewQuestionButton;

  @NonNull
  public final LinearLayout viewQueue;

  @NonNull
  public final RelativeLayout viewStream;

  private ActivityLiveRoomConstraintBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityVideoChatView, @NonNull Chronometer chronometer,
      @NonNull Chronometer chronometerCall, @NonNull EditText etMessage,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivClose,
      @NonNull ShapeableImageView ivCloseCall, @NonNull ImageView ivClosePause,
      @NonNull ShapeableImageView ivGift, @NonNull ImageView ivGiftPreview,
      @NonNull ShapeableImageView ivLike, @NonNull ImageView ivOngoingCall,
      @NonNull ShapeableImageView ivSend, @NonNull LinearLayout linearLayout,
      @NonNull LottieAnimationView lotMultiLikes, @NonNull ProgressBar pbFollow,
      @NonNull RelativeLayout relativeLayout, @NonNull RecyclerView rv,
      @NonNull TextView tvAdvisorName, @NonNull TextView tvConsult, @NonNull TextView tvEndCall,
      @NonNull TextView tvFollow, @NonNull TextView tvGiftCount, @NonNull TextView tvLeave,
      @NonNull TextView tvLikes, @NonNull TextView tvOnGoingCallTitle,
      @NonNull TextView tvPauseMsg, @NonNull TextView tvQuestionCount,
      @NonNull DarioInlineImageTextView tvQuestionInfo, @NonNull TextView tvQuestionReceived,
      @NonNull TextView tvViews, @NonNull FrameLayout videoContain2,
      @NonNull FrameLayout videoContainer, @NonNull RelativeLayout viewEndCall,
      @NonNull LinearLayout viewLikeCount, @NonNull RelativeLayout viewLogin,
      @NonNull ConstraintLayout viewMain, @NonNull RelativeLayout viewMessaging,
      @NonNull RelativeLayout viewOnGoingCall, @NonNull RelativeLayout viewPause,
      @NonNull RelativeLayout viewPersonalQuestion, @NonNull FrameLayout viewQuestionButton,
      @NonNull LinearLayout viewQueue, @NonNull RelativeLayout viewStream) {
    this.rootView = rootView;
    this.activityVideoChatView = activityVideoChatView;
    this.chronometer = chronometer;
    this.chronometerCall = chronometerCall;
    this.etMessage = etMessage;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivCloseCall = ivCloseCall;
    this.ivClosePause = ivClosePause;
    this.ivGift = ivGift;
    this.ivGiftPreview = ivGiftPreview;
    this.ivLike = ivLike;
    this.ivOngoingCall = ivOngoingCall;
    this.ivSend = ivSend;
    this.linearLayout = linearLayout;
    this.lotMultiLikes = lotMultiLikes;
    this.pbFollow = pbFollow;
    this.relativeLayout = relativeLayout;
    this.rv = rv;
    this.tvAdvisorName = tvAdvisorName;
    this.tvConsult = tvConsult;
    this.tvEndCall = tvEndCall;
    this.tvFollow = tvFollow;
    this.tvGiftCount = tvGiftCount;
    this.tvLeave = tvLeave;
    this.tvLikes = tvLikes;
    this.tvOnGoingCallTitle = tvOnGoingCallTitle;
    this.tvPauseMsg = tvPauseMsg;
    this.tvQuestionCount = tvQuestionCount;
    this.tvQuestionInfo = tvQuestionInfo;
    this.tvQuestionReceived = tvQuestionReceived;
    this.tvViews = tvViews;
    this.videoContain2 = videoContain2;
    this.videoContainer = videoContainer;
    this.viewEndCall = viewEndCall;
    this.viewLikeCount = viewLikeCount;
    this.viewLogin = viewLogin;
    this.viewMain = viewMain;
    this.viewMessaging = viewMessaging;
    this.viewOnGoingCall = viewOnGoingCall;
    this.viewPause = viewPause;
    this.viewPersonalQuestion = viewPersonalQuestion;
    this.viewQuestionButton = viewQuestionButton;
    this.viewQueue = viewQueue;
    this.viewStream = viewStream;
  }

  /**
   * Returns the root cast in bind, typed as RelativeLayout, so callers such as setContentView get
   * the whole inflated tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout root's own layout_ attributes have no parent to
   * resolve against; the caller must add the returned root somewhere, for example through getRoot.
   */
  @NonNull
  public static ActivityLiveRoomConstraintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true, parent.addView is called on
   * it, and a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivityLiveRoomConstraintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, which bind
    // needs; parent is still passed so layout params are generated for it.
    View root = inflater.inflate(R.layout.activity_live_room_constraint, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflating gives the same end result as attachToRoot true, but
      // still lets bind receive the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a view tree that was inflated elsewhere, but throws ClassCastException if
   * rootView is not a RelativeLayout and NullPointerException if any required id is absent.
   */
  @NonNull
  public static ActivityLiveRoomConstraintBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first required view that was not found.
    int id;
    // Every lookup that fails leaves through break, with id still holding the failed id; the code
    // after the block runs only on that path, because success returns from inside it.
    missingId: {
      // The cast happens before any lookup, so a wrong root type is reported before any missing
      // id.
      RelativeLayout activityVideoChatView = (RelativeLayout) rootView;

      id = R.id.chronometer;
      // findChildViewById searches beneath the root's children, never the root itself. If two
      // children carry the same id, the one in the first child subtree wins. The generic return is
      // cast to the declared type here.
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      // The order of these checks fixes which id is reported: if both chronometer and viewStream
      // are absent, the message names chronometer, since it is checked first.
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.chronometerCall;
      Chronometer chronometerCall = ViewBindings.findChildViewById(rootView, id);
      if (chronometerCall == null) {
        break missingId;
      }

      // The resource id is et_message while the field is etMessage; a failure reports the resource
      // name, so search the layout for et_message, not the field name.
      id = R.id.et_message;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCloseCall;
      ShapeableImageView ivCloseCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseCall == null) {
        break missingId;
      }

      id = R.id.ivClosePause;
      ImageView ivClosePause = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePause == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ShapeableImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivGiftPreview;
      ImageView ivGiftPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftPreview == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ShapeableImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      // Same mapping as above: the layout id iv_ongoing_call backs the ivOngoingCall field, and an
      // error names iv_ongoing_call.
      id = R.id.iv_ongoing_call;
      ImageView ivOngoingCall = ViewBindings.findChildViewById(rootView, id);
      if (ivOngoingCall == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ShapeableImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.lotMultiLikes;
      LottieAnimationView lotMultiLikes = ViewBindings.findChildViewById(rootView, id);
      if (lotMultiLikes == null) {
        break missingId;
      }

      id = R.id.pbFollow;
      ProgressBar pbFollow = ViewBindings.findChildViewById(rootView, id);
      if (pbFollow == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvAdvisorName;
      TextView tvAdvisorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvisorName == null) {
        break missingId;
      }

      id = R.id.tvConsult;
      TextView tvConsult = ViewBindings.findChildViewById(rootView, id);
      if (tvConsult == null) {
        break missingId;
      }

      // tv_end_call in the layout backs tvEndCall; the two names differ only by case and
      // underscores.
      id = R.id.tv_end_call;
      TextView tvEndCall = ViewBindings.findChildViewById(rootView, id);
      if (tvEndCall == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvGiftCount;
      TextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tvLeave;
      TextView tvLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvLeave == null) {
        break missingId;
      }

      id = R.id.tvLikes;
      TextView tvLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvLikes == null) {
        break missingId;
      }

      id = R.id.tvOnGoingCallTitle;
      TextView tvOnGoingCallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOnGoingCallTitle == null) {
        break missingId;
      }

      id = R.id.tvPauseMsg;
      TextView tvPauseMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvPauseMsg == null) {
        break missingId;
      }

      id = R.id.tvQuestionCount;
      TextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      id = R.id.tvQuestionInfo;
      DarioInlineImageTextView tvQuestionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionInfo == null) {
        break missingId;
      }

      id = R.id.tvQuestionReceived;
      TextView tvQuestionReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionReceived == null) {
        break missingId;
      }

      id = R.id.tvViews;
      TextView tvViews = ViewBindings.findChildViewById(rootView, id);
      if (tvViews == null) {
        break missingId;
      }

      // videoContain2 and videoContainer are separate required ids of the same FrameLayout type,
      // so swapping them in the layout would still bind without error.
      id = R.id.videoContain2;
      FrameLayout videoContain2 = ViewBindings.findChildViewById(rootView, id);
      if (videoContain2 == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.viewEndCall;
      RelativeLayout viewEndCall = ViewBindings.findChildViewById(rootView, id);
      if (viewEndCall == null) {
        break missingId;
      }

      id = R.id.viewLikeCount;
      LinearLayout viewLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (viewLikeCount == null) {
        break missingId;
      }

      id = R.id.viewLogin;
      RelativeLayout viewLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewLogin == null) {
        break missingId;
      }

      id = R.id.viewMain;
      ConstraintLayout viewMain = ViewBindings.findChildViewById(rootView, id);
      if (viewMain == null) {
        break missingId;
      }

      id = R.id.viewMessaging;
      RelativeLayout viewMessaging = ViewBindings.findChildViewById(rootView, id);
      if (viewMessaging == null) {
        break missingId;
      }

      id = R.id.viewOnGoingCall;
      RelativeLayout viewOnGoingCall = ViewBindings.findChildViewById(rootView, id);
      if (viewOnGoingCall == null) {
        break missingId;
      }

      id = R.id.viewPause;
      RelativeLayout viewPause = ViewBindings.findChildViewById(rootView, id);
      if (viewPause == null) {
        break missingId;
      }

      id = R.id.viewPersonalQuestion;
      RelativeLayout viewPersonalQuestion = ViewBindings.findChildViewById(rootView, id);
      if (viewPersonalQuestion == null) {
        break missingId;
      }

      id = R.id.viewQuestionButton;
      FrameLayout viewQuestionButton = ViewBindings.findChildViewById(rootView, id);
      if (viewQuestionButton == null) {
        break missingId;
      }

      id = R.id.viewQueue;
      LinearLayout viewQueue = ViewBindings.findChildViewById(rootView, id);
      if (viewQueue == null) {
        break missingId;
      }

      // This is the last check; reaching the return below means all of the child views were found
      // and typed.
      id = R.id.viewStream;
      RelativeLayout viewStream = ViewBindings.findChildViewById(rootView, id);
      if (viewStream == null) {
        break missingId;
      }

      // rootView appears twice on purpose: once as the binding's root and once, through
      // activityVideoChatView, as a named field.
      return new ActivityLiveRoomConstraintBinding((RelativeLayout) rootView,
          activityVideoChatView, chronometer, chronometerCall, etMessage, ivAvatar, ivClose,
          ivCloseCall, ivClosePause, ivGift, ivGiftPreview, ivLike, ivOngoingCall, ivSend,
          linearLayout, lotMultiLikes, pbFollow, relativeLayout, rv, tvAdvisorName, tvConsult,
          tvEndCall, tvFollow, tvGiftCount, tvLeave, tvLikes, tvOnGoingCallTitle, tvPauseMsg,
          tvQuestionCount, tvQuestionInfo, tvQuestionReceived, tvViews, videoContain2,
          videoContainer, viewEndCall, viewLikeCount, viewLogin, viewMain, viewMessaging,
          viewOnGoingCall, viewPause, viewPersonalQuestion, viewQuestionButton, viewQueue,
          viewStream);
    }
    // getResourceName yields the full "package:id/entry" form. With chronometer missing, the
    // message ends in ":id/chronometer", which points at the layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reaches callers of inflate and bind alike; neither catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
