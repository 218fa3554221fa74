package com.priretia.mytarotadvisornet.utils.spinview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * A wheel of items drawn as coloured slices, each labelled with its item's toString(). The wheel
 * turns clockwise. The pointer is at the top: the item reported when the wheel stops is the one
 * whose slice is under the top centre of the wheel (where the layout's pointer must sit).
 *
 * Slice i covers the angles i * 360 / n to (i + 1) * 360 / n, counted clockwise from the top of
 * the wheel when it is at rest in its first position; labels read upright when their slice is at
 * the top.
 */
public class SpinningWheelView extends View {

    /**
     * Reports the wheel's turning. onRotation is called each interval (see rotate) while the wheel
     * turns; onStopRotation once it has stopped, with the item under the pointer (null when the
     * wheel has no items).
     */
    public interface OnRotationListener<T> {
        void onRotation();

        void onStopRotation(T item);
    }

    // Slice colours, repeated around the wheel, each with a label colour that reads on it.
    private static final int[] SLICE_COLORS = {
            0xFF3949AB, 0xFFFFC107, 0xFF00897B, 0xFFE53935
    };
    private static final int[] LABEL_COLORS = {
            Color.WHITE, 0xFF212121, Color.WHITE, Color.WHITE
    };
    private static final int RIM_COLOR = 0xFF212121;
    private static final int HUB_COLOR = Color.WHITE;

    private final List<Object> items = new ArrayList<>();
    @Nullable
    private OnRotationListener listener;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF wheelBounds = new RectF();
    private final Random random = new Random();

    // Clockwise turn of the wheel from its first position, in degrees, kept within [0, 360).
    private float angle;
    @Nullable
    private ValueAnimator animator;

    public SpinningWheelView(Context context) {
        super(context);
        init();
    }

    public SpinningWheelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SpinningWheelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        slicePaint.setStyle(Paint.Style.FILL);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(RIM_COLOR);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setFakeBoldText(true);
    }

    /**
     * Replaces the wheel's items; null or an empty list leaves a blank wheel.
     */
    public void setItems(@Nullable List<?> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        invalidate();
    }

    public void setOnRotationListener(@Nullable OnRotationListener<?> listener) {
        this.listener = listener;
    }

    /**
     * Spins the wheel. It starts at about maxAngle degrees per interval milliseconds, slows down
     * evenly and stops after duration milliseconds on the slice of the item at stopIndex, then
     * reports the item under the pointer. A call while the wheel is turning is ignored.
     */
    public void rotate(float maxAngle, long duration, long interval, int stopIndex) {
        if (animator != null && animator.isRunning()) {
            return;
        }
        // Even slowing from the top speed to rest covers half of what the top speed would.
        float travel = interval > 0 ? Math.abs(maxAngle) * duration / interval / 2f : 0f;
        float target = angle + travel;
        int count = items.size();
        if (count > 0) {
            // Stop inside the chosen slice, away from its edges, so the pointer is never on a
            // border.
            float sweep = 360f / count;
            float stopAt = (stopIndex + 0.1f + 0.8f * random.nextFloat()) * sweep;
            float stopAngle = normalize(-stopAt);
            target += normalize(stopAngle - target);
        }
        if (duration <= 0) {
            angle = normalize(target);
            invalidate();
            stopped();
            return;
        }

        final float start = angle;
        final float end = target;
        ValueAnimator spin = ValueAnimator.ofFloat(start, end);
        spin.setDuration(duration);
        spin.setInterpolator(new DecelerateInterpolator());
        final long step = interval;
        spin.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private long ticks;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                angle = normalize((float) animation.getAnimatedValue());
                invalidate();
                if (step > 0 && listener != null) {
                    long now = animation.getCurrentPlayTime() / step;
                    if (now > ticks) {
                        ticks = now;
                        listener.onRotation();
                    }
                }
            }
        });
        spin.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                if (!cancelled) {
                    angle = normalize(end);
                    invalidate();
                    stopped();
                }
            }
        });
        animator = spin;
        spin.start();
    }

    @SuppressWarnings("unchecked")
    private void stopped() {
        if (listener == null) {
            return;
        }
        int index = indexUnderPointer();
        listener.onStopRotation(index >= 0 ? items.get(index) : null);
    }

    // The pointer sits at the top, so the slice under it is the one at -angle on the wheel.
    private int indexUnderPointer() {
        int count = items.size();
        if (count == 0) {
            return -1;
        }
        int index = (int) (normalize(-angle) / (360f / count));
        return Math.min(index, count - 1);
    }

    private static float normalize(float degrees) {
        float d = degrees % 360f;
        return d < 0 ? d + 360f : d;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The wheel is round: sides not fixed by the layout take the smaller fixed or bounded side.
        int side;
        if (widthMode == MeasureSpec.UNSPECIFIED && heightMode == MeasureSpec.UNSPECIFIED) {
            side = Math.round(300 * getResources().getDisplayMetrics().density);
        } else if (widthMode == MeasureSpec.UNSPECIFIED) {
            side = height;
        } else if (heightMode == MeasureSpec.UNSPECIFIED) {
            side = width;
        } else {
            side = Math.min(width, height);
        }
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? width : side,
                heightMode == MeasureSpec.EXACTLY ? height : side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(contentWidth, contentHeight) / 2f;
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + contentWidth / 2f;
        float cy = getPaddingTop() + contentHeight / 2f;
        float rim = Math.max(2f, radius / 40f);
        float r = radius - rim / 2f;
        wheelBounds.set(cx - r, cy - r, cx + r, cy + r);
        linePaint.setStrokeWidth(rim);

        int count = items.size();
        canvas.save();
        canvas.rotate(angle, cx, cy);
        if (count == 0) {
            slicePaint.setColor(SLICE_COLORS[0]);
            canvas.drawCircle(cx, cy, r, slicePaint);
        } else {
            float sweep = 360f / count;
            for (int i = 0; i < count; i++) {
                int colour = colourIndex(i, count);
                slicePaint.setColor(SLICE_COLORS[colour]);
                // Canvas angles start at three o'clock; the slices start at the top.
                canvas.drawArc(wheelBounds, -90f + i * sweep, sweep, true, slicePaint);
            }
            if (count > 1) {
                linePaint.setStrokeWidth(rim / 2f);
                for (int i = 0; i < count; i++) {
                    canvas.save();
                    canvas.rotate(i * sweep, cx, cy);
                    canvas.drawLine(cx, cy, cx, cy - r, linePaint);
                    canvas.restore();
                }
                linePaint.setStrokeWidth(rim);
            }
            drawLabels(canvas, cx, cy, r, sweep, count);
        }
        canvas.restore();

        canvas.drawCircle(cx, cy, r, linePaint);
        slicePaint.setColor(HUB_COLOR);
        canvas.drawCircle(cx, cy, radius / 10f, slicePaint);
        canvas.drawCircle(cx, cy, radius / 10f, linePaint);
    }

    private void drawLabels(Canvas canvas, float cx, float cy, float r, float sweep, int count) {
        float labelRadius = r * 0.68f;
        // The label may be as wide as the slice is at the label's distance from the centre.
        float maxWidth = count > 2
                ? (float) (2 * labelRadius * Math.sin(Math.toRadians(sweep / 2))) * 0.85f
                : r;
        float baseSize = Math.min(r * 0.16f, maxWidth * 0.6f);
        for (int i = 0; i < count; i++) {
            Object item = items.get(i);
            String label = item == null ? "" : String.valueOf(item);
            if (label.isEmpty()) {
                continue;
            }
            labelPaint.setTextSize(baseSize);
            float textWidth = labelPaint.measureText(label);
            if (textWidth > maxWidth) {
                labelPaint.setTextSize(baseSize * maxWidth / textWidth);
            }
            labelPaint.setColor(LABEL_COLORS[colourIndex(i, count)]);
            Paint.FontMetrics metrics = labelPaint.getFontMetrics();
            float baseline = cy - labelRadius - (metrics.ascent + metrics.descent) / 2f;
            canvas.save();
            canvas.rotate((i + 0.5f) * sweep, cx, cy);
            canvas.drawText(label, cx, baseline, labelPaint);
            canvas.restore();
        }
    }

    // Colours repeat around the wheel; the last slice avoids the first slice's colour.
    private static int colourIndex(int i, int count) {
        int colour = i % SLICE_COLORS.length;
        if (count > 1 && i == count - 1 && colour == 0) {
            colour = 2;
        }
        return colour;
    }
}
