package com.priretia.mytarotadvisornet.ui.Orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.firebase.messaging.RemoteMessage;
import com.priretia.mytarotadvisornet.MyFirebaseMessagingService;
import com.priretia.mytarotadvisornet.AutoStart.AutoStartService;
import com.priretia.mytarotadvisornet.AdvisorPay.AdvisorPayActivity;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.Ratings.AdvisorRating;
import com.priretia.mytarotadvisornet.helper.UserSession;
import com.priretia.mytarotadvisornet.ui.FaqTosPp;
import com.priretia.mytarotadvisornet.ui.WelcomeScreen;
import com.priretia.mytarotadvisornet.ui.advisorside.advisorphone.AdvisorPhoneActivity;
import com.priretia.mytarotadvisornet.ui.advisorside.stream.StreamActivity;
import com.priretia.mytarotadvisornet.ui.credentail.LoginActivity;
import com.priretia.mytarotadvisornet.ui.support.SupportActivityHelp;
import com.priretia.mytarotadvisornet.start.AppRunner;
import com.priretia.mytarotadvisornet.stub.Backend;
import com.priretia.mytarotadvisornet.stub.StubServers;
import com.priretia.mytarotadvisornet.ui.AdvisorAvailabilityActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The advisor's own tools, from the advisor's home (A07-A10, A13-A17). */
@RunWith(RobolectricTestRunner.class)
public class AdvisorJobsTest {
    private static final String DRAW_OVER_PROMPT = "To ensure you always get notified please grant permission for your application to remain active";
    @Rule public final TestName test = new TestName();
    private AppRunner app;

    @Before
    public void setUp() {
        Backend.reset();
        app = new AppRunner(new File("target/screens/AdvisorJobsTest/" + test.getMethodName()));
    }

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * A07: video orders can't go off while rush is on (the screen says so); the advisor turns rush
     * and live chat off and picks a new live-chat rate.
     */
    @Test
    public void availabilityAndRate() {
        signInAdvisor();
        app.menu("Availability");
        AdvisorAvailabilityActivity screen = app.waitFor(AdvisorAvailabilityActivity.class);
        Spinner rates = screen.findViewById(R.id.sp_liverates);
        assertTrue(app.runUntil(() -> rates.getAdapter() != null && app.dialog() == null, 15_000));
        assertEquals("3.99", rates.getSelectedItem());
        app.click("Video orders");
        assertTrue(app.runUntil(() -> app.texts().contains("You need to turn Off your Rush Status before turning Off your Video Order Status."), 10_000));
        app.click("OK");
        app.click("Rush");
        assertTrue(app.runUntil(() -> "0".equals(advisor("rush_status")), 10_000));
        app.click("Live chat");
        assertTrue(app.runUntil(() -> "0".equals(advisor("live_status")), 10_000));
        assertEquals("1", advisor("status"));
        // the user picks 4.99 (the host's spinner reports a pick without its view unless asked for the real one)
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        rates.setSelection(3);
        assertTrue(app.runUntil(() -> rates.getSelectedView() instanceof TextView
                && ((TextView) rates.getSelectedView()).getText().toString().equals("4.99"), 5_000));
        app.runUntil(() -> false, 500);
        app.click(screen.getString(R.string.lbl_save));
        assertTrue(app.runUntil(() -> "4.99".equals(advisor("live_rate")), 10_000));
    }

    /** A07: with rush off, the advisor turns video orders off; the server has it and the screen says so. */
    @Test
    public void videoOrdersOff() {
        signInAdvisor();
        app.menu("Availability");
        app.waitFor(AdvisorAvailabilityActivity.class);
        assertTrue(app.runUntil(() -> app.dialog() == null && "1".equals(advisor("rush_status")), 15_000));
        app.click("Rush");
        assertTrue(app.runUntil(() -> "0".equals(advisor("rush_status")), 10_000));
        app.click("Video orders");
        assertTrue(app.runUntil(() -> "0".equals(advisor("status")), 10_000));
        assertTrue(app.runUntil(() -> app.texts().contains("Profile Status Changed!"), 10_000));
    }

    /** A08: the advisor picks two dates and sees the pay statement for them. */
    @Test
    public void payStatement() {
        askForPay();
        assertTrue(app.runUntil(() -> app.texts().contains("Your pay: $2.62"), 15_000));
    }

    /** A09: the advisor reads the ratings and replies to a review that has no reply yet. */
    @Test
    public void ratingsAndReply() {
        signInAdvisor();
        app.menu("Ratings");
        AdvisorRating ratings = app.waitFor(AdvisorRating.class);
        assertTrue(app.runUntil(() -> app.texts().contains("Kind and patient reading."), 15_000));
        assertTrue(app.runUntil(() -> app.texts().contains("4.8"), 10_000));
        View row = ratingRow(ratings, "Kind and patient reading.");
        app.click("Reply");
        ((EditText) row.findViewById(R.id.etReply)).setText("Thank you for the kind words!");
        app.click("Send reply");
        assertTrue(app.runUntil(() -> "Thank you for the kind words!".equals(review("2", "reply_text")), 10_000));
        assertTrue(app.runUntil(() -> app.texts().contains("Thank you for the kind words!"), 10_000));
    }

    /** A10: the advisor gives a new number for SMS notices, gets a code by SMS and enters it. */
    @Test
    public void phoneNumberForSms() {
        signInAdvisor();
        app.menu("SMS Notifications");
        AdvisorPhoneActivity phone = app.waitFor(AdvisorPhoneActivity.class);
        EditText number = phone.findViewById(R.id.etEnternumber);
        assertTrue(app.runUntil(() -> number.getText().toString().equals("5550142"), 10_000));
        number.setText("5550199");
        app.click("Save");
        JsonObject stored = Backend.state().getAsJsonArray("advisor-phone").get(0).getAsJsonObject();
        assertTrue(app.runUntil(() -> stored.has("pending") && app.texts().contains("Enter the code that was sent to \n5550199"), 10_000));
        String code = stored.getAsJsonObject("pending").get("otp").getAsString();
        int[] boxes = {R.id.otpVerification_etDigit1, R.id.otpVerification_etDigit2, R.id.otpVerification_etDigit3, R.id.otpVerification_etDigit4};
        for (int i = 0; i < 4; i++) ((EditText) phone.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        app.click("Verify");
        app.waitFor(MainActivity.class);
        assertTrue(app.runUntil(() -> "5550199".equals(stored.get("phone_number").getAsString()), 10_000));
        assertEquals("1", stored.get("dial_code").getAsString());
        assertEquals(1, stored.get("verified").getAsInt());
    }

    /** A13: the admin's notice, pinned first on the Orders list, is opened and acknowledged. */
    @Test
    public void adminNoticeAcknowledged() {
        signInAdvisor();
        app.tapInDialog(DRAW_OVER_PROMPT, "Cancel"); // the first sign-in on this device asks to draw over other apps
        app.click("Admin");
        app.waitFor(WelcomeScreen.class);
        assertTrue(app.runUntil(() -> app.texts().contains("Please answer pending orders within 24 hours."), 5_000));
        app.click("Acknowledge");
        app.waitFor(MainActivity.class);
        JsonObject notice = Backend.state().getAsJsonArray("advisor-notices").get(0).getAsJsonObject();
        assertTrue(app.runUntil(() -> notice.get("acknowledged").getAsInt() == 1, 10_000));
    }

    /** A14: the push asking whether the advisor is still active shows on the next advisor screen, and OK tells the server. */
    @Test
    public void inactiveAdvisorPrompt() {
        signInAdvisor();
        Bundle push = new Bundle();
        push.putString("google.message_id", "0:2");
        push.putString("from", "000000000000");
        push.putString("type", "in_active");
        push.putString("body", "We miss you! Tap OK to stay active.");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(push));
        assertEquals(0, shadowOf((NotificationManager) app.front().getSystemService(Context.NOTIFICATION_SERVICE)).size());
        app.menu("Pay");
        app.waitFor(AdvisorPayActivity.class);
        assertTrue(app.runUntil(() -> app.dialog() != null && app.texts().contains("We miss you! Tap OK to stay active."), 10_000));
        app.click("Ok");
        assertTrue(app.runUntil(() -> Backend.state().getAsJsonArray("advisor_activities").toString()
                .contains("is active request acknowledged"), 10_000));
    }

    /** A15: log out from the side menu: live chat and rush go off and the login screen shows. */
    @Test
    public void logOut() {
        signInAdvisor();
        app.menu("Log Out");
        LoginActivity login = app.waitFor(LoginActivity.class);
        assertTrue(app.runUntil(() -> "0".equals(advisor("live_status")) && "0".equals(advisor("rush_status")), 10_000));
        assertFalse(UserSession.getInstance(login).getIsUserLoggedIn());
    }

    /**
     * A16: with "display over other apps" allowed, the advisor's home starts the keep-alive service;
     * it runs in the foreground, and when the system ends it, it is started again.
     */
    @Test
    public void staysReachableInTheBackground() {
        ShadowSettings.setCanDrawOverlays(true);
        signInAdvisor();
        Intent started = started(AutoStartService.class);
        assertTrue(started.getBooleanExtra("putStart", false));
        ServiceController<AutoStartService> service = Robolectric.buildService(AutoStartService.class, started).create().startCommand(0, 1);
        Notification shown = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("You can receive requests", shown.extras.getString(Notification.EXTRA_TEXT));
        service.destroy();
        started(AutoStartService.class);
    }

    /**
     * A16: on a device where the app may not draw over other apps, the first sign-in asks for it;
     * "Settings" opens the system's screen, and back on the Orders list the keep-alive service runs
     * with its ongoing notification. The next start doesn't ask again and starts the service.
     */
    @Test
    public void firstSignInAsksToDrawOverOtherApps() {
        ShadowSettings.setCanDrawOverlays(false); // the device's state: not allowed
        app.signIn("orion@advisors.example", "starsign2");
        app.tapInDialog(DRAW_OVER_PROMPT, "Settings");
        assertTrue(app.runUntil(() -> app.front() instanceof MainActivity && app.dialog() == null && app.texts().contains("Sam"), 15_000));
        Intent started = started(AutoStartService.class);
        Robolectric.buildService(AutoStartService.class, started).create().startCommand(0, 1);
        Notification shown = shadowOf((NotificationManager) app.front().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1001);
        assertEquals("You can receive requests", shown.extras.getString(Notification.EXTRA_TEXT));
        assertTrue((shown.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        app.restart();
        app.waitFor(MainActivity.class);
        started(AutoStartService.class);
        assertFalse(app.screens.contains("PermissionDialog"));
    }

    /** A17: the side menu's FAQs and support entries open their screens. */
    @Test
    public void menuEntries() {
        signInAdvisor();
        app.menu("FAQs");
        FaqTosPp faq = app.waitFor(FaqTosPp.class);
        assertTrue(shadowOf((WebView) faq.findViewById(R.id.faq_webview)).getLastLoadedUrl().endsWith("pages/advisor_faq"));
        faq.onBackPressed();
        app.menu("Support");
        app.waitFor(SupportActivityHelp.class);
    }

    /** A17: an advisor without live streams opens "Blog": the posts, the next page as the list is scrolled, a post opened. */
    @Test
    public void blogPagedAndAPostOpened() {
        app.signIn("orion@advisors.example", "starsign2");
        app.menu("Blog");
        RecyclerView posts = app.waitFor(StreamActivity.class).findViewById(R.id.rvBlogs);
        assertTrue(app.runUntil(() -> app.texts().contains("Three cards for a new week"), 15_000));
        assertTrue(app.runUntil(() -> { // the user scrolls down until the oldest post (second page) shows
            posts.scrollToPosition(posts.getAdapter().getItemCount() - 1);
            return app.texts().contains("Welcome to the advisors' blog");
        }, 15_000));
        app.click("Continue");
        String opened = shadowOf((WebView) app.waitFor(FaqTosPp.class).findViewById(R.id.faq_webview)).getLastLoadedUrl();
        assertTrue(opened, Backend.state().get("blogs").toString().contains("\"link\":\"" + opened + "\""));
    }

    /** The harmless mistake: asking for the pay statement without dates is told, not sent. */
    @Test
    public void payWithoutDatesIsToldNotSent() {
        signInAdvisor();
        app.menu("Pay");
        AdvisorPayActivity pay = app.waitFor(AdvisorPayActivity.class);
        long asked = StubServers.REQUESTS.stream().filter(r -> r.contains("getAdvisorPay")).count();
        app.click("Show my pay");
        assertEquals("Enter Valid Dates", ShadowToast.getTextOfLatestToast());
        app.runUntil(() -> false, 1_000);
        assertEquals(asked, StubServers.REQUESTS.stream().filter(r -> r.contains("getAdvisorPay")).count());
    }

    /** A08: a pay reply the app can't read (the server fails on a row) closes the progress and says so. */
    @Test
    public void payStatementTheServerFailsOn() {
        Backend.state().getAsJsonArray("advisor-pay").get(1).getAsJsonObject().addProperty("credits", "n/a");
        askForPay();
        assertTrue(app.runUntil(() -> "Something went wrong. Please try again.".equals(ShadowToast.getTextOfLatestToast()), 15_000));
        assertTrue(app.runUntil(() -> app.dialog() == null, 5_000));
    }

    /** The next start of this service by the app, after letting it run. */
    private Intent started(Class<?> service) {
        Intent[] next = new Intent[1];
        assertTrue(app.runUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && next[0].getComponent() != null && next[0].getComponent().getClassName().equals(service.getName()), 5_000));
        return next[0];
    }

    private static View ratingRow(AdvisorRating screen, String comment) {
        RecyclerView list = screen.findViewById(R.id.rv_ratinglist);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.tv_comment)).getText().toString().equals(comment)) return list.getChildAt(i);
        }
        throw new AssertionError("no review " + comment);
    }

    private static String review(String id, String field) {
        for (JsonElement r : Backend.state().getAsJsonArray("reviews")) {
            if (r.getAsJsonObject().get("id").getAsString().equals(id)) return r.getAsJsonObject().get(field).getAsString();
        }
        return null;
    }

    /** A field of the signed-in advisor (Luna, id 1) as the stand-in backend holds it. */
    private static String advisor(String field) {
        for (JsonElement a : Backend.state().getAsJsonArray("advisors")) {
            if (a.getAsJsonObject().get("id").getAsString().equals("1")) return a.getAsJsonObject().get(field).getAsString();
        }
        return null;
    }

    /** Signs the advisor in as a user does (More tab, e-mail login) and waits for the advisor's home. */
    private MainActivity signInAdvisor() {
        app.signIn("luna@advisors.example", "moonlight1");
        return app.waitFor(MainActivity.class);
    }

    /** Taps a date field and sets the date in the picker that opens (month from 0). */
    /** The advisor asks for the pay statement from 1 October to 30 November 2025. */
    private void askForPay() {
        signInAdvisor();
        app.menu("Pay");
        AdvisorPayActivity pay = app.waitFor(AdvisorPayActivity.class);
        pickDate(pay.findViewById(R.id.et_datefrom), 2025, 9, 1);
        pickDate(pay.findViewById(R.id.et_dateto), 2025, 10, 30);
        app.click("Show my pay");
    }

    private void pickDate(View field, int year, int month, int day) {
        field.performClick();
        assertTrue(app.runUntil(() -> app.dialog() instanceof DatePickerDialog, 5_000));
        DatePickerDialog picker = (DatePickerDialog) app.dialog();
        picker.getDatePicker().updateDate(year, month, day);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        app.runUntil(() -> app.dialog() == null, 5_000);
    }
}
