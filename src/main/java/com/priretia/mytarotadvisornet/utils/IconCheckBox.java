package com.priretia.mytarotadvisornet.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * A check box whose box is a round icon drawn in the current text colour: a ring when unchecked,
 * a ring with a tick when checked. setTextColor therefore colours icon and label together. The
 * icon is as tall as the text.
 */
public class IconCheckBox extends AppCompatCheckBox {

    public IconCheckBox(Context context) {
        super(context);
        init();
    }

    public IconCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IconCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setButtonDrawable(new CheckIcon());
    }

    private class CheckIcon extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path tick = new Path();
        private int alpha = 255;

        CheckIcon() {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        private int diameter() {
            return Math.max(1, Math.round(getTextSize() * 1.2f));
        }

        @Override
        public int getIntrinsicHeight() {
            return diameter();
        }

        @Override
        public int getIntrinsicWidth() {
            // A gap of a third of the icon separates it from the label.
            int d = diameter();
            return getText().length() > 0 ? d + d / 3 : d;
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            Rect bounds = getBounds();
            float d = Math.min(diameter(), Math.min(bounds.width(), bounds.height()));
            float stroke = Math.max(1f, d / 12f);
            float radius = (d - stroke) / 2f;
            float cx = bounds.left + d / 2f;
            float cy = bounds.exactCenterY();

            int color = getCurrentTextColor();
            paint.setColor(color);
            paint.setAlpha(Color.alpha(color) * alpha / 255);
            paint.setStrokeWidth(stroke);
            canvas.drawCircle(cx, cy, radius, paint);

            if (isChecked()) {
                tick.reset();
                tick.moveTo(cx - radius * 0.5f, cy);
                tick.lineTo(cx - radius * 0.1f, cy + radius * 0.4f);
                tick.lineTo(cx + radius * 0.55f, cy - radius * 0.35f);
                paint.setStrokeWidth(stroke * 1.5f);
                canvas.drawPath(tick, paint);
            }
        }

        @Override
        public boolean isStateful() {
            return true;
        }

        @Override
        protected boolean onStateChange(int[] state) {
            // The checked state is read from the view at draw time; redraw on every change.
            return true;
        }

        @Override
        public void setAlpha(int alpha) {
            this.alpha = alpha;
            invalidateSelf();
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
