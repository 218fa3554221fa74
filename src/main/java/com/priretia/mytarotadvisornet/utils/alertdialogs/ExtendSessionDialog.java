package com.priretia.mytarotadvisornet.utils.alertdialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.MlRoundedImageView;
import com.priretia.mytarotadvisornet.ui.inbox.LiveChatActivity;
import com.priretia.mytarotadvisornet.ui.topup.InAppPurchaseExtendedActivity;
import com.squareup.picasso.Picasso;

/**
 * This class is the dialog to the user when the session is about to end
 */
public class ExtendSessionDialog extends Dialog implements android.view.View.OnClickListener {

    public Activity activity;
    /**
     * These are null until PopulateDialog runs, and original_rate and sessionId are needed when
     * extend is tapped.
     */
    private String live_rate, advisor_id, original_rate, sessionId;
    private MlRoundedImageView iv_profile;
    private AppCompatTextView tv_advisorname;
    private AppCompatButton btn_extendsession, button_cancel;
    private LiveChatActivity liveChatActivityClient;

    /**
     * Constructor of class
     *
     * @param a                   : Activity
     * @param liveChatActivityNew : LiveChatActivity
     */
    public ExtendSessionDialog(Activity a, LiveChatActivity liveChatActivityNew) {
        super(a);
        this.activity = a;
        liveChatActivityClient = liveChatActivityNew;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.live_chat_dialog_end);
        // This cannot be cancelled, so the user has to choose either extend or cancel.
        setCancelable(false);
        setViews();
    }

    /**
     * This method sets views and listeners
     */
    public void setViews() {

        iv_profile = this.findViewById(R.id.iv_profile);
        tv_advisorname = this.findViewById(R.id.tv_advisorname);
        btn_extendsession = this.findViewById(R.id.btn_extendsession);
        button_cancel = this.findViewById(R.id.button_cancel);
        button_cancel.setOnClickListener(this);
        btn_extendsession.setOnClickListener(this);
    }

    /**
     * This method populates the dialog according to the parameters
     *
     * @param adv_picture   : advisor picture
     * @param advisor_name  : advisor name
     * @param live_rate     : Live chat rate
     * @param advisor_id    : Advisor's id
     * @param original_rate : original rate
     * @param session_id    : session id
     */
    public void PopulateDialog(String adv_picture, String advisor_name, String live_rate, String advisor_id, String original_rate, String session_id) {
        // Call this only after the dialog is shown, because iv_profile and tv_advisorname are
        // assigned in onCreate.
        Picasso.get().load(adv_picture).into(iv_profile);
        tv_advisorname.setText(advisor_name);
        this.live_rate = live_rate;
        this.advisor_id = advisor_id;
        this.original_rate = original_rate;
        sessionId = session_id;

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
        int id = v.getId();
        if (id == R.id.btn_extendsession) {
            Intent i = new Intent(activity, InAppPurchaseExtendedActivity.class);
            // The comma is replaced so a comma decimal parses: "4,99" becomes 4.99f. A null or
            // non-numeric rate throws here.
            i.putExtra("original_rate", Float.parseFloat(original_rate.replace(",", ".")));
            i.putExtra("session_id", sessionId);
            // The purchase result returns to activity's onActivityResult with request code 500.
            activity.startActivityForResult(i, 500);
            dismiss();
        } else if (id == R.id.button_cancel) {
            // This simulates a tap on the toolbar end-chat button, so cancelling runs the same
            // path as ending the chat from the toolbar.
            liveChatActivityClient.binding.toolBarLivechat.btEndchat.performClick();
            dismiss();
        }
    }
}
