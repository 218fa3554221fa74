package com.priretia.mytarotadvisornet.ui.credentail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.PaperSession;
import com.priretia.mytarotadvisornet.helper.UserSession;
import com.priretia.mytarotadvisornet.start.AppRunner;
import com.priretia.mytarotadvisornet.stub.Backend;
import com.priretia.mytarotadvisornet.stub.PubNubStandIn;
import com.priretia.mytarotadvisornet.stub.StubServers;
import com.priretia.mytarotadvisornet.ui.AccountDetails;
import com.priretia.mytarotadvisornet.ui.AccountLocked;
import com.priretia.mytarotadvisornet.ui.FaqTosPp;
import com.priretia.mytarotadvisornet.ui.SettingActivity;
import com.priretia.mytarotadvisornet.ui.TermsOfServices;
import com.priretia.mytarotadvisornet.ui.VideoOrderConfirmationScreen;
import com.priretia.mytarotadvisornet.ui.homescreen.HomeScreenActivity;
import com.priretia.mytarotadvisornet.ui.profile.AdvisorDetailActivity;
import com.priretia.mytarotadvisornet.ui.support.SupportActivityHelp;
import com.priretia.mytarotadvisornet.ui.topup.InAppPurchaseActivity;
import com.priretia.mytarotadvisornet.utils.Constants;
import com.priretia.mytarotadvisornet.utils.alertdialogs.AdvisorLivechatDialog;
import com.priretia.mytarotadvisornet.utils.alertdialogs.LoginDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import zendesk.support.SupportStandInActivity;
import java.io.File;

/** Sign-in, profile, the More tab, log out and the account's states (C02-C06, C35, C39, S03, S05). */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    @Rule public final TestName test = new TestName();
    private AppRunner app;

    @Before
    public void setUp() {
        Backend.reset();
        StubServers.REQUESTS.clear();
        app = new AppRunner(new File("target/screens/AccountJobsTest/" + test.getMethodName()));
    }

    @After
    public void tearDown() {
        app.close();
    }

    /** A new device: launch, Start on the onboarding, the home screen; returns the new client's id. */
    private String startAsNewClient() {
        app.launch();
        app.onboard();
        return UserSession.getInstance(app.waitFor(HomeScreenActivity.class)).getUserId();
    }

    /** More → Login / Register: the sign-in chooser. */
    private void openLoginDialog() {
        app.click("More");
        app.click("Login / Register");
    }

    /** The chooser's legacy link: e-mail and password on ClientLoginActivity. */
    private void legacyLogin(String email, String password) {
        app.click("Log in with e-mail and password");
        app.typeLogin(email, password);
    }

    /** After a log-out: the app starts again from its launch screen with the session cleared. */
    private void assertLoggedOut(int screensBefore) {
        assertTrue(app.runUntil(() -> app.screens.subList(screensBefore, app.screens.size()).contains("SplashActivity")
                && UserSession.getInstance(app.front()).getUserId().isEmpty(), 20_000));
        assertFalse(PaperSession.isLoginWithCredential());
    }

    private static JsonObject client(String id) {
        for (JsonElement e : Backend.state().getAsJsonArray("clients")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new AssertionError("no client " + id);
    }

    private boolean requested(String path) {
        return StubServers.REQUESTS.stream().anyMatch(r -> r.contains(path));
    }

    /** C02: Facebook from the chooser runs to the Facebook login, which can't be reached; the user stays anonymous. */
    @Test
    public void c02FacebookSignInEndsAtTheUnreachableService() {
        String id = startAsNewClient();
        openLoginDialog();
        app.click("Facebook");
        assertTrue(app.runUntil(() -> app.screens.contains("FacebookActivity") && app.front() instanceof HomeScreenActivity, 20_000));
        assertFalse(requested("Client_API/getClientFromAccountId"));
        assertEquals(id, UserSession.getInstance(app.front()).getUserId());
        assertFalse(PaperSession.isLoginWithCredential());
    }

    /** C03: Google from the chooser runs to the Google sign-in, which answers that it failed; nobody is signed in. */
    @Test
    public void c03GoogleSignInEndsAtTheUnreachableService() {
        String id = startAsNewClient();
        openLoginDialog();
        app.click("Google");
        assertTrue(app.runUntil(() -> app.screens.contains("SignInHubActivity") && app.front() instanceof HomeScreenActivity, 20_000));
        assertFalse(requested("Client_API/getClientFromAuthValue"));
        assertEquals(id, UserSession.getInstance(app.front()).getUserId());
        assertFalse(PaperSession.isLoginWithCredential());
    }

    /** C04: the e-mail and phone forms refuse an invalid address and too short a number, sending nothing; the legacy e-mail + password login signs the client in. */
    @Test
    public void c04SignInFormChecksAndLegacyLogin() {
        startAsNewClient();
        openLoginDialog();
        signInBy("Email", R.id.et_enteremail, "sam@clients");
        assertTrue(app.runUntil(() -> app.texts().contains("Please enter a valid email"), 5_000));
        app.front().onBackPressed();
        app.waitFor(HomeScreenActivity.class);
        signInBy("Phone", R.id.et_enternumber, "555");
        EditText number = app.front().findViewById(R.id.et_enternumber);
        assertTrue(app.runUntil(() -> "Please enter a valid phone number".equals(String.valueOf(number.getError())), 5_000));
        app.front().onBackPressed();
        app.waitFor(HomeScreenActivity.class);
        assertFalse(requested("Client_API/getClientFromAuthValue"));
        legacyLogin("sam@clients.example", "sunrise55");
        assertTrue(app.runUntil(() -> app.front() instanceof HomeScreenActivity && PaperSession.isLoginWithCredential(), 20_000));
        assertEquals("1001", UserSession.getInstance(app.front()).getUserId());
        assertEquals("10", UserSession.getInstance(app.front()).getUserCredits());
        app.click("More");
        assertTrue(app.runUntil(() -> app.texts().contains("Sam") && app.texts().contains("Log Out"), 10_000));
    }

    /** C04: e-mail sign-in (EmailSmsActivity, AuthenticateUser): a known address signs in as that client, its name and credits on the home screen. */
    @Test
    public void c04EmailSignInKnownAddress() {
        startAsNewClient();
        openLoginDialog();
        signInBy("Email", R.id.et_enteremail, "sam@clients.example");
        assertTrue(app.runUntil(() -> app.front() instanceof HomeScreenActivity && app.texts().contains("Hi Sam"), 20_000));
        assertEquals("1001", UserSession.getInstance(app.front()).getUserId());
        assertEquals("10", ((TextView) app.front().findViewById(R.id.textview_txtcredits)).getText().toString());
    }

    /** C04: phone sign-in with a number the server doesn't know: the number is saved on the device's client, now signed in. */
    @Test
    public void c04PhoneSignInNewNumber() {
        String id = startAsNewClient();
        openLoginDialog();
        signInBy("Phone", R.id.et_enternumber, "5550101");
        assertTrue(app.runUntil(() -> app.front() instanceof HomeScreenActivity && PaperSession.isLoginWithCredential(), 20_000));
        assertEquals(id, UserSession.getInstance(app.front()).getUserId());
        assertTrue(client(id).get("auth_value").getAsString().endsWith("5550101"));
        assertEquals("phone", client(id).get("auth_type").getAsString());
    }

    /** The chooser's e-mail or phone sign-in: the address or number typed on EmailSmsActivity, then Next. */
    private void signInBy(String choice, int field, String value) {
        app.click(choice);
        ((EditText) app.waitFor(EmailSmsActivity.class).findViewById(field)).setText(value);
        app.click("Next");
    }

    /** C04: a forgotten password: the login's e-mail goes to the reset step, the server sends the link, Back to the login. */
    @Test
    public void c04ForgottenPassword() {
        startAsNewClient();
        openLoginDialog();
        app.click("Log in with e-mail and password");
        ClientLoginActivity login = app.waitFor(ClientLoginActivity.class);
        ((EditText) login.findViewById(R.id.login_et_name)).setText("sam@clients.example");
        app.click("Forgot your password?");
        assertEquals(View.GONE, login.findViewById(R.id.login_button_login).getVisibility());
        assertEquals("sam@clients.example", ((EditText) login.findViewById(R.id.forgot_et_name)).getText().toString());
        app.click("Send");
        TextView sent = login.findViewById(R.id.checkinboxdetail_textview);
        assertTrue(app.runUntil(() -> sent.getVisibility() == View.VISIBLE, 10_000));
        assertTrue(sent.getText().toString().contains("sam@clients.example"));
        assertEquals(View.GONE, login.findViewById(R.id.forgot_button_login).getVisibility());
        assertEquals(1, Backend.state().getAsJsonArray("password_resets").size());
        app.click("Back to log in");
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_button_login).getVisibility());
    }

    /** C05: an anonymous client's top-up asks to sign in first; signed in, the top-up opens. */
    @Test
    public void c05TopUpAsksToSignInFirst() {
        startAsNewClient();
        app.click("More");
        app.click("Top Up My Balance");
        assertTrue(app.runUntil(() -> app.dialog() instanceof LoginDialog, 10_000));
        assertFalse(app.screens.contains("InAppPurchaseActivity"));
        legacyLogin("sam@clients.example", "sunrise55");
        assertTrue(app.runUntil(() -> app.front() instanceof HomeScreenActivity && PaperSession.isLoginWithCredential(), 20_000));
        app.click("More");
        app.click("Top Up My Balance");
        app.waitFor(InAppPurchaseActivity.class);
    }

    /**
     * C05, C06: an anonymous client's order asks for name and date of birth, then to sign in; signed
     * in, the client is back at the order, which goes out.
     */
    @Test
    public void c05OrderSignInComesBackToTheOrder() {
        client("1001").addProperty("paid_credit", 600);
        startAsNewClient();
        app.click("Luna Star");
        app.waitFor(AdvisorDetailActivity.class);
        assertTrue(app.runUntil(() -> app.texts().contains("Spot on about my relationship."), 15_000)); // the profile has loaded
        app.front().findViewById(R.id.viewStandard).performClick();
        assertTrue(app.runUntil(() -> app.dialog() != null, 10_000));
        ((EditText) app.dialog().findViewById(R.id.etQuestion)).setText("Will I move abroad?");
        ((EditText) app.dialog().findViewById(R.id.etSituation)).setText("I have an offer in Lisbon.");
        app.click("Submit");
        assertTrue(app.runUntil(() -> app.dialog() instanceof AccountDetails, 10_000));
        ((EditText) app.dialog().findViewById(R.id.et_name)).setText("Robin");
        ((EditText) app.dialog().findViewById(R.id.et_dob)).setText("1990-3-7");
        app.click("Place Order");
        assertTrue(app.runUntil(() -> app.dialog() instanceof LoginDialog, 15_000));
        app.click("Log in with e-mail and password");
        app.typeLogin("sam@clients.example", "sunrise55");
        app.waitFor(VideoOrderConfirmationScreen.class);
        assertTrue(app.screens.subList(app.screens.indexOf("ClientLoginActivity"), app.screens.size()).contains("AdvisorDetailActivity"));
        JsonArray messages = Backend.state().getAsJsonArray("messages");
        JsonObject order = messages.get(messages.size() - 1).getAsJsonObject();
        assertEquals("1001", order.get("sender_id").getAsString());
        assertTrue(order.get("msg_text").getAsString().startsWith("Will I move abroad?"));
    }

    /** C06: Personal info on the More tab: the client changes the name, saves, and the More tab shows it. */
    @Test
    public void c06PersonalInfoSavedAndShown() {
        startAsNewClient();
        openLoginDialog();
        legacyLogin("sam@clients.example", "sunrise55");
        assertTrue(app.runUntil(() -> app.front() instanceof HomeScreenActivity && PaperSession.isLoginWithCredential(), 20_000));
        app.click("More");
        app.click("Personal info");
        SettingActivity info = app.waitFor(SettingActivity.class);
        ((EditText) info.findViewById(R.id.et_setting_name)).setText("Samantha");
        app.click("Save");
        app.waitFor(HomeScreenActivity.class);
        assertTrue(app.runUntil(() -> "Samantha".equals(client("1001").get("username").getAsString()), 10_000));
        assertTrue(app.runUntil(() -> app.texts().contains("Samantha"), 10_000));
    }

    /** C06: a live chat asks a new client for name and date of birth first; they reach the server and the session. */
    @Test
    public void c06ProfileIsCompletedBeforeALiveChat() {
        String id = startAsNewClient();
        Dialog details = openAccountDetailsFromLiveChat();
        ((EditText) details.findViewById(R.id.et_name)).setText("Robin");
        ((EditText) details.findViewById(R.id.et_dob)).setText("1990-3-7");
        app.click("Submit");
        assertTrue(app.runUntil(() -> "Robin".equals(UserSession.getInstance(app.front()).getUserName()), 15_000));
        JsonObject row = client(id);
        assertEquals("Robin", row.get("username").getAsString());
        assertEquals("1990-3-7", row.get("dob").getAsString());
        assertEquals(1, row.get("is_updated").getAsInt());
    }

    /** C06, the harmless mistake: an under-age date of birth is refused and nothing is sent. */
    @Test
    public void c06UnderAgeIsRefused() {
        startAsNewClient();
        Dialog details = openAccountDetailsFromLiveChat();
        ((EditText) details.findViewById(R.id.et_name)).setText("Robin");
        ((EditText) details.findViewById(R.id.et_dob)).setText((Calendar.getInstance().get(Calendar.YEAR) - 17) + "-1-1");
        app.click("Submit");
        assertEquals("Adults Only.Restricted to age 18 and above.", ShadowToast.getTextOfLatestToast());
        assertTrue(details.isShowing());
        assertFalse(requested("Client_API/updateClient"));
    }

    /** C35: the server's balance reaches the next screen with credits; a disabled account is shown as locked and can log out. */
    @Test
    public void c35BalanceSyncedAndDisabledAccountLocked() {
        String id = startAsNewClient();
        app.runUntilRest();
        client(id).addProperty("free_credit", 12);
        client(id).addProperty("enabled", 0);
        app.click("Luna Star");
        AccountLocked locked = app.waitFor(AccountLocked.class);
        assertEquals("12", UserSession.getInstance(locked).getUserCredits());
        assertTrue(app.texts().contains("account has been disabled"));
        int before = app.screens.size();
        app.click("Log Out");
        assertLoggedOut(before);
    }

    /** C35, the other branch: an account deleted on the server is logged out at the next screen with credits. */
    @Test
    public void c35DeletedAccountIsLoggedOut() {
        String id = startAsNewClient();
        app.runUntilRest();
        client(id).addProperty("is_deleted", 1);
        int before = app.screens.size();
        app.click("Luna Star");
        assertLoggedOut(before);
    }

    /** C39: the More tab shows the account, turns the response e-mails off and opens the privacy policy and terms. */
    @Test
    public void c39MoreTabAccountNotificationsAndLegalPages() {
        String id = startAsNewClient();
        app.click("More");
        assertTrue(app.runUntil(() -> app.texts().contains("Account ID : " + id), 10_000));
        View row = (View) find(app.front().getWindow().getDecorView(), "Response Email Notifications").getParent();
        row.findViewById(R.id.swNotification).performClick();
        assertTrue(app.runUntil(() -> "E-mail notifications are off".equals(ShadowToast.getTextOfLatestToast()), 10_000));
        assertEquals(0, client(id).get("email_subscription").getAsInt());
        assertEquals("0", UserSession.getInstance(app.front()).getEmail_subscription());
        app.click("Privacy Policy");
        FaqTosPp privacy = app.waitFor(FaqTosPp.class);
        assertEquals(Constants.PrivacyUrl, shadowOf((WebView) privacy.findViewById(R.id.faq_webview)).getLastLoadedUrl());
        privacy.onBackPressed();
        app.waitFor(HomeScreenActivity.class);
        app.click("Terms of Service");
        TermsOfServices terms = app.waitFor(TermsOfServices.class);
        assertEquals(Constants.TOSUrl, shadowOf((WebView) terms.findViewById(R.id.faq_webview)).getLastLoadedUrl());
        assertEquals("Terms of Service", ((TextView) terms.findViewById(R.id.toolbar_title)).getText().toString());
    }

    /** C39: a signed-in client logs out from the More tab: the channel is left and the app starts again signed out. */
    @Test
    public void c39LogOut() {
        startAsNewClient();
        openLoginDialog();
        legacyLogin("sam@clients.example", "sunrise55");
        assertTrue(app.runUntil(() -> app.front() instanceof HomeScreenActivity && PaperSession.isLoginWithCredential(), 20_000));
        app.click("More");
        app.click("Log Out");
        int before = app.screens.size();
        app.click("Logout");
        assertLoggedOut(before);
        assertTrue(app.runUntil(() -> StubServers.REQUESTS.stream().anyMatch(r -> r.contains("/leave") && r.contains("Channel_User_1001")), 10_000));
    }

    /** C39: deleting the account from the More tab deletes it on the server and logs out. */
    @Test
    public void c39DeleteAccount() {
        String id = startAsNewClient();
        app.click("More");
        app.click("Delete Account");
        int before = app.screens.size();
        app.click("Delete");
        assertLoggedOut(before);
        assertEquals(1, client(id).get("is_deleted").getAsInt());
    }

    /** S03: a "logout" message on the client's channel logs the app out. */
    @Test
    public void s03RemoteLogout() {
        String id = startAsNewClient();
        app.listening("Channel_User_" + id);
        int before = app.screens.size();
        PubNubStandIn.publish("Channel_User_" + id, "{\"message_type\":\"logout\"}");
        assertLoggedOut(before);
        // The message isn't taken again by the screens of the new start.
        app.runUntilRest();
        assertEquals(1, app.screens.subList(before, app.screens.size()).stream().filter("SplashActivity"::equals).count());
    }

    /** S05: More → Support → Help Center opens the support service's help centre for the app's category, as the client. */
    @Test
    public void s05HelpCenter() {
        startAsNewClient();
        app.click("More");
        app.click("Support");
        app.waitFor(SupportActivityHelp.class);
        app.click("Help Center");
        app.waitFor(SupportStandInActivity.class);
        String shown = app.texts();
        assertTrue(shown, shown.contains("Screen asked for: Help centre") && shown.contains("360000600411"));
        assertTrue(shown, shown.contains("Identity: anonymous"));
    }

    private Dialog openAccountDetailsFromLiveChat() {
        app.click("Readers");
        app.readers("Luna Star");
        app.click("Luna Star");
        AdvisorDetailActivity profile = app.waitFor(AdvisorDetailActivity.class);
        assertTrue(app.runUntil(() -> app.texts().contains("Spot on about my relationship."), 15_000)); // the profile has loaded
        app.click("Live chat");
        assertTrue(app.runUntil(() -> app.dialog() instanceof AdvisorLivechatDialog, 15_000));
        app.click("Connect");
        assertTrue(app.runUntil(() -> app.dialog() instanceof AccountDetails, 15_000));
        return app.dialog();
    }

    private static TextView find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
