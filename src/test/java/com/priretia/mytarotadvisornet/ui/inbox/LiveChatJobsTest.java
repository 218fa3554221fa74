package com.priretia.mytarotadvisornet.ui.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.priretia.mytarotadvisornet.Object.FirebaseChatModel.PayloadFb;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.start.AppRunner;
import com.priretia.mytarotadvisornet.stub.Backend;
import com.priretia.mytarotadvisornet.stub.StubServers;
import com.priretia.mytarotadvisornet.ui.homescreen.HomeScreenActivity;
import com.priretia.mytarotadvisornet.ui.profile.AdvisorDetailActivity;
import com.priretia.mytarotadvisornet.utils.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.io.File;

/** Live chat: C19 the request, A04 the advisor's answer, C20/A05 the session, C21 the extension. */
@RunWith(RobolectricTestRunner.class)
public class LiveChatJobsTest {
    @Rule public final TestName test = new TestName();
    private AppRunner app;

    @Before
    public void setUp() {
        Backend.reset();
        app = new AppRunner(new File("target/screens/LiveChatJobsTest/" + test.getMethodName()));
        // The device's network reports internet access (Robolectric's reports no capabilities).
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        org.robolectric.Shadows.shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        org.robolectric.Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    @After
    public void tearDown() {
        app.close();
    }

    /** C19 and C20, the advisor's device (A04/A05) answering through the stand-ins: a whole chat from the client's side. */
    @Test
    public void clientRequestsAndChatsWithTheAdvisor() {
        LiveChatActivity chat = clientChatting();
        assertTrue(app.runUntil(() -> bubbles(chat).contains("Hello Luna"), 10_000));
        assertTrue(app.runUntil(() -> Backend.state().getAsJsonArray("messages").toString().contains("Hello Luna"), 10_000));
        // The advisor's device answers into the session's messages.
        FirebaseDatabase.getInstance().getReference("live_chats/live_session_1/messages").push().setValue(new Gson().fromJson(
                "{\"sender_id\":\"1\",\"sender_displayname\":\"Luna Star\",\"sender_type\":\"advisor\",\"receiver_id\":\"1001\","
                + "\"receiver_type\":\"client\",\"message_type\":\"live_text\",\"msg_text\":\"Welcome Sam\",\"status\":\"1\"}", PayloadFb.class));
        assertTrue(app.runUntil(() -> bubbles(chat).contains("Welcome Sam"), 10_000));
        // The earlier messages read top to bottom in the order they were sent, the chat's own after them.
        String rows = bubbles(chat);
        assertTrue(rows, rows.indexOf("Will my new relationship last?") < rows.indexOf("Thank you for your order")
                && rows.indexOf("Thank you for your order") < rows.indexOf("Hello Luna"));
        app.click("End chat");
        assertTrue(app.runUntil(() -> "E".equals(session("1").get("status").getAsString()), 10_000));
        app.waitFor(ChatActivityforUser.class);
    }

    /** The texts of the chat's bubbles that the message list shows. */
    private static String bubbles(android.app.Activity chat) {
        android.widget.ListView list = chat.findViewById(R.id.msgListView);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            AppRunner.collect(list.getChildAt(i), out);
        }
        return out.toString();
    }

    /** C21: the client's time runs out, the extension screen opens; billing answers unpaid, so leaving it ends the chat. */
    @Test
    public void clientRunsOutOfTimeAndIsOfferedAnExtension() {
        clientChatting();
        // The session's 300 chat seconds pass.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(301, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(app.runUntil(() -> "X".equals(session("1").get("status").getAsString()), 10_000));
        assertTrue(app.runUntil(() -> app.dialog() != null && app.dialog().findViewById(R.id.btn_extendsession) != null, 5_000));
        app.click("Extend session");
        com.priretia.mytarotadvisornet.ui.topup.InAppPurchaseExtendedActivity buy =
                app.waitFor(com.priretia.mytarotadvisornet.ui.topup.InAppPurchaseExtendedActivity.class);
        // Billing never connects here, so no offer is fetched or bought; leaving the screen unpaid ends the chat.
        app.runUntil(() -> false, 3_000);
        assertTrue(StubServers.REQUESTS.stream().noneMatch(r -> r.contains("getExtendedCredit")));
        buy.onBackPressed();
        assertTrue(app.runUntil(() -> "E".equals(session("1").get("status").getAsString()), 10_000));
        app.waitFor(ChatActivityforUser.class);
    }

    /**
     * The client signs in, asks Luna Star for a live chat, the advisor's device accepts it
     * (LivechatRequestDialog's call) and the client sends a first message, which starts the chat.
     */
    private LiveChatActivity clientChatting() {
        app.signIn("sam@clients.example", "sunrise55");
        app.waitFor(HomeScreenActivity.class);
        app.click("Readers");
        app.readers("Luna Star");
        app.click("Luna Star");
        AdvisorDetailActivity profile = app.waitFor(AdvisorDetailActivity.class);
        assertTrue(app.runUntil(() -> profile.findViewById(R.id.viewLive).isEnabled() && app.dialog() == null, 10_000));
        app.click("Live chat");
        assertTrue(app.runUntil(() -> app.dialog() != null && app.dialog().findViewById(R.id.btn_connect) != null, 10_000));
        app.click("Connect");
        // The request reaches the stand-in backend, which writes the documents the advisor's MainActivity watches.
        assertTrue(app.runUntil(() -> session("1") != null, 15_000));
        assertEquals("1001", session("1").get("client_id").getAsString());
        assertTrue(app.runUntil(() -> app.dialog() != null && app.dialog().findViewById(R.id.tvTaptocancel) != null, 10_000));
        post(Constants.UPDATECHATROOM, "session_id", "1", "activity", "live_chat_accept", "type", "advisor");
        LiveChatActivity chat = app.waitFor(LiveChatActivity.class);
        ((EditText) chat.findViewById(R.id.messageEditText)).setText("Hello Luna");
        chat.findViewById(R.id.iv_sendmessage).performClick();
        assertTrue(app.runUntil(() -> "S".equals(session("1").get("status").getAsString()), 10_000));
        return chat;
    }

    /** A04 and A05: the advisor gets the client's request, accepts it, chats and sees the end. */
    @Test
    public void advisorAnswersARequestAndChats() {
        app.signIn("luna@advisors.example", "moonlight1");
        app.waitFor(com.priretia.mytarotadvisornet.ui.Orders.MainActivity.class);
        app.runUntilRest();
        // The client's device asks for a chat (AdvisorLivechatDialog's call).
        post(Constants.CREATECHATROOM, "client_id", "1001", "advisor_id", "1", "discount", "0");
        assertTrue(app.runUntil(() -> app.texts().contains("Sam is calling"), 15_000));
        app.dialog().findViewById(R.id.btn_acceptcall).performClick();
        LiveChatActivity chat = app.waitFor(LiveChatActivity.class);
        assertTrue(app.runUntil(() -> "A".equals(session("1").get("status").getAsString()), 10_000));
        assertTrue(app.runUntil(() -> app.texts().contains("Waiting for client to send his first message"), 10_000));
        // The client's device starts the chat with its first message.
        post(Constants.UPDATECHATROOM, "session_id", "1", "activity", "live_chat_start", "type", "client");
        FirebaseDatabase.getInstance().getReference("live_chats/live_session_1/messages").push().setValue(new Gson().fromJson(
                "{\"sender_id\":\"1001\",\"sender_displayname\":\"Sam\",\"sender_type\":\"client\",\"receiver_id\":\"1\","
                + "\"receiver_type\":\"advisor\",\"message_type\":\"live_text\",\"msg_text\":\"Hello Luna\",\"status\":\"1\"}", PayloadFb.class));
        assertTrue(app.runUntil(() -> bubbles(chat).contains("Hello Luna") && app.dialog() == null, 10_000));
        ((EditText) chat.findViewById(R.id.messageEditText)).setText("Welcome Sam");
        chat.findViewById(R.id.iv_sendmessage).performClick();
        assertTrue(app.runUntil(() -> bubbles(chat).contains("Welcome Sam"), 10_000));
        assertTrue(app.runUntil(() -> Backend.state().getAsJsonArray("messages").toString().contains("Welcome Sam"), 10_000));
        // Above the messages the advisor sees the time left, counting down with the client's paid time.
        TextView left = chat.findViewById(R.id.tv_totalduraiton);
        String before = left.getText().toString();
        assertTrue(before, before.startsWith("Duration : ") && app.texts().contains(" paid seconds)"));
        assertTrue(app.runUntil(() -> !left.getText().toString().equals(before), 5_000));
        int[] time = new int[2], messages = new int[2];
        left.getLocationInWindow(time);
        chat.findViewById(R.id.msgListView).getLocationInWindow(messages);
        assertTrue(left.getHeight() > 0 && time[1] + left.getHeight() <= messages[1]);
        app.picture("time-left");
        // The client's device ends the chat; the advisor is offered a follow-up message.
        post(Constants.UPDATECHATROOM, "session_id", "1", "activity", "live_chat_end", "type", "client");
        com.priretia.mytarotadvisornet.AdvisorTemplates.ActiviyAdvisorTemplates followUp =
                app.waitFor(com.priretia.mytarotadvisornet.AdvisorTemplates.ActiviyAdvisorTemplates.class);
        // A follow-up the server refuses (Sam's account is gone) is told after the screen closes.
        Backend.state().getAsJsonArray("clients").remove(0);
        ((EditText) followUp.findViewById(R.id.et_templates)).setText("Thank you, Sam");
        app.click("Send");
        assertTrue(app.runUntil(() -> "Sending failed, Try Again".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 10_000));
    }

    /** The harmless mistake: sending an empty message in a running chat is refused with a message. */
    @Test
    public void emptyMessageIsNotSent() {
        LiveChatActivity chat = clientChatting();
        assertTrue(app.runUntil(() -> bubbles(chat).contains("Hello Luna"), 10_000));
        long sent = StubServers.REQUESTS.stream().filter(r -> r.contains("saveChatPayload")).count();
        chat.findViewById(R.id.iv_sendmessage).performClick();
        app.runUntil(() -> false, 1_000);
        assertEquals("Message cannot be empty", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(sent, StubServers.REQUESTS.stream().filter(r -> r.contains("saveChatPayload")).count());
    }

    private JsonObject session(String id) {
        var all = Backend.state().getAsJsonArray("live_sessions");
        for (var e : all == null ? new com.google.gson.JsonArray() : all) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** What the other side's device sends to the backend (a form post, as Volley sends it). */
    private static String post(String url, String... kv) {
        try {
            StringBuilder body = new StringBuilder("device_type=android&app_version=" + Constants.appVersion + "&auth_key=" + Constants.authKey);
            for (int i = 0; i < kv.length; i += 2) {
                body.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream o = c.getOutputStream()) {
                o.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(url, e);
        }
    }
}
