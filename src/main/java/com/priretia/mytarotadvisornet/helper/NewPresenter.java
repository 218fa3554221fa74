/*
 * Builds the form parameters for review calls and posts them through Volley, reporting the outcome
 * to an IApiResponse. Each public method fills a map with its own fields plus device_type,
 * app_version and auth_key from Constants. It then passes the map to getData with a ServiceType
 * that picks the timeout and is echoed back in notifySuccess. getData creates a fresh RequestQueue
 * for each call and stops it once that request answers, so no queue is shared between calls. A
 * success is reported only when the body parses as a JSON object; otherwise nothing reaches the
 * callback.
 */
package com.priretia.mytarotadvisornet.helper;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.priretia.mytarotadvisornet.utils.Constants;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NewPresenter {
    private final String TAG = "NewPresenter";

    private Context context;
    private IApiResponse apiResponse;

    public NewPresenter(Context context, IApiResponse apiResponse) {
        this.context = context;
        this.apiResponse = apiResponse;
    }


    public void getRatingMetaData() {

        String url = Constants.GETREVIEWMETADATA;
        Map<String, String> params = new HashMap<>();
        params.put("device_type", Constants.deviceType);
        params.put("app_version", Constants.appVersion);
        params.put("auth_key", Constants.authKey);

        getData(ServiceType.RATING_METADATA, url, params);
    }

    /**
     * reviewType decides how messageId is sent: 1 sends it as conference_id, 2 as message_id, and
     * any other value leaves it out entirely.
     */
    public void createReview(int reviewType,
                             String advisorId,
                             String clientId,
                             String optionId,
                             String optionValue,
                             String comment,
                             String messageId,
                             String clickAbles,
                             String question
    ) {
        Logs.e(TAG, "createReview() called with: reviewType = [" + reviewType + "], advisorId = [" + advisorId + "], clientId = [" + clientId + "], optionId = [" + optionId + "], optionValue = [" + optionValue + "], comment = [" + comment + "], messageId = [" + messageId + "], clickAbles = [" + clickAbles + "], question = [" + question + "]");
        String url = Constants.CREATEREVIEW;
        Map<String, String> params = new HashMap<>();
        params.put("advisor_id", advisorId);
        params.put("client_id", clientId);
        params.put("option_id", optionId);
        params.put("option_value", optionValue);
        params.put("comment", comment);

        // Optional fields are left out rather than sent empty when they are null or empty.
        if (clickAbles != null && !clickAbles.isEmpty()) {
            params.put("clickable", clickAbles);
        }
        if (question != null && !question.isEmpty()) {
            params.put("question", question);
        }

        params.put("device_type", Constants.deviceType);
        params.put("app_version", Constants.appVersion);
        params.put("auth_key", Constants.authKey);


        switch (reviewType) {

            case 1:
                params.put("conference_id", messageId);
                break;

            case 2:
                params.put("message_id", messageId);
                break;
        }
        // keep the auth key out of the log
        Map<String, String> loggedParams = new HashMap<>(params);
        loggedParams.remove("auth_key");
        Logs.e(TAG, "createReview: " + loggedParams.toString());
        getData(ServiceType.CREATE_REVIEW, url, params);
    }


    private void getData(final ServiceType serviceType, final String url, Map<String, String> params) {

        // mRetry holds the request timeout in milliseconds, not a retry count: 60000 for the
        // live-status, wallet and transaction types, and 30000 for the rest, such as
        // RATING_METADATA.
        int mRetry = 0;

        switch (serviceType) {
            case UPDATE_LIVE_STATUS:
            case UPDATE_WALLET:
            case CREATE_TRANSACTION:

                mRetry = 60000;
                break;

            default:
                mRetry = 30000; //miliseconds
                break;
        }
        try {
            RequestQueue mRequestQueue = Volley.newRequestQueue(context);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url, response -> {
                // Stopping the per-call queue ends its dispatcher threads once this single request
                // has answered; the error path does the same.
                mRequestQueue.stop();
                try {
                    // only responses that parse as JSON are passed on
                    JSONObject jsonObject = new JSONObject(response);
                    jsonObject.toString(2);
                    apiResponse.notifySuccess(serviceType, response);
                } catch (JSONException je) {
                    Logs.e(TAG, "getData: ", je);
                }
            }, error -> {
                mRequestQueue.stop();
                apiResponse.notifyError(error);
            }) {
                @Override
                protected Map<String, String> getParams() {
                    // The captured map is sent as it is; it already holds the common fields the
                    // caller added.
                    return params;
                }
            };
            // One attempt with no retries and backoff 1.0, so the timeout chosen above is the
            // whole wait.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(mRetry,
                    0, 1.0f));

            mRequestQueue.getCache().clear();

            mRequestQueue.add(stringRequest);

        } catch (Exception e) {

        }

    }


}
