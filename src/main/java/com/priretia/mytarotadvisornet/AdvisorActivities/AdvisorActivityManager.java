/*
 * Sends advisor activity records and polls live chat state through Presenter. sendActivity posts
 * an activity entry only for advisor users, and its reply goes to the IPresenter supplied by the
 * caller. liveChatLoopPoll instead registers this manager as the callback. Its reply then comes
 * back through getResponse into setLiveChatLoopPollResponse, which parses the JSON and reports the
 * outcome to IChatPooling.pollResult. Which of these calls works depends on the constructor used,
 * since each constructor fills a different subset of the context, activity, presenter and
 * chat-poll fields.
 */
package com.priretia.mytarotadvisornet.AdvisorActivities;

import android.app.Activity;
import android.content.Context;

import com.priretia.mytarotadvisornet.GetCredits.IPresenter;
import com.priretia.mytarotadvisornet.helper.Logs;
import com.priretia.mytarotadvisornet.helper.Presenter;
import com.priretia.mytarotadvisornet.helper.UserSession;
import com.priretia.mytarotadvisornet.utils.Constants;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * sendActivity needs a context and the IPresenter meant to get its reply. liveChatLoopPoll needs
 * an activity, and it forwards results only when an IChatPooling was given.
 */
public class AdvisorActivityManager implements IPresenter {
    private IChatPooling iChatPooling;
    public IPresenter iPresenter;
    public Context context;
    public Activity activity;
    public AdvisorActivityManager(Context context,IPresenter iPresenter,Activity activity){
        this.context=context;
        this.iPresenter=iPresenter;
        this.activity=activity;
    }
    public AdvisorActivityManager(Context context,IPresenter iPresenter){
        this.context=context;
        this.iPresenter=iPresenter;
    }
    public AdvisorActivityManager(Activity activity,Context context, IChatPooling iChatPooling){
        this.iChatPooling=iChatPooling;
        this.context=context;
        this.activity=activity;
    }
    public AdvisorActivityManager(Activity activity ,Context context, IChatPooling iChatPooling, IPresenter iPresenter){
        this.iChatPooling=iChatPooling;
        this.iPresenter=iPresenter;
        this.context=context;
        this.activity=activity;
    }
    /**
     * Does nothing unless the session's user type equals Constants.ADVISOR. Otherwise it posts the
     * advisor id and username, the activity type, the description and the three Constants fields
     * to the createActivity endpoint.
     */
    public void sendActivity(String activity,String description){
        UserSession session=new UserSession(context);
        if(session.getUserType().equals(Constants.ADVISOR)){
            Presenter presenter=new Presenter(this.activity,context,iPresenter);
            HashMap<String,String> map=new HashMap<>();
            map.put("advisor_id",session.getUserId());
            map.put("advisor_username",session.getUserName());
            map.put("activity_type",activity);
            map.put("description",description);
            map.put( "auth_key", Constants.authKey );
            map.put( "app_version", Constants.appVersion );
            map.put( "device_type", Constants.deviceType );
            presenter.sendAdvisorActivity("https://api.advisor-app.example/API/v25/Advisor_Activity_API/createActivity","createActivity",map);
        }
    }
    /**
     * Polls the live chat state for session_id. The Presenter gets this manager as its callback,
     * so the reply comes back to getResponse below under the liveChatLoopPoll tag.
     */
    public void liveChatLoopPoll(String activity,String session_id){
        // The session is built from the activity field, so the instance must have come from a
        // constructor that sets an activity.
        UserSession session=new UserSession(this.activity);
        Presenter presenter=new Presenter(this.activity,context,this);
        HashMap<String,String> map=new HashMap<>();
        map.put("session_id",session_id);
        map.put("activity",activity);
        map.put("type",session.getUserType());
        map.put( "auth_key", Constants.authKey );
        map.put( "app_version", Constants.appVersion );
        map.put( "device_type", Constants.deviceType );
        presenter.liveChatLoopPoll(Constants.liveChatLoopPoll,"liveChatLoopPoll",map);
    }
    /**
     * Acts only when result is 1 and message.activity_exist is 1, and otherwise reports nothing.
     * live_chat_continue forwards paid_seconds and free_seconds, and live_chat_cancel forwards
     * display_message. Any other activity value reports true with empty strings.
     */
    public void setLiveChatLoopPollResponse(String s) throws JSONException {
        // A missing key or a non-JSON reply throws JSONException, which getResponse catches and
        // logs.
        JSONObject object=new JSONObject(s);
        if(object.getInt("result")==1){
            if(object.getJSONObject("message").getInt("activity_exist")==1) {
                // Instances built without an IChatPooling parse the reply and then discard it.
                if (iChatPooling != null) {
                    if (object.getJSONObject("message").getString("activity").equals("live_chat_continue"))
                        iChatPooling.pollResult(true, object.getJSONObject("message").getString("paid_seconds"), object.getJSONObject("message").getString("free_seconds"), "live_chat_continue","");
                    else if (object.getJSONObject("message").getString("activity").equals("live_chat_cancel")){
                        iChatPooling.pollResult(true, "", "", "live_chat_cancel", object.getJSONObject("message").getString("display_message"));
                    }
                    else
                        iChatPooling.pollResult(true, "", "", "","");
                }
            }
        }

    }

    @Override
    public void getResponse(boolean status, String tag, String response) {
        // The interface's default handling runs first, and tag-specific parsing follows.
        IPresenter.super.getResponse(status, tag, response);
        try {
            // Replies with any other tag get only the default handling.
            if ("liveChatLoopPoll".equals(tag)) {
                setLiveChatLoopPollResponse(response);
            }
        }catch (Exception e){
            Logs.e("tag","notifySuccess",e);
        }

    }
}
