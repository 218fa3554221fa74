// Stand-in for a star rating view library (not served): draws N stars filled up to the rating; touch sets it unless an indicator.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws numberOfStars five-pointed stars side by side: each is painted grey, then clipped to the
 * part of the rating that covers it and filled amber, then outlined, so a rating of 2.5 fills two
 * stars and half of the third. A touch sets the rating from its x position, rounded up to the step
 * size and clamped to 0..numberOfStars, unless the view is an indicator or disabled.
 */
public class SimpleRatingBar extends View {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private int numberOfStars = 5;
    private float rating;
    private float stepSize = 0.5f;
    private boolean indicator;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Colours and the 1dp border are fixed here, whereas the library takes colours, star size
        // and other options from its own srb_-prefixed XML attributes, which this stub never
        // reads.
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0xFFFFB300);
        emptyPaint.setStyle(Paint.Style.FILL);
        emptyPaint.setColor(0xFFE0E0E0);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(0xFFFFA000);
        borderPaint.setStrokeWidth(dp(1));
        if (attrs != null) {
            // Only the framework's rating attributes are read: a layout may set these on any view.
            numberOfStars = Math.max(1, attrs.getAttributeIntValue(ANDROID_NS, "numStars", numberOfStars));
            stepSize = attrs.getAttributeFloatValue(ANDROID_NS, "stepSize", stepSize);
            indicator = attrs.getAttributeBooleanValue(ANDROID_NS, "isIndicator", false);
            rating = clamp(attrs.getAttributeFloatValue(ANDROID_NS, "rating", 0f));
        }
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        float value = clamp(rating);
        if (value != this.rating) {
            this.rating = value;
            invalidate();
        }
    }

    private float clamp(float value) {
        if (Float.isNaN(value) || value < 0f) return 0f;
        return Math.min(value, numberOfStars);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float gap = dp(4);
        int starSize = Math.round(dp(20));
        int width = getPaddingLeft() + getPaddingRight()
                + Math.round(numberOfStars * starSize + (numberOfStars - 1) * gap);
        int height = getPaddingTop() + getPaddingBottom() + starSize;
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    /** Width of one star cell; stars share the width left after gaps, capped by the height. */
    private float starSize() {
        float gap = dp(4);
        float w = getWidth() - getPaddingLeft() - getPaddingRight() - (numberOfStars - 1) * gap;
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0f, Math.min(w / numberOfStars, h));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = starSize();
        if (size <= 0f) return;
        float gap = dp(4);
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        for (int i = 0; i < numberOfStars; i++) {
            float left = getPaddingLeft() + i * (size + gap);
            buildStar(left, top, size);
            canvas.drawPath(star, emptyPaint);
            float fill = Math.max(0f, Math.min(1f, rating - i));
            if (fill > 0f) {
                canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                canvas.drawPath(star, fillPaint);
                canvas.restore();
            }
            canvas.drawPath(star, borderPaint);
        }
    }

    private void buildStar(float left, float top, float size) {
        star.reset();
        float cx = left + size / 2f;
        float cy = top + size / 2f + size * 0.05f;
        float outer = size / 2f;
        float inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            double angle = Math.toRadians(-90 + k * 36);
            float r = (k % 2 == 0) ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (k == 0) star.moveTo(x, y);
            else star.lineTo(x, y);
        }
        star.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indicator || !isEnabled()) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setRating(ratingAt(event.getX()));
                return true;
            case MotionEvent.ACTION_UP:
                setRating(ratingAt(event.getX()));
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** The rating under x, rounded up to the step size (a touch on a star's left half gives half of it). */
    private float ratingAt(float x) {
        float size = starSize();
        if (size <= 0f) return rating;
        float gap = dp(4);
        float pos = x - getPaddingLeft();
        if (pos <= 0f) return 0f;
        int index = (int) (pos / (size + gap));
        float within = Math.min(1f, (pos - index * (size + gap)) / size);
        float raw = index + within;
        float step = stepSize > 0f ? stepSize : 1f;
        return clamp((float) Math.ceil(raw / step - 1e-4) * step);
    }
}
