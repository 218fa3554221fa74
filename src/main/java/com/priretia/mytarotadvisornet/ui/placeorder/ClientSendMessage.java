/*
 * Takes a paid standard-reading order for one advisor through a chain of checks and network calls.
 * submitOrder first checks the text and any missing account fields, then requires a credential
 * login and enough credits. Only then does it continue, either to saveDetailsThenSend when account
 * details were missing or straight to uploadThenSend. Each step starts the next one from its
 * success callback: the account update calls uploadThenSend, the S3 upload calls
 * sendMessageToServer with the object URL, and a result of 1 there calls onOrderPlaced. The public
 * static attachment fields outlive a screen instance, so onCreate resets them. orderCredits is
 * recomputed before the balance check and after top-up, and every later step reuses that value.
 */
package com.priretia.mytarotadvisornet.ui.placeorder;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Environment;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.fxn.pix.Options;
import com.fxn.pix.Pix;
import com.fxn.utility.CaptureMode;
import com.fxn.utility.VideoSize;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.ozcanalasalvar.library.view.popup.DatePickerPopup;
import com.priretia.mytarotadvisornet.ui.VideoOrderConfirmationScreen;
import com.priretia.mytarotadvisornet.ui.topup.InAppPurchaseActivity;
import com.priretia.mytarotadvisornet.Object.PromoCodeReponse;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.databinding.ActivityClientSendMessageBinding;
import com.priretia.mytarotadvisornet.helper.Api;
import com.priretia.mytarotadvisornet.helper.Logs;
import com.priretia.mytarotadvisornet.helper.PaperSession;
import com.priretia.mytarotadvisornet.helper.UserSession;
import com.priretia.mytarotadvisornet.ui.VideoPlayerActivityTarot;
import com.priretia.mytarotadvisornet.ui.credentail.ClientLoginActivity;
import com.priretia.mytarotadvisornet.utils.Clevertaputils.CtEvents;
import com.priretia.mytarotadvisornet.utils.Constants;
import com.priretia.mytarotadvisornet.utils.Singletons.PromoCodeDiscountSingleton;
import com.priretia.mytarotadvisornet.utils.Transactiontype;
import com.priretia.mytarotadvisornet.utils.Util;
import com.priretia.mytarotadvisornet.utils.Utilities;

import org.json.JSONObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The client's paid question to one advisor, opened from the advisor lists and the busy dialog
 * with the advisor's id, name, description, instructions, picture and rating as extras. The
 * client writes a question and the situation, may add a front-camera video or a picture (media
 * picker), and fills in whatever the account still lacks (name, email, date of birth). The order is
 * a standard reading (video_normal) at R.string.credit450 credits less the active promotion for
 * that tier. On submit: login with credentials, then the credit balance (too few opens the
 * top-up screen), then the attachment goes to S3, the order to SAVECHATPAYLOAD, and an
 * order_placed transaction to CREATE_TRANSACTION; result 1 opens the confirmation screen.
 */
public class ClientSendMessage extends AppCompatActivity {

    /** The picture taken for this order, also set by AddVideoPicDialog. */
    public static Uri picURI;
    /** The recorded video of this order; read by the upload listeners to scan the deleted file. */
    public static Uri videoUri;
    /** Set to 1 by CameraActivity once a recording stops; reset here when a video is picked. */
    public static int value = 0;

    private static final String TAG = "ClientSendMessage";
    /**
     * Sent as both message_type and order_type of the order, as the transaction's order_type and
     * as the confirmation screen's ordertype extra.
     */
    private static final String ORDER_TYPE = "video_normal";
    /**
     * The picture and video codes are matched in onActivityResult together with RQ_CREDITS, so all
     * four request codes must differ.
     */
    private static final int RQ_PICTURE = 6969;
    private static final int RQ_VIDEO = 1101;
    private static final int RQ_LOGIN = 401;
    // Screens of the top-up and confirmation steps, started by name as the manifest declares them.
    private static final int RQ_CREDITS = 400;

    /**
     * Created in onCreate; every view access below goes through it, so nothing may run before
     * setContentView.
     */
    private ActivityClientSendMessageBinding binding;
    private UserSession userSession;
    /**
     * Spinner shared by the account update and the order request. showDialog and hideDialog guard
     * it against a second show, a finishing activity and a second dismiss.
     */
    private ProgressDialog progressDialog;
    /**
     * One Volley queue per screen instance, used by all three POST requests.
     */
    private RequestQueue requestQueue;

    /**
     * Read from the launching intent and null when an extra is absent, which is why the request
     * params wrap them in nonNull.
     */
    private String advisorId, advisorName;
    /**
     * The file to upload: the last picture or recording picked, replaced on each pick and set to
     * null by clearAttachment.
     */
    private File attachment;
    /**
     * At most one is true, because each pick sets one and clears the other. Together they choose
     * the .mp4 or .png extension and whether the local file is deleted after upload.
     */
    private boolean hasImage, hasVideo;
    /**
     * A yyyy-MM-dd string from the picker, empty until a date is chosen; validateDetails rejects
     * it when empty and askDob is set.
     */
    private String selectedDob = "";
    /**
     * Which account fields the form shows and requires. They are set in setViews and cleared after
     * a successful account update.
     */
    private boolean askName, askEmail, askDob;

    /** The price charged: the list price less the promotion that covers a standard order. */
    private int orderCredits;
    /**
     * True when the active promotion's type covers a standard order; it decides the discount param
     * and whether clearPromoCode runs.
     */
    private boolean discounted;
    /**
     * Split of orderCredits between free and paid credits, filled in by setFreeAndPaid just before
     * the order is posted.
     */
    private int isfree, freeUsed, paidUsed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view-binding inflate and setContentView must come first, because setViews and
        // handleClicks read binding.
        binding = ActivityClientSendMessageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        userSession = new UserSession(this);
        requestQueue = Volley.newRequestQueue(this);
        // These statics belong to the class, so leftovers from an earlier order are cleared before
        // any click can read them.
        picURI = null;
        videoUri = null;
        value = 0;

        advisorId = getIntent().getStringExtra("advisor_id");
        advisorName = getIntent().getStringExtra("advisor_name");

        // Not cancelable, so the user cannot dismiss it while a request is in flight and tap
        // submit a second time.
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.send_message_sending));

        // setViews computes orderCredits, which the order-cost line needs before handleClicks
        // wires the submit button.
        setViews();
        handleClicks();
        Util.getInstance().pushClevertapPageViewed(this, "Send Message");
    }

    private void setViews() {
        Utilities utilities = new Utilities(this);
        String description = getIntent().getStringExtra("advisor_description");
        if (description != null) {
            // The description is passed through unescapeJavaString before Html.fromHtml renders
            // its markup into styled text.
            binding.clientSendMessageAdvisorDescription.setText(Html.fromHtml(utilities.unescapeJavaString(description)));
        }
        String instructions = getIntent().getStringExtra("advisor_instruction");
        if (instructions != null) {
            // toString drops the styling and trim removes the line breaks that Html.fromHtml adds
            // around block tags.
            binding.textviewAdvisorinstructions.setText(Html.fromHtml(utilities.unescapeJavaString(instructions)).toString().trim());
        }
        binding.ivOrderimage.setImageResource(R.drawable.ic_videonormal);
        // orderCredits must be set before the cost text is formatted. For example, a list price
        // string of "300" with no covering promotion shows 300.
        setOrderCredits();
        binding.tvOrder.setText(getString(R.string.send_message_order_cost, getString(R.string.standard_video_order), orderCredits));
        binding.tvTime.setText(R.string.standard_des);

        // Only what the account lacks is asked for.
        askName = isEmpty(userSession.getUserName());
        askEmail = isEmpty(userSession.getUserEmail());
        // A stored date of 0000-00-00 counts as missing, just like a null or blank value.
        askDob = isEmpty(userSession.getUserDOB()) || "0000-00-00".equals(userSession.getUserDOB());
        // Each call toggles the layout, label and input of one field together.
        show(askName, binding.nameLayout, binding.textviewName, binding.etName);
        show(askEmail, binding.emailLayout, binding.textviewEmail, binding.etEmail);
        show(askDob, binding.dobLayout, binding.textviewDob, binding.etDob);
        binding.textviewName.setText(R.string.hint_name);
        // The details block and its divider appear only if at least one field is asked for.
        boolean askDetails = askName || askEmail || askDob;
        binding.detailsview.setVisibility(askDetails ? View.VISIBLE : View.GONE);
        binding.divider.setVisibility(askDetails ? View.VISIBLE : View.GONE);

        // Both previews start hidden until a pick arrives in onActivityResult.
        showPicture(false);
        showVideo(false);
    }

    private void handleClicks() {
        // Both add controls share one handler, and both close buttons share another, so a picture
        // and a video are removed the same way.
        binding.textviewAddvideo.setOnClickListener(v -> addAttachment());
        binding.tvAdd.setOnClickListener(v -> addAttachment());
        binding.imageButtonCloseImagepreview.setOnClickListener(v -> clearAttachment());
        binding.imageButtonClosePreview.setOnClickListener(v -> clearAttachment());
        binding.recordedVideoPreview.setOnClickListener(v -> {
            // Tapping the preview does nothing when no recording is set.
            if (videoUri == null) return;
            Intent intent = new Intent(this, VideoPlayerActivityTarot.class);
            intent.putExtra("advisor_video", videoUri.toString());
            startActivity(intent);
        });
        // The date of birth comes from the picker only, as on the account dialogs.
        binding.etDob.setFocusable(false);
        binding.etDob.setOnClickListener(v -> openDatePicker());
        // The analytics event is sent on every tap, before any validation, so it counts attempts
        // rather than placed orders.
        binding.buttonClientMessageSubmit.setOnClickListener(v -> {
            HashMap<String, Object> map = new HashMap<>();
            map.put("Name", "Send Order");
            map.put("Advisor Name", advisorName);
            map.put("Order Type", "Standard");
            Util.getInstance().cleverTap_Events_with_metadata(this, CtEvents.Action, map);
            submitOrder();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pix returns file paths in IMAGE_RESULTS. Only the first is used, matching setCount(1);
        // an empty or missing list changes nothing.
        if (requestCode == RQ_VIDEO && resultCode == RESULT_OK && data != null) {
            ArrayList<String> results = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            if (results == null || results.isEmpty()) return;
            File recorded = new File(Uri.parse(results.get(0)).getPath());
            value = 0;
            attachment = recorded;
            videoUri = Uri.fromFile(recorded);
            // Picking a video drops any earlier picture, so only one attachment is ever uploaded.
            picURI = null;
            hasVideo = true;
            hasImage = false;
            // MINI_KIND gives a small thumbnail. createVideoThumbnail returns null when the file
            // cannot be read, which leaves the preview blank.
            Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(recorded.getPath(), MediaStore.Images.Thumbnails.MINI_KIND);
            binding.recordedVideoPreview.setImageBitmap(thumbnail);
            showPicture(false);
            showVideo(true);
        } else if (requestCode == RQ_PICTURE && resultCode == RESULT_OK && data != null) {
            ArrayList<String> results = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            if (results == null || results.isEmpty()) return;
            File picture = new File(Uri.parse(results.get(0)).getPath());
            attachment = picture;
            picURI = Uri.fromFile(picture);
            videoUri = null;
            hasImage = true;
            hasVideo = false;
            // Glide loads the picture asynchronously, so the preview may fill in after showPicture
            // makes it visible.
            Glide.with(this).load(picURI).into(binding.recordedImagePreview);
            showVideo(false);
            showPicture(true);
        } else if (requestCode == RQ_CREDITS) {
            // Back from the top-up screen: the price may have changed with the session's promotion.
            setOrderCredits();
            binding.tvOrder.setText(getString(R.string.send_message_order_cost, getString(R.string.standard_video_order), orderCredits));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Swaps the closing animation for exit_anim with no entry animation for the screen below.
        overridePendingTransition(0, R.anim.exit_anim);
    }

    @Override
    protected void onDestroy() {
        // The spinner is dismissed before the window goes away, because a dialog still showing at
        // destroy leaks the activity window.
        hideDialog();
        super.onDestroy();
    }

    /*------------------------------------------ Attachment ---------------------------------------*/

    private void addAttachment() {
        // Counted on each tap, before permissions are checked.
        Util.getInstance().pushclevertap_event(this, "Media Attached");
        // Microphone and camera are both required even for a picture, because the same chooser can
        // record video. If either is denied, nothing opens and no message is shown.
        Dexter.withContext(this).withPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) chooseAttachment();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continuing without showing a rationale lets the system permission dialog
                        // appear again.
                        token.continuePermissionRequest();
                    }
                })
                .withErrorListener(error -> Logs.e("Dexter", "There was an error: " + error))
                .check();
    }

    private void chooseAttachment() {
        String[] options = {getString(R.string.send_message_attach_video), getString(R.string.send_message_attach_picture)};
        new AlertDialog.Builder(this)
                .setTitle(R.string.send_message_attach_title)
                .setItems(options, (dialog, which) -> {
                    // Index 0 is the video entry in options; any other index takes the picture
                    // path.
                    if (which == 0) {
                        recordVideo();
                    } else {
                        // The picture comes back to onActivityResult under RQ_PICTURE.
                        Util.getInstance().showMyCamera(this, RQ_PICTURE, userSession.getUserType(), "");
                    }
                })
                .show();
    }

    /** One front-camera video of at most three minutes, as on the advisor's profile. */
    private void recordVideo() {
        // getExternalFilesDir returns null when external storage is unavailable, hence the
        // fallback to internal files in setPath.
        File folder = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        // The gallery is turned off, so only a fresh recording can be chosen; the result returns
        // under RQ_VIDEO.
        Pix.start(this, Options.init()
                        .setRequestCode(RQ_VIDEO)
                        .setCount(1)
                        .setFrontfacing(true)
                        .shouldShowGallery(false)
                        .setCaptureMode(CaptureMode.SNAPSHOT)
                        .setVideoSize(VideoSize._480P)
                        .setSpanCount(4)
                        .setMode(Options.Mode.Video)
                        .setVideoDurationLimitinSeconds(180)
                        .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .setPath(folder != null ? folder.getPath() : getFilesDir().getPath()),
                userSession.getUserType(), "");
    }

    private void clearAttachment() {
        // Resets the instance flags and the static URIs together, so both the upload step and the
        // preview tap see no attachment.
        attachment = null;
        picURI = null;
        videoUri = null;
        hasImage = false;
        hasVideo = false;
        showPicture(false);
        showVideo(false);
    }

    private void showPicture(boolean show) {
        // Frame, image and close button are toggled together.
        show(show, binding.frameLayoutImagePreview, binding.recordedImagePreview, binding.imageButtonCloseImagepreview);
    }

    private void showVideo(boolean show) {
        show(show, binding.frameLayoutRecordedVideo, binding.recordedVideoPreview, binding.imageButtonClosePreview);
    }

    /*------------------------------------------ Date of birth -----------------------------------*/

    private void openDatePicker() {
        // The field shows dd-MMM-yyyy in the device locale, while selectedDob keeps yyyy-MM-dd in
        // Locale.US for the server and getAge.
        SimpleDateFormat outFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        long currentDate = 0;
        try {
            // With no earlier choice the picker opens on a fixed default date. A parse failure
            // leaves 0 as the start value and is only logged.
            currentDate = inputFormat.parse(selectedDob.isEmpty() ? "2000-01-01" : selectedDob).getTime();
        } catch (Exception e) {
            Logs.e(TAG, "dob", e);
        }
        new DatePickerPopup.Builder()
                .from(this)
                .offset(3)
                .pickerMode(0)
                .textSize(19)
                .endDate(Util.getMaxDate())
                .currentDate(currentDate)
                .startDate(Util.getMinDate())
                .listener((dp, time, year, month, day) -> {
                    // Both formats take the same instant, so the shown date and the stored date
                    // agree.
                    selectedDob = inputFormat.format(new Date(time));
                    binding.etDob.setText(outFormat.format(new Date(time)));
                })
                .build().show();
    }

    /**
     * Counts whole years: the difference in year numbers, less one when today's day of year falls
     * before the birthday's. Someone born in October and checked in March of a year 24 later gets
     * 24, then 23.
     */
    private static int getAge(String yyyyMMdd) {
        String[] split = yyyyMMdd.split("-");
        Calendar dob = Calendar.getInstance();
        // Calendar months are zero-based, hence the -1. parseInt throws unless the string has
        // three numeric parts; selectedDob is only ever written by the picker in that form.
        dob.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
        if (today.get(Calendar.DAY_OF_YEAR) < dob.get(Calendar.DAY_OF_YEAR)) age--;
        return age;
    }

    /*------------------------------------------ Submit -------------------------------------------*/

    private void submitOrder() {
        String question = binding.editViewClientMessageSpecificQuestion.getText().toString().trim();
        String situation = binding.editViewClientMessageSituation.getText().toString().trim();
        // With a video, the question and situation may both be empty; without one, both are
        // required.
        if (!hasVideo && (question.isEmpty() || situation.isEmpty())) {
            Toast.makeText(this, R.string.send_message_enter_question, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!validateDetails()) return;

        // Orders need an account signed in with credentials.
        if (!PaperSession.isLoginWithCredential()) {
            // The flag is cleared before login opens. No RQ_LOGIN branch resumes the order, so the
            // user submits again after signing in.
            Constants.loginFromMenu = false;
            startActivityForResult(new Intent(this, ClientLoginActivity.class), RQ_LOGIN);
            return;
        }

        // The price is recomputed right before the check, so a promotion that started or ended
        // since setViews is applied.
        setOrderCredits();
        // parseDouble turns a null or malformed balance into 0. For example, a balance of "120.5"
        // against an order of 150 is short, and the top-up screen opens with the price as an
        // extra.
        if (parseDouble(userSession.getUserCredits()) < orderCredits) {
            Intent intent = new Intent(this, InAppPurchaseActivity.class);
            intent.putExtra("message", getString(R.string.send_message_not_enough_credits));
            intent.putExtra("topupcredits", "videotab");
            intent.putExtra("orderCredits", String.valueOf(orderCredits));
            intent.putExtra("low-balance_event", "Standard Order");
            startActivityForResult(intent, RQ_CREDITS);
            return;
        }

        // Missing details are saved before the upload, and uploadThenSend then runs from that
        // request's success callback.
        if (askName || askEmail || askDob) {
            saveDetailsThenSend();
        } else {
            uploadThenSend();
        }
    }

    private boolean validateDetails() {
        // Checks only the fields that are shown, in the order name, email, date of birth, and
        // stops at the first failure with a single toast.
        if (askName) {
            String name = binding.etName.getText().toString().trim();
            if (name.isEmpty()) {
                Toast.makeText(this, R.string.please_provide_your_name, Toast.LENGTH_SHORT).show();
                return false;
            }
            if (name.length() < 3) {
                Toast.makeText(this, R.string.username_should_be_3_character, Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        if (askEmail && !Patterns.EMAIL_ADDRESS.matcher(binding.etEmail.getText().toString().trim()).matches()) {
            Toast.makeText(this, R.string.send_message_enter_email, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (askDob) {
            if (selectedDob.isEmpty()) {
                Toast.makeText(this, R.string.please_provide_date_of_birth, Toast.LENGTH_SHORT).show();
                return false;
            }
            // A date is accepted only at 18 whole years or more, as counted by getAge.
            if (getAge(selectedDob) < 18) {
                Toast.makeText(this, R.string.adults_only_restricted_to_age_18, Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /** Stores the missing account details on the server first, as the account dialogs do. */
    private void saveDetailsThenSend() {
        // Fields that were not asked keep their session values, so the update always sends a full
        // profile.
        final String name = askName ? binding.etName.getText().toString().trim() : userSession.getUserName();
        final String email = askEmail ? binding.etEmail.getText().toString().trim() : userSession.getUserEmail();
        final String dob = askDob ? selectedDob : userSession.getUserDOB();
        String gender = userSession.getGender() == null ? "" : userSession.getGender();
        showDialog();
        // The same form as the account dialogs' update (Client_API/updateClient).
        StringRequest request = new StringRequest(Request.Method.POST, Api.baseUrl + Api.updateClient, response -> {
            hideDialog();
            try {
                JSONObject object = new JSONObject(response);
                // The session is written only after the server accepts. Clearing the ask flags
                // means a later submit skips validating these fields and goes straight to the
                // upload.
                if (object.getInt("result") == 1) {
                    userSession.setUserName(name);
                    userSession.setUserEmail(email);
                    userSession.setUserDOB(dob);
                    askName = askEmail = askDob = false;
                    uploadThenSend();
                } else {
                    Toast.makeText(this, object.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Logs.e(TAG, "updateClient", e);
            }
        }, error -> {
            hideDialog();
            Toast.makeText(this, R.string.send_message_failed, Toast.LENGTH_SHORT).show();
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("id", nonNull(userSession.getUserId()));
                params.put("username", name);
                params.put("password", Constants.PASSWORD);
                params.put("cemail", email);
                params.put("email", email);
                params.put("dob", dob);
                params.put("auth_key", Constants.authKey);
                params.put("is_updated", "1");
                params.put("gender", gender);
                params.put("deviceId", nonNull(Constants.deviceid));
                params.put("device_type", Constants.deviceType);
                params.put("app_version", Constants.appVersion);
                return params;
            }
        };
        // A 10-second timeout with zero retries, so the profile update is attempted once.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }

    private void uploadThenSend() {
        // Without an attachment, the order is posted with an empty video_url.
        if (attachment == null || !(hasImage || hasVideo)) {
            sendMessageToServer("");
            return;
        }
        Calendar time = Calendar.getInstance();
        // The month is zero-based, so 1 is added. Fields are not zero-padded, so a time of 9:05:07
        // appears as 9-5-7 in the name.
        String myDate = time.get(Calendar.YEAR) + "-" + (time.get(Calendar.MONTH) + 1) + "-"
                + time.get(Calendar.DAY_OF_MONTH) + "-" + time.get(Calendar.HOUR_OF_DAY) + "-"
                + time.get(Calendar.MINUTE) + "-" + time.get(Calendar.SECOND);
        // The name joins the client id, the advisor id and the timestamp. A picture always gets
        // .png, whatever its real format.
        String fileName = userSession.getUserId() + "-to-" + advisorId + "-" + myDate + (hasVideo ? ".mp4" : ".png");
        // This address goes into the order; the object is uploaded as PublicRead so the URL can be
        // opened.
        final String url = Constants.BUCKET_URL + fileName;
        // Captured so the listener deletes the file that was actually sent, even if the attachment
        // changes in the meantime.
        final File upload = attachment;

        // The upload has its own percentage dialog; the spinner one covers the order request.
        final ProgressDialog uploadDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        uploadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        uploadDialog.setIndeterminate(false);
        uploadDialog.setCancelable(false);
        uploadDialog.show();
        try {
            Util.getTransferUtility(this)
                    .upload(Constants.BUCKET_NAME, fileName, upload, CannedAccessControlList.PublicRead)
                    .setTransferListener(new TransferListener() {
                        @Override
                        public void onStateChanged(int id, TransferState state) {
                            if (state == TransferState.COMPLETED) {
                                // The local recording is no longer needed once it is uploaded.
                                if (hasVideo && upload.exists() && upload.delete() && videoUri != null) {
                                    Intent scan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    scan.setData(videoUri);
                                    sendBroadcast(scan);
                                }
                                uploadDialog.dismiss();
                                // The order is posted only on COMPLETED, so it never goes out
                                // without its media URL.
                                sendMessageToServer(url);
                            } else if (state == TransferState.FAILED || state == TransferState.CANCELED) {
                                uploadDialog.dismiss();
                                Toast.makeText(ClientSendMessage.this, R.string.send_message_failed, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                            // The percentage is computed in long arithmetic so large files do not
                            // overflow int. For example, 2,500,000 of 10,000,000 bytes shows 25. A
                            // total of 0 is skipped so there is no division by zero.
                            if (bytesTotal > 0) uploadDialog.setProgress((int) (bytesCurrent * 100 / bytesTotal));
                        }

                        @Override
                        public void onError(int id, Exception ex) {
                            Logs.e(TAG, "ex_S3", ex);
                            uploadDialog.dismiss();
                            Toast.makeText(ClientSendMessage.this, R.string.send_message_failed, Toast.LENGTH_SHORT).show();
                        }
                    });
        } catch (Exception e) {
            // Covers errors raised while setting up the transfer, before any listener can report
            // them.
            Logs.e(TAG, "ex_S3", e);
            uploadDialog.dismiss();
            Toast.makeText(this, R.string.send_message_failed, Toast.LENGTH_SHORT).show();
        }
    }

    private void sendMessageToServer(final String videoUrl) {
        // Double quotes become * and backslashes become /, and neither field is trimmed here,
        // unlike in the validation.
        final String question = binding.editViewClientMessageSpecificQuestion.getText().toString()
                .replace('"', '*').replace('\\', '/');
        final String situation = binding.editViewClientMessageSituation.getText().toString()
                .replace('"', '*').replace('\\', '/');
        // Local time with a numeric zone offset such as +0530.
        final String msgDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.getDefault())
                .format(Calendar.getInstance().getTime());
        final String reviewId = Util.getReview_id();
        // The stored discount is sent only when a covering promotion lowered orderCredits;
        // otherwise 0 is sent.
        final String discount = discounted ? Util.getOrderDiscount() : "0";
        // The balance before the order, kept for the transaction's previous balance and for the
        // local fallback deduction.
        final String prevCredits = userSession.getUserCredits();
        // Must run before the request is built, because getParams reads isfree, freeUsed and
        // paidUsed.
        setFreeAndPaid();
        showDialog();

        StringRequest request = new StringRequest(Request.Method.POST, Constants.SAVECHATPAYLOAD, response -> {
            Logs.e("SAVECHATPAYLOAD", response);
            hideDialog();
            try {
                JSONObject object = new JSONObject(response);
                if (object.getInt("result") == 1) {
                    onOrderPlaced(object, prevCredits);
                } else {
                    Toast.makeText(this, object.optString("message", getString(R.string.send_message_failed)), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Logs.e(TAG, "SAVECHATPAYLOAD", e);
            }
        }, error -> {
            hideDialog();
            Toast.makeText(this, R.string.send_message_failed, Toast.LENGTH_SHORT).show();
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("msg_text", question + "/~*/" + situation);
                params.put("message_type", ORDER_TYPE);
                params.put("msg_date", msgDate);
                params.put("receiver_displayname", nonNull(advisorName));
                params.put("receiver_id", nonNull(advisorId));
                params.put("receiver_type", "advisor");
                params.put("app_version", Constants.appVersion);
                params.put("device_type", Constants.deviceType);
                params.put("client_dob", nonNull(userSession.getUserDOB()));
                params.put("email_notification_enabled", "");
                params.put("sender_displayname", nonNull(userSession.getUserName()));
                params.put("sender_id", nonNull(userSession.getUserId()));
                params.put("sender_type", nonNull(userSession.getUserType()));
                params.put("status", "0");
                params.put("review_status", "0");
                params.put("video_url", videoUrl);
                params.put("client_gender", nonNull(userSession.getGender()));
                params.put("message_review_id", reviewId);
                params.put("response_time", "video");
                params.put("auth_key", Constants.authKey);
                params.put("request_type", "video");
                params.put("order_type", ORDER_TYPE);
                params.put("discount", discount);
                params.put("is_free", String.valueOf(isfree));
                params.put("free_used", String.valueOf(freeUsed));
                params.put("paid_used", String.valueOf(paidUsed));
                return params;
            }
        };
        // One attempt of 10 seconds, so an order is never posted twice by Volley.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }

    private void onOrderPlaced(JSONObject response, String prevCredits) {
        // The server's balances replace the local ones when it sends them.
        if (response.has("free_credit") && response.has("paid_credit")) {
            String free = response.optString("free_credit");
            String paid = response.optString("paid_credit");
            userSession.setFreeCredits(free);
            userSession.setPaidCredits(paid);
            userSession.setUserCredits(String.valueOf((int) (parseDouble(free) + parseDouble(paid))));
        } else {
            // Otherwise the price is taken off the previous balance and floored at 0: a balance of
            // 100 with an order of 150 stores 0.
            userSession.setUserCredits(String.valueOf(Math.max(0, (int) parseDouble(prevCredits) - orderCredits)));
        }
        // Runs only when a covering promotion set the price, so other codes survive the order.
        if (discounted) clearPromoCode();
        // Posted after the session balance is updated, because the transaction's new balance is
        // read from the session.
        setTransaction(prevCredits);
        sendOrderEvents();

        Intent confirmation = new Intent(this, VideoOrderConfirmationScreen.class);
        confirmation.putExtra("ordertype", ORDER_TYPE);
        startActivity(confirmation);
        overridePendingTransition(R.anim.enter_anim, 0);
        // Resets the static URIs so the next screen instance starts empty; finish removes this
        // screen from behind the confirmation.
        clearAttachment();
        finish();
    }

    /** Records the order as an order_placed transaction, with the fields Presenter sends. */
    private void setTransaction(String prevCredits) {
        final Map<String, String> params = new HashMap<>();
        params.put("client_id", nonNull(userSession.getUserId()));
        params.put("prev_balance_text", nonNull(prevCredits));
        // Reads the balance that onOrderPlaced has just stored.
        params.put("new_balance_text", nonNull(userSession.getUserCredits()));
        // Previous and new live balances carry the same value, since this order does not change
        // it.
        params.put("prev_balance_live", nonNull(userSession.get_live_credits()));
        params.put("new_balance_live", nonNull(userSession.get_live_credits()));
        params.put("advisor_id", nonNull(advisorId));
        params.put("purchase_item_id", "");
        params.put("client_username", nonNull(userSession.getUserName()));
        params.put("advisor_username", nonNull(advisorName));
        params.put("price", String.valueOf(orderCredits));
        params.put("promocode_id", "");
        params.put("transaction_type", new Transactiontype().order_placed);
        params.put("description", "");
        params.put("order_type", ORDER_TYPE);
        params.put("request_type", "video");
        params.put("auth_key", Constants.authKey);
        params.put("device_type", Constants.deviceType);
        params.put("app_version", Constants.appVersion);
        // The response and any error are only logged; the order stands even if this request fails.
        StringRequest request = new StringRequest(Request.Method.POST, Constants.CREATE_TRANSACTION,
                response -> Logs.e("createTransaction", response),
                error -> Logs.e("createTransaction", String.valueOf(error))) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        // No retry, so a transaction is never posted twice.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, 0, 1.0f));
        requestQueue.add(request);
    }

    private void sendOrderEvents() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("Advisor Name", advisorName);
        map.put("Reading Type", "Standard");
        map.put("Credits Used", orderCredits);
        Util.getInstance().cleverTap_Events_with_metadata(this, CtEvents.Order_Placed, map);
        Bundle bundle = new Bundle();
        bundle.putString("advisor_name", advisorName);
        bundle.putString("reading_type", "Standard");
        bundle.putInt("credits_used", orderCredits);
        // The second analytics call uses the same event name with spaces replaced by underscores,
        // since names there may not contain spaces.
        Util.getInstance().pushFirebase(this, CtEvents.Order_Placed.replace(" ", "_"), bundle);
    }

    /*------------------------------------------ Credits ------------------------------------------*/

    /**
     * A promo code (or, without one, the global sale) lowers a standard order when its type is
     * "standard", "video" or "both", as on the other order screens.
     */
    private void setOrderCredits() {
        // The list price comes from a string resource and is parsed below, giving 0 when it is not
        // numeric.
        String listPrice = getString(R.string.credit450);
        String type = "";
        // A promo code's type is used when checkPromotion reports one, and the global sale's type
        // when it reports GLOBAL. Any other result leaves the type empty, so the list price
        // stands.
        String promotion = Util.checkPromotion();
        if (Constants.DISCOUNT_PROMOCODE.equals(promotion)) {
            type = Util.getDiscountPromoType();
        } else if (Constants.GLOBAL.equals(promotion)) {
            type = Util.getGlobalPromoType();
        }
        discounted = "standard".equals(type) || "video".equals(type) || "both".equals(type);
        // Util.getCalculatedRate supplies the discounted price from the list price string;
        // otherwise the parsed list price is charged.
        orderCredits = discounted ? Util.getCalculatedRate(listPrice) : (int) parseDouble(listPrice);
    }

    /** Free credits are spent first; isfree is 1 all free, 2 split, 0 all paid. */
    private void setFreeAndPaid() {
        // Fractional free credits are truncated, so a balance of 0.5 counts as none. With 100 free
        // and an order of 150, the result is 2, 100 and 50; with 200 free it is 1, 150 and 0; with
        // none it is 0, 0 and 150.
        int free = (int) parseDouble(userSession.getFreeCredits());
        if (free > 0) {
            if (free >= orderCredits) {
                isfree = 1;
                freeUsed = orderCredits;
                paidUsed = 0;
            } else {
                isfree = 2;
                freeUsed = free;
                paidUsed = orderCredits - free;
            }
        } else {
            isfree = 0;
            freeUsed = 0;
            paidUsed = orderCredits;
        }
    }

    /** A promo code covers one order; the sale of the whole app stays. */
    private void clearPromoCode() {
        PromoCodeReponse promo = PromoCodeDiscountSingleton.getInstance().getPromotion();
        // Without a stored promo code, nothing is reset.
        if (promo == null) return;
        String type = promo.getType();
        // Only a code whose type covers standard orders is consumed; codes of any other type stay
        // in place.
        if ("standard".equals(type) || "video".equals(type) || "both".equals(type)) {
            userSession.setIsNewUser(false);
            // Broadcast locally so screens listening for advisorInfoArrayList learn that the offer
            // has ended.
            Intent intent = new Intent("advisorInfoArrayList");
            intent.putExtra("offer", "end");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            PromoCodeDiscountSingleton.getInstance().setPromotion(null);
            userSession.setPromocode("0");
            Constants.promocodediscount = true;
        }
    }

    /*------------------------------------------ Helpers ------------------------------------------*/

    private void showDialog() {
        // Not shown while finishing, because showing a dialog on a finishing activity can throw.
        if (progressDialog != null && !progressDialog.isShowing() && !isFinishing()) progressDialog.show();
    }

    private void hideDialog() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    private static void show(boolean show, View... views) {
        // Applies the same visibility to every view passed in; with no views it does nothing.
        for (View view : views) view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private static boolean isEmpty(String s) {
        // Whitespace-only values count as empty.
        return s == null || s.trim().isEmpty();
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    /**
     * Accepts a comma as the decimal mark, so "12,5" gives 12.5. Null or non-numeric input gives
     * 0, so an unreadable balance reads as no credits.
     */
    private static double parseDouble(String s) {
        if (s == null) return 0;
        try {
            return Double.parseDouble(s.trim().replace(",", "."));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
