/*
 * Lets the user type a text message to a client about a live session and save it to the server.
 * Send checks for non-empty text, swaps both buttons for a progress bar, builds a Payload and
 * posts it through a Presenter, with this dialog as the IPresenter callback. The Presenter reports
 * back through getResponse. A "saveChatPayload" reply is parsed, and when its result is "1" the
 * keyboard is hidden, a toast is shown, the dialog closes and iReEngagementDialog.onDialogDismiss
 * is called.
 */
package com.priretia.mytarotadvisornet.utils.alertdialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.priretia.mytarotadvisornet.GetCredits.IPresenter;
import com.priretia.mytarotadvisornet.Object.Payload;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.Logs;
import com.priretia.mytarotadvisornet.helper.Presenter;
import com.priretia.mytarotadvisornet.helper.UserSession;
import com.priretia.mytarotadvisornet.ui.reengagment.IReEngagementDialog;
import com.priretia.mytarotadvisornet.utils.Constants;
import com.priretia.mytarotadvisornet.utils.Util;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class ReEngagementDialog extends Dialog implements IPresenter {

    private final String TAG = "ReEngagementDialog";
    Context context;
    IReEngagementDialog iReEngagementDialog;
    String conference_id, receiver_id, receiver_name, session_type, message_review_id;
    private Activity activity;

    /**
     * conference_id is sent as the live-session id. receiver_id and receiver_name identify the
     * client the message goes to.
     */
    public ReEngagementDialog(Activity activity, Context context, String conference_id, String receiver_id, String receiver_name, String session_type, IReEngagementDialog iReEngagementDialog) {
        super(context);
        this.context = context;
        this.activity = activity;
        this.conference_id = conference_id;
        this.receiver_id = receiver_id;
        this.receiver_name = receiver_name;
        this.session_type = session_type;
        this.iReEngagementDialog = iReEngagementDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dilog_reengagment);
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        AppCompatButton btnSend = findViewById(R.id.btnSend);
        AppCompatButton btnCancel = findViewById(R.id.btnCancel);
        AppCompatEditText etText = findViewById(R.id.etText);
        ProgressBar pb = findViewById(R.id.pb);
        pb.setVisibility(View.GONE);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss is only called while the dialog is attached and showing.
                if(ReEngagementDialog.this.isShowing()){
                    ReEngagementDialog.this.dismiss();
                }
            }
        });

        btnSend.setOnClickListener(v -> {
            message_review_id = Util.getReview_id();

            // AppCompatEditText.getText can return null, so it is checked before toString. Text
            // made only of spaces is not empty and passes.
            if (etText.getText() == null || etText.getText().toString().isEmpty()) {

                etText.setError("Field shouldn't be empty");

            } else {

                // Both buttons are hidden while the request is in flight, so a second Send or
                // Cancel tap cannot fire before the reply arrives.
                pb.setVisibility(View.VISIBLE);
                btnSend.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);
                sendPayloadToServer(Objects.requireNonNull(etText.getText()).toString(), conference_id);
            }
        });
    }

    /**
     * Fills every Payload field. Sender type, name and id come from the UserSession singleton,
     * receiver details from the constructor, and the text from the caller. The payload is then
     * handed to a new Presenter under the Constants.SAVECHATPAYLOAD request.
     */
    private void sendPayloadToServer(String msgtxt, String conferenceId) {
        Payload payload = new Payload();
        payload.setMessageType("text");
        payload.setApp_Version(Constants.appVersion);
        payload.setDevice_Type(Constants.deviceType);
        payload.setMsgDate(Util.setDate());
        payload.setReviewId(Util.getReview_id());
        payload.setMsgText(msgtxt);
        payload.setReceiverDisplayname(receiver_name);
        payload.setReceiverId(receiver_id);
        // The receiver type is fixed to "client". The sender type comes from the logged-in
        // session.
        payload.setReceiverType("client");
        payload.setSenderType(UserSession.getInstance(context).getUserType());
        payload.setLivesessionid(conferenceId);
        payload.setSenderDisplayname(UserSession.getInstance(context).getUserName());
        payload.setSenderId(UserSession.getInstance(context).getUserId());
        payload.setReviewStatus("0");
        payload.setVideoUrl("");
        payload.setDob("");
        payload.setClient_gender(""); // Presenter sends every field; a null one makes Volley throw
        payload.setReponseTime("0");
        payload.setAuth_key(Constants.authKey);
        payload.setStatus("1");
        payload.setDuration("");
        payload.setEmail_notification_enabled("");
        payload.setIs_free("");
        payload.setFree_used("");
        payload.setPaid_used("");
        payload.setFree_seconds("");
        payload.setLive_rate("");
        payload.setPaidseconds("");

        // A fresh Presenter is made for each send, with this dialog as its callback target.
        Presenter presenter = new Presenter(activity, context, this);
        presenter.setPayloadToServer(Constants.SAVECHATPAYLOAD, payload, "1");
    }

    @Override
    public void onError(String requesttype, String message) {

    }

    @Override
    public void getResponse(boolean status, String requesttype, String message) {
        try {
            // Only "saveChatPayload" is handled, and other request types fall through. A null
            // requesttype throws a NullPointerException in the switch, which the catch below logs.
            switch (requesttype) {
                case "saveChatPayload":
                    getSaveChatPayloadResponse(message);
                    break;
            }
        } catch (Exception e) {
            Logs.e(TAG, "getResponse", e);
        }
    }

    /**
     * A body that is not JSON, or that has no "result" key, throws JSONException up to
     * getResponse, which logs it. No toast is shown in that case.
     */
    private void getSaveChatPayloadResponse(String response) throws JSONException {
        JSONObject jsonObject = new JSONObject(response);

        // getString turns a JSON number into text, so both "result":"1" and "result":1 count as
        // success.
        if (jsonObject.getString("result").equals("1")) {
            hideKeyboard();
            Toast.makeText(context, "your message has been sent.", Toast.LENGTH_LONG).show();
            // The dialog closes before the listener is told, so onDialogDismiss sees it already
            // gone.
            dismiss();
            iReEngagementDialog.onDialogDismiss();
        } else {
            Toast.makeText(context, "Message Sending Failed.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Uses the focused view's window token, falling back to a new unattached View when nothing has
     * focus so the call does not hit null. Any failure is ignored.
     */
    public void hideKeyboard() {
        try {
            InputMethodManager inputManager = (InputMethodManager)
                    context.getSystemService(Context.INPUT_METHOD_SERVICE);
            View v = getCurrentFocus();
            if (v == null)
                v = new View(context);
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } catch (Exception ignored) {
        }
    }

}
