/*
 * One screen with three steps: the login form, the forgotten-password form and the "mail sent"
 * confirmation, switched by showStep, which hides every view of the other steps. login() checks
 * the e-mail and password, posts the form to Constants.LOGIN and hands the raw reply to
 * Util.login. forgetPassword() posts the e-mail to the forgetPassword endpoint and shows the
 * confirmation on result 1. Both go through post(), which shares one lazily created Volley queue
 * that onDestroy cancels. Back from the second or third step returns to the login form instead of
 * leaving.
 */
package com.priretia.mytarotadvisornet.ui.credentail;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.databinding.ClientLoginBinding;
import com.priretia.mytarotadvisornet.helper.Logs;
import com.priretia.mytarotadvisornet.utils.Constants;
import com.priretia.mytarotadvisornet.utils.Util;

import org.json.JSONObject;

import java.util.Locale;

import java.util.HashMap;
import java.util.Map;

/**
 * Legacy sign-in with e-mail and password (Constants.LOGIN, Client_API/login, with the fields
 * Presenter.legacylogin sends), plus the forgotten-password request (Api.forgetPassword).
 * A successful login goes through Util.login, which saves the session and then either opens the
 * home screen or returns RESULT_OK to the screen that asked for a result (LoginDialog's hosts use
 * request code 401).
 */
public class ClientLoginActivity extends AppCompatActivity {

    private static final String TAG = "ClientLoginActivity";
    /**
     * These values are only compared inside showStep.
     */
    private static final int STEP_LOGIN = 0, STEP_FORGOT = 1, STEP_SENT = 2;

    private ClientLoginBinding binding;
    /**
     * Kept as a field because the response lambda passes it to Util.login after login() has
     * returned. It is overwritten on each attempt.
     */
    private String password = "";
    /**
     * Created on the first request, reused after that, and cancelled in onDestroy.
     */
    private RequestQueue queue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ClientLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setViews();
        showStep(STEP_LOGIN);
    }

    private void setViews() {
        binding.loginHead.setText(R.string.client_login_head);
        binding.emailTextview.setText(R.string.client_login_email);
        binding.loginEtName.setHint(R.string.client_login_email);
        binding.passwordTextview.setText(R.string.client_login_password);
        binding.loginEtPassword.setHint(R.string.client_login_password);
        binding.linkForgotPassword.setText(R.string.client_login_forgot_link);
        binding.loginButtonLogin.setText(R.string.client_login_button);
        binding.forgotemailTextview.setText(R.string.client_login_forgot_head);
        binding.youremailTextview.setText(R.string.client_login_forgot_detail);
        binding.forgotEtName.setHint(R.string.client_login_email);
        binding.forgotButtonLogin.setText(R.string.client_login_forgot_button);
        binding.checkinboxTextview.setText(R.string.client_login_check_inbox);
        binding.gobackButtonLogin.setText(R.string.client_login_back_to_login);

        // Skip closes the screen without signing in, with the exit animation.
        binding.btnSkip.setOnClickListener(v -> close());
        binding.loginButtonLogin.setOnClickListener(v -> login());
        binding.linkForgotPassword.setOnClickListener(v -> {
            // Carries over whatever was typed as the e-mail, so it need not be typed again.
            binding.forgotEtName.setText(binding.loginEtName.getText());
            showStep(STEP_FORGOT);
        });
        binding.forgotButtonLogin.setOnClickListener(v -> forgetPassword());
        binding.gobackButtonLogin.setOnClickListener(v -> showStep(STEP_LOGIN));
    }

    // The layout keeps every view of the three steps side by side, so each step sets them all.
    private void showStep(int step) {
        // For each known step, exactly one of the three groups ends up visible.
        setVisible(step == STEP_LOGIN, binding.loginView, binding.viewLogin, binding.emailTextview, binding.loginEtName,
                binding.passwordTextview, binding.loginEtPassword, binding.linkForgotPassword,
                binding.loginButtonLogin);
        setVisible(step == STEP_FORGOT, binding.forgotView, binding.forgotmailicon, binding.forgotemailTextview,
                binding.youremailTextview, binding.forgotEtName, binding.forgotButtonLogin);
        setVisible(step == STEP_SENT, binding.successView, binding.userImage, binding.checkinboxTextview,
                binding.checkinboxdetailTextview, binding.gobackButtonLogin);
    }

    /**
     * The confirmation text is formatted with the address the mail was requested for.
     */
    private void showSent(String email) {
        binding.checkinboxdetailTextview.setText(getString(R.string.client_login_check_inbox_detail, email));
        showStep(STEP_SENT);
    }

    /**
     * Varargs let each group be switched in one call.
     */
    private static void setVisible(boolean visible, View... views) {
        for (View view : views) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A null or empty value fails before the pattern is tried.
     */
    private static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    private void login() {
        String email = binding.loginEtName.getText().toString().trim();
        // A null text counts as an empty password, which the check below refuses.
        password = binding.loginEtPassword.getText() != null
                ? binding.loginEtPassword.getText().toString() : "";
        // The e-mail is checked first, and only the first failing field gets an error.
        if (!isValidEmail(email)) {
            binding.loginEtName.setError(getString(R.string.client_login_invalid_email));
            return;
        }
        if (password.isEmpty()) {
            binding.loginEtPassword.setError(getString(R.string.client_login_empty_password));
            return;
        }
        // auth_value and fb_accountkit_id are sent as keys with empty values.
        Map<String, String> params = new HashMap<>();
        params.put("auth_value", "");
        params.put("password", password);
        params.put("tarot_id", Util.getTarotId(this));
        params.put("email", email);
        params.put("fb_accountkit_id", "");
        params.put("device_type", Constants.deviceType);
        params.put("app_version", Constants.appVersion);
        params.put("auth_key", Constants.authKey);
        // The progress stays up until Util.login or the error listener hides it.
        Util.showProgress(this, true, "");
        post(Constants.LOGIN, params, response ->
                // Started without waiting for a result (LoginActivity's legacy link), nothing would
                // take a RESULT_OK, so the home screen is opened; otherwise Constants.loginFromMenu
                // decides, as for the other sign-in screens. Util.login hides the progress and
                // shows the server's message when the login is refused.
                Util.getInstance().login(response, this, password, false, getCallingActivity() == null));
    }

    /** Posts the form like Api_Requests.sendRequest; a failed request hides the progress and says so. */
    private void post(String url, Map<String, String> params, Response.Listener<String> onResponse) {
        if (queue == null) {
            queue = Volley.newRequestQueue(this);
        }
        // The error listener handles only failed requests; every reply that arrives goes to
        // onResponse.
        StringRequest request = new StringRequest(Request.Method.POST, url, onResponse, error -> {
            Logs.e(TAG, url, error);
            Util.showProgress(this, false, "");
            Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
        }) {
            // Volley calls getParams to build the form-encoded body of the POST.
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        // A 60-second timeout with zero retries means a single attempt, so a login or reset
        // request is never sent twice.
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 0, 1.0f));
        queue.add(request);
    }

    private void forgetPassword() {
        String email = binding.forgotEtName.getText().toString().trim();
        if (!isValidEmail(email)) {
            binding.forgotEtName.setError(getString(R.string.client_login_invalid_email));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("auth_key", Constants.authKey);
        params.put("device_type", Constants.deviceType);
        params.put("app_version", Constants.appVersion);
        // The device's current language code, e.g. "en".
        params.put("lang", Locale.getDefault().getLanguage());
        Util.showProgress(this, true, "");
        post(Constants.CLIENT_API_BASE_URL + "forgetPassword", params, response -> {
            // The progress is hidden before parsing, so every outcome clears it.
            Util.showProgress(this, false, "");
            try {
                JSONObject reply = new JSONObject(response);
                // optInt yields 0 when "result" is missing, so such a reply counts as a failure.
                if (reply.optInt("result") == 1) {
                    showSent(email);
                    return;
                }
                String message = reply.optString("message");
                // An empty or missing message falls back to the generic error text.
                Toast.makeText(this, message.isEmpty() ? getString(R.string.something_went_wrong) : message,
                        Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                // A body that is not JSON ends up here.
                Logs.e(TAG, "forgetPassword", e);
                Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void close() {
        finish();
        overridePendingTransition(0, R.anim.exit_anim);
    }

    @Override
    public void onBackPressed() {
        // The login button is visible only in the login step, so its visibility tells which step
        // is showing.
        if (binding.loginButtonLogin.getVisibility() != View.VISIBLE) {
            showStep(STEP_LOGIN);
            return;
        }
        super.onBackPressed();
        overridePendingTransition(0, R.anim.exit_anim);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (queue != null) {
            // Cancels every queued or running request, so no listener runs after the screen is
            // gone.
            queue.cancelAll(request -> true);
        }
        // Hides a progress indicator left showing if a request was still running.
        Util.showProgress(this, false, "");
    }
}
