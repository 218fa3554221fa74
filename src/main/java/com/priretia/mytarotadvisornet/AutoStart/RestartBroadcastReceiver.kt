/*
 * Receives a broadcast and starts AutoStartService in response, after logging an error-level
 * message. On API 26 and later the service starts only when the app may draw overlays. Any
 * exception thrown while starting is caught and logged rather than propagated.
 */
package com.priretia.mytarotadvisornet.AutoStart

import android.app.job.JobScheduler
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings

import com.priretia.mytarotadvisornet.helper.Logs

class RestartBroadcastReceiver : BroadcastReceiver()
{
    companion object {
        private val TAG = "RestartBroadcastReceive"
        private val jobScheduler: JobScheduler? = null
    }

    private var restartBroadcastReceiver: RestartBroadcastReceiver? = null


    override fun onReceive(context: Context, intent: Intent)
    {
        try
        {
            Logs.e("RestartBroadcastReceiver", "Service Stopped, but this is a never ending service.")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                // On Android O and later the service is only started when overlay permission is granted.
                if (Settings.canDrawOverlays(context))
                {
                    val intentService = Intent(context, AutoStartService::class.java)
                    context.startService(intentService)
                }
            }
            else{
                // Below API 26 the service is started with no overlay-permission check at all.
                val intentService = Intent(context, AutoStartService::class.java)
                context.startService(intentService)
            }
        }
        catch (e: Exception) {
            // Catching here stops a failed start from crashing the receiver, such as the
            // IllegalStateException that startService can throw for a background app on API 26 and
            // later.
            Logs.e(TAG, "onReceive", e)
        }
    }
}
