/*
 * Checks how Util works out an integer rate and a two-decimal live rate, and which promotion
 * checkPromotion reports, as promotions are set and ended. A global sale comes from promotion JSON
 * passed through GetPromotionsAdvisorGroups.addTextPromotion. A promo code is a Gson-parsed
 * PromoCodeReponse put in PromoCodeDiscountSingleton, with the code itself saved in UserSession.
 */
package com.priretia.mytarotadvisornet.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import com.google.gson.Gson;
import com.priretia.mytarotadvisornet.Object.PromoCodeReponse;
import com.priretia.mytarotadvisornet.helper.UserSession;
import com.priretia.mytarotadvisornet.utils.PromocodeDiscountUtils.AlarmReceiver;
import com.priretia.mytarotadvisornet.utils.Singletons.PromoCodeDiscountSingleton;
import com.priretia.mytarotadvisornet.utils.Singletons.PromotionSingleton;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PromotionRulesTest {

    /**
     * Both singletons are cleared after every test so a promotion set in one test cannot reach the
     * next. The first test's opening asserts need no promotion in place.
     */
    @After
    public void endPromotions() {
        PromoCodeDiscountSingleton.getInstance().setPromotion(null);
        PromotionSingleton.getInstance().setPromotion(null);
    }

    @Test
    public void aGlobalSaleDiscountsBothPricesAndNoSaleLeavesThemAsGiven() {
        assertEquals(750, Util.getCalculatedRate("750"));
        assertEquals("4.00", Util.getCalculatedLiveRate("4.00"));
        new GetPromotionsAdvisorGroups("{\"promotion\":{\"discount\":\"15\",\"type\":\"both\"}}").addTextPromotion();
        assertEquals(Constants.GLOBAL, Util.checkPromotion());
        // 750 less 15% is 637.5, and the test expects 638.
        assertEquals(638, Util.getCalculatedRate("750"));
        assertEquals("3.40", Util.getCalculatedLiveRate("4.00"));
        assertEquals("15", Util.getOrderDiscount());
    }

    @Test
    public void aLiveOnlyPromoCodeWinsOverTheSaleUntilItsAlarmEndsIt() {
        Context context = RuntimeEnvironment.getApplication();
        new GetPromotionsAdvisorGroups("{\"promotion\":{\"discount\":\"15\",\"type\":\"both\"}}").addTextPromotion();
        PromoCodeReponse code = new Gson().fromJson(
                "{\"type\":\"live\",\"discount_percentage\":\"25\"}", PromoCodeReponse.class);
        PromoCodeDiscountSingleton.getInstance().setPromotion(code);
        new UserSession(context).setPromocode("SPRING25");

        assertEquals(Constants.DISCOUNT_PROMOCODE, Util.checkPromotion());
        assertEquals("3.00", Util.getCalculatedLiveRate("4.00"));
        // With the live-only code in force, this rate stays 750 although the 15% sale is still
        // set. So the code replaces the sale rather than adding to it.
        assertEquals(750, Util.getCalculatedRate("750"));

        // The receiver is called directly with an empty Intent instead of waiting for an alarm.
        // Afterwards the saved code reads "0" and the global sale applies again.
        new AlarmReceiver().onReceive(context, new Intent());
        assertEquals("0", new UserSession(context).getPromocode());
        assertEquals(Constants.GLOBAL, Util.checkPromotion());
        assertEquals("3.40", Util.getCalculatedLiveRate("4.00"));
    }
}
