/*
 * Shows a non-cancelable popup over an activity. Tapping its question button dismisses the popup,
 * logs analytics events chosen by a page tag set by the caller, and opens ClientSendMessage with
 * the advisor's details as intent extras. onCreate inflates the layout and wires both tap targets
 * to onClick. onClick routes the button to openOrder and the cancel text to hideDialog. Because
 * openOrder reads advisorInfo and from, set both before the button can be tapped: advisorInfo
 * through the first constructor, from through calledfrom.
 */
package com.priretia.mytarotadvisornet.utils.alertdialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.priretia.mytarotadvisornet.Object.AdvisorInfo;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.MlRoundedImageView;
import com.priretia.mytarotadvisornet.ui.placeorder.ClientSendMessage;
import com.priretia.mytarotadvisornet.utils.Util;

/**
 * Dialog used in HomePage and Groups page where advisors profile details are displayed
 */
public class AdvisorBusychatDialog extends Dialog implements android.view.View.OnClickListener {

    public AdvisorInfo advisorInfo;
    /**
     * Page tag read by openOrder. Only "home" and "groups" send analytics; with the empty default
     * no events are sent, but the order screen still opens.
     */
    public String from = "";
    public Activity activity;
    public AppCompatTextView textview_busy, textview_cancel;
    public MlRoundedImageView advisor_image;
    public AppCompatButton btn_txtmequestion;

    /**
     * Constructor of class with advisorInfo details and Activity from where it is called
     * @param activity : Activity
     * @param advisorInfo : AdvisorInfo
     */
    public AdvisorBusychatDialog(Activity activity, AdvisorInfo advisorInfo) {
        super(activity);
        this.activity = activity;
        this.advisorInfo = advisorInfo;
    }

    /**
     * Constructor of class
     *
     * @param context
     * @param activity
     */
    public AdvisorBusychatDialog(Context context, Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because a dialog's window features cannot be requested
        // once its content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.busy_dialog);
        // Back presses and outside taps do not close it, so only the cancel text or the question
        // button can.
        setCancelable(false);
        // The views exist only after setContentView, so they are looked up here and stay null
        // until the dialog is first created.
        setViews();
    }

    /**
     * This method shows the dialog
     */
    public void showDialog() {
        // The guard lets callers invoke this repeatedly without re-showing a dialog that is
        // already visible.
        if (!isShowing()) {
            this.show();
        }
    }

    /**
     * Sets the page where it is called from
     * @param from : page it is called from
     */
    public void calledfrom(String from) {
        this.from = from;
    }

    /**
     * Sets the views and listeners
     */
    public void setViews() {

        textview_busy = this.findViewById(R.id.textview_busy);
        btn_txtmequestion = this.findViewById(R.id.btn_txtmequestion);
        textview_cancel = findViewById(R.id.textview_cancel);
        textview_cancel.setOnClickListener(this);
        btn_txtmequestion.setOnClickListener(this);

    }

    /**
     * This method is to open order page
     */
    private void openOrder() {

        // Dismisses first so the popup is gone by the time the order screen comes up.
        dismiss();
        // equals is called on from, so calledfrom must never be given null.
        if (from.equals("home")) {
            Util.sendevents(activity, "Order_Reading_Step_0");
            // Example: from "home" and username "user1" send Order_Reading_Step_0 and then
            // Order_Reading_Step_0_user1.
            Util.sendevents(activity, "Order_Reading_Step_0_" + advisorInfo.getUsername());
        } else if (from.equals("groups")) {
            Util.sendevents(activity, "Order_Reading_Step_1_");
            Util.sendevents(activity, "Order_Reading_Step_1_" + advisorInfo.getUsername());

        }
        // Each advisor detail travels as a string-keyed extra, and the receiving activity reads it
        // back under the same key.
        Intent intent = new Intent(activity, ClientSendMessage.class);
        intent.putExtra("advisor_id", advisorInfo.getId());
        intent.putExtra("advisor_name", advisorInfo.getUsername());
        intent.putExtra("textview_busy", advisorInfo.getUsername());
        intent.putExtra("advisor_description", advisorInfo.getShortDescription());
        intent.putExtra("advisor_instruction", advisorInfo.getInstructions());
        intent.putExtra("advisor_picture", advisorInfo.getDisplayPicture());
        intent.putExtra("advisor_ratings", advisorInfo.getRatings());

        activity.startActivity(intent);
        // A zero exit animation means the current screen leaves with no animation while enter_anim
        // plays for the new one.
        activity.overridePendingTransition(R.anim.enter_anim, 0);

    }

    /**
     * This method hides the dialog
     */
    public void hideDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // One listener serves both tap targets, so they are told apart by view id.
        if (id == R.id.btn_txtmequestion) {
            openOrder();
        } else if (id == R.id.textview_cancel) {
            hideDialog();
        }
    }
}
