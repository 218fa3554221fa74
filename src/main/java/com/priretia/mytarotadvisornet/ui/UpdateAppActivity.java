package com.priretia.mytarotadvisornet.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.Logs;

/**
 * Forced update screen, opened by SplashActivity when the server's version is newer than the
 * installed one. The only way on is the store page; back leaves the app, since the splash has
 * already finished and nothing else is on the task.
 */
public class UpdateAppActivity extends AppCompatActivity {

    private static final String TAG = "UpdateAppActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_app);
        Button btnUpdate = findViewById(R.id.btnUpdate);
        btnUpdate.setOnClickListener(v -> openStore());
    }

    /**
     * Opens this app's page in the device's app store. There is no store link in the app's
     * constants, so the generic market scheme with the package name is used.
     */
    private void openStore() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logs.e(TAG, "openStore", e);
            Toast.makeText(this, R.string.no_store_app, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // The update is required: back closes the app rather than going on without it.
        finishAffinity();
    }
}
