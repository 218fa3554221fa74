/*
 * Uploads one local file to the S3 bucket under the key video_name_upload, with public-read
 * access, and reports progress through the IAmazonView. onPreExecute shows progress on the main
 * thread. doInBackground then starts the transfer only if the file exists and attaches a listener
 * that finishes the job once the transfer completes. onPostExecute reads the uploadStarted and
 * exception flags set in the background step, so the progress indicator is hidden and an error
 * shown even when no transfer began. The transfer keeps running after doInBackground returns, so
 * completion is handled only in the listener.
 */
package com.priretia.mytarotadvisornet.utils;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.Protocol;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.priretia.mytarotadvisornet.helper.Logs;
import com.priretia.mytarotadvisornet.helper.UserSession;
import com.priretia.mytarotadvisornet.ui.inbox.ChatActivityforUser;

import java.io.File;

/**
 * Uploads one file to the S3 bucket through TransferUtility off the main thread. Progress is shown
 * before the work starts and hidden once the transfer completes or fails, or when no transfer starts.
 */
public class S3_utitlity extends AsyncTask<Void, Void, Void> {

    /**
     * Used as the S3 object key, so an upload with an existing key targets the same object in the
     * bucket.
     */
    String video_name_upload;
    private File file;
    private String AdvisorID;
    private Context context;
    private TransferUtility transferUtility;
    private IAmazonView iAmazonView;
    private Activity activity;
    private UserSession userSession;
    private boolean isFrmGallery = false;
    /**
     * Set by the background catch block and read once in onPostExecute, which resets it after
     * showing the toast.
     */
    private boolean exception = false;
    /**
     * Stays false when the file is missing or an exception is thrown before the listener is
     * attached; onPostExecute then hides the progress itself.
     */
    private boolean uploadStarted = false;

    private ChatActivityforUser chatActivityforUser;

    public S3_utitlity(Context context, IAmazonView iAmazonView, Activity activity, File file, String s,
                       boolean isFrmGallery, ChatActivityforUser chatActivityforUser, String video_name_upload) {
        this.iAmazonView = iAmazonView;
        this.activity = activity;
        this.context = context;
        this.file = file;
        this.AdvisorID = s;
        this.isFrmGallery = isFrmGallery;
        this.chatActivityforUser = chatActivityforUser;
        this.video_name_upload = video_name_upload;


    }

    /**
     * Leaves chatActivityforUser null, which the completion handler checks before clearing its
     * video Uri.
     */
    public S3_utitlity(Context context, IAmazonView iAmazonView, Activity activity, File file, String s,
                       boolean isFrmGallery, String imagename) {
        this.iAmazonView = iAmazonView;
        this.activity = activity;
        this.context = context;
        this.file = file;
        this.AdvisorID = s;
        this.isFrmGallery = isFrmGallery;
        this.video_name_upload = imagename;

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        iAmazonView.showProgress();

    }

    AmazonS3Client s3Client;
    @Override
    protected Void doInBackground(Void... voids) {
        try {


            userSession = new UserSession(context);
            transferUtility = Util.getTransferUtility(context);


            // A missing file uploads nothing and shows no toast; only the progress is hidden later
            // in onPostExecute.
            if (file.exists()) {


                Logs.e("FILES", file.toString());

                final File fileToUpload = file;

                ClientConfiguration clientConfiguration = new ClientConfiguration();
                clientConfiguration.setMaxErrorRetry(5);
                clientConfiguration.setConnectionTimeout(30000);
                clientConfiguration.setSocketTimeout(30000);
                clientConfiguration.setProtocol(Protocol.HTTPS);

                s3Client = new AmazonS3Client(new CognitoCachingCredentialsProvider(
                        context, Constants.COGNITO_POOL_ID, Regions.US_EAST_1, clientConfiguration));

                // Returns an observer at once while the transfer runs on; the listener below must
                // be attached to learn its outcome.
                TransferObserver observer = transferUtility.upload(
                        Constants.BUCKET_NAME, video_name_upload, fileToUpload, CannedAccessControlList.PublicRead
                );


                observer.setTransferListener(new TransferListener() {

                    @Override
                    public void onError(int id, Exception ex) {
                        Logs.e("Upload_error", ex.toString());
                        // Not iAmazonView.hideProgress(): the chat screens take that as the
                        // upload's end and send the file's address.
                        Util.showProgress(activity, false, "");
                        Toast.makeText(context, "sending failed", Toast.LENGTH_SHORT).show();
                    }


                    @Override
                    public void onStateChanged(int id, TransferState state) {
                        Log.d("Uploading", "onStateChanged: " + id + ", " + state);

                        if (state == TransferState.COMPLETED) {
                            // A file already gone at completion is skipped, but progress is still
                            // hidden below.
                            if (fileToUpload.exists()) {

                                // Only a file not picked from the gallery is deleted after upload,
                                // and the saved user video is cleared only if that delete
                                // succeeds.
                                if (!isFrmGallery)
                                    if (fileToUpload.delete()) {
                                        userSession.setUserVideo("");
                                    }
                            }

                            iAmazonView.hideProgress();


                            if(chatActivityforUser != null)
                                chatActivityforUser.videoUri = null;
                            // Reset so a later completion callback on this same task treats the
                            // file as deletable.
                            isFrmGallery = false;

                        }
                    }

                    @Override
                    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {


                    }
                });
                // Reached only if starting the upload and attaching the listener did not throw.
                uploadStarted = true;
            }
        } catch (Exception e) {
            Logs.e("Upload_error", e.toString());

            exception = true;
        }
        return null;
    }


    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        if (!uploadStarted)
            Util.showProgress(activity, false, "");

        if (exception) {
            exception = false;
            // Shown for any exception in the background step, whatever its cause.
            Toast.makeText(context, "Image Not Supported", Toast.LENGTH_SHORT).show();
        }

    }
}
