/*
 * Shows an advisor's saved message templates for the conversation kind given in the "followup"
 * intent extra ("live", "text" or anything else for follow-up). It reads the templates from the
 * advisor info cached in AppController, and fetches the advisor's full profile from the server
 * when that cache has no templates. In follow-up mode a text box and send button are also shown.
 * Sending builds a Payload, posts it as form fields to the save-chat endpoint through the shared
 * Volley queue, and closes the screen without waiting for the reply. The queue is created lazily
 * by whichever request runs first.
 */
package com.priretia.mytarotadvisornet.AdvisorTemplates;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.priretia.mytarotadvisornet.AppController;
import com.priretia.mytarotadvisornet.CustomCompact.CustomCompactAdvisor;
import com.priretia.mytarotadvisornet.GetCredits.IPresenter;
import com.priretia.mytarotadvisornet.Object.AdvisorInfo;
import com.priretia.mytarotadvisornet.Object.Payload;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.adapter.TemplatesAdapter;
import com.priretia.mytarotadvisornet.helper.Logs;
import com.priretia.mytarotadvisornet.helper.UserSession;
import com.priretia.mytarotadvisornet.utils.Constants;
import com.priretia.mytarotadvisornet.utils.Util;
import com.pubnub.api.PNConfiguration;
import com.pubnub.api.PubNubException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The IPresenter callbacks are implemented with empty bodies, so any result routed through them is
 * ignored here.
 */
public class ActiviyAdvisorTemplates extends CustomCompactAdvisor implements View.OnClickListener, IPresenter {
    /**
     * Conversation kind from the intent. "live" and "text" pick those template lists and any other
     * value picks the "followup" list, but only the exact value "followup" shows the compose box.
     */
    public String followup;
    private ListView lv_templates;
    public AppCompatEditText et_templates;
    AppCompatButton btn_send;
    private TemplatesAdapter templatesAdapter;
    /**
     * Receiver of a sent message, read from intent extras; each is null when the caller did not
     * supply it.
     */
    String client_name, client_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template);
        setViews();
        // Adds this screen to the list of activities held by AppController.
        AppController.getInstance().getActivityArrayList().add(this);
    }

    private void setToolbar() {
        View v = findViewById(R.id.toolbar);
        ImageView img = v.findViewById(R.id.btnback);
        ImageView btnSearch = v.findViewById(R.id.btn_search);
        btnSearch.setVisibility(View.GONE);
        TextView tv = v.findViewById(R.id.toolbar_title);
        tv.setText("Templates");
        img.setOnClickListener(this);
        img.setVisibility(View.VISIBLE);
        // The intent extras are read here rather than in onCreate, so setViews must call
        // setToolbar before it looks at followup.
        followup = getIntent().getStringExtra("followup");
        client_name = getIntent().getStringExtra("client_name");
        client_id = getIntent().getStringExtra("client_id");
    }

    private void setViews() {

        setToolbar();
        lv_templates = (ListView) findViewById(R.id.lv_templates);
        et_templates = (AppCompatEditText) findViewById(R.id.et_templates);
        btn_send = (AppCompatButton) findViewById(R.id.btn_send);
        btn_send.setOnClickListener(this);


        // The adapter starts with an empty list. SetUserList fills it later, either straight from
        // the cached advisor info or once the profile request returns.
        templatesAdapter = new TemplatesAdapter(this, new ArrayList<String>(), this, ActiviyAdvisorTemplates.this);
        lv_templates.setAdapter(templatesAdapter);

        try {
            if (AppController.getInstance().getAdvisorInfo() != null && AppController.getInstance().getAdvisorInfo().getTemplate() != null) {

                // A null followup throws here; the catch below then falls back to requesting the
                // profile.
                if (followup.equals("live")) {
                    // The casts assume each template key maps to an ArrayList<String>. Any other
                    // type throws ClassCastException, which the catch turns into a profile
                    // request.
                    templatesAdapter.SetUserList((ArrayList<String>) AppController.getInstance().getAdvisorInfo().getTemplate().get("live"));
                } else if (followup.equals("text")) {
                    templatesAdapter.SetUserList((ArrayList<String>) AppController.getInstance().getAdvisorInfo().getTemplate().get("text"));
                } else {
                    templatesAdapter.SetUserList((ArrayList<String>) AppController.getInstance().getAdvisorInfo().getTemplate().get("followup"));
                }


            } else {
                // The logged-in user's id is used as the advisor id for the profile lookup.
                getAdviserList(UserSession.getInstance(this).getUserId());

            }


        } catch (Exception e) {
            getAdviserList(UserSession.getInstance(this).getUserId());
        }

        // Only follow-up mode can compose a free message; in live and text modes the screen is a
        // list to pick from.
        if (followup.equals("followup")) {
            et_templates.setVisibility(View.VISIBLE);
            btn_send.setVisibility(View.VISIBLE);

        } else {
            et_templates.setVisibility(View.GONE);
            btn_send.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnback:
                onBackPressed();
                break;
            case R.id.btn_send:
                try {
                    // Hides the keyboard first, and only when a view has focus, because the window
                    // token is taken from the focused view.
                    if (getCurrentFocus() != null) {
                        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    }
                    // The check is for an exactly empty string, so text made only of spaces is
                    // still sent.
                    if (et_templates.getText().toString().equals("")) {
                        Toast.makeText(this, "message cannot be empty", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        send_message();
                    }
                } catch (Exception e) {

                }

                break;
        }
    }


    void send_message() {
        // Cleans the text, wraps it in a Payload with sender, receiver and notification details,
        // posts it, then closes the screen.
        String message = et_templates.getText().toString();
        UserSession userSession = new UserSession(this);
        String unEscapedString = message;

        String msgData = message;
        // Double quotes become '*' and backslashes become '/'. For example, `say "hi" \ ok` is
        // sent as `say *hi* / ok`. Both checks test the original text, but the second replacement
        // works on the already-cleaned copy, so both changes apply.
        if (msgData.contains("\"")) {
            unEscapedString = msgData.replace('"', '*');
            Logs.e("Unescape-Message", unEscapedString);
        }

        if (msgData.contains("\\")) {
            unEscapedString = unEscapedString.replace('\\', '/');
            Logs.e("Unescape-Message", unEscapedString);
        }

        // The date is formatted as a four-digit year, month, day, 24-hour time and a numeric zone
        // offset such as +0530, using the device's default locale.
        SimpleDateFormat format = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss Z", Locale.getDefault());
        Calendar cual = Calendar.getInstance();
        Date date2 = cual.getTime();
        // The id from Util is sent to the server as message_review_id.
        String review_id = Util.getReview_id();

        Payload payload = new Payload();
        Payload.Aps aps = new Payload.Aps();
        Payload.PnApns pnApns = new Payload.PnApns();
        Payload.Data data1 = new Payload.Data();
        Payload.PnGcm pnGcm = new Payload.PnGcm();
        // The Apple (aps) and Google (data) blocks are filled with the same alert, app type,
        // badge, sender and sound values.
        aps.setAlert("You have a new message from Advisor");
        aps.setAppType("advisor");
        aps.setBadge(1);
        aps.setSenderId(userSession.getUserId());
        aps.setSenderDisplayname(userSession.getUserName());
        aps.setSound("default");


        //setting payload for apple
        pnApns.setAps(aps);
        payload.setPnApns(pnApns);

        //setting data for google
        data1.setAlert("You have a new message from Advisor");
        data1.setAppType("advisor");
        data1.setBadge(1);
        data1.setSenderId(userSession.getUserId());
        data1.setSenderDisplayname(userSession.getUserName());
        data1.setSound("default");
        pnGcm.setData(data1);
        payload.setPnGcm(pnGcm);

        payload.setMessageType("text");
        payload.setMsgDate(format.format(date2));
        payload.setReceiverDisplayname(client_name);
        payload.setReceiverId(client_id);
        payload.setReceiverType("client");
        payload.setMsgText(unEscapedString);
        payload.setSenderType("advisor");
        payload.setSenderDisplayname(userSession.getUserName());
        payload.setSenderId(userSession.getUserId());
        payload.setStatus("1");
        payload.setReviewStatus("0");
        payload.setReponseTime("0");
        payload.setVideoUrl("");
        payload.setReviewId(review_id);
        payload.setDob("");
        // This second call replaces the "0" set above, so the response_time field posted is
        // "followup".
        payload.setReponseTime("followup");
        payload.setApp_Version(Constants.appVersion);
        payload.setDevice_Type(Constants.deviceType);
        payload.setEmail_notification_enabled("");
        payload.setAuth_key(Constants.authKey);

        try {
            // This JSON object is built only for logging and is not what gets sent. If
            // payload.toString() is not valid JSON, the exception is printed and sending still
            // goes ahead.
            JSONObject jsonObject = new JSONObject(payload.toString());
            Logs.e("payload", payload.getReponseTime());
            Logs.e("jsonObject", jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }


        Logs.e("Message_type", payload.getMessageType());
        PNConfiguration pnConfiguration = null;
        try {
            pnConfiguration = new PNConfiguration(new UserSession(ActiviyAdvisorTemplates.this).getUserType() + "_" + new UserSession(ActiviyAdvisorTemplates.this).getUserId());
        } catch (PubNubException e) {
            e.printStackTrace();
        }
        pnConfiguration.setSubscribeKey(Constants.PUBNUB_SUBSCRIBE_KEY);
        pnConfiguration.setPublishKey(Constants.PUBNUB_PUBLISH_KEY);
        pnConfiguration.setSecure(false);
        // The post runs in the background and the activity finishes at once, so the reply handlers
        // report through the application context.
        SendMessageToServer(payload);
        finish();


    }

    private void SendMessageToServer(final Payload payload) {

        // Whichever of this class's requests runs first creates the shared queue and stores it in
        // AppController.
        if (AppController.getInstance().getRequestQueue() == null) {
            RequestQueue requestQueue = Volley.newRequestQueue(this);  // this = context
            AppController.getInstance().setRequestQueue(requestQueue);
        }

        StringRequest strReq = new StringRequest(Request.Method.POST,
                Constants.SAVECHATPAYLOAD, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    if (response != null) {
                        JSONObject obj = new JSONObject(response);
                        // The reply must be a JSON object with an integer "result"; 1 means the
                        // message was saved. A reply that is not JSON, or has no such field, is
                        // only logged.
                        int success = obj.getInt("result");
                        // This screen has closed, so a failure is told with the app's context.
                        if (success != 1)
                            Toast.makeText(getApplicationContext(), R.string.send_message_failed, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    Logs.e("Test", e.toString());
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures and the timeout set below both end here with the same failure
                // toast.
                Toast.makeText(getApplicationContext(), R.string.send_message_failed, Toast.LENGTH_SHORT).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Only these form fields reach the server. The Apple and Google notification
                // blocks built in send_message are not part of the request.
                Map<String, String> params = new HashMap<>();
                params.put("message_type", payload.getMessageType());
                params.put("msg_date", payload.getMsgDate());
                params.put("receiver_displayname", payload.getReceiverDisplayname());
                params.put("receiver_id", payload.getReceiverId());

                params.put("App_Version", payload.getApp_Version());

                params.put("Device_Type", payload.getDevice_Type());

	            params.put("client_dob", payload.getDob());


                params.put("receiver_type", payload.getReceiverType());
                params.put("msg_text", payload.getMsgText());
                params.put("sender_displayname", payload.getSenderDisplayname());
                params.put("email_notification_enabled", payload.getEmail_notification_enabled());
                params.put("sender_id", payload.getSenderId());
                params.put("sender_type", payload.getSenderType());
                params.put("status", payload.getStatus());
                params.put("review_status", payload.getReviewStatus());
                params.put("video_url", payload.getVideoUrl());
                params.put("message_review_id", payload.getReviewId());
                params.put("response_time", payload.getReponseTime());
                params.put("auth_key", payload.getAuth_key());

                return params;
            }
        };
        // Allows 60 seconds with zero retries, so a slow save is not posted a second time.
        strReq.setRetryPolicy(new DefaultRetryPolicy(60000, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Clears the queue's response cache before adding the request.
        AppController.getInstance().getRequestQueue().getCache().clear();
        // Adding request to request queue
        AppController.getInstance().getRequestQueue().add(strReq);
    }

    @Override
    public void getResponse(boolean status, String method, String message) {

    }

    @Override
    public void onError(String method, String message) {

    }


    /**
     * <p> Fetches the advisor's full profile and fills the template list </p>
     *
     * @param id Advisor Id
     */
    private void getAdviserList(final String id) {
        // The progress indicator shown here is hidden in both reply handlers and again in
        // onDestroy.
        Util.showProgress(this, true, "");

        if (AppController.getInstance().getRequestQueue() == null) {
            RequestQueue requestQueue = Volley.newRequestQueue(this);  // this = context
            AppController.getInstance().setRequestQueue(requestQueue);
        }

        StringRequest strReq = new StringRequest(Request.Method.POST,
                Constants.GETADVISORFULLPROFILE, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    Util.showProgress(ActiviyAdvisorTemplates.this, false, "");
                    JSONObject jsonObj = new JSONObject(response);
                    JSONObject jsonObject;
                    AdvisorInfo advisorInfo;
                    // Expects a reply shaped like {"message": {key: {advisor fields}, ...}}. Each
                    // entry is parsed and replaces the advisor info in AppController, so with
                    // several keys the last one iterated is kept.
                    JSONObject message = jsonObj.getJSONObject("message");
                    JSONArray names = message.names();
                    for (int i = 0; i < names.length(); i++) {
                        jsonObject = message.getJSONObject(names.getString(i));
                        advisorInfo = Util.getInstance().setAdvisorInfo(jsonObject);
                        AppController.getInstance().setAdvisorInfo(advisorInfo);
                    }

                    // Uses the same template-list choice as setViews, now based on the freshly
                    // parsed advisor info.
                    if (AppController.getInstance().getAdvisorInfo() != null && AppController.getInstance().getAdvisorInfo().getTemplate() != null) {
                        if (followup.equals("live")) {
                            templatesAdapter.SetUserList((ArrayList<String>) AppController.getInstance().getAdvisorInfo().getTemplate().get("live"));
                        } else if (followup.equals("text")) {
                            templatesAdapter.SetUserList((ArrayList<String>) AppController.getInstance().getAdvisorInfo().getTemplate().get("text"));
                        } else {
                            templatesAdapter.SetUserList((ArrayList<String>) AppController.getInstance().getAdvisorInfo().getTemplate().get("followup"));
                        }


                    } else {
                        // If the parsed profile still has no templates, the same profile request
                        // is sent again.
                        getAdviserList(UserSession.getInstance(ActiviyAdvisorTemplates.this).getUserId());
                    }

                } catch (Exception e) {
                    // Parse errors are only printed. The progress indicator was already hidden at
                    // the top, so the screen stays with an empty list.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Util.showProgress(ActiviyAdvisorTemplates.this, false, "");
                Toast.makeText(ActiviyAdvisorTemplates.this, "Unable to load templates", Toast.LENGTH_SHORT).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                params.put("id", id);
                params.put("auth_key", Constants.authKey);
                params.put("device_type", Constants.deviceType);
                params.put("app_version", Constants.appVersion);

                return params;
            }
        };
        // The profile request waits 10 seconds and is not retried.
        strReq.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().getRequestQueue().getCache().clear();
        // Adding request to request queue
        AppController.getInstance().getRequestQueue().add(strReq);
    }


    @Override
    public void onBackPressed() {
        // Back is handled only when the integer "followup" extra is not 2 (a missing extra counts
        // as 0). When it is 2, the press does nothing and the screen stays open.
        if (getIntent().getIntExtra("followup", 0) != 2) {
            Intent returnIntent = new Intent();
            // Returns an empty "template" string with RESULT_OK to the caller.
            returnIntent.putExtra("template", "");
            setResult(RESULT_OK, returnIntent);
            finish();
            // Applies the exit animation for the closing screen and no animation for the screen
            // that appears.
            overridePendingTransition(0, R.anim.exit_anim);

        }
    }

    @Override
    protected void onDestroy() {
        // Hides any progress indicator still showing before the activity is destroyed.
        Util.showProgress(this, false, "");
        super.onDestroy();
    }
}
