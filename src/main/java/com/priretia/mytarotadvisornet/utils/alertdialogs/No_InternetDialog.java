/*
 * Wraps a plain Dialog rather than extending one. Each showDialog call builds a new non-cancelable
 * dialog from the no_internet layout with the given heading and instruction text. setViews must
 * run after setContentView, since it looks up the text views and the button inside that layout and
 * sets the MyriadPro-Cond typefaces on them. hideDialog dismisses whatever dialog the field holds,
 * and showDialog calls it first.
 */
package com.priretia.mytarotadvisornet.utils.alertdialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.Logs;

public class No_InternetDialog {

    public Context mContext;
    public Activity mActivity;
    public TextView head_textview,instruction_textview;
    public Dialog dialog;
    public Button ok_btn;

    /**
     * The Dialog is built on mActivity; mContext is only stored.
     */
    public No_InternetDialog(Context mContext, Activity mActivity) {

        this.mContext = mContext;
        this.mActivity = mActivity;
    }

    public void showDialog(String headtext, String instructiontext) {
        // Each call replaces the field, so a dialog still showing from an earlier call is
        // dismissed first.
        hideDialog();
        dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.no_internet);
        setViews(dialog);
        head_textview.setText(headtext);
        instruction_textview.setText(instructiontext);
        dialog.setCancelable(false);
        // show() runs only when mActivity is set, and an exception thrown while showing leaves the
        // dialog unshown.
        try {
            if (mActivity != null)
                dialog.show();

        } catch (Exception e) {

        }
    }

    public void setViews(Dialog dialog) {
        // The lookups go through the dialog passed in, so these fields always point at views of
        // the most recently built dialog.
        head_textview = (TextView) dialog.findViewById(R.id.record_txt);
        instruction_textview = (TextView) dialog.findViewById(R.id.instruction);
        ok_btn = (Button) dialog.findViewById(R.id.button_ok);


        head_textview.setTypeface(Typeface.create("MyriadPro-Cond", Typeface.BOLD));
        instruction_textview.setTypeface(Typeface.create("MyriadPro-Cond", Typeface.NORMAL));
        ok_btn.setTypeface(Typeface.create("MyriadPro-Cond", Typeface.NORMAL));


    }

    /**
     * The null check and try block let this run before any dialog exists or after its window is
     * gone; a failure is only logged.
     */
    public void hideDialog() {
        try {
            if (dialog != null)
                if (dialog.isShowing())
                    dialog.dismiss();
        } catch (Exception e) {

            Logs.e("Ex_internet_dialog", e.toString());
        }

    }


}
