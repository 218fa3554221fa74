// Stand-in for a video player view library's controls (not served): a back button and a play/pause button over the video.
package com.jarvanmo.exoplayerview.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

public class ExoVideoPlaybackControlView extends FrameLayout {

    /** A tap on a control; returns true when the tap was fully handled. */
    public interface ExoClickListener {
        boolean onClick(View view, boolean isScreenOrientationLandscape);
    }

    /** What the play/pause button drives. */
    interface Player {
        boolean isPlaying();

        void play();

        void pause();
    }

    private final TextView back;
    private final ImageButton playPause;
    private ExoClickListener backListener;
    private Player player;

    public ExoVideoPlaybackControlView(Context context) {
        this(context, null);
    }

    public ExoVideoPlaybackControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExoVideoPlaybackControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);

        back = new TextView(context);
        back.setText("\u2190");
        back.setTextColor(Color.WHITE);
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        back.setPadding(pad, pad, pad, pad);
        back.setContentDescription("Back");
        back.setOnClickListener(v -> {
            if (backListener != null) backListener.onClick(v, isLandscape());
        });
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.START));

        playPause = new ImageButton(context);
        playPause.setBackgroundColor(Color.TRANSPARENT);
        playPause.setPadding(pad, pad, pad, pad);
        playPause.setOnClickListener(v -> {
            if (player == null) return;
            if (player.isPlaying()) player.pause();
            else player.play();
            update();
        });
        addView(playPause, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START));
        // Nothing here hides the controls after a delay, unlike the library's controller, which
        // hides itself after a timeout while playing; in this stub they stay shown until the
        // parent view toggles their visibility.
        update();
    }

    public void setBackListener(ExoClickListener listener) {
        this.backListener = listener;
    }

    void setPlayer(Player player) {
        this.player = player;
        update();
    }

    /** Shows the button for what a tap will do next. */
    void update() {
        boolean playing = player != null && player.isPlaying();
        playPause.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        playPause.setContentDescription(playing ? "Pause" : "Play");
    }

    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
