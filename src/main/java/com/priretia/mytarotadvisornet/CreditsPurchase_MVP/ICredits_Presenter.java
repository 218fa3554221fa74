/*
 * Callbacks from Credits_Presenter: the raw server response first, then the filtered, sorted
 * credit packs.
 */
package com.priretia.mytarotadvisornet.CreditsPurchase_MVP;

import com.priretia.mytarotadvisornet.Object.InAppPurchaseServer;

import java.util.ArrayList;

public interface ICredits_Presenter {
    void getList(ArrayList<InAppPurchaseServer> inapps);
    void getResponse(String response);
}
