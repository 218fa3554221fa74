/*
 * Ends a promo-code discount when this receiver is triggered. It tells in-app listeners that the
 * offer has ended, then clears the stored promotion and resets the session promo code to "0".
 */
package com.priretia.mytarotadvisornet.utils.PromocodeDiscountUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.priretia.mytarotadvisornet.helper.Logs;
import com.priretia.mytarotadvisornet.helper.UserSession;
import com.priretia.mytarotadvisornet.utils.Singletons.PromoCodeDiscountSingleton;

public class AlarmReceiver extends BroadcastReceiver {
    String TAG = "AlarmReceiver";
    private static final String CHANNEL_ID = "com.example.notificationDemo.channelId";
    @Override
    public void onReceive(Context context, Intent intent) {

        // Local receivers registered for this action get offer=end. They run after this method
        // returns, so they see the promotion already cleared.
        Intent intent1 = new Intent("advisorInfoArrayList");
        intent1.putExtra("offer", "end");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent1);

        Logs.e("Notify", "Notify");
        // Clears only while a code is stored. Since "0" is written here, a repeat delivery
        // re-sends the end notice but skips the clearing.
        if(!new UserSession(context).getPromocode().equals("0")){
            PromoCodeDiscountSingleton.getInstance().setPromotion(null);
            new UserSession(context).setPromocode("0");
        }
    }

}
