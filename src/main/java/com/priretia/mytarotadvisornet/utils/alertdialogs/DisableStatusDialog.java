package com.priretia.mytarotadvisornet.utils.alertdialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.priretia.mytarotadvisornet.R;

/**
 * This class is the dialog that shows users a status message
 */
public class DisableStatusDialog extends Dialog implements android.view.View.OnClickListener {

    public Context mContext;
    public Activity mActivity;
    public TextView textview_ask;
    public Button btn_cancel;
    public AppCompatTextView textview_detail;

    /**
     * Constructor of class
     *
     * @param context   : Context
     * @param activity  : Activity
     */
    public DisableStatusDialog(Context context, Activity activity) {
        super(context);
        mContext = context;
        mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.disablestatusdialog);
        setViews();
        // This cannot be cancelled, so btn_cancel is the only way to close it.
        setCancelable(false);
    }

    /**
     * This method sets the views and listeners
     */
    public void setViews() {

        btn_cancel = this.findViewById(R.id.btn_cancel);
        textview_ask = this.findViewById(R.id.textview_ask);
        textview_detail = this.findViewById(R.id.textview_detail);
        btn_cancel.setOnClickListener(this);
    }

    /**
     * This method sets the messages accordingly
     *
     * @param text : message to be displayed
     */
    public void setTextfordetail(String text) {
        // Call this only after the dialog is shown; textview_detail is assigned in onCreate and is
        // null before that.
        textview_detail.setText(text);
    }

    /**
     * Sets the dimensions of dialog
     *
     * @param large : if dialog height should be normal or large
     */
    public void setDimen(boolean large) {

        // Like setTextfordetail, this needs the layout in place, so call it only after the dialog
        // is shown.
        RelativeLayout view_statuys = this.findViewById(R.id.view_statuys);
        ViewGroup.LayoutParams layoutParams = view_statuys.getLayoutParams();

        if (large) {
            // getDimension returns pixels as a float, and the cast drops the fraction, so 200.7
            // becomes 200.
            layoutParams.height = (int) mContext.getResources().getDimension(R.dimen.statusdialogheightlarge);
        } else {
            layoutParams.height = (int) mContext.getResources().getDimension(R.dimen.statusdialogheight);
        }
        // The width is the same in both cases; only the height depends on large.
        layoutParams.width = (int) mContext.getResources().getDimension(R.dimen.statusdialogwidth);
        // Setting the params back asks the view to lay out again; changing the object alone would
        // not resize it.
        view_statuys.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancel) {
            if (isShowing())
                dismiss();
        }
    }
}
