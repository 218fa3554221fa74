package com.priretia.mytarotadvisornet.AutoStart

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.helper.Logs
import com.priretia.mytarotadvisornet.helper.UserSession

/**
 * Keeps the app's process, and with it the advisor's live-request listeners, running while the app
 * is in the background. It runs in the foreground with an ongoing notification. When the system
 * or the user ends it, it broadcasts Globals.RESTART_INTENT, and RestartBroadcastReceiver starts it
 * again. Once nobody is logged in it stops for good.
 *
 * Extras: "putStart" (advisor home screen, live chat), and from a live room "videoRoomId", "csid"
 * (the client question's id) and "cst" (a StreamServiceType name), kept in the companion for the
 * life of the process.
 */
class AutoStartService : Service() {

    companion object {
        private const val TAG = "AutoStartService"
        private const val CHANNEL_ID = "auto_start"
        private const val NOTIFICATION_ID = 1001

        @JvmField
        var isRunning = false
        @JvmField
        var videoRoomId: String? = null
        @JvmField
        var clientServiceId: String? = null
        @JvmField
        var currentServiceType: String? = null
    }

    /** False once the service stops itself, so that it isn't restarted. */
    private var restartWhenStopped = true

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        createChannel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // startForegroundService callers need startForeground within a few seconds, even when the
        // service is about to stop.
        goForeground()
        isRunning = true
        intent?.let {
            if (it.hasExtra("videoRoomId")) videoRoomId = it.getStringExtra("videoRoomId")
            if (it.hasExtra("csid")) clientServiceId = it.getStringExtra("csid")
            if (it.hasExtra("cst")) currentServiceType = it.getStringExtra("cst")
            Logs.e(TAG, "onStartCommand putStart=" + it.getBooleanExtra("putStart", false)
                    + " videoRoomId=" + videoRoomId + " cst=" + currentServiceType)
        }
        if (!UserSession.getInstance(this).isUserLoggedIn) {
            restartWhenStopped = false
            stopSelf()
            return START_NOT_STICKY
        }
        return START_STICKY
    }

    private fun createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                getString(R.string.auto_start_channel),
                NotificationManager.IMPORTANCE_LOW
            )
            channel.setShowBadge(false)
            getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        }
    }

    private fun goForeground() {
        try {
            val launch = packageManager.getLaunchIntentForPackage(packageName)
            val contentIntent = launch?.let {
                PendingIntent.getActivity(
                    this, 0, it,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
            val notification = NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.auto_start_running))
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setOngoing(true)
                .setContentIntent(contentIntent)
                .build()
            startForeground(NOTIFICATION_ID, notification)
        } catch (e: Exception) {
            // For example when the system refuses a foreground start from the background; the
            // service then runs as a plain started service.
            Logs.e(TAG, "goForeground", e)
        }
    }

    /** Swiping the app away ends the process; ask for a restart first. */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        sendRestart()
    }

    override fun onDestroy() {
        isRunning = false
        sendRestart()
        super.onDestroy()
    }

    private fun sendRestart() {
        if (!restartWhenStopped) return
        try {
            // Limited to this package, so the manifest receiver still gets it on Android 8 and up.
            sendBroadcast(Intent(Globals.RESTART_INTENT).setPackage(packageName))
        } catch (e: Exception) {
            Logs.e(TAG, "sendRestart", e)
        }
    }
}
