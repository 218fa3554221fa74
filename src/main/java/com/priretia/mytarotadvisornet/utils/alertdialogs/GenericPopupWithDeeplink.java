/*
 * Shows a popup described by server data, with a title, a body and one button, and sends the
 * button press either to a deep link or back to the caller. The constructor keeps the context, the
 * popup data and the IinaApp callback. onCreate inflates the layout, fills the three texts from
 * the data and wires the button. An empty deep link keeps the user in the app: the callback's
 * loadList(true) runs and the popup closes. Any other link is opened with an ACTION_VIEW intent
 * before the popup closes.
 */
package com.priretia.mytarotadvisornet.utils.alertdialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.priretia.mytarotadvisornet.Object.GenericPopupData;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.Logs;
import com.priretia.mytarotadvisornet.ui.topup.IinaApp;

public class GenericPopupWithDeeplink extends Dialog
{
    private final String TAG = "GenericPopupWithDeeplink";
    public Context c;
    public Dialog d;
    public Button btn;
    GenericPopupData genericPopupData;
    String btnTitle;
    DialogInterface dialogInterface;

    private IinaApp iUpdateUi;

    public GenericPopupWithDeeplink(Context c, GenericPopupData genericPopupData, IinaApp iUpdateUi)
    {
        super(c);
        this.c = c;
        this.iUpdateUi = iUpdateUi;
        this.genericPopupData = genericPopupData;
        // genericPopupData must be non-null, since toString() is called on it here.
        Logs.e(TAG,"GenericPopupWithDeeplink() called with: genericPopupData = [" + genericPopupData.toString() + "]");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_generic_popup_deeplink);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Taps outside the popup do not close it, so the button is the main way out; the back key
        // is left at Dialog's default.
        setCanceledOnTouchOutside(false);

        TextView tvBold=findViewById(R.id.tvBold);
        TextView tvNormal=findViewById(R.id.tvNormal);
        btn=findViewById(R.id.btn);

        tvBold.setText(genericPopupData.getTitle());
        tvNormal.setText(genericPopupData.getBody());
        btn.setText(genericPopupData.getBtnText());

        btn.setOnClickListener(view -> {

            // An empty string selects the in-app path, and the early return keeps the ACTION_VIEW
            // branch from running with an empty URI.
            if(genericPopupData.getDeeplink().isEmpty()){
                iUpdateUi.loadList(true);
                dismiss();
                return;
            }

            // The intent is started from the stored context c, so c must be able to start
            // activities.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(genericPopupData.getDeeplink()));
            c.startActivity(intent);
            dismiss();
        });


    }
}
