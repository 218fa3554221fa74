package com.priretia.mytarotadvisornet.ui.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.priretia.mytarotadvisornet.AdvisorTemplates.ActiviyAdvisorTemplates;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.Ratings.PostRatingActivity;
import com.priretia.mytarotadvisornet.start.AppRunner;
import com.priretia.mytarotadvisornet.stub.Backend;
import com.priretia.mytarotadvisornet.stub.PubNubStandIn;
import com.priretia.mytarotadvisornet.ui.credentail.LoginActivity;
import com.priretia.mytarotadvisornet.stub.StorageStandIn;
import com.priretia.mytarotadvisornet.ui.CameraActivity;
import com.priretia.mytarotadvisornet.ui.VideoOrderConfirmationScreen;
import com.priretia.mytarotadvisornet.ui.VideoSentActivity;
import com.priretia.mytarotadvisornet.ui.Orders.MainActivity;
import com.priretia.mytarotadvisornet.ui.placeorder.ClientSendMessage;
import com.priretia.mytarotadvisornet.ui.homescreen.HomeScreenActivity;
import com.priretia.mytarotadvisornet.ui.profile.AdvisorDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** Paid messages, orders, the inbox and ratings (C16, C17, C18, C27, A02, A03, A06). */
@RunWith(RobolectricTestRunner.class)
public class MessagingJobsTest {
    @Rule public final TestName test = new TestName();
    private AppRunner app;

    @Before
    public void setUp() {
        Backend.reset();
        app = new AppRunner(new File("target/screens/MessagingJobsTest/" + test.getMethodName()));
    }

    @After
    public void tearDown() {
        app.close();
    }

    /** C16: a standard video reading with a photo: the photo goes to storage, the order to the server. */
    @Test
    public void videoOrderWithPhotoGoesToStorage() throws Exception {
        client("sam@clients.example").addProperty("paid_credit", 600);
        app.signIn("sam@clients.example", "sunrise55");
        File photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "palm.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        app.readers("Luna Star");
        app.click("Luna Star");
        Activity profile = app.waitFor(AdvisorDetailActivity.class);
        assertTrue(app.runUntil(() -> app.texts().contains("Spot on about my relationship."), 15_000)); // the profile has loaded
        app.click("Standard video reading");
        app.click("Attachment");
        app.click("Take a picture");
        tapRow("palm.png");
        app.runUntil(() -> app.dialog() != null, 10_000);
        ((EditText) app.dialog().findViewById(R.id.etQuestion)).setText("Will I move abroad?");
        ((EditText) app.dialog().findViewById(R.id.etSituation)).setText("I have an offer in Lisbon.");
        app.click("Submit");
        app.waitFor(VideoOrderConfirmationScreen.class);
        JsonObject order = last("messages");
        String key = order.get("video_url").getAsString().replaceAll(".*/", "");
        assertTrue(key, key.startsWith("1001-to-1-") && key.endsWith(".png"));
        assertTrue(StorageStandIn.OBJECTS.containsKey(key));
        assertEquals("video_normal", order.get("order_type").getAsString());
        assertEquals(100, client("sam@clients.example").get("paid_credit").getAsInt());
    }

    /**
     * C18, C17, A02, A03: from the Messages tab a client opens a conversation and asks the advisor
     * for a reading; the order reaches the advisor's inbox through the stand-in, pending; the advisor
     * answers in the conversation, which closes the order, and the client reads the answer in the
     * same conversation.
     */
    @Test
    public void clientAsksAdvisorAnswersClientReads() {
        client("sam@clients.example").addProperty("paid_credit", 600);
        app.signIn("sam@clients.example", "sunrise55");
        conversationShows("The cards show a steady bond.");
        app.click("Reading");
        ClientSendMessage ask = app.waitFor(ClientSendMessage.class);
        sendOrderThenSignInAsAdvisor(ask);
        // A02: the new order is in the advisor's inbox, waiting for its answer.
        assertTrue(app.runUntil(() -> rows(R.id.message_center_list).contains("Sam\nPending\n1990-04-12\nWill I move abroad?"), 15_000));
        tapRow("Sam");
        ChatActivityforAdvisor chat = app.waitFor(ChatActivityforAdvisor.class);
        ((EditText) chat.findViewById(R.id.edittext_from_advisor)).setText("Lisbon suits you: the cards say go.");
        chat.findViewById(R.id.imagebutoon_send).performClick();
        assertTrue(app.runUntil(() -> rows(R.id.msgListView_advisor).contains("Lisbon suits you: the cards say go."), 15_000));
        assertTrue(app.runUntil(() -> "1".equals(Backend.state().getAsJsonArray("messages").get(3).getAsJsonObject().get("status").getAsString()), 10_000));

        // The advisor logs out from the side menu; the client signs in again and reads the answer.
        chat.finish();
        app.menu("Log Out");
        app.waitFor(LoginActivity.class);
        app.click("Log in with e-mail and password");
        app.typeLogin("sam@clients.example", "sunrise55");
        conversationShows("Lisbon suits you: the cards say go.");
    }

    /** A03: in a conversation the advisor picks a saved text from the templates and sends it as a follow-up. */
    @Test
    public void advisorSendsATemplateFollowUp() {
        app.signIn("luna@advisors.example", "moonlight1");
        app.waitFor(MainActivity.class);
        tapRow("Sam");
        ChatActivityforAdvisor chat = app.waitFor(ChatActivityforAdvisor.class);
        chat.findViewById(R.id.iv_template).performClick();
        app.waitFor(ActiviyAdvisorTemplates.class);
        tapRow("Thank you for your order.");
        app.waitFor(ChatActivityforAdvisor.class);
        assertEquals("Thank you for your order.", ((EditText) chat.findViewById(R.id.edittext_from_advisor)).getText().toString());
        chat.findViewById(R.id.imagebutoon_send).performClick();
        assertTrue(app.runUntil(() -> rows(R.id.msgListView_advisor).contains("Thank you for your order.\n"), 15_000));
        assertTrue(app.runUntil(() -> "Thank you for your order.".equals(last("messages").get("msg_text").getAsString()), 10_000));
        assertEquals("1001", last("messages").get("receiver_id").getAsString());
    }

    /** C27: in the conversation the client rates the advisor's answer with stars and a comment. */
    @Test
    public void clientRatesAnAnsweredReading() {
        app.signIn("sam@clients.example", "sunrise55");
        app.waitFor(HomeScreenActivity.class);
        app.click("Messages");
        tapRow("Luna Star");
        ListView conversation = app.waitFor(ChatActivityforUser.class).findViewById(R.id.msgListView);
        assertTrue(app.runUntil(() -> rows(R.id.msgListView).contains("The cards show a steady bond."), 15_000));
        for (int i = 0; i < conversation.getChildCount(); i++) {
            View row = conversation.getChildAt(i);
            if (shows(row, "The cards show a steady bond.")) row.findViewById(R.id.video_thumbnail_rate_now).performClick();
        }
        PostRatingActivity rating = app.waitFor(PostRatingActivity.class);
        app.runUntil(() -> rating.findViewById(R.id.btn_save).isShown(), 5_000);
        ((RatingBar) rating.findViewById(R.id.ratingbar)).setRating(4);
        // The stars bring their chips and the question, laid out on the screen.
        RecyclerView chips = rating.findViewById(R.id.rv_clickables);
        assertTrue(app.runUntil(() -> chips.getChildCount() == 3 && chips.getHeight() > 0
                && app.texts().contains("Good\nHelpful\n") && app.texts().contains("Would you order from this advisor again?"), 5_000));
        app.click("Kind");
        app.click("yes");
        app.picture("four-stars");
        ((EditText) rating.findViewById(R.id.et_text)).setText("Spot on, thank you.");
        rating.findViewById(R.id.btn_save).performClick();
        app.waitFor(ChatActivityforUser.class);
        assertTrue(app.runUntil(() -> "Spot on, thank you.".equals(last("reviews").get("comment").getAsString()), 10_000));
        JsonObject review = last("reviews");
        assertEquals("2", review.get("message_id").getAsString());
        assertEquals("4", review.get("review").getAsString());
        assertEquals("Spot on, thank you.", review.get("comment").getAsString());
        assertEquals("[{\"clickable_id\":\"5\"}]", review.get("clickable").getAsString());
        assertEquals("[{\"question_id\":\"1\",\"question_option_id\":\"1\"}]", review.get("question").getAsString());
    }

    /** A06: the advisor answers a client's missed chat request from the Missed tab with a re-engagement message. */
    @Test
    public void advisorReEngagesAMissedRequest() {
        // Sam's chat request that Luna missed, as the server keeps it.
        JsonObject missed = new JsonObject();
        for (String[] kv : new String[][]{{"id", "1"}, {"advisor_id", "1"}, {"client_id", "1001"}, {"client_username", "Sam"},
                {"session_type", "live_chat"}, {"session_id", "7"}, {"session_date", "2026-01-05 10:00:00"}, {"re_engaged", "0"}}) {
            missed.addProperty(kv[0], kv[1]);
        }
        JsonArray table = new JsonArray();
        table.add(missed);
        Backend.state().add("missed_calls", table);
        app.signIn("luna@advisors.example", "moonlight1");
        app.waitFor(MainActivity.class);
        // the first sign-in on this device asks to draw over other apps
        app.tapInDialog("To ensure you always get notified please grant permission for your application to remain active", "Cancel");
        app.click("Missed");
        assertTrue(app.runUntil(() -> app.front().findViewById(R.id.rvMissedCalls) != null, 10_000));
        RecyclerView list = app.front().findViewById(R.id.rvMissedCalls);
        assertTrue(app.runUntil(() -> list.getChildCount() == 1 && shows(list.getChildAt(0), "Sam"), 15_000));
        list.getChildAt(0).findViewById(R.id.btnInfo).performClick();
        assertTrue(app.runUntil(() -> app.dialog() != null, 5_000));
        // An empty message is not sent: the field says so.
        app.dialog().findViewById(R.id.btnSend).performClick();
        assertEquals("Field shouldn't be empty", ((EditText) app.dialog().findViewById(R.id.etText)).getError().toString());
        ((EditText) app.dialog().findViewById(R.id.etText)).setText("Sorry I missed you, Sam. Ask me again today?");
        app.dialog().findViewById(R.id.btnSend).performClick();
        assertTrue(app.runUntil(() -> missed.get("re_engaged").getAsInt() == 1, 15_000));
        JsonObject sent = last("messages");
        assertEquals("1", sent.get("re_engagement").getAsString());
        assertEquals("Sorry I missed you, Sam. Ask me again today?", sent.get("msg_text").getAsString());
        assertTrue(app.runUntil(() -> PubNubStandIn.published("Channel_User_1001").stream().anyMatch(m -> m.contains("Sorry I missed you")), 10_000));
        // The Re-engage tab lists the conversations the advisor re-engaged.
        app.click("Re-engage");
        assertTrue(app.runUntil(() -> rows(R.id.message_center_list).contains("Sorry I missed you"), 15_000));
        app.runUntilRest();
        // Sam's conversation is listed once, not once per page-0 load.
        assertEquals(2, rows(R.id.message_center_list).split("Sorry I missed you", -1).length);
    }

    /**
     * The round trip: the client orders a video reading with a photo from the conversation
     * (the order screen shows the advisor's instructions); the advisor sees the question and the
     * photo in the order and answers with a video (CameraActivity, the upload to storage, the saved
     * answer's video_url, VideoSentActivity); the client reads the order, sees the video and rates it.
     */
    @Test
    public void videoReadingWithAPhotoRoundTrip() throws Exception {
        client("sam@clients.example").addProperty("paid_credit", 600);
        app.signIn("sam@clients.example", "sunrise55");
        Bitmap palm = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        palm.eraseColor(0xFF8D5524);
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "palm.png"))) {
            palm.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        conversationShows("The cards show a steady bond.");
        app.click("Reading");
        ClientSendMessage ask = app.waitFor(ClientSendMessage.class);
        assertTrue(app.runUntil(() -> app.texts().contains("Tell me your name and your question."), 10_000));
        app.click("Add a picture or video");
        assertTrue(app.runUntil(() -> app.dialog() != null && row(app.dialog().getWindow().getDecorView(), "Take a picture"), 10_000));
        tapRow("palm.png");
        app.waitFor(ClientSendMessage.class);
        sendOrderThenSignInAsAdvisor(ask);
        assertTrue(app.runUntil(() -> rows(R.id.message_center_list).contains("1990-04-12\nWill I move abroad?\n"), 15_000));
        tapRow("Sam");
        ChatActivityforAdvisor chat = app.waitFor(ChatActivityforAdvisor.class);
        assertTrue(app.runUntil(() -> pictureShown(R.id.msgListView_advisor, "Question: Will I move abroad?\nSituation: I have an offer in Lisbon."), 15_000));
        // The host's recorder writes no file: the test leaves a recording where CameraActivity records.
        try (FileOutputStream out = new FileOutputStream(new File(chat.getFilesDir(), "video.mp4"))) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        chat.findViewById(R.id.video_capture_advisor).performClick();
        app.click("Record a video");
        CameraActivity camera = app.waitFor(CameraActivity.class);
        camera.findViewById(R.id.recordtogglebutton).performClick();
        camera.findViewById(R.id.recordtogglebutton).performClick();
        app.waitFor(VideoSentActivity.class);
        assertTrue(app.runUntil(() -> "video".equals(last("messages").get("message_type").getAsString()), 15_000));
        JsonObject answer = last("messages");
        String key = answer.get("video_url").getAsString().replaceAll(".*/", "");
        assertTrue(key, key.startsWith("1-to-1001-") && key.endsWith(".mp4") && StorageStandIn.OBJECTS.containsKey(key));
        assertTrue(app.runUntil(() -> "1".equals(Backend.state().getAsJsonArray("messages").get(3).getAsJsonObject().get("status").getAsString()), 10_000));
        app.click("Back to orders");
        app.menu("Log Out");

        app.waitFor(LoginActivity.class);
        app.click("Log in with e-mail and password");
        app.typeLogin("sam@clients.example", "sunrise55");
        conversationShows("Question: Will I move abroad?\nSituation: I have an offer in Lisbon.");
        assertTrue(app.runUntil(() -> pictureShown(R.id.msgListView, "Rate now") && pictureShown(R.id.msgListView, "Question: Will"), 15_000));
        ListView conversation = app.front().findViewById(R.id.msgListView);
        for (int i = conversation.getChildCount() - 1; i >= 0; i--) { // the newest answer's "Rate now", the video's
            if (shows(conversation.getChildAt(i), "Rate now")) {
                conversation.getChildAt(i).findViewById(R.id.video_thumbnail_rate_now).performClick();
                break;
            }
        }
        PostRatingActivity rating = app.waitFor(PostRatingActivity.class);
        app.runUntil(() -> rating.findViewById(R.id.btn_save).isShown(), 5_000);
        ((RatingBar) rating.findViewById(R.id.ratingbar)).setRating(5);
        ((EditText) rating.findViewById(R.id.et_text)).setText("Clear and kind.");
        rating.findViewById(R.id.btn_save).performClick();
        app.waitFor(ChatActivityforUser.class);
        assertTrue(app.runUntil(() -> answer.get("id").getAsString().equals(last("reviews").get("message_id").getAsString()), 10_000));
    }

    /**
     * With no video order waiting the picture dialog offers no recording; the advisor's
     * picture goes through the picture preview to storage and shows in the conversation on both
     * sides; in the client's, coming after the reading's answer, it offers no rating.
     */
    @Test
    public void advisorAnswersWithAPicture() throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "cards.png"))) {
            Bitmap.createBitmap(new int[]{0xFF3F51B5, 0xFFFFC107, 0xFFFFC107, 0xFF3F51B5}, 2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        app.signIn("luna@advisors.example", "moonlight1");
        app.waitFor(MainActivity.class);
        tapRow("Sam");
        ChatActivityforAdvisor chat = app.waitFor(ChatActivityforAdvisor.class);
        assertTrue(app.runUntil(() -> !rows(R.id.msgListView_advisor).isEmpty(), 15_000));
        chat.findViewById(R.id.video_capture_advisor).performClick();
        assertTrue(app.runUntil(() -> app.texts().contains("Take a picture"), 10_000));
        assertFalse(app.texts().contains("Record a video"));
        app.click("Take a picture");
        tapRow("cards.png");
        assertTrue(app.runUntil(() -> app.dialog() != null && app.texts().contains("Send message"), 10_000));
        ((EditText) app.dialog().findViewById(R.id.messageEditText)).setText("Your spread today.");
        app.click("Send message");
        assertTrue(app.runUntil(() -> "photo".equals(last("messages").get("message_type").getAsString()), 15_000));
        assertTrue(StorageStandIn.OBJECTS.containsKey(last("messages").get("video_url").getAsString().replaceAll(".*/", "")));
        // Both sides see it: the advisor back in the conversation, then the client.
        chat.finish();
        tapRow("Sam");
        app.waitFor(ChatActivityforAdvisor.class);
        assertTrue(app.runUntil(() -> pictureShown(R.id.msgListView_advisor, "Your spread today."), 15_000));
        app.front().finish();
        app.menu("Log Out");
        app.waitFor(LoginActivity.class);
        app.click("Log in with e-mail and password");
        app.typeLogin("sam@clients.example", "sunrise55");
        conversationShows("Your spread today.");
        assertTrue(app.runUntil(() -> pictureShown(R.id.msgListView, "Your spread today."), 15_000));
        assertEquals("only under the answer", 2, rows(R.id.msgListView).split("Rate now", -1).length);
    }

    /** The laid-out row of the front screen's list that shows this text shows a picture (a photo, a video's thumbnail). */
    private boolean pictureShown(int listId, String text) {
        ListView list = app.front().findViewById(listId);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            ImageView picture = list.getChildAt(i).findViewById(R.id.video_thumbnail);
            if (shows(list.getChildAt(i), text) && picture.isShown() && (picture.getBackground() != null || picture.getDrawable() != null)) return true;
        }
        return false;
    }

    /** Sends the order form's question and situation; then, on the same device, the client logs out and the advisor signs in. */
    private void sendOrderThenSignInAsAdvisor(ClientSendMessage ask) {
        ((EditText) ask.findViewById(R.id.edit_view_client_message_specific_question)).setText("Will I move abroad?");
        ((EditText) ask.findViewById(R.id.edit_view_client_message_situation)).setText("I have an offer in Lisbon.");
        app.click("Send");
        app.waitFor(VideoOrderConfirmationScreen.class);
        app.restart().waitFor(HomeScreenActivity.class);
        logOut();
        app.click("Log in with e-mail and password");
        app.typeLogin("luna@advisors.example", "moonlight1");
        app.waitFor(MainActivity.class);
    }

    private void logOut() {
        app.click("More");
        app.click("Log Out");
        app.click("Logout");
        app.runUntilRest();
    }

    /** From the home screen: the Messages tab's conversation with Luna Star, until it shows the text. */
    private void conversationShows(String text) {
        app.waitFor(HomeScreenActivity.class);
        app.click("Messages");
        tapRow("Luna Star");
        app.waitFor(ChatActivityforUser.class);
        assertTrue(app.runUntil(() -> rows(R.id.msgListView).contains(text), 15_000));
    }

    private static JsonObject last(String table) {
        JsonArray rows = Backend.state().getAsJsonArray(table);
        return rows.get(rows.size() - 1).getAsJsonObject();
    }

    /** Taps the row of the front screen's list that shows this text. */
    private void tapRow(String text) {
        assertTrue(app.runUntil(() -> row(app.front().getWindow().getDecorView(), text), 15_000));
    }

    private static boolean row(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof ListView && ((ListView) v).getAdapter() != null) {
            // The rows the list shows.
            ListView list = (ListView) v;
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                int position = list.getFirstVisiblePosition() + i;
                if (shows(child, text)) {
                    if (child.hasOnClickListeners()) return child.performClick();
                    return list.performItemClick(child, position, list.getItemIdAtPosition(position));
                }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (row(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The texts of the rows a list shows, a row a paragraph. */
    private String rows(int listId) {
        ListView list = app.front().findViewById(listId);
        StringBuilder out = new StringBuilder();
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            AppRunner.collect(list.getChildAt(i), out);
            out.append('\n');
        }
        return out.toString();
    }


    private static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private JsonObject client(String email) {
        for (JsonElement e : Backend.state().getAsJsonArray("clients")) {
            if (email.equals(e.getAsJsonObject().get("email").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError(email);
    }
}
