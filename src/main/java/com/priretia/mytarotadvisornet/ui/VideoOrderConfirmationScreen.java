/*
 * Shows the last confirmation screen for a video reading order. The ordertype extra in the
 * launching intent picks the delivery time and the thank-you line. Each open logs an ORDER_STEP_4
 * event through the Facebook app events logger. Back presses are ignored, so the home button is
 * the only way out, and leaving through it clears the advisor group held by AdvisorGroupSingleton
 * before the home screen opens.
 */
package com.priretia.mytarotadvisornet.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.facebook.appevents.AppEventsLogger;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.ui.homescreen.HomeScreenActivity;
import com.priretia.mytarotadvisornet.utils.Singletons.AdvisorGroupSingleton;
import com.priretia.mytarotadvisornet.utils.Util;

public class VideoOrderConfirmationScreen extends AppCompatActivity {
    RelativeLayout relativeLayout;
    Button buttonHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_order_confirmation_screen);
        Util.setTheme(this);
        TextView textview_text = findViewById(R.id.textview_text);
        TextView textview_status = findViewById(R.id.textview_status);
        AppCompatTextView tvThanks = findViewById(R.id.tvThanks);
        buttonHome = findViewById(R.id.video_order_confirmayion_screen_home_button);
        // Only the body text and the button get the asset font; the status and thanks views keep
        // the layout's typeface.
        textview_text.setTypeface(Typeface.createFromAsset(getAssets(), "WorkSans-Regular.otf"), Typeface.NORMAL);
        buttonHome.setTypeface(Typeface.createFromAsset(getAssets(), "WorkSans-Regular.otf"), Typeface.NORMAL);
        // The intent must carry an ordertype extra. video_normal and video_indepth both promise 24
        // hours and differ only in the thanks line, video_rush promises an hour, and any other
        // value leaves the layout's own text in place.
        if (getIntent().getStringExtra("ordertype").equals("video_normal")) {
            textview_status.setText("You will Receive your video response within 24 hour");
            tvThanks.setText("Thank you for ordering Standard Reading \uD83C\uDF89");
        } else if (getIntent().getStringExtra("ordertype").equals("video_indepth")) {
            textview_status.setText("You will Receive your video response within 24 hour");
            tvThanks.setText("Thank you for ordering Enhanced Reading \uD83C\uDF89");
        } else if (getIntent().getStringExtra("ordertype").equals("video_rush")) {
            textview_status.setText("You will Receive your video response within an hour");
            tvThanks.setText("Thank you for ordering a Faast Track Reading \uD83C\uDF89");
        }
        // The parameter bundle repeats the event name as its single key and value, so the logged
        // event carries one parameter.
        Bundle params = new Bundle();
        params.putString("ORDER_STEP_4","ORDER_STEP_4");
        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        logger.logEvent("ORDER_STEP_4",params);
        buttonHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dropping the group model held by the singleton ends this order's advisor
                // selection before the home screen opens.
                AdvisorGroupSingleton.getInstance().setAdvisorGroupModel(null);
                finish();
                Intent intent = new Intent(getApplicationContext(), HomeScreenActivity.class);
                // The transition override follows finish so the closing screen runs the exit
                // animation instead of the default one.
                overridePendingTransition(0,R.anim.exit_anim);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Left empty so the system back key does nothing; the home button is the only exit from this
     * screen.
     */
    @Override
    public void onBackPressed() {

    }


}
