/*
 * Holds the current promotion, a global sale and a message shared across screens, and fills
 * promotion banners from them. Both display methods follow the same rule: with a promotion set,
 * the banner view is shown and the text view is filled; with none, the banner is hidden.
 * setPromotions joins the title and description, while setPromotionsGradient uses the gradient
 * text. globalSale and message are only stored and returned here.
 */
package com.priretia.mytarotadvisornet.utils.Singletons;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.priretia.mytarotadvisornet.Object.AdvisorGroupResponse;
import com.priretia.mytarotadvisornet.Object.Promotion;
import com.priretia.mytarotadvisornet.helper.Logs;

public class PromotionSingleton {

    private static PromotionSingleton INSTANCE;
    public String message;
    public Promotion promotion;
    public AdvisorGroupResponse.Promotion globalSale;

    public AdvisorGroupResponse.Promotion getGlobalSale() {
        return globalSale;
    }

    public void setGlobalSale(AdvisorGroupResponse.Promotion globalSale) {
        this.globalSale = globalSale;
    }

    public Promotion getPromotion() {
        return promotion;
    }

    public void setPromotion(Promotion promotion) {
        this.promotion = promotion;
    }

    private PromotionSingleton() {
    }

    public static PromotionSingleton getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new PromotionSingleton();
        }
        return (INSTANCE);
    }

    public void setPromotions(View callAdvisor, TextView offerTV) {
        try {
            if (PromotionSingleton.getInstance().getPromotion() != null) {
                callAdvisor.setVisibility(View.VISIBLE);
                // For example, title "20% off" and description "first reading" give "20% off first
                // reading"; a null part appears as "null".
                offerTV.setText(PromotionSingleton.getInstance().getPromotion().getTitle() + " " + PromotionSingleton.getInstance().getPromotion().getDescription());
            } else {
                callAdvisor.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            // Errors are logged and swallowed, so a failure after the banner is shown leaves it
            // visible with its old text.
            Logs.e("Promotion_Exception", ex.toString());
        }
    }

    public void setPromotionsGradient(View callAdvisor, AppCompatTextView offerTV) {
        try {
            if (PromotionSingleton.getInstance().getPromotion() != null) {
                callAdvisor.setVisibility(View.VISIBLE);
                offerTV.setText(PromotionSingleton.getInstance().getPromotion().getGradient_text());
            } else {
                callAdvisor.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            // Same handling as setPromotions: log the error and keep the current view state.
            Logs.e("Promotion_Exception", ex.toString());
        }
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
