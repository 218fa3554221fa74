/*
 * Receives AdvisorList_Presenter output: the raw reply first, then the filtered, sorted advisors.
 */
package com.priretia.mytarotadvisornet.AdvisorList_MVP;

import com.priretia.mytarotadvisornet.Object.AdvisorInfo;

import java.util.ArrayList;

public interface IAdvisorList_Presenter {
    public void getResponse(String response);
    public void getList(ArrayList<AdvisorInfo> mUserList);
}
