/*
 * Uploads one file to an S3 bucket in the background and reports the outcome through IAmazon.
 * onPreExecute shows a horizontal percentage progress dialog. doInBackground builds a time-stamped
 * object key, publishes the resulting URL in LiveChatActivity.VideoName and starts the upload
 * through TransferUtility, then returns at once while the transfer continues. The TransferListener
 * drives the dialog and calls sendimagetoserver(true) on COMPLETED. onPostExecute calls
 * sendimagetoserver(false) only when setup in doInBackground threw. The listener reads the task's
 * fields, so it sees the dialog created in onPreExecute and the camera flag set by the
 * constructor.
 */
package com.priretia.mytarotadvisornet.utils.Amazonutils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.Protocol;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.Logs;
import com.priretia.mytarotadvisornet.helper.UserSession;
import com.priretia.mytarotadvisornet.ui.inbox.LiveChatActivity;
import com.priretia.mytarotadvisornet.utils.Constants;
import com.priretia.mytarotadvisornet.utils.Util;

import java.io.File;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Calendar;

public class S3Async extends AsyncTask<Void,Void,Void> {
    ProgressDialog progressDialogAmazon;
    Activity activity;
    File file;
     String AdvisorID;
     /**
      * Set from the constructor; when true, a completed upload deletes the local file. The
      * listener clears it after completion.
      */
     boolean isFrmCamera=false;
    AmazonS3Client s3Client;
    IAmazon iAmazon;
    /**
     * Set in doInBackground when setup throws, then read and reset in onPostExecute on the main
     * thread.
     */
    private boolean exception = false;

    /**
     * The progress dialog passed here is replaced by a new one in onPreExecute, so the caller's
     * instance is neither shown nor dismissed by this task.
     */
    public S3Async(Activity activity, ProgressDialog progressDialogAmazon, File file, String Advisor, boolean isFromCamera,
                   IAmazon iAmazon)
    {
        this.activity=activity;
        this.progressDialogAmazon=progressDialogAmazon;
        this.file=file;
        this.AdvisorID=Advisor;
        this.isFrmCamera=isFromCamera;
        this.iAmazon=iAmazon;

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        try {
            // Initialises the transfer SDK's network-loss handler before the dialog is built; any
            // failure in this block is only logged and the task still runs.
            TransferNetworkLossHandler.getInstance(activity);
            progressDialogAmazon = new ProgressDialog(activity, R.style.AppTheme_Dark_Dialog);
            progressDialogAmazon.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // A null number format hides the current/max counts and leaves only the percent text;
            // determinate mode makes setProgress values visible.
            progressDialogAmazon.setProgressNumberFormat(null);
            progressDialogAmazon.setProgressPercentFormat(NumberFormat.getPercentInstance());
            progressDialogAmazon.setIndeterminate(false);
            // Not cancelable, so the dialog stays until a listener callback or the setup-failure
            // path dismisses it.
            progressDialogAmazon.setCancelable(false);
            if (progressDialogAmazon != null && !progressDialogAmazon.isShowing()) {
                progressDialogAmazon.show();
            }
        }catch (Exception e){
            Logs.e("EX_progressDialogAmazon",""+e);
        }
    }

    @Override
    protected Void doInBackground(Void... voids) {

        try{
            TransferNetworkLossHandler.getInstance(activity);
            File fileToUpload = file;

            DateFormat df = DateFormat.getDateTimeInstance();
            String formattedDate = df.format(Calendar.getInstance().getTime()).
                    replaceAll("\\s", "");
            Calendar c = Calendar.getInstance();
            // Calendar months are zero-based, hence the +1; fields are not zero-padded, so hour
            // 14, minute 5, second 7 end the string in -14-5-7. Resolution is one second.
            String date = "" + c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) +
                    "-" + c.get(Calendar.DATE) + "-" + c.get(Calendar.HOUR_OF_DAY)
                    + "-" + c.get(Calendar.MINUTE) + "-" + c.get(Calendar.SECOND);

            // Object key: user id, "-to-", advisor id, the timestamp and a .png suffix, whatever
            // the file's actual type.
            String videoName=UserSession.getInstance(activity).getUserId()+"-to-"+AdvisorID+"-"+date+".png";
            // Published before the upload starts, so it holds this URL even if the transfer later
            // fails.
            LiveChatActivity.VideoName=Constants.BUCKET_URL+videoName;

            // Up to 5 retries, 60-second connect and socket timeouts and HTTPS; this configuration
            // is handed only to s3Client, while the upload goes through the TransferUtility from
            // Util.getTransferUtility.
            ClientConfiguration clientConfig = new ClientConfiguration();
            clientConfig.setMaxErrorRetry(5);
            clientConfig.setConnectionTimeout(60000);
            clientConfig.setSocketTimeout(60000);
            clientConfig.setProtocol(Protocol.HTTPS);
            TransferUtility transferUtility = Util.getTransferUtility(activity);
            // Credentials come from a Cognito identity pool in us-east-1 and are cached on the
            // device by the provider.
            s3Client = new AmazonS3Client(new CognitoCachingCredentialsProvider(
                    activity,    //get Context
                    Constants.COGNITO_POOL_ID, // Identity Pool ID
                    Regions.US_EAST_1, clientConfig
            ));
            // upload() returns an observer immediately and the transfer runs outside this task, so
            // doInBackground and onPostExecute finish before it completes. PublicRead makes the
            // stored object readable without credentials.
            TransferObserver observer = transferUtility.upload(
                    Constants.BUCKET_NAME,
                    videoName,     //name your aws file e.g. newfile.jpg
                    fileToUpload,  // location of file on storage
                    CannedAccessControlList.PublicRead   //change permission, to be accessed from the world
            );
            observer.setTransferListener(new TransferListener() {

                @Override
                public void onStateChanged(int id, TransferState state) {
                    // Only COMPLETED is acted on here; other states such as FAILED or CANCELED
                    // produce no callback from this method.
                    if (state == TransferState.COMPLETED) {
                        if (fileToUpload.exists()) {
                            // Because of the short-circuit, delete() runs only for camera files,
                            // and the stored user video is cleared only when the delete succeeds.
                            if (isFrmCamera && fileToUpload.delete()) {
                                UserSession.getInstance(activity).setUserVideo("");
                            }
                        }
                        if (progressDialogAmazon != null && progressDialogAmazon.isShowing()) {
                            progressDialogAmazon.dismiss();
                        }
                        isFrmCamera = false;

                        // The only place that reports success to the caller.
                        iAmazon.sendimagetoserver(true);
                    }
                }

                @Override
                public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                    // Percent of bytes sent: 512 of 2048 gives 25. With float division, a zero
                    // total with zero bytes sent yields NaN, which casts to 0.
                    progressDialogAmazon.setProgress((int) (bytesCurrent * 100.0F / bytesTotal));

                }
                @Override
                public void onError(int id, Exception ex) {
                    // Transfer errors only dismiss the dialog and show a toast; sendimagetoserver
                    // is not called on this path.
                    progressDialogAmazon.dismiss();
                    Toast.makeText(activity, "sending failed", Toast.LENGTH_SHORT).show();
                }

            });
        }catch (Exception e){
            Logs.e("mUploaderror",e.toString());
            // Flag for onPostExecute, which runs on the main thread where the toast and the
            // callback are issued.
            exception = true;
            if (progressDialogAmazon != null && progressDialogAmazon.isShowing()) {
                progressDialogAmazon.dismiss();
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void s) {
        super.onPostExecute(s);
        // Reports false only for failures thrown while setting up the upload, not for transfer
        // errors reported by the listener.
        if(exception){
            exception=false;
            iAmazon.sendimagetoserver(false);
            Toast.makeText(activity, "Image Not Supported", Toast.LENGTH_SHORT).show();
        }

    }
}
