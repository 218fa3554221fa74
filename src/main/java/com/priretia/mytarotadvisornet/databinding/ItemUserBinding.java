/*
 * Wraps the item_user layout, a RelativeLayout root holding sixteen typed references, including
 * views from three external libraries and one project helper class. inflate builds the tree and
 * passes its root to bind. bind searches for fifteen children by id in a fixed order and throws a
 * NullPointerException naming the first absent one; bubbleLayoutParent is the root itself and
 * needs no search. The constructor runs only after every lookup succeeds, so a binding never holds
 * a null field, and all references point into the single tree returned by getRoot.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.joooonho.SelectableRoundedImageView;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.MlRoundedImageView;

public final class ItemUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MlRoundedImageView IVUser;

  /**
   * Not a child: bind assigns the root itself here, so this field and getRoot return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout bubbleLayoutParent;

  /**
   * Filled from id chat_review_rating. For this and the other snake_case ids, such as msgtext_view
   * and video_thumbnail_play_button, the field name is the camelCase form of the id.
   */
  @NonNull
  public final SimpleRatingBar chatReviewRating;

  @NonNull
  public final LinearLayout msgtextView;

  /**
   * Typed as RelativeTimeTextView from an external library, so the view with id tvChatTime must be
   * that class for the lookup's cast to succeed.
   */
  @NonNull
  public final RelativeTimeTextView tvChatTime;

  @NonNull
  public final TextView tvMsgText;

  @NonNull
  public final TextView tvMsgTextTime;

  @NonNull
  public final AppCompatTextView tvPhotoTime;

  @NonNull
  public final AppCompatTextView tvTimePayloads;

  @NonNull
  public final AppCompatTextView tvpayloadTxt;

  /**
   * Typed as SelectableRoundedImageView. A view of an unrelated class under id video_thumbnail
   * makes bind fail with ClassCastException rather than NullPointerException.
   */
  @NonNull
  public final SelectableRoundedImageView videoThumbnail;

  @NonNull
  public final RelativeLayout videoThumbnailFramlayout;

  @NonNull
  public final ImageButton videoThumbnailPlayButton;

  /**
   * Typed as ImageView, so any ImageView subclass with id videoView satisfies bind.
   */
  @NonNull
  public final ImageView videoView;

  @NonNull
  public final LinearLayout viewChatTime;

  @NonNull
  public final LinearLayout viewPayload;

  private ItemUserBinding(@NonNull RelativeLayout rootView, @NonNull MlRoundedImageView IVUser,
      @NonNull RelativeLayout bubbleLayoutParent, @NonNull SimpleRatingBar chatReviewRating,
      @NonNull LinearLayout msgtextView, @NonNull RelativeTimeTextView tvChatTime,
      @NonNull TextView tvMsgText, @NonNull TextView tvMsgTextTime,
      @NonNull AppCompatTextView tvPhotoTime, @NonNull AppCompatTextView tvTimePayloads,
      @NonNull AppCompatTextView tvpayloadTxt, @NonNull SelectableRoundedImageView videoThumbnail,
      @NonNull RelativeLayout videoThumbnailFramlayout,
      @NonNull ImageButton videoThumbnailPlayButton, @NonNull ImageView videoView,
      @NonNull LinearLayout viewChatTime, @NonNull LinearLayout viewPayload) {
    this.rootView = rootView;
    this.IVUser = IVUser;
    this.bubbleLayoutParent = bubbleLayoutParent;
    this.chatReviewRating = chatReviewRating;
    this.msgtextView = msgtextView;
    this.tvChatTime = tvChatTime;
    this.tvMsgText = tvMsgText;
    this.tvMsgTextTime = tvMsgTextTime;
    this.tvPhotoTime = tvPhotoTime;
    this.tvTimePayloads = tvTimePayloads;
    this.tvpayloadTxt = tvpayloadTxt;
    this.videoThumbnail = videoThumbnail;
    this.videoThumbnailFramlayout = videoThumbnailFramlayout;
    this.videoThumbnailPlayButton = videoThumbnailPlayButton;
    this.videoView = videoView;
    this.viewChatTime = viewChatTime;
    this.viewPayload = viewPayload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflated RelativeLayout is returned and parent only contributes
    // layout parameters. addView then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.IVUser;
      MlRoundedImageView IVUser = ViewBindings.findChildViewById(rootView, id);
      if (IVUser == null) {
        break missingId;
      }

      // Taken from the root with an unchecked cast. IVUser has already been searched, but a root
      // that is not a RelativeLayout stops bind here with ClassCastException before
      // chat_review_rating is looked up.
      RelativeLayout bubbleLayoutParent = (RelativeLayout) rootView;

      id = R.id.chat_review_rating;
      SimpleRatingBar chatReviewRating = ViewBindings.findChildViewById(rootView, id);
      if (chatReviewRating == null) {
        break missingId;
      }

      id = R.id.msgtext_view;
      LinearLayout msgtextView = ViewBindings.findChildViewById(rootView, id);
      if (msgtextView == null) {
        break missingId;
      }

      id = R.id.tvChatTime;
      RelativeTimeTextView tvChatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTime == null) {
        break missingId;
      }

      id = R.id.tvMsgText;
      TextView tvMsgText = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgText == null) {
        break missingId;
      }

      id = R.id.tvMsgTextTime;
      TextView tvMsgTextTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTextTime == null) {
        break missingId;
      }

      id = R.id.tvPhotoTime;
      AppCompatTextView tvPhotoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoTime == null) {
        break missingId;
      }

      id = R.id.tvTimePayloads;
      AppCompatTextView tvTimePayloads = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePayloads == null) {
        break missingId;
      }

      id = R.id.tvpayloadTxt;
      AppCompatTextView tvpayloadTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvpayloadTxt == null) {
        break missingId;
      }

      // Each failed lookup leaves its own id in id. If video_thumbnail is absent, the nine lookups
      // before it succeed and id is R.id.video_thumbnail at the break. The exception names it, and
      // the five views after it are never searched.
      id = R.id.video_thumbnail;
      SelectableRoundedImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }

      id = R.id.video_thumbnail_framlayout;
      RelativeLayout videoThumbnailFramlayout = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnailFramlayout == null) {
        break missingId;
      }

      id = R.id.video_thumbnail_play_button;
      ImageButton videoThumbnailPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnailPlayButton == null) {
        break missingId;
      }

      id = R.id.videoView;
      ImageView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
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

      // The root is cast again here; the earlier cast for bubbleLayoutParent already proved its
      // type, so this cast cannot fail.
      return new ItemUserBinding((RelativeLayout) rootView, IVUser, bubbleLayoutParent,
          chatReviewRating, msgtextView, tvChatTime, tvMsgText, tvMsgTextTime, tvPhotoTime,
          tvTimePayloads, tvpayloadTxt, videoThumbnail, videoThumbnailFramlayout,
          videoThumbnailPlayButton, videoView, viewChatTime, viewPayload);
    }
    // getResourceName yields the full package:type/entry name of the failed id, which becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
