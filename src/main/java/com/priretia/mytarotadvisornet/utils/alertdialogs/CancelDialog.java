package com.priretia.mytarotadvisornet.utils.alertdialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.priretia.mytarotadvisornet.R;

/**
 * This class is the dialog that shows a cancel message
 */
public class CancelDialog extends Dialog{

    private String type, msg;
    public Activity mActivity;
    public Context mContext;
    /**
     * When true, closing the dialog also finishes mActivity.
     */
    private boolean dismissKill = false;

    /**
     * Constructor of class
     * @param context     : Context
     * @param activity    : Activity
     * @param type        : type of dialog
     * @param msg         : Message to be displayed
     * @param dismiss     : if the activity should be finished after dismissing
     */
    public CancelDialog(Context context, Activity activity, String type, String msg, boolean dismiss) {
        super(context);
        mContext = context;
        mActivity = activity;
        this.msg = msg;
        this.type = type;
        this.dismissKill = dismiss;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.canceldialog);
        setViews();
        // This cannot be cancelled, so the button is the only way out and its rules below decide
        // the result.
        setCancelable(false);
    }

    /**
     * This method sets the views and listeners
     */
    public void setViews() {

        AppCompatButton btn_cancel = this.findViewById(R.id.btnCancel);
        AppCompatTextView tv_canceltxt = this.findViewById(R.id.tvCancelTxt);
        tv_canceltxt.setText(msg);
        btn_cancel.setOnClickListener(v -> {
            // type must not be null. For "livechat_discard", the activity is finished whatever
            // dismissKill says.
            if (type.equals("livechat_discard")) {
                mActivity.finish();
            } else {

                if (!dismissKill) {
                    dismiss();
                } else {
                    // The dialog is dismissed before the activity it belongs to is finished.
                    dismiss();
                    mActivity.finish();
                }
            }
        });
    }
}
