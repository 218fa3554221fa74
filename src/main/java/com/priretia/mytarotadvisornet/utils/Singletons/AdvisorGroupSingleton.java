/*
 * Holds process-wide state for the advisor group screens: the loaded group model, two view pagers,
 * a background task, a title list, a swipe touch listener and a response message. Screens store
 * these through setters or the public fields and read them back anywhere via getInstance. The
 * instance is made on the first getInstance call and kept for the life of the process. The stored
 * views, task and listener stay referenced until they are replaced or cleared.
 */
package com.priretia.mytarotadvisornet.utils.Singletons;

import android.os.AsyncTask;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.priretia.mytarotadvisornet.Object.AdvisorGroupModel;
import com.priretia.mytarotadvisornet.Object.AdvisorGroupResponse;

import java.util.ArrayList;

public class AdvisorGroupSingleton {
    public ViewPager viewPager;
    public ViewPager viewPager_advisors;
    private static AdvisorGroupSingleton INSTANCE;
    public AdvisorGroupModel advisorGroupModel;
    public AsyncTask<Void, Void, Void> bgThread;
    public ArrayList<String> titlelist;
    public View.OnTouchListener onSwipeTouchListener;
    /**
     * Has no accessor, so it is read and written directly as a public field.
     */
    public AdvisorGroupResponse.Message message;

    private AdvisorGroupSingleton() {

    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static AdvisorGroupSingleton getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AdvisorGroupSingleton();
        }
        return (INSTANCE);
    }

    public AdvisorGroupModel getAdvisorGroupModel() {
        return advisorGroupModel;
    }

    public void setAdvisorGroupModel(AdvisorGroupModel advisorGroupModel) {
        this.advisorGroupModel = advisorGroupModel;
    }

    /**
     * Drops only the group model; the pagers, task, titles and listener keep their values.
     * getAdvisorGroupModel returns null until the model is set again.
     */
    public void clearModel() {
        this.advisorGroupModel = null;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public AsyncTask<Void, Void, Void> getBgThread() {
        return bgThread;
    }

    public void setBgThread(AsyncTask<Void, Void, Void> bgThread) {
        this.bgThread = bgThread;
    }

    public ViewPager getViewPager_advisors() {
        return viewPager_advisors;
    }

    public void setViewPager_advisors(ViewPager viewPager_advisors) {
        this.viewPager_advisors = viewPager_advisors;
    }

    public ArrayList<String> getTitlelist() {
        return titlelist;
    }

    public void setTitlelist(ArrayList<String> titlelist) {
        this.titlelist = titlelist;
    }

    public View.OnTouchListener getOnSwipeTouchListener() {
        return onSwipeTouchListener;
    }

    public void setOnSwipeTouchListener(View.OnTouchListener onSwipeTouchListener) {
        this.onSwipeTouchListener = onSwipeTouchListener;
    }
}
