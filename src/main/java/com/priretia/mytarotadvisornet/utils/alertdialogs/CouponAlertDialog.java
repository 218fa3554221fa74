/*
 * Asks whether to apply a coupon in place of the user's current promotion, building the question
 * from the promotion held by PromoCodeDiscountSingleton. Yes applies the coupon through
 * CouponsActivity when one was given, otherwise through the ICouponClick callback, and then
 * dismisses; No only dismisses. Exceptions in building the text or applying the coupon are logged
 * under the class's simple name instead of propagating. So if applying throws, the dialog stays
 * open.
 */
package com.priretia.mytarotadvisornet.utils.alertdialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.Logs;
import com.priretia.mytarotadvisornet.ui.coupon.CouponsActivity;
import com.priretia.mytarotadvisornet.ui.coupon.ICouponClick;
import com.priretia.mytarotadvisornet.utils.Singletons.PromoCodeDiscountSingleton;

/**
 * This class is the dialog asking to activate a coupon in place of the current promotion
*/
public class CouponAlertDialog extends Dialog {
    /**
     * The log tag is the runtime class's simple name.
     */
    private final String Tag = getClass().getSimpleName();

    public Context mContext;
    public Activity mActivity;
    /**
     * Used only when couponsActivity is null. If both are null, Yes ends in the catch block and
     * only logs.
     */
    ICouponClick iCouponClick;
    CouponsActivity couponsActivity;

    /**
     * Constructor of class
     * @param c                     : Context
     * @param coupons_Activity      : CouponsActivity
     * @param couponClick           : ICouponClick
     */
    public CouponAlertDialog(Context c, CouponsActivity coupons_Activity, ICouponClick couponClick) {
        super(c);
        mContext = c;
        iCouponClick = couponClick;
        couponsActivity = coupons_Activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.couponalertdialog);
        setViews();
        // Back presses and outside taps close it the same way No does.
        setCancelable(true);
    }

    /**
     * This method sets the button listeners
     */
    public void setViews() {

        AppCompatButton btnNo = this.findViewById(R.id.btnNo);
        AppCompatButton btnYes = this.findViewById(R.id.btnYes);
        AppCompatTextView textviewAsk = this.findViewById(R.id.textviewAsk);
        btnNo.setOnClickListener(v -> {
            dismiss();
        });

        btnYes.setOnClickListener(v -> {
            try {
                if (couponsActivity != null) {
                    // Applies the promo code id that the activity already holds, read back through
                    // its getter.
                    couponsActivity.applyPromoCode(couponsActivity.getPromocodeId());
                } else {
                    iCouponClick.applyCoupon();
                }
                // Reached only when applying did not throw, so on an exception the dialog stays
                // up.
                dismiss();
            } catch (Exception e) {
                Logs.e(Tag, "setViews", e);
            }
        });

        setDetail(textviewAsk);
    }

    /**
     * This method sets the message to show with discount percentage based on the promotion assigned to login user
     * @param textviewAsk : AppCompatTextView
     */
    private void setDetail(AppCompatTextView textviewAsk) {
        try {
            // A missing promotion or type lands in the catch below, leaving the layout's default
            // text in place.
            String promotionType = PromoCodeDiscountSingleton.getInstance().getPromotion().getType();
            // Maps live, video, both and rush each to their own phrase, and any other type to the
            // video reading wording. Example: type "rush" at 20 percent gives "You Currently have
            // the 20% off promotion on rush readings , activating this coupon...".
            String text = "You Currently have the " + PromoCodeDiscountSingleton.getInstance().getPromotion().getDiscountPercentage() + "% off " + ((promotionType.equals("live") ? "Live Chat promotion" : promotionType.equals("video") ? "promotion on all video readings" : promotionType.equals("both") ? "promotion on all readings" : promotionType.equals("rush") ? "promotion on rush readings" : "promotion on video reading")) + " , activating this coupon will discard your current promotion. Would you like to activate this coupon:";
            textviewAsk.setText(text);
        } catch (Exception e) {
            Logs.e(Tag, "setViews", e);
        }

    }
}
