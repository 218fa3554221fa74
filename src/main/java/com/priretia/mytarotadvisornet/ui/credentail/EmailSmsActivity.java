package com.priretia.mytarotadvisornet.ui.credentail;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.databinding.EmailViewBinding;
import com.priretia.mytarotadvisornet.databinding.EmailsmsActivityBinding;
import com.priretia.mytarotadvisornet.databinding.MobileViewBinding;
import com.priretia.mytarotadvisornet.utils.Util;

/**
 * Sign-in by e-mail ("verify_user" true) or by phone number ("verify_user" false). The screen asks
 * for the address or number; once the sign-in service (FirebaseAuth) has proved it belongs to the
 * user, the flow goes on as GoogleActivity's does: new AuthenticateUser(this, authValue, "email" or
 * "phone", userId, "", email).getClientFromAuthValue(), which signs in or creates the client and
 * then returns RESULT_OK or opens the home screen.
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
            signIn(email, "email", email);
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
        signIn(mobileView.countryPicker.getSelectedCountryCodeWithPlus() + number, "phone", "");
    }

    private void signIn(String authValue, String authType, String email) {
        FirebaseAuth.getInstance().signIn(authValue, userId ->
                new AuthenticateUser(this, authValue, authType, userId, "", email).getClientFromAuthValue());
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
