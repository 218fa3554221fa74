package com.priretia.mytarotadvisornet.utils.alertdialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.utils.Util;

/**
 * This class is the dialog that shows why the livechat is disabled and closes the activity
 */
public class DisableLiveChatDialog extends Dialog implements android.view.View.OnClickListener {

    public AppCompatTextView tv_reason;
    public AppCompatButton btn_cancel;
    /**
     * The constructor always overwrites this default.
     */
    public String reason = "";
    public Context mContext;
    public Activity mActivity;

    /**
     * Constructor of class
     * @param context   :   Context
     * @param activity :    Activity
     * @param reasonToShow : Reason to show
     */
    public DisableLiveChatDialog(Context context, Activity activity, String reasonToShow) {
        super(context);
        mContext = context;
        mActivity = activity;
        reason = reasonToShow;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.disablelivechat_dialog);
        // This cannot be cancelled, so the button is the only exit, and it finishes mActivity
        // instead of just closing the dialog.
        setCancelable(false);
        setViews();
    }

    /**
     * This method sets the views and listeners
     */
    public void setViews() {

        tv_reason = this.findViewById(R.id.tv_reason);
        btn_cancel = this.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(this);
        // The reason is read once here; changing the field after onCreate does not update the
        // text.
        tv_reason.setText(reason);
    }

    /**
     * This method hides the dialog
     */
    public void hideDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * This method shows the dialog
     */
    public void showDialog() {
        if (!isShowing()) {
            show();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancel) {
            // This closes the whole activity, because live chat cannot continue.
            Util.finishactivity(mActivity);
        }
    }
}
