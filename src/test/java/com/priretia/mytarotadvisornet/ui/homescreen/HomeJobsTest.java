package com.priretia.mytarotadvisornet.ui.homescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.gson.JsonObject;
import com.priretia.mytarotadvisornet.AdvisorSearch.AdvisorsSearchActivity;
import com.priretia.mytarotadvisornet.AllAdvisors.AllAdvisorsActivity;
import com.priretia.mytarotadvisornet.PubNub.PubnubManager;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.UserSession;
import com.priretia.mytarotadvisornet.start.AppRunner;
import com.priretia.mytarotadvisornet.stub.Backend;
import com.priretia.mytarotadvisornet.stub.PubNubStandIn;
import com.priretia.mytarotadvisornet.stub.StubServers;
import com.priretia.mytarotadvisornet.ui.BlogActivity;
import com.priretia.mytarotadvisornet.ui.VideoPlayerActivity;
import com.priretia.mytarotadvisornet.ui.profile.AdvisorDetailActivity;
import com.priretia.mytarotadvisornet.ui.usertags.TagsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

/**
 * The client's home tabs, browsing advisors and their profiles, each from the home screen
 * that a new client reaches after the start. A tall screen shows every section of the Readers tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class HomeJobsTest {
    @Rule public final TestName test = new TestName();
    private AppRunner app;

    @Before
    public void setUp() {
        Backend.reset();
        app = new AppRunner(new File("target/screens/HomeJobsTest/" + test.getMethodName()));
    }

    @After
    public void tearDown() {
        app.close();
    }

    /** Launches a new device and taps Start on the onboarding; waits for the advisors on the Readers tab. */
    private HomeScreenActivity home() {
        app.launch();
        app.onboard();
        HomeScreenActivity home = app.waitFor(HomeScreenActivity.class);
        // A new client's first home screen showed the welcome popup (C36), closed by its button.
        assertTrue(app.screens.contains("GenericPopupWithDeeplink"));
        assertTrue(app.runUntil(() -> app.texts().contains("Recommended for you"), 20_000));
        return home;
    }

    /** Scrolls the Readers tab, as a user does, section by section until one shows the text. */
    private boolean readersShow(String text) {
        androidx.recyclerview.widget.RecyclerView list = app.front().findViewById(R.id.sectioned_recycler_view);
        for (int i = 1; i <= 8; i++) {
            if (app.runUntil(() -> app.texts().contains(text), 1_500)) return true;
            list.scrollToPosition(Math.min(i, list.getAdapter().getItemCount() - 1));
        }
        return false;
    }

    private String clientId() {
        return UserSession.getInstance(app.front()).getUserId();
    }

    private JsonObject client() {
        return Backend.state().getAsJsonArray("clients").get(1).getAsJsonObject();
    }

    private boolean shows(String text) {
        return app.runUntil(() -> app.texts().contains(text), 15_000);
    }

    private boolean requested(String what) {
        return app.runUntil(() -> StubServers.REQUESTS.stream().anyMatch(r -> r.contains(what)), 15_000);
    }

    private void tap(int id) {
        app.front().findViewById(id).performClick();
    }

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** C07: the Readers tab's sections, and the server's advisor and live-room changes arriving together. */
    @Test
    public void c07ReadersTabFollowsTheServer() {
        home();
        assertTrue(app.texts().contains("Advisor of the week"));
        assertTrue(app.texts().contains("Recommended for you"));
        assertFalse(app.texts().contains("Live now"));
        // Orion Sage turns live chat on, as the stand-in announces it (the advisor as AdvisorInfo reads it).
        JsonObject orion = Backend.state().getAsJsonArray("advisors").get(1).getAsJsonObject().deepCopy();
        orion.addProperty("live_status", "1");
        orion.remove("template");
        JsonObject advisor = new JsonObject();
        advisor.add("2", orion);
        JsonObject live = new JsonObject();
        live.addProperty("message_type", "refreshAdvisorList");
        live.addProperty("status_type", "live");
        live.add("advisor", advisor);
        String room = "{\"message_type\":\"refreshAdvisorList\",\"status_type\":\"update_video_room\",\"video_rooms\":{\"title\":\"Live now\","
                + "\"data\":[{\"video_room_id\":\"9\",\"advisor_id\":\"3\",\"event_name\":\"Full moon reading\",\"language\":\"en\"}]}}";
        app.listening("channel_application");
        synchronized (PubNubStandIn.class) { // both reach the app in one answer
            PubNubStandIn.publish("channel_application", live.toString());
            PubNubStandIn.publish("channel_application", room);
        }
        assertTrue(shows("Live now"));
        assertTrue(readersShow("Live Advisors"));
        assertTrue(app.texts().substring(app.texts().indexOf("Live Advisors")).contains("Orion Sage"));
    }

    /** C07: live-status changes in a row reach the app once each and all show under "Live Advisors". */
    @Test
    public void c07LiveStatusChangesInARow() {
        home();
        java.util.List<String> heard = new java.util.concurrent.CopyOnWriteArrayList<>();
        androidx.lifecycle.Observer<String> bus = m -> { if (m.contains("\"status_type\":\"live\"")) heard.add(m); };
        PubnubManager.getInstance().observeForever(bus);
        app.listening("channel_application");
        synchronized (PubNubStandIn.class) { // Orion Sage and Elder Raven go live in one answer
            PubNubStandIn.publish("channel_application", liveStatus(1, "1"));
            PubNubStandIn.publish("channel_application", liveStatus(3, "1"));
        }
        assertTrue(app.runUntil(() -> liveAdvisors().contains("Orion Sage") && liveAdvisors().contains("Elder Raven"), 15_000));
        PubNubStandIn.publish("channel_application", liveStatus(1, "0"));
        assertTrue(app.runUntil(() -> !liveAdvisors().contains("Orion Sage"), 15_000));
        assertTrue(liveAdvisors().contains("Elder Raven"));
        assertEquals(3, heard.size());
        PubnubManager.getInstance().removeObserver(bus);
    }

    /** The stand-in's announcement of an advisor's new live status, as UpdateListPubNub reads it. */
    private static String liveStatus(int index, String status) {
        JsonObject a = Backend.state().getAsJsonArray("advisors").get(index).getAsJsonObject().deepCopy();
        a.addProperty("live_status", status);
        a.remove("template");
        JsonObject advisor = new JsonObject();
        advisor.add(a.get("id").getAsString(), a);
        JsonObject live = new JsonObject();
        live.addProperty("message_type", "refreshAdvisorList");
        live.addProperty("status_type", "live");
        live.add("advisor", advisor);
        return live.toString();
    }

    /** The texts of the Readers tab's "Live Advisors" section, or "" while it isn't shown. */
    private String liveAdvisors() {
        androidx.recyclerview.widget.RecyclerView sections = app.front().findViewById(R.id.sectioned_recycler_view);
        for (int i = 0; sections != null && i < sections.getChildCount(); i++) {
            StringBuilder t = new StringBuilder();
            AppRunner.collect(sections.getChildAt(i), t);
            if (t.toString().contains("Live Advisors")) return t.toString();
        }
        return "";
    }

    /** C11: an advisor's profile from a card, with reviews and "Show more" paging. */
    @Test
    public void c11ProfileWithReviewsAndPaging() {
        for (int i = 0; i < 21; i++) {
            JsonObject r = Backend.state().getAsJsonArray("reviews").get(0).getAsJsonObject().deepCopy();
            r.addProperty("comment", "Review number " + i);
            r.addProperty("created_at", String.format("2025-10-%02d 10:00:00", i + 1));
            Backend.state().getAsJsonArray("reviews").add(r);
        }
        home();
        app.click("Luna Star");
        app.waitFor(AdvisorDetailActivity.class);
        assertTrue(shows("Spot on about my relationship."));
        assertFalse(app.texts().contains("Review number 0"));
        find(app.front().getWindow().getDecorView(), androidx.core.widget.NestedScrollView.class).fullScroll(View.FOCUS_DOWN); // the user scrolls to the end of the reviews
        app.click("Show more");
        assertTrue(shows("Review number 0"));
        assertTrue(requested("page=1"));
    }

    /**
     * C13: the hearts on two Readers cards mark both advisors favourites on the server; the
     * favourites section shows them side by side. The cards' "Consult Now" is white on its purple.
     */
    @Test
    public void c13FavouriteFromTheReadersTab() {
        home();
        assertEquals(android.graphics.Color.WHITE, ((TextView) AppRunner.find(app.front().getWindow().getDecorView(), "Consult Now")).getCurrentTextColor());
        inCardOf("Luna Star", R.id.ivFav).performClick();
        assertTrue(app.runUntil(() -> client().has("favourites") && client().getAsJsonArray("favourites").toString().contains("\"1\""), 15_000));
        inCardOf("Orion Sage", R.id.ivFav).performClick();
        assertTrue(app.runUntil(() -> client().getAsJsonArray("favourites").toString().contains("\"2\""), 15_000));
        assertTrue(shows("Your favourites"));
        ViewGroup row = ((View) AppRunner.find(app.front().getWindow().getDecorView(), "Your favourites").getParent()).findViewById(R.id.item_recycler_view);
        assertTrue(app.runUntil(() -> row.getChildCount() == 2 && onScreen(row.getChildAt(0)) && onScreen(row.getChildAt(1)), 10_000));
        app.picture("two-favourites");
    }

    /** The view with this id on the front screen's card that shows the advisor's name. */
    private View inCardOf(String name, int id) {
        View v = AppRunner.find(app.front().getWindow().getDecorView(), name);
        while (v.findViewById(id) == null) v = (View) v.getParent();
        return v.findViewById(id);
    }

    /** Whether the laid-out view shows whole on the window (not cut off, not below or beside it). */
    private static boolean onScreen(View v) {
        android.graphics.Rect seen = new android.graphics.Rect();
        return v.getGlobalVisibleRect(seen) && seen.width() == v.getWidth() && seen.height() == v.getHeight() && v.getHeight() > 0;
    }

    /** C08: "See all psychics" lists every advisor of the all-advisors group; a card opens the profile. */
    @Test
    public void c08AllAdvisorsOfACategory() {
        home();
        app.click("See all psychics");
        app.waitFor(AllAdvisorsActivity.class);
        assertTrue(shows("Elder Raven"));
        app.click("Elder Raven");
        app.waitFor(AdvisorDetailActivity.class);
        assertTrue(shows("Dream interpretation"));
        // Opening the profile reloads the grid behind it; back on it, each advisor is listed once.
        app.front().onBackPressed();
        app.waitFor(AllAdvisorsActivity.class);
        app.runUntilRest();
        assertEquals(4, ((ViewGroup) app.front().findViewById(R.id.rvAllAdvisors)).getChildCount());
        assertEquals(app.texts().indexOf("Elder Raven"), app.texts().lastIndexOf("Elder Raven"));
    }

    /** C09: the search bar finds an advisor by name and opens the profile. */
    @Test
    public void c09SearchByName() {
        home();
        tap(R.id.viewSearch);
        AdvisorsSearchActivity search = app.waitFor(AdvisorsSearchActivity.class);
        ((EditText) search.findViewById(R.id.etSearch)).setText("orion");
        assertTrue(shows("Orion Sage"));
        assertFalse(app.texts().contains("Luna Star"));
        app.click("Orion Sage");
        app.waitFor(AdvisorDetailActivity.class);
        assertTrue(requested("getAdvisorFullProfile"));
    }

    /** C10: the interest quiz saves the chosen tags and returns to the home screen. */
    @Test
    public void c10InterestQuiz() {
        home();
        tap(R.id.ivTags);
        app.waitFor(TagsActivity.class);
        app.click("Love");
        app.click("Next");
        app.click("Female");
        app.click("Done");
        assertTrue(app.runUntil(() -> client().has("tags") && !client().get("tags").toString().equals("\"\""), 15_000));
        app.waitFor(HomeScreenActivity.class);
        assertEquals("1,6", client().get("tags").getAsString());
    }

    /** C14: "notify me" on the profile saves the subscription on the server. */
    @Test
    public void c14NotifyMeWhenAvailable() {
        home();
        app.click("Luna Star");
        app.waitFor(AdvisorDetailActivity.class);
        assertTrue(shows("Spot on about my relationship."));
        tap(R.id.ivNotify);
        app.click("Notify every time");
        app.click("Live chat");
        app.click("Save");
        assertTrue(requested("addSubscriber"));
        assertTrue(app.runUntil(() -> Backend.state().has("subscribers") && Backend.state().getAsJsonArray("subscribers").size() == 1, 15_000));
        JsonObject s = Backend.state().getAsJsonArray("subscribers").get(0).getAsJsonObject();
        assertEquals(clientId(), s.get("client_id").getAsString());
        assertEquals("1", s.get("advisor_id").getAsString());
        assertEquals("1", s.get("live_subscription").getAsString());
        assertEquals("2", s.get("subscribe_type").getAsString()); // "every time"
    }

    /** C15: "Follow" on the profile subscribes to the advisor's live streams, and the text turns to "Unfollow". */
    @Test
    public void c15FollowLiveStreams() {
        home();
        app.click("Luna Star");
        app.waitFor(AdvisorDetailActivity.class);
        assertTrue(shows("Spot on about my relationship.")); // the profile has loaded
        app.click("Follow");
        assertTrue(shows("Unfollow"));
        assertTrue(requested("live_stream_subscription=1"));
        // Reopened, the profile still says so.
        app.front().onBackPressed();
        assertTrue(shows("Recently viewed")); // the Readers tab has settled, with Luna among the recent
        app.click("Luna Star");
        app.waitFor(AdvisorDetailActivity.class);
        assertTrue(shows("Unfollow"));
    }

    /** C36: the first launch shows the home-screen popup; a priority notification from the server shows on Home. */
    @Test
    public void c36PopupAndPriorityNotification() {
        home(); // the welcome popup shows, and its button closes it
        app.listening("Channel_User_" + clientId());
        PubNubStandIn.publish("Channel_User_" + clientId(),
                "{\"message_type\":\"priority_notification\",\"title\":\"Full moon tonight\",\"body\":\"Readings are open all night.\",\"okay_text\":\"Got it\"}");
        app.tapInDialog("Readings are open all night.", "Got it");
    }

    /** C37: the Feed tab loads the client's feed page. */
    @Test
    public void c37FeedTab() {
        home();
        app.click("Feed");
        assertTrue(app.runUntil(() -> app.front() instanceof HomeScreenActivity && "Feed".equals(shownTab()), 10_000));
        WebView feed = app.front().findViewById(R.id.wbHoroscope);
        assertTrue(app.runUntil(() -> shadowOf(feed).getLastLoadedUrl() != null, 10_000));
        assertTrue(shadowOf(feed).getLastLoadedUrl().contains("user_id=" + clientId()));
    }

    /** The title of the home screen's tab that shows. */
    private String shownTab() {
        androidx.viewpager.widget.ViewPager pager = app.front().findViewById(R.id.viewpager);
        return String.valueOf(pager.getAdapter().getPageTitle(pager.getCurrentItem()));
    }

    /** C38: the Tarot tab shows the day's card and plays the day's video; leaving it is recorded. */
    @Test
    public void c38DailyTarotTab() {
        home();
        app.click("Tarot");
        assertTrue(shows("Tarot of the Day"));
        assertTrue(requested("getImage"));
        View play = app.front().findViewById(R.id.daily_tarot_video_play_button);
        assertTrue(app.runUntil(() -> play.getVisibility() == View.VISIBLE, 10_000));
        play.performClick();
        VideoView video = app.front().findViewById(R.id.video_view);
        assertEquals(View.VISIBLE, video.getVisibility());
        assertTrue(shadowOf(video).getVideoURIString().endsWith(".mp4"));
        app.click("Readers");
        assertTrue(requested("dailytarot_opened"));
    }

    /** C12: the play icon on the profile plays the advisor's intro video. */
    @Test
    public void c12IntroVideo() {
        home();
        app.click("Luna Star");
        app.waitFor(AdvisorDetailActivity.class);
        assertTrue(shows("Spot on about my relationship."));
        tap(R.id.ap_video_play);
        VideoPlayerActivity player = app.waitFor(VideoPlayerActivity.class);
        VideoView video = find(player.getWindow().getDecorView(), VideoView.class);
        assertEquals("https://advisor-app-media.storage.example/advisors/1.mp4", shadowOf(video).getVideoURIString());
        assertTrue(app.runUntil(() -> onScreen(player.findViewById(R.id.videoView)), 5_000)); // under the bar, not below the window
    }

    /** C42: a blog link opens the article over the home screen; back returns home. */
    @Test
    public void c42BlogArticle() {
        home();
        app.start(new Intent(Intent.ACTION_VIEW, Uri.parse("mta://blog/tarot-for-beginners")).setClass(app.front(), BlogActivity.class));
        BlogActivity blog = app.waitFor(BlogActivity.class);
        WebView page = find(blog.getWindow().getDecorView(), WebView.class);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/tarot-for-beginners"));
        blog.onBackPressed();
        app.waitFor(HomeScreenActivity.class);
    }
}
