/*
 * Keeps the signed-in user's account, credit balances, advisor settings, cached advisor lists and
 * app-flow flags as key/value pairs in the user_session SharedPreferences file, and advisor
 * picture URLs in a second file named images. Each getter reads through getString or getBoolean
 * with a fixed default, so an absent key reads as "", "0", "1" or false. Each setter writes
 * through putString or putBoolean, which use apply. Instances come from Hilt injection or from
 * getInstance, and both routes resolve their Context through applicationContextOf, which remembers
 * the last application context in a static field. destroyUserSession wipes the main file except
 * for one device-level flag.
 */
package com.priretia.mytarotadvisornet.helper;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;

import dagger.hilt.android.qualifiers.ApplicationContext;

/**
 * The signed-in user's session (client or advisor), kept in one SharedPreferences file so that it
 * survives a restart. Every instance reads and writes that same file.
 */
public class UserSession {

    /**
     * Name of the main session file. destroyUserSession clears only this file, so entries in
     * IMAGES_PREF_NAME outlive a logout.
     */
    private static final String PREF_NAME = "user_session";
    // AdvisorList_Presenter caches the advisors' picture URLs in this file, keyed by advisor id.
    private static final String IMAGES_PREF_NAME = "images";

    /**
     * These strings are the identifiers on disk. Renaming one makes its getter return the default
     * for a value already saved under the old name.
     */
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_USER_EMAIL = "user_email";
    private static final String KEY_USER_DOB = "user_dob";
    private static final String KEY_GENDER = "gender";
    private static final String KEY_USER_TYPE = "user_type";
    private static final String KEY_USER_PASSWORD = "user_password";
    private static final String KEY_FACEBOOK_ID = "facebook_id";
    private static final String KEY_AUTH_VALUE = "auth_value";
    /**
     * Read by getIsLoggedIn and by its alias getIsUserLoggedIn. An absent key means false, so a
     * fresh install or a cleared session reads as logged out.
     */
    private static final String KEY_IS_LOGGED_IN = "is_logged_in";
    private static final String KEY_IS_NEW_USER = "is_new_user";
    private static final String KEY_USER_CHANNEL_NAME = "user_channel_name";
    private static final String KEY_USER_CREDITS = "user_credits";
    private static final String KEY_PAID_CREDITS = "paid_credits";
    private static final String KEY_FREE_CREDITS = "free_credits";
    private static final String KEY_LIVE_CREDITS = "live_credits";
    private static final String KEY_PAID_SECONDS = "paid_seconds";
    private static final String KEY_FREE_SECONDS = "free_seconds";
    private static final String KEY_USER_MINUTES = "user_minutes";
    private static final String KEY_IS_ENABLED = "is_enabled";
    private static final String KEY_TEST_CLIENT = "test_client";
    private static final String KEY_HAS_MADE_INAPP_PURCHASE = "has_made_inapp_purchase";
    private static final String KEY_EMAIL_SUBSCRIPTION = "email_subscription";
    private static final String KEY_PROMOCODE = "promocode";
    private static final String KEY_PROMOCODE_TIME = "promocode_time";
    private static final String KEY_DISCOUNT_FOR_NEW_USER = "discount_for_new_user";
    private static final String KEY_SIGNUP_BONUS = "signup_bonus";
    private static final String KEY_LIVE_BONUS = "live_bonus";
    private static final String KEY_USER_ORDERS = "user_orders";
    private static final String KEY_USER_VIDEO = "user_video";
    private static final String KEY_SUPER_ADVISOR = "super_advisor";
    private static final String KEY_SHOW_PAY = "show_pay";
    private static final String KEY_ADVISOR_STATUS = "advisor_status";
    private static final String KEY_ADVISOR_PROFILE_PIC = "advisor_profile_pic";
    private static final String KEY_SAVED_ADVISOR_GROUPS = "saved_advisor_groups";
    private static final String KEY_SAVED_ALL_ADVISORS = "saved_all_advisors";
    /**
     * The only key that destroyUserSession carries across a clear.
     */
    private static final String KEY_SHOW_PERMISSION = "show_permission";
    private static final String KEY_SPLASH_SCREEN = "splash_screen";
    private static final String KEY_CAN_RATE = "can_rate";
    private static final String KEY_PENDING_CREDITS = "pending_credits";
    private static final String KEY_BTN_VALUE = "btn_value";
    private static final String KEY_SHOULD_SHOW_STREAM_ENDED_POPUP = "should_show_stream_ended_popup";
    private static final String KEY_UPDATE_MY_ADVISORS_LIST_SHOULD_SHOW = "update_my_advisors_list_should_show";
    private static final String KEY_LIVE_STREAM_RUNNING = "live_stream_running";
    private static final String KEY_RECENT_ROOM_ID = "recent_room_id";

    /**
     * Cached instance handed out by getInstance. It is volatile, so the read after the lock is
     * released sees the latest assigned, fully built object.
     */
    private static volatile UserSession instance;
    /**
     * Last application context seen by applicationContextOf. It is shared by every instance and by
     * both the injected route and the getInstance route, and a later call with a null Context
     * falls back to it.
     */
    private static Context appContext;

    /**
     * This instance's application context. getInstance compares it by identity to decide whether
     * the cached instance still matches the context being resolved.
     */
    private final Context context;
    private final SharedPreferences preferences;

    @Inject
    public UserSession(@ApplicationContext Context context) {
        // The injected constructor also goes through applicationContextOf, so construction by Hilt
        // refreshes the static appContext as well.
        this.context = applicationContextOf(context);
        this.preferences = this.context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    // One instance per application object (a host that creates the application anew gets a new one).
    public static UserSession getInstance(Context context) {
        // Locks the class monitor. applicationContextOf is static synchronized on the same
        // monitor, so the nested call re-enters the lock rather than blocking.
        synchronized (UserSession.class) {
            Context application = applicationContextOf(context);
            // Identity test: an activity and the application, passed in separate calls, both
            // resolve to the same application object and so share one instance.
            if (instance == null || instance.context != application) {
                instance = new UserSession(application);
            }
        }
        return instance;
    }

    // Callers pass activities, fragments' (possibly null) activities and the application alike.
    private static synchronized Context applicationContextOf(Context context) {
        // A null context leaves appContext as it was. For example, a fragment whose activity is
        // already gone still gets the application remembered from an earlier call.
        if (context != null) {
            Context application = context.getApplicationContext();
            // If getApplicationContext yields null, the passed context itself is kept.
            appContext = application != null ? application : context;
        }
        // Reached only when no call so far has supplied a non-null context. After any non-null
        // call this never throws.
        if (appContext == null) {
            throw new IllegalStateException("UserSession needs a Context");
        }
        return appContext;
    }

    private String getString(String key, String defaultValue) {
        // The default comes back only when the key is absent, so callers get "" or "0" rather than
        // null for missing entries.
        return preferences.getString(key, defaultValue);
    }

    private void putString(String key, String value) {
        // apply updates the in-memory values at once and writes the file in the background, so a
        // get right after a set already sees the new value. Under the SharedPreferences.Editor
        // contract a null value removes the key, so setUserId(null) followed by getUserId() gives
        // "".
        preferences.edit().putString(key, value).apply();
    }

    private boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    private void putBoolean(String key, boolean value) {
        // Same apply behaviour as putString.
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Clears the session (logout, or a fresh client on this device). Whether the overlay-permission
     * prompt was already offered belongs to the device and is kept.
     */
    public void destroyUserSession() {
        // Read before clearing. When the prompt was never recorded, this reads the default "0",
        // and that "0" is written back, so the key exists after a clear either way.
        String showPermission = getShowPermssion();
        // Within one editor the clear is applied before the puts, whatever order they are called
        // in, so the permission value written here survives the clear.
        preferences.edit()
                .clear()
                .putString(KEY_SHOW_PERMISSION, showPermission)
                .apply();
    }

    // region account

    public String getUserId() {
        // An absent id reads as an empty string.
        return getString(KEY_USER_ID, "");
    }

    public void setUserId(String userId) {
        putString(KEY_USER_ID, userId);
    }

    public String getUserName() {
        return getString(KEY_USER_NAME, "");
    }

    public void setUserName(String userName) {
        putString(KEY_USER_NAME, userName);
    }

    public String getUserEmail() {
        return getString(KEY_USER_EMAIL, "");
    }

    public void setUserEmail(String userEmail) {
        putString(KEY_USER_EMAIL, userEmail);
    }

    public String getUserDOB() {
        return getString(KEY_USER_DOB, "");
    }

    public void setUserDOB(String userDOB) {
        putString(KEY_USER_DOB, userDOB);
    }

    public String getGender() {
        return getString(KEY_GENDER, "");
    }

    public void setGender(String gender) {
        putString(KEY_GENDER, gender);
    }

    public String getUserType() {
        return getString(KEY_USER_TYPE, "");
    }

    public void setUserType(String userType) {
        putString(KEY_USER_TYPE, userType);
    }

    public String getUSER_PASSWORD() {
        return getString(KEY_USER_PASSWORD, "");
    }

    public void setUserPassword(String userPassword) {
        putString(KEY_USER_PASSWORD, userPassword);
    }

    public String getFACEBOOKID() {
        return getString(KEY_FACEBOOK_ID, "");
    }

    public void setFacebookId(String facebookId) {
        putString(KEY_FACEBOOK_ID, facebookId);
    }

    public String getAuthValue() {
        return getString(KEY_AUTH_VALUE, "");
    }

    public void setAuthValue(String authValue) {
        putString(KEY_AUTH_VALUE, authValue);
    }

    public boolean getIsLoggedIn() {
        return getBoolean(KEY_IS_LOGGED_IN, false);
    }

    public void setIsLoggedIn(boolean isLoggedIn) {
        putBoolean(KEY_IS_LOGGED_IN, isLoggedIn);
    }

    public boolean getIsUserLoggedIn() {
        // Alias that reads the same is_logged_in key as getIsLoggedIn.
        return getIsLoggedIn();
    }

    public boolean getIsNewUser() {
        return getBoolean(KEY_IS_NEW_USER, false);
    }

    public void setIsNewUser(boolean isNewUser) {
        putBoolean(KEY_IS_NEW_USER, isNewUser);
    }

    public String getUserChannelName() {
        return getString(KEY_USER_CHANNEL_NAME, "");
    }

    public void setUserChannelName(String userChannelName) {
        putString(KEY_USER_CHANNEL_NAME, userChannelName);
    }

    public String getUserOrders() {
        // The order count is kept as a string and reads as "0" when absent.
        return getString(KEY_USER_ORDERS, "0");
    }

    public void setUserOrders(String userOrders) {
        putString(KEY_USER_ORDERS, userOrders);
    }

    public void setUserVideo(String userVideo) {
        putString(KEY_USER_VIDEO, userVideo);
    }

    public String getEmail_subscription() {
        return getString(KEY_EMAIL_SUBSCRIPTION, "0");
    }

    public void setEmail_subscription(String emailSubscription) {
        putString(KEY_EMAIL_SUBSCRIPTION, emailSubscription);
    }

    public String getIS_ENABLED() {
        // Absent reads as "1". This is the only string value in the class whose default is neither
        // "0" nor "".
        return getString(KEY_IS_ENABLED, "1");
    }

    public void setIsEnabled(String isEnabled) {
        putString(KEY_IS_ENABLED, isEnabled);
    }

    public String get_test_client() {
        return getString(KEY_TEST_CLIENT, "0");
    }

    public void set_test_client(String testClient) {
        putString(KEY_TEST_CLIENT, testClient);
    }

    // endregion

    // region credits

    public String getUserCredits() {
        // Credits are stored as the strings given and read as "0" when absent, a value
        // Integer.parseInt accepts as zero.
        return getString(KEY_USER_CREDITS, "0");
    }

    public void setUserCredits(String userCredits) {
        putString(KEY_USER_CREDITS, userCredits);
    }

    public String getPaidCredits() {
        return getString(KEY_PAID_CREDITS, "0");
    }

    public void setPaidCredits(String paidCredits) {
        putString(KEY_PAID_CREDITS, paidCredits);
    }

    public String getFreeCredits() {
        return getString(KEY_FREE_CREDITS, "0");
    }

    public void setFreeCredits(String freeCredits) {
        putString(KEY_FREE_CREDITS, freeCredits);
    }

    public String get_live_credits() {
        return getString(KEY_LIVE_CREDITS, "0");
    }

    public void set_live_credits(String liveCredits) {
        putString(KEY_LIVE_CREDITS, liveCredits);
    }

    public String get_paid_seconds() {
        return getString(KEY_PAID_SECONDS, "0");
    }

    public void set_paid_seconds(String paidSeconds) {
        putString(KEY_PAID_SECONDS, paidSeconds);
    }

    public String get_free_seconds() {
        return getString(KEY_FREE_SECONDS, "0");
    }

    public void set_free_seconds(String freeSeconds) {
        putString(KEY_FREE_SECONDS, freeSeconds);
    }

    public void setUserMinutes(String userMinutes) {
        putString(KEY_USER_MINUTES, userMinutes);
    }

    public String gethas_made_inapp_purchase() {
        return getString(KEY_HAS_MADE_INAPP_PURCHASE, "0");
    }

    public void sethas_made_inapp_purchase(String hasMadeInappPurchase) {
        putString(KEY_HAS_MADE_INAPP_PURCHASE, hasMadeInappPurchase);
    }

    public void setPendingCredits(boolean pendingCredits) {
        putBoolean(KEY_PENDING_CREDITS, pendingCredits);
    }

    /** Drops the credit pack remembered for a purchase that has now been delivered. */
    public void remove_btn_value() {
        // After removal, any read of btn_value gets the default its reader passes, as if it had
        // never been set.
        preferences.edit().remove(KEY_BTN_VALUE).apply();
    }

    public String getSignupBonus() {
        return getString(KEY_SIGNUP_BONUS, "0");
    }

    public void setSignupBonus(String signupBonus) {
        putString(KEY_SIGNUP_BONUS, signupBonus);
    }

    public String getLiveBonus() {
        return getString(KEY_LIVE_BONUS, "0");
    }

    /** "0" means no promotion is stored; otherwise the promotion's JSON. */
    public String getPromocode() {
        return getString(KEY_PROMOCODE, "0");
    }

    public void setPromocode(String promocode) {
        putString(KEY_PROMOCODE, promocode);
    }

    public String getPromocode_Time() {
        // Empty until a time is set, whereas the promocode itself reads "0" when empty.
        return getString(KEY_PROMOCODE_TIME, "");
    }

    public void setPromocode_Time(String promocodeTime) {
        putString(KEY_PROMOCODE_TIME, promocodeTime);
    }

    public String getDiscountfornewuser() {
        return getString(KEY_DISCOUNT_FOR_NEW_USER, "0");
    }

    public void setDiscountfornewuser(String discountForNewUser) {
        putString(KEY_DISCOUNT_FOR_NEW_USER, discountForNewUser);
    }

    public boolean getCanRate() {
        // Absent reads as false, and a cleared session resets it to false.
        return getBoolean(KEY_CAN_RATE, false);
    }

    public void setCanRate(boolean canRate) {
        putBoolean(KEY_CAN_RATE, canRate);
    }

    // endregion

    // region advisor

    public String getSuperAdvisor() {
        return getString(KEY_SUPER_ADVISOR, "0");
    }

    public void setSuperAdvisor(String superAdvisor) {
        putString(KEY_SUPER_ADVISOR, superAdvisor);
    }

    public String getShowPay() {
        return getString(KEY_SHOW_PAY, "0");
    }

    public void setShowPay(String showPay) {
        putString(KEY_SHOW_PAY, showPay);
    }

    public String getADVISOR_STATUS() {
        return getString(KEY_ADVISOR_STATUS, "0");
    }

    public void setADVISOR_STATUS(String advisorStatus) {
        putString(KEY_ADVISOR_STATUS, advisorStatus);
    }

    public String getADVISOR_PROFILE_PIC() {
        return getString(KEY_ADVISOR_PROFILE_PIC, "");
    }

    public String getAdvisorProfileImg() {
        // Alias of getADVISOR_PROFILE_PIC. setAdvisorProfileImg writes the same
        // advisor_profile_pic key.
        return getADVISOR_PROFILE_PIC();
    }

    public void setAdvisorProfileImg(String advisorProfileImg) {
        putString(KEY_ADVISOR_PROFILE_PIC, advisorProfileImg);
    }

    public void setUserProfilePictureUrl(String advisorId, String pictureUrl) {
        // Writes to the separate images file, keyed by advisorId, rather than to the session file,
        // so destroyUserSession leaves these URLs in place. The file is looked up on each call
        // through the stored application context.
        context.getSharedPreferences(IMAGES_PREF_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(advisorId, pictureUrl)
                .apply();
    }

    // endregion

    // region cached lists

    public String getSavedAdvisorGroups() {
        return getString(KEY_SAVED_ADVISOR_GROUPS, "");
    }

    public void setSavedAdvisorGroups(String savedAdvisorGroups) {
        putString(KEY_SAVED_ADVISOR_GROUPS, savedAdvisorGroups);
    }

    public void clearAdvisorGroups() {
        // Removing the key makes getSavedAdvisorGroups return "" again, the same as before
        // anything was saved. The all-advisors list is left as is.
        preferences.edit().remove(KEY_SAVED_ADVISOR_GROUPS).apply();
    }

    public String getSavedAllAdvisors() {
        return getString(KEY_SAVED_ALL_ADVISORS, "");
    }

    public void setSavedAllAdvisors(String savedAllAdvisors) {
        putString(KEY_SAVED_ALL_ADVISORS, savedAllAdvisors);
    }

    // endregion

    // region app flow

    /** "0" until the overlay-permission prompt has been offered. */
    public String getShowPermssion() {
        return getString(KEY_SHOW_PERMISSION, "0");
    }

    public void setShowPermission(String showPermission) {
        // destroyUserSession copies whatever is stored here back after clearing.
        putString(KEY_SHOW_PERMISSION, showPermission);
    }

    public boolean showSplash() {
        // Absent reads as false, so the flag stays off until setSplashScreen(true), and a cleared
        // session turns it off again.
        return getBoolean(KEY_SPLASH_SCREEN, false);
    }

    public void setSplashScreen(boolean splashScreen) {
        putBoolean(KEY_SPLASH_SCREEN, splashScreen);
    }

    public boolean shouldShowStreamEndedPopup() {
        return getBoolean(KEY_SHOULD_SHOW_STREAM_ENDED_POPUP, false);
    }

    public boolean getShouldShowStreamEndedPopup() {
        // Alias of shouldShowStreamEndedPopup.
        return shouldShowStreamEndedPopup();
    }

    public void setShouldShowStreamEndedPopup(boolean shouldShow) {
        putBoolean(KEY_SHOULD_SHOW_STREAM_ENDED_POPUP, shouldShow);
    }

    public boolean getIsUpdateMyAdvisorsListShouldShow() {
        return getBoolean(KEY_UPDATE_MY_ADVISORS_LIST_SHOULD_SHOW, false);
    }

    public void setIsUpdateMyAdvisorsListShouldShow(boolean shouldShow) {
        putBoolean(KEY_UPDATE_MY_ADVISORS_LIST_SHOULD_SHOW, shouldShow);
    }

    public boolean getLiveStreamRunning() {
        // Persisted like every key here, so the value holds across a restart until
        // setLiveStreamRunning or destroyUserSession changes it.
        return getBoolean(KEY_LIVE_STREAM_RUNNING, false);
    }

    public void setLiveStreamRunning(boolean liveStreamRunning) {
        putBoolean(KEY_LIVE_STREAM_RUNNING, liveStreamRunning);
    }

    public String getRecentRoomId() {
        return getString(KEY_RECENT_ROOM_ID, "");
    }

    public void setRecentRoomId(String recentRoomId) {
        putString(KEY_RECENT_ROOM_ID, recentRoomId);
    }

    // endregion
}
