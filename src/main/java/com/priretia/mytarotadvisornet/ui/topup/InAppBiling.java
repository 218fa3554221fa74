/*
 * Wraps the Play Billing client for one-time in-app products and reports each outcome through an
 * IinaApp callback. The calls have a required order. ConnectBilling builds the client and connects
 * it, and ValidateFromSku then fetches product details, writes local prices into the caller's list
 * and caches the details in skuList. LaunchPurchaseFlow starts checkout from a cached detail. The
 * result then arrives in onPurchasesUpdated, which consumes a purchased item before onPurchase is
 * reported. endConnection releases the client and likewise needs ConnectBilling to have run, since
 * billingClient is only assigned there.
 */
package com.priretia.mytarotadvisornet.ui.topup;

import android.app.Activity;
import android.provider.Settings;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.priretia.mytarotadvisornet.Object.InAppPurchaseServer;
import com.priretia.mytarotadvisornet.helper.Logs;

import java.util.ArrayList;
import java.util.List;

public class InAppBiling implements PurchasesUpdatedListener {
    private Activity activity;
    public BillingClient billingClient;
    private IinaApp iinaApp;
    private final String tag=getClass().getSimpleName();
    /**
     * Each query response appends to this list and nothing clears it, so repeated queries add
     * duplicates and LaunchPurchaseFlow uses the first match.
     */
    List<SkuDetails> skuList = new ArrayList<>();
    public InAppBiling(Activity activity, IinaApp iinaApp) {
        this.activity=activity;
        this.iinaApp=iinaApp;
    }

    public void ConnectBilling(){
        // This instance is registered as the purchases listener, so every purchase result comes
        // back to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Only an OK setup reports success, and any other setup code produces no callback
                // at all.
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                    iinaApp.onConnected(true);
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
                // A dropped connection is reported as false and no reconnect is attempted here.
                iinaApp.onConnected(false);
            }
        });

    }
    public void ValidateFromSku(ArrayList<InAppPurchaseServer> inapps) {
        try {
            ArrayList<String> skuids = new ArrayList<>();
            for (int i = 0; i < inapps.size(); i++) {
                skuids.add(inapps.get(i).getProductId());
            }
            // Queries one-time (INAPP) products only, in the same order as the inapps list.
            SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skuids).setType(BillingClient.SkuType.INAPP).build();
            billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                    // The response code is not checked before the details are cached and matched.
                    skuList.addAll(skuDetailsList);
                    // Matching is by product id, and items with no matching detail keep their
                    // existing price. For example, inapps [a, b] with details [b] updates only b
                    // before the same list goes back to the caller.
                    for (int i = 0; i < inapps.size(); i++) {
                        for (int j = 0; j < skuDetailsList.size(); j++) {
                            if (inapps.get(i).getProductId().equals(skuDetailsList.get(j).getSku())) {
                                inapps.get(i).setPrice(skuDetailsList.get(j).getPrice());
                            }
                        }
                    }
                    iinaApp.getLocalPrices(inapps);
                }
            });
        } catch (Exception e) {
            Logs.e(tag,"ValidateFromSku",e);
        }
    }

    public void LaunchPurchaseFlow(InAppPurchaseServer item) {
        try {
            SkuDetails skuInfo = null;
            // A linear search of the cached details; if no id matches, skuInfo stays null.
            for (int i = 0; i < skuList.size(); i++) {
                if (item.getProductId().equals(skuList.get(i).getSku())) {
                    skuInfo = skuList.get(i);
                    break;
                }
            }
            // The device's ANDROID_ID is passed as the account identifier for this purchase.
            BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuInfo)
                    .setObfuscatedAccountId(Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID)).build();
            billingClient.launchBillingFlow(activity,flowParams );
        } catch (Exception e) {
             Logs.e(tag,"LaunchPurchaseFlow",e);
        }
    }
    private void acknowledgePurchase(Purchase purchase) {
        // Consuming rather than only acknowledging lets the same product be bought again, and
        // consumption also acknowledges the purchase.
        ConsumeParams params =  ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        billingClient.consumeAsync(params, new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String s) {
                // onPurchase fires only after a successful consume, and a failed consume produces
                // no callback.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                   iinaApp.onPurchase(purchase);
                }
            }
        });

    }


    public void endConnection() {
        billingClient.endConnection();
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        Logs.e("result",billingResult.getResponseCode()+"");
        if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
            // Only the last purchase in the list is kept. If two purchases arrive together, only
            // the second is consumed.
            Purchase purch=null;
            if(purchases!=null){
            for (Purchase purchase : purchases) {
               purch=purchase;
            }
            // Pending or other non-PURCHASED states are skipped until a later update reports them
            // as purchased.
            if (purch != null && purch.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                acknowledgePurchase(purch);
            }}
        } else if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.USER_CANCELED) {
            // Besides OK, only a user cancel is reported, and other error codes produce no
            // callback.
            iinaApp.onCancel();
        }
    }
}
