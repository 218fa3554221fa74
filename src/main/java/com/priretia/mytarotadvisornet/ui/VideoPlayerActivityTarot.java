/*
 * Plays the advisor_video address from the intent with the platform VideoView and a
 * MediaController. An indeterminate progress dialog covers the screen until the media is prepared.
 * The prepared and error listeners both dismiss it, so the dialog closes whether loading succeeds
 * or fails.
 */
package com.priretia.mytarotadvisornet.ui;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.Logs;
import com.priretia.mytarotadvisornet.helper.UserSession;

import java.io.File;

public class VideoPlayerActivityTarot extends AppCompatActivity {

    VideoView videoView;
    ProgressDialog progDailog;
    UserSession mUserSession;
    private TextView MyCredits;
    private File mTmpFile = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_playertarot);

        mUserSession = new UserSession(this);

        videoView = findViewById(R.id.mp_video_view);
        String videoPath = getIntent().getStringExtra("advisor_video");

        // The dialog is shown before the path is set so that it is already up while the media
        // loads.
        progDailog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progDailog.setTitle("Loading ...");
        progDailog.setMessage("Please wait ...");
        progDailog.setIndeterminate(true);
        progDailog.show();

        videoView.setVideoPath(videoPath);
        MediaController mediaController = new MediaController(this);
        // Anchoring the controller to the video view places the play and seek controls over the
        // video.
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.requestFocus();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                progDailog.dismiss();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Logs.e("Video Playing Error", mp.toString() + "   " + what + extra);
                Logs.e("Video Playing Position", mp.getCurrentPosition() + "   " + what + extra);
                progDailog.dismiss();
                // Returning false lets VideoView go on to its own default error handling after the
                // dialog is dismissed.
                return false;
            }
        });
        // start is called right away; VideoView keeps it as the target state and begins playback
        // once preparation finishes.
        videoView.start();
    }
}
