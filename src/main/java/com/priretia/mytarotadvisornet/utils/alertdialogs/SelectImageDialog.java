/*
 * Wraps a plain Dialog offering "take a picture" or "pick from gallery", rather than being a
 * Dialog itself. createDialog builds the dialog from the add_video_pic layout and sets it up:
 * record_new is hidden, take_pic and gallery are shown, and cancel closes it. createDialog must
 * run before TakeAPic, GalleryPic or the cancel click, because those use dialog without a null
 * check. showDialog and hideDialog do nothing while dialog is null. No click listener is set on
 * take_pic or gallery here; those buttons are exposed as public fields.
 */
package com.priretia.mytarotadvisornet.utils.alertdialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.priretia.mytarotadvisornet.R;

public class SelectImageDialog implements View.OnClickListener {

    public Button btn_order_reading, take_pic, gallery;

    public Dialog dialog;
    public Context mContext;
    public Activity mActivity;


    public SelectImageDialog(Context mContext, Activity mActivity) {
        this.mContext = mContext;
        this.mActivity = mActivity;


    }

    /**
     * The dialog is tied to mActivity, and Back or outside touches cannot close it. Only btncancel
     * or the methods below dismiss it.
     */
    public void createDialog() {

        dialog = new Dialog(mActivity);
        dialog.setContentView(R.layout.add_video_pic);
        setViews(dialog);

        dialog.setCancelable(false);
    }

    /**
     * Looks up the buttons, sets which ones are visible, and loads two WorkSans fonts from assets.
     * createFromAsset throws a RuntimeException if a font file is missing.
     */
    public void setViews(Dialog dialog) {

        Button record_new = dialog.findViewById(R.id.record_new);
        take_pic = dialog.findViewById(R.id.take_pic);
        gallery = dialog.findViewById(R.id.gallery);
        TextView btncancel = dialog.findViewById(R.id.btncancel);

        if (btn_order_reading != null) {
            btn_order_reading.setVisibility(View.GONE);
        }
        record_new.setVisibility(View.GONE);
        take_pic.setVisibility(View.VISIBLE);
        gallery.setVisibility(View.VISIBLE);


        btncancel.setVisibility(View.VISIBLE);
        btncancel.setOnClickListener(this);
        TextView label_fields = dialog.findViewById(R.id.label_field);
        label_fields.setText("Would you like to");
        Typeface tf = Typeface.createFromAsset(mActivity.getAssets(),
                "WorkSans-Regular.otf");
        int style = Typeface.NORMAL;

        label_fields.setTypeface(tf, style);

        Typeface tf1 = Typeface.createFromAsset(mActivity.getAssets(),
                "WorkSans-SemiBold.otf");
        int style1 = Typeface.NORMAL;

        record_new.setTypeface(tf1, style1);
        take_pic.setTypeface(tf1, style1);
        gallery.setTypeface(tf1, style1);


    }



    /**
     * Closes the chooser and starts the caller-built camera intent. The result is delivered to
     * mActivity's onActivityResult with request code 6969.
     */
    public void TakeAPic(Intent cameraIntent) {
        dialog.dismiss();
        mActivity.startActivityForResult(cameraIntent, 6969);
    }

    public void GalleryPic() {
        dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");

        mActivity.startActivityForResult(intent, 101);
    }

    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }


    @Override
    public void onClick(View view) {
        // btncancel is the only view given this listener, so it is the only case handled.
        switch (view.getId()) {

            case R.id.btncancel:
                dialog.dismiss();
                break;
        }
    }
}
