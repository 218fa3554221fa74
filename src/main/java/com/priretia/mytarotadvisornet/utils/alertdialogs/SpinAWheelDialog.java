/*
 * Builds a non-cancelable reward dialog from the spinawheel_dialog layout, with no title bar and a
 * transparent background. setViews stores the credit, congratulation and message text views, the
 * coin image and the "got it" button in public fields, and applies WorkSans fonts to them. The
 * public view fields stay null until SetDialog has run. SetDialog must be called before showDialog
 * or hideDialog have any effect.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.MlRoundedImageView;

public class SpinAWheelDialog implements View.OnClickListener {

    public Button btn_gotit;
    public MlRoundedImageView advisor_image;
    public TextView txtview_credits, txtview_congradulations, txtview_text;
    public ImageView image_coin;


    public Dialog dialog;
    public Context mContext;
    public Activity mActivity;


    public SpinAWheelDialog(Context mContext, Activity mActivity) {
        this.mContext = mContext;
        this.mActivity = mActivity;
    }

    /**
     * requestWindowFeature comes before setContentView, because Android throws if a window feature
     * is requested after content is set.
     */
    public void SetDialog() {

        dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.spinawheel_dialog);

        setViews(dialog);

        // Back and outside touches do not close the dialog. hideDialog is the shown way to dismiss
        // it.
        dialog.setCancelable(false);
    }

    /**
     * Three fonts are loaded from assets: Bold for the credits, Medium for the congratulation
     * line, and Regular for the message and button. All of them use Typeface.NORMAL, so the weight
     * comes only from the font file.
     */
    public void setViews(Dialog dialog) {

        txtview_credits = dialog.findViewById(R.id.txtview_credits);
        txtview_congradulations = dialog.findViewById(R.id.txtview_congradulations);
        txtview_text = dialog.findViewById(R.id.txtview_text);
        btn_gotit = dialog.findViewById(R.id.btn_gotit);
        image_coin = dialog.findViewById(R.id.image_coin);

        Typeface mytypeface = Typeface.createFromAsset(mContext.getAssets(),
                "WorkSans-Bold.otf");
        int stype = Typeface.NORMAL;
        txtview_credits.setTypeface(mytypeface, stype);

        Typeface mytypeface_m = Typeface.createFromAsset(mContext.getAssets(),
                "WorkSans-Medium.otf");
        txtview_congradulations.setTypeface(mytypeface_m, stype);

        Typeface mytypeface_r = Typeface.createFromAsset(mContext.getAssets(),
                "WorkSans-Regular.otf");
        txtview_text.setTypeface(mytypeface_r, stype);
        btn_gotit.setTypeface(mytypeface_r, stype);

        btn_gotit.setOnClickListener(this);

    }


    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Shows the dialog only when it has been built, is not already showing, and mActivity is
     * non-null.
     */
    public void showDialog() {
        if (dialog != null && !dialog.isShowing() && mActivity != null) {
            dialog.show();

        }
    }

    @Override
    public void onClick(View view) {

    }


}
