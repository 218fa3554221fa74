/*
 * Receives the prepared advisor group model that HomeScreenAsyncTask delivers after its background
 * work.
 */
package com.priretia.mytarotadvisornet.ui.homescreen;

import com.priretia.mytarotadvisornet.Object.AdvisorGroupModel;

public interface IHomeScreen_Presenter {
    public void getResponse(AdvisorGroupModel advisorGroupModel);
}
