/*
 * Lists the reviews the signed-in advisor has received, fetching them from the server in pages,
 * and lets the advisor reply to a review through the ISendReply callback the list adapter calls.
 * Each onResume drops the loaded list and fetches again from the start. The show-more control asks
 * for another page only when the current count looks like a full page. Responses for both the
 * review fetch and a sent reply arrive in getResponse, keyed by tag. A successful reply reloads
 * the list via onResume. The first load hides the content behind progress_bar, while later loads
 * use Util.showProgress instead.
 */
package com.priretia.mytarotadvisornet.Ratings;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.priretia.mytarotadvisornet.AdvisorActivities.AdvisorActivityManager;
import com.priretia.mytarotadvisornet.AppController;
import com.priretia.mytarotadvisornet.CustomCompact.CustomCompactAdvisor;
import com.priretia.mytarotadvisornet.Object.ReviewMetadata.AdvisorRatingModel;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.adapter.AdvisorReviewsRecycler;
import com.priretia.mytarotadvisornet.helper.Logs;
import com.priretia.mytarotadvisornet.helper.Presenter;
import com.priretia.mytarotadvisornet.helper.UserSession;
import com.priretia.mytarotadvisornet.ui.inbox.MessageCenter;
import com.priretia.mytarotadvisornet.utils.Constants;
import com.priretia.mytarotadvisornet.utils.Util;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AdvisorRating extends CustomCompactAdvisor implements View.OnClickListener, ISendReply {

    private final String tag = getClass().getSimpleName();

    /**
     * Replaced with a fresh list on every onResume. The adapter gets the new list only when
     * getRatingsResponse passes it through setList.
     */
    private ArrayList<AdvisorRatingModel.Message> ratingList = new ArrayList<>();
    private AdvisorReviewsRecycler  advisorRecycler ;
    private RecyclerView rv_ratinglist;
    private AppCompatTextView tv_rating;
    private AppCompatTextView tv_averagerating;
    private AppCompatTextView show_more;
    private View progress_bar;
    private View parentview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advisor_rating);
        MessageCenter.reload = true;
        setViews();
    }

    private void setViews() {
        setToolbar();
        rv_ratinglist=findViewById(R.id.rv_ratinglist);
        tv_rating=findViewById(R.id.tv_rating);
        tv_averagerating=findViewById(R.id.tv_averagerating);
        show_more=findViewById(R.id.show_more);
        progress_bar=findViewById(R.id.progress_bar);
        parentview=findViewById(R.id.parentview);
        LinearLayoutManager ratingmanager = new LinearLayoutManager(this);
        ratingmanager.setOrientation(RecyclerView.VERTICAL);
        rv_ratinglist.setLayoutManager(ratingmanager);
        AppController.getInstance().getActivityArrayList().add(this);
        advisorRecycler=new AdvisorReviewsRecycler(this,ratingList,this);
        rv_ratinglist.setAdapter(advisorRecycler);
        rv_ratinglist.setHasFixedSize(true);
        show_more.setOnClickListener(this);
        // The content stays hidden behind the progress bar until the first response arrives.
        showParentView(false);
        // Sends the "reviews page viewed" activity once each time the screen is created, not on
        // every resume.
        AdvisorActivityManager advisorActivityManager = new AdvisorActivityManager(this, this, this);
        advisorActivityManager.sendActivity("reviews page viewed","");

    }

    private void setToolbar() {
        View toolbar = findViewById(R.id.toolbar);
        ImageView btn_search = toolbar.findViewById(R.id.btn_search);
        ImageView btnback = toolbar.findViewById(R.id.btnback);
        ImageView ivSearchFeed = toolbar.findViewById(R.id.ivSearchFeed);
        TextView toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText("Ratings");
        btn_search.setVisibility(View.GONE);
        btnback.setVisibility(View.VISIBLE);
        ivSearchFeed.setVisibility(View.VISIBLE);
        btnback.setOnClickListener(this);
        // The feed icon acts as a refresh: calling onResume directly clears the list and refetches
        // from the start.
        ivSearchFeed.setOnClickListener(view -> onResume());

    }

    private void showParentView(boolean isshowParent) {
        if (isshowParent) {
            progress_bar.setVisibility(View.GONE);
            parentview.setVisibility(View.VISIBLE);
            show_more.setVisibility(View.VISIBLE);
        } else {
            progress_bar.setVisibility(View.VISIBLE);
            parentview.setVisibility(View.GONE);
            show_more.setVisibility(View.GONE);
        }
    }

    private void getReviewsForAdvisor() {
        // An empty list means this is the first page, so the whole content area is swapped for the
        // progress bar. Otherwise a progress dialog is shown over the reviews already loaded.
        if (ratingList.size() > 0) Util.showProgress(this, true, "");
        else showParentView(false);
        // The page number comes from Util.pageNumber of the current list size, so after onResume's
        // reset it is computed from 0.
        new Presenter(this, this, this).getReviewsForAdvisor(Constants.GETREVIEWSFORADVISOR, "GETREVIEWSFORADVISOR",
                UserSession.getInstance(this).getUserId(), String.valueOf(Util.pageNumber(ratingList.size())));
    }

    /**
     * getJSONObject throws if "ratings" is missing, and the exception ends in getResponse's log.
     * The count and average are updated only when "rating" is present. The progress choice is made
     * before addAll, so it matches the branch getReviewsForAdvisor took.
     */
    private void getRatingsResponse(String response) throws JSONException {
        JSONObject jsonObject = new JSONObject(response);
        int result = jsonObject.getInt("result");
        if (result == 1) {
            JSONObject ratings = jsonObject.getJSONObject("ratings");
            if (ratings.has("rating")) {
                tv_rating.setText(ratings.getString("review_count"));
                tv_averagerating.setText(ratings.getString("rating"));
            }
            AdvisorRatingModel advisorRatingModel = new Gson().fromJson(response, AdvisorRatingModel.class);
            if (ratingList.size() > 0) Util.showProgress(this, false, "");
            else showParentView(true);
            // New items are appended, so each page is added after the ones already loaded until
            // onResume clears the list.
            ratingList.addAll(advisorRatingModel.getMessage());
            advisorRecycler.setList(ratingList);

        } else {
            // On a failed result the progress indicator is still cleared, so the screen does not
            // stay stuck on the spinner.
            if (ratingList.size() > 0) Util.showProgress(this, false, "");
            else showParentView(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ratingList = new ArrayList<>();
        getReviewsForAdvisor();
    }

    /**
     * The progress dialog opened in getReply is closed in both branches. Success also reloads the
     * whole list so the new reply shows.
     */
    private void getAdvisorReplyresponse(String response) throws JSONException {
        JSONObject jsonObject = new JSONObject(response);
        int result = jsonObject.getInt("result");
        if (result == 1) {
            Toast.makeText(this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
            Util.showProgress(this, false, "");
            onResume();
        } else {
            Util.showProgress(this, false, "");
            Toast.makeText(this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getResponse(boolean isSuccess, String from, String response) {
        super.getResponse(isSuccess, from, response);
        try {
            switch (from) {
                case "GETREVIEWSFORADVISOR":
                    getRatingsResponse(response);
                    break;
                case "CREATEADVISORREPLY":
                    getAdvisorReplyresponse(response);
                    break;
            }
        } catch (Exception e) {
            Logs.e(tag, "getResponse", e);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnback:
                Util.finishactivity(this);
                break;
            case R.id.show_more:

                // A count that is a multiple of 20 is taken to mean more may exist. For example,
                // 40 loaded fetches again while 37 shows "No More Reviews". An empty list, where 0
                // % 20 == 0, also fetches.
                if (ratingList.size() % 20 == 0)
                    getReviewsForAdvisor();
                else
                    Toast.makeText(this, "No More Reviews", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // The system back press finishes with the exit animation, unlike the toolbar arrow, which
        // goes through Util.finishactivity.
        finish();
        overridePendingTransition(0, R.anim.exit_anim);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Called by the adapter row through ISendReply. It opens a progress dialog and sends the
     * review's submission id with the typed text, and the response comes back as
     * "CREATEADVISORREPLY".
     */
    @Override
    public void getReply(AdvisorRatingModel.Message rating, String editable) {
        Util.showProgress(AdvisorRating.this, true, "");
        new Presenter(AdvisorRating.this, AdvisorRating.this, AdvisorRating.this).createAdvisorReply(Constants.CREATEADVISORREPLY, "CREATEADVISORREPLY", rating.getSubmissionId(), editable);

    }
}
