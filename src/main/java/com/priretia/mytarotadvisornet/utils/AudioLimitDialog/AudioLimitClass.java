/*
 * Shows a non-cancelable, title-less dialog inflated from audio_limit on a transparent window and
 * keeps its views in public fields for the caller to wire up.
 */
package com.priretia.mytarotadvisornet.utils.AudioLimitDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.priretia.mytarotadvisornet.R;

public class AudioLimitClass {
    public Context mContext;
    public Activity mActivity;
    public Button cancel_btn;
    public TextView audio_txt;
    public ImageView send_btn;
    public Dialog dialog;

    public AudioLimitClass(Context mContext, Activity mActivity) {
        this.mContext = mContext;
        this.mActivity = mActivity;
    }

    /**
     * Each call builds a new Dialog and overwrites the field, so an earlier dialog still showing
     * stays on screen and hideDialog can no longer reach it.
     */
    public void showDialog(){
        dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent background lets the layout's own shape show instead of the default dialog
        // frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.audio_limit);
        setViews(dialog);
        dialog.setCancelable(false);
        if (mActivity != null) {
            dialog.show();
        }
    }

    /**
     * Must run after setContentView so findViewById resolves. The font is loaded from assets on
     * each call, and createFromAsset throws if the file is absent. No click listeners are attached
     * here.
     */
    public void setViews(Dialog dialog){
        audio_txt=dialog.findViewById(R.id.record_txt);
        cancel_btn=dialog.findViewById(R.id.button_cancel);
        send_btn=dialog.findViewById(R.id.send_btn);
        audio_txt.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "open-sans.semibold.ttf"), Typeface.NORMAL);
        cancel_btn.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "open-sans.semibold.ttf"), Typeface.NORMAL);
        cancel_btn.setPaintFlags(cancel_btn.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }


    /**
     * Does nothing if showDialog was never called or the dialog is already dismissed.
     */
    public void hideDialog(){
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
