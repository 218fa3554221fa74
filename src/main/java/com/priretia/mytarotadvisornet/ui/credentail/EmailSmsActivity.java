package com.priretia.mytarotadvisornet.ui.credentail;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.databinding.EmailViewBinding;
import com.priretia.mytarotadvisornet.databinding.EmailsmsActivityBinding;
import com.priretia.mytarotadvisornet.databinding.MobileViewBinding;
import com.priretia.mytarotadvisornet.utils.Util;

/**
 * Sign-in by e-mail ("verify_user" true) or by phone number ("verify_user" false). The screen asks
 * for the address or number; once a verification service has proved it belongs to the user, the
 * flow would go on as GoogleActivity's does: new AuthenticateUser(this, authValue, "email" or
 * "phone", verifiedUserId, "", email).getClientFromAuthValue(), which signs in or creates the
 * client and then returns RESULT_OK or opens the home screen.
 *
 * This build has no such service (Firebase Auth is only a type stand-in), so after the input is
 * checked the screen says that this way of signing in is unavailable, and nobody is signed in
 * unverified.
 */
public class EmailSmsActivity extends AppCompatActivity {

    private EmailsmsActivityBinding binding;
    private EmailViewBinding emailView;
    private MobileViewBinding mobileView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EmailsmsActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvEmpty.setVisibility(View.GONE);
        if (getIntent().getBooleanExtra("verify_user", true)) {
            setEmailView();
        } else {
            setMobileView();
        }
    }

    private void setEmailView() {
        emailView = EmailViewBinding.inflate(getLayoutInflater(), binding.mainView, true);
        emailView.tvEmailhead.setText(R.string.emailsms_email_head);
        emailView.tvEmaildetail.setText(R.string.emailsms_email_detail);
        emailView.tvEmailvalidity.setText(R.string.emailsms_email_invalid);
        emailView.tvEmailvalidity.setVisibility(View.GONE);
        emailView.tvNextEmail.setText(R.string.emailsms_next);
        emailView.tvNextEmail.setOnClickListener(v -> nextEmail());
        emailView.viewNextEmail.setOnClickListener(v -> nextEmail());
    }

    private void setMobileView() {
        mobileView = MobileViewBinding.inflate(getLayoutInflater(), binding.mainView, true);
        mobileView.tvMobilehead.setText(R.string.emailsms_mobile_head);
        mobileView.tvMobiledetail.setText(R.string.emailsms_mobile_detail);
        mobileView.tvNextMobile.setText(R.string.emailsms_next);
        mobileView.tvNextMobile.setOnClickListener(v -> nextMobile());
        mobileView.viewNextMobile.setOnClickListener(v -> nextMobile());
    }

    private void nextEmail() {
        String email = emailView.etEnteremail.getText().toString().trim();
        boolean valid = !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
        emailView.tvEmailvalidity.setVisibility(valid ? View.GONE : View.VISIBLE);
        if (valid) {
            requestVerification();
        }
    }

    private void nextMobile() {
        String number = mobileView.etEnternumber.getText().toString().trim();
        // The picker's own number check needs a phone-number library this build leaves out, so
        // only the form is checked here.
        if (number.length() < 6 || !Patterns.PHONE.matcher(number).matches()) {
            mobileView.etEnternumber.setError(getString(R.string.emailsms_mobile_invalid));
            return;
        }
        requestVerification();
    }

    /** No verification service in this build: say so instead of signing in unverified. */
    private void requestVerification() {
        binding.tvEmpty.setText(R.string.emailsms_unavailable);
        binding.tvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.exit_anim);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Util.showProgress(this, false, "");
    }
}
