package com.priretia.mytarotadvisornet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.google.gson.JsonObject;
import com.priretia.mytarotadvisornet.helper.UserSession;
import com.priretia.mytarotadvisornet.start.AppRunner;
import com.priretia.mytarotadvisornet.stub.Backend;
import com.priretia.mytarotadvisornet.stub.PubNubStandIn;
import com.priretia.mytarotadvisornet.stub.StubServers;
import com.priretia.mytarotadvisornet.ui.Orders.MainActivity;
import com.priretia.mytarotadvisornet.ui.homescreen.HomeScreenActivity;
import com.priretia.mytarotadvisornet.ui.tutorial.OnboardingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The start (C01, A01, S01, S02): the launcher's flow against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule public final TestName test = new TestName();
    private AppRunner app;

    @Before
    public void setUp() {
        Backend.reset();
        app = new AppRunner(new File("target/screens/StartTest/" + test.getMethodName()));
    }

    @After
    public void tearDown() {
        app.close();
    }

    /** C01: a new device gets an anonymous account with the sign-up bonus and lands on the Readers tab. */
    @Test
    public void newClientGetsAnAccountAndSeesTheAdvisors() {
        app.launch();
        app.onboard();
        app.waitFor(HomeScreenActivity.class);
        assertTrue(app.runUntil(() -> app.texts().contains("Luna Star"), 20_000));
        JsonObject client = Backend.state().getAsJsonArray("clients").get(1).getAsJsonObject();
        assertEquals(client.get("id").getAsString(), UserSession.getInstance(app.front()).getUserId());
        assertEquals(3, client.get("free_credit").getAsInt());
    }

    /** C01, returning: the next start goes straight to the home screen, and (S02) the client's channel is subscribed. */
    @Test
    public void returningClientLandsOnHomeAndHearsTheServer() {
        app.launch();
        app.onboard();
        String id = UserSession.getInstance(app.waitFor(HomeScreenActivity.class)).getUserId();
        StubServers.REQUESTS.clear();
        app.restart();
        app.waitFor(HomeScreenActivity.class);
        assertFalse(app.screens.contains("OnboardingActivity"));
        app.listening("Channel_User_" + id);
        PubNubStandIn.publish("Channel_User_" + id,
                "{\"message_type\":\"update_credits\",\"payload\":{\"free_credit\":\"7\",\"paid_credit\":\"0\",\"free_seconds\":\"0\",\"paid_seconds\":\"0\"}}");
        assertTrue(app.runUntil(() -> "7".equals(UserSession.getInstance(app.front()).getFreeCredits()), 15_000));
    }

    /** A01: an advisor who signed in before is signed in again at the start and lands on the orders. */
    @Test
    public void storedAdvisorLandsOnOrders() {
        // The advisor signs in once, from the More tab's e-mail login.
        app.signIn("luna@advisors.example", "moonlight1");
        app.waitFor(MainActivity.class);
        StubServers.REQUESTS.clear();
        app.restart();
        app.waitFor(MainActivity.class);
        assertFalse(app.screens.contains("HomeScreenActivity"));
        app.listening("Channel_Advisor_1");
    }

    /** S01: maintenance on the server shows the maintenance screen. */
    @Test
    public void maintenanceIsShown() {
        Backend.setMaintenance(true);
        app.launch();
        assertTrue(app.screens.contains("ActivityAccountMaintenance"));
    }

    /** S01: a newer version on the server sends the user to the update screen. */
    @Test
    public void newerVersionAsksForAnUpdate() {
        Backend.setLatestVersion("4.5.0");
        app.launch().waitFor(UpdateAppActivity.class);
        assertFalse(app.screens.contains("OnboardingActivity"));
    }
}
