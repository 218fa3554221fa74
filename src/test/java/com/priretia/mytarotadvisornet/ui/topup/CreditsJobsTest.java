package com.priretia.mytarotadvisornet.ui.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.IInterface;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.UserSession;
import com.priretia.mytarotadvisornet.start.AppRunner;
import com.priretia.mytarotadvisornet.stub.Backend;
import com.priretia.mytarotadvisornet.stub.StubServers;
import com.priretia.mytarotadvisornet.ui.PromoCodeActivity;
import com.priretia.mytarotadvisornet.ui.profile.AdvisorDetailActivity;
import com.priretia.mytarotadvisornet.ui.coupon.CouponsActivity;
import com.priretia.mytarotadvisornet.ui.homescreen.HomeScreenActivity;
import com.priretia.mytarotadvisornet.ui.spinswheel.SpinAWheelActivity;
import com.priretia.mytarotadvisornet.helper.PaperSession;
import com.priretia.mytarotadvisornet.utils.Singletons.PromoCodeDiscountSingleton;
import com.priretia.mytarotadvisornet.utils.spinview.SpinningWheelView;
import com.priretia.mytarotadvisornet.utils.spinview.WheelItem;
import com.priretia.mytarotadvisornet.ui.VideoOrderConfirmationScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.io.File;

/** Credits, coupons, promo codes, the wheel and discount promotions (C22–C26), signed in as the seeded client. */
@RunWith(RobolectricTestRunner.class)
public class CreditsJobsTest {
    @Rule public final TestName test = new TestName();
    private AppRunner app;

    @Before
    public void setUp() {
        Backend.reset();
        app = new AppRunner(new File("target/screens/CreditsJobsTest/" + test.getMethodName()));
    }

    @After
    public void tearDown() {
        app.close();
    }

    /** C22: top up from More; the packs come from the server, and a paid answer is validated and credited. */
    @Test
    public void buyLiveChatCredits() {
        playStoreAnswers();
        signIn();
        app.click("Top Up My Balance");
        app.waitFor(InAppPurchaseActivity.class);
        see("10 Live Chat Credits");
        assertTrue(app.texts().contains("€9,99"));
        app.click("10 Live Chat Credits");
        // Play answers the purchase request unpaid (user cancelled): nothing is validated.
        app.runUntil(() -> false, 2000);
        assertTrue(StubServers.REQUESTS.stream().noneMatch(r -> r.contains("validateAndroidReceipt")));
        // Then Play answers the purchase as paid: the test's own call.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED")
                .putExtra("RESPONSE_CODE", 0)
                .putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", list("{\"orderId\":\"GPA.1\",\"productId\":\"live_credits_10\","
                        + "\"purchaseTime\":1,\"purchaseState\":0,\"purchaseToken\":\"token-1\",\"acknowledged\":false}"))
                .putStringArrayListExtra("INAPP_DATA_SIGNATURE_LIST", list("signature")));
        app.waitFor(HomeScreenActivity.class);
        assertTrue(app.runUntil(() -> client().get("paid_seconds").getAsInt() == 900, 15_000));
        assertTrue(app.runUntil(() -> "900".equals(UserSession.getInstance(app.front()).get_paid_seconds()), 15_000));
    }

    /** C23: a credit coupon from the coupon inbox. */
    @Test
    public void activateCouponFromInbox() {
        signIn();
        app.click("Activate Coupon");
        CouponsActivity coupons = app.waitFor(CouponsActivity.class);
        see("Welcome gift");
        activate(coupons, "Welcome gift");
        see("Congratulations 5 video credits have been added to your account");
        assertEquals(5, client().get("free_credit").getAsInt());
        assertEquals("15", UserSession.getInstance(app.front()).getUserCredits());
    }

    /** C24: a typed live-chat code. */
    @Test
    public void typedPromoCode() {
        signIn();
        PromoCodeActivity screen = app.start(new Intent(app.front(), PromoCodeActivity.class)).waitFor(PromoCodeActivity.class);
        ((EditText) screen.findViewById(R.id.editText_promocode)).setText("LIVE10");
        app.click("Apply");
        see("Congratulations 10 live credits have been added to your account");
        assertEquals(300, client().get("free_seconds").getAsInt());
    }

    /** C25: one spin of the wheel; the prize (drawn on the device) is shown and reaches the server. */
    @Test
    public void spinTheWheel() {
        signIn();
        app.click("Readers");
        app.waitFor(HomeScreenActivity.class).findViewById(R.id.ivSpinWheel).performClick();
        SpinAWheelActivity wheel = app.waitFor(SpinAWheelActivity.class);
        assertTrue(app.runUntil(() -> wheel.findViewById(R.id.progress_bar).getVisibility() != android.view.View.VISIBLE, 15_000));
        WheelItem[] atRest = new WheelItem[1]; // the slice under the pointer when the wheel stops
        ((SpinningWheelView) wheel.findViewById(R.id.luckyWheel)).setOnRotationListener(new SpinningWheelView.OnRotationListener<WheelItem>() {
            @Override public void onRotation() { wheel.onRotation(); }
            @Override public void onStopRotation(WheelItem item) { atRest[0] = item; wheel.onStopRotation(item); }
        });
        wheel.findViewById(R.id.btn_spin).performClick();
        // The prize dialog shows over the wheel (a progress dialog comes and goes after it).
        assertTrue(app.runUntil(() -> dialogTexts().contains("You have won"), 20_000));
        String won = dialogTexts();
        // The prize won is the slice the wheel came to rest on.
        WheelItem w = atRest[0];
        assertTrue(w.getType() + " " + w.getValue() + " vs " + won, won.contains("You have won " + ("discount_promocode".equals(w.getType())
                ? "a " + w.getDiscount_percentage() + "% discount" : w.getValue() + ("live".equals(w.getType()) ? " Live" : " Video") + " Credits")));
        assertTrue(app.runUntil(() -> StubServers.REQUESTS.stream().anyMatch(r -> r.contains("updateWheelCredits") || r.contains("applyPromocode")), 15_000));
        assertTrue(app.runUntil(() -> won.contains("Video Credits") ? client().get("free_credit").getAsInt() > 0
                : won.contains("Live Credits") ? client().get("free_seconds").getAsInt() > 0 : client().has("active_promocode"), 15_000));
        // The day's spin is used up: the wheel opened again only shows its notice. (The prize's
        // "Got it" is tapped in its dialog: a progress dialog came after it.)
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.btn_gotit) != null) d.findViewById(R.id.btn_gotit).performClick();
        }
        app.waitFor(HomeScreenActivity.class).findViewById(R.id.ivSpinWheel).performClick();
        SpinAWheelActivity again = app.waitFor(SpinAWheelActivity.class);
        assertTrue(app.runUntil(() -> again.findViewById(R.id.progress_bar).getVisibility() != android.view.View.VISIBLE, 15_000));
        again.findViewById(R.id.btn_spin).performClick();
        assertTrue(app.runUntil(() -> dialogTexts().contains("No more spins today\nYou have used today's spin of the wheel. Come back tomorrow"), 10_000));
        org.junit.Assert.assertFalse(dialogTexts().contains("You have won"));
        app.picture("spin-used-up");
        assertEquals(1, ((android.widget.TextView) app.dialog().findViewById(R.id.txtview_heading)).getLineCount()); // wide enough to read
    }

    /** C26: a discount coupon is applied, shown on prices, and ended by its alarm. */
    @Test
    public void discountPromotionLife() {
        signIn();
        applyVideoDiscount();
        see("15% off your next video reading");
        Application a = RuntimeEnvironment.getApplication();
        org.robolectric.shadows.ShadowAlarmManager alarms = shadowOf((android.app.AlarmManager) a.getSystemService(android.content.Context.ALARM_SERVICE));
        org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        try {
            alarm.operation.send();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        assertTrue(app.runUntil(() -> "0".equals(UserSession.getInstance(app.front()).getPromocode()), 10_000));
        assertTrue(app.runUntil(() -> !app.texts().contains("15% off your next video reading"), 10_000));
    }

    /** C26: the discount is consumed by the video reading it was for: the order costs 15% less and the promotion ends. */
    @Test
    public void discountConsumedByAnOrder() {
        client().addProperty("paid_credit", 600);
        signIn();
        applyVideoDiscount();
        app.readers("Luna Star");
        app.click("Luna Star");
        app.waitFor(AdvisorDetailActivity.class);
        assertTrue(app.runUntil(() -> app.texts().contains("Spot on about my relationship."), 15_000)); // the profile has loaded
        app.click("Standard video reading");
        app.runUntil(() -> app.dialog() != null, 10_000);
        ((EditText) app.dialog().findViewById(R.id.etQuestion)).setText("Will I move abroad?");
        ((EditText) app.dialog().findViewById(R.id.etSituation)).setText("I have an offer in Lisbon.");
        app.click("Submit");
        app.waitFor(VideoOrderConfirmationScreen.class);
        assertEquals(600 - 425, client().get("paid_credit").getAsInt());
        assertEquals("0", UserSession.getInstance(app.front()).getPromocode());
        assertNull(PromoCodeDiscountSingleton.getInstance().getPromotion());
    }

    // --- helpers ---

    /** Activates the inbox's 15% video discount, then goes back to the Readers tab. */
    private void applyVideoDiscount() {
        app.click("Activate Coupon");
        CouponsActivity coupons = app.waitFor(CouponsActivity.class);
        see("15% off video readings");
        activate(coupons, "15% off video readings");
        see("Your 15% discount on video readings is active for 24 hours");
        assertTrue(UserSession.getInstance(app.front()).getPromocode().contains("15% off your next video reading"));
        app.click("Main menu");
        app.waitFor(HomeScreenActivity.class);
        app.click("Readers");
    }

    /** Signs in the seeded client from More → Login / Register, and stays on the More tab. */
    private void signIn() {
        app.signIn("sam@clients.example", "sunrise55");
        app.waitFor(HomeScreenActivity.class);
        assertTrue(app.runUntil(() -> PaperSession.INSTANCE.isLoginWithCredential(), 15_000));
        app.runUntilRest();
    }

    /** Runs until the front screen shows the text, or fails with what it shows. */
    private void see(String text) {
        if (!app.runUntil(() -> app.texts().contains(text), 20_000)) throw new AssertionError("no \"" + text + "\" in:\n" + app.texts());
    }

    /** The texts of the dialogs showing now. */
    private static String dialogTexts() {
        StringBuilder out = new StringBuilder();
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) AppRunner.collect(d.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    private void activate(CouponsActivity coupons, String name) {
        androidx.recyclerview.widget.RecyclerView list = coupons.findViewById(R.id.rvCoupons);
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View row = list.getChildAt(i);
            if (((android.widget.TextView) row.findViewById(R.id.tv_title)).getText().toString().equals(name)) {
                row.findViewById(R.id.btn_activate_now).performClick();
                return;
            }
        }
        throw new AssertionError("no coupon " + name);
    }

    private static JsonObject client() {
        for (JsonElement e : Backend.state().getAsJsonArray("clients")) {
            if (e.getAsJsonObject().get("id").getAsString().equals("1001")) return e.getAsJsonObject();
        }
        throw new AssertionError("no client 1001");
    }

    private static ArrayList<String> list(String s) {
        ArrayList<String> l = new ArrayList<>();
        l.add(s);
        return l;
    }

    /**
     * The test makes a Play store reachable on this device: its billing service is found and bound,
     * says yes to billing, prices every pack at €9,99, consumes what it is asked to, and answers a
     * purchase request with "user cancelled" (unpaid). A paid answer is only the test's own broadcast.
     */
    private static void playStoreAnswers() {
        Application a = RuntimeEnvironment.getApplication();
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        ResolveInfo ri = new ResolveInfo();
        ri.serviceInfo = new ServiceInfo();
        ri.serviceInfo.packageName = "com.android.vending";
        ri.serviceInfo.name = "com.android.vending.billing.InAppBillingService";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(bind, ri);
        Binder binder = new Binder();
        try {
            Class<?> service = Class.forName("com.google.android.gms.internal.play_billing.zzd");
            Object play = Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (p, m, args) -> {
                if (m.getName().equals("asBinder")) return binder;
                if (m.getReturnType() == int.class) return 0;
                if (m.getReturnType() != Bundle.class) return null;
                Bundle out = new Bundle();
                for (Object arg : args) {
                    if (arg instanceof Bundle && ((Bundle) arg).containsKey("ITEM_ID_LIST")) {
                        ArrayList<String> details = new ArrayList<>();
                        for (String sku : ((Bundle) arg).getStringArrayList("ITEM_ID_LIST")) {
                            details.add("{\"productId\":\"" + sku + "\",\"type\":\"inapp\",\"price\":\"€9,99\",\"price_amount_micros\":9990000,"
                                    + "\"price_currency_code\":\"EUR\",\"title\":\"" + sku + "\",\"description\":\"\"}");
                        }
                        out.putStringArrayList("DETAILS_LIST", details);
                    }
                }
                // A purchase request (getBuyIntent…) is answered "user cancelled": the store is not paid.
                out.putInt("RESPONSE_CODE", m.getParameterCount() >= 5 && args[3] instanceof String && "inapp".equals(args[3]) ? 1 : 0);
                return out;
            });
            binder.attachInterface((IInterface) play, "com.android.vending.billing.IInAppBillingService");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Intent explicit = new Intent(bind).setComponent(new ComponentName("com.android.vending", ri.serviceInfo.name));
        shadowOf(a).setComponentNameAndServiceForBindServiceForIntent(explicit, explicit.getComponent(), binder);
    }
}
