package com.priretia.mytarotadvisornet.utils;

import android.media.Ringtone;

import com.priretia.mytarotadvisornet.Object.Datum;
import com.priretia.mytarotadvisornet.helper.Api;

/**
 * Backend URLs, keys and request codes (final), and process-wide state shared between screens
 * (non-final, reset by the screens that consume it).
 */
public class Constants {

    // User types as the server sends them in "type" and as UserSession stores them.
    public static final String ADVISOR = "advisor";
    public static final String CLIENT = "client";

    // Kinds of promotion that Util.checkPromotion() reports.
    public static final String DISCOUNT_PROMOCODE = "discount_promocode";
    public static final String GLOBAL = "global";

    // Request codes; CAMERA_RQ equals the camera code that AdvisorDetailActivity compares with.
    public static final int CAMERA_RQ = 6969;
    public static final int GALLERY_RQ = 7070;

    // Backend (Volley and Retrofit) on the host and API version of helper.Api.
    public static final String CLIENT_API_BASE_URL = Api.baseUrl + Api.clientApi;
    public static final String ADVISOR_API_BASE_URL = Api.baseUrl + Api.advisorApi;
    private static final String REVIEW_API_BASE_URL = Api.baseUrl + Api.reviewApi;
    public static final String FAQS_API_URL = Api.baseUrl + "FAQ_API/";

    public static final String LOGIN = Api.baseUrl + Api.login;
    public static final String CREATECLIENT = Api.baseUrl + Api.createClient;
    public static final String GETCLIENTFROMACCOUNTID = Api.baseUrl + Api.getClientFromAccountId;
    public static final String getClientInfo = Api.baseUrl + Api.getClientInfo;
    public static final String updateFreeSeconds = CLIENT_API_BASE_URL + "updateFreeSeconds";
    public static final String SIGNUPBONUSURL = Api.baseUrl + Api.getSignUpBonus;
    public static final String CHECKVERSION = Api.baseUrl + Api.getAndroidVersion;
    public static final String GETAPPSTATUS = Api.baseUrl + Api.applicationBaseUrl + "getAppStatus";
    public static final String getImage = Api.baseUrl + Api.applicationBaseUrl + "getImage";

    public static final String GETADVISORWITHOUTREVIEWS = Api.baseUrl + Api.getAdvisorWithoutReviews;
    public static final String GETADVISORFULLPROFILE = Api.baseUrl + Api.getAdvisorFullProfile;
    public static final String ADDSUBSCRIBER = ADVISOR_API_BASE_URL + "addSubscriber";
    public static final String UPDATELIVESTATUS = ADVISOR_API_BASE_URL + "updateLiveStatus";
    public static final String UPDATERUSHSTATUS = ADVISOR_API_BASE_URL + "updateRushStatus";
    public static final String GETADVISORSPECIFICRATES = ADVISOR_API_BASE_URL + "getAdvisorSpecificRates";
    public static final String UPDATERATE = ADVISOR_API_BASE_URL + "updateRate";
    public static final String GETPAY = ADVISOR_API_BASE_URL + "getAdvisorPay";
    public static final String getAdvisorPhone = ADVISOR_API_BASE_URL + "getAdvisorPhone";
    public static final String sendOTPToAdvisor = ADVISOR_API_BASE_URL + "sendOTPToAdvisor";
    public static final String verifyOTP = ADVISOR_API_BASE_URL + "verifyOTP";
    public static final String ACKNOWLEDGE = ADVISOR_API_BASE_URL + "acknowledgeAdminNotification";

    public static final String CREATEREVIEW = Api.createReview;
    public static final String GETREVIEWMETADATA = REVIEW_API_BASE_URL + "getReviewMetadata";
    public static final String GETREVIEWSFORADVISOR = REVIEW_API_BASE_URL + "getReviewsForAdvisor";
    public static final String CREATEADVISORREPLY = REVIEW_API_BASE_URL + "createAdvisorReply";

    public static final String Promocode_API_URL_V2 = Api.baseUrl + Api.Promocode_API_URL_V2;

    public static final String GETCHATBODY = Api.baseUrl + "Message_API/getChatBody";
    public static final String SAVECHATPAYLOAD = Api.baseUrl + "Message_API/saveChatPayload";

    public static final String CREATECHATROOM = Api.baseUrl + "Live_Chat_API/createChatRoom";
    public static final String UPDATECHATROOM = Api.baseUrl + "Live_Chat_API/updateChatRoom";
    public static final String liveChatLoopPoll = Api.baseUrl + "Live_Chat_API/liveChatLoopPoll";
    public static final String GETMISSDATA = Api.baseUrl + "Live_Chat_API/getMissedCalls";

    public static final String GETALLCREDIT = Api.baseUrl + "InApp_API/getAllCredit";
    public static final String PURCHASE_EXTENDED_CREDITS = Api.baseUrl + "InApp_API/getExtendedCredit";
    public static final String VALIDATE_ANDROID = Api.baseUrl + "InApp_API/validateAndroidReceipt";
    public static final String CREATE_TRANSACTION = Api.baseUrl + "Transaction_API/createTransaction";

    public static final String GETBLOGS = Api.baseUrl + "Blog_API/getBlogs";

    // Web pages shown in the in-app browser, on the site host that BlogActivity opens.
    public static final String BASE_URL_LINK = "https://www.advisor-site.example/";
    public static final String TOSUrl = BASE_URL_LINK + "pages/terms_of_service";
    public static final String PrivacyUrl = BASE_URL_LINK + "pages/privacy_policy";
    public static final String MOVIEURL = BASE_URL_LINK + "videos/how_it_works.mp4";

    // Media storage for uploaded order videos and chat photos; BUCKET_URL + key is the public URL.
    public static final String BUCKET_NAME = "advisor-app-media";
    public static final String BUCKET_URL = "https://advisor-app-media.storage.example/";
    public static final String COGNITO_POOL_ID = "COGNITO_POOL_ID_PLACEHOLDER";

    // Keys of outside services.
    public static final String PUBNUB_PUBLISH_KEY = "PUBNUB_PUBLISH_KEY_PLACEHOLDER";
    public static final String PUBNUB_SUBSCRIBE_KEY = "PUBNUB_SUBSCRIBE_KEY_PLACEHOLDER";
    public static final String KEYAPPFLYER = "YOUR_APPSFLYER_DEV_KEY";
    public static final String ZENDESK_URL = "https://support.advisorservice.example";
    public static final String ZENDESK_APP_ID = "ZENDESK_APP_ID_PLACEHOLDER";
    public static final String ZENDESK_AUTH_ID = "ZENDESK_CLIENT_ID_PLACEHOLDER";
    public static final String pv_app_id = "PV_APP_ID_PLACEHOLDER";
    public static final String PV_APP_AUTH_KEY = "PV_APP_AUTH_KEY_PLACEHOLDER";

    // Backend key sent as auth_key, and the password sent for accounts that sign in without one
    // (the same literal ApiHelper.updateClientLoginData sends).
    public static String authKey = "YOUR_AUTH_KEY";
    public static final String PASSWORD = "YOUR_SECRET";

    // Request fields that AppController fills at start-up.
    public static String deviceid = "";
    public static String appVersion = "";
    public static String deviceType = "android";

    // Push / deep-link routing handed from the receivers to SplashActivity and the home screens.
    public static int appboy_notification = 0;
    public static String appboy_uri = "";
    public static boolean frombraze = false;
    public static String clientID = "";
    public static String notify_type = null;
    public static String notify_id = null;

    // Live stream the client asked to join before logging in.
    public static String currentClientId = "";
    public static Datum data = null;

    public static String inActiveMessageBody = "";
    public static String MyProfilePic = "";
    public static Ringtone ringtone = null;
    public static int live_check = 0;

    public static boolean loginFromMenu = false;
    public static boolean onHelpCenterActivity = false;
    public static boolean promocodediscount = false;
    public static boolean refresh = false;
    public static boolean refreshlist_onpromocode = false;
    public static boolean setDetails = false;
    public static boolean setnewfm = false;
    public static boolean subscribe_check = false;
    public static boolean update_tag = false;
}
