/*
 * Shows a dialog where a user picks how they are notified about an advisor. Three text options
 * (never, next time, every time) set a notification type, and three switches turn the live, text
 * and rush channels on or off. The dialog keeps no state of its own: subscribe_value holds the
 * type (0, 1 or 2) and subscribe_value_live, _txt and _rush hold a 0 or 1 flag per channel, all as
 * public fields of the AdvisorDetailActivity, whose userInfo keeps the last saved values as
 * strings. Save normalizes these fields and posts them through Presenter, which answers in
 * getResponse; a result of 1 copies them into userInfo and updates the activity's notify icon.
 * Cancel reloads the fields from userInfo.
 */
package com.priretia.mytarotadvisornet.utils.alertdialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.priretia.mytarotadvisornet.GetCredits.IPresenter;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.Presenter;
import com.priretia.mytarotadvisornet.helper.UserSession;
import com.priretia.mytarotadvisornet.ui.profile.AdvisorDetailActivity;
import com.priretia.mytarotadvisornet.utils.Constants;
import com.priretia.mytarotadvisornet.utils.Util;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Objects;

/**
 * Implements IPresenter so the Presenter created in addSubscriber can hand its reply back to
 * getResponse.
 */
public class SubscribeDialog extends Dialog implements View.OnClickListener, IPresenter {

    private String TAG = getClass().getName();
    /**
     * Context for drawables, colors, the progress indicator, UserSession and Presenter.
     */
    private Activity activity;
    /**
     * Read and written directly, so every tap or switch change takes effect in the activity at
     * once, even if the dialog is later closed without saving.
     */
    private AdvisorDetailActivity advisorDetailActivity;
    private AppCompatButton button_cancel_dialog, btn_save;
    private UserSession userSession;
    private AppCompatTextView tv_notify_never, tv_notify_next_time, tv_notify_every_time;
    /**
     * Each switch mirrors one channel flag on the activity through the listeners set in
     * setSwitchListeners.
     */
    private SwitchCompat switch_livechat, switch_txtchat, switch_rushchat;

    public SubscribeDialog(Activity a, AdvisorDetailActivity advisorDetailActivity) {
        super(a);
        this.activity = a;
        this.advisorDetailActivity = advisorDetailActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView adds content, so this call has
        // to stay first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.notify_options_dialog);
        setCancelable(true);
        // addSubscriber reads the user id from this session, so it must exist before the save
        // button can be used.
        userSession = new UserSession(activity);

        // findViewById only finds views after setContentView, so setViews has to run after it.
        setViews();
    }

    /**
     * Looks up the views, attaches the click and switch listeners, then paints the type options
     * and sets the switches from the saved state.
     */
    private void setViews() {
        tv_notify_never = findViewById(R.id.tv_notify_never);
        tv_notify_next_time = findViewById(R.id.tv_notify_next_time);
        tv_notify_every_time = findViewById(R.id.tv_notify_every_time);
        btn_save = findViewById(R.id.btn_save);
        button_cancel_dialog = findViewById(R.id.button_cancel_dialog);
        switch_livechat = findViewById(R.id.switch_livechat);
        switch_txtchat = findViewById(R.id.switch_txtchat);
        switch_rushchat = findViewById(R.id.switch_rushchat);

        btn_save.setOnClickListener(this);
        button_cancel_dialog.setOnClickListener(this);
        tv_notify_every_time.setOnClickListener(this);
        tv_notify_never.setOnClickListener(this);
        tv_notify_next_time.setOnClickListener(this);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // The switch listeners go on before set_Info so its setChecked calls reach them. For
        // example, with type 0 and a saved live flag of "1", SubscriberValue first sets live to 0,
        // then set_Info checks the live switch and, if that changes its state, the listener sets
        // live back to 1.
        setSwitchListeners();
        SubscriberValue();
        set_Info();
    }

    private void setSwitchListeners(){
        // Each listener copies its switch's state into the matching channel flag, 1 when checked
        // and 0 when not. It fires for user taps and for setChecked calls alike, but only when the
        // state actually changes.
        switch_livechat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(switch_livechat.isChecked()){
                    advisorDetailActivity.subscribe_value_live = 1;
                }
                else
                {
                    advisorDetailActivity.subscribe_value_live = 0;
                }

            }
        });

        switch_txtchat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(switch_txtchat.isChecked()){
                    advisorDetailActivity.subscribe_value_txt = 1;
                }
                else
                {
                    advisorDetailActivity.subscribe_value_txt = 0;
                }
            }
        });

        switch_rushchat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(switch_rushchat.isChecked()){
                    advisorDetailActivity.subscribe_value_rush = 1;
                }
                else
                {
                    advisorDetailActivity.subscribe_value_rush = 0;
                }
            }
        });
    }

    /**
     * Only the exact string "1" turns a switch on; any other value, such as "0" or "2", leaves it
     * off. userInfo and its three getters must not be null, because equals is called on what they
     * return.
     */
    public void set_Info(){
        if(advisorDetailActivity.userInfo.getLive_subscription().equals("1")){
            switch_livechat.setChecked(true);
        }else{
            switch_livechat.setChecked(false);
        }

        if(advisorDetailActivity.userInfo.getText_subscription().equals("1")){
            switch_txtchat.setChecked(true);
        }else{
            switch_txtchat.setChecked(false);
        }

        if(advisorDetailActivity.userInfo.getRush_subscription().equals("1")){
            switch_rushchat.setChecked(true);
        }
        else
        {
            switch_rushchat.setChecked(false);
        }
    }
    @Override
    public void onClick(View v) {
        // Dispatches by view id. The switches have their own listeners, so any other id falls
        // through to default.
        switch (v.getId()) {
            case R.id.tv_notify_every_time:
                notifyeverytime();
                break;
            case R.id.tv_notify_never:
                notifynever();
                break;
            case R.id.tv_notify_next_time:
                notifynextime();
                break;

            case R.id.button_cancel_dialog:
                cancelDialog();
                break;
            case R.id.btn_save:
                addSubscriber();
                break;
            default:
                break;
        }
    }

    /**
     * Marks never as chosen and disables it, so a second tap does nothing, and re-enables the
     * other two options. It clears the type and every channel; unchecking the switches fires their
     * listeners, which write 0 again.
     */
    private void notifynever() {
        tv_notify_never.setBackground(ContextCompat.getDrawable(activity, R.drawable.notifyoptions_neverselected_selector));
        tv_notify_never.setEnabled(false);
        tv_notify_next_time.setBackground(ContextCompat.getDrawable(activity, R.drawable.notifyoptions_deselected_selector));
        tv_notify_next_time.setEnabled(true);
        tv_notify_every_time.setBackground(ContextCompat.getDrawable(activity, R.drawable.notifyoptions_always_deselected_selector));
        tv_notify_every_time.setEnabled(true);

        tv_notify_never.setTextColor(ContextCompat.getColor(activity, R.color.white));
        tv_notify_next_time.setTextColor(ContextCompat.getColor(activity, R.color.legacycolor));
        tv_notify_every_time.setTextColor(ContextCompat.getColor(activity, R.color.legacycolor));

        advisorDetailActivity.subscribe_value = 0;
        advisorDetailActivity.subscribe_value_txt = 0;
        advisorDetailActivity.subscribe_value_live = 0;
        advisorDetailActivity.subscribe_value_rush = 0;
        switch_livechat.setChecked(false);
        switch_txtchat.setChecked(false);
        switch_rushchat.setChecked(false);
    }

    /**
     * Sets only the type to 1 and leaves the channel flags as they are. With every switch off,
     * addSubscriber turns this into type 0 before sending.
     */
    private void notifynextime() {
        tv_notify_next_time.setBackground(ContextCompat.getDrawable(activity, R.drawable.notifyoptions_selected_selector));
        tv_notify_next_time.setEnabled(false);
        tv_notify_never.setBackground(ContextCompat.getDrawable(activity, R.drawable.notifyoptions_never_deselected_selector));
        tv_notify_never.setEnabled(true);
        tv_notify_every_time.setBackground(ContextCompat.getDrawable(activity, R.drawable.notifyoptions_always_deselected_selector));
        tv_notify_every_time.setEnabled(true);

        tv_notify_next_time.setTextColor(ContextCompat.getColor(activity, R.color.white));
        tv_notify_never.setTextColor(ContextCompat.getColor(activity, R.color.legacycolor));
        tv_notify_every_time.setTextColor(ContextCompat.getColor(activity, R.color.legacycolor));

        advisorDetailActivity.subscribe_value = 1;

    }

    /**
     * Paints the three options from the current type. It does nothing when userInfo is null, and a
     * type other than 0, 1 or 2 leaves the options unpainted.
     */
    private void SubscriberValue() {
        if (advisorDetailActivity.userInfo != null) {

            if (advisorDetailActivity.subscribe_value == 0) {

                advisorDetailActivity.subscribe_value_rush = 0;
                advisorDetailActivity.subscribe_value_live = 0;
                advisorDetailActivity.subscribe_value_txt = 0;

                tv_notify_never.setBackground(ContextCompat.getDrawable(activity, R.drawable.notifyoptions_neverselected_selector));
                tv_notify_never.setEnabled(false);
                tv_notify_next_time.setBackground(ContextCompat.getDrawable(activity, R.drawable.notifyoptions_deselected_selector));
                tv_notify_next_time.setEnabled(true);
                tv_notify_every_time.setBackground(ContextCompat.getDrawable(activity, R.drawable.notifyoptions_always_deselected_selector));
                tv_notify_every_time.setEnabled(true);
                tv_notify_never.setTextColor(ContextCompat.getColor(activity, R.color.white));
                tv_notify_next_time.setTextColor(ContextCompat.getColor(activity, R.color.legacycolor));
                tv_notify_every_time.setTextColor(ContextCompat.getColor(activity, R.color.legacycolor));

            } else if (advisorDetailActivity.subscribe_value == 1) {
                // When no channel is on, the type drops to 0, but the painting below still follows
                // the branch already taken.
                if (advisorDetailActivity.subscribe_value_live == 0&& advisorDetailActivity.subscribe_value_txt == 0&&advisorDetailActivity.subscribe_value_rush == 0 )
                    advisorDetailActivity.subscribe_value = 0;
                tv_notify_next_time.setBackground(ContextCompat.getDrawable(activity, R.drawable.notifyoptions_selected_selector));
                tv_notify_next_time.setEnabled(false);
                tv_notify_never.setBackground(ContextCompat.getDrawable(activity, R.drawable.notifyoptions_never_deselected_selector));
                tv_notify_never.setEnabled(true);
                tv_notify_every_time.setBackground(ContextCompat.getDrawable(activity, R.drawable.notifyoptions_always_deselected_selector));
                tv_notify_every_time.setEnabled(true);
                tv_notify_next_time.setTextColor(ContextCompat.getColor(activity, R.color.white));
                tv_notify_never.setTextColor(ContextCompat.getColor(activity, R.color.legacycolor));
                tv_notify_every_time.setTextColor(ContextCompat.getColor(activity, R.color.legacycolor));

            } else if (advisorDetailActivity.subscribe_value == 2) {
                if (advisorDetailActivity.subscribe_value_live == 0&& advisorDetailActivity.subscribe_value_txt == 0&&advisorDetailActivity.subscribe_value_rush == 0 )
                    advisorDetailActivity.subscribe_value = 0;
                tv_notify_every_time.setBackground(ContextCompat.getDrawable(activity, R.drawable.notifyoptions_alwaysselected_selector));
                tv_notify_every_time.setEnabled(false);
                tv_notify_never.setBackground(ContextCompat.getDrawable(activity, R.drawable.notifyoptions_deselected_selector));
                tv_notify_never.setEnabled(true);
                tv_notify_next_time.setBackground(ContextCompat.getDrawable(activity, R.drawable.notifyoptions_deselected_selector));
                tv_notify_next_time.setEnabled(true);
                tv_notify_every_time.setTextColor(ContextCompat.getColor(activity, R.color.white));
                tv_notify_never.setTextColor(ContextCompat.getColor(activity, R.color.legacycolor));
                tv_notify_next_time.setTextColor(ContextCompat.getColor(activity, R.color.legacycolor));

            }

        }
    }

    /**
     * Marks every time as chosen and sets the type to 2, leaving the channel flags as they are.
     */
    private void notifyeverytime() {
        tv_notify_every_time.setBackground(ContextCompat.getDrawable(activity, R.drawable.notifyoptions_alwaysselected_selector));
        tv_notify_every_time.setEnabled(false);
        tv_notify_never.setBackground(ContextCompat.getDrawable(activity, R.drawable.notifyoptions_never_deselected_selector));
        tv_notify_never.setEnabled(true);
        tv_notify_next_time.setBackground(ContextCompat.getDrawable(activity, R.drawable.notifyoptions_deselected_selector));
        tv_notify_next_time.setEnabled(true);
        tv_notify_every_time.setTextColor(ContextCompat.getColor(activity, R.color.white));
        tv_notify_never.setTextColor(ContextCompat.getColor(activity, R.color.legacycolor));
        tv_notify_next_time.setTextColor(ContextCompat.getColor(activity, R.color.legacycolor));

        advisorDetailActivity.subscribe_value = 2;

    }

    /**
     * Runs only from the cancel button. Closing with the back key or a touch outside goes through
     * Dialog's own cancel, which does not call this method.
     */
    private void cancelDialog() {
        if (isShowing())
            dismiss();

        // Restore the values last confirmed by the server
        if (advisorDetailActivity.userInfo != null) {
            // Integer.parseInt needs decimal strings; a null or non-numeric value throws
            // NumberFormatException.
            advisorDetailActivity.subscribe_value = Integer.parseInt(advisorDetailActivity.userInfo.getSubscribe_type());
            advisorDetailActivity.subscribe_value = Integer.parseInt(advisorDetailActivity.userInfo.getSubscribe_type());
            advisorDetailActivity.subscribe_value_live = Integer.parseInt(advisorDetailActivity.userInfo.getLive_subscription());
            advisorDetailActivity.subscribe_value_txt = Integer.parseInt(advisorDetailActivity.userInfo.getText_subscription());
            advisorDetailActivity.subscribe_value_rush  = Integer.parseInt(advisorDetailActivity.userInfo.getRush_subscription());
        }

    }

    /**
     * Normalizes the values before sending. Type 0 clears every channel, and no channel on forces
     * type 0. For example, type 2 with every switch off is sent as all zeros, while type 1 with
     * only live on is sent as live "1", text "0", type "1", rush "0".
     */
    public void addSubscriber() {
        if (advisorDetailActivity.subscribe_value == 0)
        {
            advisorDetailActivity.subscribe_value_txt = 0;
            advisorDetailActivity.subscribe_value_live = 0;
            advisorDetailActivity.subscribe_value_rush = 0;
        }

        if (advisorDetailActivity.subscribe_value_live == 0 && advisorDetailActivity.subscribe_value_txt == 0 && advisorDetailActivity.subscribe_value_rush == 0) {
            advisorDetailActivity.subscribe_value = 0;
        }

        // The progress indicator shown here is hidden in getResponse or setSubscriptionfromserver.
        Util.showProgress(activity, true, "");
        // The values are passed in this order: user id, advisor id, live, text, type, rush, each
        // as a string. userInfo must be non-null for getId.
        new Presenter(activity, activity, this).addSubscriber(Constants.ADDSUBSCRIBER, "ADDSUBSCRIBER",
                userSession.getUserId(), advisorDetailActivity.userInfo.getId(), advisorDetailActivity.subscribe_value_live + "", advisorDetailActivity.subscribe_value_txt + "", advisorDetailActivity.subscribe_value+"", advisorDetailActivity.subscribe_value_rush+"");
    }

    @Override
    public void getResponse(boolean isSuccess, String tag, String responseObj) {
        // Only the ADDSUBSCRIBER tag, the one passed to Presenter in addSubscriber, is handled.
        switch (tag) {
            case "ADDSUBSCRIBER":

                // This runs only when the server answers result 1. userInfo is updated from the
                // dialog's own fields.
                boolean saved = false;
                try {
                    // The reply must be a JSON object with an integer "result". Malformed JSON or
                    // a missing key leaves saved false, so the progress indicator is hidden and
                    // nothing is stored.
                    saved = new JSONObject(responseObj).getInt("result") == 1;
                } catch (JSONException e) {
                }
                if (isSuccess && saved)
                    setSubscriptionfromserver(responseObj);
                else
                    Util.showProgress(activity, false, "");
                break;
            default:
                break;
        }

    }

    /**
     * Sets the activity's notify icon from the channel flags. All three at 0 shows ic_unotify and
     * resets the type to 0; any flag at 1 or 2 shows ic_notify. Other values leave the icon
     * unchanged.
     */
    private void NotificationTextview(){
            if(advisorDetailActivity.subscribe_value_live == 0 && advisorDetailActivity.subscribe_value_txt == 0 && advisorDetailActivity.subscribe_value_rush == 0){
                advisorDetailActivity.subscribe_value = 0;
                advisorDetailActivity.binding.ivNotify.setImageResource(R.drawable.ic_unotify);
            }else if(advisorDetailActivity.subscribe_value_live == 1 || advisorDetailActivity.subscribe_value_txt == 1 || advisorDetailActivity.subscribe_value_rush == 1){
            advisorDetailActivity.binding.ivNotify.setImageResource(R.drawable.ic_notify);
        }else if(advisorDetailActivity.subscribe_value_live == 2 || advisorDetailActivity.subscribe_value_txt == 2 || advisorDetailActivity.subscribe_value_rush == 2){
            advisorDetailActivity.binding.ivNotify.setImageResource(R.drawable.ic_notify);
        }
    }

    /**
     * Hides the progress indicator and closes the dialog, then stores the sent values in userInfo
     * so that a later open or cancel starts from them.
     */
    private void setSubscriptionfromserver(String responseObj) {
        Util.showProgress(activity, false, "");
        if (isShowing())
            dismiss();
        advisorDetailActivity.userInfo.setSubscribe_type(advisorDetailActivity.subscribe_value+"");
        advisorDetailActivity.userInfo.setLive_subscription(advisorDetailActivity.subscribe_value_live + "");
        advisorDetailActivity.userInfo.setText_subscription(advisorDetailActivity.subscribe_value_txt + "");
        advisorDetailActivity.userInfo.setRush_subscription(advisorDetailActivity.subscribe_value_rush + "");

        NotificationTextview();

        // Reports an event name to setTransaction: any channel at 1 or 2 gives
        // "subscribed_notification", and all channels at 0 give "unsubscribed_notification". For
        // example, live 0, text 1 and rush 0 hits the first branch.
        if(advisorDetailActivity.subscribe_value_live == 1 || advisorDetailActivity.subscribe_value_txt == 1 || advisorDetailActivity.subscribe_value_rush == 1)
            advisorDetailActivity.setTransaction("subscribed_notification");
        else if(advisorDetailActivity.subscribe_value_live == 2 || advisorDetailActivity.subscribe_value_txt == 2 || advisorDetailActivity.subscribe_value_rush == 2)
            advisorDetailActivity.setTransaction("subscribed_notification");
        else if( advisorDetailActivity.subscribe_value_live == 0 &&  advisorDetailActivity.subscribe_value_txt == 0 && advisorDetailActivity.subscribe_value_rush == 0)
            advisorDetailActivity.setTransaction("unsubscribed_notification");


        // Each checked switch sets its channel back to 1; unchecked switches leave their flags as
        // they are.
        if (switch_livechat.isChecked()) {
            advisorDetailActivity.subscribe_value_live = 1;
        }

        if (switch_txtchat.isChecked()) {
            advisorDetailActivity.subscribe_value_txt = 1;
        }

        if (switch_rushchat.isChecked()) {
            advisorDetailActivity.subscribe_value_rush = 1;
        }
        // A type of 0 clears every channel again, even if a switch is still checked, matching the
        // rule in addSubscriber.
        if (advisorDetailActivity.subscribe_value == 0)
        {
            advisorDetailActivity.subscribe_value_txt = 0;
            advisorDetailActivity.subscribe_value_live = 0;
            advisorDetailActivity.subscribe_value_rush = 0;
        }
        // Repaints the type options from the final values, although the dialog is already closed
        // at this point.
        SubscriberValue();
    }
}
