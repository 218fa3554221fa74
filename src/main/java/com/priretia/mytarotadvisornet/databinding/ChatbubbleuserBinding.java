/*
 * Wraps one inflated chatbubbleuser layout and keeps typed references to its root and to each
 * child view it needs, so callers never repeat id lookups. Both inflate methods end in bind, and
 * callers that already hold an inflated view can call bind directly. bind resolves the children by
 * id in a fixed sequence and builds the object with a single constructor call. If any child is
 * absent, no binding is returned and a NullPointerException naming that id is thrown instead. All
 * fields are final, so after construction a binding keeps pointing at the same views.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.MlRoundedImageView;

public final class ChatbubbleuserBinding implements ViewBinding {
  /**
   * The layout's top view exactly as passed to bind. It is private and reached only through
   * getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of looking up a child, so a change
   * made through either field affects one view.
   */
  @NonNull
  public final LinearLayout bubbleLayoutParent;

  @NonNull
  public final SimpleRatingBar chatReviewRating;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView messageTextTime;

  @NonNull
  public final TextView messageTextTimeAudio;

  @NonNull
  public final LinearLayout msgtextView;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView photoTextTime;

  @NonNull
  public final ImageView play;

  @NonNull
  public final TextView reply;

  @NonNull
  public final SeekBar seek;

  @NonNull
  public final AppCompatTextView timeChatpayloads;

  @NonNull
  public final TextView timer;

  @NonNull
  public final RelativeTimeTextView tvChatTime;

  @NonNull
  public final AppCompatTextView tvRateDes;

  @NonNull
  public final AppCompatTextView tvVideoText;

  @NonNull
  public final AppCompatTextView tvpayloadTxt;

  @NonNull
  public final MlRoundedImageView userImageLeft;

  @NonNull
  public final MlRoundedImageView userImageRight;

  @NonNull
  public final ImageView videoThumbnail;

  @NonNull
  public final LinearLayout videoThumbnailFramlayout;

  @NonNull
  public final ImageButton videoThumbnailPlayButton;

  @NonNull
  public final TextView videoThumbnailRateNow;

  @NonNull
  public final ImageView videoview;

  @NonNull
  public final LinearLayout viewChatTime;

  @NonNull
  public final LinearLayout viewPayload;

  @NonNull
  public final RelativeLayout voiceview;

  /**
   * Private, so instances come only from bind in this class. It stores each argument as given with
   * no checks and relies on bind having already rejected every null lookup.
   */
  private ChatbubbleuserBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bubbleLayoutParent, @NonNull SimpleRatingBar chatReviewRating,
      @NonNull TextView messageText, @NonNull TextView messageTextTime,
      @NonNull TextView messageTextTimeAudio, @NonNull LinearLayout msgtextView,
      @NonNull TextView orderStatus, @NonNull TextView photoTextTime, @NonNull ImageView play,
      @NonNull TextView reply, @NonNull SeekBar seek, @NonNull AppCompatTextView timeChatpayloads,
      @NonNull TextView timer, @NonNull RelativeTimeTextView tvChatTime,
      @NonNull AppCompatTextView tvRateDes, @NonNull AppCompatTextView tvVideoText,
      @NonNull AppCompatTextView tvpayloadTxt, @NonNull MlRoundedImageView userImageLeft,
      @NonNull MlRoundedImageView userImageRight, @NonNull ImageView videoThumbnail,
      @NonNull LinearLayout videoThumbnailFramlayout,
      @NonNull ImageButton videoThumbnailPlayButton, @NonNull TextView videoThumbnailRateNow,
      @NonNull ImageView videoview, @NonNull LinearLayout viewChatTime,
      @NonNull LinearLayout viewPayload, @NonNull RelativeLayout voiceview) {
    this.rootView = rootView;
    this.bubbleLayoutParent = bubbleLayoutParent;
    this.chatReviewRating = chatReviewRating;
    this.messageText = messageText;
    this.messageTextTime = messageTextTime;
    this.messageTextTimeAudio = messageTextTimeAudio;
    this.msgtextView = msgtextView;
    this.orderStatus = orderStatus;
    this.photoTextTime = photoTextTime;
    this.play = play;
    this.reply = reply;
    this.seek = seek;
    this.timeChatpayloads = timeChatpayloads;
    this.timer = timer;
    this.tvChatTime = tvChatTime;
    this.tvRateDes = tvRateDes;
    this.tvVideoText = tvVideoText;
    this.tvpayloadTxt = tvpayloadTxt;
    this.userImageLeft = userImageLeft;
    this.userImageRight = userImageRight;
    this.videoThumbnail = videoThumbnail;
    this.videoThumbnailFramlayout = videoThumbnailFramlayout;
    this.videoThumbnailPlayButton = videoThumbnailPlayButton;
    this.videoThumbnailRateNow = videoThumbnailRateNow;
    this.videoview = videoview;
    this.viewChatTime = viewChatTime;
    this.viewPayload = viewPayload;
    this.voiceview = voiceview;
  }

  /**
   * Returns the root the binding was built from, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater drops the layout parameters declared on the root element,
   * and the caller must attach the returned root itself.
   */
  @NonNull
  public static ChatbubbleuserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it.
   */
  @NonNull
  public static ChatbubbleuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout parameters from it, but
    // attaching stays false here. If it were true, inflate would return the parent rather than the
    // layout's own top view, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.chatbubbleuser, parent, false);
    if (attachToParent) {
      // Adds the root in a separate step, using the layout parameters generated during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout. The fields hold the same view objects that
   * sit in that hierarchy, not copies.
   */
  @NonNull
  public static ChatbubbleuserBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view error.
      LinearLayout bubbleLayoutParent = (LinearLayout) rootView;

      id = R.id.chat_review_rating;
      // findChildViewById returns null when no view with this id exists under rootView. Its
      // generic result takes the variable's declared type, so a view of another class would throw
      // ClassCastException at this assignment.
      SimpleRatingBar chatReviewRating = ViewBindings.findChildViewById(rootView, id);
      if (chatReviewRating == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.message_text_time;
      TextView messageTextTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTextTime == null) {
        break missingId;
      }

      id = R.id.message_text_time_audio;
      TextView messageTextTimeAudio = ViewBindings.findChildViewById(rootView, id);
      if (messageTextTimeAudio == null) {
        break missingId;
      }

      id = R.id.msgtext_view;
      LinearLayout msgtextView = ViewBindings.findChildViewById(rootView, id);
      if (msgtextView == null) {
        break missingId;
      }

      id = R.id.order_status;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.photo_text_time;
      TextView photoTextTime = ViewBindings.findChildViewById(rootView, id);
      if (photoTextTime == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.reply;
      TextView reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.seek;
      SeekBar seek = ViewBindings.findChildViewById(rootView, id);
      if (seek == null) {
        break missingId;
      }

      id = R.id.time_chatpayloads;
      AppCompatTextView timeChatpayloads = ViewBindings.findChildViewById(rootView, id);
      if (timeChatpayloads == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.tvChatTime;
      RelativeTimeTextView tvChatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTime == null) {
        break missingId;
      }

      id = R.id.tvRateDes;
      AppCompatTextView tvRateDes = ViewBindings.findChildViewById(rootView, id);
      if (tvRateDes == null) {
        break missingId;
      }

      id = R.id.tvVideoText;
      AppCompatTextView tvVideoText = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoText == null) {
        break missingId;
      }

      id = R.id.tvpayloadTxt;
      AppCompatTextView tvpayloadTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvpayloadTxt == null) {
        break missingId;
      }

      id = R.id.user_image_left;
      MlRoundedImageView userImageLeft = ViewBindings.findChildViewById(rootView, id);
      if (userImageLeft == null) {
        break missingId;
      }

      id = R.id.user_image_right;
      MlRoundedImageView userImageRight = ViewBindings.findChildViewById(rootView, id);
      if (userImageRight == null) {
        break missingId;
      }

      id = R.id.video_thumbnail;
      ImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }

      id = R.id.video_thumbnail_framlayout;
      LinearLayout videoThumbnailFramlayout = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnailFramlayout == null) {
        break missingId;
      }

      id = R.id.video_thumbnail_play_button;
      ImageButton videoThumbnailPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnailPlayButton == null) {
        break missingId;
      }

      id = R.id.video_thumbnail_rate_now;
      TextView videoThumbnailRateNow = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnailRateNow == null) {
        break missingId;
      }

      id = R.id.videoview;
      ImageView videoview = ViewBindings.findChildViewById(rootView, id);
      if (videoview == null) {
        break missingId;
      }

      id = R.id.viewChatTime;
      LinearLayout viewChatTime = ViewBindings.findChildViewById(rootView, id);
      if (viewChatTime == null) {
        break missingId;
      }

      id = R.id.viewPayload;
      LinearLayout viewPayload = ViewBindings.findChildViewById(rootView, id);
      if (viewPayload == null) {
        break missingId;
      }

      id = R.id.voiceview;
      RelativeLayout voiceview = ViewBindings.findChildViewById(rootView, id);
      if (voiceview == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view, so each argument meets the
      // constructor's non-null annotations.
      return new ChatbubbleuserBinding((LinearLayout) rootView, bubbleLayoutParent,
          chatReviewRating, messageText, messageTextTime, messageTextTimeAudio, msgtextView,
          orderStatus, photoTextTime, play, reply, seek, timeChatpayloads, timer, tvChatTime,
          tvRateDes, tvVideoText, tvpayloadTxt, userImageLeft, userImageRight, videoThumbnail,
          videoThumbnailFramlayout, videoThumbnailPlayButton, videoThumbnailRateNow, videoview,
          viewChatTime, viewPayload, voiceview);
    }
    // id still holds the last value assigned before the break, which is the lookup that failed.
    // For example, if both message_text and seek are absent, the sequence stops at message_text
    // first, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields the full package:type/name form, which points straight to the missing
    // entry in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
