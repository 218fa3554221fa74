/*
 * Base activity that other screens extend for shared behaviour. On creation it registers itself as
 * a notification listener and locks the screen to portrait. On every resume it requests a
 * maintenance update and, for advisors only, shows any pending inactivity message in a dialog.
 * Server replies come back through getResponse, which acts only on the "getAppStatus" message type
 * and ignores errors.
 */
package com.priretia.mytarotadvisornet.CustomCompact

import android.app.Dialog
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.priretia.mytarotadvisornet.AdvisorActivities.AdvisorActivityManager
import com.priretia.mytarotadvisornet.GetCredits.IPresenter
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.helper.Presenter
import com.priretia.mytarotadvisornet.helper.UserSession
import com.priretia.mytarotadvisornet.notificationManager.Notification
import com.priretia.mytarotadvisornet.notificationManager.NotificationDuptyCommisioner
import com.priretia.mytarotadvisornet.notificationManager.NotificationListener
import com.priretia.mytarotadvisornet.utils.Constants
import com.priretia.mytarotadvisornet.utils.Util

open class CustomCompactAdvisor : AppCompatActivity(), IPresenter, NotificationListener {

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)


        NotificationDuptyCommisioner.registerListener(this)
        lockOrientation()
    }

    override fun onNotificationReceived(notification: Notification) {
    }

    /**
     * Called from onCreate after the listener is registered. Subclasses can override it to allow
     * other orientations.
     */
    protected open fun lockOrientation() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    private fun getMaintenanceUpdate() {
        // This activity is passed for all three arguments. Replies are handled in getResponse and
        // matched by messageType.
        Presenter(this, this, this).getMaintenanceUpdate()
    }

    private fun showReactivatePopup(title: String, msg: String) {

        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog cannot be cancelled, so the advisor can only close it with OK, which also
        // sends the acknowledgement.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.view_simple_dialog)


        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val tvMessage = dialog.findViewById<TextView>(R.id.tvMessage)
        val btnOK = dialog.findViewById<Button>(R.id.btnOK)

        tvTitle.text = title
        tvMessage.text = msg

        // Acknowledge the reactivation request on the server once the advisor confirms
        btnOK.setOnClickListener {
            dialog.dismiss()
            AdvisorActivityManager(
                this,
                this,
                this
            ).sendActivity("is active request acknowledged", "")
        }

        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        getMaintenanceUpdate()
        if (UserSession.getInstance(this).userType == Constants.ADVISOR) {
            // inActiveMessageBody is shared static state. It is copied, shown, then reset to
            // empty, so each message pops up only once across resumes. For non-advisor users it is
            // left as is.
            if (Constants.inActiveMessageBody.isNotEmpty()) {
                val msg = Constants.inActiveMessageBody
                showReactivatePopup("Message", msg)
                Constants.inActiveMessageBody = ""
            }
        }

    }

    /**
     * Both helpers pass an empty message to Util.showProgress, and the Boolean selects show or
     * hide.
     */
    fun showProgress() {
        Util.showProgress(this, true, "")
    }

    fun hideProgress() {
        Util.showProgress(this, false, "")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides any progress indicator still showing when the activity is destroyed.
        Util.showProgress(this, false, "")
    }

    override fun getResponse(success: Boolean, messageType: String, response: String) {
        // Any exception thrown while applying the app status is caught here and ignored.
        try {
            if (messageType == "getAppStatus")
                Util.getAppStatus(this, response)
        } catch (e: Exception) {
        }
    }

    override fun onError(error: String, messageType: String) {

    }
}
