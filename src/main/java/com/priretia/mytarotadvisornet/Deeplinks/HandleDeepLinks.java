/*
 * Routes an incoming deep-link string to a screen. Some links switch the main ViewPager held by
 * AdvisorGroupSingleton to a tab index, and others start an activity with extras taken from the
 * link. Branches are tested in order, with exact equals checks mixed with contains checks, so a
 * new link must be placed where no earlier branch also matches it. Each handled branch clears the
 * activity's intent with setIntent(null), so a later getIntent no longer returns the link;
 * login-gated branches return early without clearing it.
 */
package com.priretia.mytarotadvisornet.Deeplinks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.priretia.mytarotadvisornet.Object.PromoCodeReponse;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.PaperSession;
import com.priretia.mytarotadvisornet.helper.UserSession;
import com.priretia.mytarotadvisornet.ui.BlogActivity;
import com.priretia.mytarotadvisornet.ui.coupon.CouponsActivity;
import com.priretia.mytarotadvisornet.ui.inbox.ChatActivityforUser;
import com.priretia.mytarotadvisornet.ui.profile.AdvisorDetailActivity;
import com.priretia.mytarotadvisornet.ui.spinswheel.SpinAWheelActivity;
import com.priretia.mytarotadvisornet.ui.topup.InAppPurchaseActivity;
import com.priretia.mytarotadvisornet.utils.Singletons.AdvisorGroupSingleton;
import com.priretia.mytarotadvisornet.utils.Singletons.PromoCodeDiscountSingleton;
import com.priretia.mytarotadvisornet.utils.Util;

public class HandleDeepLinks {


    private Activity activity;
    private Context context;

    public HandleDeepLinks(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    /**
     * DeepLinkUri must not be null, because the first equals call dereferences it.
     */
    public void handlelinks(String DeepLinkUri) {

        if (DeepLinkUri.equals("mta://newsfeed")) {
            AdvisorGroupSingleton.getInstance().getViewPager().setCurrentItem(2);
            activity.setIntent(null);
        } else if (DeepLinkUri.equals("mta://psychic")) {
            AdvisorGroupSingleton.getInstance().getViewPager().setCurrentItem(2);
            activity.setIntent(null);
        } else if (DeepLinkUri.equals("mta://horoscope")) {
            AdvisorGroupSingleton.getInstance().getViewPager().setCurrentItem(3);
            activity.setIntent(null);
        } else if (DeepLinkUri.contains("mta://view_profile")) {

            // A stored promo code other than "0" is JSON that Gson turns into a PromoCodeReponse.
            // Placing it in PromoCodeDiscountSingleton makes it the promotion Credits_Presenter
            // checks before listing the pv099 pack.
            if (!new UserSession(activity).getPromocode().equals("0")) {
                Gson gson = new Gson();
                PromoCodeReponse promoCodeReponse = gson.fromJson(new UserSession(activity).getPromocode(), PromoCodeReponse.class);
                PromoCodeDiscountSingleton.getInstance().setPromotion(promoCodeReponse);
            }

            String partone = DeepLinkUri.split("_")[1];
            String partonefinal = "advisoridtrim:" + partone.split("/")[1];
            String parttwofinal = partonefinal.split(":")[1];

            Intent advisorIntent = new Intent(activity, AdvisorDetailActivity.class);
            advisorIntent.putExtra("advisor_id", parttwofinal);
            activity.startActivity(advisorIntent);
            activity.overridePendingTransition(R.anim.enter_anim, 0);
            activity.setIntent(null);
        } else if (DeepLinkUri.equals("mta://purchase")) {
            // Without a credential login the link is ignored and the intent is left in place.
            if (!PaperSession.isLoginWithCredential()) {
                return;
            }

            Intent purchaseIntent = new Intent(activity, InAppPurchaseActivity.class);
            purchaseIntent.putExtra("purchase", 3);
            activity.startActivity(purchaseIntent);
            activity.setIntent(null);
        }else if (DeepLinkUri.equals("mta://purchase_video")) {
            if (!PaperSession.isLoginWithCredential()) {
                return;
            }

            Intent purchaseIntent = new Intent(activity, InAppPurchaseActivity.class);
            purchaseIntent.putExtra("purchase", 3);
            purchaseIntent.putExtra("topupcredits","videotab");
            activity.startActivity(purchaseIntent);
            activity.setIntent(null);
        } else if (DeepLinkUri.equals("mta://inbox")) {
            AdvisorGroupSingleton.getInstance().getViewPager().setCurrentItem(1);
            activity.setIntent(null);
        } else if (DeepLinkUri.contains("mta://blog/")) {
            Intent blogIntent = new Intent(activity, BlogActivity.class);
            blogIntent.putExtra("link", DeepLinkUri);
            activity.startActivity(blogIntent);
            activity.setIntent(null);
        } else if (DeepLinkUri.equals("mta://coupon")) {
            if (!PaperSession.isLoginWithCredential()) {
                return;
            }

            Intent couponIntent = new Intent(activity, CouponsActivity.class);
            activity.startActivity(couponIntent);
            activity.setIntent(null);
        } else if (DeepLinkUri.contains("mta://inbox/")) {
            Intent chatIntent = new Intent(activity, ChatActivityforUser.class);
            chatIntent.putExtra("advisor_id", DeepLinkUri.split("inbox")[1].replace("/", "").trim());
            activity.startActivity(chatIntent);
            activity.setIntent(null);
        } else if (DeepLinkUri.contains("/DeepLinks/inbox")) {
            Intent chatIntent = new Intent(activity, ChatActivityforUser.class);
            // For a link ending in /DeepLinks/inbox/42, the part after "inbox" is "/42", whose
            // second "/"-separated piece is "42". Any segment after the id is dropped.
            chatIntent.putExtra("advisor_id", DeepLinkUri.split("inbox")[1].split("/")[1]);
            activity.startActivity(chatIntent);
            activity.setIntent(null);
        } else if (DeepLinkUri.equals("mta://moreTab")) {
            AdvisorGroupSingleton.getInstance().getViewPager().setCurrentItem(4);
            activity.setIntent(null);
        } else if (DeepLinkUri.contains("DeepLinks/moreTab")) {
            AdvisorGroupSingleton.getInstance().getViewPager().setCurrentItem(4);
            activity.setIntent(null);
        } else if (DeepLinkUri.equals("mta://inbox_coupon") || DeepLinkUri.equals("inbox_coupon")) {
            if (!PaperSession.isLoginWithCredential()) {
                return;
            }

            Intent couponIntent = new Intent(activity, CouponsActivity.class);
            activity.startActivity(couponIntent);
            activity.setIntent(null);
        } else if (DeepLinkUri.equals("mta://spin_wheel")) {
            // Unlike the purchase and coupon links, the spin wheel opens without a login check.
            Intent spinAWheelIntent = new Intent(activity, SpinAWheelActivity.class);
            activity.startActivity(spinAWheelIntent);
            activity.setIntent(null);
        }
        else {
            Util.handleYoutubeLink(activity, DeepLinkUri);
        }
    }
}
