/*
 * Loads the list of purchasable credit packs from the server and hands it to an ICredits_Presenter
 * listener. fetch_credits_list shows progress and posts the request through Api_Requests, which
 * reports back to this object's notifySuccess or notifyError. On success the raw response goes to
 * the listener first; parse_response then filters and sorts the packs into the shared inapps list
 * and delivers it with getList. On error only the view is told, and the listener gets nothing.
 */
package com.priretia.mytarotadvisornet.CreditsPurchase_MVP;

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
import com.priretia.mytarotadvisornet.utils.Singletons.PromoCodeDiscountSingleton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Credits_Presenter implements IResult {

    Api_Requests serverCall;
    private Advisorlist_View advisorlist_view;
    private UserSession mUserSession;
    SharedPreferences preferences;

    Context context;
    /**
     * Reused for every response: it is cleared at the start of each parse and passed by reference
     * to getList, so a listener holding it sees its contents replaced on the next fetch.
     */
    ArrayList<InAppPurchaseServer> inapps = new ArrayList<>();
    ICredits_Presenter iCredits_presenter;
    ArrayList<AdvisorInfo> UserList;


    public Credits_Presenter(Advisorlist_View advisorlist_view, Context context , ICredits_Presenter iCredits_presenter) {
        this.advisorlist_view = advisorlist_view;
        this.context = context;
        this.iCredits_presenter =iCredits_presenter;
        // Passing this makes the presenter the IResult callback for every request sent through
        // serverCall.
        this.serverCall = new Api_Requests(this, context);
    }

    public void fetch_credits_list(String url, String API_TAG) {

        advisorlist_view.showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("auth_key", Constants.authKey);
        params.put("device_type", Constants.deviceType);
        params.put("app_version", Constants.appVersion);
        params.put("discount_cents", "1");

        serverCall.sendRequest(url, params);
    }


    @Override
    public void notifySuccess(String response) {
        Logs.e("response", response);
        // A null response is dropped silently, so the progress indicator shown by
        // fetch_credits_list stays visible.
        if (response != null) {
            iCredits_presenter.getResponse(response);
            advisorlist_view.hideProgress();
            try {
                parse_response(response);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    private void parse_response(String response) {
        String result = "";
        try {
            inapps.clear();

            JSONObject obj = new JSONObject(response);
            // Any result other than "1" skips parsing, and getList still receives the
            // just-cleared, empty list.
            result = obj.getString("result");

            if (result.equals("1")) {

                JSONArray ids = obj.getJSONArray("message");


                for (int i = 0; i < ids.length(); i++) {
                    JSONObject before = ids.getJSONObject(i);
                    InAppPurchaseServer creditObject= new InAppPurchaseServer();
                    creditObject.setId(before.getString("id"));
                    creditObject.setProductId(before.getString("product_id"));
                    creditObject.setCredits(before.getString("credits"));
                    creditObject.setPrice(before.getString("price"));
                    creditObject.setDescription(before.getString("description"));
                    creditObject.setProduct_type(before.getString("product_type"));
                    creditObject.setProduct_price_server(before.getString("price"));

                    // The pv099 pack is listed only when the user has no prior in-app purchase,
                    // the new-user discount flag is "1" and a stored promotion has discount_cents
                    // "1". Every other product is kept.
                    if (before.getString("product_id").equals("com.priretia.psychicvision.pv099")){
                        if (UserSession.getInstance(context).gethas_made_inapp_purchase().equals("0")  && UserSession.getInstance(context).getDiscountfornewuser().equals("1") && PromoCodeDiscountSingleton.getInstance().getPromotion() != null && PromoCodeDiscountSingleton.getInstance().getPromotion().getDiscount_cents().equals("1")){
                            inapps.add(creditObject);
                        }
                    }else{
                        inapps.add(creditObject);
                    }


                }

                // Sorts ascending by credits parsed as integers: packs of "20", "5" and "10" come
                // out as 5, 10, 20. A non-numeric credits value throws here, and the list is
                // delivered unsorted.
                Collections.sort(inapps, new Comparator<InAppPurchaseServer>() {
                    @Override
                    public int compare(InAppPurchaseServer obj1, InAppPurchaseServer obj2) {
                        if ((Integer.parseInt(obj1.getCredits()) > Integer.parseInt(obj2.getCredits()))) {
                            return 1;
                        } else if ((Integer.parseInt(obj1.getCredits()) < Integer.parseInt(obj2.getCredits()))) {
                            return -1;
                        } else {
                            return 0;
                        }
                    }
                });
            }

        } catch (Exception e) {
            // A parse error partway through leaves whatever packs were already added, and those
            // are still delivered below.
            Logs.e("parse_exception", e.toString());
        }
        iCredits_presenter.getList(inapps);
    }

    @Override
    public void notifyError(VolleyError error) {

        advisorlist_view.showError(error);
        advisorlist_view.hideProgress();

        Logs.e("error_response", error.toString());
    }
}
