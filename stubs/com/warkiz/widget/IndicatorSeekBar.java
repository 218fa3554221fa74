// Stand-in for an indicator seek bar library (not served): a framework seek bar that also takes and reports its progress as a float.
package com.warkiz.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class IndicatorSeekBar extends SeekBar {
    private float progressFloat;

    public IndicatorSeekBar(Context context) {
        super(context);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the progress, clamped to the bar's range; the bar shows it rounded to a whole step. */
    public synchronized void setProgress(float progress) {
        int min = Build.VERSION.SDK_INT >= 26 ? getMin() : 0;
        float value = Math.max(min, Math.min(getMax(), progress));
        progressFloat = value;
        super.setProgress(Math.round(value));
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        progressFloat = getProgress();
    }

    /** The progress as last set (by a float, an int or the user's drag). */
    public synchronized float getProgressFloat() {
        return Math.round(progressFloat) == getProgress() ? progressFloat : getProgress();
    }
}
