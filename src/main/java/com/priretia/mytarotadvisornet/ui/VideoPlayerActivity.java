/*
 * Streams the video whose address arrives in the advisor_video intent extra, using ExoVideoView
 * from the exoplayerview library. onCreate only finds the view and wires its back control to
 * finish the activity. Playback begins in onResume with a fresh SimpleMediaSource, and onStop and
 * onDestroy both stop and release the player. Because the player is released whenever the screen
 * stops, the source is built again on every resume, which lets playback restart when the user
 * comes back.
 */
package com.priretia.mytarotadvisornet.ui;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jarvanmo.exoplayerview.media.SimpleMediaSource;
import com.jarvanmo.exoplayerview.ui.ExoVideoPlaybackControlView;
import com.jarvanmo.exoplayerview.ui.ExoVideoView;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.Logs;
import com.priretia.mytarotadvisornet.helper.UserSession;

import java.io.File;

public class VideoPlayerActivity extends AppCompatActivity {

    ExoVideoView videoView;
    ProgressDialog progDailog;
    UserSession mUserSession;
    private TextView MyCredits;
    private File mTmpFile = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);

        Logs.e("advisor_video",getIntent().getStringExtra("advisor_video"));

        mUserSession = new UserSession(this);

        videoView = findViewById(R.id.videoView);
        String videoPath = getIntent().getStringExtra("advisor_video");


        // The control bar's back button only closes the screen; the player is released later in
        // onStop and onDestroy.
        videoView.setBackListener(new ExoVideoPlaybackControlView.ExoClickListener() {
            @Override
            public boolean onClick(View view, boolean isScreenOrientationLandscape) {

                finish();
                return false;
            }
        });

    }

    /**
     * Turns the shared search header into a plain toolbar. It hides and disables the search
     * button, shows a back arrow that finishes with the exit animation, shows the toolbar row and
     * removes the search row.
     */
    private void setSearch() {
        View view = findViewById(R.id.search_view);

        View mainView = view.findViewById(R.id.main_search_view);
        View toolbar = view.findViewById(R.id.main_toolbar_view);
        TextView title = view.findViewById(R.id.toolbar_title);
        ImageView btnBack = view.findViewById(R.id.btnback);
        ImageView btnSearch = view.findViewById(R.id.btn_search);
        btnSearch.setVisibility(View.INVISIBLE);
        btnBack.setVisibility(View.VISIBLE);
        btnSearch.setEnabled(false);
        btnBack.setImageResource(R.drawable.arrow_back);
        title.setTypeface(Typeface.createFromAsset(getAssets(), "WorkSans-Regular.otf"), Typeface.BOLD);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
                overridePendingTransition(0, R.anim.exit_anim);

            }
        });
        toolbar.setVisibility(View.VISIBLE);
        mainView.setVisibility(View.GONE);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The extra is read again here instead of from a stored field, so each resume plays the
        // same address from a new source.
        SimpleMediaSource videoSource = new SimpleMediaSource(getIntent().getStringExtra("advisor_video"));
        videoView.play(videoSource);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stop and release are wrapped so a failure while tearing down the player is only logged
        // and does not break the lifecycle callback.
        try {
            videoView.stop();
            videoView.releasePlayer();
        } catch (Exception e) {
            Logs.e("Ed", e.toString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Repeats the onStop teardown under the same catch-and-log guard for the case where the
        // activity is destroyed.
        try {
            videoView.stop();
            videoView.releasePlayer();
        } catch (Exception e) {
            Logs.e("Ed", e.toString());
        }
    }
}
