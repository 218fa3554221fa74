/*
 * Shares one advisor list across the app through a lazily created instance. Callers read or
 * replace the whole list.
 */
package com.priretia.mytarotadvisornet.utils.Singletons;

import com.priretia.mytarotadvisornet.Object.AdvisorInfo;

import java.util.ArrayList;

public class AdvisorSingleton {

    private static AdvisorSingleton INSTANCE;
    /**
     * Starts empty, so readers get an empty list, not null, until one is set.
     */
    public ArrayList<AdvisorInfo> advisorInfoArrayList=new ArrayList<>();

    private AdvisorSingleton() {
    }

    public static AdvisorSingleton getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AdvisorSingleton();
        }
        return (INSTANCE);
    }

    public ArrayList<AdvisorInfo> getAdvisorArrayList() {
        return advisorInfoArrayList;
    }

    public void setAdvisorArrayList(ArrayList<AdvisorInfo> advisorInfoArrayList) {
        this.advisorInfoArrayList = advisorInfoArrayList;
    }

}
