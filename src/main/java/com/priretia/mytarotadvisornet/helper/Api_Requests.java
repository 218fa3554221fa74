/*
 * Sends form-encoded POST requests through Volley and hands each raw string response, or the
 * Volley error, to the IResult callback given at construction. Both request methods share one
 * RequestQueue held by the AppController singleton. If AppController has no queue yet, it is
 * created from the stored Context and later calls reuse it. Each request clears that queue's cache
 * before it is added, makes a single attempt with a fixed timeout and reports back asynchronously.
 * Exceptions thrown while building or queueing are only logged, and in that case the callback is
 * never invoked.
 */
package com.priretia.mytarotadvisornet.helper;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.priretia.mytarotadvisornet.AdvisorList_MVP.IResult;
import com.priretia.mytarotadvisornet.AppController;
import com.priretia.mytarotadvisornet.utils.Constants;

import java.util.HashMap;
import java.util.Map;

public class Api_Requests {

    /**
     * Receives every result; when null, responses and errors are dropped without notice.
     */
    IResult mResultCallback = null;
    public final String Tag = getClass().getSimpleName();
    /**
     * Only used to build the shared queue when AppController does not hold one yet.
     */
    Context mContext;

    public Api_Requests(IResult resultCallback, Context context) {
        mResultCallback = resultCallback;
        mContext = context;
    }

    /**
     * Posts the caller's map unchanged as the form body, so the caller must put in any auth_key,
     * device_type and app_version fields itself.
     */
    public void sendRequest(String url, final Map<String, String> parameters) {
        try {
            if (AppController.getInstance().getRequestQueue() == null) {
                RequestQueue queue = Volley.newRequestQueue(mContext);
                AppController.getInstance().setRequestQueue(queue);
            }

            // Volley delivers to these listeners on the main thread once the request completes or
            // fails.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            if (mResultCallback != null) {
                                mResultCallback.notifySuccess(response);
                            }
                        }
                    },
                    error -> {
                        if (mResultCallback != null) {
                            mResultCallback.notifyError(error);
                        }
                    })
            {
                @Override
                protected Map<String, String> getParams() {
                    // The map is returned by reference, so changes the caller makes to it before
                    // Volley encodes the body are sent too.
                    return parameters;
                }
            };
            // A 60000 ms timeout with 0 retries and backoff multiplier 1.0 gives one attempt,
            // which ends in a timeout error after a minute without a reply.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000,
                    0, 1.0f));

            // Clearing the shared cache drops the stored entries of every request on this queue,
            // not just this one.
            AppController.getInstance().getRequestQueue().getCache().clear();
            AppController.getInstance().getRequestQueue().add(stringRequest);

        } catch (Exception e) {
            Logs.e(Tag, "sendRequest", e);
        }
    }


    /**
     * Posts a transaction record: the fourteen arguments after url become named form fields, which
     * Volley reads through getParams when it encodes the body.
     */
    public void createTransaction_Request(String url, final String client_id, final String prev_balance_text, final String new_balance_text, final String prev_balance_live, final String new_balance_live, final String advisor_id,
                                          final String purchase_item_id, final String client_username, final String advisor_username, final String price, final String promocode_id, final String transaction_type, final String order_type,
                                          final String request_type) {
        try {
            if (AppController.getInstance().getRequestQueue() == null) {
                RequestQueue queue = Volley.newRequestQueue(mContext);
                AppController.getInstance().setRequestQueue(queue);
            }

            StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    if (mResultCallback != null)
                        mResultCallback.notifySuccess(response);

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (mResultCallback != null)
                        mResultCallback.notifyError(error);

                }
            }
            ) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    // the POST parameters:

                    params.put("client_id", client_id);
                    params.put("prev_balance_text", prev_balance_text);
                    params.put("new_balance_text", new_balance_text);
                    params.put("prev_balance_live", prev_balance_live);
                    params.put("new_balance_live", new_balance_live);
                    params.put("advisor_id", advisor_id);
                    params.put("purchase_item_id", purchase_item_id);
                    params.put("client_username", client_username);
                    params.put("advisor_username", advisor_username);
                    params.put("price", price);
                    params.put("promocode_id", promocode_id);
                    params.put("transaction_type", transaction_type);
                    // description is always sent as an empty string; no argument sets it.
                    params.put("description", "");
                    params.put("order_type", order_type);
                    params.put("request_type", request_type);

                    // Common fields taken from Constants and added after the transaction fields.
                    params.put("auth_key", Constants.authKey);
                    params.put("device_type", Constants.deviceType);
                    params.put("app_version", Constants.appVersion);

                    return params;
                }
            };


            // Twice the sendRequest timeout: one attempt with no retries, failing after 120000 ms.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(120000,
                    0, 1.0f));
            AppController.getInstance().getRequestQueue().getCache().clear();
            AppController.getInstance().getRequestQueue().add(stringRequest);


        } catch (Exception e) {
            // Only the exception text is logged, under its own tag rather than Tag.
            Logs.e("TRANAPICALL", e.toString());
        }
    }




}
