package com.priretia.mytarotadvisornet.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that shows a picture inside its text, in the flow of the line, in place of one
 * character of the text (callers pad the text with a space for it).
 */
public class DarioInlineImageTextView extends AppCompatTextView {

    public DarioInlineImageTextView(@NonNull Context context) {
        super(context);
    }

    public DarioInlineImageTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DarioInlineImageTextView(@NonNull Context context, @Nullable AttributeSet attrs,
                                    int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows text with image drawn over the character at index, which it replaces. An index
     * outside the text puts the image on the last character; an empty text becomes the image
     * alone.
     *
     * @param image     the picture; its aspect ratio is kept
     * @param size      the image's height in pixels; 0 makes it as tall as a line of the text
     * @param text      the text to show
     * @param index     the position of the character the image stands in for
     * @param tintColor a colour to paint the image in, or null to keep its own colours
     */
    public void setInlineImage(@NonNull Bitmap image, int size, @Nullable String text, int index,
                               @Nullable Integer tintColor) {
        String shown = text == null || text.isEmpty() ? " " : text;
        int at = index < 0 || index >= shown.length() ? shown.length() - 1 : index;

        int height = size;
        if (height <= 0) {
            Paint.FontMetricsInt metrics = getPaint().getFontMetricsInt();
            height = metrics.descent - metrics.ascent;
        }
        int width = image.getHeight() > 0
                ? Math.round(height * (float) image.getWidth() / image.getHeight())
                : height;

        BitmapDrawable drawable = new BitmapDrawable(getResources(), image);
        drawable.setBounds(0, 0, Math.max(width, 1), Math.max(height, 1));
        if (tintColor != null) {
            drawable.setColorFilter(new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN));
        }

        SpannableString spannable = new SpannableString(shown);
        spannable.setSpan(new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM), at, at + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannable);
    }
}
