/*
 * Offers a camera or gallery choice for attaching an image to a live chat, and records the choice
 * on the passed LiveChatActivity. Either button sets imagefromcamera, dismisses the dialog, then
 * starts the matching flow. The camera flow creates a file, turns it into a content URI through
 * the app's FileProvider authority, and launches capture with CAMERA_RQ. The gallery flow launches
 * selection with GALLERY_RQ. Those request codes identify which flow a returning result belongs
 * to.
 */
package com.priretia.mytarotadvisornet.utils.alertdialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.FileProvider;

import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.UserSession;
import com.priretia.mytarotadvisornet.ui.inbox.LiveChatActivity;
import com.priretia.mytarotadvisornet.utils.Constants;
import com.priretia.mytarotadvisornet.utils.Util;

/**
 * This class is the dialog for camera and gallery options
 */
public class AttachmentDialog extends Dialog implements android.view.View.OnClickListener {

    /**
     * Its file, picUri and imagefromcamera fields are written by this dialog before either flow
     * starts.
     */
    private LiveChatActivity LiveChatActivityClient;
    public Activity activity;

    /**
     * Constructor of class
     *
     * @param a
     * @param liveChatActivity
     */
    public AttachmentDialog(Activity a, LiveChatActivity liveChatActivity) {
        super(a);
        this.activity = a;
        LiveChatActivityClient = liveChatActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.attachment_layout);
        // Unlike the other popups here, this one closes on back or an outside tap, which simply
        // starts no flow.
        setCancelable(true);

        setViews();
    }

    /**
     * This method sets the views and listeners
     */
    public void setViews() {
        AppCompatButton btn_takepicture = this.findViewById(R.id.btn_takepicture);
        AppCompatButton btn_gallery = this.findViewById(R.id.btn_gallery);

        btn_takepicture.setOnClickListener(this);
        btn_gallery.setOnClickListener(this);
    }

    /**
     * Hides the dialog
     */
    public void hideDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Shows the dialog
     */
    public void showDialog() {
        if (!isShowing()) {
            show();
        }
    }

    /**
     * this method, opens the camera to take pic
     */
    public void TakeAPic() {
        // The file must exist first because getUriForFile derives the URI from it. The authority
        // string must match a provider declared in the manifest, or getUriForFile throws
        // IllegalArgumentException.
        LiveChatActivityClient.file = Util.getfile(activity);
        LiveChatActivityClient.picUri = FileProvider.getUriForFile(activity, "com.priretia.mytarotadvisornet.fileprovider", LiveChatActivityClient.file);
        // Passes the live chat activity, not the dialog's own activity reference, together with
        // CAMERA_RQ. The user type and empty string are forwarded unchanged.
        Util.getInstance().showMyCamera(LiveChatActivityClient, Constants.CAMERA_RQ, UserSession.getInstance(activity).getUserType(),"");
    }

    /**
     * This method, opens the gallery to select a pic
     */
    public void GalleryPic() {
        // Posted to the UI thread so the gallery launch runs there even if this method is called
        // from another thread.
        activity.runOnUiThread(() -> {
            Util.GalleryPic(activity, Constants.GALLERY_RQ);
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_takepicture) {
            // The flag is set before the flow starts so it already reflects the chosen source when
            // the result returns.
            LiveChatActivityClient.imagefromcamera = true;
            dismiss();
            TakeAPic();
        } else if (id == R.id.btn_gallery) {
            dismiss();
            LiveChatActivityClient.imagefromcamera = false;
            GalleryPic();
        }
    }
}
