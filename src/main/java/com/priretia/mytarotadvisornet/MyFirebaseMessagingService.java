package com.priretia.mytarotadvisornet;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ixnerio.psychictxtapplication.firebase.NotificationHandler;
import com.priretia.mytarotadvisornet.helper.Logs;
import com.priretia.mytarotadvisornet.helper.PaperSession;
import com.ixnerio.psychictxtapplication.extensions.PushFcmTokenActionKt;
import com.priretia.mytarotadvisornet.helper.UserSession;
import com.priretia.mytarotadvisornet.notificationManager.Notification;
import com.priretia.mytarotadvisornet.notificationManager.NotificationDuptyCommisioner;
import com.priretia.mytarotadvisornet.ui.Orders.MainActivity;
import com.priretia.mytarotadvisornet.ui.homescreen.HomeScreenActivity;
import com.priretia.mytarotadvisornet.utils.Constants;

import org.json.JSONObject;

import java.util.Map;

import kotlin.Unit;

/**
 * Receives the app's pushes. CleverTap's own pushes are handed to CleverTap. Every other push is
 * passed, as the JSON of its data, to the in-app listeners (NotificationDuptyCommisioner), and is
 * shown as a notification that opens the screen it names:
 * <ul>
 * <li>no one logged in: the launcher screen (SplashActivity);</li>
 * <li>an advisor: the advisor's home (ui.Orders.MainActivity), with the push's data as extras;</li>
 * <li>a client: the home screen (HomeScreenActivity). A "deeplink" value goes on as the "deeplink"
 * extra, which the home screen hands to HandleDeepLinks; otherwise "from_notification", "type"
 * and "advisor_id" pick the tab (subscription, zendesk → More, anything else → Messages).</li>
 * </ul>
 * Title and text come from the push's notification part, or else from the data keys "title" and
 * "body" (or "message"). A push of type "in_active" shows no notification: its text is kept in
 * Constants.inActiveMessageBody for the next advisor screen.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMessagingService";
    /** The channel SplashActivity registers for pushes through CleverTap. */
    private static final String CHANNEL_ID = "101";

    /**
     * Id of the last notification shown. Screens cancel it once a live chat request it announced is
     * answered or has timed out.
     */
    public static int push_id = 0;

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        // The same steps as Util.getToken: keep the token for the session and give it to CleverTap;
        // a signed-in user's token also goes to the database's push tokens.
        PaperSession.setFcmToken(token);
        if (UserSession.getInstance(this).getIsUserLoggedIn()) PushFcmTokenActionKt.getPushFcmTokenAction().invoke(token);
        try {
            CleverTapAPI cleverTap = CleverTapAPI.getDefaultInstance(getApplicationContext());
            if (cleverTap != null) cleverTap.pushFcmRegistrationId(token, true);
        } catch (Exception | LinkageError e) {
            Logs.e(TAG, "onNewToken", e);
        }
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Map<String, String> data = remoteMessage.getData();
        Bundle extras = new Bundle();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            extras.putString(entry.getKey(), entry.getValue());
        }

        try {
            if (!data.isEmpty() && CleverTapAPI.getNotificationInfo(extras).fromCleverTap) {
                CleverTapAPI.createNotification(getApplicationContext(), extras);
                return;
            }
        } catch (Exception | LinkageError e) {
            Logs.e(TAG, "cleverTap", e);
        }

        // Listeners are screens, so they are told on the main thread.
        final String json = new JSONObject(data).toString();
        new Handler(Looper.getMainLooper()).post(() ->
                NotificationDuptyCommisioner.INSTANCE.dispatchNotification(new Notification(json)));

        final String[] text = {data.get("title"), data.get("body") != null ? data.get("body") : data.get("message")};
        if (remoteMessage.getNotification() != null) {
            new NotificationHandler(notification -> {
                if (notification.getTitle() != null) text[0] = notification.getTitle();
                if (notification.getBody() != null) text[1] = notification.getBody();
                return Unit.INSTANCE;
            }).handleNotification(remoteMessage.getNotification());
        }
        // The push that asks an advisor whether they are still active: the next advisor screen
        // (CustomCompactAdvisor) shows its body and acknowledges it.
        if ("in_active".equals(data.get("type"))) {
            Constants.inActiveMessageBody = text[1] == null ? "" : text[1];
            return;
        }
        // A data-only push without text is for the in-app listeners only.
        if (isEmpty(text[0]) && isEmpty(text[1])) {
            return;
        }
        showNotification(isEmpty(text[0]) ? getString(R.string.app_name) : text[0],
                text[1] == null ? "" : text[1], targetIntent(data));
    }

    private Intent targetIntent(Map<String, String> data) {
        Context context = getApplicationContext();
        UserSession session = UserSession.getInstance(context);
        Intent intent;
        if (!session.getIsUserLoggedIn() || session.getUserType() == null) {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent == null) intent = new Intent();
        } else if (Constants.ADVISOR.equals(session.getUserType())) {
            intent = new Intent(context, MainActivity.class);
            for (Map.Entry<String, String> entry : data.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        } else {
            intent = new Intent(context, HomeScreenActivity.class);
            String deeplink = data.get("deeplink");
            if (!isEmpty(deeplink)) {
                intent.putExtra("deeplink", deeplink);
            } else {
                String from = data.get("from_notification");
                intent.putExtra("from_notification", isEmpty(from) ? "notification" : from);
                if (data.get("type") != null) intent.putExtra("type", data.get("type"));
                if (data.get("advisor_id") != null) intent.putExtra("advisor_id", data.get("advisor_id"));
            }
        }
        // The home screens read these extras in onCreate, so the screen is recreated on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    private void showNotification(String title, String body, Intent intent) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_HIGH));
        }
        push_id = (int) (System.currentTimeMillis() & 0x0FFFFFFF);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, push_id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent);
        try {
            manager.notify(push_id, builder.build());
        } catch (SecurityException e) {
            // Notifications not permitted (Android 13 and up without the permission).
            Logs.e(TAG, "showNotification", e);
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
