/*
 * Gives typed access to the views of the chatbubbleadvisor layout, whose root is a LinearLayout
 * that is also exposed as bubbleLayoutParent. Twenty-four children are found by ID, among them
 * TextViews, ImageViews, a SeekBar, a CardView, an ImageButton, a SimpleRatingBar, a
 * SelectableRoundedImageView and a MlRoundedImageView. The inflate methods create the tree and
 * pass it to bind, which returns a binding only when every child is present and otherwise throws
 * with the name of the first one missing. Once built, the instance holds the same view objects for
 * its whole life.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.joooonho.SelectableRoundedImageView;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.MlRoundedImageView;

public final class ChatbubbleadvisorBinding implements ViewBinding {
    /**
     * Returned by getRoot, which narrows the type to LinearLayout; bubbleLayoutParent points at
     * this same view.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Assigned from the root in bind rather than looked up, so it is present whenever the binding
     * exists.
     */
    @NonNull
    public final LinearLayout bubbleLayoutParent;

    /**
     * Declared with the exact widget class the lookup expects. A view with this ID but a different
     * class makes the assignment in bind throw ClassCastException, because findChildViewById is
     * generic and the cast happens at the call site.
     */
    @NonNull
    public final SimpleRatingBar chatReviewRating;

    @NonNull
    public final TextView line;

    @NonNull
    public final TextView lineEnd;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView messageTextOuter;

    @NonNull
    public final TextView messageTextTime;

    @NonNull
    public final TextView messageTextTimeAudio;

    @NonNull
    public final LinearLayout msgtextView;

    @NonNull
    public final TextView orderStatus;

    @NonNull
    public final TextView orderStatusMarkascompleted;

    @NonNull
    public final TextView photoTextTime;

    @NonNull
    public final ImageView play;

    @NonNull
    public final TextView reply;

    @NonNull
    public final SeekBar seek;

    @NonNull
    public final TextView timeChatpayloads;

    @NonNull
    public final TextView timer;

    @NonNull
    public final ImageView userImageLeft;

    /**
     * Typed as MlRoundedImageView, so the layout must use that class or a subclass for this ID,
     * while userImageLeft only needs an ImageView.
     */
    @NonNull
    public final MlRoundedImageView userImageRight;

    @NonNull
    public final SelectableRoundedImageView videoThumbnail;

    @NonNull
    public final CardView videoThumbnailFramlayout;

    @NonNull
    public final ImageButton videoThumbnailPlayButton;

    @NonNull
    public final TextView videoThumbnailRateNow;

    @NonNull
    public final ImageView videoview;

    @NonNull
    public final RelativeLayout voiceview;

    /**
     * Twenty-six positional parameters, many of them TextView. bind must pass them in this order,
     * because swapping two of the same type compiles but wires fields to the wrong views.
     */
    private ChatbubbleadvisorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bubbleLayoutParent,
            @NonNull SimpleRatingBar chatReviewRating, @NonNull TextView line, @NonNull TextView lineEnd,
            @NonNull TextView messageText, @NonNull TextView messageTextOuter, @NonNull TextView messageTextTime,
            @NonNull TextView messageTextTimeAudio, @NonNull LinearLayout msgtextView,
            @NonNull TextView orderStatus, @NonNull TextView orderStatusMarkascompleted,
            @NonNull TextView photoTextTime, @NonNull ImageView play, @NonNull TextView reply, @NonNull SeekBar seek,
            @NonNull TextView timeChatpayloads, @NonNull TextView timer, @NonNull ImageView userImageLeft,
            @NonNull MlRoundedImageView userImageRight, @NonNull SelectableRoundedImageView videoThumbnail,
            @NonNull CardView videoThumbnailFramlayout, @NonNull ImageButton videoThumbnailPlayButton,
            @NonNull TextView videoThumbnailRateNow, @NonNull ImageView videoview,
            @NonNull RelativeLayout voiceview) {
        // Every field is final, so the constructor is the only place a view reference is set.
        this.rootView = rootView;
        this.bubbleLayoutParent = bubbleLayoutParent;
        this.chatReviewRating = chatReviewRating;
        this.line = line;
        this.lineEnd = lineEnd;
        this.messageText = messageText;
        this.messageTextOuter = messageTextOuter;
        this.messageTextTime = messageTextTime;
        this.messageTextTimeAudio = messageTextTimeAudio;
        this.msgtextView = msgtextView;
        this.orderStatus = orderStatus;
        this.orderStatusMarkascompleted = orderStatusMarkascompleted;
        this.photoTextTime = photoTextTime;
        this.play = play;
        this.reply = reply;
        this.seek = seek;
        this.timeChatpayloads = timeChatpayloads;
        this.timer = timer;
        this.userImageLeft = userImageLeft;
        this.userImageRight = userImageRight;
        this.videoThumbnail = videoThumbnail;
        this.videoThumbnailFramlayout = videoThumbnailFramlayout;
        this.videoThumbnailPlayButton = videoThumbnailPlayButton;
        this.videoThumbnailRateNow = videoThumbnailRateNow;
        this.videoview = videoview;
        this.voiceview = voiceview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the tree gets no parent and is not attached.
     */
    @NonNull
    public static ChatbubbleadvisorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatbubbleadvisorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is handed to the inflater with attachToRoot false so layout params can be built
        // for the root without adding it; attachment is done explicitly below.
        View root = inflater.inflate(R.layout.chatbubbleadvisor, parent, false);
        // addView is called on parent here, so a true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on an existing tree as well as after inflate; it does no inflation itself and only
     * searches within rootView.
     */
    @NonNull
    public static ChatbubbleadvisorBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        // Every lookup stores its ID in id before searching, and a null result breaks out of this
        // block, skipping the return, so id names the failed view when the throw runs. If
        // message_text and seek were both missing, only message_text would be reported, because it
        // is checked first.
        missingId: {
            // Cast before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException rather than the missing-view error.
            LinearLayout bubbleLayoutParent = (LinearLayout) rootView;

            // Lookups run in field order; that order only matters for which missing view gets
            // reported.
            id = R.id.chat_review_rating;
            SimpleRatingBar chatReviewRating = ViewBindings.findChildViewById(rootView, id);
            if (chatReviewRating == null) {
                break missingId;
            }

            id = R.id.line;
            TextView line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.line_end;
            TextView lineEnd = ViewBindings.findChildViewById(rootView, id);
            if (lineEnd == null) {
                break missingId;
            }

            id = R.id.message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.message_text_outer;
            TextView messageTextOuter = ViewBindings.findChildViewById(rootView, id);
            if (messageTextOuter == null) {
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

            id = R.id.order_status_markascompleted;
            TextView orderStatusMarkascompleted = ViewBindings.findChildViewById(rootView, id);
            if (orderStatusMarkascompleted == null) {
                break missingId;
            }

            id = R.id.photo_text_time;
            TextView photoTextTime = ViewBindings.findChildViewById(rootView, id);
            if (photoTextTime == null) {
                break missingId;
            }

            // play is an ImageView, while videoThumbnailPlayButton further down is an ImageButton;
            // each lookup enforces its own type.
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
            // The SeekBar is only located here; its range and progress are left as the layout
            // defines them.
            SeekBar seek = ViewBindings.findChildViewById(rootView, id);
            if (seek == null) {
                break missingId;
            }

            id = R.id.time_chatpayloads;
            TextView timeChatpayloads = ViewBindings.findChildViewById(rootView, id);
            if (timeChatpayloads == null) {
                break missingId;
            }

            id = R.id.timer;
            TextView timer = ViewBindings.findChildViewById(rootView, id);
            if (timer == null) {
                break missingId;
            }

            id = R.id.user_image_left;
            ImageView userImageLeft = ViewBindings.findChildViewById(rootView, id);
            if (userImageLeft == null) {
                break missingId;
            }

            id = R.id.user_image_right;
            MlRoundedImageView userImageRight = ViewBindings.findChildViewById(rootView, id);
            if (userImageRight == null) {
                break missingId;
            }

            id = R.id.video_thumbnail;
            SelectableRoundedImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (videoThumbnail == null) {
                break missingId;
            }

            id = R.id.video_thumbnail_framlayout;
            CardView videoThumbnailFramlayout = ViewBindings.findChildViewById(rootView, id);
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

            // This is the final lookup; reaching the return means all twenty-four children were
            // found.
            id = R.id.voiceview;
            RelativeLayout voiceview = ViewBindings.findChildViewById(rootView, id);
            if (voiceview == null) {
                break missingId;
            }

            // rootView is passed twice, as the root and as bubbleLayoutParent, so both fields
            // refer to the same LinearLayout.
            return new ChatbubbleadvisorBinding((LinearLayout) rootView, bubbleLayoutParent, chatReviewRating, line,
                    lineEnd, messageText, messageTextOuter, messageTextTime, messageTextTimeAudio, msgtextView,
                    orderStatus, orderStatusMarkascompleted, photoTextTime, play, reply, seek, timeChatpayloads, timer,
                    userImageLeft, userImageRight, videoThumbnail, videoThumbnailFramlayout, videoThumbnailPlayButton,
                    videoThumbnailRateNow, videoview, voiceview);
        }
        // The resource name has the form package:id/name. Throwing NullPointerException means
        // callers get either a complete binding or an exception, never null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
