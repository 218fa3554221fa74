package com.priretia.mytarotadvisornet.utils;

import com.google.gson.Gson;
import com.priretia.mytarotadvisornet.Object.Promotion;
import com.priretia.mytarotadvisornet.helper.Logs;
import com.priretia.mytarotadvisornet.utils.Singletons.PromotionSingleton;

import org.json.JSONObject;

/**
 * Takes the global sale from a refreshAdvisorList message ({"message_type": ..., "promotion":
 * {...}}) and makes it the promotion that the banners and prices show.
 */
public class GetPromotionsAdvisorGroups {

    private final String payload;

    public GetPromotionsAdvisorGroups(String payload) {
        this.payload = payload;
    }

    /**
     * Sets PromotionSingleton's promotion when the message carries one with a "discount"; leaves
     * it as it is otherwise (callers clear it first).
     */
    public void addTextPromotion() {
        try {
            JSONObject promotion = new JSONObject(payload).optJSONObject("promotion");
            if (promotion != null && promotion.has("discount")) {
                PromotionSingleton.getInstance().setPromotion(
                        new Gson().fromJson(promotion.toString(), Promotion.class));
            }
        } catch (Exception e) {
            Logs.e("GetPromotionsAdvisorGroups", "addTextPromotion", e);
        }
    }
}
