package com.priretia.mytarotadvisornet.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.databinding.AccountLockedBinding;
import com.priretia.mytarotadvisornet.helper.UserSession;
import com.priretia.mytarotadvisornet.utils.Constants;
import com.priretia.mytarotadvisornet.utils.Util;

import zendesk.support.request.RequestActivity;

/**
 * Shown when the backend reports the signed-in account as disabled (Presenter's and CustomCompact's
 * credit check, which finish the screen they ran on). The account can't be used from here: the
 * user can write to support or log out. Back leaves the app instead of returning to the screens
 * below.
 */
public class AccountLocked extends AppCompatActivity {

    private AccountLockedBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AccountLockedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String name = UserSession.getInstance(this).getUserName();
        binding.passwordProtectTxt.setText(R.string.account_locked_title);
        binding.passwordUpdateDetailTxt.setText(name != null && !name.isEmpty()
                ? getString(R.string.account_locked_detail_named, name)
                : getString(R.string.account_locked_detail));

        binding.passwordUpdateTxt.setText(R.string.account_locked_contact_support);
        binding.passwordUpdateTxt.setOnClickListener(v -> {
            Constants.onHelpCenterActivity = true;
            Intent intent = RequestActivity.builder().intent(this);
            startActivity(intent);
        });

        binding.buttonRegister.setText(R.string.log_out);
        binding.buttonRegister.setOnClickListener(v -> {
            binding.buttonRegister.setEnabled(false);
            Util.logout(this);
        });
    }

    @Override
    public void onBackPressed() {
        finishAffinity();
    }
}
