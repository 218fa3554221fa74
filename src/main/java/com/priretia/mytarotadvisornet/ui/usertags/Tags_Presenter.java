/*
 * Sends tag-list and tag-save requests through Api_Requests and handles the replies in the IResult
 * callbacks. The message field records which request was sent so notifySuccess can route the
 * reply. A list reply is parsed into TagsModel questions and handed to ITags_Presenter. A save
 * reply shows a toast, sets Constants flags, pushes the chosen tags into a CleverTap profile and
 * closes the screen. Each request shows progress, which is hidden when a reply or an error
 * arrives.
 */
package com.priretia.mytarotadvisornet.ui.usertags;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.priretia.mytarotadvisornet.AdvisorList_MVP.IResult;
import com.priretia.mytarotadvisornet.Object.Tags;
import com.priretia.mytarotadvisornet.Object.TagsModel;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.Api_Requests;
import com.priretia.mytarotadvisornet.helper.Logs;
import com.priretia.mytarotadvisornet.helper.UserSession;
import com.priretia.mytarotadvisornet.ui.homescreen.HomeScreenActivity;
import com.priretia.mytarotadvisornet.ui.homescreen.HomeScreen_View;
import com.priretia.mytarotadvisornet.utils.Constants;
import com.priretia.mytarotadvisornet.utils.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public class Tags_Presenter implements IResult {

  /**
   * Only one pending request is tracked, so a second request sent before the first reply
   * overwrites this value.
   */
  private String message;
  private HomeScreen_View homeScreen_view;
  Context context;
  Api_Requests serverCall;
  ITags_Presenter iTags_presenter;

  private Activity activity;

  /**
   * Kept from SaveTags and read after a successful save to build the profile's Interests array.
   */
  ArrayList<String> tags_list;

  public Tags_Presenter(HomeScreen_View homeScreen_view, Context context, Activity activity, ITags_Presenter iTags_presenter) {
    this.homeScreen_view = homeScreen_view;
    this.context = context;
    this.iTags_presenter = iTags_presenter;
    this.activity = activity;
    serverCall = new Api_Requests(this, context);
  }

  /**
   * The tag argument goes to sendRequest, while tags is stored to route the reply.
   */
  public void getTags(String tag, String tags) {
    message = tags;
    homeScreen_view.showProgress();
    Map<String, String> params = new HashMap<>();
    params.put("auth_key", Constants.authKey);
    params.put("device_type", Constants.deviceType);
    params.put("app_version", Constants.appVersion);
    serverCall.sendRequest(tag, params);
  }

  /**
   * string is sent as the tags parameter, while tagsArrayList is kept for the profile update, and
   * client_id comes from the stored session.
   */
  public void SaveTags(String saveTags, String tags, String string, ArrayList<String> tagsArrayList) {
    message = tags;
    homeScreen_view.showProgress();
    tags_list = tagsArrayList;
    Map<String, String> params = new HashMap<>();
    params.put("client_id", new UserSession(context).getUserId());
    params.put("tags", string);
    params.put("auth_key", Constants.authKey);
    params.put("device_type", Constants.deviceType);
    params.put("app_version", Constants.appVersion);
    serverCall.sendRequest(saveTags, params);
  }

  @Override
  public void notifySuccess(String response) {
    // A null response, or a request name matching neither case, is ignored and the progress
    // indicator stays shown.
    if (response != null) {
      // message holds the name of the request that produced this response
      switch (message) {
        // Progress for this request is hidden inside setTagseresponse after parsing.
        case "getTags":
          Logs.e("response_getTags", response);
          setTagseresponse(response);
          break;
        case "saveClientTags":
          homeScreen_view.hideProgress();
          Logs.e("response_saveTags", response);
          setSaveTagResponse(response);
          break;
      }
    }
  }

  @Override
  public void notifyError(VolleyError error) {
    homeScreen_view.hideProgress();
    homeScreen_view.showError(error);
    Logs.e("error_response", error.toString());
  }

  private void setTagseresponse(String response) {
    try {
      ArrayList<TagsModel> allTags = new ArrayList<>();
      // Expects result 1 with a message array of questions, each holding a values array of name/id
      // pairs. For example,
      // {"result":1,"message":[{"question":"Q","values":[{"name":"Love","id":"3"}]}]} yields one
      // TagsModel holding one Tags.
      JSONObject object = new JSONObject(response);
      TagsModel tagsModel;
      if (object.getInt("result") == 1) {
        JSONArray jsonArray = object.getJSONArray("message");
        for (int i = 0; i < jsonArray.length(); i++) {
          JSONObject object1 = jsonArray.getJSONObject(i);
          tagsModel = new TagsModel();
          tagsModel.setQuestion(object1.getString("question"));

          ArrayList<Tags> tagsArrayList = new ArrayList<>();
          JSONArray array = object1.getJSONArray("values");
          for (int j = 0; j < array.length(); j++) {
            JSONObject object2 = array.getJSONObject(j);
            Tags tags = new Tags();
            tags.setTag(object2.getString("name"));
            tags.setId(object2.getString("id"));
            tagsArrayList.add(tags);
          }
          tagsModel.setTagsArrayList(tagsArrayList);
          allTags.add(tagsModel);
        }
        homeScreen_view.hideProgress();
        iTags_presenter.getList(allTags);
      } else {
        homeScreen_view.hideProgress();
        Toast.makeText(activity, "Unable to load Tags", Toast.LENGTH_SHORT).show();
      }
    } catch (Exception e) {
      // A parse failure is only logged, so progress stays visible and no list is delivered.
      Logs.e("Ex_tags", e.toString());
    }
  }

  private void setSaveTagResponse(String response) {
    try {
      JSONObject object = new JSONObject(response);
      // Any result other than 1 is silently ignored, and the screen stays open.
      if (object.getInt("result") == 1) {
        Toast.makeText(activity, "Successfully added Tags" ,Toast.LENGTH_SHORT).show();
        Constants.update_tag = true;
        setTagsBraze();
        Constants.setnewfm = true;
        // When setDetails is set, it is cleared and HomeScreenActivity is restarted with the whole
        // task finished; otherwise only this activity closes.
        if (Constants.setDetails) {
          Constants.setDetails = false;
          activity.startActivity(new Intent(activity, HomeScreenActivity.class));
          activity.finishAffinity();
          activity.overridePendingTransition(0, R.anim.exit_anim);
        } else {
          activity.finish();
          activity.overridePendingTransition(0, R.anim.exit_anim);
        }
      }
    } catch (Exception e) {
      Logs.e("Ex_savetags", e.toString());
    }
  }

  private void setTagsBraze() {
    // Copies the saved tag list into a String array because the profile's Interests value is
    // passed as an array.
    String[] tags = new String[tags_list.size()];
    tags = tags_list.toArray(tags);
    for (String tag : tags) {
      Logs.e("SDHBJDK", tag);
    }
    setProfileToCleverTap(tags);
  }

  private void setProfileToCleverTap(String[] interest) {
    HashMap<String, Object> profileUpdate = new HashMap<String, Object>();
    // A non-numeric user id throws NumberFormatException here. That error reaches
    // setSaveTagResponse's catch after the toast and update_tag, but before setnewfm and
    // navigation, so the screen stays open.
    profileUpdate.put("Identity", Integer.parseInt(UserSession.getInstance(activity).getUserId())); // String or number
    profileUpdate.put("Name", UserSession.getInstance(activity).getUserName()); // String
    profileUpdate.put("Email",UserSession.getInstance(activity).getUserEmail());
    profileUpdate.put("user_id",UserSession.getInstance(activity).getUserId());
    profileUpdate.put("client_id",UserSession.getInstance(activity).getUserId());
    profileUpdate.put("client_name",UserSession.getInstance(activity).getUserName());

    // Stored DOB is expected as yyyy-MM-dd, such as 1990-05-14, read in the device zone. If
    // parsing fails, DOB is still put with a null value.
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    simpleDateFormat.setTimeZone(TimeZone.getDefault());
    Date dateObject = null;
    try {
      dateObject = simpleDateFormat.parse(UserSession.getInstance(context).getUserDOB());
    } catch (Exception e) {
      Logs.e("Exception", e.getLocalizedMessage());
    }
    profileUpdate.put("Interests", interest);

    TimeZone tz = TimeZone.getDefault();
    profileUpdate.put("DOB", dateObject);
    profileUpdate.put("Tz", tz.getID());

    // Only "Male" and "Female" map to M and F, and any other non-empty value leaves Gender out of
    // the profile.
    if(UserSession.getInstance(activity).getGender()!=null&&!UserSession.getInstance(activity).getGender().equals("")){
      String gender = UserSession.getInstance(activity).getGender();
      if(gender.equals("Male")) {
        profileUpdate.put("Gender", "M");
      }else if (gender.equals("Female")){
        profileUpdate.put("Gender", "F");
      }
    }

    Util.getInstance().pushCleverTapProfile(activity,profileUpdate);
  }
}
