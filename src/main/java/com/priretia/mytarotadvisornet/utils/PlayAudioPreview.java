/*
 * Plays one audio file from the root of external storage while a bar visualizer follows the sound,
 * with a play/stop icon and elapsed-time text. The background step prepares the MediaPlayer,
 * attaches the visualizer to its audio session and starts playback. Afterwards the UI thread sets
 * the icon, starts a once-a-second ticker on the shared Handler and registers a completion
 * listener. On each stop path the visualizer is hidden and imageView_bar is shown in its place.
 */
package com.priretia.mytarotadvisornet.utils;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chibde.visualizer.BarVisualizer;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.Logs;

import java.util.concurrent.TimeUnit;

public class PlayAudioPreview extends AsyncTask<Void, Void, Void> {
    /**
     * Handler() binds to the constructing thread's Looper, so the task must be created on a thread
     * with one, normally the main thread.
     */
    private Handler handler = new Handler();
    /**
     * Elapsed milliseconds, advanced by 1000 per tick rather than read from the player, so the
     * text counts ticks, not the playback position.
     */
    private int count = 0;
    public MediaPlayer mediaPlayer = new MediaPlayer();
    private int mediaFileLengthInMilliseconds;
    public boolean playing = false;
    public ImageView playvoice;
    private TextView timer;
    private Context context;
    private String total_time;
    private Dialog Preview_dailog;
    Runnable notification;
    ImageView imageView_bar;
    BarVisualizer visualizer;

    public PlayAudioPreview(Context context, ImageView playvoice, TextView timer, String total_time,BarVisualizer visualizer,ImageView imageView_bar) {
        this.context = context;
        this.playvoice = playvoice;
        this.timer = timer;
        this.total_time = total_time;
        this.visualizer=visualizer;
        this.imageView_bar=imageView_bar;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... arg0) {
        try {
            if (mediaPlayer == null)
                mediaPlayer = new MediaPlayer();
            // Cancellation is checked only once, before preparing; cancelling later does not reach
            // this branch.
            if (isCancelled()) {
                if (notification != null)
                    handler.removeCallbacks(notification);

                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    playvoice.setImageResource(R.drawable.play_preview);
                    visualizer.setVisibility(View.GONE);
                    imageView_bar.setVisibility(View.VISIBLE);
                }
            } else {

                mediaPlayer.setDataSource(Environment.getExternalStorageDirectory() + "/" + "audio_test4.mp3");
                mediaPlayer.prepare();
                // The visualizer is attached to this player's audio session before start(), so it
                // is already set up when playback begins.
                visualizer.setPlayer(mediaPlayer.getAudioSessionId());
                mediaFileLengthInMilliseconds = mediaPlayer.getDuration();
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                } else {
                    mediaPlayer.stop();
                    playvoice.setImageResource(R.drawable.play_preview);
                    visualizer.setVisibility(View.GONE);
                    imageView_bar.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logs.e("PlayAudio_error", e.toString());
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        try {
            if (mediaPlayer.isPlaying()) {
                playvoice.setImageResource(R.drawable.stop_preview);
            } else {
                playvoice.setImageResource(R.drawable.play_preview);
            }
            primarySeekBarProgressUpdater(handler);

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mediaplayer) {
                    mediaplayer.stop();
                    playing = false;
                    timer.setText(total_time);
                    playvoice.setImageResource(R.drawable.play_preview);
                    visualizer.setVisibility(View.GONE);
                    imageView_bar.setVisibility(View.VISIBLE);
                }

            });
        } catch (Exception e) {
            Logs.e("pl_audio_onpost_Ex", e.toString());

        }
    }

    private void primarySeekBarProgressUpdater(final Handler myHandler) {
        playing = true;
        // Each tick advances count by one second and rewrites the timer text; no seek bar is
        // involved here.
        count += 1000;
        countdown(count);
        // A tick is rescheduled only while audio is playing, so once playback stops the chain of
        // posted runnables ends after the current one.
        if (mediaPlayer.isPlaying()) {
            notification = new Runnable() {
                public void run() {
                    primarySeekBarProgressUpdater(myHandler);
                }
            };
            myHandler.postDelayed(notification, 1000);
        }
    }

    private void countdown(long utc_time) {
        // Minutes within the hour and seconds within the minute, each padded to two digits. For
        // example, 9000 ms shows "00:09" and 600000 ms shows "10:00".
        long minutes = TimeUnit.MILLISECONDS.toMinutes(utc_time)-
                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(utc_time));
        long seconds = TimeUnit.MILLISECONDS.toSeconds(utc_time)-
                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(utc_time));
        String total_seconds = "";
        if (Double.parseDouble("" + minutes) < 10) {
            total_seconds = "0" + minutes;
        } else {
            total_seconds = "" + minutes;
        }
        if (Double.parseDouble("" + seconds) < 10) {
            total_seconds = total_seconds + ":" + "0" + seconds;
        } else {
            total_seconds = total_seconds + ":" + seconds;
        }
        Logs.e("TIMER", total_seconds);

        timer.setText(total_seconds );
        // Once the player has stopped, the elapsed text is replaced by total_time, so the last
        // tick leaves the full length on screen.
        if (mediaPlayer != null) {
            if (!mediaPlayer.isPlaying()) {
                timer.setText(total_time );
            }
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();

    }
}
