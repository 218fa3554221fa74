/*
 * Shows a title, body and single action button taken from a GenericPopupData, plus a fixed "Skip"
 * button. The action button opens the data's deeplink with an ACTION_VIEW intent when one is set,
 * and then closes the popup. With no deeplink it only closes. Touches outside the dialog do not
 * close it, but setCancelable is never set to false, so Back still cancels it.
 */
package com.priretia.mytarotadvisornet.utils.alertdialogs;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.priretia.mytarotadvisornet.Object.GenericPopupData;
import com.priretia.mytarotadvisornet.R;

import java.util.Objects;

public class PopupAfterFirstLiveSessionEnd extends Dialog {

    public Context c;
    public Dialog d;
    public AppCompatButton btnPositive, btnNegative;
    GenericPopupData genericPopupData;
    private final String TAG = getClass().getSimpleName();

    /**
     * The context is kept in c and used later to start the deeplink activity. genericPopupData
     * must be non-null, and so must its title and deeplink, because isEmpty is called on both.
     */
    public PopupAfterFirstLiveSessionEnd(Context context, GenericPopupData genericPopupData) {
        super(context);
        this.c = context;
        this.genericPopupData = genericPopupData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_two_button);
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //This will make sure Popup can't be canceled by touching outside
        setCanceledOnTouchOutside(false);

        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView tvMessage = findViewById(R.id.tvMessage);
        btnPositive = findViewById(R.id.btnPositive);
        btnNegative = findViewById(R.id.btnNegative);

        // An empty title hides the title view entirely, so the layout does not keep a blank line.
        // The text is still set below, which has no visible effect while the view is gone.
        if (genericPopupData.getTitle().isEmpty()){
            tvTitle.setVisibility(View.GONE);
        }

        tvTitle.setText(genericPopupData.getTitle());
        tvMessage.setText(genericPopupData.getBody());

        btnPositive.setText(genericPopupData.getBtnText());
        btnNegative.setText("Skip");

        btnPositive.setOnClickListener( v -> {
            // An empty deeplink makes the action button behave like Skip.
            if (genericPopupData.getDeeplink().isEmpty()){
                dismiss();
            } else {
                // ACTION_VIEW lets the system pick the handler from the URI, for example an https
                // link or an in-app scheme.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(genericPopupData.getDeeplink()));

                try {
                    c.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No installed app can open this link; just close the popup.
                }
                // The popup closes whether or not an app could open the link.
                dismiss();
            }
        });

        btnNegative.setOnClickListener( v -> {
            dismiss();
        });
    }
}
