/*
 * Gives typed access to the views of the activity_live_room layout, whose root is a
 * CoordinatorLayout. Both inflate overloads build the tree and pass its root to bind. bind fills
 * activityVideoChatView by casting the root, then resolves thirty required children by id in a
 * fixed order before calling the private constructor. The first lookup that returns null aborts
 * with a NullPointerException naming that id, so the binding exists only when the layout has every
 * view. Fields are final and set only in the constructor, so a binding always points at one view
 * tree.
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
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.priretia.mytarotadvisornet.R;

public final class ActivityLiveRoomBinding implements ViewBinding {
  /**
   * Returned by getRoot; activityVideoChatView refers to the same CoordinatorLayout, filled by a
   * cast in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout activityVideoChatView;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ShapeableImageView fabQuestions;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivClosePause;

  @NonNull
  public final ShapeableImageView ivGift;

  @NonNull
  public final ImageView ivGiftPreview;

  @NonNull
  public final ShapeableImageView ivLike;

  @NonNull
  public final ShapeableImageView ivSend;

  @NonNull
  public final LottieAnimationView lotMultiLikes;

  @NonNull
  public final ProgressBar pbFollow;

  /**
   * The binding only holds this RecyclerView; it draws no items until it has an adapter and a
   * layout manager.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAdvisorName;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final TextView tvLeave;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvPauseMsg;

  @NonNull
  public final TextView tvQuestionCount;

  @NonNull
  public final TextView tvQuestionInfo;

  @NonNull
  public final TextView tvQuestionPrice;

  @NonNull
  public final TextView tvViews;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final LinearLayout viewLikeCount;

  @NonNull
  public final RelativeLayout viewMain;

  @NonNull
  public final RelativeLayout viewPause;

  @NonNull
  public final CardView viewPersonalQuestion;

  @NonNull
  public final RelativeLayout viewQuestionAdvisor;

  @NonNull
  public final RelativeLayout viewStream;

  /**
   * Private, with one parameter per field in declaration order. bind is the only caller, so its
   * argument order must be kept in step when fields change.
   */
  private ActivityLiveRoomBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout activityVideoChatView, @NonNull Chronometer chronometer,
      @NonNull EditText etMessage, @NonNull ShapeableImageView fabQuestions,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivClose,
      @NonNull ImageView ivClosePause, @NonNull ShapeableImageView ivGift,
      @NonNull ImageView ivGiftPreview, @NonNull ShapeableImageView ivLike,
      @NonNull ShapeableImageView ivSend, @NonNull LottieAnimationView lotMultiLikes,
      @NonNull ProgressBar pbFollow, @NonNull RecyclerView rv, @NonNull TextView tvAdvisorName,
      @NonNull TextView tvFollow, @NonNull TextView tvGiftCount, @NonNull TextView tvLeave,
      @NonNull TextView tvLikes, @NonNull TextView tvPauseMsg, @NonNull TextView tvQuestionCount,
      @NonNull TextView tvQuestionInfo, @NonNull TextView tvQuestionPrice, @NonNull TextView tvViews,
      @NonNull FrameLayout videoContainer, @NonNull LinearLayout viewLikeCount,
      @NonNull RelativeLayout viewMain, @NonNull RelativeLayout viewPause,
      @NonNull CardView viewPersonalQuestion, @NonNull RelativeLayout viewQuestionAdvisor,
      @NonNull RelativeLayout viewStream) {
    this.rootView = rootView;
    this.activityVideoChatView = activityVideoChatView;
    this.chronometer = chronometer;
    this.etMessage = etMessage;
    this.fabQuestions = fabQuestions;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivClosePause = ivClosePause;
    this.ivGift = ivGift;
    this.ivGiftPreview = ivGiftPreview;
    this.ivLike = ivLike;
    this.ivSend = ivSend;
    this.lotMultiLikes = lotMultiLikes;
    this.pbFollow = pbFollow;
    this.rv = rv;
    this.tvAdvisorName = tvAdvisorName;
    this.tvFollow = tvFollow;
    this.tvGiftCount = tvGiftCount;
    this.tvLeave = tvLeave;
    this.tvLikes = tvLikes;
    this.tvPauseMsg = tvPauseMsg;
    this.tvQuestionCount = tvQuestionCount;
    this.tvQuestionInfo = tvQuestionInfo;
    this.tvQuestionPrice = tvQuestionPrice;
    this.tvViews = tvViews;
    this.videoContainer = videoContainer;
    this.viewLikeCount = viewLikeCount;
    this.viewMain = viewMain;
    this.viewPause = viewPause;
    this.viewPersonalQuestion = viewPersonalQuestion;
    this.viewQuestionAdvisor = viewQuestionAdvisor;
    this.viewStream = viewStream;
  }

  /**
   * Returns the root typed as CoordinatorLayout, so callers need no cast to use it as one.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, leaving the caller to place getRoot() on screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies LayoutParams for the root. Attach is false here so the
    // call returns the root itself, which bind needs, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_live_room, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception leaves the inflated root
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLiveRoomBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Done before any lookup because findChildViewById never matches the root. If the root is
      // not a CoordinatorLayout, this cast throws ClassCastException before id is ever assigned,
      // and no NullPointerException message is built.
      CoordinatorLayout activityVideoChatView = (CoordinatorLayout) rootView;

      // Lookups follow field-name order, so when several views are absent the first in that order
      // is reported: with tvLikes and et_message both missing, the message names et_message.
      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.et_message;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.fabQuestions;
      // findChildViewById returns its generic type, so if the view with this id is another class,
      // the assignment throws ClassCastException instead of reaching the missing-id path. The same
      // holds for every typed lookup here.
      ShapeableImageView fabQuestions = ViewBindings.findChildViewById(rootView, id);
      if (fabQuestions == null) {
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

      // Ids mix forms such as iv_send and ivLike, but every field uses camel case, so iv_send is
      // held as ivSend.
      id = R.id.iv_send;
      ShapeableImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      // Typed as a LottieAnimationView, so the Lottie library must be present for this binding to
      // load.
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
      TextView tvQuestionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionInfo == null) {
        break missingId;
      }

      id = R.id.tvQuestionPrice;
      TextView tvQuestionPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionPrice == null) {
        break missingId;
      }

      id = R.id.tvViews;
      TextView tvViews = ViewBindings.findChildViewById(rootView, id);
      if (tvViews == null) {
        break missingId;
      }

      // If an id repeats, the first match found while walking the root's children in order is
      // bound, so ids must be unique for these fields to hold the intended views.
      id = R.id.videoContainer;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.viewLikeCount;
      LinearLayout viewLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (viewLikeCount == null) {
        break missingId;
      }

      id = R.id.viewMain;
      RelativeLayout viewMain = ViewBindings.findChildViewById(rootView, id);
      if (viewMain == null) {
        break missingId;
      }

      // Views nested inside containers such as viewMain are still found from the root, because
      // findChildViewById looks through each child's whole subtree.
      id = R.id.viewPause;
      RelativeLayout viewPause = ViewBindings.findChildViewById(rootView, id);
      if (viewPause == null) {
        break missingId;
      }

      id = R.id.viewPersonalQuestion;
      CardView viewPersonalQuestion = ViewBindings.findChildViewById(rootView, id);
      if (viewPersonalQuestion == null) {
        break missingId;
      }

      // view_question_advisor likewise becomes the field viewQuestionAdvisor.
      id = R.id.view_question_advisor;
      RelativeLayout viewQuestionAdvisor = ViewBindings.findChildViewById(rootView, id);
      if (viewQuestionAdvisor == null) {
        break missingId;
      }

      id = R.id.viewStream;
      RelativeLayout viewStream = ViewBindings.findChildViewById(rootView, id);
      if (viewStream == null) {
        break missingId;
      }

      // Reached only after all thirty lookups found views; the root is passed twice, as rootView
      // and as activityVideoChatView.
      return new ActivityLiveRoomBinding((CoordinatorLayout) rootView, activityVideoChatView,
          chronometer, etMessage, fabQuestions, ivAvatar, ivClose, ivClosePause, ivGift,
          ivGiftPreview, ivLike, ivSend, lotMultiLikes, pbFollow, rv, tvAdvisorName, tvFollow,
          tvGiftCount, tvLeave, tvLikes, tvPauseMsg, tvQuestionCount, tvQuestionInfo,
          tvQuestionPrice, tvViews, videoContainer, viewLikeCount, viewMain, viewPause,
          viewPersonalQuestion, viewQuestionAdvisor, viewStream);
    }
    // id still holds the resource id of the failed lookup. getResourceName turns it into
    // package:type/name text for the message, and the exception leaves bind with no binding
    // created.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
