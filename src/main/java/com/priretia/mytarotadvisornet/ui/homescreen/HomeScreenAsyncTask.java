/*
 * Builds the home screen's advisor groups off the main thread and hands the result to the
 * presenter. doInBackground looks up each group's advisor ids in the AppController advisor map and
 * keeps only active advisors. It then sorts the groups by display order, drops small groups,
 * orders each group's advisors and fills a preview list of at most four per group.
 * advisorGroupModelsection is set to the same object as the constructor's model, so every step
 * changes that model in place. onPostExecute runs on the UI thread, passes the model to the
 * presenter, then hides the view's progress.
 */
package com.priretia.mytarotadvisornet.ui.homescreen;

import android.content.Context;
import android.os.AsyncTask;

import com.priretia.mytarotadvisornet.AppController;
import com.priretia.mytarotadvisornet.Object.AdvisorGroup;
import com.priretia.mytarotadvisornet.Object.AdvisorGroupModel;
import com.priretia.mytarotadvisornet.Object.AdvisorInfo;
import com.priretia.mytarotadvisornet.helper.Logs;
import com.priretia.mytarotadvisornet.utils.Singletons.AdvisorGroupSingleton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class HomeScreenAsyncTask extends AsyncTask<Void, Void, Void> {
    private final String Tag = this.getClass().getSimpleName();
    private AdvisorGroupModel advisorGroupModel;
    /**
     * Result handed to the presenter; stays null if an exception is thrown before it is assigned
     * below.
     */
    AdvisorGroupModel advisorGroupModelsection;
    private int count = 0;
    private Context context;
    private IHomeScreen_Presenter iHomeScreen_presenter;
    private HomeScreen_View homeScreen_view;

    public HomeScreenAsyncTask(Context context, IHomeScreen_Presenter iHomeScreen_presenter, HomeScreen_View homeScreen_view, AdvisorGroupModel advisorGroupModel) {
        this.context = context;
        this.iHomeScreen_presenter = iHomeScreen_presenter;
        this.homeScreen_view = homeScreen_view;
        this.advisorGroupModel = advisorGroupModel;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {

            // The group list is edited in place, so later reads through getMessage() see the same
            // list.
            ArrayList<AdvisorGroup> advisorGroup = advisorGroupModel.getMessage().getAdvisorGroups();
            ArrayList<AdvisorInfo> advisorGroupAllAvailable = new ArrayList<>();
            for (int Ad_Id = 0; Ad_Id < advisorGroup.size(); Ad_Id++) {
                ArrayList<AdvisorInfo> advisorListTemp = new ArrayList<>();
                // Groups with null ids keep whatever advisor values they already had; an empty id
                // list never reaches the setter, so those values are also left as they were.
                if (advisorGroup.get(Ad_Id).getAdvisor_ids() != null) {
                    for (int j = 0; j < advisorGroup.get(Ad_Id).getAdvisor_ids().size(); j++) {
                        // Ids missing from the map are skipped, and so are advisors whose
                        // deactivated flag is anything other than "0".
                        AdvisorInfo advisorInfo = AppController.getInstance().advisorsListmap.get(advisorGroup.get(Ad_Id).getAdvisor_ids().get(j));
                        if (advisorInfo != null) {
                            if (advisorInfo.getDeactivated().equals("0")) {
                                advisorListTemp.add(advisorInfo);
                            }
                        }
                        // Runs once per id with the same growing list, so after the loop each
                        // group holds exactly its active advisors.
                        advisorGroup.get(Ad_Id).setAdvisorGroupValues(advisorListTemp);
                        advisorGroupModel.getMessage().setAdvisorGroups(advisorGroup);


                    }
                }
            }
            // Orders groups by numeric display_order, lowest first; a non-numeric value throws,
            // and the outer catch then skips every later step.
            Collections.sort(advisorGroupModel.getMessage().getAdvisorGroups(), new Comparator<AdvisorGroup>() {
                @Override
                public int compare(AdvisorGroup advisorGroupData1, AdvisorGroup advisorGroupData2) {
                    if (Integer.parseInt(advisorGroupData1.getDisplay_order()) > Integer.parseInt(advisorGroupData2.getDisplay_order()))
                        return 1;
                    if (Integer.parseInt(advisorGroupData1.getDisplay_order()) < Integer.parseInt(advisorGroupData2.getDisplay_order()))
                        return -1;
                    return 0;
                }
            });
            // The singleton receives the model after the group sort and before the pruning and
            // advisor sorting below.
            AdvisorGroupSingleton.getInstance().setAdvisorGroupModel(advisorGroupModel);
            // This is an alias rather than a copy, so the setter calls after it store the model's
            // own message and result back into the same object.
            advisorGroupModelsection = advisorGroupModel;
            advisorGroupModelsection.setMessage(advisorGroupModel.getMessage());
            advisorGroupModelsection.setResult(advisorGroupModel.getResult());
            advisorGroupModelsection.setMessage(advisorGroupModel.getMessage());

            // Walks backwards so that removing an entry does not shift an unvisited group into the
            // current index.
            for (int i = advisorGroupModel.getMessage().getAdvisorGroups().size() - 1; i >= 0; i--) {
                AdvisorGroup advisorGroupData = advisorGroupModel.getMessage().getAdvisorGroups().get(i);
                // The "live" and "foryou" groups are always kept, as are groups whose values are
                // null; any other group with fewer than four advisors is removed, so 3 is dropped
                // and 4 is kept.
                if (!advisorGroupModel.getMessage().getAdvisorGroups().get(i).getSlug().equals("live")) {
                    if (!advisorGroupModel.getMessage().getAdvisorGroups().get(i).getSlug().equals("foryou")) {
                        if (advisorGroupModel.getMessage().getAdvisorGroups().get(i).getAdvisorGroupValues() != null) {
                            if (advisorGroupModel.getMessage().getAdvisorGroups().get(i).getAdvisorGroupValues().size() < 4) {
                                advisorGroupModel.getMessage().getAdvisorGroups().remove(advisorGroupData);
                            }
                        }
                    }
                }
            }
            for (int i = 0; i < advisorGroupModel.getMessage().getAdvisorGroups().size(); i++) {
                if (advisorGroupModel.getMessage().getAdvisorGroups().get(i).getAdvisorGroupValues() != null) {

                    // Collections.sort is stable, so these sorts layer: the last sort decides the
                    // main order, and each earlier sort breaks its ties.
                    Collections.sort(advisorGroupModel.getMessage().getAdvisorGroups().get(i).getAdvisorGroupValues(), new Comparator<AdvisorInfo>() {
                        @Override
                        public int compare(AdvisorInfo advisorInfo1, AdvisorInfo advisorinfo2) {
                            if (Integer.parseInt(advisorInfo1.getDisplayorder()) > Integer.parseInt(advisorinfo2.getDisplayorder()))
                                return 1;
                            if (Integer.parseInt(advisorInfo1.getDisplayorder()) < Integer.parseInt(advisorinfo2.getDisplayorder()))
                                return -1;
                            return 0;
                        }
                    });

                    // The live_status sort runs only when checkLiveStatus passes, and then every
                    // status is "0", so the status sort that follows leaves this order unchanged.
                    if (checkLiveStatus(advisorGroupModel.getMessage().getAdvisorGroups().get(i).getAdvisorGroupValues())) {
                        Collections.sort(advisorGroupModel.getMessage().getAdvisorGroups().get(i).getAdvisorGroupValues(), new Comparator<AdvisorInfo>() {
                            @Override
                            public int compare(AdvisorInfo advisorInfo1, AdvisorInfo advisorinfo2) {
                                if (Integer.parseInt(advisorInfo1.getLive_status()) < Integer.parseInt(advisorinfo2.getLive_status()))
                                    return 1;
                                if (Integer.parseInt(advisorInfo1.getLive_status()) > Integer.parseInt(advisorinfo2.getLive_status()))
                                    return -1;
                                return 0;
                            }
                        });
                    }
                    // Orders by numeric status, highest first; within one status, advisors stay in
                    // displayorder order, lowest first.
                    Collections.sort(advisorGroupModel.getMessage().getAdvisorGroups().get(i).getAdvisorGroupValues(), new Comparator<AdvisorInfo>() {
                        @Override
                        public int compare(AdvisorInfo advisorInfo1, AdvisorInfo advisorinfo2) {
                            if (Integer.parseInt(advisorInfo1.getStatus()) < Integer.parseInt(advisorinfo2.getStatus()))
                                return 1;
                            if (Integer.parseInt(advisorInfo1.getStatus()) > Integer.parseInt(advisorinfo2.getStatus()))
                                return -1;
                            return 0;
                        }
                    });
                }
            }
            advisorGroupModelsection.setMessage(advisorGroupModel.getMessage());
            advisorGroupModelsection.setResult(advisorGroupModel.getResult());
            advisorGroupModelsection.setMessage(advisorGroupModel.getMessage());

            // Groups with null values get no preview list.
            for (int i = advisorGroupModelsection.getMessage().getAdvisorGroups().size() - 1; i >= 0; i--) {
                ArrayList<AdvisorInfo> advisorInfoListSection = new ArrayList<>();
                if (advisorGroupModelsection.getMessage().getAdvisorGroups().get(i).getAdvisorGroupValues() != null) {
                    if (advisorGroupModelsection.getMessage().getAdvisorGroups().get(i).getAdvisorGroupValues().size() > 3) {
                        // A group with more than three advisors keeps indices 0 to 3 in its
                        // preview; for example, 7 advisors give a preview of the first four.
                        for (int j = 0; j <= 3; j++) {
                            advisorInfoListSection.add(advisorGroupModelsection.getMessage().getAdvisorGroups().get(i).getAdvisorGroupValues().get(j));
                        }
                        advisorGroupModelsection.getMessage().getAdvisorGroups().get(i).setAdvisorGroupValuesforSection(advisorInfoListSection);
                    } else {
                        // Three or fewer advisors are copied into the preview unchanged.
                        advisorInfoListSection.addAll(advisorGroupModelsection.getMessage().getAdvisorGroups().get(i).getAdvisorGroupValues());
                        advisorGroupModelsection.getMessage().getAdvisorGroups().get(i).setAdvisorGroupValuesforSection(advisorInfoListSection);
                    }
                }
            }

        } catch (Exception e) {
            // Logging is the only handling, so onPostExecute still runs with whatever state was
            // reached.
            Logs.e(Tag, "ExceptionAsync", e);
        }
        return null;
    }

    // True only when at least one advisor is live or away,
    // and every advisor has status "0".
    private boolean checkLiveStatus(ArrayList<AdvisorInfo> advisorGroupValues) {
        int count = 0;
        boolean b = false;
        // With every status "0", live_status "1","0" and "0","1" both return true.
        for (int i = 0; i < advisorGroupValues.size(); i++) {
            if (advisorGroupValues.get(i).getStatus().equals("0")) {
                count += 1;
            }
            if (advisorGroupValues.get(i).getLive_status().equals("1") ||
                    advisorGroupValues.get(i).getLive_status().equals("2")) {
                b = true;
            } else {
                // This early exit can only happen at the last element, so it gives the same answer
                // as the final return.
                if (i == advisorGroupValues.size() - 1) {
                    if (!b) {
                        return false;
                    } else {
                        if (count == advisorGroupValues.size()) {
                            return true;
                        }
                    }
                }
            }
        }
        // An empty list returns false because no element sets b.
        return b && count == advisorGroupValues.size();
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // The presenter receives the model before the progress indicator is hidden.
        iHomeScreen_presenter.getResponse(advisorGroupModelsection);
        homeScreen_view.hideProgress();
    }
}
