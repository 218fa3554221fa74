/*
 * Displays either a plain welcome message or, when opened from the advisor inbox, an admin message
 * with an acknowledge button. The intent extras decide everything. from_advisor_inbox selects the
 * mode and status says whether the message was already acknowledged. advisor_id, review_id and
 * notification_id feed the acknowledge request, and msg_id feeds the local update. Acknowledging
 * goes through Presenter, whose reply comes back in getResponse or onError. On success the message
 * is marked in the local DatabaseHelper store and MessageCenter.reload is set before the screen
 * closes. A view event is logged on every open.
 */
package com.priretia.mytarotadvisornet.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.appevents.AppEventsLogger;
import com.priretia.mytarotadvisornet.CustomCompact.CustomCompact;
import com.priretia.mytarotadvisornet.GetCredits.IPresenter;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.DatabaseHelper;
import com.priretia.mytarotadvisornet.helper.Presenter;
import com.priretia.mytarotadvisornet.ui.inbox.MessageCenter;
import com.priretia.mytarotadvisornet.utils.Constants;
import com.priretia.mytarotadvisornet.utils.Util;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WelcomeScreen extends CustomCompact implements View.OnClickListener, IPresenter {

    private TextView welcome_msg,title_txt;
    private Button btn_acknowledge;
    private boolean from_advisor_inbox;
    private ProgressDialog progressDialog;
    private View toolbar;
    /**
     * Holds the status extra; a value of 1 means the message is already acknowledged, and the
     * button then just closes the screen.
     */
    String msg_status = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome_screen);
        appboyeventsforTextMsg();
        Window window = getWindow();
        // Transparent system bars, with the toolbar drawable as the window background, let that
        // drawable show behind the status and navigation bars.
        window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
        window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.toolbar_bg));


        // Views must be bound before getIntentValues, which writes into welcome_msg,
        // btn_acknowledge and title_txt.
        setViews();

        getIntentValues();

    }

    private void getIntentValues() {

        from_advisor_inbox = getIntent().getBooleanExtra("from_advisor_inbox", false);
        msg_status = getIntent().getStringExtra("status");
        if (from_advisor_inbox) {
            welcome_msg.setText(getIntent().getStringExtra("text"));
            btn_acknowledge.setVisibility(View.VISIBLE);
            title_txt.setText("Psychic Vision Admin  ");
            // The progress dialog is created only in inbox mode. That is the only mode where the
            // acknowledge button is visible, so setAcknowledge finds the dialog set.
            progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
            // Not cancelable, so the user waits for getResponse or onError to dismiss it.
            progressDialog.setCancelable(false);
            progressDialog.setTitle("");
            progressDialog.setMessage("Please Wait...");
        } else {
            btn_acknowledge.setVisibility(View.GONE);
            title_txt.setText("Welcome     ");
        }
    }

    private void setViews() {

        welcome_msg = findViewById(R.id.welcome_msg);
        btn_acknowledge = findViewById(R.id.btn_acknowledge);
        toolbar = findViewById(R.id.tool_bar);
        // The title, search and back views are looked up inside the included toolbar rather than
        // the whole layout.
        title_txt = toolbar.findViewById(R.id.toolbar_title);
        ImageView btnSearch = toolbar.findViewById(R.id.btn_search);
        ImageView btnBack = toolbar.findViewById(R.id.btnback);
        btnSearch.setVisibility(View.INVISIBLE);
        btnSearch.setEnabled(false);
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(v -> {
            finish();
            overridePendingTransition(0, R.anim.exit_anim);
        });
        btn_acknowledge.setOnClickListener(this);
    }

    private void setAcknowledge() {
        progressDialog.show();
        // The three ids come straight from the intent extras; the reply is routed back to
        // getResponse under its request name.
        new Presenter(this, this, this).setAcknowledge(Constants.ACKNOWLEDGE,
                getIntent().getStringExtra("advisor_id"),
                getIntent().getStringExtra("review_id"),
                getIntent().getStringExtra("notification_id")
        );
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_acknowledge) {
            // The status extra must be present when the button is pressed. For 1, the toast is
            // posted 300 ms later while finish runs at once, so the toast appears as the screen
            // closes; any other value sends the request.
            if (msg_status.equals("1")) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(WelcomeScreen.this, "Already Acknowledged",
                                Toast.LENGTH_SHORT).show();
                    }
                }, 300);
                finish();
            } else {
                setAcknowledge();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // Handles the action-bar up arrow the same way as the toolbar back button, but without the
        // exit animation.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    private void appboyeventsforTextMsg(){

        // The same event name goes through Util.sendAppflyerevents with a one-entry map, and to
        // the Facebook app events logger without parameters.
        Map log = new HashMap();
        log.put("view_welcomemessage","view_welcomemessage");
        Util.sendAppflyerevents(this,"view_welcomemessage",log);
        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        logger.logEvent("view_welcomemessage");

    }


    @Override
    public void getResponse(boolean status, String requestName, String response) {

        // The dialog is dismissed first for any reply, before parsing.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        // A malformed reply or a missing result field lands in the empty catch, which leaves the
        // screen open with no message.
        try{

            // Only the acknowledge request is handled; replies under other request names are
            // ignored.
            if (requestName.equals("acknowledgeAdminNotification")) {

                JSONObject jObj = new JSONObject(response);
                String result = jObj.getString("result");
                // A result of 1 means success; anything else keeps the screen open with a retry
                // message.
                if (result.equals("1")) {

                    DatabaseHelper databaseHelper = new DatabaseHelper(getApplicationContext());
                    // msg_id defaults to 0 when the extra is absent, so the local update then
                    // targets id 0. MessageCenter.reload is raised only after this write.
                    databaseHelper.UpdateMessageStatus(getIntent().getIntExtra("msg_id", 0));
                    MessageCenter.reload = true;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(WelcomeScreen.this, "Successfully Acknowledged",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }, 300);
                    finish();
                    overridePendingTransition(0, R.anim.exit_anim);
                } else {
                    Toast.makeText(this, "Failed to Acknowledge. Try again", Toast.LENGTH_SHORT).show();
                }
            }
        }catch (Exception ex){}
    }

    @Override
    public void onError(String requestName, String error) {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        // A network or server failure shows the same retry message as a non-1 result and keeps the
        // screen open.
        Toast.makeText(this, "Failed to Acknowledge. Try again", Toast.LENGTH_SHORT).show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a dialog that is still showing from outliving its window when the
        // screen is destroyed mid-request.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }
}
