/*
 * Wraps a plain Dialog instead of extending one. Each call to showDialog builds a fresh
 * non-cancelable dialog from the audio_limit layout, styles its text and cancel button, and shows
 * it only when an activity was supplied. The dialog last created is kept in a field so hideDialog
 * can dismiss it. The buttons are exposed as public fields with no listeners attached here, so
 * callers must wire their own actions after showDialog.
 */
package com.priretia.mytarotadvisornet.utils.alertdialogs;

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

/**
 * This class is the dialog for the audio recording limit
 */
public class AudioLimitClass {

    public Context mContext;
    public Activity mActivity;
    public TextView audio_txt;
    /**
     * Replaced on every showDialog and null until the first call, which hideDialog checks for.
     */
    public Dialog dialog;
    public Button cancel_btn;
    public ImageView send_btn;

    /**
     * Constructor of class
     * @param context   :   Context
     * @param activity  :   Activity
     */
    public AudioLimitClass(Context context, Activity activity) {
        mContext = context;
        mActivity = activity;
    }

    /**
     * This method shows the dialog
     */
    public void showDialog() {
        dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.audio_limit);
        setViews(dialog);
        dialog.setCancelable(false);
        if (mActivity != null) {
            dialog.show();
        }
    }

    /**
     * This method sets the views
     */
    public void setViews(Dialog view) {

        audio_txt = view.findViewById(R.id.record_txt);
        cancel_btn = view.findViewById(R.id.button_cancel);
        send_btn = view.findViewById(R.id.send_btn);
        // The font is loaded from the app's assets by file name on every show; createFromAsset
        // throws if the asset cannot be found.
        Typeface custom_font4 = Typeface.createFromAsset(mContext.getAssets(), "open-sans.semibold.ttf");
        audio_txt.setTypeface(custom_font4, Typeface.NORMAL);
        cancel_btn.setTypeface(custom_font4, Typeface.NORMAL);
        // OR-ing keeps the button's existing paint flags and adds the underline.
        cancel_btn.setPaintFlags(cancel_btn.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

    }

    /**
     * This method hides the dialog
     */
    public void hideDialog() {
        // The null check covers hideDialog being called before any showDialog.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
