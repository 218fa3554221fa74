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
import com.priretia.mytarotadvisornet.Ratings.PostRatingActivity;
import com.priretia.mytarotadvisornet.databinding.ChatbubbleadvisorBinding;
import com.priretia.mytarotadvisornet.databinding.ChatbubbleuserBinding;
import com.priretia.mytarotadvisornet.ui.inbox.ChatActivityforUser;

import java.util.ArrayList;

/**
 * Bubbles of a live-chat session (LiveChatActivity's message list). Messages sent by the advisor
 * use the advisor bubble, everything else the client bubble. A "live_photo" message shows its
 * picture (the url), any other message its text; each bubble shows its date. The list is shown
 * in the order the activity keeps it; the activity rebuilds the adapter on every change. In the
 * client's conversation (ChatActivityforUser) an unrated advisor answer offers "rate now" (C27).
 */
public class UserChatActivityAdapter extends BaseAdapter {
    private static final int TYPE_CLIENT = 0;
    private static final int TYPE_ADVISOR = 1;

    private final Context context;
    private final Activity activity;
    private final ArrayList<Message> messages;
    private final String advisorId;
    private final String clientId;
    /** The advisor's picture name (username + ".jpg"), as the caller passes it. */
    private final String advisorImage;

    public UserChatActivityAdapter(Context context, Activity activity, ArrayList<Message> messages,
                                   String advisorId, String clientId, String advisorImage) {
        this.context = context;
        this.activity = activity;
        this.messages = messages;
        this.advisorId = advisorId;
        this.clientId = clientId;
        this.advisorImage = advisorImage;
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
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        Message message = messages.get(position);
        boolean fromAdvisor = "advisor".equals(message.getSender_type())
                || (message.getSender_type() == null && advisorId != null && advisorId.equals(message.getSender_id()));
        return fromAdvisor ? TYPE_ADVISOR : TYPE_CLIENT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Message message = messages.get(position);
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (getItemViewType(position) == TYPE_ADVISOR) {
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
            // In the client's conversation an advisor's answer not yet rated (review_status 0) offers
            // "rate now": PostRatingActivity rates the reading by this message (review type 2, message_id).
            if (activity instanceof ChatActivityforUser && "0".equals(message.getReview_status())) {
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

    private void bind(Message message, TextView text, TextView time, ImageView picture,
                      View pictureFrame, View textFrame) {
        time.setText(message.getDate());
        boolean isPhoto = "live_photo".equals(message.getType())
                && message.getUrl() != null && !message.getUrl().isEmpty();
        if (isPhoto) {
            pictureFrame.setVisibility(View.VISIBLE);
            picture.setVisibility(View.VISIBLE);
            Glide.with(context).load(message.getUrl()).into(picture);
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
