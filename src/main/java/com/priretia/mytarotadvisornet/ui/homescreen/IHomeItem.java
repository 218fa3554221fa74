/*
 * Item callbacks for selecting an advisor or clicking its favourite control.
 */
package com.priretia.mytarotadvisornet.ui.homescreen;

import com.priretia.mytarotadvisornet.Object.AdvisorInfo;

public interface IHomeItem {
    void getAdvisor(AdvisorInfo advisorInfo);

    void onClickFavourite(AdvisorInfo advisorInfo);
}
