package com.priretia.mytarotadvisornet.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.appsflyer.AppsFlyerLib;
import com.clevertap.android.sdk.CleverTapAPI;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.priretia.mytarotadvisornet.Object.AdvisorInfo;
import com.priretia.mytarotadvisornet.Object.LoginResponse;
import com.priretia.mytarotadvisornet.Object.Message;
import com.priretia.mytarotadvisornet.Object.MessageHistoryResponse;
import com.priretia.mytarotadvisornet.Object.Payload;
import com.priretia.mytarotadvisornet.Object.PromoCodeReponse;
import com.priretia.mytarotadvisornet.Object.Promotion;
import com.priretia.mytarotadvisornet.PubNub.PubnubManager;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.Logs;
import com.priretia.mytarotadvisornet.helper.UserSession;
import com.priretia.mytarotadvisornet.utils.Clevertaputils.CtEvents;
import com.priretia.mytarotadvisornet.utils.Singletons.PromoCodeDiscountSingleton;
import com.priretia.mytarotadvisornet.utils.Singletons.PromotionSingleton;

import com.priretia.mytarotadvisornet.helper.PaperSession;
import com.priretia.mytarotadvisornet.ui.ActivityAccountMaintenance;
import com.priretia.mytarotadvisornet.ui.Orders.MainActivity;
import com.priretia.mytarotadvisornet.ui.homescreen.HomeScreenActivity;
import com.fxn.pix.Options;
import com.fxn.pix.Pix;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import zendesk.core.AnonymousIdentity;
import zendesk.core.Zendesk;

/**
 * Shared helpers: the progress dialog, dates, promotion and rate arithmetic, session login and
 * logout, media files, and the analytics events (attribution, engagement, social and app
 * analytics services). The analytics helpers only log when a service is missing or unreachable;
 * they never throw.
 */
public class Util {

    private static final String TAG = "Util";

    private static final String MSG_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss Z";
    private static final String SERVER_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String NO_DATE = "00-00-0000 00:00";

    private static final int PAGE_SIZE = 20;
    private static final int ADULT_AGE = 18;
    private static final int MAX_AGE = 100;

    /**
     * The progress dialog shown by showProgress, or null when none is showing.
     */
    public static Dialog mProgressDialog;
    private static TextView mProgressMessage;

    private static Util instance;

    private Util() {
    }

    public static synchronized Util getInstance() {
        if (instance == null) {
            instance = new Util();
        }
        return instance;
    }

    // region progress dialog

    /**
     * Shows a modal progress dialog over the activity behind context, with message when it is not
     * empty; show false hides whichever one is showing. Safe to call from any thread, and a no-op
     * for a finishing activity or a context without one.
     */
    public static void showProgress(Context context, boolean show, String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> showProgress(context, show, message));
            return;
        }
        try {
            if (!show) {
                dismissProgress();
                return;
            }
            Activity activity = findActivity(context);
            if (activity == null || activity.isFinishing()
                    || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed())) {
                return;
            }
            if (mProgressDialog != null && mProgressDialog.isShowing()
                    && mProgressDialog.getOwnerActivity() == activity) {
                setProgressMessage(message);
                return;
            }
            dismissProgress();
            mProgressDialog = buildProgressDialog(activity);
            setProgressMessage(message);
            mProgressDialog.show();
        } catch (Exception e) {
            Logs.e(TAG, "showProgress", e);
        }
    }

    private static Dialog buildProgressDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setOwnerActivity(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = dp(activity, 16);
        layout.setPadding(padding, padding, padding, padding);

        ProgressBar progressBar = new ProgressBar(activity);
        progressBar.setIndeterminate(true);
        layout.addView(progressBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView text = new TextView(activity);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, dp(activity, 8), 0, 0);
        layout.addView(text, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mProgressMessage = text;

        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    private static void setProgressMessage(String message) {
        if (mProgressMessage == null) return;
        boolean hasText = message != null && !message.trim().isEmpty();
        mProgressMessage.setText(hasText ? message : "");
        mProgressMessage.setVisibility(hasText ? View.VISIBLE : View.GONE);
    }

    private static void dismissProgress() {
        Dialog dialog = mProgressDialog;
        mProgressDialog = null;
        mProgressMessage = null;
        if (dialog == null) return;
        try {
            if (dialog.isShowing()) dialog.dismiss();
        } catch (Exception e) {
            // The owning window is already gone; nothing is left to hide.
            Logs.e(TAG, "dismissProgress", e);
        }
    }

    private static Activity findActivity(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) return (Activity) current;
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    // endregion

    // region promotions and rates

    private static PromoCodeReponse promoCode() {
        return PromoCodeDiscountSingleton.getInstance().getPromotion();
    }

    private static Promotion globalSale() {
        return PromotionSingleton.getInstance().getPromotion();
    }

    /**
     * Which discount is active: Constants.DISCOUNT_PROMOCODE when a promo code is held (it wins
     * over a sale), Constants.GLOBAL for a global sale only, "" for none.
     */
    public static String checkPromotion() {
        if (promoCode() != null) return Constants.DISCOUNT_PROMOCODE;
        if (globalSale() != null) return Constants.GLOBAL;
        return "";
    }

    /**
     * Type of the held promo code ("live", "both", "video", ...), "" without one.
     */
    public static String getDiscountPromoType() {
        PromoCodeReponse promo = promoCode();
        return promo != null && promo.getType() != null ? promo.getType() : "";
    }

    /**
     * Type of the global sale, "" without one.
     */
    public static String getGlobalPromoType() {
        Promotion sale = globalSale();
        return sale != null && sale.getType() != null ? sale.getType() : "";
    }

    /**
     * Percentage for video orders, picked as checkPromotion picks the promotion: a held promo code
     * decides even when it is for live chat only. "0" when none applies.
     */
    private static String videoDiscount() {
        PromoCodeReponse promo = promoCode();
        if (promo != null) {
            return "live".equals(promo.getType()) ? "0" : percentText(promo.getDiscountPercentage());
        }
        Promotion sale = globalSale();
        if (sale != null) {
            return "live".equals(sale.getType()) ? "0" : percentText(sale.getDiscount());
        }
        return "0";
    }

    /**
     * Percentage for live chat: the promo code when it is for "live" or "both" and not "0",
     * otherwise the global sale under the same rule. "0" when neither applies.
     */
    private static String liveDiscount() {
        PromoCodeReponse promo = promoCode();
        if (promo != null && isLiveType(promo.getType()) && percent(promo.getDiscountPercentage()) > 0) {
            return percentText(promo.getDiscountPercentage());
        }
        Promotion sale = globalSale();
        if (sale != null && isLiveType(sale.getType())) {
            return percentText(sale.getDiscount());
        }
        return "0";
    }

    private static String percentText(String value) {
        return percent(value) > 0 ? value.trim() : "0";
    }

    private static boolean isLiveType(String type) {
        return "live".equals(type) || "both".equals(type);
    }

    private static double percent(String value) {
        double parsed = parseNumber(value, 0);
        return parsed > 0 && parsed <= 100 ? parsed : 0;
    }

    private static double parseNumber(String value, double fallback) {
        if (value == null) return fallback;
        try {
            return Double.parseDouble(value.trim().replace(",", "."));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * Video price in credits after the active promotion's percentage, charged as the order screens
     * charge it: the discount is truncated to whole credits. "750" at 15% gives 638; without a
     * discount the price itself, e.g. 750.
     */
    public static int getCalculatedRate(String rate) {
        double price = parseNumber(rate, 0);
        double discount = price / 100d * percent(videoDiscount());
        return (int) Math.round(price) - (int) discount;
    }

    /**
     * Per-minute live rate after the live-chat discount, two decimals with a dot: "4.00" at 25%
     * gives "3.00". Without a live discount (or an unreadable rate) the rate comes back unchanged,
     * the same String, so callers compare it with the original to tell.
     */
    public static String getCalculatedLiveRate(String liveRate) {
        double discount = percent(liveDiscount());
        double rate = parseNumber(liveRate, -1);
        if (discount <= 0 || rate < 0) return liveRate;
        return String.format(Locale.ENGLISH, "%.2f", rate - (discount / 100d) * rate);
    }

    /**
     * Live-chat discount percentage sent when a chat room is created, "0" without one.
     */
    public static String getDiscount() {
        return liveDiscount();
    }

    /**
     * Video-order discount percentage sent with an order, "0" without one.
     */
    public static String getOrderDiscount() {
        return videoDiscount();
    }

    /**
     * True when the live credits cover two minutes at rate (the rate the client will pay).
     */
    public boolean CheckChatCriteria(Context context, String rate) {
        double credits = parseNumber(UserSession.getInstance(context).get_live_credits(), 0);
        double perMinute = parseNumber(rate, -1);
        // Without a readable rate, the 4.00 minimum that the low-credit message names applies.
        double needed = perMinute >= 0 ? perMinute * 2 : 4.0;
        return credits >= needed;
    }

    /**
     * True when the video credits cover orderCredits.
     */
    public boolean CheckVideoCriteria(Context context, String orderCredits) {
        double needed = parseNumber(orderCredits, -1);
        if (needed < 0) return false;
        return parseNumber(UserSession.getInstance(context).getUserCredits(), 0) >= needed;
    }

    /**
     * Stores a credits update (balances and remaining seconds) in the session and shows it. Live
     * credits are two per minute of remaining time, e.g. 90 seconds give "3.00"; the text views
     * may be null.
     */
    public void setCredits(Context context, String freeCredit, String paidCredit, String freeSeconds,
                           String paidSeconds, TextView liveCreditsView, TextView creditsView) {
        UserSession session = UserSession.getInstance(context);
        String free = clean(freeCredit);
        String paid = clean(paidCredit);
        session.setFreeCredits(free);
        session.setPaidCredits(paid);
        session.setUserCredits(numberText(parseNumber(paid, 0) + parseNumber(free, 0)));
        session.set_free_seconds(clean(freeSeconds));
        session.set_paid_seconds(clean(paidSeconds));

        long seconds = (long) (parseNumber(paidSeconds, 0) + parseNumber(freeSeconds, 0));
        long minutes = TimeUnit.SECONDS.toMinutes(seconds) % 60;
        long leftSeconds = seconds % 60;
        session.setUserMinutes(minutes + ":" + leftSeconds);
        session.set_live_credits(String.format(Locale.ENGLISH, "%.2f", seconds * 2f / 60));

        if (creditsView != null) creditsView.setText(session.getUserCredits());
        if (liveCreditsView != null) liveCreditsView.setText(session.get_live_credits());
    }

    private static String clean(String value) {
        return value == null ? "0" : value.trim().replace(",", ".");
    }

    private static String numberText(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    // endregion

    // region dates and numbers

    /**
     * Now as "yyyy-MM-dd HH:mm:ss Z" in the device zone, the msg_date form of chat payloads.
     */
    public static String setDate() {
        return new SimpleDateFormat(MSG_DATE_FORMAT, Locale.US).format(new Date());
    }

    /**
     * A "yyyy-MM-dd HH:mm:ss Z" message date rewritten in the device zone (an "epoc_<seconds>"
     * date is converted first); NO_DATE when it cannot be read.
     */
    public static String getDefaultTimeZonez(String msgDate) {
        if (msgDate == null) return NO_DATE;
        try {
            String value = msgDate.contains("epoc") ? toEpoch(msgDate) : msgDate;
            SimpleDateFormat input = new SimpleDateFormat(MSG_DATE_FORMAT, Locale.US);
            input.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = input.parse(value.trim());
            SimpleDateFormat output = new SimpleDateFormat(MSG_DATE_FORMAT, Locale.US);
            output.setTimeZone(TimeZone.getDefault());
            return output.format(date);
        } catch (Exception e) {
            return NO_DATE;
        }
    }

    /**
     * A UTC server date "yyyy-MM-dd HH:mm:ss" in the device zone, same pattern; NO_DATE when it
     * cannot be read.
     */
    public static String getDefaultTimeZone(String serverDate) {
        if (serverDate == null) return NO_DATE;
        try {
            SimpleDateFormat utc = new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.US);
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = utc.parse(serverDate.trim());
            SimpleDateFormat local = new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.US);
            local.setTimeZone(TimeZone.getDefault());
            return local.format(date);
        } catch (Exception e) {
            return NO_DATE;
        }
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" as the app shows dates, e.g. "15-Jan-2024"; the text itself when it
     * cannot be read.
     */
    public static String changeformat(String date) {
        if (date == null) return "";
        try {
            Date parsed = new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.US).parse(date.trim());
            return new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(parsed);
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * "epoc_<seconds>" as "yyyy-MM-dd HH:mm:ss Z" in the device zone; any other text unchanged.
     */
    public static String toEpoch(String msgDate) {
        try {
            return new Utilities((Context) null).toEpoch(msgDate);
        } catch (Exception e) {
            Logs.e(TAG, "toEpoch " + msgDate, e);
            return msgDate;
        }
    }

    /**
     * Milliseconds of a "yyyy-MM-dd HH:mm:ss" date in the device zone.
     */
    public static long Epoch(String date) throws ParseException {
        return new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.US).parse(date.trim()).getTime();
    }

    /**
     * Clock time ("hh:mm a", device zone) of a request time given as epoch seconds or as a UTC
     * date; "" when it cannot be read.
     */
    public static String getTimeFromSeconds(String time) {
        if (time == null || time.trim().isEmpty()) return "";
        String value = time.trim();
        SimpleDateFormat output = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        try {
            long seconds = (long) Double.parseDouble(value);
            return output.format(new Date(seconds * 1000));
        } catch (NumberFormatException notSeconds) {
            String[] patterns = {"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss", MSG_DATE_FORMAT, SERVER_DATE_FORMAT};
            for (String pattern : patterns) {
                try {
                    SimpleDateFormat input = new SimpleDateFormat(pattern, Locale.US);
                    input.setTimeZone(TimeZone.getTimeZone("UTC"));
                    return output.format(input.parse(value));
                } catch (ParseException ignored) {
                    // try the next pattern
                }
            }
            return "";
        }
    }

    /**
     * Latest selectable date of birth: today, 18 years back.
     */
    public static long getMaxDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -ADULT_AGE);
        return calendar.getTimeInMillis();
    }

    /**
     * Earliest selectable date of birth: 100 years back.
     */
    public static long getMinDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -MAX_AGE);
        return calendar.getTimeInMillis();
    }

    /**
     * Duration as "HH:mm:ss", e.g. 3725000 ms gives "01:02:05".
     */
    public static String countTime(long millis) {
        long totalSeconds = Math.max(0, TimeUnit.MILLISECONDS.toSeconds(millis));
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d",
                totalSeconds / 3600, (totalSeconds % 3600) / 60, totalSeconds % 60);
    }

    /**
     * Seconds text as a whole number ("120" or "120.0" give 120); 0 when it cannot be read.
     */
    public static long getlong(String value) {
        return (long) parseNumber(value, 0);
    }

    /**
     * Next page to request when count rows of 20-row pages are loaded: ceil(count / 20), so 0
     * gives 0, 20 gives 1 and 21 gives 2.
     */
    public static int pageNumber(int count) {
        return (int) Math.ceil(count / (double) PAGE_SIZE);
    }

    /**
     * A new id for a message (message_review_id).
     */
    public static String getReview_id() {
        return UUID.randomUUID().toString();
    }

    /**
     * Server text with Java escape sequences (newline, quote, octal and unicode escapes) turned into
     * the characters they stand for; "" for null.
     */
    public static String unescapeJavaString(String text) {
        return new Utilities((Context) null).unescapeJavaString(text);
    }

    /**
     * The emoji for a hexadecimal code point such as "1F600" (a "U+" or "0x" prefix is allowed);
     * "" when the code cannot be read.
     */
    public String getEmojiByUnicode(String code) {
        if (code == null) return "";
        String hex = code.trim();
        if (hex.startsWith("U+") || hex.startsWith("u+") || hex.startsWith("0x") || hex.startsWith("0X")) {
            hex = hex.substring(2);
        }
        try {
            return new String(Character.toChars(Integer.parseInt(hex, 16)));
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    // endregion

    // region advisors and messages

    /**
     * The advisor in a "get advisor" reply: the last entry of its "message" (an object keyed by
     * advisor, or an array).
     */
    public static AdvisorInfo getadvisor(String response) throws JSONException {
        JSONObject root = new JSONObject(response);
        AdvisorInfo advisor = null;
        JSONObject byKey = root.optJSONObject("message");
        if (byKey != null) {
            Iterator<String> keys = byKey.keys();
            while (keys.hasNext()) {
                JSONObject item = byKey.optJSONObject(keys.next());
                if (item != null) advisor = getInstance().setAdvisorInfo(item);
            }
        } else {
            JSONArray list = root.getJSONArray("message");
            for (int i = 0; i < list.length(); i++) {
                advisor = getInstance().setAdvisorInfo(list.getJSONObject(i));
            }
        }
        return advisor;
    }

    /**
     * One advisor object of a server reply as an AdvisorInfo.
     */
    public AdvisorInfo setAdvisorInfo(JSONObject advisor) {
        return new Gson().fromJson(advisor.toString(), AdvisorInfo.class);
    }

    /**
     * Drops advisors whose id was already seen, keeping the first of each, in place.
     */
    public static void removeDuplicatesAdvisors(List<AdvisorInfo> advisors) {
        if (advisors == null) return;
        LinkedHashMap<String, AdvisorInfo> unique = new LinkedHashMap<>();
        List<AdvisorInfo> withoutId = new ArrayList<>();
        for (AdvisorInfo advisor : advisors) {
            if (advisor == null) continue;
            if (advisor.getId() == null) {
                withoutId.add(advisor);
            } else if (!unique.containsKey(advisor.getId())) {
                unique.put(advisor.getId(), advisor);
            }
        }
        advisors.clear();
        advisors.addAll(unique.values());
        advisors.addAll(withoutId);
    }

    /**
     * Drops chat messages seen twice (same message_review_id, or same id when it has none),
     * keeping the first of each, in place.
     */
    public static void removeDuplicates(List<Message> messages) {
        if (messages == null) return;
        Set<String> seen = new HashSet<>();
        Iterator<Message> iterator = messages.iterator();
        while (iterator.hasNext()) {
            Message message = iterator.next();
            if (message == null) {
                iterator.remove();
                continue;
            }
            String reviewId = message.getMessage_review_id();
            String key = reviewId != null && !reviewId.isEmpty() ? "r:" + reviewId : "i:" + message.getId();
            if (!seen.add(key)) iterator.remove();
        }
    }

    /**
     * Puts a message that arrived live into a client's inbox list: the conversation's row (same
     * two parties) takes the new message, or a row is added for a new conversation.
     */
    public static void saveMessage(List<MessageHistoryResponse.Message> messages, Payload payload) {
        if (messages == null || payload == null) return;
        int index = conversationIndex(messages, payload);
        MessageHistoryResponse.Message row = toInboxRow(payload, index >= 0 ? messages.get(index) : null);
        if (index >= 0) messages.set(index, row);
        else messages.add(row);
    }

    /**
     * The advisor's inbox keeps its order, newest conversation first, so the conversation's row
     * moves to the top with the new message.
     */
    public static void saveMessageAdvisor(List<MessageHistoryResponse.Message> messages, Payload payload) {
        if (messages == null || payload == null) return;
        int index = conversationIndex(messages, payload);
        MessageHistoryResponse.Message row = toInboxRow(payload, index >= 0 ? messages.get(index) : null);
        if (index >= 0) messages.remove(index);
        messages.add(0, row);
    }

    private static int conversationIndex(List<MessageHistoryResponse.Message> messages, Payload payload) {
        String sender = payload.getSenderId();
        String receiver = payload.getReceiverId();
        for (int i = 0; i < messages.size(); i++) {
            MessageHistoryResponse.Message row = messages.get(i);
            if (row == null) continue;
            boolean sameWay = equal(row.getSenderId(), sender) && equal(row.getReceiverId(), receiver);
            boolean otherWay = equal(row.getSenderId(), receiver) && equal(row.getReceiverId(), sender);
            if (sameWay || otherWay) return i;
        }
        return -1;
    }

    private static MessageHistoryResponse.Message toInboxRow(Payload payload, MessageHistoryResponse.Message previous) {
        MessageHistoryResponse.Message row = new MessageHistoryResponse.Message();
        String id = payload.getId();
        row.setId(id != null && !id.isEmpty() ? id : previous != null ? previous.getId() : "0");
        row.setMessageReviewId(payload.getReviewId());
        row.setSenderId(payload.getSenderId());
        row.setSenderDisplayname(payload.getSenderDisplayname());
        row.setSenderType(payload.getSenderType());
        row.setReceiverId(payload.getReceiverId());
        row.setReceiverDisplayname(payload.getReceiverDisplayname());
        row.setReceiverType(payload.getReceiverType());
        row.setMessageType(payload.getMessageType());
        row.setStatus(payload.getStatus() != null && !payload.getStatus().isEmpty() ? payload.getStatus() : "0");
        row.setReviewStatus(payload.getReviewStatus());
        row.setVideoUrl(payload.getVideoUrl());
        row.setResponseTime(payload.getReponseTime());
        row.setMsgText(payload.getMsgText());
        row.setServer_date(payload.getMsgDate());
        row.setMsgDate(getDefaultTimeZonez(payload.getMsgDate()));
        row.setClientDob(payload.getDob() != null ? payload.getDob() : previous != null ? previous.getClientDob() : null);
        row.setClient_gender(payload.getClient_gender() != null ? payload.getClient_gender()
                : previous != null ? previous.getClient_gender() : null);
        return row;
    }

    private static boolean equal(String a, String b) {
        return a != null && a.equals(b);
    }

    // endregion

    // region session

    /**
     * Handles a login reply (result 1): fills the session for the client or advisor, marks the
     * login as a credential login and subscribes the user's channel. Advisors then open their
     * orders screen; clients open the home screen when startHome is set or the login came from the
     * menu, otherwise the login screen closes with RESULT_OK. Any other result shows the server
     * message.
     */
    public void login(String response, Activity activity, String password, boolean isNewUser, boolean startHome) {
        showProgress(activity, false, "");
        LoginResponse reply = null;
        try {
            reply = new Gson().fromJson(response, LoginResponse.class);
        } catch (Exception e) {
            Logs.e(TAG, "login", e);
        }
        if (reply == null || reply.getResult() == null || reply.getUser() == null || reply.getResult() != 1) {
            String message = reply != null && reply.getMessage() != null ? reply.getMessage() : "Something went wrong";
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            return;
        }

        LoginResponse.User user = reply.getUser();
        UserSession session = UserSession.getInstance(activity);
        session.setIsLoggedIn(true);
        session.setIsNewUser(isNewUser);
        session.setUserId(user.getId());
        session.setUserEmail(user.getEmail());
        session.setUserDOB(user.getDob() != null ? user.getDob() : "0000-00-00");
        session.setUserName(user.getUsername());
        session.setUserOrders(user.getTotalOrders());
        session.setUserType(reply.getType());
        session.setUserPassword(password);
        session.setSuperAdvisor(user.getSuper_advisor());

        boolean advisor = Constants.ADVISOR.equals(reply.getType());
        if (advisor) {
            session.setAdvisorProfileImg(user.getProfilePicture());
            session.setShowPay(user.getShow_pay());
            session.setADVISOR_STATUS(user.getStatus());
            session.setUserChannelName("Channel_Advisor_" + user.getId());
        } else {
            String paid = clean(user.getPaid_credit());
            String free = clean(user.getFree_credit());
            session.setPaidCredits(paid);
            session.setFreeCredits(free);
            session.setUserCredits(numberText(parseNumber(paid, 0) + parseNumber(free, 0)));
            session.setUserChannelName("Channel_User_" + user.getId());
        }

        setLoginFlags(true);
        try {
            PubnubManager.getInstance().subScribeChannel(session.getUserChannelName());
        } catch (Exception e) {
            Logs.e(TAG, "login subscribe", e);
        }
        setProfileToCleverTap(null, activity);
        setFirebaseuserid(user.getId());
        Zendesk.INSTANCE.setIdentity(new AnonymousIdentity.Builder().withNameIdentifier(user.getId()).build());

        if (advisor) {
            startScreen(activity, MainActivity.class);
        } else if (startHome || Constants.loginFromMenu) {
            startScreen(activity, HomeScreenActivity.class);
        } else {
            Constants.loginFromMenu = true;
            activity.setResult(Activity.RESULT_OK, new Intent());
            activity.finish();
        }
    }

    private static void setLoginFlags(boolean loggedIn) {
        PaperSession.shouldCreateClient(false);
        PaperSession.isLoginWithCredential(loggedIn);
        PaperSession.setShouldShowLoginScreen(!loggedIn);
    }

    private static void startScreen(Activity activity, Class<?> screen) {
        Intent intent = new Intent(activity, screen);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finishAffinity();
        enterExitAnimator(activity, true);
    }

    /**
     * Ends the session: leaves the user's channel, clears the session and the promotions, and
     * restarts the app at its launch screen, which then shows the login screen.
     */
    public static void logout(Context context) {
        UserSession session = UserSession.getInstance(context);
        try {
            // As MainActivity.logOut: a kept "logout" message would log the next screen's observer out again.
            PubnubManager.getInstance().resetObserverValue();
            String channel = session.getUserChannelName();
            if (channel != null && !channel.isEmpty()) {
                PubnubManager.getInstance().unSubscribeChannel(channel);
            }
        } catch (Exception e) {
            Logs.e(TAG, "logout unsubscribe", e);
        }
        session.destroyUserSession();
        setLoginFlags(false);
        PromoCodeDiscountSingleton.getInstance().setPromotion(null);
        PromotionSingleton.getInstance().setPromotion(null);
        Constants.MyProfilePic = "";
        showProgress(context, false, "");

        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) return;
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(launch);
        Activity activity = findActivity(context);
        if (activity != null) activity.finish();
    }

    /**
     * Handles an app-status reply: result 0 means maintenance and opens the maintenance screen.
     */
    public static void getAppStatus(Context context, String response) {
        try {
            if (new JSONObject(response).getInt("result") == 0) {
                Intent intent = new Intent(context, ActivityAccountMaintenance.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                if (findActivity(context) == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            Logs.e(TAG, "getAppStatus", e);
        }
    }

    /**
     * The device id (ANDROID_ID) sent as tarot_id / udid; "" when unavailable.
     */
    public static String getTarotId(Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id != null ? id : "";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Reads the push token, keeps it under PaperSession's "FCM" key and registers it with the
     * engagement service.
     */
    public static void getToken(Context context) {
        Context appContext = context.getApplicationContext();
        try {
            FirebaseMessaging.getInstance().getToken()
                    .addOnSuccessListener(token -> {
                        if (token == null || token.isEmpty()) return;
                        PaperSession.setFcmToken(token);
                        safely("pushFcmRegistrationId", () -> {
                            CleverTapAPI cleverTap = CleverTapAPI.getDefaultInstance(appContext);
                            if (cleverTap != null) cleverTap.pushFcmRegistrationId(token, true);
                        });
                    })
                    .addOnFailureListener(e -> Logs.e(TAG, "getToken", e));
        } catch (Exception | LinkageError e) {
            Logs.e(TAG, "getToken", e);
        }
    }

    /**
     * Version name of the installed app; also kept as Constants.appVersion.
     */
    public String getVersionNumber(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info.versionName != null && !info.versionName.isEmpty()) {
                Constants.appVersion = info.versionName;
            }
        } catch (Exception e) {
            Logs.e(TAG, "getVersionNumber", e);
        }
        return Constants.appVersion;
    }

    // endregion

    // region screens and views

    /**
     * Closes the activity with the exit animation.
     */
    public static void finishactivity(Activity activity) {
        if (activity == null) return;
        activity.finish();
        enterExitAnimator(activity, false);
    }

    /**
     * Screen transition right after startActivity (enter true) or finish (enter false).
     */
    public static void enterExitAnimator(Activity activity, boolean enter) {
        if (activity == null) return;
        if (enter) activity.overridePendingTransition(R.anim.util_enter, 0);
        else activity.overridePendingTransition(0, R.anim.util_exit);
    }

    /**
     * White status bar with dark icons.
     */
    public static void setTheme(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(Color.WHITE);
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            window.setStatusBarColor(Color.BLACK);
        }
    }

    /**
     * A message with an OK button.
     */
    public static void setpopup(Context context, String message) {
        Activity activity = findActivity(context);
        if (activity == null || activity.isFinishing()) return;
        activity.runOnUiThread(() -> {
            try {
                new AlertDialog.Builder(activity)
                        .setMessage(message)
                        .setCancelable(true)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                        .show();
            } catch (Exception e) {
                Logs.e(TAG, "setpopup", e);
            }
        });
    }

    /**
     * Sizes a ListView inside a scrolling parent to the full height of its rows.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) return;
        int width = listView.getWidth() > 0
                ? View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, listView);
            row.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += row.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        View focus = activity.getCurrentFocus();
        hideSoftKeyboard(activity, focus != null ? focus : activity.getWindow().getDecorView());
    }

    public static void hideSoftKeyboard(Activity activity, View view) {
        if (activity == null || view == null) return;
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * True while one of the app's screens is in the foreground.
     */
    public static boolean isAppVisible() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                || info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = manager.getActiveNetwork();
            NetworkCapabilities capabilities = network != null ? manager.getNetworkCapabilities(network) : null;
            return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Opens a web link that no in-app rule handled (video links open in the video app that claims
     * them, otherwise in the browser); other text is ignored.
     */
    public static void handleYoutubeLink(Activity activity, String link) {
        if (activity == null || link == null) return;
        Uri uri = Uri.parse(link.trim());
        String scheme = uri.getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) return;
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Logs.e(TAG, "handleYoutubeLink " + link, e);
        }
        activity.setIntent(null);
    }

    // endregion

    // region media

    /**
     * A new, not yet written JPEG file in the app's pictures folder, reachable through the app's
     * FileProvider.
     */
    public static File getfile(Context context) {
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (folder == null) folder = new File(context.getFilesDir(), "pictures");
        if (!folder.exists() && !folder.mkdirs()) {
            Logs.e(TAG, "getfile: cannot create " + folder);
        }
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".jpg";
        return new File(folder, name);
    }

    /**
     * Opens the picture picker; the chosen picture comes back as data.getData() for requestCode.
     */
    public static void GalleryPic(Activity activity, int requestCode) {
        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pick.setType("image/*");
        try {
            activity.startActivityForResult(pick, requestCode);
        } catch (ActivityNotFoundException e) {
            Intent content = new Intent(Intent.ACTION_GET_CONTENT);
            content.setType("image/*");
            content.addCategory(Intent.CATEGORY_OPENABLE);
            activity.startActivityForResult(Intent.createChooser(content, null), requestCode);
        }
    }

    /**
     * Opens the picker for one picture; the chosen file comes back as Pix.IMAGE_RESULTS for
     * requestCode, as the callers read it.
     */
    public void showMyCamera(FragmentActivity activity, int requestCode, String userType, String path) {
        Pix.start(activity, Options.init().setRequestCode(requestCode).setCount(1)
                .setMode(Options.Mode.Picture), userType, path);
    }

    /**
     * The bitmap scaled so its longer side is maxSize, keeping its proportions.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();
        if (width <= 0 || height <= 0) return image;
        float ratio = (float) width / (float) height;
        if (ratio > 1) {
            width = maxSize;
            height = Math.max(1, Math.round(maxSize / ratio));
        } else {
            height = maxSize;
            width = Math.max(1, Math.round(maxSize * ratio));
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    /**
     * Uploader for the app's media bucket, signed in through the app's identity pool.
     */
    public static TransferUtility getTransferUtility(Context context) {
        Context appContext = context.getApplicationContext();
        TransferNetworkLossHandler.getInstance(appContext);
        CognitoCachingCredentialsProvider credentials = new CognitoCachingCredentialsProvider(
                appContext, Constants.COGNITO_POOL_ID, Regions.US_EAST_1);
        AmazonS3Client s3 = new AmazonS3Client(credentials, Region.getRegion(Regions.US_EAST_1));
        return TransferUtility.builder()
                .context(appContext)
                .s3Client(s3)
                .defaultBucket(Constants.BUCKET_NAME)
                .build();
    }

    // endregion

    // region analytics

    private static void safely(String what, Runnable action) {
        try {
            action.run();
        } catch (Exception | LinkageError e) {
            Logs.e(TAG, what, e);
        }
    }

    private static Map<String, Object> copy(Map<String, ?> values) {
        Map<String, Object> copy = new HashMap<>();
        if (values != null) {
            for (Map.Entry<String, ?> entry : values.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) copy.put(entry.getKey(), entry.getValue());
            }
        }
        return copy;
    }

    /**
     * Attribution (in-app) event with its values (none when null).
     */
    public static void sendAppflyerevents(Context context, String eventName, Map<String, ?> values) {
        if (context == null || eventName == null) return;
        Context appContext = context.getApplicationContext();
        Map<String, Object> eventValues = copy(values);
        safely("sendAppflyerevents " + eventName,
                () -> AppsFlyerLib.getInstance().logEvent(appContext, eventName, eventValues));
    }

    /**
     * A named event to the attribution and social analytics services.
     */
    public static void sendevents(Context context, String eventName) {
        if (context == null || eventName == null) return;
        Map<String, Object> values = new HashMap<>();
        values.put(eventName, eventName);
        sendAppflyerevents(context, eventName, values);
        Context appContext = context.getApplicationContext();
        safely("sendevents " + eventName, () -> AppEventsLogger.newLogger(appContext).logEvent(eventName));
    }

    /**
     * A named event carrying one value (e.g. the advisor's name) to the attribution and social analytics.
     */
    public static void sendEvents(Context context, String eventName, String value) {
        if (context == null || eventName == null) return;
        Map<String, Object> values = new HashMap<>();
        values.put(eventName, value != null ? value : "");
        sendAppflyerevents(context, eventName, values);
        Context appContext = context.getApplicationContext();
        Bundle parameters = new Bundle();
        parameters.putString("value", value != null ? value : "");
        safely("sendEvents " + eventName, () -> AppEventsLogger.newLogger(appContext).logEvent(eventName, parameters));
    }

    private static CleverTapAPI cleverTap(Context context) {
        return context == null ? null : CleverTapAPI.getDefaultInstance(context.getApplicationContext());
    }

    public void cleverTap_Events_with_metadata(Context context, String eventName, Map<String, ?> properties) {
        Map<String, Object> values = copy(properties);
        safely("cleverTap " + eventName, () -> {
            CleverTapAPI cleverTap = cleverTap(context);
            if (cleverTap != null) cleverTap.pushEvent(eventName, values);
        });
    }

    public void pushclevertap_event(Context context, String eventName) {
        safely("pushclevertap_event " + eventName, () -> {
            CleverTapAPI cleverTap = cleverTap(context);
            if (cleverTap != null) cleverTap.pushEvent(eventName);
        });
    }

    /**
     * The "Action" event named name.
     */
    public void pushClevertapAction(Context context, String name) {
        Map<String, Object> values = new HashMap<>();
        values.put(CtEvents.Keys.name, name);
        cleverTap_Events_with_metadata(context, CtEvents.Action, values);
    }

    public void pushClevertapAction(Context context, Map<String, ?> properties) {
        cleverTap_Events_with_metadata(context, CtEvents.Action, properties);
    }

    public void pushClevertapPageViewed(Context context, String pageName) {
        Map<String, Object> values = new HashMap<>();
        values.put(CtEvents.PAGE_NAME, pageName);
        cleverTap_Events_with_metadata(context, CtEvents.PAGE_VIEWED, values);
    }

    /**
     * A purchase ("Charged") with its details and items.
     */
    public void pushClevertapChargeEvent(Context context, Map<String, ?> details, List<? extends Map<String, ?>> items) {
        HashMap<String, Object> chargeDetails = new HashMap<>(copy(details));
        ArrayList<HashMap<String, Object>> chargeItems = new ArrayList<>();
        if (items != null) {
            for (Map<String, ?> item : items) chargeItems.add(new HashMap<>(copy(item)));
        }
        safely("pushClevertapChargeEvent", () -> {
            CleverTapAPI cleverTap = cleverTap(context);
            if (cleverTap != null) cleverTap.pushChargedEvent(chargeDetails, chargeItems);
        });
    }

    /**
     * Profile update; one carrying an "Identity" identifies the user (login), others update the
     * current profile.
     */
    public void pushCleverTapProfile(Context context, Map<String, ?> profile) {
        Map<String, Object> values = copy(profile);
        safely("pushCleverTapProfile", () -> {
            CleverTapAPI cleverTap = cleverTap(context);
            if (cleverTap == null) return;
            if (values.containsKey("Identity")) cleverTap.onUserLogin(values);
            else cleverTap.pushProfile(values);
        });
    }

    /**
     * The session user's engagement profile (identity, name, email, date of birth unless unknown,
     * gender) with interests when given.
     */
    public void setProfileToCleverTap(String[] interests, Context context) {
        UserSession session = UserSession.getInstance(context);
        Map<String, Object> profile = new HashMap<>();
        String userId = session.getUserId();
        try {
            profile.put("Identity", Integer.parseInt(userId));
        } catch (NumberFormatException e) {
            profile.put("Identity", userId);
        }
        profile.put("Name", session.getUserName());
        profile.put("Email", session.getUserEmail());
        profile.put("user_id", userId);
        profile.put("client_id", userId);
        profile.put("client_name", session.getUserName());
        String dob = session.getUserDOB();
        if (dob != null && !dob.isEmpty() && !"0000-00-00".equals(dob)) {
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                format.setTimeZone(TimeZone.getDefault());
                profile.put("DOB", format.parse(dob));
                profile.put("Tz", TimeZone.getDefault().getID());
            } catch (ParseException e) {
                Logs.e(TAG, "setProfileToCleverTap dob", e);
            }
        }
        if ("Male".equals(session.getGender())) profile.put("Gender", "M");
        else if ("Female".equals(session.getGender())) profile.put("Gender", "F");
        if (interests != null) profile.put("Interests", interests);
        pushCleverTapProfile(context, profile);
    }

    /**
     * Tags the engagement profile with the app's package name.
     */
    public static void setcleverTapBundleIdentifier(Context context) {
        if (context == null) return;
        Map<String, Object> profile = new HashMap<>();
        profile.put("Bundle Identifier", context.getPackageName());
        safely("setcleverTapBundleIdentifier", () -> {
            CleverTapAPI cleverTap = cleverTap(context);
            if (cleverTap != null) cleverTap.pushProfile(profile);
        });
    }

    public void pushFirebase(Context context, String eventName, Bundle parameters) {
        if (context == null) return;
        Context appContext = context.getApplicationContext();
        safely("pushFirebase " + eventName,
                () -> FirebaseAnalytics.getInstance(appContext).logEvent(eventName, parameters));
    }

    public static void setFirebaseuserid(String userId) {
        safely("setFirebaseuserid", () -> {
            Context appContext = FirebaseApp.getInstance().getApplicationContext();
            FirebaseAnalytics.getInstance(appContext).setUserId(userId);
        });
    }

    /**
     * The session user's id, type and gender as app-analytics user data.
     */
    public static void setFirebaseProfile(Context context) {
        if (context == null) return;
        UserSession session = UserSession.getInstance(context);
        String userId = session.getUserId();
        String userType = session.getUserType();
        String gender = session.getGender();
        Context appContext = context.getApplicationContext();
        safely("setFirebaseProfile", () -> {
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(appContext);
            analytics.setUserId(userId);
            analytics.setUserProperty("user_type", userType);
            analytics.setUserProperty("gender", gender);
        });
    }

    /**
     * Events for a redeemed coupon: credits ("credit") or a discount ("discount"), to every
     * analytics service.
     */
    public void appboyeventsforTextMsg(Context context, PromoCodeReponse promo, String promocodeId) {
        if (context == null || promo == null) return;
        boolean discount = "discount".equals(promo.getCategory());
        Map<String, Object> values = new HashMap<>();
        values.put("category", promo.getCategory());
        values.put("type", promo.getType());
        values.put("live_credit", discount ? "0" : promo.getLiveCredit());
        values.put("credit", discount ? "0" : promo.getCredit());
        if (discount) {
            values.put("expiry_hours", promo.getExpiryHours());
            values.put("discount_percentage", promo.getDiscountPercentage());
        }
        sendAppflyerevents(context, "Coupon_Redeem_" + promocodeId, values);
        sendAppflyerevents(context, "Coupon_Redeem", null);

        Bundle parameters = new Bundle();
        for (Map.Entry<String, Object> entry : copy(values).entrySet()) {
            parameters.putString(entry.getKey(), String.valueOf(entry.getValue()));
        }
        Context appContext = context.getApplicationContext();
        safely("Coupon_Redeem", () -> {
            AppEventsLogger logger = AppEventsLogger.newLogger(appContext);
            logger.logEvent("Coupon_Redeem_" + promocodeId, parameters);
            logger.logEvent("Coupon_Redeem");
        });

        Map<String, Object> properties = new HashMap<>();
        Bundle firebase = new Bundle();
        properties.put("Coupon Code", promocodeId);
        String event;
        if (discount) {
            event = CtEvents.Offer_Applied;
            properties.put("Type", promo.getType() + " discount");
            firebase.putString("coupon_code", promo.getType() + " discount");
            firebase.putString("type", "video");
            boolean noExpiry = "8760".equals(promo.getExpiryHours());
            properties.put("Coupon Expiry Date", noExpiry ? "0" : promo.getExpiryHours());
            firebase.putString("coupon_expiry_date", noExpiry ? "0" : promo.getExpiryHours());
            properties.put("Amount", promo.getDiscountPercentage());
            firebase.putString("amount", promo.getDiscountPercentage());
        } else {
            event = CtEvents.Order_Placed;
            boolean live = "live".equals(promo.getType());
            String amount = (live ? promo.getLiveCredit() : promo.getCredit()) + "credits";
            properties.put("Type", live ? "live" : "video");
            properties.put("Amount", amount);
            firebase.putString("Type", live ? "live" : "video");
            firebase.putString("amount", amount);
        }
        cleverTap_Events_with_metadata(context, event, properties);
        pushFirebase(context, event.replace(" ", "_"), firebase);
    }

    // endregion
}
