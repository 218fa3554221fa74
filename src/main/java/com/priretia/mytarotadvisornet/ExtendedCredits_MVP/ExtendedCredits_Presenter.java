/*
 * Requests the list of extended credit offers for one chat rate and passes the raw reply text to
 * an IExtendedCredits_Presenter listener. The constructor builds an Api_Requests object and gives
 * it this presenter as its IResult callback, so replies arrive in notifySuccess or notifyError.
 * fetch_extended_credits_list shows the view's progress indicator, builds form parameters and
 * sends them. Each callback then updates the view, so the constructor must run before any fetch.
 */
package com.priretia.mytarotadvisornet.ExtendedCredits_MVP;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.VolleyError;
import com.priretia.mytarotadvisornet.AdvisorList_MVP.Advisorlist_View;
import com.priretia.mytarotadvisornet.AdvisorList_MVP.IResult;
import com.priretia.mytarotadvisornet.Object.AdvisorInfo;
import com.priretia.mytarotadvisornet.Object.InAppPurchaseServer;
import com.priretia.mytarotadvisornet.helper.Api_Requests;
import com.priretia.mytarotadvisornet.helper.Logs;
import com.priretia.mytarotadvisornet.helper.UserSession;
import com.priretia.mytarotadvisornet.utils.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ExtendedCredits_Presenter implements IResult {
    private Advisorlist_View advisorlist_view;
    Context context;
    IExtendedCredits_Presenter iExtendedCredits_presenter;

    ArrayList<AdvisorInfo> UserList;
    SharedPreferences preferences;
    ArrayList<InAppPurchaseServer> inapps = new ArrayList<>();
    private UserSession mUserSession;
    Api_Requests serverCall;

    public ExtendedCredits_Presenter(Advisorlist_View advisorlist_view, Context context, IExtendedCredits_Presenter iExtendedCredits_presenter) {

        this.advisorlist_view = advisorlist_view;
        this.context = context;
        this.iExtendedCredits_presenter = iExtendedCredits_presenter;

        // Passing this makes the presenter the receiver of the request's success and error
        // callbacks.
        serverCall = new Api_Requests(this, context);
    }

    /**
     * chat_rate is sent as given, next to the fixed auth key, device type and app version from
     * Constants. showProgress runs first so the indicator covers the whole round trip.
     */
    public void fetch_extended_credits_list(String url, String chat_rate) {
        advisorlist_view.showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("chat_rate", chat_rate);
        params.put("auth_key", Constants.authKey);
        params.put("device_type", Constants.deviceType);
        params.put("app_version", Constants.appVersion);
        serverCall.sendRequest(url, params);
    }

    //Implement callback methods
    @Override
    public void notifySuccess(String response) {
        Logs.e("response", response);
        // Only a non-null reply is forwarded, and hideProgress runs after the listener has
        // received it.
        if (response != null) {
            iExtendedCredits_presenter.getResponse(response);
            advisorlist_view.hideProgress();
        }
    }

    /**
     * On error the view shows the error and hides progress, but the listener's getResponse is not
     * called.
     */
    @Override
    public void notifyError(VolleyError error) {
        advisorlist_view.showError(error);
        advisorlist_view.hideProgress();
        Logs.e("error_response", error.toString());
    }
}
