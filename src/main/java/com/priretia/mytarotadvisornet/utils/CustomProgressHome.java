/*
 * Keeps at most one progress dialog through the static mDialog. showProgress dismisses any earlier
 * dialog, then builds and shows a new spinner dialog, and hideProgress dismisses it and clears the
 * field.
 */
package com.priretia.mytarotadvisornet.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * One app-wide progress dialog for the home lists: a spinner on a transparent, non-cancelable
 * window.
 */
public class CustomProgressHome {

    public static Dialog mDialog;

    public static void showProgress(Context context) {
        // Closing the previous dialog first stops a repeated call from leaving an older spinner on
        // screen that nothing refers to any more.
        hideProgress();
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(false);
        mDialog = dialog;
        try {
            dialog.show();
        } catch (Exception e) {
            // If show fails, no dialog is recorded, so a later hideProgress does nothing.
            mDialog = null;
        }
    }

    public static void hideProgress() {
        if (mDialog != null) {
            try {
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            } catch (Exception ignored) {
                // The window's activity is already gone.
            }
            mDialog = null;
        }
    }
}
