/*
 * Tells the user that a live chat request was missed and when, then waits for a tap on the go-back
 * button. The payload supplies the request time, which Util.getTimeFromSeconds turns into the
 * shown text. UserSession supplies the name in the greeting. The dialog cannot be cancelled, so
 * the button's call to hideDialog is how it closes.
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
import androidx.appcompat.widget.AppCompatButton;

import com.priretia.mytarotadvisornet.Object.Payload;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.MlRoundedImageView;
import com.priretia.mytarotadvisornet.helper.UserSession;
import com.priretia.mytarotadvisornet.utils.Util;

public class MissedDialog extends Dialog implements View.OnClickListener {
    public final String Tag;
    public Activity mActivity;
    public MlRoundedImageView advisor_image;
    public TextView tv_name,textview_time,textview_detail;
    public Payload payload;

    /**
     * payload must be non-null, since setViews reads its request time during onCreate.
     */
    public MissedDialog(@NonNull Activity mActivity, Payload payload) {
        super(mActivity);
        Tag = this.getClass().getSimpleName();
        this.mActivity = mActivity;
        this.payload = payload;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.missedcall_dialog);
        setViews();
        setCancelable(false);
    }

    public void setViews() {
        tv_name = findViewById(R.id.tv_name);
        textview_time = findViewById(R.id.textview_time);
        textview_detail = findViewById(R.id.textview_detail);
        AppCompatButton goback_btn=findViewById(R.id.btn_goback);
        goback_btn.setOnClickListener(this);
        // The greeting is "Dear " followed by the user name stored in UserSession.
        tv_name.setText("Dear "+UserSession.getInstance(mActivity).getUserName());
        textview_detail.setText("You have missed a Live chat request at ");
        // The payload's request time is formatted by Util.getTimeFromSeconds and shown after the
        // fixed detail sentence.
        String time= Util.getTimeFromSeconds(payload.getRequest_time());
        textview_time.setText(time);
    }
    /**
     * Both helpers check isShowing first, so repeated calls neither dismiss twice nor show twice.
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
        switch (view.getId()) {

            case R.id.btn_goback:
                hideDialog();
                break;

            default:

        }
    }
}
