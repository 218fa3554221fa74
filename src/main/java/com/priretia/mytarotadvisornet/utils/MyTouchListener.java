/*
 * Watches touches on a RecyclerView's items through a gesture detector without consuming them, so
 * scrolling and item views behave as usual. A confirmed single tap is resolved to the child view
 * under the finger and its position, which are passed to the supplied OnTouchActionListener's
 * onClick. A fling is classified by its dominant axis and direction and dispatched to the swipe
 * hooks, which do nothing unless a subclass overrides them.
 */
package com.priretia.mytarotadvisornet.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public class MyTouchListener implements RecyclerView.OnItemTouchListener {

    private static final int SWIPE_MIN_DISTANCE = 120;
    private static final int SWIPE_MAX_OFF_PATH = 250;
    private static final int SWIPE_THRESHOLD_VELOCITY = 200;

    /**
     * Minimum travel in pixels and minimum speed in pixels per second along the dominant axis for
     * a fling to count as a swipe.
     */
    private static final int SWIPE_THRESHOLD = 10;
    private static final int SWIPE_VELOCITY_THRESHOLD = 10;

    private OnTouchActionListener mOnTouchActionListener;
    private GestureDetectorCompat mGestureDetector;

    public MyTouchListener(Context context, final RecyclerView recyclerView, OnTouchActionListener mOnTouchActionListener) {
        this.mOnTouchActionListener = mOnTouchActionListener;

        mGestureDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // The event's coordinates are relative to the RecyclerView, which is what
                // findChildViewUnder expects.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                int position = recyclerView.getChildPosition(child);
                MyTouchListener.this.mOnTouchActionListener.onClick(child, position);
                return false;
            }

            @Override
            public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float velocityX, float velocityY) {
                // Any exception, including one thrown by an overridden swipe hook, is caught below
                // and discarded.
                try {
                    float diffY = motionEvent1.getY() - motionEvent.getY();
                    float diffX = motionEvent1.getX() - motionEvent.getX();
                    // Worked example: a fling from (100, 50) to (40, 55) gives diffX -60 and diffY
                    // 5. It is therefore horizontal and passes the 10-pixel threshold, and with
                    // enough speed it calls onSwipeLeft. Equal horizontal and vertical travel
                    // falls to the vertical branch.
                    if(Math.abs(diffX) > Math.abs(diffY)) {/* Right OR Left Swipe*/
                        if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                            if (diffX  > 0) onSwipeRight();// Swipe RIGHT
                            else onSwipeLeft();
                        }
                    }else {
                        if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                            if (diffY  > 0) onSwipeDown();// Swipe DOWN
                            else onSwipeUp();// Swipe UP
                        }
                    }
                } catch (Exception exception) {}
                return false;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Returning false never claims the gesture. RecyclerView keeps dispatching to its children
        // and never routes events to onTouchEvent below, so the detector only observes.
        mGestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {}
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}

    /**
     * Overridable hooks; the defaults are empty, so swipes have no effect unless an anonymous
     * subclass overrides them.
     */
    public void	onSwipeRight() {}
    public void	onSwipeLeft() {}
    public void	onSwipeUp() {}
    public void	onSwipeDown() {}

    public void	onClick() {}
    public void	onDoubleClick() {}
    public void	onLongClick() {}

    /* Define Interface for clicks */
    public interface OnTouchActionListener {
        void onLeftSwipe(View view, int position);
        void onRightSwipe(View view, int position);
        void onClick(View view, int position);
    }

}
