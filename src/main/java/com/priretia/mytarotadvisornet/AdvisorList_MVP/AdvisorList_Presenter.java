/*
 * Fetches the advisor list and puts it in the order shown to users. fetch_list shows progress and
 * posts the id with auth fields through Api_Requests, which calls back notifySuccess or
 * notifyError. On success the raw reply goes to the IAdvisorList_Presenter listener first.
 * getAdviserList then keeps active advisors and stores each one's picture URL in the session and
 * in the images preferences. It hands back online advisors followed by offline ones, each group
 * sorted by display order.
 */
package com.priretia.mytarotadvisornet.AdvisorList_MVP;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.priretia.mytarotadvisornet.Object.AdvisorInfo;
import com.priretia.mytarotadvisornet.helper.Api_Requests;
import com.priretia.mytarotadvisornet.helper.Logs;
import com.priretia.mytarotadvisornet.helper.UserSession;
import com.priretia.mytarotadvisornet.utils.Constants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdvisorList_Presenter implements IResult {

    private UserSession mUserSession;
    private Advisorlist_View advisorlist_view;
    Api_Requests serverCall;
    ArrayList<AdvisorInfo> UserList;
    SharedPreferences preferences;
    Context context;
    IAdvisorList_Presenter iAdvisorListPresenter;
    /**
     * The view and listener are called on every callback path with no null checks, so both must be
     * non-null.
     */
    public AdvisorList_Presenter(Advisorlist_View advisorlist_view,Context context, IAdvisorList_Presenter iAdvisorListPresenter) {
        this.advisorlist_view = advisorlist_view;
        this.context=context;
        this.iAdvisorListPresenter=iAdvisorListPresenter;
        serverCall = new Api_Requests(this,context);

    }


    /**
     * Only id and the three Constants values go into the form data.
     */
    public void fetch_list(String url,String tag,String id){
        advisorlist_view.showProgress();
        Map<String, String> formData = new HashMap<>();
        formData.put( "id", id );
        formData.put( "auth_key", Constants.authKey );
        formData.put( "device_type", Constants.deviceType );
        formData.put( "app_version", Constants.appVersion );
        serverCall.sendRequest(url,formData);
    }

    @Override
    public void notifySuccess(String response) {
        // A null reply does nothing, so the progress shown by fetch_list stays visible.
        if (response != null) {
            // The listener receives the raw reply before parsing, so it gets it even when parsing
            // later fails.
            iAdvisorListPresenter.getResponse(response);
            advisorlist_view.hideProgress();
            getAdviserList(response);
        }

    }

    @Override
    public void notifyError(VolleyError error) {
        advisorlist_view.showError(error);
        advisorlist_view.hideProgress();
        Logs.e("error_response", error.toString());
    }
    private void getAdviserList(String mResult) {

        try {
            UserList =new ArrayList<>();
            mUserSession=new UserSession(context);
            preferences=context.getSharedPreferences("images",Context.MODE_PRIVATE);
            UserList.clear();
            JSONObject temp = new JSONObject(mResult);
            JSONObject	mSubObject = temp.getJSONObject("message");
            JSONArray names = mSubObject.names();
            // The images preferences are cleared first, so advisors missing from this reply leave
            // no stored picture URL behind.
            SharedPreferences.Editor editor=preferences.edit();
            editor.clear();
            editor.apply();

            for (int i = 0; i < names.length(); i++) {

                // Each value under message is one advisor object; the keys are used only to look
                // the values up.
                JSONObject jo_inside = mSubObject.getJSONObject(names.getString(i));
                AdvisorInfo adviserInfo=new Gson().fromJson(jo_inside.toString(),AdvisorInfo.class);
                // The check uses contains, not equals: "0" keeps an advisor and "1" drops it, and
                // any value holding the character 0 also keeps it.
                if (adviserInfo.getDeactivated().contains("0"))
                {
                    UserList.add(adviserInfo);
                    mUserSession.setUserProfilePictureUrl(adviserInfo.getId(),adviserInfo.getDisplayPicture());
                    // Each picture URL is written with its own editor, and apply saves it
                    // asynchronously.
                    editor=preferences.edit();
                    editor.putString(adviserInfo.getId(),adviserInfo.getDisplayPicture());
                    editor.apply();
                }
            }
            // Online advisors first, then offline ones, each ordered by display order
            ArrayList<AdvisorInfo> onlinelist=new ArrayList<>();
            ArrayList<AdvisorInfo> offlinelist=new ArrayList<>();
            for (int i=0;i<UserList.size();i++)
            {
                // Status is split the same way: a value containing 0 is offline and anything else
                // is online.
                if (UserList.get(i).getStatus().contains("0"))
                {
                    offlinelist.add(UserList.get(i));
                }else
                {
                    onlinelist.add(UserList.get(i));
                }
            }
            // Sorts ascending by integer display order, and Collections.sort is stable, so ties
            // keep reply order. Example: online orders 3 and 1 plus offline order 2 end up as 1,
            // 3, 2. A non-numeric order throws NumberFormatException, which the JSONException
            // catch below does not handle.
            Collections.sort(onlinelist, new Comparator<AdvisorInfo>() {
                @Override
                public int compare(AdvisorInfo o1, AdvisorInfo o2) {
                    if ((Integer.parseInt(o1.getDisplayorder()))>(Integer.parseInt(o2.getDisplayorder())))
                    {
                        return 1;
                    } else if ((Integer.parseInt(o1.getDisplayorder()))<(Integer.parseInt(o2.getDisplayorder())))
                    {
                        return -1;
                    } else {
                        return 0;
                    }
                }
            });
            Collections.sort(offlinelist, new Comparator<AdvisorInfo>() {
                @Override
                public int compare(AdvisorInfo o1, AdvisorInfo o2) {
                    if ((Integer.parseInt(o1.getDisplayorder()))>(Integer.parseInt(o2.getDisplayorder())))
                    {
                        return 1;
                    } else if ((Integer.parseInt(o1.getDisplayorder()))<(Integer.parseInt(o2.getDisplayorder())))
                    {
                        return -1;
                    } else {
                        return 0;
                    }
                }
            });
            UserList.clear();
            // UserList now refers to the sorted online list, and the offline advisors are appended
            // after it.
            UserList=onlinelist;
            for (int i=0;i<offlinelist.size();i++)
                UserList.add(offlinelist.get(i));


            // The listener receives the final list, and progress is hidden again even though
            // notifySuccess already hid it.
            iAdvisorListPresenter.getList(UserList);
            advisorlist_view.hideProgress();

        } catch (JSONException e) {

            // Only JSONException is caught here. On a malformed reply the listener holds the raw
            // string but never receives a list.
            Logs.e("Exception","While Getting Advisors List");
            e.printStackTrace();
        }
    }
    private boolean isValidFormat(String value, String format) {
        return true;
    }
}
