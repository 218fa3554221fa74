/*
 * Holds the current promo-code promotion and shows it in a given layout. When a promotion is set,
 * the layout is made visible and the label shows its gradient text for the listed types; otherwise
 * the layout is hidden. AlarmReceiver sets the promotion to null when the offer ends, so the next
 * call hides the layout.
 */
package com.priretia.mytarotadvisornet.utils.Singletons;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.priretia.mytarotadvisornet.Object.PromoCodeReponse;
import com.priretia.mytarotadvisornet.helper.Logs;

public class PromoCodeDiscountSingleton {
    public static PromoCodeDiscountSingleton instance;
    public PromoCodeReponse promotion;

    public PromoCodeReponse getPromotion() {
        return promotion;
    }

    public void setPromotion(PromoCodeReponse promotion) {
        this.promotion = promotion;
    }

    public static PromoCodeDiscountSingleton getInstance() {
        if (instance == null) {
            instance = new PromoCodeDiscountSingleton();
        }
        return instance;
    }

    public void setDiscountPromotionsGradient(View promotionLay, AppCompatTextView promotionElement) {
        try {
            if (getPromotion() != null) {
                promotionLay.setVisibility(View.VISIBLE);
                // Types enhanced, standard, both, rush and video take this branch and live takes
                // the next one. Any other type leaves the layout visible with the label's previous
                // text.
                if (getPromotion().getType().equals("enhanced") ||
                        getPromotion().getType().equals("standard") ||
                        getPromotion().getType().equals("both")||
                        getPromotion().getType().equals("rush")||
                        getPromotion().getType().equals("video")){

                    promotionElement.setText(getPromotion().getGradient_text());

                }else  if (getPromotion().getType().equals("live")||getPromotion().getType().equals("both")){

                    promotionElement.setText(getPromotion().getGradient_text());
                }

            } else {
                promotionLay.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            // Any exception, such as one from a promotion whose type is null, is logged and
            // swallowed. The views keep whatever state they had reached.
            Logs.e("Promotion_Ex_Singleton", ex.toString());
        }
    }

}
