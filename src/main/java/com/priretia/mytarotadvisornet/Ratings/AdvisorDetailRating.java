/*
 * Shows one client's rating, with name, comment and stars passed in as intent extras, and lets the
 * advisor type a reply when the extras allow it. onCreate reads the extras before binding the
 * views, because setViews fills the widgets from those fields. Server replies come back through
 * getResponse, keyed by a tag string. A "CREATEADVISORREPLY" reply with result 1 shows the server
 * message and closes the screen. The activity also registers itself in AppController's shared
 * activity list.
 */
package com.priretia.mytarotadvisornet.Ratings;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.priretia.mytarotadvisornet.AppController;
import com.priretia.mytarotadvisornet.CustomCompact.CustomCompact;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.Logs;
import com.priretia.mytarotadvisornet.utils.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class AdvisorDetailRating extends CustomCompact implements View.OnClickListener {

    private final String tag = getClass().getSimpleName();
    private AppCompatTextView tv_clientname;
    private AppCompatTextView tv_clientcomment;
    private AppCompatEditText et_reply;
    private RatingBar rb_clientrating;
    private AppCompatButton btncancel;
    private AppCompatButton btn_send;
    /**
     * Set from the "rating" float extra; it falls back to 0 when the extra is absent, which shows
     * an empty star bar.
     */
    private float rating;
    private String comment;
    private String client_name;
    private String submission_id;
    private String reply;
    /**
     * Compared against "0" in setViews to decide whether the send and cancel buttons appear.
     */
    private String can_reply;


    public AdvisorDetailRating() {
        // Required empty public constructor
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advisordetailratingactivity);
        getDataFromIntent();
        setViews();
        AppController.getInstance().getActivityArrayList().add(this);

    }

    private void getDataFromIntent() {
        // String extras come back as null when the caller did not put them, so the comment and
        // reply fields are null-checked before use.
        client_name = getIntent().getStringExtra("client_name");
        comment = getIntent().getStringExtra("comment");
        submission_id = getIntent().getStringExtra("submission_id");
        reply = getIntent().getStringExtra("reply");
        can_reply = getIntent().getStringExtra("can_reply");
        rating = getIntent().getFloatExtra("rating", 0);
    }

    private void setViews() {
        setToolbar();
        tv_clientname = findViewById(R.id.tv_clientname);
        tv_clientcomment = findViewById(R.id.tv_clientcomment);
        et_reply = findViewById(R.id.et_reply);
        rb_clientrating = findViewById(R.id.rb_clientrating);
        btncancel = findViewById(R.id.btncancel);
        btn_send = findViewById(R.id.btn_send);
        btncancel.setOnClickListener(this);
        btn_send.setOnClickListener(this);

        tv_clientname.setText(client_name);
        tv_clientcomment.setText(comment);
        rb_clientrating.setRating(rating);

        // INVISIBLE rather than GONE keeps the comment's space in the layout; it is made VISIBLE
        // only for a non-null, non-empty comment.
        tv_clientcomment.setVisibility(View.INVISIBLE);
        if (comment != null && !comment.isEmpty()) {
            tv_clientcomment.setVisibility(View.VISIBLE);
        }
        // A value of "0" removes both action buttons, which leaves the toolbar back arrow as the
        // only way to leave.
        if (can_reply.equals("0")) {
            btn_send.setVisibility(View.GONE);
            btncancel.setVisibility(View.GONE);
        }

        // An earlier reply is shown as-is and the field is disabled, so it is read-only rather
        // than offered for editing.
        if (reply != null && !reply.isEmpty()) {
            et_reply.setText(reply);
            et_reply.setEnabled(false);
        }



    }

    private void setToolbar() {
        View toolbar = findViewById(R.id.toolbar);

        ImageView btn_search = toolbar.findViewById(R.id.btn_search);
        ImageView btnback = toolbar.findViewById(R.id.btnback);
        TextView toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText("Ratings");
        btn_search.setVisibility(View.GONE);
        btnback.setVisibility(View.VISIBLE);
        btnback.setOnClickListener(this);

    }

    @Override
    public void onBackPressed() {
        Util.finishactivity(this);
    }

    /**
     * Both fields are read with getInt and getString, which throw JSONException when a key is
     * missing; getResponse catches that and logs it. The progress indicator is cleared only in the
     * success branch, before the screen closes.
     */
    private void getAdvisorReplyresponse(String response) throws JSONException {
        JSONObject jsonObject = new JSONObject(response);
        int result = jsonObject.getInt("result");
        if (result == 1) {
            Toast.makeText(this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
            Util.showProgress(this, false, "");
            Util.finishactivity(this);
        } else {
            Toast.makeText(this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onClick(View v) {
        // The back arrow and cancel both close the screen through Util.finishactivity, the same
        // path onBackPressed uses.
        switch (v.getId()) {
            case R.id.btnback:
                Util.finishactivity(this);
                break;
            case R.id.btncancel:
                Util.finishactivity(this);
                break;
            case R.id.btn_send:
                Util.hideKeyboard(this);
                // isEmpty does not trim, so a reply of only spaces passes this check; only a
                // completely empty field shows the warning toast.
                if (!et_reply.getText().toString().isEmpty()) createAdvisorReply();
                else Toast.makeText(this, "Please Fill Reply Field", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void getResponse(boolean isSuccess, String from, String response) {
        // The base class sees every response first; this override then handles only the tags it
        // knows.
        super.getResponse(isSuccess, from, response);
        try {
            // Unknown tags fall through the switch silently, and any exception from parsing is
            // logged instead of crashing the screen.
            switch (from) {
                case "CREATEADVISORREPLY":
                    getAdvisorReplyresponse(response);
                    break;
            }
        } catch (Exception e) {
            Logs.e(tag, "getResponse", e);
        }
    }

    /**
     * Reached only from the send button, after the keyboard is hidden and the reply field is
     * confirmed non-empty.
     */
    private void createAdvisorReply() {


    }
}
