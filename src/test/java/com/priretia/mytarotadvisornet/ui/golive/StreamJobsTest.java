package com.priretia.mytarotadvisornet.ui.golive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.priretia.mytarotadvisornet.Object.Payload;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.RetrofitClient;
import com.priretia.mytarotadvisornet.helper.RetrofitService;
import com.priretia.mytarotadvisornet.start.AppRunner;
import com.priretia.mytarotadvisornet.stub.Backend;
import com.priretia.mytarotadvisornet.stub.PubNubStandIn;
import com.priretia.mytarotadvisornet.stub.StubServers;
import com.priretia.mytarotadvisornet.ui.homescreen.HomeScreenActivity;
import com.priretia.mytarotadvisornet.utils.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import java.io.File;

/** Live streams (C28-C34 on the client's side, A11-A12 on the advisor's). */
@RunWith(RobolectricTestRunner.class)
public class StreamJobsTest {
    @Rule public final TestName test = new TestName();
    private AppRunner app;

    @Before
    public void setUp() {
        Backend.reset();
        app = new AppRunner(new File("target/screens/StreamJobsTest/" + test.getMethodName()));
        // The device's media player plays the ringtone (the host's needs to be told it exists).
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo());
    }

    @After
    public void tearDown() {
        app.close();
    }

    /** C28: a client joins the room an advisor opened (advisor's engine + channel) and messages go both ways. */
    @Test
    public void clientJoinsAdvisorsRoomAndTheyExchangeMessages() throws Exception {
        JsonObject room = advisorGoesLive();
        String channel = room.get("channel_name").getAsString();
        int before = PubNubStandIn.published(channel).size();
        LiveRoom live = clientJoins();
        assertTrue(app.runUntil(() -> since(channel, before).stream().anyMatch(m -> m.contains("SM_JOIN")), 15_000));
        assertTrue(app.runUntil(() -> StubServers.REQUESTS.stream().anyMatch(r -> r.contains("clientJoined")), 10_000));
        // The advisor writes; the client sees it.
        PubNubStandIn.publish(channel, advisorMessage("Welcome, Sam"));
        assertTrue(app.runUntil(() -> app.texts().contains("Welcome, Sam"), 15_000));
        // The client writes; it goes out on the room's channel.
        live.getBinding().etMessage.setText("Hello Luna");
        live.getBinding().ivSend.performClick();
        assertTrue(app.runUntil(() -> since(channel, before).stream()
                .anyMatch(m -> m.contains("SM_TEXT") && m.contains("Hello Luna")), 15_000));
        // The client leaves (the close button, then "Leave" on the question) and stays on the home screen.
        live.getBinding().ivClose.performClick();
        app.click("Leave");
        app.waitFor(HomeScreenActivity.class);
        org.junit.Assert.assertFalse(app.runUntil(() -> app.front() instanceof LiveRoom, 5_000));
    }

    /** C29: in the room the client likes (count from the server) and sends a gift, which the server charges. */
    @Test
    public void clientLikesAndSendsAGift() throws Exception {
        String channel = advisorGoesLive().get("channel_name").getAsString();
        LiveRoom live = clientJoins();
        int before = PubNubStandIn.published(channel).size();
        live.getBinding().ivLike.performClick();
        assertTrue(app.runUntil(() -> "1".equals(live.getBinding().tvLikes.getText().toString()), 15_000));
        assertTrue(app.runUntil(() -> since(channel, before).stream().anyMatch(m -> m.contains("SM_LIKE")), 10_000));
        live.getBinding().ivGift.performClick();
        app.click("Rose");
        app.click("Yes");
        assertTrue(app.runUntil(() -> since(channel, before).stream().anyMatch(m -> m.contains("SM_GIFT")), 15_000));
        JsonObject sam = Backend.state().getAsJsonArray("clients").get(0).getAsJsonObject();
        assertTrue(app.runUntil(() -> sam.get("paid_seconds").getAsInt() == 570, 10_000));
    }

    /** A11: the advisor signs in, opens Stream, fills the event and lands in its own live room as host. */
    @Test
    public void advisorGoesLiveFromTheMenu() {
        LiveRoom live = advisorOpensRoom("Private questions");
        JsonObject room = Backend.state().getAsJsonArray("video_rooms").get(0).getAsJsonObject();
        assertEquals("live", room.get("status").getAsString());
        assertEquals("Evening cards", room.get("event_name").getAsString());
        // The services go out as their switches show: calls inactive as the screen opens, questions turned on.
        assertEquals("0", room.get("call_enabled").getAsString());
        assertEquals("1", room.get("question_enabled").getAsString());
        assertTrue(app.runUntil(() -> StubServers.REQUESTS.stream().anyMatch(r -> r.contains("updateRoomStatus")), 10_000));
        assertTrue(app.texts().contains("Luna Star"));
    }

    /** C30: the client asks a private question from the services sheet; it is charged and queued, and the advisor hears it. */
    @Test
    public void clientAsksAPrivateQuestion() throws Exception {
        String channel = advisorGoesLive().get("channel_name").getAsString();
        int before = PubNubStandIn.published(channel).size();
        LiveRoom live = clientJoins();
        app.click("Consult Now");
        joinService("Private Questions");
        assertTrue(app.runUntil(() -> app.dialog() != null && app.dialog().findViewById(R.id.etQuestion) != null, 10_000));
        android.app.Dialog sheet = app.dialog();
        ((EditText) sheet.findViewById(R.id.etQuestion)).setText("Will I move this year?");
        app.click("Send");
        assertTrue(app.runUntil(() -> since(channel, before).stream()
                .anyMatch(m -> m.contains("SM_QUESTION") && m.contains("Will I move this year?")), 15_000));
        assertTrue(app.runUntil(() -> queue().size() == 1, 15_000));
        assertEquals("private_message", queue().get(0).getAsJsonObject().get("type").getAsString());
    }

    /** C31: the client asks for a voice call; the advisor accepts, the client takes the call in the room and speaks. */
    @Test
    public void clientRequestsAVoiceCallAndTakesIt() throws Exception {
        JsonObject room = advisorGoesLive();
        String channel = room.get("channel_name").getAsString();
        int before = PubNubStandIn.published(channel).size();
        LiveRoom live = clientJoins();
        app.click("Consult Now");
        joinService("Voice Call @");
        assertTrue(app.runUntil(() -> app.dialog() != null && app.dialog().findViewById(R.id.btnStart) != null, 10_000));
        app.click("Start Voice Call");
        assertTrue(app.runUntil(() -> queue().size() == 1 && since(channel, before).stream().anyMatch(m -> m.contains("SM_AUDIO_CALL")), 15_000));
        JsonObject request = queue().get(0).getAsJsonObject();
        assertEquals("call", request.get("type").getAsString());
        // The advisor's app accepts it (A12); the server invites the client on its own channel.
        service().updateClientCallStatus(room.get("video_room_id").getAsString(), "vr_call_accept", request.get("uuid").getAsString(),
                Constants.authKey, Constants.deviceType, Constants.appVersion).execute();
        assertTrue(app.runUntil(() -> app.dialog() != null && app.dialog().findViewById(R.id.ivAccept) != null, 15_000));
        app.dialog().findViewById(R.id.ivAccept).performClick();
        assertTrue(app.runUntil(() -> "6".equals(queue().get(0).getAsJsonObject().get("status").getAsString()), 15_000));
        assertTrue(app.runUntil(() -> since(channel, before).stream().anyMatch(m -> m.contains("SM_AUDIO_CALL_ACCEPTED")), 10_000));
    }

    /** C32: the client asks for a live chat; the advisor accepts, the invitation shows in the room and the client starts the chat. */
    @Test
    public void clientRequestsALiveChatAndStartsIt() throws Exception {
        JsonObject room = advisorGoesLive();
        LiveRoom live = clientJoins();
        app.click("Consult Now");
        joinService("Chat @");
        app.click("Start");
        assertTrue(app.runUntil(() -> queue().size() == 1, 15_000));
        JsonObject request = queue().get(0).getAsJsonObject();
        assertEquals("chat", request.get("type").getAsString());
        // The advisor's app accepts it (A12); the server invites the client on its own channel.
        service().updateClientChatStatus(room.get("video_room_id").getAsString(), "vr_chat_accept", request.get("uuid").getAsString(),
                Constants.authKey, Constants.deviceType, Constants.appVersion).execute();
        assertTrue(app.runUntil(() -> app.dialog() != null && app.dialog().findViewById(R.id.ivAccept) != null, 15_000));
        app.dialog().findViewById(R.id.ivAccept).performClick();
        assertTrue(app.runUntil(() -> "6".equals(queue().get(0).getAsJsonObject().get("status").getAsString()), 15_000));
        // The room closed while the chat runs tells the server that it ended.
        live.finish();
        assertTrue(app.runUntil(() -> "10".equals(queue().get(0).getAsJsonObject().get("status").getAsString()), 15_000));
    }

    /** A12: a client's private question reaches the hosting advisor, who accepts it (status to the client and server), then ends the stream. */
    @Test
    public void advisorAnswersAQuestionAndEndsTheStream() throws Exception {
        LiveRoom live = advisorOpensRoom("Private questions");
        JsonObject room = Backend.state().getAsJsonArray("video_rooms").get(0).getAsJsonObject();
        String id = room.get("video_room_id").getAsString(), channel = "video_room_" + id;
        int before = PubNubStandIn.published(channel).size();
        samAsks(live, id);
        app.click("Your Requests");
        assertTrue(app.runUntil(() -> app.dialog() != null && app.dialog().findViewById(R.id.btnAccept) != null, 10_000));
        app.dialog().findViewById(R.id.btnAccept).performClick();
        app.click("Yes");
        assertTrue(app.runUntil(() -> since(channel, before).stream()
                .anyMatch(m -> m.contains("SM_QUESTION_STATUS") && m.contains("q-1")), 15_000));
        assertTrue(app.runUntil(() -> "1".equals(queue().get(0).getAsJsonObject().get("status").getAsString()), 15_000));
        // Ending: close, then "Leave".
        live.getBinding().ivClose.performClick();
        app.click("Leave");
        assertTrue(app.runUntil(() -> "ended".equals(Backend.state().getAsJsonArray("video_rooms").get(0).getAsJsonObject().get("status").getAsString()), 15_000));
    }

    /** A12: the hosting advisor rejects a question it never accepted; it leaves the pending list and the count. */
    @Test
    public void advisorRejectsAQuestion() throws Exception {
        LiveRoom live = advisorOpensRoom("Private questions");
        samAsks(live, Backend.state().getAsJsonArray("video_rooms").get(0).getAsJsonObject().get("video_room_id").getAsString());
        app.click("Your Requests");
        assertTrue(app.runUntil(() -> app.dialog() != null && app.dialog().findViewById(R.id.btnReject) != null, 10_000));
        app.dialog().findViewById(R.id.btnReject).performClick();
        app.click("Yes");
        assertTrue(app.runUntil(() -> "0".equals(live.getBinding().tvQuestionCount.getText().toString()), 10_000));
    }

    /** C34: on the home screen, outside the room, the client gets the advisor's chat invitation, accepts it and the chat starts in the room. */
    @Test
    public void clientAcceptsAnInvitationOutsideTheRoom() throws Exception {
        String uuid = invitedOutsideTheRoom();
        app.dialog().findViewById(R.id.ivAccept).performClick();
        app.waitFor(LiveRoom.class);
        assertTrue(app.runUntil(() -> "6".equals(queue().get(0).getAsJsonObject().get("status").getAsString()), 15_000));
        assertEquals(uuid, queue().get(0).getAsJsonObject().get("uuid").getAsString());
    }

    /** C33: when the advisor ends the chat the client rates it from the sheet the server's summary opens. */
    @Test
    public void clientRatesTheChatWhenItEnds() throws Exception {
        String uuid = invitedOutsideTheRoom();
        app.dialog().findViewById(R.id.ivAccept).performClick();
        app.waitFor(LiveRoom.class);
        assertTrue(app.runUntil(() -> "6".equals(queue().get(0).getAsJsonObject().get("status").getAsString()), 15_000));
        service().updateClientChatStatus(queue().get(0).getAsJsonObject().get("video_room_id").getAsString(), "vr_chat_end", uuid,
                Constants.authKey, Constants.deviceType, Constants.appVersion).execute();
        assertTrue(app.runUntil(() -> app.dialog() != null && app.dialog().findViewById(R.id.btnSubmit) != null, 15_000));
        android.app.Dialog sheet = app.dialog();
        ((android.widget.RatingBar) sheet.findViewById(R.id.ratingbar)).setRating(5f);
        ((EditText) sheet.findViewById(R.id.etComment)).setText("Lovely reading");
        app.click("Submit");
        assertTrue(app.runUntil(() -> StubServers.REQUESTS.stream().anyMatch(r -> r.contains("createReview")), 15_000));
    }

    /** C32: a client with two credits (121 s at 0.99 a minute) in a live chat is ended by its app's timer at its paid time; both sides get the end. */
    @Test
    public void clientsLiveChatEndsAtItsPaidTime() throws Exception {
        JsonObject room = advisorGoesLive();
        Backend.state().getAsJsonArray("clients").get(0).getAsJsonObject().addProperty("paid_seconds", 60);
        int before = PubNubStandIn.published("Channel_Advisor_1").size();
        LiveRoom live = clientJoins();
        live.getBinding().viewPersonalQuestion.performClick();
        joinService("Chat @");
        app.click("Start");
        assertTrue(app.runUntil(() -> queue().size() == 1, 15_000));
        String uuid = queue().get(0).getAsJsonObject().get("uuid").getAsString();
        service().updateClientChatStatus(room.get("video_room_id").getAsString(), "vr_chat_accept", uuid,
                Constants.authKey, Constants.deviceType, Constants.appVersion).execute();
        assertTrue(app.runUntil(() -> app.dialog() != null && app.dialog().findViewById(R.id.ivAccept) != null, 15_000));
        long started = android.os.SystemClock.uptimeMillis();
        app.dialog().findViewById(R.id.ivAccept).performClick();
        assertTrue(app.runUntil(() -> "6".equals(queue().get(0).getAsJsonObject().get("status").getAsString()), 15_000));
        assertTrue(app.runUntil(() -> "10".equals(queue().get(0).getAsJsonObject().get("status").getAsString()), 180_000));
        long ran = android.os.SystemClock.uptimeMillis() - started;
        assertTrue("ran " + ran + " ms", ran >= 120_000 && ran < 131_000);
        // The host gets the summary; the client the rating sheet.
        assertTrue(app.runUntil(() -> since("Channel_Advisor_1", before).stream().anyMatch(m -> m.contains("client_chat_ended")), 10_000));
        assertTrue(app.runUntil(() -> app.dialog() != null && app.dialog().findViewById(R.id.btnSubmit) != null, 15_000));
    }

    /** A12: the hosting advisor discards a client's call request; the server closes it and the client may ask again. */
    @Test
    public void advisorDiscardsACallAndTheClientAsksAgain() throws Exception {
        LiveRoom live = advisorOpensRoom("Voice calls");
        String id = Backend.state().getAsJsonArray("video_rooms").get(0).getAsJsonObject().get("video_room_id").getAsString();
        // Sam's app asks (C31): the server request, then the room message.
        String asked = service().clientSentCallRequest(id, "1001", "call-1", Constants.authKey, Constants.deviceType,
                Constants.appVersion).execute().body().string();
        assertEquals(asked, 1, JsonParser.parseString(asked).getAsJsonObject().get("result").getAsInt());
        Payload call = new Payload();
        call.setMessageType("SM_AUDIO_CALL");
        call.setId("call-1");
        call.setSenderId("1001");
        call.setSenderDisplayname("Sam");
        call.setStatus("0");
        PubNubStandIn.publish("video_room_" + id, new Gson().toJson(call));
        assertTrue(app.runUntil(() -> live.getBinding().tvQuestionCount.getText().toString().contains("1"), 15_000));
        live.getBinding().viewPersonalQuestion.performClick();
        assertTrue(app.runUntil(() -> app.dialog() != null && app.dialog().findViewById(R.id.btnReject) != null, 10_000));
        app.dialog().findViewById(R.id.btnReject).performClick();
        app.click("Yes");
        assertTrue(app.runUntil(() -> !queue().get(0).getAsJsonObject().get("open").getAsBoolean(), 15_000));
        String again = service().clientSentCallRequest(id, "1001", "call-2", Constants.authKey, Constants.deviceType,
                Constants.appVersion).execute().body().string();
        assertEquals(1, JsonParser.parseString(again).getAsJsonObject().get("result").getAsInt());
    }

    // ---- helpers ----

    /** Sam's app asks the room a private question (C30): the server request, then the room message the advisor's count shows. */
    private void samAsks(LiveRoom live, String id) throws Exception {
        service().clientSentQuestion(id, "1001", "q-1", "Will I move this year?", "text", Constants.authKey, Constants.deviceType,
                Constants.appVersion).execute();
        Payload q = new Payload();
        q.setMessageType("SM_QUESTION");
        q.setId("q-1");
        q.setSenderId("1001");
        q.setSenderDisplayname("Sam");
        q.setMsgText("Will I move this year?");
        q.setStatus("0");
        PubNubStandIn.publish("video_room_" + id, new Gson().toJson(q));
        assertTrue(app.runUntil(() -> live.getBinding().tvQuestionCount.getText().toString().contains("1"), 15_000));
    }

    /** Sam, signed in and on the home screen, asked Luna's room for a chat earlier; Luna's app accepts it. Returns its uuid. */
    private String invitedOutsideTheRoom() throws Exception {
        JsonObject room = advisorGoesLive();
        String id = room.get("video_room_id").getAsString();
        clientSignsIn();
        service().clientSentChatRequest(id, "1001", "c-1", Constants.authKey, Constants.deviceType, Constants.appVersion).execute();
        service().updateClientChatStatus(id, "vr_chat_accept", "c-1", Constants.authKey, Constants.deviceType, Constants.appVersion).execute();
        assertTrue(app.runUntil(() -> app.dialog() != null && app.dialog().findViewById(R.id.ivAccept) != null, 20_000));
        return "c-1";
    }

    /** What was published on the channel from index "from" on (the stand-in keeps every earlier test's messages). */
    private static java.util.List<String> since(String channel, int from) {
        java.util.List<String> all = PubNubStandIn.published(channel);
        return all.subList(Math.min(from, all.size()), all.size());
    }

    private static RetrofitService service() {
        return RetrofitClient.INSTANCE.getClient().create(RetrofitService.class);
    }

    private static com.google.gson.JsonArray queue() {
        return Backend.state().getAsJsonArray("video_rooms").get(0).getAsJsonObject().getAsJsonArray("queue");
    }

    /** Taps "Join" on the row of the services sheet whose title starts so. */
    private void joinService(String title) {
        app.runUntil(() -> app.dialog() != null && app.dialog().findViewById(R.id.rvStreamServices) != null, 10_000);
        androidx.recyclerview.widget.RecyclerView rows = app.dialog().findViewById(R.id.rvStreamServices);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            app.runUntil(() -> false, 300);
            androidx.recyclerview.widget.RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(i);
            if (row != null && ((android.widget.TextView) row.itemView.findViewById(R.id.tvTitle)).getText().toString().startsWith(title)) {
                row.itemView.findViewById(R.id.btnJoin).performClick();
                app.runUntil(() -> false, 500);
                return;
            }
        }
        throw new AssertionError("no service " + title);
    }

    /** Luna signs in from the More tab (as StartTest does), opens Stream and creates her event, turning on the services named. */
    private LiveRoom advisorOpensRoom(String... services) {
        app.signIn("luna@advisors.example", "moonlight1");
        app.menu("Stream");
        CreateLive create = app.waitFor(CreateLive.class);
        app.runUntil(() -> ((android.widget.Spinner) create.findViewById(R.id.spCallRates)).getSelectedItem() != null, 10_000);
        ((EditText) create.findViewById(R.id.etEventName)).setText("Evening cards");
        ((EditText) create.findViewById(R.id.etDescription)).setText("Questions answered live");
        for (String service : services) app.click(service);
        app.click("Go live");
        LiveRoom live = app.waitFor(LiveRoom.class);
        app.runUntilRest(); // the room's channel subscribed
        return live;
    }

    /** The advisor's side while a client is on this device: the room its app creates, its engine in the channel as host. */
    private JsonObject advisorGoesLive() throws Exception {
        String body = service().createVideoRoom("1", "advisor", "Evening cards",
                "English", "Questions answered live", "1", "1", "0.99", "0.99", Constants.authKey, Constants.deviceType,
                Constants.appVersion).execute().body().string();
        JsonObject room = JsonParser.parseString(body).getAsJsonObject();
        RtcEngine engine = RtcEngine.create(RuntimeEnvironment.getApplication(),
                RuntimeEnvironment.getApplication().getString(R.string.AGORA_APP_ID), new IRtcEngineEventHandler() { });
        engine.setChannelProfile(1);
        engine.setClientRole(1);
        engine.enableVideo();
        engine.joinChannel(room.get("token").getAsString(), room.get("channel_name").getAsString(), "", Integer.parseInt(room.get("uid").getAsString()));
        return room;
    }

    private String advisorMessage(String text) {
        Payload p = new Payload();
        p.setMessageType("SM_TEXT");
        p.setSenderId("1");
        p.setSenderDisplayname("Luna Star");
        p.setMsgText(text);
        p.setStatus("1");
        return new Gson().toJson(p);
    }

    /** Sam signs in from the More tab and joins the live room from the Readers tab's live strip. */
    private LiveRoom clientJoins() {
        clientSignsIn();
        app.click("Readers");
        app.click("Join now");
        LiveRoom live = app.waitFor(LiveRoom.class);
        app.runUntilRest(); // the room's channel subscribed
        return live;
    }

    private void clientSignsIn() {
        app.signIn("sam@clients.example", "sunrise55");
        app.waitFor(HomeScreenActivity.class);
        app.runUntilRest();
    }
}
