/*
 * Backs a list view with conversation rows and filters them by search text. Two lists are kept:
 * allMessages is a copy of what was handed in, and shownMessages is what getCount, getItem and
 * getView read. match builds the second from the first, and both SetUserList and the Filter go
 * through it. The search text last published by the filter is kept in constraint, so SetUserList
 * can reapply it to fresh data. Whether the user is a client is read once at construction; it
 * decides both the row's status views and which chat screen a tap opens.
 */
package com.priretia.mytarotadvisornet.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.ixnerio.psychictxtapplication.extensions.ExtensionsKt;
import com.priretia.mytarotadvisornet.CustomCompact.CustomCompactFragment;
import com.priretia.mytarotadvisornet.Object.AdvisorInfo;
import com.priretia.mytarotadvisornet.Object.MessageHistoryResponse;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.databinding.MessageCenterItemBinding;
import com.priretia.mytarotadvisornet.helper.Logs;
import com.priretia.mytarotadvisornet.helper.UserSession;
import com.priretia.mytarotadvisornet.ui.WelcomeScreen;
import com.priretia.mytarotadvisornet.ui.inbox.ChatActivityforAdvisor;
import com.priretia.mytarotadvisornet.ui.inbox.ChatActivityforUser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Inbox rows of MessageCenter and ReengagementFragment: one row a conversation, showing the other
 * party, the last message and its time. The fragments hand the whole list in through SetUserList;
 * the search field filters it by name or text. A tap opens the conversation: ChatActivityforUser
 * for a client, ChatActivityforAdvisor for an advisor.
 */
public class MessageCenterAdapter extends BaseAdapter implements Filterable {

    private final CustomCompactFragment fragment;
    private final Activity activity;
    /** Everything the fragment handed in. */
    private ArrayList<MessageHistoryResponse.Message> allMessages;
    /** What the list shows: allMessages, or the part of it that matches the search text. */
    private ArrayList<MessageHistoryResponse.Message> shownMessages;
    /**
     * Last search text the filter published. It starts empty, so every row shows until a search
     * runs.
     */
    private CharSequence constraint = "";
    /**
     * Fixed at construction from the session's user type, so a change of signed-in role needs a
     * new adapter.
     */
    private final boolean client;

    public MessageCenterAdapter(CustomCompactFragment fragment, Activity activity,
                                ArrayList<MessageHistoryResponse.Message> messages) {
        this.fragment = fragment;
        this.activity = activity;
        // Both lists are separate copies, so changes to the caller's list don't reach the rows
        // until SetUserList. Swapping shownMessages in the filter never touches allMessages.
        this.allMessages = new ArrayList<>(messages);
        this.shownMessages = new ArrayList<>(messages);
        this.client = "client".equals(UserSession.getInstance(activity).getUserType());
    }

    /**
     * Replaces the rows with a copy of the given list, keeping the current search text applied.
     */
    public void SetUserList(ArrayList<MessageHistoryResponse.Message> messages) {
        allMessages = new ArrayList<>(messages);
        // Reapplies the last published search. For example, with "ann" typed, a refreshed list
        // still shows only rows matching "ann".
        shownMessages = match(allMessages, constraint);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return shownMessages.size();
    }

    @Override
    public MessageHistoryResponse.Message getItem(int position) {
        return shownMessages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids shift whenever the filter changes the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageCenterItemBinding binding;
        // The binding rides on the row's tag, so recycled rows skip inflation.
        if (convertView == null) {
            binding = MessageCenterItemBinding.inflate(LayoutInflater.from(activity), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (MessageCenterItemBinding) convertView.getTag();
        }
        final MessageHistoryResponse.Message message = getItem(position);
        // Read on every bind. A null id means no message counts as sent by me, so names come from
        // the sender side.
        String myId = UserSession.getInstance(activity).getUserId();
        boolean sentByMe = myId != null && myId.equals(message.getSenderId());
        boolean welcome = "welcome".equals(message.getSenderDisplayname());

        // The welcome row (MessageCenter.setWelcomeMsg) carries its title as the receiver name.
        String otherName = welcome || sentByMe ? message.getReceiverDisplayname() : message.getSenderDisplayname();
        binding.messageCenterItemFrom.setText(otherName);
        binding.messageCenterItemMessgage.setText(preview(message.getMsgText()));
        binding.messageCenterItemLastText.setText(preview(message.getMsgText()));
        binding.messageCenterItemLastTexterName.setText(sentByMe
                ? activity.getString(R.string.msgcenter_you) : message.getSenderDisplayname());
        binding.messageCenterItemLastTexterName.setVisibility(welcome ? View.GONE : View.VISIBLE);

        // 0 means no usable date (null, empty or unparsable). The time views are then hidden
        // rather than showing the epoch.
        long time = toMillis(message.getMsgDate());
        if (time > 0) {
            binding.messageCenterItemDate.setReferenceTime(time);
            binding.messageCenterItemLastTextTime.setReferenceTime(time);
            binding.messageCenterItemDate.setVisibility(View.VISIBLE);
            binding.messageCenterItemLastTextTime.setVisibility(View.VISIBLE);
        } else {
            binding.messageCenterItemDate.setVisibility(View.GONE);
            binding.messageCenterItemLastTextTime.setVisibility(View.GONE);
        }

        // Status "0" is a message that still waits for its answer (the advisor's list puts those
        // first); the marker and the label show it on the advisor's side only.
        boolean waiting = "0".equals(message.getStatus());
        // Clients and the welcome row get no status, label or birth-date views. These are set on
        // each bind because rows are recycled.
        if (client || welcome) {
            binding.imageStatus.setVisibility(View.GONE);
            binding.messageCenterItemIsComplete.setVisibility(View.GONE);
            binding.messageCenterItemIsDob.setVisibility(View.GONE);
        } else {
            binding.imageStatus.setVisibility(waiting ? View.VISIBLE : View.GONE);
            binding.messageCenterItemIsComplete.setVisibility(View.VISIBLE);
            binding.messageCenterItemIsComplete.setText(waiting
                    ? R.string.msgcenter_pending : R.string.msgcenter_completed);
            String dob = message.getClientDob();
            // Hidden for a null or empty birth date. The text is still set, so a recycled row
            // never shows an earlier row's date.
            binding.messageCenterItemIsDob.setVisibility(dob == null || dob.isEmpty() ? View.GONE : View.VISIBLE);
            binding.messageCenterItemIsDob.setText(dob);
        }

        // Built on each bind, so a recycled row acts on the message now at its position. A welcome
        // row that isn't an admin notice does nothing on tap.
        convertView.setOnClickListener(v -> {
            // An admin notice (advisor_com) opens in WelcomeScreen, which acknowledges it.
            if ("advisor_com".equals(message.getMessageType())) activity.startActivity(new Intent(activity, WelcomeScreen.class)
                    .putExtra("from_advisor_inbox", true).putExtra("text", message.getMsgText()).putExtra("status", message.getStatus())
                    .putExtra("advisor_id", message.getReceiverId()).putExtra("review_id", message.getMessageReviewId())
                    .putExtra("notification_id", message.getId()));
            else if (!welcome) openChat(message);
        });
        return convertView;
    }

    private void openChat(MessageHistoryResponse.Message message) {
        String myId = UserSession.getInstance(activity).getUserId();
        boolean sentByMe = myId != null && myId.equals(message.getSenderId());
        String otherId = sentByMe ? message.getReceiverId() : message.getSenderId();
        String otherName = sentByMe ? message.getReceiverDisplayname() : message.getSenderDisplayname();
        Intent intent;
        if (client) {
            intent = new Intent(activity, ChatActivityforUser.class);
            intent.putExtra("advisor_id", otherId);
            intent.putExtra("textview_busy", otherName);
            // What the conversation hands its order screen, as the advisor lists give it to the profile.
            AdvisorInfo advisor = ExtensionsKt.getAdvisorInfo(otherId);
            // Added only when getAdvisorInfo finds the advisor; otherwise the chat starts without
            // these three extras.
            if (advisor != null) {
                intent.putExtra("advisor_description", advisor.getShortDescription());
                intent.putExtra("advisor_instruction", advisor.getInstructions());
                intent.putExtra("advisor_picture", advisor.getDisplayPicture());
            }
        } else {
            // The same extras MessageCenter.getAdvisor gives the advisor's chat screen.
            intent = new Intent(activity, ChatActivityforAdvisor.class);
            intent.putExtra("advisor_id", otherId);
            intent.putExtra("advisor_gender", message.getClient_gender());
            intent.putExtra("textview_busy", otherName);
            intent.putExtra("dob", message.getClientDob());
        }
        activity.startActivity(intent);
        // Plays the enter animation for the new screen and no exit animation for this one.
        activity.overridePendingTransition(R.anim.enter_anim, 0);
    }

    /** An order's text (the question, the separator, the situation) shows its question. */
    private static String preview(String text) {
        int end = text == null ? -1 : text.indexOf("/~*/");
        return end < 0 ? text : text.substring(0, end);
    }

    /** The fragments turn every date into "yyyy-MM-dd HH:mm:ss Z" before handing the list in. */
    private static long toMillis(String date) {
        // Null, empty or unparsable dates give 0, which getView treats as no time.
        if (date == null || date.isEmpty()) return 0;
        try {
            // A fresh formatter on each call avoids sharing SimpleDateFormat, which isn't
            // thread-safe. Locale.US keeps parsing independent of the device language.
            Date parsed = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.US).parse(date);
            return parsed == null ? 0 : parsed.getTime();
        } catch (Exception e) {
            Logs.e("MessageCenterAdapter", "date: " + date);
            return 0;
        }
    }

    private static ArrayList<MessageHistoryResponse.Message> match(
            ArrayList<MessageHistoryResponse.Message> messages, CharSequence constraint) {
        // Blank or whitespace-only text matches everything and returns a new copy, so
        // shownMessages never aliases allMessages.
        if (constraint == null || constraint.toString().trim().isEmpty()) {
            return new ArrayList<>(messages);
        }
        // Trimmed and lower-cased with the device locale, as contains lower-cases each field, so
        // matching ignores case: "ANN " finds "Annie".
        String text = constraint.toString().trim().toLowerCase(Locale.getDefault());
        ArrayList<MessageHistoryResponse.Message> result = new ArrayList<>();
        for (MessageHistoryResponse.Message message : messages) {
            // A row matches on the sender name, the receiver name or the full message text,
            // including the part after the separator that preview hides.
            if (contains(message.getSenderDisplayname(), text)
                    || contains(message.getReceiverDisplayname(), text)
                    || contains(message.getMsgText(), text)) {
                result.add(message);
            }
        }
        return result;
    }

    private static boolean contains(String value, String text) {
        return value != null && value.toLowerCase(Locale.getDefault()).contains(text);
    }

    @Override
    public Filter getFilter() {
        // performFiltering runs off the main thread and only builds a new list. publishResults
        // runs on the main thread and is the only place that swaps shownMessages and stores the
        // search text.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<MessageHistoryResponse.Message> list = match(allMessages, constraint);
                results.values = list;
                results.count = list.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Null becomes empty, so a later SetUserList shows every row.
                MessageCenterAdapter.this.constraint = constraint == null ? "" : constraint;
                // The cast holds because performFiltering always stores an ArrayList from match
                // here.
                shownMessages = (ArrayList<MessageHistoryResponse.Message>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
