/*
 * Shows the user's missed calls as a paged list that can be searched, and opens a re-engagement
 * dialog when an entry is tapped. getMissedCalls sends a request through Presenter tagged
 * "GETMISSDATA" for 20 items at pagenumber. getResponse routes the reply to
 * setMissedCallsResponse, which parses it with Gson, appends the entries to missedCallsList and
 * updates the missed-count badge in MainActivity. The scroll listener loads later pages, while the
 * refresh button, the search button, onResume and dialog dismissal clear the list and start again
 * at page 0. A list cached in AppController is used once instead of a fetch.
 */
package com.priretia.mytarotadvisornet.ui.reengagment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.priretia.mytarotadvisornet.AppController;
import com.priretia.mytarotadvisornet.CustomCompact.CustomCompactFragment;
import com.priretia.mytarotadvisornet.Object.MissedCallResponse;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.adapter.MissedCallsRecycler;
import com.priretia.mytarotadvisornet.helper.Logs;
import com.priretia.mytarotadvisornet.helper.Presenter;
import com.priretia.mytarotadvisornet.helper.UserSession;
import com.priretia.mytarotadvisornet.ui.Orders.MainActivity;
import com.priretia.mytarotadvisornet.utils.Constants;
import com.priretia.mytarotadvisornet.utils.EndlessRecyclerViewScrollListener;
import com.priretia.mytarotadvisornet.utils.Util;
import com.priretia.mytarotadvisornet.utils.alertdialogs.ReEngagementDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class MissedCallsFragment extends CustomCompactFragment implements IReEngagementDialog {
    ReEngagementDialog dialog;
    private final String Tag = this.getClass().getSimpleName();
    private View rootView;
    /**
     * Holds every page loaded so far; the adapter's full list and the search reset both use it.
     */
    private ArrayList<MissedCallResponse.MessageBean> missedCallsList = new ArrayList<>();

    private RecyclerView rvMissedCalls;
    private AppCompatEditText et_search;

    private LinearLayoutManager linearLayoutManager;
    private MissedCallsRecycler missedCallAdapter;
    private EndlessRecyclerViewScrollListener scrollListener;

    private UserSession userSession;
    /**
     * Zero-based page index sent to the server, recomputed from the item count on each scroll
     * load.
     */
    private int pagenumber = 0;


    /**
     * Reads a UTC "yyyy-MM-dd HH:mm:ss" string and formats it in the device's default time zone
     * with the same pattern, so 10:00:00 UTC becomes 12:00:00 on a UTC+2 device. A parse failure
     * returns the placeholder string instead.
     */
    public static String getDefaultTimeZone(String getDateTime) {
        String timeZone = "00-00-0000 00:00";
        SimpleDateFormat format = null;
        try {
            format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date Date = format.parse(getDateTime);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            simpleDateFormat.setTimeZone(TimeZone.getDefault());
            timeZone = simpleDateFormat.format(Date);
        } catch (Exception e) {

        }
        return timeZone;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root parameters are not applied from the
        // container.
        rootView = inflater.inflate(R.layout.missedcallfragment, null, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        rvMissedCalls = rootView.findViewById(R.id.rvMissedCalls);
        et_search = rootView.findViewById(R.id.et_search);

        // The layout manager must exist before setScroll, because the scroll listener is built
        // from it.
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvMissedCalls.setLayoutManager(linearLayoutManager);
        setScroll();
        userSession = new UserSession(getActivity());

        missedCallAdapter = new MissedCallsRecycler(missedCallsList, MissedCallsFragment.this);
        rvMissedCalls.setAdapter(missedCallAdapter);
        // Resets to page 0 and refetches instead of appending to the current list.
        MainActivity.refresh.setOnClickListener(v -> {
            missedCallsList.clear();
            pagenumber = 0;
            getMissedCalls();
        });
        setSearch();

    }

    /**
     * The reply arrives through getResponse, which hides the progress after the results are
     * applied.
     */
    public void getMissedCalls() {
        Util.showProgress(getActivity(), true, "please wait");
        new Presenter(getActivity(), getContext(), this)
                .getMissedCalls(
                        Constants.GETMISSDATA,
                        "GETMISSDATA",
                        userSession.getUserId(),
                        String.valueOf(pagenumber),
                        "20"
                );

    }

    private void setScroll() {
        if (scrollListener != null) {
            rvMissedCalls.removeOnScrollListener(scrollListener);
        }
        // Any earlier listener is removed before this one is added, so only one listener can
        // trigger loads.
        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

                // The page argument is ignored, and the next page comes from how many items the
                // adapter holds.
                pagenumber = pageNumber(missedCallAdapter.getItemCount());
                Logs.e(Tag, String.valueOf(pagenumber));
                getMissedCalls();
            }
        };

        rvMissedCalls.addOnScrollListener(scrollListener);
    }

    private void setSearch() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the text gives the adapter the full missedCallsList again; any other
                // text is lowercased and passed to the adapter's filter.
                if (s.toString().length() < 1) {
                    missedCallAdapter.setList(missedCallsList);
                } else {
                    String query = et_search.getText().toString().toLowerCase();
                    rvMissedCalls.setVisibility(View.VISIBLE);
                    missedCallAdapter.getFilter().filter(query);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Rounds itemCount / 20 up: 40 items give page 2, 45 give 3 and 0 gives 0. This matches the
     * page size of "20" sent in getMissedCalls.
     */
    public int pageNumber(int itemCount) {
        double div = itemCount / 20.0;
        int pageNumber = (int) Math.ceil(div);
        Logs.e("page", "" + pageNumber);
        return pageNumber;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-empty list cached in AppController is shown with a new adapter instead of
        // fetching, then cleared so it is used only once.
        if ((AppController.getInstance().getMissedCallsList() != null) && (!AppController.getInstance().getMissedCallsList().isEmpty())) {
            missedCallsList.addAll(AppController.getInstance().getMissedCallsList());
            missedCallAdapter = new MissedCallsRecycler(missedCallsList, MissedCallsFragment.this);
            rvMissedCalls.setAdapter(missedCallAdapter);
            AppController.getInstance().getMissedCallsList().clear();
        } else {
            // Otherwise the list is emptied and page 0 is fetched again, which is also what
            // happens on dismissal through onDialogDismiss.
            pagenumber = 0;
            if (missedCallsList == null) {
                missedCallsList = new ArrayList<>();
            }
            missedCallsList.clear();

            getMissedCalls();
        }

    }

    private void showReEngagementDialog(MissedCallResponse.MessageBean messageBean) {
        dialog = new ReEngagementDialog(
                getActivity(),
                getContext(),
                messageBean.getId(),
                messageBean.getClient_id(),
                messageBean.getClient_username(),
                messageBean.getSession_type(),
                this
        );

        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        // The window is sized after show(), giving it full width and content height.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    private void setMissedCallsResponse(String response) {
        // A parse failure or a null result throws here; getResponse catches and logs it, and the
        // progress hide at the end is not reached.
        MissedCallResponse missedCallResponse = new Gson().fromJson(response, MissedCallResponse.class);
        if (missedCallResponse.getResult().equals("1")) {
            if (missedCallResponse.getMessage().size() > 0) {
                ((MainActivity) (getActivity())).binding.appbarMain.tvMissedCount.setText(String.valueOf(missedCallResponse.getMissed_count()));
                // Results are appended, so callers that want a fresh list clear it first.
                missedCallsList.addAll(missedCallResponse.getMessage());
                missedCallAdapter.setList(missedCallsList);
            }
            // The badge's visibility follows the whole accumulated list, not just this page.
            if (missedCallsList != null && missedCallsList.size() > 0) {
                ((MainActivity) (getActivity())).binding.appbarMain.tvMissedCount.setVisibility(View.VISIBLE);
            } else {
                ((MainActivity) (getActivity())).binding.appbarMain.tvMissedCount.setVisibility(View.GONE);
            }

        }
        // The progress is hidden even when the result is not "1".
        Util.showProgress(getActivity(), false, "please wait");

    }

    @Override
    public void getResponse(boolean isSuccess, String requestType, String response) {
        super.getResponse(isSuccess, requestType, response);
        try {
            switch (requestType) {
                // This tag must match the one passed in getMissedCalls.
                case "GETMISSDATA":
                    setMissedCallsResponse(response);
                    break;
            }
        } catch (Exception e) {
            Logs.e(Tag, "getResponse", e);
        }
    }

    @Override
    public void onError(String requestType, String errorMsg) {
        super.onError(requestType, errorMsg);

    }

    @Override
    public void onMessageClick(MissedCallResponse.MessageBean messageBean) {
        showReEngagementDialog(messageBean);
    }

    @Override
    public void onDialogDismiss() {
        // Reloads the list from page 0, or from a cached AppController list if one is present.
        onResume();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {


            // Starts over at page 0 with a new scroll listener before fetching.
            case R.id.btn_search:
                missedCallsList.clear();
                pagenumber = 0;
                setScroll();
                getMissedCalls();
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides any progress that is still showing and dismisses an open dialog, because the
        // dialog holds this fragment as its callback.
        Util.showProgress(getActivity(), false, "please wait");
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

    }


}
