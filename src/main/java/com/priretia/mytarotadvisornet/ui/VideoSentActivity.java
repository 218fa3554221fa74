/*
 * Shown after the user sends a video. The screen posts the current user id to the advisor-info
 * endpoint and, for each advisor object in the reply, flips that advisor's live status between
 * live and busy through Presenter.UpdateLiveStatus. The request runs on the app-wide Volley queue
 * held by AppController, which is created here if absent, and the activity registers itself in
 * AppController's activity list. Presenter results come back through the IPresenter and IPubNub
 * interfaces the class implements. The home button closes the screen and opens the orders
 * MainActivity.
 */
package com.priretia.mytarotadvisornet.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.priretia.mytarotadvisornet.AppController;
import com.priretia.mytarotadvisornet.GetCredits.IPresenter;
import com.priretia.mytarotadvisornet.Object.AdvisorInfo;
import com.priretia.mytarotadvisornet.PubNub.IPubNub;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.Logs;
import com.priretia.mytarotadvisornet.helper.Presenter;
import com.priretia.mytarotadvisornet.helper.UserSession;
import com.priretia.mytarotadvisornet.ui.Orders.MainActivity;
import com.priretia.mytarotadvisornet.utils.Constants;
import com.priretia.mytarotadvisornet.utils.CustomProgressHome;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoSentActivity extends AppCompatActivity implements IPresenter, IPubNub {
    RelativeLayout relativeLayout;
    Button buttonHome;
    /**
     * Built from the running instance, so the tag is the simple class name VideoSentActivity.
     */
    private final String TAG = VideoSentActivity.this.getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-title window feature has to be requested before setContentView, which the
        // platform requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_sent);
        // The status request starts before the views are bound; its reply arrives asynchronously
        // and its callbacks do not use this screen's views.
        getAdvisorStatus();
        AppController.getInstance().getActivityArrayList().add(this);
        TextView textview_text = findViewById(R.id.textview_text);
        TextView textview_status = findViewById(R.id.textview_status);
        buttonHome = findViewById(R.id.video_order_confirmayion_screen_home_button);
        textview_text.setTypeface(Typeface.createFromAsset(getAssets(), "WorkSans-Regular.otf"), Typeface.NORMAL);
        textview_status.setTypeface(Typeface.createFromAsset(getAssets(), "WorkSans-Regular.otf"), Typeface.NORMAL);
        buttonHome.setTypeface(Typeface.createFromAsset(getAssets(), "WorkSans-Regular.otf"), Typeface.NORMAL);
        buttonHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                overridePendingTransition(0, R.anim.exit_anim);
                startActivity(intent);
            }
        });
    }


    public void getAdvisorStatus(){
        final String user_id = UserSession.getInstance(this).getUserId();

        // The shared queue is created lazily when nothing has set it yet, so later requests reuse
        // the same queue.
        if (AppController.getInstance().getRequestQueue() == null) {
            RequestQueue requestQueue = Volley.newRequestQueue(this);
            AppController.getInstance().setRequestQueue(requestQueue);
        }
        StringRequest request = new StringRequest(Request.Method.POST, Constants.GETADVISORWITHOUTREVIEWS, response -> {
            try {
                // parsing json

                Logs.e(TAG,response);
                JSONObject res = new JSONObject(response);
                // The reply's message field is an object whose values are advisors; names() lists
                // its keys so each advisor can be fetched in turn.
                JSONObject object = res.getJSONObject("message");

                JSONArray arr = object.names();
                for (int i = 0; i < arr.length(); i++) {

                    JSONObject advisor = object.getJSONObject(arr.getString(i));

                    // Gson maps each advisor object onto AdvisorInfo, whose live status drives the
                    // toggle in checkStatus.
                    AdvisorInfo adv = new Gson().fromJson(advisor.toString(), AdvisorInfo.class);
                    checkStatus(adv);

                }
            } catch (Exception ex) {
                // Any parse or mapping failure ends the loop, so advisors after the failing one
                // are not processed.
                Logs.e("EXCEPTION_ADVISORGRID", ex.toString());
                ex.printStackTrace();
            }
        },volleyError -> {
            // A network error only hides the shared progress indicator; nothing is retried and no
            // status changes.
            CustomProgressHome.hideProgress();
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // The form body carries the signed-in user id and the app's auth key.
                params.put("id", user_id);
                params.put("auth_key", Constants.authKey);
                return params;
            }
        };
        // Clearing the shared queue's cache drops every stored response, not only this request's.
        AppController.getInstance().getRequestQueue().getCache().clear();
        AppController.getInstance().getRequestQueue().add(request);
    }

    private void checkStatus(AdvisorInfo advisor) {
        // Example: a status of 1 is sent back as 2 and 2 as 1. A status of 0 is only logged, and
        // any other value falls through with no action.
        switch (advisor.getlive_status()) {
            case "1":
                updateLiveStatus("2");
                Logs.e(TAG,"checkStatus: Status Turned to busy");
                break;
            case "2":
                updateLiveStatus("1");
                Logs.e(TAG,"checkStatus: Status Turned to Live");
                break;
            case "0":
                Logs.e(TAG,"checkStatus: already Off");
                break;
        }
    }


    private void updateLiveStatus(String status){
        // A new Presenter is built on each call, with this activity as context and as both
        // callback targets. The request is named updateLiveStatus and uses the same stored user id
        // as the fetch.
        new Presenter(VideoSentActivity.this, this, this).UpdateLiveStatus(Constants.UPDATELIVESTATUS,
                "updateLiveStatus",
                UserSession.getInstance(this).getUserId(),
                status);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
