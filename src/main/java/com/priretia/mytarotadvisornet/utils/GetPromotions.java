package com.priretia.mytarotadvisornet.utils;

import com.google.gson.Gson;
import com.priretia.mytarotadvisornet.Object.Promotion;
import com.priretia.mytarotadvisornet.helper.Logs;
import com.priretia.mytarotadvisornet.utils.Singletons.PromotionSingleton;

import org.json.JSONObject;

/**
 * Takes the global sale from an advisor-groups response ({"message": {"promotion": {...}}}) and
 * makes it the promotion that the banners and prices show.
 */
public class GetPromotions {

    private final String response;

    public GetPromotions(String response) {
        this.response = response;
    }

    /**
     * Sets PromotionSingleton's promotion when the response carries one with a "discount"; leaves
     * it as it is otherwise.
     */
    public void addTextPromotion() {
        try {
            JSONObject message = new JSONObject(response).optJSONObject("message");
            JSONObject promotion = message != null ? message.optJSONObject("promotion") : null;
            if (promotion != null && promotion.has("discount")) {
                PromotionSingleton.getInstance().setPromotion(
                        new Gson().fromJson(promotion.toString(), Promotion.class));
            }
        } catch (Exception e) {
            Logs.e("GetPromotions", "addTextPromotion", e);
        }
    }
}
