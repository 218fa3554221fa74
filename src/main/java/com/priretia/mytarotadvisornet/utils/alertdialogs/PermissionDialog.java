/*
 * Shows a dialog asking the user to let the app draw over other apps. The settings button opens
 * the system overlay-permission screen for this app's package. The close icon and the cancel
 * button both dismiss the dialog. The Context passed in builds the dialog, and the Activity is
 * used only to read the package name and launch the settings screen.
 */
package com.priretia.mytarotadvisornet.utils.alertdialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.priretia.mytarotadvisornet.R;

public class PermissionDialog extends Dialog {

    /**
     * The Activity that launches the settings screen, so any result reaches that activity rather
     * than this dialog.
     */
    public Activity mActivity;
    public PermissionDialog(Context context, Activity activity) {
        super(context);
        mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setContentView(R.layout.drawoverdialog);

        setViews();

        setCancelable(true);
    }

    public void setViews(){
        AppCompatButton btnSettings = findViewById(R.id.btnSettings);
        AppCompatButton btnCancel = findViewById(R.id.btnCancel);
        AppCompatTextView tvCancelTxt = findViewById(R.id.tvCancelTxt);
        ImageView ivCancel = findViewById(R.id.ivCancel);

        tvCancelTxt.setText("To ensure you always get notified please grant permission for your application to remain active");

        btnSettings.setOnClickListener( v -> {
            // The "package:" URI opens the overlay screen for this app only, instead of the full
            // list of apps.
            Intent myIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + mActivity.getPackageName()));
            // The result comes back to mActivity's onActivityResult with request code 0. The
            // dialog is not dismissed here.
            mActivity.startActivityForResult(myIntent, 0);
        });

        ivCancel.setOnClickListener( v -> {
            dismiss();
        });

        btnCancel.setOnClickListener( v -> {
            dismiss();
        });
    }
}
