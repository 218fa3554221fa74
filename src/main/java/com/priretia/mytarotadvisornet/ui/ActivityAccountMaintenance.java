/*
 * Shows a maintenance notice that greets the stored user name when there is one, and asks
 * Presenter for the maintenance status each time the screen resumes. getResponse closes the screen
 * when the returned JSON has result 1. Any other value, a parse error or an onError call leaves it
 * showing until the next resume.
 */
package com.priretia.mytarotadvisornet.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.priretia.mytarotadvisornet.GetCredits.IPresenter;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.Presenter;
import com.priretia.mytarotadvisornet.helper.UserSession;

import org.json.JSONObject;

public class ActivityAccountMaintenance extends AppCompatActivity implements IPresenter {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_maintainance);
        setViews();
    }

    private void setViews() {
        AppCompatTextView tv_msg = findViewById(R.id.tv_msg);

        if (UserSession.getInstance(this).getUserName() != null && !UserSession.getInstance(this).getUserName().isEmpty())
            tv_msg.setText("Dear " + UserSession.getInstance(this).getUserName() + ", our servers are upgrading and we will be back back shortly. We apologize for the inconvenience.");
        else
            tv_msg.setText("Dear User, our servers are upgrading and we will be back shortly. We apologize for the inconvenience.");


    }

    private void getMaintenanceUpdate() {
        new Presenter(this, this, this).getMaintenanceUpdate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checking on resume means that returning to the app checks the status again.
        getMaintenanceUpdate();
    }


    @Override
    public void onError(String tag, String error) {

    }

    @Override
    public void getResponse(boolean isSucess, String tag, String jsonObject) {

        try {
            JSONObject jObj = new JSONObject(jsonObject);
            // A missing result key or invalid JSON throws into the empty catch, so the screen
            // stays open.
            if (jObj.getInt("result") == 1) {
                finish();
            }
        } catch (Exception e) {

        }

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
