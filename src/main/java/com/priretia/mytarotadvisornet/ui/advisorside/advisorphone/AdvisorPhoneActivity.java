/*
 * Lets an advisor enter a phone number for SMS notifications and confirm it with a four-digit
 * code. On creation it asks Presenter for the stored number and prefills the country picker and
 * number field. Save checks the number's length and requests a code. The code panel then replaces
 * the number panel, and Next submits the four digits. The three calls are sent with request-type
 * strings and handled in getResponse by matching those strings; each response handler hides the
 * progress indicator that its request showed.
 */
package com.priretia.mytarotadvisornet.ui.advisorside.advisorphone;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.hbb20.CountryCodePicker;
import com.priretia.mytarotadvisornet.AppController;
import com.priretia.mytarotadvisornet.CustomCompact.CustomCompactAdvisor;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.Logs;
import com.priretia.mytarotadvisornet.helper.Presenter;
import com.priretia.mytarotadvisornet.helper.UserSession;
import com.priretia.mytarotadvisornet.utils.Constants;
import com.priretia.mytarotadvisornet.utils.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class AdvisorPhoneActivity extends CustomCompactAdvisor implements View.OnClickListener {
    /**
     * Identifies this screen in the log line written when handling a response fails.
     */
    private final String tag = this.getClass().getSimpleName();


    private CountryCodePicker country_picker;
    /**
     * Only these four digit boxes are read; the layout's fifth and sixth boxes are hidden in
     * setViews.
     */
    private EditText etEnternumber, otpVerification_etDigit1, otpVerification_etDigit2, otpVerification_etDigit3, otpVerification_etDigit4;
    private UserSession userSession;
    /**
     * viewmobile holds the number entry and mobilevalidityview the code entry; updateAdvisorPhone
     * swaps their visibility once a code has been sent.
     */
    private View viewmobile, mobilevalidityview;
    AppCompatButton btnSave;
    TextView tv_mobilevalidatehead;
    private View view_next_mobilevalidate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advisorphoneactivity);
        userSession = new UserSession(this);
        AppController.getInstance().getActivityArrayList().add(this);
        // Runs after setContentView and after userSession is created, because setViews looks up
        // layout views and ends by requesting the stored number with the user id.
        setViews();

    }

    private void setHeader() {
        View toolbar = findViewById(R.id.toolbar);
        TextView header = toolbar.findViewById(R.id.toolbar_title);
        ImageView backButton = toolbar.findViewById(R.id.btnback);
        ImageView btnsearch = toolbar.findViewById(R.id.btn_search);
        // The shared toolbar's search button is disabled and hidden here, leaving only the back
        // button wired to onClick.
        btnsearch.setEnabled(false);
        backButton.setVisibility(View.VISIBLE);
        btnsearch.setVisibility(View.INVISIBLE);
        backButton.setOnClickListener(this);
        header.setGravity(Gravity.CENTER);
        header.setText(Html.fromHtml("Sms Notification"));
        header.setTypeface(Typeface.createFromAsset(getAssets(), "WorkSans-Medium.otf"), Typeface.BOLD);
    }

    private void setViews() {
        setHeader();

        country_picker = findViewById(R.id.country_picker);
        etEnternumber = findViewById(R.id.etEnternumber);
        otpVerification_etDigit1 = findViewById(R.id.otpVerification_etDigit1);
        otpVerification_etDigit2 = findViewById(R.id.otpVerification_etDigit2);
        otpVerification_etDigit3 = findViewById(R.id.otpVerification_etDigit3);
        otpVerification_etDigit4 = findViewById(R.id.otpVerification_etDigit4);
        tv_mobilevalidatehead = findViewById(R.id.tv_mobilevalidatehead);

        EditText otpVerification_etDigit5 = findViewById(R.id.otpVerification_etDigit5);
        EditText otpVerification_etDigit6 = findViewById(R.id.otpVerification_etDigit6);
        TextView tv_nocode = findViewById(R.id.tv_nocode);
        TextView otpVerification_tvTimer = findViewById(R.id.otpVerification_tvTimer);
        TextView tv_continue_email = findViewById(R.id.tv_continue_email);
        view_next_mobilevalidate = findViewById(R.id.view_next_mobilevalidate);
        viewmobile = findViewById(R.id.viewmobile);
        mobilevalidityview = findViewById(R.id.mobilevalidityview);

        // This screen uses a four-digit code, so the extra digit boxes, the resend hint and the
        // timer from the shared layout are hidden.
        otpVerification_etDigit5.setVisibility(View.GONE);
        otpVerification_etDigit6.setVisibility(View.GONE);
        tv_continue_email.setTextColor(ContextCompat.getColor(this, R.color.white));
        otpVerification_etDigit1.setTextColor(ContextCompat.getColor(this, R.color.black_color));
        otpVerification_etDigit2.setTextColor(ContextCompat.getColor(this, R.color.black_color));
        otpVerification_etDigit3.setTextColor(ContextCompat.getColor(this, R.color.black_color));
        otpVerification_etDigit4.setTextColor(ContextCompat.getColor(this, R.color.black_color));
        tv_nocode.setVisibility(View.GONE);
        otpVerification_tvTimer.setVisibility(View.GONE);
        mobilevalidityview.setBackgroundColor(ContextCompat.getColor(this, R.color.white));


        btnSave = findViewById(R.id.btnSave);
        btnSave.setOnClickListener(this);
        view_next_mobilevalidate.setOnClickListener(this);

        // Each watcher is given its own field so afterTextChanged can tell by view id which box
        // changed.
        otpVerification_etDigit1.addTextChangedListener(new GenericTextWatcher(otpVerification_etDigit1));
        otpVerification_etDigit2.addTextChangedListener(new GenericTextWatcher(otpVerification_etDigit2));
        otpVerification_etDigit3.addTextChangedListener(new GenericTextWatcher(otpVerification_etDigit3));
        otpVerification_etDigit4.addTextChangedListener(new GenericTextWatcher(otpVerification_etDigit4));


        // The number fields start empty and are filled only when the getAdvisorPhone response
        // arrives.
        getphoneNumer();
    }

    /**
     * Shows the progress indicator, which getPhoneNumberResponse hides when the reply comes back
     * under the "getAdvisorPhone" request type.
     */
    private void getphoneNumer() {
        Util.showProgress(this, true, "");
        Presenter presenter = new Presenter(this, this, this);
        presenter.getphoneNumer(Constants.getAdvisorPhone, "getAdvisorPhone", userSession.getUserId());
    }

    /**
     * Sends the picker's dialing code, the typed number and the picker's country name code as they
     * are at the moment Save is tapped.
     */
    private void sendOTPToAdvisor() {
        Util.showProgress(this, true, "");
        Presenter presenter = new Presenter(this, this, this);
        presenter.sendOTPToAdvisor(Constants.sendOTPToAdvisor, "sendOTPToAdvisor",
                userSession.getUserId(),
                country_picker.getSelectedCountryCode(),
                etEnternumber.getText().toString(),
                country_picker.getSelectedCountryNameCode());
    }


    /**
     * Joins the four boxes in order, so digits 4, 7, 0 and 2 give "4702". It reads the number
     * field and the picker again instead of keeping the values sent with the code request.
     */
    private void verifyOTP() {
        Util.hideSoftKeyboard(this, mobilevalidityview);
        String otp = otpVerification_etDigit1.getText().toString() +
                otpVerification_etDigit2.getText().toString()
                + otpVerification_etDigit3.getText().toString() +
                otpVerification_etDigit4.getText().toString();
        Util.showProgress(this, true, "");
        new Presenter(this, this, this).verifyOTP(
                Constants.verifyOTP, "verifyOTP",
                userSession.getUserId(),
                country_picker.getSelectedCountryCode(),
                etEnternumber.getText().toString(),
                country_picker.getSelectedCountryNameCode(),
                otp);
    }


    /**
     * The stored number is expected as a dialing code and a number joined by a hyphen. For
     * example, "44-7700900123" splits into "44" and "7700900123", and only the second part goes
     * into the field. The picker is set from the separate country_name value.
     */
    private void getPhoneNumberResponse(String response) throws JSONException {
        JSONObject jsonObject = new JSONObject(response);
        // The progress indicator is hidden before the result is checked, so it is hidden on both
        // the success and the message branches.
        Util.showProgress(this, false, "");
        if (jsonObject.getInt("result") == 1) {
            String phone_number = jsonObject.getString("phone_number");
            // An empty number means nothing is saved yet, so the fields are left blank.
            if (phone_number.isEmpty()) {
                return;
            }
            String[] myPhoneName = phone_number.split("-");
            etEnternumber.setText(myPhoneName[1]);
            country_picker.setCountryForNameCode(jsonObject.getString("country_name"));
        } else {
            Toast.makeText(this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Handles the send-code reply. On success it moves the user to the code panel and hides Save,
     * so a number cannot be resent from this state.
     */
    private void updateAdvisorPhone(String response) throws JSONException {
        JSONObject jsonObject = new JSONObject(response);
        Util.showProgress(this, false, "");
        if (jsonObject.getInt("result") == 1) {
            // The heading echoes the number as typed, without the dialing code.
            tv_mobilevalidatehead.setText("Enter the code that was sent to \n" + etEnternumber.getText().toString());
            Toast.makeText(this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
            viewmobile.setVisibility(View.GONE);
            btnSave.setVisibility(View.GONE);
            mobilevalidityview.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Handles the verify reply. Success closes the screen through Util.finishactivity; failure
     * only shows the server's message, so the user can edit the digits and try again.
     */
    private void verifyOTP(String response) throws JSONException {
        JSONObject jsonObject = new JSONObject(response);
        Util.showProgress(this, false, "");

        if (jsonObject.getInt("result") == 1) {
            Toast.makeText(this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
            Util.finishactivity(this);
        } else {
            Toast.makeText(this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Next is enabled and fully opaque only when all four boxes hold text; otherwise it is
     * disabled and dimmed to half opacity.
     */
    private boolean enableverifyButton() {
        if (otpVerification_etDigit1.getText().toString().equals("") ||
                otpVerification_etDigit2.getText().toString().equals("") ||
                otpVerification_etDigit3.getText().toString().equals("") ||
                otpVerification_etDigit4.getText().toString().equals("")) {
            view_next_mobilevalidate.setEnabled(false);
            view_next_mobilevalidate.setAlpha(0.5f);
            return false;
        } else {
            view_next_mobilevalidate.setEnabled(true);
            view_next_mobilevalidate.setAlpha(1f);
            return true;
        }
    }

    @Override
    public void getResponse(boolean success, String requestType, String response) {
        super.getResponse(success, requestType, response);
        try {
            switch (requestType) {
                case "getAdvisorPhone":
                    getPhoneNumberResponse(response);
                    break;

                case "sendOTPToAdvisor":
                    updateAdvisorPhone(response);
                    break;

                case "verifyOTP":
                    verifyOTP(response);
                    break;
            }
        } catch (Exception e) {
            // JSON errors from any handler end here and are only logged, so no message is shown to
            // the user.
            Logs.e(tag, "getResponse", e);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnback:
                Util.hideSoftKeyboard(this, mobilevalidityview);
                // The keyboard is hidden before leaving, and the exit animation replaces the
                // default transition.
                onBackPressed();
                overridePendingTransition(0, R.anim.exit_anim);
                break;
            case R.id.btnSave:
                // An empty field gets its own message. After that, lengths from 7 to 11 characters
                // pass: a 10-digit number is sent, while 6 or 12 digits are rejected.
                if (etEnternumber.getText().toString().isEmpty()) {
                    Toast.makeText(this, "Enter Phone Number", Toast.LENGTH_SHORT).show();
                    return;
                } else if (etEnternumber.getText().toString().length() < 7 ||
                        etEnternumber.getText().toString().length() > 11) {
                    Toast.makeText(this, "Enter Valid Phone Number", Toast.LENGTH_SHORT).show();
                    return;
                }
                sendOTPToAdvisor();
                break;

            case R.id.view_next_mobilevalidate:
                // The watchers keep this button disabled whenever any of the four boxes is empty.
                verifyOTP();
                break;
        }
    }

    /**
     * Moves focus along the code boxes as digits are typed and rechecks whether Next can be
     * enabled after every change.
     */
    private class GenericTextWatcher implements TextWatcher {
        private View view;

        public GenericTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            // Typing one character in boxes 1 to 3 moves focus to the next box. Clearing box 2 or
            // 3 keeps focus in that same box. Box 4 is last, so it only rechecks the Next button.
            switch (view.getId()) {
                case R.id.otpVerification_etDigit1:
                    if (text.length() == 1)
                        otpVerification_etDigit2.requestFocus();
                    enableverifyButton();
                    break;

                case R.id.otpVerification_etDigit2:
                    if (text.length() == 1)
                        otpVerification_etDigit3.requestFocus();
                    else if (text.length() == 0)
                        otpVerification_etDigit2.requestFocus();
                    enableverifyButton();
                    break;

                case R.id.otpVerification_etDigit3:
                    if (text.length() == 1)
                        otpVerification_etDigit4.requestFocus();
                    else if (text.length() == 0)
                        otpVerification_etDigit3.requestFocus();
                    enableverifyButton();
                    break;
                case R.id.otpVerification_etDigit4:
                    enableverifyButton();
                    break;
            }
        }
    }

}
