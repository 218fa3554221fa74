/*
 * Shows a full-screen, non-cancelable out-of-credits notice built from the outofcredits_dialog
 * layout. setViews only looks up the two text views and keeps them in public fields, so their text
 * comes from the layout or is set by the caller after onCreate. No click listener is registered,
 * and onClick does nothing.
 */
package com.priretia.mytarotadvisornet.utils.alertdialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.MlRoundedImageView;

public class OutofCreditsDialog extends Dialog implements View.OnClickListener {
    public final String Tag;
    public Activity mActivity;
    public MlRoundedImageView advisor_image;
    public TextView textview_detail,textview_client;

    public OutofCreditsDialog(@NonNull Activity mActivity) {
        super(mActivity,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        Tag = this.getClass().getSimpleName();
        this.mActivity = mActivity;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.outofcredits_dialog);
        setViews();
        // The back key and outside taps do not close the notice, so the caller must close it with
        // hideDialog.
        setCancelable(false);
    }

    public void setViews() {
        textview_detail = findViewById(R.id.textview_detail);
        textview_client = findViewById(R.id.textview_client);

    }
    /**
     * Guarded by isShowing, so repeated calls do nothing once the dialog is closed.
     */
    public  void  hideDialog(){
        if (isShowing()){
            dismiss();
        }
    }

    public void showDialog() {
        if (!isShowing()) {
            show();
        }
    }

    @Override
    public void onClick(View view) {
    }
}
