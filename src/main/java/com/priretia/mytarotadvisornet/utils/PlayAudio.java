/*
 * Plays one audio file from the root of external storage and drives a small player UI made of a
 * play/pause icon, a seek bar and elapsed-time text. The background step prepares and starts the
 * MediaPlayer. Afterwards the UI thread sets the icon, starts a once-a-second ticker on the shared
 * Handler and registers a completion listener that resets the UI. The player, the pending tick and
 * the playing flag are fields shared across these steps.
 */
package com.priretia.mytarotadvisornet.utils;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.Logs;

import java.util.concurrent.TimeUnit;

public class PlayAudio extends AsyncTask<Void, Void, Void> {
    /**
     * Handler() binds to the Looper of the constructing thread, so this task must be created on a
     * thread with a Looper, normally the main thread, for ticks to reach the views.
     */
    private Handler handler = new Handler();
    /**
     * Elapsed milliseconds, advanced by 1000 per tick rather than read from the player.
     */
    private int count = 0;
    public MediaPlayer mediaPlayer = new MediaPlayer();
    private int mediaFileLengthInMilliseconds;
    public boolean playing = false;
    public SeekBar seekbar;
    public ImageView playvoice;
    private TextView timer;
    private Context context;
    private String total_time;
    private Dialog Preview_dailog;
    private Button btn_cancel;
    /**
     * The most recently scheduled tick, kept so it can be removed from the handler.
     */
    Runnable notification;

    public PlayAudio(Context context, ImageView playvoice, TextView timer, SeekBar seekbar, String total_time,Button btn_cancel,Dialog Preview_dailog) {
        this.context = context;
        this.playvoice = playvoice;
        this.seekbar = seekbar;
        this.timer = timer;
        this.total_time = total_time;
        this.Preview_dailog = Preview_dailog;
        this.btn_cancel = btn_cancel;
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
            // Cancellation is checked only here, before preparing; a later cancel() does not stop
            // playback from this method.
            if (isCancelled()) {
                if (notification != null)
                    handler.removeCallbacks(notification);

                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                }
            } else {

                mediaPlayer.setDataSource(Environment.getExternalStorageDirectory() + "/" + "audio_test4.mp3");
                // prepare() is synchronous and blocks while the file is read, which is why it runs
                // off the UI thread; setDataSource must come first.
                mediaPlayer.prepare();
                mediaFileLengthInMilliseconds = mediaPlayer.getDuration();
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                } else {
                    mediaPlayer.stop();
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
                playvoice.setImageResource(R.mipmap.ic_pause_preview);
            } else {
                playvoice.setImageResource(R.mipmap.ic_play_preview);
            }
            primarySeekBarProgressUpdater(handler);

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mediaplayer) {
                    mediaplayer.stop();
                    playing = false;
                    timer.setText(total_time);
                    playvoice.setImageResource(R.mipmap.ic_play_preview);
                }

            });
        } catch (Exception e) {
            Logs.e("pl_audio_onpost_Ex", e.toString());

        }
    }

    private void primarySeekBarProgressUpdater(final Handler myHandler) {
        playing = true;
        count += 1000;
        if (mediaPlayer.isPlaying()) {
            // The float cast avoids integer division: 45000 ms of a 90000 ms file gives 0.5, so
            // progress is 50.
            seekbar.setProgress((int) (((float) mediaPlayer.getCurrentPosition() / mediaFileLengthInMilliseconds) * 100));
        }
        countdown(count);
        // A new tick is scheduled only while the player is playing, so the loop ends by itself.
        // The final tick's countdown call then shows total_time and zeroes the seek bar.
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
        // Minutes are taken within the hour and seconds within the minute. For example, 75000 ms
        // gives 1 and 15, shown as "01:15", and 3660000 ms shows "01:00" because hours are
        // dropped.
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
        if (mediaPlayer != null) {
            if (!mediaPlayer.isPlaying()) {
                seekbar.setProgress(0);
                timer.setText(total_time );
            }
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();

    }
}
