/*
 * An ImageView that gives its own press feedback: it tints its drawable with the primary colour on
 * touch down and clears the tint on release or cancel. SetActivated and SetDeActivated apply and
 * clear the same tint from code. A later press release also clears a tint that SetActivated set.
 */
package com.priretia.mytarotadvisornet.helper;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.priretia.mytarotadvisornet.R;

public class ClickableImageView extends ImageView   implements View.OnTouchListener
{

    public ClickableImageView(Context context) {
        super(context);
        // Each constructor registers the view as its own touch listener, so onTouch receives this
        // same view as v.
        setOnTouchListener(this);
    }

    public ClickableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
    }

    public ClickableImageView(Context context, AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnTouchListener(this);
    }

    public ClickableImageView(Context context, AttributeSet attrs,
                              int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ImageView view = (ImageView) v;
                //tint with the primary colour while pressed
                view.getDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
                // invalidate makes the view redraw so the new filter shows at once.
                view.invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                ImageView view1 = (ImageView) v;
                //clear the overlay
                view1.getDrawable().clearColorFilter();
                view1.invalidate();
                break;
            }
        }

        // Returning false leaves the event unconsumed, so normal click handling still runs after
        // the tint changes.
        return false;
    }

    public void SetActivated() {


                //tint with the primary colour
                this.getDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
                this.invalidate();


    }

    public void SetDeActivated() {

                         //clear the overlay
                this.getDrawable().clearColorFilter();
                this.invalidate();


    }


}
