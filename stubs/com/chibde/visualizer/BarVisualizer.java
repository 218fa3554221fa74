// Stand-in for an audio visualizer view library (not served): bars from the platform Visualizer's waveform of a player session; blank where that is unavailable.
package com.chibde.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.audiofx.Visualizer;
import android.util.AttributeSet;
import android.view.View;

public class BarVisualizer extends View {
    private static final int BARS = 50;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Object lock = new Object();
    private Visualizer visualizer;
    private byte[] waveform;

    public BarVisualizer(Context context) {
        this(context, null);
    }

    public BarVisualizer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarVisualizer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF3F51B5);
    }

    /**
     * Follows the audio of the player session with this id. May be called off the main thread. When
     * the platform visualizer can't be had (no permission, no audio effects, a test runtime) the view
     * stays blank.
     */
    public void setPlayer(int audioSessionId) {
        releaseVisualizer();
        Visualizer created = null;
        try {
            created = new Visualizer(audioSessionId);
            int[] range = Visualizer.getCaptureSizeRange();
            // The capture size is held at 256 bytes, or the nearest size the device allows. The
            // library asks for the largest size in getCaptureSizeRange.
            created.setCaptureSize(Math.max(range[0], Math.min(range[1], 256)));
            created.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
                @Override
                public void onWaveFormDataCapture(Visualizer v, byte[] bytes, int samplingRate) {
                    synchronized (lock) {
                        waveform = bytes == null ? null : bytes.clone();
                    }
                    postInvalidate();
                }

                @Override
                public void onFftDataCapture(Visualizer v, byte[] fft, int samplingRate) {
                }
            }, Visualizer.getMaxCaptureRate() / 2, true, false);
            created.setEnabled(true);
        } catch (Throwable unavailable) {
            if (created != null) {
                try {
                    created.release();
                } catch (Throwable ignored) {
                }
            }
            created = null;
        }
        synchronized (lock) {
            visualizer = created;
        }
    }

    private void releaseVisualizer() {
        Visualizer old;
        synchronized (lock) {
            old = visualizer;
            visualizer = null;
            waveform = null;
        }
        if (old != null) {
            try {
                old.setEnabled(false);
                old.release();
            } catch (Throwable ignored) {
            }
        }
        postInvalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        releaseVisualizer();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        byte[] bytes;
        synchronized (lock) {
            bytes = waveform;
        }
        if (bytes == null || bytes.length == 0) return;
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) return;
        float slot = width / BARS;
        float barWidth = slot * 0.7f;
        float middle = getPaddingTop() + height / 2f;
        int perBar = Math.max(1, bytes.length / BARS);
        for (int i = 0; i < BARS; i++) {
            // Waveform bytes are unsigned 8-bit samples around 128: a bar shows the loudest in its slice.
            int peak = 0;
            int start = i * bytes.length / BARS;
            for (int j = start; j < Math.min(bytes.length, start + perBar); j++) {
                peak = Math.max(peak, Math.abs((bytes[j] & 0xFF) - 128));
            }
            float half = Math.max(1f, height / 2f * peak / 128f);
            float x = left + i * slot + (slot - barWidth) / 2f;
            canvas.drawRect(x, middle - half, x + barWidth, middle + half, paint);
        }
    }
}
