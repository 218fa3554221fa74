/*
 * Callback interface for billing and top-up events, where each method has an empty default body so
 * an implementer overrides only the events it needs.
 */
package com.priretia.mytarotadvisornet.ui.topup;

import com.android.billingclient.api.Purchase;
import com.priretia.mytarotadvisornet.Object.InAppPurchaseServer;

import java.util.ArrayList;

public interface IinaApp {
    default void onCancel() {}
    default void getLocalPrices(ArrayList<InAppPurchaseServer> inapps) {}
    default void onConnected(boolean isSuccess) {}
    default void onPurchase(Purchase purchase) {}
    default void loadList(boolean isSuccess) {}
    default void onClickBuyButton(InAppPurchaseServer clickedView) {}
}
