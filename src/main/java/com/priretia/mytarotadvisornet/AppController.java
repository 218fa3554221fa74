/*
 * Acts as the app's Application object: on process start it publishes itself through a static
 * instance, fills global device constants, forces light mode, and starts the Paper storage,
 * Facebook, CleverTap lifecycle and Zendesk SDKs. It then sets up PubNub and subscribes to the
 * application channel, plus the user's own channel when logged in. All of this setup runs in one
 * try block, so the first exception skips every later step without stopping the app. The other
 * members form a process-wide store of mutable references that other classes set and read;
 * references start null and collections start empty until a caller sets them.
 */
package com.priretia.mytarotadvisornet;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.os.CountDownTimer;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.android.volley.RequestQueue;
import com.clevertap.android.sdk.ActivityLifecycleCallback;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.auth.FirebaseAuth;
import com.priretia.mytarotadvisornet.Object.AdvisorGroupResponse;
import com.priretia.mytarotadvisornet.Object.AdvisorInfo;
import com.priretia.mytarotadvisornet.Object.MissedCallResponse;
import com.priretia.mytarotadvisornet.Object.VideoRooms;
import com.priretia.mytarotadvisornet.PubNub.PubnubManager;
import com.priretia.mytarotadvisornet.PubNub.SoundPoolManager;
import com.priretia.mytarotadvisornet.helper.UserSession;
import com.priretia.mytarotadvisornet.ui.Orders.MainActivity;
import com.priretia.mytarotadvisornet.ui.inbox.MessageCenter;
import com.priretia.mytarotadvisornet.utils.CommonKt;
import com.priretia.mytarotadvisornet.utils.Constants;
import com.priretia.mytarotadvisornet.utils.alertdialogs.AdvisorLivechatDialog;
import com.priretia.mytarotadvisornet.utils.alertdialogs.PlaceOrderDialog;

import dagger.hilt.android.HiltAndroidApp;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import zendesk.core.Zendesk;
import zendesk.support.Support;

@dagger.Module
@HiltAndroidApp(android.app.Application.class)
public class AppController extends Hilt_AppController {
    public static final String TAG = "AppController";
    /**
     * A singleton instance of the application class.
     */
    public static AppController instance;
    /**
     * Nothing in this class assigns auth, so it stays null until setAuth is called.
     */
    public FirebaseAuth auth;
    public ImageView switch_camera;
    public Activity mainActivity;
    public Activity homescreenActivity;
    public AdvisorInfo advisorInfo;
    public MessageCenter messageCenter;
    public Dialog dialog;
    public AdvisorGroupResponse advisorGroupResponse = null;
    /**
     * Keyed by String and starts empty; this class never fills or clears it.
     */
    public HashMap<String, AdvisorInfo> advisorsListmap = new HashMap<>();
    public AdvisorLivechatDialog advisorLivechatDialog;
    public PlaceOrderDialog placeOrderDialog;
    public VideoRooms videoRooms;
    /**
     * Written only by SetActivity; getCurrentActivity reads the separate activity field instead.
     */
    Activity mCurrentActivity = null;
    NotificationManager notificationManager;
    private ArrayList<Activity> activityArrayList = new ArrayList<>();
    private List<MissedCallResponse.MessageBean> missedCallsList = new ArrayList<>();
    private CountDownTimer countDownTimer;
    @Inject
    UserSession session;

    /**
     * No queue is created here; it stays null until setRequestQueue is called.
     */
    private RequestQueue requestQueue;


    /**
     * Returns null if called before onCreate has assigned instance; the lock covers only this
     * read.
     */
    public static synchronized AppController getInstance() {
        return instance;
    }

    /**
     * Static, so these maps outlive any activity and are shared by every caller for the life of
     * the process.
     */
    public static HashMap<Integer, Boolean> selectedClicks = new HashMap<>();

    public static HashMap<Integer, String> selectedOptions = new HashMap<>();

    /**
     * Distinct from mCurrentActivity; the two setters write different fields.
     */
    private Activity activity;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that code run from the following steps gets this object from
        // getInstance.
        instance = this;
        try {
            // Hands the injected session to static helpers; this depends on super.onCreate()
            // having already run injection.
            CommonKt.userSession = session;
            Constants.deviceid = CommonKt.getDeviceID(this);
            Constants.appVersion = CommonKt.getAppVersion();
            Constants.deviceType = "android";
            // Force the light theme app-wide
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            Paper.init(this);
            MultiDex.install(this);
            FacebookSdk.sdkInitialize(this);
            AppEventsLogger.activateApp(this);
            // Registers CleverTap's activity lifecycle callbacks on this Application.
            ActivityLifecycleCallback.register(this);

           // Zendesk starts before PubNub, so if it throws, PubNub is never initialized.
           setZendesk();
            // PubNub gets UserSession.getInstance(this), not the injected session field.
            PubnubManager.getInstance().initPubNub(UserSession.getInstance(this));
            CommonKt.setSoundPoolManager(SoundPoolManager.getInstance(this));
            // The shared application channel is subscribed on every start, whatever the login
            // state.
            PubnubManager.getInstance().subScribeChannel("channel_application");
            // The login check uses the injected session, while the channel name comes from
            // UserSession.getInstance.
            if(session.getIsUserLoggedIn()){
                PubnubManager.getInstance().subScribeChannel(UserSession.getInstance(this).getUserChannelName());
            }
        }catch ( Exception e){

            // Only prints the trace; every step after the failing one is skipped.
            e.printStackTrace();
        }
    }

    /**
     * Support is initialized after the Zendesk core because it receives Zendesk.INSTANCE.
     */
    private void setZendesk() {
        Zendesk.INSTANCE.init(this, Constants.ZENDESK_URL,
                Constants.ZENDESK_APP_ID,
                Constants.ZENDESK_AUTH_ID);
        Support.INSTANCE.init(Zendesk.INSTANCE);
    }

    public FirebaseAuth getAuth() {
        return auth;
    }

    public void setAuth(FirebaseAuth auth) {
        this.auth = auth;
    }

    public void SetActivity(Activity cActivity) {
        mCurrentActivity = cActivity;
    }

    public ImageView getSwitch_camera() {
        return switch_camera;
    }

    public void setSwitch_camera(ImageView switch_camera) {
        this.switch_camera = switch_camera;
    }

    public Activity getMainActivity() {
        return mainActivity;
    }

    /**
     * Accepts only a MainActivity, while the getter returns it as a plain Activity.
     */
    public void setMainActivity(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public Activity getHomescreenActivity() {
        return homescreenActivity;
    }

    public void setHomescreenActivity(Activity homescreenActivity) {
        this.homescreenActivity = homescreenActivity;
    }

    public AdvisorInfo getAdvisorInfo() {
        return advisorInfo;
    }

    public void setAdvisorInfo(AdvisorInfo advisorInfo) {
        this.advisorInfo = advisorInfo;
    }

    public MessageCenter getMessageCenter() {
        return messageCenter;
    }

    public void setMessageCenter(MessageCenter messageCenter) {
        this.messageCenter = messageCenter;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public NotificationManager getNotificationManager() {
        return notificationManager;
    }

    public void setNotificationManager(NotificationManager notificationManager) {
        this.notificationManager = notificationManager;
    }


    public CountDownTimer getCountDownTimer() {
        return countDownTimer;
    }

    public void setCountDownTimer(CountDownTimer countDownTimer) {
        this.countDownTimer = countDownTimer;
    }

    public ArrayList<Activity> getActivityArrayList() {
        return activityArrayList;
    }

    /**
     * Replaces the list object, so a list returned earlier by the getter no longer reflects later
     * changes.
     */
    public void setActivityArrayList(ArrayList<Activity> activityArrayList) {
        this.activityArrayList = activityArrayList;
    }

    public List<MissedCallResponse.MessageBean> getMissedCallsList() {
        return missedCallsList;
    }

    /**
     * Replaces the list object, so earlier references from getMissedCallsList keep the old list.
     */
    public void setMissedCallsList(List<MissedCallResponse.MessageBean> missedCallsList) {
        this.missedCallsList = missedCallsList;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public void setRequestQueue(RequestQueue requestQueue) {
        this.requestQueue = requestQueue;
    }

    public AdvisorLivechatDialog getAdvisorLivechatDialog() {
        return advisorLivechatDialog;
    }

    public void setAdvisorLivechatDialog(AdvisorLivechatDialog advisorLivechatDialog) {
        this.advisorLivechatDialog = advisorLivechatDialog;
    }

    public void setCurrentActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns the value set by setCurrentActivity, not the value set by SetActivity.
     */
    public Activity getCurrentActivity() {
        return activity;
    }

    public PlaceOrderDialog getPlaceOrderDialog() {
        return placeOrderDialog;
    }

    public void setPlaceOrderDialog(PlaceOrderDialog placeOrderDialog) {
        this.placeOrderDialog = placeOrderDialog;
    }
}
