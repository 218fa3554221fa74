/*
 * Builds form-parameter maps for the app's server calls and hands each map to an Api_Requests
 * instance that was created with this object as its IResult callback. Every request method first
 * stores a type tag in message_Type. When Api_Requests later calls notifySuccess or notifyError, a
 * switch on that one shared field decides what happens to the reply: credits, chat heads and the
 * email subscription are parsed here, and most other replies are passed to the IPresenter
 * listener. Because the tag is a single field, each instance should have only one request in
 * flight, since a later call replaces the tag that the earlier reply will be routed by. The
 * constructors fill different subsets of views and listeners, and each request or reply path needs
 * the fields it touches to have been supplied.
 */
package com.priretia.mytarotadvisornet.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.android.volley.NetworkError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.priretia.mytarotadvisornet.AdvisorList_MVP.Advisorlist_View;
import com.priretia.mytarotadvisornet.AdvisorList_MVP.IResult;
import com.priretia.mytarotadvisornet.GetCredits.IPresenter;
import com.priretia.mytarotadvisornet.Object.GetMyCreditsResponse;
import com.priretia.mytarotadvisornet.Object.Message;
import com.priretia.mytarotadvisornet.Object.MessageHistoryResponse;
import com.priretia.mytarotadvisornet.Object.Payload;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.ui.AccountLocked;
import com.priretia.mytarotadvisornet.ui.Orders.MainActivity;
import com.priretia.mytarotadvisornet.ui.credentail.LoginActivity;
import com.priretia.mytarotadvisornet.utils.Constants;
import com.priretia.mytarotadvisornet.utils.Util;
import com.priretia.mytarotadvisornet.utils.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the IResult receiver for its own Api_Requests, so replies come back through
 * notifySuccess and notifyError on this instance instead of going straight to the calling screen.
 */
public class Presenter implements IResult {
    /**
     * Targets for the total-credit text and the live-credit text. Only the two TextView
     * constructors set them, and setCredits writes both without a null check.
     */
    private TextView credits, live_credits;
    private Context context;
    /**
     * Created in every constructor with this as its callback, so it is never null once
     * construction finishes.
     */
    private Api_Requests serverCall;
    private Activity activity;
    /**
     * Tag of the most recent request. The reply switches read it when the reply arrives, not when
     * the request was sent. It starts empty, which matches no case in either switch.
     */
    private String message_Type = "";
    /**
     * Set only by the SwitchCompat constructor. SubscribeEmail disables it, and both reply paths
     * for "updateEmailSubscription" enable it again.
     */
    private SwitchCompat aSwitch;
    private String fb_id = "0";
    /**
     * Set by every constructor except Presenter(Context). ValidateReceipt, setaddActivity and
     * setCredits read it directly.
     */
    private UserSession mUserSession;
    /**
     * Receiver of forwarded replies. Only the two constructors that take an IPresenter set it, and
     * many reply cases call it without a null check.
     */
    IPresenter iPresenter;
    /**
     * Read only by setgetChatHead to hide its progress indicator, and set only by the
     * Advisorlist_View constructor.
     */
    Advisorlist_View advisorlist_view;


    /**
     * Chat-head setup: it supplies the advisorlist_view that setgetChatHead needs and leaves
     * iPresenter null, so only the null-checked forwarding cases are usable with it.
     */
    public Presenter(Activity activity, Context context, Advisorlist_View advisorlist_view) {
        this.context = context;
        this.activity = activity;
        this.serverCall = new Api_Requests(this, this.context);
        this.advisorlist_view = advisorlist_view;
        mUserSession = new UserSession(this.context);

    }

    /**
     * Email-toggle setup: it supplies the switch that SubscribeEmail, setEmailSubscription and the
     * error path act on. No listener is set.
     */
    public Presenter(Activity activity, Context context, SwitchCompat switchCompat) {
        this.context = context;
        this.activity = activity;
        this.aSwitch = switchCompat;
        this.serverCall = new Api_Requests(this, this.context);
        mUserSession = new UserSession(this.context);

    }


    /**
     * Credit-display setup without a listener. setCredits can fill the TextViews, but unguarded
     * forwarding cases would throw a NullPointerException, which the catch in notifySuccess
     * absorbs.
     */
    public Presenter(Activity activity, Context context, TextView textView, TextView live_credits) {
        this.context = context;
        this.activity = activity;
        this.serverCall = new Api_Requests(this, this.context);
        this.credits = textView;
        this.live_credits = live_credits;
        mUserSession = new UserSession(this.context);
    }

    /**
     * Full credit-screen setup: setCredits can update both TextViews and also forward the parsed
     * reply to the listener.
     */
    public Presenter(Activity activity, Context context, TextView textView, TextView live_credits, IPresenter iPresenter) {
        this.context = context;
        this.activity = activity;
        this.serverCall = new Api_Requests(this, this.context);
        this.credits = textView;
        this.live_credits = live_credits;
        this.iPresenter = iPresenter;
        mUserSession = new UserSession(this.context);
    }

    /**
     * Minimal form that leaves activity and mUserSession null. Only request methods that rely on
     * context and the UserSession.getInstance singleton work with it, and reply paths that use the
     * activity or the session would throw.
     */
    public Presenter(Context context) {
        this.context = context;
        this.serverCall = new Api_Requests(this, this.context);
    }

    /**
     * Activity-only setup with no views and no listener. Forwarded replies are either skipped by
     * the null checks or fail inside the try block in notifySuccess.
     */
    public Presenter(Activity activity, Context context) {
        this.context = context;
        this.activity = activity;
        this.serverCall = new Api_Requests(this, this.context);
        mUserSession = new UserSession(this.context);
    }


    /**
     * Listener-only setup. Replies are handed to IPresenter.getResponse, with no views touched
     * here.
     */
    public Presenter(Activity activity, Context context, IPresenter iPresenter) {
        this.context = context;
        this.activity = activity;
        this.iPresenter = iPresenter;
        this.serverCall = new Api_Requests(this, this.context);
        mUserSession = new UserSession(this.context);


    }

    //region Get Credits
    //This Method Call the Get Credits API

    public void fetch_credits(String url, String id, String messageType) {
        // The caller supplies the routing tag. For example, "getCredits" sends the reply to
        // setCredits, which updates the session and the two TextViews.
        message_Type = messageType;
        Map<String, String> params = new HashMap<>();
        params.put("auth_key", Constants.authKey);
        params.put("id", id);
        params.put("device_type", Constants.deviceType);
        params.put("app_version", Constants.appVersion);

        serverCall.sendRequest(url, params);
    }

    public void createTransaction_Request(String url, String type, String userId, String paidCredit, String costInCents,
                                          String paymentGateway, String answerCount, String transId, String credit, String promocodValue,
                                          String percentage, String promocodeId, String listPrice, String deviceErrorCode, String is_wheel_promocode, String purchase_id) {

        // Only records the type here. Api_Requests builds the transaction parameters from the
        // positional arguments, so their order must match its own createTransaction_Request
        // signature exactly.
        message_Type = type;
        serverCall.createTransaction_Request(url, userId, paidCredit, costInCents, paymentGateway, answerCount, transId, credit, promocodValue, percentage,
                promocodeId, listPrice, deviceErrorCode, is_wheel_promocode, purchase_id);


    }

    /**
     * The replying advisor's id and username come from the session singleton, not from arguments.
     * The reply is recorded under whichever user is currently stored there.
     */
    public void createAdvisorReply(String Url, String messageType, String submissionId, String Comment) {
        message_Type = messageType;
        Map<String, String> params = new HashMap<>();
        params.put("comment", Comment);
        params.put("submission_id", submissionId);
        params.put("advisor_id", UserSession.getInstance(context).getUserId());
        params.put("advisor_username", UserSession.getInstance(context).getUserName());
        params.put("device_type", Constants.deviceType);
        params.put("app_version", Constants.appVersion);
        params.put("auth_key", Constants.authKey);

        serverCall.sendRequest(Url, params);
    }

    /**
     * The page number travels as a string. The reply reaches the listener only when the caller
     * passes "GETREVIEWSFORADVISOR", which has a null-checked case.
     */
    public void getReviewsForAdvisor(String Url, String messageType, String advisorId, String pageNo) {
        message_Type = messageType;
        Map<String, String> params = new HashMap<>();
        params.put("advisor_id", advisorId);
        params.put("page", pageNo);
        params.put("device_type", Constants.deviceType);
        params.put("app_version", Constants.appVersion);
        params.put("auth_key", Constants.authKey);
        serverCall.sendRequest(Url, params);
    }

    /**
     * Sends only the common device, version and auth fields. A "getReviewMetadata" reply is logged
     * and then forwarded if a listener exists.
     */
    public void getReviewMetadata(String Url, String messageType) {
        message_Type = messageType;
        Map<String, String> params = new HashMap<>();

        params.put("device_type", Constants.deviceType);
        params.put("app_version", Constants.appVersion);
        params.put("auth_key", Constants.authKey);
        serverCall.sendRequest(Url, params);
    }

    /**
     * Optional keys are copied only when jsonObject has them. advisor_id, comment, option_id and
     * option_value are required: getString throws JSONException when one is missing, and the
     * exception reaches the caller before anything is sent, although message_Type has already
     * changed by then.
     */
    public void submitreview(String Url, String messageType, JSONObject jsonObject) throws JSONException {
        message_Type = messageType;

        HashMap<String, String> params = new HashMap<>();
        if (jsonObject.has("conference_id"))
            params.put("conference_id", jsonObject.getString("conference_id"));
        if (jsonObject.has("message_id"))
            params.put("message_id", jsonObject.getString("message_id"));
        if (jsonObject.has("clickable"))
            params.put("clickable", jsonObject.getJSONArray("clickable").toString());
        // clickable and question must be JSON arrays. Their toString gives compact JSON text, so
        // ["Q1","Q2"] is sent as that literal string.
        if (jsonObject.has("question"))
            params.put("question", jsonObject.getJSONArray("question").toString());
        params.put("advisor_id", jsonObject.getString("advisor_id"));
        // client_id always comes from the session user, even if jsonObject holds one.
        params.put("client_id", UserSession.getInstance(context).getUserId());
        params.put("comment", jsonObject.getString("comment"));
        params.put("auth_key", Constants.authKey);
        params.put("app_version", Constants.appVersion);
        params.put("device_type", Constants.deviceType);
        params.put("option_id", jsonObject.getString("option_id"));
        params.put("option_value", jsonObject.getString("option_value"));

        serverCall.sendRequest(Url, params);
    }


    /**
     * The client id to delete comes from the caller. With the type "deleteAccount", the reply is
     * logged and then forwarded if a listener is set.
     */
    public void deleteAccount(String Url, String messageType, String cliendId) {
        message_Type = messageType;
        HashMap<String, String> params = new HashMap<>();
        params.put("id", cliendId);
        params.put("auth_key", Constants.authKey);
        params.put("device_type", Constants.deviceType);
        params.put("app_version", Constants.appVersion);


        serverCall.sendRequest(Url, params);


    }

    /**
     * Shorter overload: it passes empty strings for is_wheel_promocode and purchase_id and
     * otherwise matches the longer one.
     */
    public void createTransaction_Request(String url, String type, String userId, String paidCredit, String costInCents,
                                          String paymentGateway, String answerCount, String transId, String credit, String promocodValue,
                                          String percentage, String promocodeId, String listPrice, String deviceErrorCode) {

        message_Type = type;
        serverCall.createTransaction_Request(url, userId, paidCredit, costInCents, paymentGateway, answerCount, transId, credit, promocodValue, percentage,
                promocodeId, listPrice, deviceErrorCode, "", "");


    }

    /**
     * The client comes from the session singleton, and discount_cents is always sent as "1".
     */
    public void fetch_inapp(String url, String messageType) {


        message_Type = messageType;
        Map<String, String> params = new HashMap<>();
        params.put("client_id", UserSession.getInstance(context).getUserId());
        params.put("auth_key", Constants.authKey);
        params.put("device_type", Constants.deviceType);
        params.put("app_version", Constants.appVersion);
        params.put("discount_cents", "1");
        serverCall.sendRequest(url, params);
    }

    /**
     * Only the chat rate and the common fields are sent. With the type "getExtendedCredit", the
     * reply is forwarded without a null check.
     */
    public void fetch_extended_credits_list(String url, String messageType, String chatRate) {


        message_Type = messageType;
        Map<String, String> params = new HashMap<>();
        params.put("chat_rate", chatRate);
        params.put("auth_key", Constants.authKey);
        params.put("device_type", Constants.deviceType);
        params.put("app_version", Constants.appVersion);
        serverCall.sendRequest(url, params);
    }

    /**
     * Reads the client id from mUserSession, so it needs any constructor except
     * Presenter(Context). The flag named active is sent under the key extended.
     */
    public void ValidateReceipt(String url, String messageType, String token, String product, String os_type, String credits, String active, String purchase_id) {

        message_Type = messageType;
        Map<String, String> params = new HashMap<>();
        params.put("purchase_token", token);
        params.put("product_id", product);
        params.put("purchase_id", purchase_id);
        params.put("type", os_type);
        params.put("credit", credits);
        params.put("client_id", mUserSession.getUserId());
        params.put("extended", active);
        params.put("auth_key", Constants.authKey);
        serverCall.sendRequest(url, params);
    }

    /**
     * All amounts are passed through as strings without checks. An "updateCredits" reply goes to
     * setUpdateCredits, which treats result "1" as success.
     */
    public void update_credits(String url, String id, String messageType, String paid_credit, String paid_seconds,
                               String has_made_in_app_purchase, String free_credit) {

        message_Type = messageType;
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("paid_credit", paid_credit);
        params.put("paid_seconds", paid_seconds);
        params.put("has_made_inapp_purchase", has_made_in_app_purchase);
        params.put("free_credit", free_credit);
        params.put("app_version", Constants.appVersion);
        params.put("device_type", Constants.deviceType);
        params.put("auth_key", Constants.authKey);
        serverCall.sendRequest(url, params);
    }

    /**
     * Failure under "applyPromocode" is reported to the listener as success false and then
     * classified as a network, timeout or other error in notifyError.
     */
    public void applyPromocode(String url, String messageType, String user_id, String promo_code, String is_wheel_promocode) {

        message_Type = messageType;
        Map<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("promocode", promo_code);
        params.put("app_version", Constants.appVersion);
        params.put("device_type", Constants.deviceType);
        params.put("auth_key", Constants.authKey);
        params.put("is_wheel_promocode", is_wheel_promocode);
        serverCall.sendRequest(url, params);
    }


    /**
     * Updates only free_seconds for the given id. With the type "updateFreeSeconds", the reply is
     * forwarded if a listener is set.
     */
    public void updateFreeSeconds(String url, String messageType, String id, String free_seconds) {

        message_Type = messageType;
        Map<String, String> params = new HashMap<>();
        params.put("free_seconds", free_seconds);
        params.put("id", id);
        params.put("app_version", Constants.appVersion);
        params.put("device_type", Constants.deviceType);
        params.put("auth_key", Constants.authKey);

        serverCall.sendRequest(url, params);
    }

    /**
     * The advisor id goes under the key id and the viewing client under client_id.
     */
    public void getAdvisor(String url, String messageType, String advisorId, String clientId) {
        message_Type = messageType;
        Map<String, String> params = new HashMap<>();
        params.put("id", advisorId);
        params.put("client_id", clientId);
        params.put("app_version", Constants.appVersion);
        params.put("device_type", Constants.deviceType);
        params.put("auth_key", Constants.authKey);
        serverCall.sendRequest(url, params);
    }

    /**
     * Carries only the common fields. If the caller's type is "getAndroidVersion", a failed reply
     * shows a connection toast through the activity.
     */
    public void checkVersion(String url, String messageType) {
        message_Type = messageType;
        Map<String, String> params = new HashMap<>();
        params.put("app_version", Constants.appVersion);
        params.put("device_type", Constants.deviceType);
        params.put("auth_key", Constants.authKey);
        serverCall.sendRequest(url, params);
    }

    /**
     * tarot_id here is the raw Settings.Secure.ANDROID_ID of this device. getWheelItems,
     * getupdateWheelCredits, login and legacylogin send the same value.
     */
    public void getSignupBonus(String url, String messageType) {
        message_Type = messageType;
        Map<String, String> params = new HashMap<>();
        params.put("tarot_id", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        params.put("app_version", Constants.appVersion);
        params.put("device_type", Constants.deviceType);
        params.put("auth_key", Constants.authKey);
        serverCall.sendRequest(url, params);
    }

    public void SubscribeEmail(String url, String messageType, String status) {
        // Disabled first so the user cannot toggle again before a reply arrives. Both reply paths
        // for "updateEmailSubscription" enable it again. Without the switch constructor, this line
        // throws before any request is made.
        aSwitch.setEnabled(false);
        message_Type = messageType;
        Map<String, String> params = new HashMap<>();
        // The user id is read through a new UserSession over the same context, not through
        // mUserSession.
        UserSession userSession = new UserSession(context);
        params.put("client_id", userSession.getUserId());
        params.put("status", status);
        params.put("auth_key", Constants.authKey);
        params.put("device_type", Constants.deviceType);
        params.put("app_version", Constants.appVersion);
        serverCall.sendRequest(url, params);


    }


    //region/Get List

    public void fetch_list(String url, String id) {
        // The type is fixed. A success reply is forwarded unguarded, and an error reply is also
        // forwarded with success true and the error text as body, so the listener has to inspect
        // the content.
        this.message_Type = "GETADVISORWITHOUTREVIEWS";
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("auth_key", Constants.authKey);
        params.put("device_type", Constants.deviceType);
        params.put("app_version", Constants.appVersion);
        serverCall.sendRequest(url, params);
    }
    //endregion

    //region/Get MessageHistory
    //This Method Call the Get MessageHistory
    public void getMessages(String url, String messageType, String senderId, String receiverId, String limit) {
        // senderId and receiverId go under user_a and user_b. The argument named limit is sent as
        // the page value.
        message_Type = messageType;
        Map<String, String> params = new HashMap<>();
        params.put("user_a", senderId);
        params.put("user_b", receiverId);
        params.put("page", limit);
        params.put("auth_key", Constants.authKey);
        params.put("device_type", Constants.deviceType);
        params.put("app_version", Constants.appVersion);
        serverCall.sendRequest(url, params);

    }
    //endregion


    //region/Method to call getWheelItems API
    public void getWheelItems(String url) {

        // The type is fixed so the "getWheelItems" case forwards the reply. promocode_included is
        // always "1".
        this.message_Type = "getWheelItems";
        Map<String, String> params = new HashMap<>();
        params.put("tarot_id", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        params.put("client_id", UserSession.getInstance(context).getUserId());
        params.put("auth_key", Constants.authKey);
        params.put("device_type", Constants.deviceType);
        params.put("app_version", Constants.appVersion);
        params.put("promocode_included", "1");
        serverCall.sendRequest(url, params);
    }
    //endregion


    //region/Method to call updateWheelCredits API
    public void getupdateWheelCredits(String url, String credit_type, String free_credit, String free_seconds) {
        // The user id comes from the session singleton, and both free_credit and free_seconds are
        // always sent, whatever credit_type holds.
        this.message_Type = "updateWheelCredits";
        Map<String, String> params = new HashMap<>();
        params.put("id", UserSession.getInstance(context).getUserId());
        params.put("credit_type", credit_type);
        params.put("tarot_id", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));

        params.put("free_credit", free_credit);
        params.put("free_seconds", free_seconds);

        params.put("auth_key", Constants.authKey);
        params.put("device_type", Constants.deviceType);
        params.put("app_version", Constants.appVersion);
        serverCall.sendRequest(url, params);
    }
    //endregion


    //region/Method to call acknowledgeAdminNotification API
    public void setAcknowledge(String url, String advisor_id, String message_review_id, String notification_id) {
        // The type is fixed. On failure the listener still gets success true, with the literal
        // body "networkerror", so it tells failures apart by content.
        this.message_Type = "acknowledgeAdminNotification";
        Map<String, String> params = new HashMap<>();
        params.put("advisor_id", advisor_id);
        params.put("message_review_id", message_review_id);
        params.put("notification_id", notification_id);
        params.put("auth_key", Constants.authKey);
        params.put("device_type", Constants.deviceType);
        params.put("app_version", Constants.appVersion);
        serverCall.sendRequest(url, params);
    }
    //endregion


    //region/Method to call getAdvisorPhone API
    public void getphoneNumer(String url, String messageType, String advisorId) {
        // Only the advisor id and the common fields are sent. A "getAdvisorPhone" reply is logged
        // and then forwarded if a listener exists.
        message_Type = messageType;
        Map<String, String> params = new HashMap<>();
        params.put("advisor_id", advisorId);
        params.put("device_type", Constants.deviceType);
        params.put("app_version", Constants.appVersion);
        params.put("auth_key", Constants.authKey);
        serverCall.sendRequest(url, params);

    }
    //endregion


    //region/Method to call sendOTPToAdvisor API
    public void sendOTPToAdvisor(String url, String messageType, String advisor_id, String dial_code, String phone_number, String country_code) {
        // The value named country_code is sent under the key country_name.
        message_Type = messageType;
        Map<String, String> params = new HashMap<>();
        params.put("advisor_id", advisor_id);
        params.put("dial_code", dial_code);
        params.put("phone_number", phone_number);
        params.put("country_name", country_code);
        params.put("device_type", Constants.deviceType);
        params.put("app_version", Constants.appVersion);
        params.put("auth_key", Constants.authKey);
        serverCall.sendRequest(url, params);

    }
    //endregion


    //region/Method to call verifyOTP API
    public void verifyOTP(String url, String messageType, String advisor_id, String dial_code, String phone_number, String country_code, String otp) {
        // Same fields as sendOTPToAdvisor, plus the code the user entered under otp.
        message_Type = messageType;
        Map<String, String> params = new HashMap<>();
        params.put("advisor_id", advisor_id);
        params.put("dial_code", dial_code);
        params.put("otp", otp);
        params.put("phone_number", phone_number);
        params.put("country_name", country_code);
        params.put("device_type", Constants.deviceType);
        params.put("app_version", Constants.appVersion);
        params.put("auth_key", Constants.authKey);
        serverCall.sendRequest(url, params);

    }
    //endregion


    //region/Method to call getClientFromAuthValue API
    public void getClientFromAuthValue(String url, String auth_value, String fId) {
        // The type is fixed, so the reply is forwarded unguarded under "getClientFromAuthValue".
        this.message_Type = "getClientFromAuthValue";
        Map<String, String> params = new HashMap<>();
        params.put("auth_value", auth_value);
        params.put("firebase_id", fId);
        params.put("auth_key", Constants.authKey);
        params.put("device_type", Constants.deviceType);
        params.put("app_version", Constants.appVersion);
        serverCall.sendRequest(url, params);
    }
    //endregion


    //region/Method to call getAdvisorSpecificLiveChatRate API
    public void getAdvisorSpecificLiveChatRate(String url, String advisorId) {
        // The tag differs from the method name. "getAdvisorSpecificRates" is the key the success
        // switch matches.
        this.message_Type = "getAdvisorSpecificRates";
        Map<String, String> params = new HashMap<>();
        params.put("id", advisorId);
        params.put("auth_key", Constants.authKey);
        params.put("device_type", Constants.deviceType);
        params.put("app_version", Constants.appVersion);
        serverCall.sendRequest(url, params);
    }
    //endregion


    //region/Method to call updateRate API
    public void updateRate(String url, String advisorId, String liveRate, String callRate) {
        // Both rates are sent as strings for one advisor. The reply is forwarded unguarded under
        // "updateRate".
        this.message_Type = "updateRate";
        Map<String, String> params = new HashMap<>();
        params.put("advisor_id", advisorId);
        params.put("live_rate", liveRate);
        params.put("call_rate", callRate);
        params.put("auth_key", Constants.authKey);
        params.put("device_type", Constants.deviceType);
        params.put("app_version", Constants.appVersion);
        serverCall.sendRequest(url, params);
    }
    //endregion


    //region/Method to call addActivity API
    public void setaddActivity(String url, String activity, String activity_type) {
        // The user id and username come from mUserSession, so this needs a constructor that set
        // it.
        this.message_Type = "addActivity";
        Map<String, String> params = new HashMap<>();
        params.put("user_id", mUserSession.getUserId());
        params.put("username", mUserSession.getUserName());
        params.put("activity", activity);
        params.put("activity_type", activity_type);
        params.put("device_type", Constants.deviceType);
        params.put("app_version", Constants.appVersion);
        params.put("auth_key", Constants.authKey);
        serverCall.sendRequest(url, params);
    }
    //endregion


    //region/Method to call CreateClient API
    public void createClient(String url, String email, String auth_value, String auth_type, String firebaseId, String fbAccountkitId) {
        this.message_Type = "createClient";
        Map<String, String> params = new HashMap<>();
        // These two static fields on LoginActivity are overwritten from the stored bonuses before
        // they are sent, so code reading them afterwards sees the same values the server received.
        LoginActivity.live_time = UserSession.getInstance(context).getLiveBonus();
        LoginActivity.Credits__ = UserSession.getInstance(context).getSignupBonus();
        params.put("auth_type", auth_type);
        // The password is the fixed constant from Constants, not user input.
        params.put("password", Constants.PASSWORD);
        params.put("email", email);
        // udid and tarot_id both carry the ANDROID_ID. paid_credit and total_orders start at "0",
        // dob and username start empty, and free_credit and live_bonus come from the stored
        // bonuses.
        params.put("udid", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        params.put("paid_credit", "0");
        params.put("free_credit", LoginActivity.Credits__);
        params.put("is_updated", "1");
        params.put("total_orders", "0");
        params.put("tarot_id", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        params.put("dob", "");
        params.put("live_bonus", LoginActivity.live_time);
        params.put("device_type", Constants.deviceType);
        params.put("app_version", Constants.appVersion);
        params.put("auth_key", Constants.authKey);
        params.put("auth_value", auth_value);
        params.put("discount_cents", "1");
        params.put("fb_accountkit_id", fbAccountkitId);
        params.put("firebase_id", firebaseId);
        params.put("username", "");
        serverCall.sendRequest(url, params);
    }
    //endregion


    //region/Method to call Login API
    public void login(String url, String auth_value, String email) {
        // The type is fixed to "login". Success is forwarded unguarded, and failure gets the
        // network, timeout or other classification in notifyError.
        this.message_Type = "login";
        Map<String, String> params = new HashMap<>();
        params.put("auth_value", auth_value);
        params.put("password", Constants.PASSWORD);
        params.put("tarot_id", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        params.put("email", email);
        params.put("fb_accountkit_id", "");
        params.put("device_type", Constants.deviceType);
        params.put("app_version", Constants.appVersion);
        serverCall.sendRequest(url, params);
    }
    //endregion


    //region/Method to call Update Change Device API
    public void updateClientLoginData(String url, String messageType, String firebase_id, String auth_value, String auth_type, String fb_account_kitId) {
        // Uses activity, not context, for both the tarot id and the session, so this needs a
        // constructor that supplied an Activity. tarot_id and udid receive the same value.
        message_Type = messageType;
        Map<String, String> params = new HashMap<>();
        params.put("tarot_id", Util.getTarotId(activity));
        params.put("udid", Util.getTarotId(activity));
        params.put("client_id", UserSession.getInstance(activity).getUserId());
        params.put("fb_accountkit_id", fb_account_kitId);
        params.put("firebase_id", firebase_id);
        params.put("auth_value", auth_value);
        params.put("auth_type", auth_type);
        params.put("device_type", Constants.deviceType);
        params.put("app_version", Constants.appVersion);
        params.put("auth_key", Constants.authKey);
        serverCall.sendRequest(url, params);
    }
    //endregion

    //region/Method to call getClientFromAccountId API
    public void getClientFromAccountId(String url, String messageType, String fb_account_kitId) {
        // The account-kit id is the only identifying field. The reply is forwarded unguarded when
        // the type is "getClientFromAccountId".
        message_Type = messageType;
        Map<String, String> params = new HashMap<>();
        params.put("fb_accountkit_id", fb_account_kitId);
        params.put("device_type", Constants.deviceType);
        params.put("app_version", Constants.appVersion);
        params.put("app_version", Constants.appVersion);
        params.put("auth_key", Constants.authKey);

        serverCall.sendRequest(url, params);
    }
    //endregion


    //region/Method to call legacy Login API
    public void legacylogin(String url, String messageType, String email, String password, String auth_value, String fb_account_kitId) {
        // Unlike login, the password comes from the caller instead of the constant, and the
        // account-kit id is passed through.
        message_Type = messageType;
        Map<String, String> params = new HashMap<>();
        params.put("auth_value", auth_value);
        params.put("password", password);
        params.put("tarot_id", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        params.put("email", email);
        params.put("fb_accountkit_id", fb_account_kitId);
        params.put("device_type", Constants.deviceType);
        params.put("app_version", Constants.appVersion);
        params.put("auth_key", Constants.authKey);
        serverCall.sendRequest(url, params);
    }
    //endregion


    //region/Method to get Missed Calls
    public void getMissedCalls(String url, String messageType, String advisorId, String page_no, String limit) {
        // page and limit are separate fields here, unlike getMessages, which sends one value as
        // the page.
        message_Type = messageType;
        Map<String, String> params = new HashMap<>();
        params.put("advisor_id", advisorId);
        params.put("page", page_no);
        params.put("limit", limit);
        params.put("device_type", Constants.deviceType);
        params.put("app_version", Constants.appVersion);
        params.put("auth_key", Constants.authKey);
        serverCall.sendRequest(url, params);

    }
    //endregion


    public void getNewClient(String url, String messageType) {
        // Logs the URL before sending. tarot_id comes from Util.getTarotId instead of reading
        // ANDROID_ID directly.
        message_Type = messageType;
        Logs.e("GETNEWCLIENT", url);
        Map<String, String> params = new HashMap<>();
        params.put("tarot_id", Util.getTarotId(context));
        params.put("device_type", Constants.deviceType);
        params.put("app_version", Constants.appVersion);
        params.put("auth_key", Constants.authKey);
        serverCall.sendRequest(url, params);

    }

    public void getVideo(String url) {
        // The tag is "getImage" whatever the method name says. Its failure path is the classified
        // one shared with login and updateCredits.
        this.message_Type = "getImage";
        Map<String, String> params = new HashMap<>();
        params.put("auth_key", Constants.authKey);
        params.put("device_type", Constants.deviceType);
        params.put("app_version", Constants.appVersion);
        serverCall.sendRequest(url, params);
    }

    public void setPayloadToServer(String url, Payload payload, String reEngagement) {
        // Copies each Payload getter into its own key. auth_key comes from the payload instead of
        // Constants, and the device type and version go under the capitalised keys Device_Type and
        // App_Version. A getter that returns null puts a null value in the HashMap.
        this.message_Type = "saveChatPayload";
        Map<String, String> params = new HashMap<>();
        params.put("message_type", payload.getMessageType());
        params.put("msg_date", payload.getMsgDate());
        params.put("msg_text", payload.getMsgText());
        params.put("receiver_displayname", payload.getReceiverDisplayname());
        params.put("receiver_id", payload.getReceiverId());
        params.put("receiver_type", payload.getReceiverType());
        params.put("sender_displayname", payload.getSenderDisplayname());
        params.put("sender_id", payload.getSenderId());
        params.put("sender_type", payload.getSenderType());
        params.put("status", payload.getStatus());
        params.put("review_status", payload.getReviewStatus());
        params.put("video_url", payload.getVideoUrl());
        params.put("message_review_id", payload.getReviewId());
        params.put("response_time", payload.getReponseTime());
        params.put("client_dob", payload.getDob());
        params.put("auth_key", payload.getAuth_key());
        params.put("paid_seconds", payload.getPaidseconds());
        params.put("free_seconds", payload.getFree_seconds());
        params.put("live_rate", payload.getLive_rate());
        params.put("is_free", payload.getIs_free());
        params.put("duration", payload.getDuration());
        params.put("Device_Type", payload.getDevice_Type());
        params.put("App_Version", payload.getApp_Version());
        params.put("email_notification_enabled", payload.getEmail_notification_enabled());
        params.put("client_gender", payload.getClient_gender());
        params.put("free_used", payload.getFree_used());
        params.put("paid_used", payload.getPaid_used());
        params.put("live_session_id", payload.getLivesessionid());
        params.put("re_engagement", reEngagement);
        serverCall.sendRequest(url, params);
    }


    public void getMaintenanceUpdate() {
        // Uses a separate app id, a separate auth key and a fixed endpoint from Constants instead
        // of a caller URL. The reply is forwarded unguarded under "getAppStatus".
        this.message_Type = "getAppStatus";
        Map<String, String> params = new HashMap<>();
        params.put("app_id", Constants.pv_app_id);
        params.put("auth_key", Constants.PV_APP_AUTH_KEY);
        params.put("device_type", Constants.deviceType);
        params.put("app_version", Constants.appVersion);
        serverCall.sendRequest(Constants.GETAPPSTATUS, params);

    }


    /**
     * The client id comes from the caller. With the type "getCouponInbox", the reply is logged and
     * then forwarded if a listener is set.
     */
    public void getCoupons(String url, String messageType, String clientId) {
        this.message_Type = messageType;
        Map<String, String> params = new HashMap<>();
        params.put("client_id", clientId);
        params.put("auth_key", Constants.authKey);
        params.put("device_type", Constants.deviceType);
        params.put("app_version", Constants.appVersion);
        serverCall.sendRequest(url, params);
    }


    //region/Method to get Review
    public void getReviews(String url, String messageType, String advisorId, String page_no) {
        // Same parameters as getReviewsForAdvisor. Which case handles the reply depends only on
        // the messageType passed in.
        this.message_Type = messageType;
        Map<String, String> params = new HashMap<>();
        params.put("advisor_id", advisorId);
        params.put("page", page_no);
        params.put("auth_key", Constants.authKey);
        params.put("device_type", Constants.deviceType);
        params.put("app_version", Constants.appVersion);
        serverCall.sendRequest(url, params);
    }
    //endregion

    public void getPay(String url, String messageType, String startDate, String endDate) {
        // The advisor id comes from the session. from_date and to_date are passed through in
        // whatever format the caller used.
        this.message_Type = messageType;
        Map<String, String> params = new HashMap<>();
        params.put("auth_key", Constants.authKey);
        params.put("advisor_id", UserSession.getInstance(context).getUserId());
        params.put("from_date", startDate);
        params.put("to_date", endDate);
        params.put("device_type", Constants.deviceType);
        params.put("app_version", Constants.appVersion);
        serverCall.sendRequest(url, params);
    }

    //region/Get News Feed
    public void getnewsfeed(String page_no) {
        // The endpoint is fixed at Constants.GETBLOGS. An error reply still reaches the listener
        // with success true and the error text.
        this.message_Type = "getBlogs";
        Map<String, String> params = new HashMap<>();
        params.put("page", page_no);
        params.put("auth_key", Constants.authKey);
        params.put("device_type", Constants.deviceType);
        params.put("app_version", Constants.appVersion);
        serverCall.sendRequest(Constants.GETBLOGS, params);
    }
    //endregion


    //region/Update Live Status
    public void UpdateLiveStatus(String url, String messageType, String advisor_id, String status) {
        this.message_Type = messageType;
        Map<String, String> params = new HashMap<>();

        // The app version is sent twice, under version and under app_version.
        params.put("version", Constants.appVersion);
        params.put("id", advisor_id);
        params.put("live_status", status);
        params.put("device_type", Constants.deviceType);
        params.put("app_version", Constants.appVersion);
        params.put("auth_key", Constants.authKey);
        serverCall.sendRequest(url, params);
    }
    //endregion

    //region/Update Rush Status
    public void UpdateRushStatus(String url, String messageType, String advisor_id, String status) {
        this.message_Type = messageType;
        Map<String, String> params = new HashMap<>();
        params.put("version", Constants.appVersion);
        params.put("id", advisor_id);
        params.put("status", status);
        params.put("device_type", Constants.deviceType);
        params.put("app_version", Constants.appVersion);
        params.put("auth_key", Constants.authKey);
        serverCall.sendRequest(url, params);
    }
    //endregion


    //region/Add Subscriber
    public void addSubscriber(String url, String messageType, String clientId, String advisorId, String isLiveSubscription, String isMessageSubscription, String subscribe_type, String isRushSubscription) {
        // Concatenating with "" turns a null argument into the text "null" instead of a null map
        // value.
        this.message_Type = messageType;
        Map<String, String> params = new HashMap<>();
        params.put("client_id", clientId);
        params.put("advisor_id", advisorId);
        params.put("live_subscription", "" + isLiveSubscription);
        params.put("text_subscription", "" + isMessageSubscription);
        params.put("rush_subscription", "" + isRushSubscription);
        params.put("subscribe_type", "" + subscribe_type);
        params.put("device_type", Constants.deviceType);
        params.put("app_version", Constants.appVersion);
        params.put("auth_key", Constants.authKey);
        serverCall.sendRequest(url, params);
    }
    //endregion

     public void createChatRoom(String url, String messageType, String user_id, String advisor_id,String discount_time) {
        // discount_time goes under the key discount. A "CREATECHATROOM" success reply is forwarded
        // without a null check.
        this.message_Type = messageType;
        Map<String, String> params = new HashMap<>();
        params.put("client_id", user_id);
        params.put("advisor_id", advisor_id);
        params.put("discount", discount_time);
        params.put("device_type", Constants.deviceType);
        params.put("app_version", Constants.appVersion);
        params.put("auth_key", Constants.authKey);
        serverCall.sendRequest(url, params);
    }

    /**
     * status is sent under the key type. A success reply under "UPDATECHATROOM" clears the stored
     * PaperSession session id before the listener runs.
     */
    public void updateChatRoom(String url, String messageType, String session_id, String activty, String status, String extendedTime,String discount_time) {
        this.message_Type = messageType;
        Map<String, String> params = new HashMap<>();
        // Logs the activity text, using the session's user type as the log tag.
        Logs.e(UserSession.getInstance(context).getUserType(), activty);
        params.put("session_id", session_id);
        params.put("activity", activty);
        params.put("type", status);
        params.put("extended_credits", extendedTime);
        params.put("discount", discount_time);
        params.put("device_type", Constants.deviceType);
        params.put("app_version", Constants.appVersion);
        params.put("auth_key", Constants.authKey);
        serverCall.sendRequest(url, params);
    }

    /**
     * Sends the caller-built map unchanged, so the caller must add auth_key and the device fields
     * itself.
     */
    public void sendAdvisorActivity(String url, String messageType, HashMap<String, String> params) {
        this.message_Type = messageType;
        serverCall.sendRequest(url, params);
    }

    /**
     * Like sendAdvisorActivity, the map is sent as built. Each poll overwrites message_Type, which
     * is what routes the reply to the null-checked "liveChatLoopPoll" case.
     */
    public void liveChatLoopPoll(String url, String messageType, HashMap<String,String> params) {
        this.message_Type = messageType;
        serverCall.sendRequest(url, params);
    }

    /**
     * Called by Api_Requests with the raw reply body. A null body is ignored; any other body is
     * logged under the current type and dispatched. Types with no case, including the initial
     * empty tag, fall through without effect. An exception inside a case, such as a
     * NullPointerException from a missing listener in an unguarded case, is caught and logged
     * here.
     */
    @Override
    public void notifySuccess(String response) {
        if (response != null) {
            Logs.e(message_Type, response);

            try {
                // The switch reads message_Type when the reply arrives, so if two requests are in
                // flight, both replies use whichever type was set last.
                switch (message_Type) {
                    case "getCredits":
                        // Parsed here so the session and TextViews are updated before the listener
                        // sees the reply.
                        setCredits(response);
                        break;
                    case "updateCredits":
                        setUpdateCredits(response);
                        break;
                    case "getAndroidVersion":
                        // Forwarded cases pass the body unparsed with success true. Deciding
                        // success from the body's result field is left to the listener.
                        iPresenter.getResponse(true, message_Type, response);
                        break;
                    case "login":
                        iPresenter.getResponse(true, message_Type, response);
                        break;
                    case "getClientFromDeviceId":
                        // Only logged: no listener call and no navigation follow a success for
                        // this type.
                        Logs.e("getClientFromDeviceId_Response", response);
                        break;
                    case "getClientFromAccountId":
                        iPresenter.getResponse(true, message_Type, response);
                        break;
                    case "getChatHead":
                        // The chat-head reply is parsed here, then stored locally, and it ends
                        // with navigation to MainActivity.
                        setgetChatHead(response);
                        break;
                    case "createClient":
                        iPresenter.getResponse(true, message_Type, response);
                        break;
                    case "updateEmailSubscription":
                        // Re-enabled before parsing, so the switch becomes usable again even if
                        // parsing fails.
                        aSwitch.setEnabled(true);
                        setEmailSubscription(response);
                        break;
                    case "GETCHATBODY":
                        iPresenter.getResponse(true, message_Type, response);
                        break;
                    case "getWheelItems":
                        iPresenter.getResponse(true, message_Type, response);
                        break;
                    case "updateWheelCredits":
                        iPresenter.getResponse(true, message_Type, response);
                        break;
                    case "acknowledgeAdminNotification":
                        iPresenter.getResponse(true, message_Type, response);
                        break;
                    case "getImage":
                        iPresenter.getResponse(true, message_Type, response);
                        break;
                    case "saveChatPayload":
                        iPresenter.getResponse(true, message_Type, response);
                        break;
                    case "getAuthentication":
                        iPresenter.getResponse(true, message_Type, response);
                        break;
                    case "getClientFromAuthValue":
                        iPresenter.getResponse(true, message_Type, response);
                        break;
                    case "getAppStatus":
                        iPresenter.getResponse(true, message_Type, response);
                        break;
                    case "getBlogs":
                        iPresenter.getResponse(true, message_Type, response);
                        break;
                    case "getAdvisorPay":
                        iPresenter.getResponse(true, message_Type, response);
                        break;
                    case "updateLiveStatus":
                        iPresenter.getResponse(true, message_Type, response);
                        break;
                    case "GETADVISORWITHOUTREVIEWS":
                        iPresenter.getResponse(true, message_Type, response);
                        break;
                    case "GETADVISORFULLPROFILE":
                        iPresenter.getResponse(true, message_Type, response);
                        break;
                    case "ADDSUBSCRIBER":
                        iPresenter.getResponse(true, message_Type, response);
                        break;
                    case "GETREVIEWS":
                        iPresenter.getResponse(true, message_Type, response);
                        break;
                    case "CREATECHATROOM":
                        iPresenter.getResponse(true, message_Type, response);
                        break;
                    case "UPDATECHATROOM":
                        // The session id is cleared before the listener runs, so the listener
                        // already sees it empty.
                        PaperSession.setSessionId("");
                        if (iPresenter != null)
                            iPresenter.getResponse(true, message_Type, response);
                        break;
                    case "getAdvisorSpecificRates":
                        iPresenter.getResponse(true, message_Type, response);
                        break;
                    case "updateRate":
                        iPresenter.getResponse(true, message_Type, response);
                        break;
                    case "GETALLCREDIT":
                        iPresenter.getResponse(true, message_Type, response);
                        break;
                    case "VALIDATE_ANDROID":
                        iPresenter.getResponse(true, message_Type, response);
                        break;
                    case "getExtendedCredit":
                        iPresenter.getResponse(true, message_Type, response);
                        break;
                    case "GETMISSDATA":
                        if (iPresenter != null)
                            iPresenter.getResponse(true, message_Type, response);
                        break;
                    case "applyPromocode":
                        if (iPresenter != null) {
                            iPresenter.getResponse(true, message_Type, response);

                        }
                        break;
                    case "getReviewMetadata":
                        Logs.e("getReviewMetadata", response);
                        if (iPresenter != null)
                            iPresenter.getResponse(true, message_Type, response);
                        break;
                    case "GETREVIEWSFORADVISOR":
                        Logs.e("GETREVIEWSFORADVISOR", response);
                        if (iPresenter != null)
                            iPresenter.getResponse(true, message_Type, response);
                        break;
                    case "CREATEADVISORREPLY":
                        Logs.e("CREATEADVISORREPLY", response);
                        if (iPresenter != null)
                            iPresenter.getResponse(true, message_Type, response);
                        break;
                    case "createReview":
                        iPresenter.getResponse(true, message_Type, response);
                        break;
                    case "createActivity":
                        Logs.e("createActivity", response);
                        if (iPresenter != null)
                            iPresenter.getResponse(true, message_Type, response);
                        break;
                    case "updateRushStatus":
                        Logs.e("updateRushStatus", response);
                        if (iPresenter != null)
                            iPresenter.getResponse(true, message_Type, response);
                        break;
                    case "getAdvisorPhone":
                        Logs.e("getAdvisorPhone", response);
                        if (iPresenter != null)
                            iPresenter.getResponse(true, message_Type, response);
                        break;
                    case "sendOTPToAdvisor":
                        Logs.e("sendOTPToAdvisor", response);
                        if (iPresenter != null)
                            iPresenter.getResponse(true, message_Type, response);
                        break;
                    case "verifyOTP":
                        Logs.e("verifyOTP", response);
                        if (iPresenter != null)
                            iPresenter.getResponse(true, message_Type, response);
                        break;
                    case "getSignUpBonusAndroid":
                        Logs.e("getSignUpBonusAndroid", response);
                        if (iPresenter != null)
                            iPresenter.getResponse(true, message_Type, response);
                        break;
                    case "liveChatLoopPoll":
                        Logs.e("liveChatLoopPoll", response);
                        if (iPresenter != null)
                            iPresenter.getResponse(true, message_Type, response);
                        break;
                    case "getNewClient":
                        Logs.e("getNewClient", response);
                        if (iPresenter != null)
                            iPresenter.getResponse(true, message_Type, response);
                        break;
                    case "addClientLoginData":
                        Logs.e("addClientLoginData", response);
                        if (iPresenter != null)
                            iPresenter.getResponse(true, message_Type, response);
                        break;
                    case "deleteAccount":
                        Logs.e("deleteAccount", response);
                        if (iPresenter != null)
                            iPresenter.getResponse(true, message_Type, response);
                        break;
                    case "getCouponInbox":
                        Logs.e("getCouponInbox", response);
                        if (iPresenter != null)
                            iPresenter.getResponse(true, message_Type, response);
                        break;
                    case "updateFreeSeconds":
                        Logs.e("updateFreeSeconds", response);
                        if (iPresenter != null)
                            iPresenter.getResponse(true, message_Type, response);
                        break;
                }

            } catch (Exception ex) {
                // Failures inside any case end up here, so the caller gets no further callback for
                // that reply.
                ex.printStackTrace();
                Logs.e("response_error", ex.toString());
            }
        }
    }

    /**
     * Unlike notifySuccess, nothing here is wrapped in a try block, so a null listener, activity
     * or switch in an unguarded case throws back into Api_Requests. Types with no case are
     * ignored.
     */
    @Override
    public void notifyError(VolleyError error) {
        switch (message_Type) {
            case "getAndroidVersion":
                // The toast uses activity as its context, so it needs a constructor that supplied
                // an Activity.
                Toast.makeText(activity, "Check your Internet Connection", Toast.LENGTH_SHORT).show();
                break;
            case "getClientFromDeviceId":
                Logs.e("getClientFromDeviceId_error", error.toString());
                // Failing to find the client by device sends the user to LoginActivity and closes
                // this screen. The intent is built from context, while activity starts it.
                Intent intent = new Intent(context, LoginActivity.class);
                activity.startActivity(intent);
                activity.finish();
                activity.overridePendingTransition(R.anim.enter_anim, 0);
                break;
            case "getCredits":
                // No break here: after this call, execution continues into the block below, which
                // reports failure again and adds the classified onError.
                if (iPresenter != null)
                    iPresenter.getResponse(false, message_Type, "");
            case "login":
            case "getImage":
            case "updateCredits":
                // Reports failure with an empty body, then calls onError once with a code named
                // after the Volley error class: NetworkError gives "networkerror", TimeoutError
                // gives "timeouterror" and anything else gives "other".
                if (iPresenter != null) {
                    iPresenter.getResponse(false, message_Type, "");
                    if (error instanceof NetworkError) {
                        iPresenter.onError("networkerror", message_Type);
                    } else if (error instanceof TimeoutError) {
                        iPresenter.onError("timeouterror", message_Type);
                    } else {
                        iPresenter.onError("other", message_Type);
                    }
                }
                break;
            case "updateEmailSubscription":
                // Only re-enables the toggle. The switch keeps its old checked state because no
                // flag was flipped.
                aSwitch.setEnabled(true);
                break;
            case "acknowledgeAdminNotification":
                // Reported as success, with the marker body "networkerror" standing for the
                // failure.
                iPresenter.getResponse(true, message_Type, "networkerror");
                break;
            case "createTransaction":
                // Only logged. No listener or view is told about a failed transaction.
                Logs.e("response_createTransaction", error.toString());
                break;
            case "getAdvisorPay":
            case "getBlogs":
                // The error text is delivered as though it were a body, with success true.
                iPresenter.getResponse(true, message_Type, error.toString());
                break;
            case "GETADVISORWITHOUTREVIEWS":
                iPresenter.getResponse(true, message_Type, error.toString());
                break;
            case "applyPromocode":
                if (iPresenter != null) {
                    // Same classification as the login block, applied to promo codes.
                    iPresenter.getResponse(false, message_Type, "");
                    if (error instanceof NetworkError) {
                        iPresenter.onError("networkerror", message_Type);
                    } else if (error instanceof TimeoutError) {
                        iPresenter.onError("timeouterror", message_Type);
                    } else {
                        iPresenter.onError("other", message_Type);
                    }
                }
                break;
        }
    }

    //region/Method to Set Credits
    private void setCredits(String response) {
        // Parses the reply into GetMyCreditsResponse with Gson. Any parse or number-format failure
        // lands in the catch and is only logged; session setters that already ran keep their new
        // values, and later ones are skipped.
        try {
            GetMyCreditsResponse getMyCreditResponse = new GetMyCreditsResponse();
            Gson gson = new Gson();
            getMyCreditResponse = gson.fromJson(response, GetMyCreditsResponse.class);

            // Only result 1 updates anything. Any other result is logged and leaves the session
            // and views unchanged.
            if (getMyCreditResponse.getResult() == 1) {
                // A deleted account logs the user out instead of updating credits. getIs_deleted
                // must not be null, or the catch below takes over.
                if (getMyCreditResponse.getIs_deleted().equals("1")) {
                    Util.logout(activity);
                } else {
                    // Total remaining time in seconds is paid plus free, and both must parse as
                    // longs.
                    long time_seconds = Long.parseLong(getMyCreditResponse.getPaidSeconds()) + Long.parseLong(getMyCreditResponse.getFreeSeconds());

                    // Minutes within the hour. For example, 3725 s is 3,725,000 ms, which is 62
                    // total minutes; subtracting 60 for one whole hour gives 2.
                    long minutes = TimeUnit.MILLISECONDS.toMinutes(time_seconds * 1000) -
                            TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(time_seconds * 1000));
                    // Seconds within the minute: 3725 minus 62 × 60 gives 5, so the stored minutes
                    // text becomes "2:5". Seconds are not zero-padded, and whole hours are dropped
                    // from this display.
                    long seconds = TimeUnit.MILLISECONDS.toSeconds(time_seconds * 1000) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(time_seconds * 1000));
                    // Live credits: two per minute of remaining time
                    float _clear = time_seconds * 2.0F / 60.0F;
                    // Locale.ENGLISH forces a dot as the decimal point. For 3725 s the value is
                    // 124.1666…, which formats as "124.17".
                    String $F = String.format(Locale.ENGLISH, "%.2f", _clear);
                    String live_ = "" + minutes + ":" + seconds;
                    mUserSession.setUserMinutes(live_);
                    mUserSession.set_live_credits(String.valueOf($F).replace(",", "."));
                    mUserSession.setIsEnabled(getMyCreditResponse.getEnabled());
                    // Method-call precedence applies replace only to the empty literal, so the
                    // stored total is the plain decimal sum of paid and free credits. For example,
                    // 10 and 5 give "15".
                    mUserSession.setUserCredits((Long.parseLong(getMyCreditResponse.getPaid_credit()) +
                            Long.parseLong(getMyCreditResponse.getFree_credit())) + "".replace(",", "."));
                    mUserSession.setPaidCredits(getMyCreditResponse.getPaid_credit().replace(",", "."));
                    mUserSession.setFreeCredits(getMyCreditResponse.getFree_credit().replace(",", "."));
                    // The raw second counts are stored exactly as received, next to the formatted
                    // minutes and live credits.
                    mUserSession.set_paid_seconds(getMyCreditResponse.getPaidSeconds());
                    mUserSession.set_free_seconds(getMyCreditResponse.getFreeSeconds());
                    mUserSession.set_test_client(getMyCreditResponse.getIs_test_client());

                    activity.runOnUiThread(() -> {
                    });
                    // The listener is told before the TextViews change, and only on this
                    // non-deleted success branch.
                    if (iPresenter != null)
                        iPresenter.getResponse(true, message_Type, response);
                    // These setText calls need one of the TextView constructors. With any other
                    // constructor they throw, and the catch then skips the account check below.
                    credits.setText(mUserSession.getUserCredits());
                    live_credits.setText(mUserSession.get_live_credits());
                    /*Check for Account disable*/
                    if (mUserSession.getIS_ENABLED().equals("0")) {
                        // A disabled account, stored as "0", opens AccountLocked with CLEAR_TOP
                        // and closes this screen after the views were updated.
                        Intent in = new Intent(activity, AccountLocked.class);
                        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(in);
                        activity.finish();
                    }
                }


            } else {
                Logs.e("E R R O R", "In Getting Credits");
            }

        } catch (Exception ext) {
            Logs.e("Credits_Ex_Parsing", "dsda", ext);
        }
    }
    //endregion

    private void setUpdateCredits(String response) {
        // result is read with getString, which turns a numeric 1 into "1", so both forms match. A
        // missing result throws, is logged, and the listener is not called.
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("result").equals("1")) {
                if (iPresenter != null)
                    iPresenter.getResponse(true, message_Type, response);
            } else {
                // Any other result, including "0", is forwarded with success false and the full
                // body.
                if (iPresenter != null)
                    iPresenter.getResponse(false, message_Type, response);
            }
        } catch (Exception e) {
            Logs.e("ex_update_cr", e.toString());
        }
    }

    /**
     * Handles the chat-head reply. It replaces the local message table with the server's list and
     * then opens MainActivity whatever the result, unless an exception escapes first.
     */
    private void setgetChatHead(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getInt accepts 1 or "1". Any other result only hides progress before the navigation
            // below.
            if (jsonObject.getInt("result") == 1) {
                ArrayList<MessageHistoryResponse.Message> messages = new Gson().fromJson(response, MessageHistoryResponse.class).getMessage();
                DatabaseHelper databaseHelper = new DatabaseHelper(context);
                // Every stored message is deleted before inserting, so the table holds only this
                // reply's messages. If an insert fails midway, only the messages inserted so far
                // remain.
                databaseHelper.FlushDatabase();
                // Declared outside the loop, so if toEpoch throws, newTime keeps the previous
                // message's value, or "" for the first message.
                String newTime = "";
                for (int i = 0; i < messages.size(); i++) {
                    // Dates containing "epoc" are converted with Utilities.toEpoch; other dates
                    // are stored as received.
                    if (messages.get(i).getMsgDate().contains("epoc")) {
                        try {
                            newTime = String.valueOf(new Utilities(activity, context).toEpoch(messages.get(i).getMsgDate()));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        newTime = messages.get(i).getMsgDate();
                    }


                    // Ids and status must parse as ints, or a NumberFormatException ends the loop
                    // and the outer catch skips hiding progress and navigation. The conversation
                    // key is the numeric sum of receiver and sender ids, e.g. 12 and 30 give "42",
                    // which is the same in both directions of a chat.
                    databaseHelper.insertMessageToDB(new Message(Integer.parseInt(messages.get(i).getId()), messages.get(i).getSenderId()
                            , messages.get(i).getSenderDisplayname(), messages.get(i).getReceiverId(),
                            messages.get(i).getReceiverDisplayname(), messages.get(i).getMsgText(), newTime,
                            Integer.parseInt(messages.get(i).getStatus()),
                            messages.get(i).getVideoUrl(), messages.get(i).getMessageType(),
                            messages.get(i).getSenderType(),
                            messages.get(i).getReceiverType(),
                            messages.get(i).getReviewStatus(),
                            messages.get(i).getMessageReviewId(),
                            String.valueOf(Integer.parseInt(messages.get(i).getReceiverId()) + Integer.parseInt(messages.get(i).getSenderId())),
                            messages.get(i).getClientDob(), messages.get(i).getClient_gender(), Integer.parseInt(messages.get(i).getSenderId())));
                }
                // Progress is hidden in both branches, which needs the Advisorlist_View
                // constructor.
                advisorlist_view.hideProgress();
            } else {
                advisorlist_view.hideProgress();
            }
            Intent intent;
            // Navigation runs whether or not result was 1.
            intent = new Intent(context, MainActivity.class);

            activity.startActivity(intent);
            // finishAffinity closes this activity and those below it in the task, so going back
            // does not return to them.
            activity.finishAffinity();
            // The enter animation applies to MainActivity, and 0 means no exit animation.
            activity.overridePendingTransition(R.anim.enter_anim, 0);
        } catch (Exception e) {
            Logs.e("Ex_getChatHead", e.toString());
        }
    }

    /**
     * On result "1", flips the stored subscription flag and the switch to match. The flip depends
     * on the stored value, not on the status that was sent: stored "1" becomes "0" and the switch
     * unchecked. Result "0" only shows the server message. Other results and parse errors do
     * nothing, because the catch is empty.
     */
    private void setEmailSubscription(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("result").equals("1")) {
                UserSession userSession = new UserSession(context);
                if (userSession.getEmail_subscription().equals("1")) {
                    userSession.setEmail_subscription("0");
                    aSwitch.setChecked(false);
                } else {
                    userSession.setEmail_subscription("1");
                    aSwitch.setChecked(true);
                }
                // The server's message is shown as is. A missing message key throws into the empty
                // catch after the flag was already flipped.
                Toast.makeText(context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
            } else if (jsonObject.getString("result").equals("0")) {
                Toast.makeText(context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

        }

    }

}
