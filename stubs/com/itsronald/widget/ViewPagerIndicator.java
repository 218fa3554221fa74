// Stand-in for a view pager dots library (not served): one dot per page of the pager it sits in (or is given), the current page's dot highlighted.
package com.itsronald.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Draws one 4dp dot per page of the watched adapter, 8dp apart and centred, with the current
 * page's dot 25% larger and the other dots in the same theme accent colour at alpha 90.
 * setViewPager moves the page-change and adapter-change listeners to the new pager, and the data
 * observer follows its adapter. Each of these paths ends in refresh, which rereads the page count
 * and current item and asks for a new layout only when the count changed. A ViewPager parent is
 * taken on attach and released on detach.
 */
@ViewPager.DecorView
public class ViewPagerIndicator extends View {
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint otherPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private ViewPager pager;
    private PagerAdapter adapter;
    private int pageCount;
    private int current;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            current = position;
            invalidate();
        }
    };

    private final ViewPager.OnAdapterChangeListener adapterListener = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter oldAdapter,
                                     @Nullable PagerAdapter newAdapter) {
            watchAdapter(newAdapter);
        }
    };

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            refresh();
        }

        @Override
        public void onInvalidated() {
            refresh();
        }
    };

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int color = Color.WHITE;
        TypedArray theme = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        try {
            color = theme.getColor(0, color);
        } finally {
            theme.recycle();
        }
        selectedPaint.setColor(color);
        otherPaint.setColor(color);
        otherPaint.setAlpha(90);
    }

    /** Shows the pages of this pager; a pager that holds the indicator is taken when it is attached. */
    public void setViewPager(@Nullable ViewPager viewPager) {
        if (pager == viewPager) return;
        if (pager != null) {
            pager.removeOnPageChangeListener(pageListener);
            pager.removeOnAdapterChangeListener(adapterListener);
        }
        pager = viewPager;
        if (pager != null) {
            pager.addOnPageChangeListener(pageListener);
            pager.addOnAdapterChangeListener(adapterListener);
            watchAdapter(pager.getAdapter());
        } else {
            watchAdapter(null);
        }
    }

    private void watchAdapter(@Nullable PagerAdapter newAdapter) {
        if (adapter != null) adapter.unregisterDataSetObserver(dataObserver);
        adapter = newAdapter;
        if (adapter != null) adapter.registerDataSetObserver(dataObserver);
        refresh();
    }

    private void refresh() {
        int oldCount = pageCount;
        pageCount = adapter == null ? 0 : adapter.getCount();
        current = pager == null ? 0 : pager.getCurrentItem();
        if (oldCount != pageCount) requestLayout();
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewParent parent = getParent();
        if (pager == null && parent instanceof ViewPager) {
            setViewPager((ViewPager) parent);
        } else if (pager != null) {
            watchAdapter(pager.getAdapter());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (pager != null && pager == getParent()) {
            setViewPager(null);
        } else if (adapter != null) {
            adapter.unregisterDataSetObserver(dataObserver);
            adapter = null;
        }
        super.onDetachedFromWindow();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float radius = dp(4);
        float gap = dp(8);
        int width = getPaddingLeft() + getPaddingRight()
                + Math.round(pageCount * 2 * radius + Math.max(0, pageCount - 1) * gap);
        int height = getPaddingTop() + getPaddingBottom() + Math.round(2 * radius + dp(8));
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageCount <= 0) return;
        float radius = dp(4);
        float gap = dp(8);
        float total = pageCount * 2 * radius + (pageCount - 1) * gap;
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float x = getPaddingLeft() + (contentWidth - total) / 2f + radius;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < pageCount; i++) {
            canvas.drawCircle(x, y, i == current ? radius * 1.25f : radius, i == current ? selectedPaint : otherPaint);
            x += 2 * radius + gap;
        }
    }
}
