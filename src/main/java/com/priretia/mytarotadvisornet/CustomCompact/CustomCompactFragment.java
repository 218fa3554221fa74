/*
 * Fragment that keeps credit labels in step with PubNub pushes. It registers an observer on
 * PubnubManager in onCreate and removes it in onDestroy. Because observeForever is not bound to
 * the lifecycle, that removal is what stops callbacks after the fragment is gone. The observer
 * parses each message as JSON, and for an update_credits message updateCredits writes the
 * payload's credit and seconds values into the two public TextView fields on the UI thread.
 */
package com.priretia.mytarotadvisornet.CustomCompact;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.priretia.mytarotadvisornet.GetCredits.IPresenter;
import com.priretia.mytarotadvisornet.PubNub.PubnubManager;
import com.priretia.mytarotadvisornet.utils.Util;

import org.json.JSONObject;

public class CustomCompactFragment extends Fragment implements IPresenter, View.OnClickListener
{
    /**
     * Never assigned here; whatever code sets these two fields decides which views updateCredits
     * writes to.
     */
    public TextView liveCreditsTextview;
    public TextView txtCredits_textview;
    @Override
    public void onCreate(Bundle arguments)
    {
        // The observer field is initialised during construction, so it is already non-null when it
        // is registered below.
        super.onCreate(arguments);

        // add pubnub observer
        PubnubManager.getInstance().observeForever(observer);
    }

    @Override
    public void onActivityCreated(Bundle arguments)
    {
        super.onActivityCreated(arguments);
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onClick(View v)
    {
    }

    // pubnub observer to listen for pubnub events
    private final Observer<String> observer = message ->
    {
        try
        {
            // Empty messages are ignored. Text that is not valid JSON throws in the constructor
            // below and is swallowed by the catch, so unrelated pushes are dropped.
            if (message.isEmpty() || message == "loadAdvisorsList")
            {
                return;
            }

            JSONObject responseObj = new JSONObject(message);
            if (responseObj.has("message_type"))
            {
                // Only update_credits is acted on; other message types fall through with no
                // effect.
                switch (responseObj.getString("message_type"))
                {
                    case "update_credits":
                        updateCredits(message);
                        break;

                }
            }

        } catch (Exception e)
        {

        }
    };

    private void updateCredits(String message)
    {
        // The hop to the UI thread is needed because the TextViews are touched. requireActivity
        // throws if the fragment is detached, and that exception lands in the observer's catch.
        requireActivity().runOnUiThread(() ->
        {
            try
            {
                JSONObject response = new JSONObject(message);
                // A missing payload or a missing one of the four keys throws JSONException, which
                // is swallowed, so no label changes.
                JSONObject payload = response.getJSONObject("payload");

                Util.getInstance()
                        .setCredits(
                                requireActivity(),
                                payload.getString("free_credit"),
                                payload.getString("paid_credit"),

                                payload.getString("free_seconds"),
                                payload.getString("paid_seconds"),
                                liveCreditsTextview,
                                txtCredits_textview
                        );

            } catch (Exception exception)
            {

            }

        });
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // remove the observer
        PubnubManager.getInstance().removeObserver(observer);
    }

    @Override
    public void onError(String tag, String message)
    {
    }

    @Override
    public void getResponse(boolean isSuccess, String tag, String message)
    {
    }
}
