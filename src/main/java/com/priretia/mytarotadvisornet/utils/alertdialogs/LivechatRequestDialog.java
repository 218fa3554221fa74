/*
 * Shows an incoming live chat request from a push payload and lets the advisor accept or reject it
 * within 55 seconds. onCreate settles the session channel, either reusing MainActivity's or
 * subscribing to one built from the session id. It then replaces any countdown timer held by
 * AppController with its own and starts it. Accept and reject both close the dialog, which stops
 * the ringing, clear LivechatActivities.payload and report the choice to the server through
 * updateChatRoom. Accept then opens LiveChatActivity on the channel, while reject and the timeout
 * unsubscribe from it.
 */
package com.priretia.mytarotadvisornet.utils.alertdialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;

import com.priretia.mytarotadvisornet.AppController;
import com.priretia.mytarotadvisornet.GetCredits.IPresenter;
import com.priretia.mytarotadvisornet.MyFirebaseMessagingService;
import com.priretia.mytarotadvisornet.Object.Payload;
import com.priretia.mytarotadvisornet.PubNub.IPubNub;
import com.priretia.mytarotadvisornet.PubNub.PubnubManager;
import com.priretia.mytarotadvisornet.PubNub.SoundPoolManager;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.Presenter;
import com.priretia.mytarotadvisornet.helper.UserSession;
import com.priretia.mytarotadvisornet.ui.Orders.MainActivity;
import com.priretia.mytarotadvisornet.ui.inbox.LiveChatActivity;
import com.priretia.mytarotadvisornet.utils.Clevertaputils.LivechatActivities;
import com.priretia.mytarotadvisornet.utils.Constants;

import de.hdodenhof.circleimageview.CircleImageView;

public class LivechatRequestDialog extends Dialog implements
        android.view.View.OnClickListener, IPubNub, IPresenter {
    private String session_channel = "";
    public Activity mActivity;
    private AppCompatTextView tv_clientname;
    public CircleImageView btn_acceptcall, btn_rejectcall;
    private CountDownTimer countDownTimer;
    private final Payload payload;
    private final MainActivity mainActivity;
    private final UserSession userSession;

    public LivechatRequestDialog(MainActivity mainActivity, Activity a, Payload payload) {
        super(a);
        this.mActivity = a;
        this.payload = payload;
        this.mainActivity=mainActivity;
        this.userSession = new UserSession(a);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.live_chat_request_dialog);
        setViews();
        // The back key and outside taps cannot close the request; only the two buttons or the
        // timer do.
        setCancelable(false);
        tv_clientname.setText(payload.getSenderDisplayname() + " is calling");
        session_channel=mainActivity.session_channel;
        // An empty channel on MainActivity means none is subscribed yet; for session id 42 the
        // channel becomes live_session_42 and is subscribed here.
        if(session_channel.equals("")){
            session_channel="live_session_"+payload.getSession_id();
            PubnubManager.getInstance().subScribeChannel(session_channel);
        }

        // AppController holds one countdown at a time: the earlier one is cancelled before Timer()
        // registers the new one.
        if (AppController.getInstance().getCountDownTimer() != null)
            AppController.getInstance().getCountDownTimer().cancel();

        Timer();


    }

    /**
     * The argument carries the action text, "live_chat_accept" or "live_chat_reject" from onClick,
     * and is sent after the payload's session id together with the user type.
     */
    public void updateChatRoom(String session_channel) {
        new Presenter(mActivity, mActivity, this)
                .updateChatRoom(Constants.UPDATECHATROOM,
                        "updateChatRoom", payload.getSession_id(), session_channel,
                        userSession.getUserType(), "0", "0");
    }

    @Override
    public void show() {
        super.show();

    }


    @Override
    public void hide() {
        super.hide();

    }

    public void setViews() {
        tv_clientname = findViewById(R.id.tv_clientname);
        btn_acceptcall = findViewById(R.id.btn_acceptcall);
        btn_rejectcall = findViewById(R.id.btn_rejectcall);
        btn_rejectcall.setOnClickListener(this);
        btn_acceptcall.setOnClickListener(this);
    }

    /**
     * Ringing is stopped on every call, even when the dialog is already gone.
     */
    public void hideDialog() {
        SoundPoolManager.getInstance(mActivity).stopRinging();
        if (isShowing()) {
            dismiss();
        }
    }



    public void showDialog() {
        if (!isShowing()) {
            show();
        }
    }


    public void Timer() {

        // The countdown runs 55000 ms with a 1000 ms interval; only onFinish acts, so nothing
        // changes on screen while it runs.
        countDownTimer = new CountDownTimer(55000, 1000) {

            public void onTick(long millisUntilFinished) {


            }

            // On timeout the request counts as unanswered: the dialog closes, the notification
            // with MyFirebaseMessagingService.push_id is cancelled, the pending payload is cleared
            // and the channel is unsubscribed.
            public void onFinish() {
                try {
                    hideDialog();
                    if (AppController.getInstance()
                            .getNotificationManager() != null)
                        AppController.getInstance()
                                .getNotificationManager()
                                .cancel(MyFirebaseMessagingService.push_id);

                    LivechatActivities.payload = null;
                    PubnubManager.getInstance().unSubscribeChannel(session_channel);
                    LivechatRequestDialog.this.hideDialog();
                }catch (Exception e){

                }



            }

        }.start();

        // Storing the timer in AppController lets the next request dialog cancel it in onCreate.
        AppController.getInstance().setCountDownTimer(countDownTimer);

    }



    private void Acceptrequest() {


        // Cancelling the timer on the UI thread keeps the 55-second timeout from firing after the
        // request was accepted.
        mActivity.runOnUiThread(() -> {
                if (countDownTimer != null)
                    countDownTimer.cancel();
        });

        if (AppController.getInstance()
                .getNotificationManager() != null)
            AppController.getInstance()
                    .getNotificationManager()
                    .cancel(MyFirebaseMessagingService.push_id);


        // The channel stays subscribed, and its name goes to LiveChatActivity with the payload's
        // client, time, rate and session fields.
        Intent intent_chat = new Intent(mActivity, LiveChatActivity.class);
        intent_chat.putExtra("client_id", payload.getSenderId());
        intent_chat.putExtra("free_seconds", payload.getFree_seconds());
        intent_chat.putExtra("session_channel", session_channel);
        intent_chat.putExtra("paid_seconds", payload.getPaidseconds());
        intent_chat.putExtra("live_rate", payload.getLive_rate());
        intent_chat.putExtra("client_name", payload.getSenderDisplayname());
        intent_chat.putExtra("session_id", payload.getSession_id());
        // Request code 2 identifies this chat screen's result in the activity's onActivityResult.
        mActivity.startActivityForResult(intent_chat,2);
        mActivity.overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // On accept, the dialog closes and stops ringing, the pending payload is cleared and
            // the server is told. Acceptrequest then cancels the timer and opens the chat.
            case R.id.btn_acceptcall:
                hideDialog();
                LivechatActivities.payload = null;
                updateChatRoom("live_chat_accept");
                Acceptrequest();
                break;
            // On reject, the server is told and the channel is unsubscribed; the chat screen is
            // not opened.
            case R.id.btn_rejectcall:
                LivechatActivities.payload = null;
                hideDialog();
                updateChatRoom("live_chat_reject");
                PubnubManager.getInstance().unSubscribeChannel(session_channel);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStop() {

        super.onStop();
    }

    @Override
    protected void onStart() {

        super.onStart();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        hide();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


}
