package com.priretia.mytarotadvisornet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.messaging.RemoteMessage;
import com.priretia.mytarotadvisornet.MyFirebaseMessagingService;
import com.priretia.mytarotadvisornet.helper.UserSession;
import com.priretia.mytarotadvisornet.start.AppRunner;
import com.priretia.mytarotadvisornet.stub.Backend;
import com.priretia.mytarotadvisornet.ui.homescreen.HomeScreenActivity;
import com.priretia.mytarotadvisornet.ui.profile.AdvisorDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Deep links (C40), a push that opens the app (C41) and the push token (S04), for a client who has started the app. */
@RunWith(RobolectricTestRunner.class)
public class PushAndLinksTest {
    @Rule public final TestName test = new TestName();
    private AppRunner app;
    private String clientId;

    @Before
    public void setUp() {
        Backend.reset();
        app = new AppRunner(new File("target/screens/PushAndLinksTest/" + test.getMethodName())).launch();
        app.onboard();
        clientId = UserSession.getInstance(app.waitFor(HomeScreenActivity.class)).getUserId();
    }

    @After
    public void tearDown() {
        app.close();
    }

    /** C40: the site's link opens the home screen on the More tab; an app link opens an advisor's profile. */
    @Test
    public void linksOpenTheScreensTheyName() {
        app.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.advisor-site.example/DeepLinks/moreTab")));
        assertTrue(app.screens.toString(), app.runUntil(() -> app.screens.contains("HomeScreenActivity/MoreFragment"), 15_000));

        app.start(new Intent(Intent.ACTION_VIEW, Uri.parse("mta://view_profile/1")));
        app.waitFor(AdvisorDetailActivity.class);
        assertTrue(app.runUntil(() -> app.texts().contains("Luna Star"), 15_000));
    }

    /** C41: a push about a new message shows a notification; tapping it opens the Messages tab. */
    @Test
    public void pushOpensTheScreenItNames() {
        Bundle push = new Bundle();
        push.putString("google.message_id", "0:1");
        push.putString("from", "000000000000");
        push.putString("title", "Luna Star answered");
        push.putString("body", "Your reading is ready");
        push.putString("type", "message");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(push));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(app.runUntil(() -> !shadowOf(manager).getAllNotifications().isEmpty(), 10_000));
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Luna Star answered", shadowOf(shown).getContentTitle().toString());
        app.start(shadowOf(shown.contentIntent).getSavedIntent());
        assertTrue(app.screens.toString(), app.runUntil(() -> app.screens.contains("HomeScreenActivity/MessageCenter"), 15_000));
    }

    /** S04: a new push token is kept in the database's push tokens under the signed-in client. */
    @Test
    public void newPushTokenIsKept() {
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("token-42");
        String[] kept = {null};
        FirebaseDatabase.getInstance().getReference("push_tokens").child("c_" + clientId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                kept[0] = String.valueOf(snapshot.child("token").getValue());
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        assertTrue(app.runUntil(() -> "token-42".equals(kept[0]), 5_000));
    }

    /** S06: the start's analytics events reach the served SDK (CleverTap keeps them while its servers can't be reached). */
    @Test
    public void analyticsEventsReachTheirSdk() {
        assertTrue(app.runUntil(() -> CleverTapAPI.getDefaultInstance(app.front()).getCount("No Tarot ID") > 0, 15_000));
    }
}
