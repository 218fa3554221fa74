/*
 * Holds typed references to the views of the item_opponent layout so callers can reach them
 * without repeated lookups. The inflate overloads build the view tree from that layout and hand
 * its root to bind. bind finds each required child by resource id, in a fixed order, and passes
 * them all with the root to the private constructor. If a child is absent, bind stops at the first
 * missing one and throws a NullPointerException naming it, so a returned binding never has a null
 * field. getRoot returns the root RelativeLayout, which is also exposed as bubbleLayoutParent.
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

/**
 * Instances can be created only through bind, because the constructor is private; every field is
 * final and set once there.
 */
public final class ItemOpponentBinding implements ViewBinding {
    @NonNull
    public final MlRoundedImageView IVUser;
    /**
     * Refers to the same object as rootView: bind fills it by casting the root, not by a child
     * lookup.
     */
    @NonNull
    public final RelativeLayout bubbleLayoutParent;
    @NonNull
    public final SimpleRatingBar chatReviewRating;
    @NonNull
    public final LinearLayout msgtextView;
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
    @NonNull
    public final SelectableRoundedImageView videoThumbnail;
    @NonNull
    public final RelativeLayout videoThumbnailFramlayout;
    @NonNull
    public final ImageButton videoThumbnailPlayButton;
    @NonNull
    public final ImageView videoView;
    @NonNull
    public final LinearLayout viewChatTime;
    @NonNull
    public final LinearLayout viewPayload;
    /**
     * Private and reached through getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final RelativeLayout rootView;

    private ItemOpponentBinding(@NonNull RelativeLayout rootView, @NonNull MlRoundedImageView IVUser,
            @NonNull RelativeLayout bubbleLayoutParent, @NonNull SimpleRatingBar chatReviewRating,
            @NonNull LinearLayout msgtextView, @NonNull RelativeTimeTextView tvChatTime,
            @NonNull TextView tvMsgText, @NonNull TextView tvMsgTextTime, @NonNull AppCompatTextView tvPhotoTime,
            @NonNull AppCompatTextView tvTimePayloads, @NonNull AppCompatTextView tvpayloadTxt,
            @NonNull SelectableRoundedImageView videoThumbnail,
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

    /**
     * Returns the root passed in by bind, typed as RelativeLayout rather than View, so callers
     * need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is not attached and its layout params from the layout
     * file are not applied; the caller must add getRoot to a view tree itself.
     */
    @NonNull
    public static ItemOpponentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent may be true only when parent is non-null, because parent.addView is then
     * called on it directly.
     */
    @NonNull
    public static ItemOpponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false even when attaching. The parent is passed only so the layout's
        // root gets layout params suited to it, and inflate then returns the layout's own root
        // rather than the parent, which is what bind must search.
        View root = inflater.inflate(R.layout.item_opponent, parent, false);
        if (attachToParent) {
            // Adding the view here, after inflation, keeps root as the value handed to bind.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout that holds every required child; otherwise bind fails with
     * a ClassCastException or with the NullPointerException at the end.
     */
    @NonNull
    public static ItemOpponentBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every failed check fall through to the code after it. id is
        // updated before each lookup, so on exit it holds the id of the first view not found.
        // Example: if msgtext_view is absent, IVUser and chat_review_rating succeed, id becomes
        // R.id.msgtext_view, that null check fails, and later views such as tvChatTime are never
        // searched.
        missingId:
        {
            id = R.id.IVUser;
            MlRoundedImageView IVUser = ViewBindings.findChildViewById(rootView, R.id.IVUser);
            if (IVUser != null) {
                // findChildViewById searches only below the root, so the root itself is taken by a
                // cast to serve as bubbleLayoutParent.
                RelativeLayout bubbleLayoutParent = (RelativeLayout) rootView;
                id = R.id.chat_review_rating;
                SimpleRatingBar chatReviewRating = ViewBindings.findChildViewById(rootView, R.id.chat_review_rating);
                if (chatReviewRating != null) {
                    id = R.id.msgtext_view;
                    LinearLayout msgtextView = ViewBindings.findChildViewById(rootView, R.id.msgtext_view);
                    if (msgtextView != null) {
                        id = R.id.tvChatTime;
                        RelativeTimeTextView tvChatTime = ViewBindings.findChildViewById(rootView, R.id.tvChatTime);
                        if (tvChatTime != null) {
                            id = R.id.tvMsgText;
                            TextView tvMsgText = ViewBindings.findChildViewById(rootView, R.id.tvMsgText);
                            if (tvMsgText != null) {
                                id = R.id.tvMsgTextTime;
                                TextView tvMsgTextTime = ViewBindings.findChildViewById(rootView, R.id.tvMsgTextTime);
                                if (tvMsgTextTime != null) {
                                    id = R.id.tvPhotoTime;
                                    AppCompatTextView tvPhotoTime = ViewBindings.findChildViewById(rootView, R.id.tvPhotoTime);
                                    if (tvPhotoTime != null) {
                                        id = R.id.tvTimePayloads;
                                        AppCompatTextView tvTimePayloads = ViewBindings.findChildViewById(rootView, R.id.tvTimePayloads);
                                        if (tvTimePayloads != null) {
                                            id = R.id.tvpayloadTxt;
                                            AppCompatTextView tvpayloadTxt = ViewBindings.findChildViewById(rootView, R.id.tvpayloadTxt);
                                            if (tvpayloadTxt != null) {
                                                id = R.id.video_thumbnail;
                                                SelectableRoundedImageView videoThumbnail = ViewBindings.findChildViewById(rootView, R.id.video_thumbnail);
                                                if (videoThumbnail != null) {
                                                    id = R.id.video_thumbnail_framlayout;
                                                    RelativeLayout videoThumbnailFramlayout = ViewBindings.findChildViewById(rootView, R.id.video_thumbnail_framlayout);
                                                    if (videoThumbnailFramlayout != null) {
                                                        id = R.id.video_thumbnail_play_button;
                                                        ImageButton videoThumbnailPlayButton = ViewBindings.findChildViewById(rootView, R.id.video_thumbnail_play_button);
                                                        if (videoThumbnailPlayButton != null) {
                                                            id = R.id.videoView;
                                                            ImageView videoView = ViewBindings.findChildViewById(rootView, R.id.videoView);
                                                            if (videoView != null) {
                                                                id = R.id.viewChatTime;
                                                                LinearLayout viewChatTime = ViewBindings.findChildViewById(rootView, R.id.viewChatTime);
                                                                if (viewChatTime != null) {
                                                                    id = R.id.viewPayload;
                                                                    LinearLayout viewPayload = ViewBindings.findChildViewById(rootView, R.id.viewPayload);
                                                                    if (viewPayload != null) {
                                                                        // Reached only when all fifteen child lookups
                                                                        // returned non-null, so every field of the new
                                                                        // binding is set.
                                                                        return new ItemOpponentBinding(
                                                                                (RelativeLayout) rootView, IVUser,
                                                                                bubbleLayoutParent, chatReviewRating,
                                                                                msgtextView, tvChatTime, tvMsgText,
                                                                                tvMsgTextTime, tvPhotoTime,
                                                                                tvTimePayloads, tvpayloadTxt,
                                                                                videoThumbnail, videoThumbnailFramlayout,
                                                                                videoThumbnailPlayButton, videoView,
                                                                                viewChatTime, viewPayload);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message identifies the missing view in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, in keeping with the method's @NonNull result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
