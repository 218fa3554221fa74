// Stand-in for a video player view library (not served): the platform VideoView with a back and a play/pause control; a tap shows or hides the controls.
package com.jarvanmo.exoplayerview.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.jarvanmo.exoplayerview.media.SimpleMediaSource;

public class ExoVideoView extends FrameLayout {
    private final VideoView video;
    private final ExoVideoPlaybackControlView controller;

    public ExoVideoView(Context context) {
        this(context, null);
    }

    public ExoVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExoVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        video = new VideoView(context);
        addView(video, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        controller = new ExoVideoPlaybackControlView(context);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller.setPlayer(new ExoVideoPlaybackControlView.Player() {
            @Override
            public boolean isPlaying() {
                return video.isPlaying();
            }

            @Override
            public void play() {
                video.start();
            }

            @Override
            public void pause() {
                video.pause();
            }
        });
        video.setOnPreparedListener(mp -> controller.update());
        video.setOnCompletionListener(mp -> {
            controller.setVisibility(View.VISIBLE);
            controller.update();
        });
        setOnClickListener(v -> controller.setVisibility(
                controller.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
    }

    public void setBackListener(ExoVideoPlaybackControlView.ExoClickListener listener) {
        controller.setBackListener(listener);
    }

    /** Plays the source from its start. */
    public void play(SimpleMediaSource source) {
        video.setVideoURI(source.getUri());
        video.start();
        controller.update();
    }

    /** Pauses and goes back to the start. */
    public void stop() {
        video.pause();
        video.seekTo(0);
        controller.update();
    }

    /** Lets go of the platform player; play() opens a new one. */
    public void releasePlayer() {
        video.stopPlayback();
        controller.update();
    }
}
