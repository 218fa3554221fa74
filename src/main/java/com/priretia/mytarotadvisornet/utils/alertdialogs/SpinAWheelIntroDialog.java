/*
 * Builds a non-cancelable intro dialog from the spinawheelintro layout, with no title bar and a
 * transparent background. setViews stores the heading, text and "got it" button in public fields
 * and applies WorkSans fonts to them. SetDialog must run before showDialog or hideDialog do
 * anything. Tapping "got it" closes the dialog and also finishes the host activity, with a custom
 * exit animation.
 */
package com.priretia.mytarotadvisornet.utils.alertdialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.MlRoundedImageView;

public class SpinAWheelIntroDialog implements View.OnClickListener {

    public Button btn_gotit;
    public MlRoundedImageView advisor_image;
    public TextView txtview_heading, txtview_text;


    public Dialog dialog;
    public Context mContext;
    public Activity mActivity;


    public SpinAWheelIntroDialog(Context mContext, Activity mActivity) {
        this.mContext = mContext;
        this.mActivity = mActivity;
    }

    /**
     * The window feature is requested before setContentView, as Android requires.
     * setCancelable(false) means Back cannot close the dialog, so the button below is the way out.
     */
    public void SetDialog() {

        dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.spinawheelintro);

        setViews(dialog);

        dialog.setCancelable(false);
    }

    /**
     * The heading uses Bold, the body Medium and the button Regular, all with Typeface.NORMAL. A
     * missing asset makes createFromAsset throw.
     */
    public void setViews(Dialog dialog) {

        txtview_heading = dialog.findViewById(R.id.txtview_heading);
        txtview_text = dialog.findViewById(R.id.txtview_text);
        btn_gotit = dialog.findViewById(R.id.btn_gotit);

        Typeface mytypeface = Typeface.createFromAsset(mContext.getAssets(),
                "WorkSans-Bold.otf");
        int stype = Typeface.NORMAL;
        txtview_heading.setTypeface(mytypeface, stype);

        Typeface mytypeface_text = Typeface.createFromAsset(mContext.getAssets(),
                "WorkSans-Medium.otf");
        txtview_text.setTypeface(mytypeface_text, stype);

        Typeface mytypeface_r = Typeface.createFromAsset(mContext.getAssets(),
                "WorkSans-Regular.otf");
        btn_gotit.setTypeface(mytypeface_r, stype);

        btn_gotit.setOnClickListener(this);


    }


    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * All three conditions must hold for the dialog to show: it has been built, it is not already
     * showing, and mActivity is non-null.
     */
    public void showDialog() {
        if (dialog != null && !dialog.isShowing() && mActivity != null) {
            dialog.show();

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_gotit:
                // The activity is finished only when the dialog was actually showing, so a stray
                // click on a hidden dialog does nothing.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    mActivity.finish();
                    // Passing 0 gives no enter animation for the screen underneath.
                    // R.anim.exit_anim plays as the finishing activity leaves, and it must be
                    // called right after finish to take effect.
                    mActivity.overridePendingTransition(0, R.anim.exit_anim);
                }
                break;
        }
    }
}
