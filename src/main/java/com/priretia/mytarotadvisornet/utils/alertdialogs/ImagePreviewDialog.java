/*
 * Previews a picture file before it is uploaded, lets the user rotate it in 90-degree steps, and
 * hands the file to S3Async when the user sends it. The caller must call populateimagedata before
 * the dialog is first shown, because onCreate runs setViews and showImage, which read file at
 * once. showImage keeps a resized bitmap of the file in converetdImage. Each rotation draws that
 * bitmap at the accumulated angle on a worker thread, rewrites it to disk and reloads the preview
 * on the UI thread. Sending passes whatever file currently holds, together with the stored advisor
 * id, camera flag, progress dialog and IAmazon callback.
 */
package com.priretia.mytarotadvisornet.utils.alertdialogs;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.joooonho.SelectableRoundedImageView;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.Logs;
import com.priretia.mytarotadvisornet.helper.MlRoundedImageView;
import com.priretia.mytarotadvisornet.utils.Amazonutils.IAmazon;
import com.priretia.mytarotadvisornet.utils.Amazonutils.S3Async;
import com.priretia.mytarotadvisornet.utils.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class ImagePreviewDialog extends Dialog implements android.view.View.OnClickListener {
    private final String Tag;
    public MlRoundedImageView advisor_image;
    public ProgressDialog progressDialogAmazon;
    public File file;
    private SelectableRoundedImageView iv_preview_image;
    public String advisor_id = "";
    public Activity mActivity;
    public Context mContext;
    public AppCompatEditText messageEditText;
    public AppCompatButton btnIvClose, sendMessageButton;
    boolean isFrmCamera;
    public IAmazon iAmazon;

    private int r_angle = 0;
    private ImageView rotate_btn;
    private Bitmap converetdImage;
    private Matrix rotateMatrix = new Matrix();

    public ImagePreviewDialog(@NonNull Activity mActivity) {
        // The translucent, full-screen, no-title theme lets the preview cover the whole screen
        // over the activity.
        super(mActivity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        Tag = this.getClass().getSimpleName();
        this.mActivity = mActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.preview_image_ask);
        setViews();
    }

    public void setViews() {
        rotate_btn = findViewById(R.id.rotate_btn);
        iv_preview_image = findViewById(R.id.iv_preview_image);
        messageEditText = findViewById(R.id.messageEditText);
        btnIvClose = findViewById(R.id.btnIvClose);
        sendMessageButton = findViewById(R.id.sendMessageButton);


        btnIvClose.setOnClickListener(this);
        rotate_btn.setOnClickListener(this);
        sendMessageButton.setOnClickListener(this);

        showImage();
    }
    /**
     * Dismisses only while showing, so repeated calls do nothing once the dialog is closed.
     */
    public  void  hideDialog(){

        if (isShowing()){
            dismiss();
        }

    }

    /**
     * Shows only when not already showing, so a second call does not show it twice.
     */
    public void showDialog() {
        if (!isShowing()) {
            show();
        }
    }

    /**
     * Only stores the upload inputs and loads nothing. It must run before the first show(), since
     * showImage uses file during onCreate.
     */
    public void populateimagedata(ProgressDialog progressDialogAmazon , File file, String advisor_id,boolean isFrmCamera, IAmazon iAmazon) {

        this.progressDialogAmazon=progressDialogAmazon;
        this.file=file;
        this.advisor_id = advisor_id;
        this.isFrmCamera=isFrmCamera;
        this.iAmazon=iAmazon;

    }

    private void showImage(){

        // Memory and disk caching are off, so loading the same path again after a rotation shows
        // the rewritten pixels rather than a cached copy. The loaded drawable becomes the view's
        // background, not its image source.
        Glide.with(mActivity).load(file.toString()).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                iv_preview_image.setBackground(resource);
            }
        });

        BitmapFactory.Options options = new BitmapFactory.Options();
        Uri fileUri = Uri.fromFile(file);
        String stringPath = fileUri.getPath();
        // The full-size decoded bitmap is used only as input to the resize below.
        Bitmap bm = BitmapFactory.decodeFile(stringPath, options);

        // The matrix is reset, and converetdImage is never rotated in place, so every rotation
        // starts from the same base image.
        rotateMatrix = new Matrix();
        // The result of getResizedBitmap(bm, 500) is the base that all later rotations draw from;
        // the decoded bitmap itself is not kept.
        converetdImage = Util.getInstance().getResizedBitmap(bm, 500);
    }

    private void rotateimage() {
        // Both buttons stay disabled until the finally block, so a second rotation or a send
        // cannot start while the file is being rewritten.
        rotate_btn.setEnabled(false);
        sendMessageButton.setEnabled(false);
        Thread rotatethread = new Thread() {
            @Override
            public void run() {
                try {
                    // Angles accumulate without wrapping: after three taps r_angle is 270, and
                    // after four it is 360, which draws the same orientation as 0.
                    r_angle = r_angle + 90;
                    // r_angle is the total rotation applied to the unrotated image
                    rotateMatrix.setRotate(r_angle);
                    // createBitmap with the rotation matrix makes a new bitmap; at 90 or 270
                    // degrees its width and height are swapped relative to converetdImage.
                    Bitmap rotatedBitmap = Bitmap.createBitmap(converetdImage, 0, 0, converetdImage.getWidth(), converetdImage.getHeight(), rotateMatrix, false);
                    String root = mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                            .toString();
                    // An existing file is deleted and file is pointed at capture.png in the app's
                    // external Pictures directory, so from the first rotation on, the preview and
                    // the upload use that file rather than the caller's.
                    if (file.exists()) {
                        file.delete();
                        file = new File(root, "capture" + ".png");
                        Logs.e("file exist", r_angle + "");
                    }

                    // The stream opens on whatever file now refers to; if the old file did not
                    // exist, its original path is written instead.
                    OutputStream fOut = new FileOutputStream(file);
                    rotatedBitmap.compress(Bitmap.CompressFormat.PNG, 50, fOut);
                    fOut.flush();
                    fOut.close();
                    // Glide and the view must be used on the main thread, so the reload is posted
                    // back with runOnUiThread.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            Glide.with(mActivity).load(Uri.fromFile(file)).skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) { // Build.VERSION_CODES.JELLY_BEAN = 16
                                        iv_preview_image.setBackground(resource);
                                    }
                                }
                            });


                        }
                    });
                } catch (Exception e) {
                    // A failure while creating, writing or loading the rotated image is logged,
                    // and the earlier preview stays on screen.
                    Logs.e(Tag, "rotateimage", e);
                } finally {
                    // This runs whether the rotation succeeded or failed, so the buttons never
                    // stay disabled.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            rotate_btn.setEnabled(true);
                            sendMessageButton.setEnabled(true);
                        }
                    });
                }

            }
        };
        rotatethread.start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.sendMessageButton:
                // The upload starts before the dialog closes, and S3Async receives the current
                // file, which may be the rotated capture.png.
                new S3Async(mActivity, progressDialogAmazon, file
                        , advisor_id,isFrmCamera,iAmazon).execute();
                hideDialog();
                break;
            case R.id.btnIvClose:
                hideDialog();
                break;
            // rotateimage returns at once; the work runs on its own thread.
            case R.id.rotate_btn:
                rotateimage();

                break;
            default:

        }
    }



}
