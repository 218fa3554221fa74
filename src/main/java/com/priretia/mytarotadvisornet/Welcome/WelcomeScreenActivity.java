/*
 * Shows the welcome screen with sign-up and sign-in buttons, an intro video thumbnail and a
 * banner. onCreate makes the system bars transparent, logs the screen view, wires the click
 * listeners and requests the video and banner data through Presenter. The results come back
 * through the IPresenter callbacks getResponse and onError, which dispatch on the action string. A
 * getImage response fills VideoURL and the images, and a getAppStatus response can send the user
 * to the maintenance screen. onResume runs the maintenance check each time the screen comes to the
 * front.
 */
package com.priretia.mytarotadvisornet.Welcome;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.appevents.AppEventsLogger;
import com.priretia.mytarotadvisornet.GetCredits.IPresenter;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.Logs;
import com.priretia.mytarotadvisornet.helper.Presenter;
import com.priretia.mytarotadvisornet.helper.UserSession;
import com.priretia.mytarotadvisornet.ui.ActivityAccountMaintenance;
import com.priretia.mytarotadvisornet.ui.VideoPlayerActivityTarot;
import com.priretia.mytarotadvisornet.ui.credentail.LoginActivity;
import com.priretia.mytarotadvisornet.utils.Constants;
import com.priretia.mytarotadvisornet.utils.Util;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener and as the IPresenter that receives every Presenter result
 * started here.
 */
public class WelcomeScreenActivity extends AppCompatActivity implements View.OnClickListener, IPresenter {
    ImageView btn_play, daily_tarot_video_thumbnail, ivBanner;
    private Button signup_btn, login_btn;
    public static Activity welcomescreenActivity;
    private TextView welcometxt_textview;
    /**
     * Stays empty until a getImage response with result 1 supplies video_url, so a play press
     * before then does nothing.
     */
    String VideoURL = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcomescreen);
        // setStatusBarColor and setNavigationBarColor exist only from API 21, so older devices
        // keep the default bars and window background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_bg));
        }
        // Reports the screen view to Facebook app events and AppsFlyer through appboyevents, then
        // to CleverTap as a page view.
        appboyevents("Welcome_Scrn_Shown");
        Util.getInstance().pushClevertapPageViewed(this, "Welcome");
        setViews();
        setVideo();
    }

    private void setViews() {
        welcometxt_textview = findViewById(R.id.welcometxt);
        signup_btn = findViewById(R.id.signup_btn);
        login_btn = findViewById(R.id.login_btn);
        btn_play = findViewById(R.id.btn_play);
        ivBanner = findViewById(R.id.ivBanner);
        daily_tarot_video_thumbnail = findViewById(R.id.daily_tarot_video_thumbnail);
        login_btn.setOnClickListener(this);
        signup_btn.setOnClickListener(this);
        daily_tarot_video_thumbnail.setOnClickListener(this);
        btn_play.setOnClickListener(this);


    }
    private void setVideo() {
        // This progress indicator is hidden by the getImage response in four cases: a result
        // other than 1, an empty thumbnail URL, or a thumbnail that loaded or failed to load.
        // A failed getImage request hides it in onError.
        Util.showProgress(WelcomeScreenActivity.this, true, "");
        // The reply reaches getResponse, or onError on failure, under the action "getImage".
        new Presenter(this, WelcomeScreenActivity.this, WelcomeScreenActivity.this).getVideo(Constants.getImage);
    }

    private void getSignUpBonus() {
        new Presenter(this, WelcomeScreenActivity.this, WelcomeScreenActivity.this).getSignupBonus(Constants.SIGNUPBONUSURL,
                "getSignUpBonusAndroid");
    }

    @Override
    public void onClick(View view) {


        // Sign-up and sign-in both open LoginActivity; only the "login" extra differs, 0 for
        // sign-up and 1 for sign-in.
        if (view.getId() == R.id.signup_btn) {

            appboyevents("Welcome_Scrn_SignUp_ButPress");
            setActionclevertap("Sign Up");
            Intent sign_up_intent = new Intent(WelcomeScreenActivity.this, LoginActivity.class);
            sign_up_intent.putExtra("login", 0);
            startActivity(sign_up_intent);
            overridePendingTransition(R.anim.enter_anim, 0);

        } else if (view.getId() == R.id.login_btn) {

            setActionclevertap("Sign In");
            appboyevents("Welcome_Scrn_SignIn_ButPress");
            Intent login_intent = new Intent(WelcomeScreenActivity.this, LoginActivity.class);
            login_intent.putExtra("login", 1);
            startActivity(login_intent);
            overridePendingTransition(R.anim.enter_anim, 0);


        } else if (view.getId() == R.id.btn_play) {
            setActionclevertap("Play Intro Video");
            // The video player gets the URL in the "advisor_video" extra.
            if (!VideoURL.equals("")) {
                Intent videoIntent = new Intent(this, VideoPlayerActivityTarot.class);
                videoIntent.putExtra("advisor_video", VideoURL);
                startActivity(videoIntent);
                overridePendingTransition(R.anim.enter_anim, 0);
            }

        }
    }

    private void setActionclevertap(String actionname) {

        HashMap<String, Object> prodViewedAction = new HashMap<>();
        prodViewedAction.put("name", actionname);
    }

    /**
     * Logs one event name to the Facebook AppEventsLogger and sends it to AppsFlyer with a
     * one-entry map that uses the name as both key and value.
     */
    private void appboyevents(String LogEvents) {
        // Basic event
        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        logger.logEvent(LogEvents);
        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put(LogEvents, LogEvents);
        Util.sendAppflyerevents(WelcomeScreenActivity.this, LogEvents, eventValues);
    }

    private void getMaintenanceUpdate() {
        new Presenter(this, this, this).getMaintenanceUpdate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so returning to this
        // screen repeats the maintenance check.
        getMaintenanceUpdate();

    }

    private void setSignupResponse(String response) throws JSONException {

        JSONObject jsonObject = new JSONObject(response);
        if (jsonObject.optString("result").equals("1")) {
            JSONObject jsonObject1 = new JSONObject(jsonObject.optString("message"));
            String bonus = jsonObject1.getString("bonus");
            String live_bonus = jsonObject1.getString("live_bonus");

            new UserSession(getApplicationContext()).destroyUserSession();
            UserSession.getInstance(WelcomeScreenActivity.this).setFreeCredits(bonus);
            UserSession.getInstance(getApplicationContext()).setSignupBonus(bonus);
            int res = Integer.parseInt(UserSession.getInstance(getApplicationContext()).getFreeCredits());
            int res1 = Integer.parseInt(UserSession.getInstance(getApplicationContext()).getPaidCredits());
            String totalcredit = (res + res1) + "";
            UserSession.getInstance(getApplicationContext()).setUserCredits(totalcredit);
            int tarot_id_exists = jsonObject.getInt("tarot_id_exists");
            if (tarot_id_exists == 1) {
                Util.getInstance().pushclevertap_event(WelcomeScreenActivity.this, "Tarot ID Exists");
            } else {
                Util.getInstance().pushclevertap_event(WelcomeScreenActivity.this, "No Tarot ID");
            }
        }
    }

    /**
     * Dispatches Presenter results by action string; any exception while parsing or applying a
     * response is caught and logged under "ex_introvideo" and not rethrown.
     */
    @Override
    public void getResponse(boolean success, String action, String response) {
        try {
            switch (action) {
                case "getImage": {
                    JSONObject jsonObject = new JSONObject(response);
                    int result = jsonObject.getInt("result");
                    // Only result 1 carries the "video" and "banner" objects read below; any other
                    // result just hides the progress indicator.
                    if (result == 1) {

                        JSONObject jsonObject1 = jsonObject.getJSONObject("video");
                        JSONObject jsonObject2 = jsonObject.getJSONObject("banner");
                        VideoURL = jsonObject1.getString("video_url");
                        // An empty video_url hides the play button, and nothing in this screen
                        // shows it again.
                        if (VideoURL.isEmpty()) {
                            btn_play.setVisibility(View.GONE);
                        }
                        if (!jsonObject2.getString("banner_url").isEmpty()) {
                            // NO_CACHE and NO_STORE make Picasso skip the memory cache on read and
                            // write, so the banner is fetched again on each response; fit() waits
                            // until ivBanner is measured and scales the image to its size.
                            Picasso.get()
                                    .load(jsonObject2.getString("banner_url"))
                                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                                    .fit()
                                    .centerCrop()
                                    .into(ivBanner);
                        }
                        if (!jsonObject1.getString("thumbnail").isEmpty()) {
                            // The thumbnail is resized to 200x300 and center-cropped to fill that
                            // size. A load that succeeds or fails dismisses the progress indicator.
                            Picasso.get()
                                    .load(jsonObject1.getString("thumbnail"))
                                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                                    .resize(200, 300)
                                    .centerCrop()
                                    .into(daily_tarot_video_thumbnail, new Callback() {
                                        @Override
                                        public void onSuccess() {
                                            Util.showProgress(WelcomeScreenActivity.this, false, "");
                                        }

                                        @Override
                                        public void onError(Exception e) {
                                            Util.showProgress(WelcomeScreenActivity.this, false, "");

                                        }
                                    });
                        } else {
                            Util.showProgress(WelcomeScreenActivity.this, false, "");
                        }
                    } else {
                        Util.showProgress(WelcomeScreenActivity.this, false, "");
                    }
                    break;
                }
                case "getAppStatus": {
                    JSONObject jsonObject = new JSONObject(response);
                    int result = jsonObject.getInt("result");
                    // Result 0 opens the maintenance screen, and FLAG_ACTIVITY_CLEAR_TOP brings
                    // back an existing instance of that screen in the task instead of stacking a
                    // new one on top.
                    if (result == 0) {
                        Intent intent = new Intent(this, ActivityAccountMaintenance.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                    break;
                }
                default:
                    break;
            }
        } catch (Exception ex) {
            Logs.e("ex_introvideo", ex.toString());
        }

    }

    /**
     * Only getImage shows the progress indicator, so its failure needs the indicator hidden; a
     * failed getAppStatus leaves the screen as it is.
     */
    @Override
    public void onError(String errormsg, String action) {
        switch (action) {
            case "getImage":
                Util.showProgress(WelcomeScreenActivity.this, false, "");
                break;
            case "getAppStatus":
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
