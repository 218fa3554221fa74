package com.priretia.mytarotadvisornet.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.priretia.mytarotadvisornet.Object.Message;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.Ratings.PostRatingActivity;
import com.priretia.mytarotadvisornet.databinding.ChatbubbleadvisorBinding;
import com.priretia.mytarotadvisornet.databinding.ChatbubbleuserBinding;
import com.priretia.mytarotadvisornet.databinding.ItemOpponentBinding;
import com.priretia.mytarotadvisornet.databinding.ItemUserBinding;
import com.priretia.mytarotadvisornet.helper.UserSession;
import com.priretia.mytarotadvisornet.ui.inbox.ChatActivityforUser;
import com.priretia.mytarotadvisornet.ui.inbox.OpponentOrders;
import com.priretia.mytarotadvisornet.ui.inbox.UserOrders;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Bubbles of a conversation (ChatActivityforUser, ChatActivityforAdvisor) or a live-chat session
 * (LiveChatActivity). Messages sent by the advisor use the advisor bubble; a client's order (the
 * types UserOrders and OpponentOrders render) is rendered by UserOrders in the client's own list
 * (item_user) and by OpponentOrders on the advisor's side (item_opponent); everything else uses
 * the client bubble. A picture ("live_photo", "photo") shows its picture (the url) and an
 * advisor's video reading (an .mp4 url) its thumbnail; any other message its text; each bubble
 * shows its date. The list is shown in the order the activity keeps it; the activity rebuilds the
 * adapter on every change. In the client's conversation an unrated advisor answer to a reading
 * offers "rate now" (C27).
 */
public class UserChatActivityAdapter extends BaseAdapter {
    private static final int TYPE_CLIENT = 0;
    private static final int TYPE_ADVISOR = 1;
    private static final int TYPE_ORDER = 2;
    /** The message types UserOrders and OpponentOrders render. */
    private static final List<String> ORDER_TYPES = Arrays.asList("video", "video_mini", "video_normal",
            "video_enhanced", "video_indepth", "photo", "video_rush");

    private final Context context;
    private final Activity activity;
    private final ArrayList<Message> messages;
    private final String advisorId;
    private final String clientId;
    /** The advisor's picture name (username + ".jpg"), as the caller passes it. */
    private final String advisorImage;
    /** The client is the one signed in: the orders are the user's own. */
    private final boolean ownOrders;

    public UserChatActivityAdapter(Context context, Activity activity, ArrayList<Message> messages,
                                   String advisorId, String clientId, String advisorImage) {
        this.context = context;
        this.activity = activity;
        this.messages = messages;
        this.advisorId = advisorId;
        this.clientId = clientId;
        this.advisorImage = advisorImage;
        this.ownOrders = clientId != null && clientId.equals(UserSession.getInstance(context).getUserId());
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Message getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        Message message = messages.get(position);
        boolean fromAdvisor = "advisor".equals(message.getSender_type())
                || (message.getSender_type() == null && advisorId != null && advisorId.equals(message.getSender_id()));
        if (fromAdvisor) return TYPE_ADVISOR;
        return ORDER_TYPES.contains(message.getType()) ? TYPE_ORDER : TYPE_CLIENT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Message message = messages.get(position);
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (getItemViewType(position) == TYPE_ORDER) {
            return orderRow(message, convertView, parent, inflater);
        } else if (getItemViewType(position) == TYPE_ADVISOR) {
            ChatbubbleadvisorBinding binding;
            if (convertView == null) {
                binding = ChatbubbleadvisorBinding.inflate(inflater, parent, false);
                convertView = binding.getRoot();
                convertView.setTag(binding);
            } else {
                binding = (ChatbubbleadvisorBinding) convertView.getTag();
            }
            hide(binding.play, binding.videoThumbnailPlayButton, binding.videoview, binding.chatReviewRating,
                    binding.line, binding.lineEnd, binding.messageTextOuter, binding.messageTextTimeAudio,
                    binding.orderStatus, binding.orderStatusMarkascompleted, binding.photoTextTime, binding.reply,
                    binding.seek, binding.timeChatpayloads, binding.timer, binding.videoThumbnailRateNow,
                    binding.voiceview, binding.userImageRight);
            bind(message, binding.messageText, binding.messageTextTime, binding.videoThumbnail,
                    binding.videoThumbnailFramlayout, binding.msgtextView);
            // In the client's conversation an advisor's answer to a reading not yet rated (review_status
            // 0) offers "rate now": PostRatingActivity rates the reading by this message (review type
            // 2, message_id).
            if (activity instanceof ChatActivityforUser && "0".equals(message.getReview_status()) && answersReading(position)) {
                binding.videoThumbnailRateNow.setText(R.string.lbl_rate_now);
                binding.videoThumbnailRateNow.setVisibility(View.VISIBLE);
                binding.videoThumbnailRateNow.setOnClickListener(v -> {
                    Intent intent = new Intent(activity, PostRatingActivity.class);
                    intent.putExtra("message_id", String.valueOf(message.getS_id()));
                    intent.putExtra("advisor_image", advisorImage);
                    intent.putExtra(PostRatingActivity.ADVISOR_NAME, message.getSender_display_name());
                    intent.putExtra(PostRatingActivity.ADVISOR_ID, message.getSender_id());
                    intent.putExtra(PostRatingActivity.REVIEW_TYPE, PostRatingActivity.LIVE_CHAT);
                    activity.startActivity(intent);
                });
            }
        } else {
            ChatbubbleuserBinding binding;
            if (convertView == null) {
                binding = ChatbubbleuserBinding.inflate(inflater, parent, false);
                convertView = binding.getRoot();
                convertView.setTag(binding);
            } else {
                binding = (ChatbubbleuserBinding) convertView.getTag();
            }
            hide(binding.play, binding.videoThumbnailPlayButton, binding.videoview, binding.chatReviewRating,
                    binding.messageTextTimeAudio, binding.orderStatus, binding.photoTextTime, binding.reply,
                    binding.seek, binding.timeChatpayloads, binding.timer, binding.tvChatTime, binding.tvRateDes,
                    binding.tvVideoText, binding.tvpayloadTxt, binding.videoThumbnailRateNow, binding.viewChatTime,
                    binding.viewPayload, binding.voiceview, binding.userImageLeft, binding.userImageRight);
            bind(message, binding.messageText, binding.messageTextTime, binding.videoThumbnail,
                    binding.videoThumbnailFramlayout, binding.msgtextView);
        }
        return convertView;
    }

    /**
     * An advisor's message right after a client's order (sent with response_time "video") is that
     * reading's answer; follow-ups and re-engagement messages come after no order.
     */
    private boolean answersReading(int position) {
        return position > 0 && getItemViewType(position - 1) == TYPE_ORDER
                && "video".equals(messages.get(position - 1).getResponse_time());
    }

    /**
     * A client's order as the first commit renders it. The renderers change only what applies to
     * the order, so the row starts as plain text with its time and no media.
     */
    private View orderRow(Message message, View convertView, ViewGroup parent, LayoutInflater inflater) {
        if (ownOrders) {
            ItemUserBinding b = convertView != null ? (ItemUserBinding) convertView.getTag()
                    : ItemUserBinding.inflate(inflater, parent, false);
            b.getRoot().setTag(b);
            plain(message, b.msgtextView, b.tvMsgText, b.tvMsgTextTime, b.tvPhotoTime, b.videoThumbnail,
                    b.videoThumbnailFramlayout, b.videoThumbnailPlayButton, b.videoView, b.IVUser,
                    b.chatReviewRating, b.tvChatTime, b.tvTimePayloads, b.tvpayloadTxt, b.viewChatTime, b.viewPayload);
            UserOrders.INSTANCE.setTvMsgText(b.tvMsgText);
            UserOrders.INSTANCE.setMsgtext_view(b.msgtextView);
            UserOrders.INSTANCE.setTvMsgTextTime(b.tvMsgTextTime);
            UserOrders.INSTANCE.setVideoThumbnail(b.videoThumbnail);
            UserOrders.INSTANCE.setVideoThumbnailFramlayout(b.videoThumbnailFramlayout);
            UserOrders.INSTANCE.setVideoThumbnailPlayButton(b.videoThumbnailPlayButton);
            UserOrders.INSTANCE.setVideoView(b.videoView);
            UserOrders.INSTANCE.setTvPhotoTime(b.tvPhotoTime);
            UserOrders.INSTANCE.setVideoOrders(message);
            return b.getRoot();
        }
        ItemOpponentBinding b = convertView != null ? (ItemOpponentBinding) convertView.getTag()
                : ItemOpponentBinding.inflate(inflater, parent, false);
        b.getRoot().setTag(b);
        plain(message, b.msgtextView, b.tvMsgText, b.tvMsgTextTime, b.tvPhotoTime, b.videoThumbnail,
                b.videoThumbnailFramlayout, b.videoThumbnailPlayButton, b.videoView, b.IVUser,
                b.chatReviewRating, b.tvChatTime, b.tvTimePayloads, b.tvpayloadTxt, b.viewChatTime, b.viewPayload);
        OpponentOrders.INSTANCE.setBinding(b);
        OpponentOrders.INSTANCE.setVideoOrders(message);
        return b.getRoot();
    }

    private static void plain(Message message, View textFrame, TextView text, TextView time, TextView photoTime,
                              ImageView thumbnail, View thumbnailFrame, View play, ImageView video, View... unused) {
        textFrame.setVisibility(View.VISIBLE);
        text.setVisibility(View.VISIBLE);
        text.setText(message.getText());
        time.setVisibility(View.VISIBLE);
        time.setText(message.getDate());
        photoTime.setVisibility(View.GONE);
        photoTime.setText(message.getDate());
        thumbnail.setBackground(null);
        hide(thumbnail, thumbnailFrame, play, video);
        hide(unused);
    }

    private void bind(Message message, TextView text, TextView time, ImageView picture,
                      View pictureFrame, View textFrame) {
        time.setText(message.getDate());
        String url = message.getUrl() == null ? "" : message.getUrl();
        boolean isVideo = url.endsWith(".mp4");
        boolean isPhoto = ("live_photo".equals(message.getType()) || "photo".equals(message.getType()))
                && !url.isEmpty() || isVideo;
        if (isPhoto) {
            pictureFrame.setVisibility(View.VISIBLE);
            picture.setVisibility(View.VISIBLE);
            // A video shows its first frame where the device can read it, else the video placeholder.
            if (isVideo) {
                Glide.with(context).load(url).placeholder(R.drawable.videoplaceholder).into(picture);
            } else {
                Glide.with(context).load(url).into(picture);
            }
        } else {
            pictureFrame.setVisibility(View.GONE);
            picture.setVisibility(View.GONE);
        }
        String body = message.getText();
        if (body == null || body.isEmpty()) {
            textFrame.setVisibility(isPhoto ? View.GONE : View.VISIBLE);
            text.setText("");
        } else {
            textFrame.setVisibility(View.VISIBLE);
            text.setText(body);
        }
        text.setVisibility(textFrame.getVisibility());
    }

    private static void hide(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }
}
