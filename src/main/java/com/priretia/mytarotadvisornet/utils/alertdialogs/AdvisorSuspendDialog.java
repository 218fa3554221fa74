/*
 * Shows a non-cancelable hold notice during a live chat, with the advisor's name and picture. Its
 * only action asks the owning LiveChatActivity to end the chat. The constructor captures the name
 * and picture URL, and setViews binds them from onCreate, with Picasso loading the image in the
 * background. Tapping end-chat does not dismiss the dialog; closing it is left to the caller
 * through hideDialog.
 */
package com.priretia.mytarotadvisornet.utils.alertdialogs;

import android.app.Activity;
import android.app.Dialog;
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
import com.squareup.picasso.Picasso;

/**
 * This class is the dialog that is used when advisor puts the client on hold
 */
public class AdvisorSuspendDialog extends Dialog implements android.view.View.OnClickListener {

    public MlRoundedImageView ap_profile_pic_dialog;
    public AppCompatTextView tv_advisor_name;
    public AppCompatButton button_endchat;
    public Activity mActivity;
    public String advisor_name, advisor_picture;
    /**
     * Receives the end-chat request, so it must be non-null before the button is tapped.
     */
    public LiveChatActivity liveChatActivityClient;


    /**
     * Constructor of class
     * @param liveChatActivity  : LiveChatActivity
     * @param activity          : Activity from where its called
     * @param Advisor_name      : AdvisorsName
     * @param advisorPicture    : AdvisorsPicture
     */
    public AdvisorSuspendDialog(LiveChatActivity liveChatActivity, Activity activity, String Advisor_name, String advisorPicture) {
        super(activity);
        this.mActivity = activity;
        advisor_name = Advisor_name;
        advisor_picture = advisorPicture;
        liveChatActivityClient = liveChatActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.advisor_pause_dialog);
        setViews();
        setCancelable(false);

    }

    /**
     * This method sets the views and listeners
     */
    public void setViews() {

        ap_profile_pic_dialog = this.findViewById(R.id.ap_profile_pic_dialog);
        tv_advisor_name = this.findViewById(R.id.tv_advisor_name);
        button_endchat = this.findViewById(R.id.button_endchat);
        tv_advisor_name.setText(advisor_name);
        // Picasso fetches the picture off the main thread and sets it into the rounded view when
        // it arrives.
        Picasso.get().load(advisor_picture).into(ap_profile_pic_dialog);
        button_endchat.setOnClickListener(this);
    }

    /**
     * Hides the dialog
     */
    public void hideDialog() {
        // The isShowing guard makes this a no-op when the dialog is already closed.
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Shows the dialog
     */
    public void showDialog() {
        if (!isShowing()) {
            show();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_endchat) {
            // Sends the literal state "live_chat_end" to the activity. The dialog stays open until
            // someone calls hideDialog.
            liveChatActivityClient.updateChatRoom("live_chat_end");
        }
    }
}
