/*
 * Base activity that listens to a shared PubNub message stream, keeps the client's credit balance
 * in the user session and in two optional text views, and reacts to messages about credit updates,
 * priority popups, logout and incoming video room call or chat requests. onCreate registers the
 * observer on the PubnubManager singleton and onDestroy removes it. onStart asks for the
 * maintenance status, refreshes credits when a subclass has set both text views, and shows any
 * parked call request or priority popup. An incoming call request is parked in the shared
 * liveStreamAudioCallPayload and the app relaunches HomeScreenActivity, whose onStart shows the
 * accept or reject sheet one second later.
 */
package com.priretia.mytarotadvisornet.CustomCompact

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.priretia.mytarotadvisornet.AppController
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.GetCredits.IPresenter
import com.priretia.mytarotadvisornet.Object.GenericPopupData
import com.priretia.mytarotadvisornet.Object.GetMyCreditsResponse
import com.priretia.mytarotadvisornet.Object.Payload
import com.priretia.mytarotadvisornet.PubNub.IPubNub
import com.priretia.mytarotadvisornet.PubNub.PubnubManager
import com.priretia.mytarotadvisornet.helper.ApiHelper
import com.priretia.mytarotadvisornet.helper.Logs
import com.priretia.mytarotadvisornet.helper.Presenter
import com.priretia.mytarotadvisornet.ui.AccountLocked
import com.priretia.mytarotadvisornet.ui.golive.LiveRoom
import com.priretia.mytarotadvisornet.ui.golive.StreamTokenManager
import com.priretia.mytarotadvisornet.ui.golive.VideoRoomCallActivity
import com.priretia.mytarotadvisornet.ui.golive.VideoRoomChatActivity
import com.priretia.mytarotadvisornet.ui.golive.liveStreamAudioCallPayload
import com.priretia.mytarotadvisornet.ui.golive.clientQuestionPayload
import com.priretia.mytarotadvisornet.ui.golive.videoRoomId
import com.priretia.mytarotadvisornet.ui.homescreen.HomeScreenActivity
import com.priretia.mytarotadvisornet.ui.inbox.SharedViewModel
import com.priretia.mytarotadvisornet.utils.Constants
import com.priretia.mytarotadvisornet.utils.PubnubMessageType
import com.priretia.mytarotadvisornet.utils.Util
import com.priretia.mytarotadvisornet.utils.soundPoolManager
import com.priretia.mytarotadvisornet.utils.userSession
import com.ixnerio.psychictxtapplication.extensions.delay
import com.ixnerio.psychictxtapplication.extensions.gone
import com.ixnerio.psychictxtapplication.extensions.isNotEmptyAndBlank
import com.ixnerio.psychictxtapplication.extensions.show
import com.ixnerio.psychictxtapplication.extensions.showIncomingRequestDialog
import com.ixnerio.psychictxtapplication.extensions.showOneButtonDialog
import com.ixnerio.psychictxtapplication.extensions.startCountDownTimer
import org.json.JSONObject
import java.util.Locale
import java.util.concurrent.TimeUnit

open class CustomCompact : AppCompatActivity(), IPubNub, IPresenter {
    private val TAG = javaClass.simpleName
    private lateinit var model: SharedViewModel
    /**
     * Exposed as plain fields for Java subclasses; while either view is null, onStart skips
     * getCredits and updateCredits does nothing, not even the broadcast.
     */
    @JvmField var txtCredits_textview: TextView? = null
    @JvmField var liveCreditsTextview: TextView? = null
    /**
     * Holds the countdown for the incoming call sheet so that both the timeout and the user's
     * answer can cancel it.
     */
    var waitingTimer: CountDownTimer? = null
    private var incomingLiveStreamCallDialog: BottomSheetDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // observeForever is not bound to the lifecycle, so the matching removeObserver in
        // onDestroy is required; without it a destroyed activity would keep receiving and acting
        // on messages. Each live subclass instance registers its own observer.
        PubnubManager.getInstance().observeForever(observer)

        // Sets up the model that setCredits and updateCredits use to broadcast "refreshCredits".
        sharedModels()
        lockOrientation()

    }

    /**
     * Open so that subclasses can allow other orientations.
     */
    protected open fun lockOrientation() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    private fun getMaintenanceUpdate() {
        Presenter(this, this, this).getMaintenanceUpdate()
    }

    /**
     * Shows the cached session values at once, then asks twice for fresh data: getClientInfo calls
     * back into setCredits, while the Presenter reply reaches getResponse as "getCredits", which
     * does nothing with it. The userId!! throws if there is no session or no user id.
     */
    fun getCredits() {
        liveCreditsTextview?.text = userSession?.get_live_credits()
        txtCredits_textview?.text = userSession?.userCredits
        ApiHelper.getClientInfo(userSession?.userId!!) {
            setCredits(it)
        }
        Presenter(
            this,
            this,
            txtCredits_textview,
            liveCreditsTextview,
            this
        ).fetch_credits(Constants.getClientInfo, userSession?.userId, "getCredits")
    }

    private fun setCredits(response: String?) {
        try {
            var getMyCredits: GetMyCreditsResponse = GetMyCreditsResponse()

            val gson = Gson()
            // A null or malformed response throws here and lands in the catch block, so the
            // session is left as it was.
            getMyCredits = gson.fromJson(response, GetMyCreditsResponse::class.java)
            var result = getMyCredits.result
            if (result != null && result == 1) {

                // A deleted account is logged out and none of the session values are updated.
                if (getMyCredits.is_deleted == "1") {
                    Util.logout(this)
                } else {

                    // Example: paidSeconds 3000 plus freeSeconds 725 gives 3725; minutes = 62 - 60
                    // = 2 and seconds1 = 3725 - 3720 = 5, stored as "2:5" without zero padding,
                    // and whole hours are dropped from the text.
                    val seconds =
                        getMyCredits.paidSeconds.toLong() + getMyCredits.freeSeconds.toLong()
                    val minutes =
                        TimeUnit.MILLISECONDS.toMinutes(seconds * 1000) - TimeUnit.HOURS.toMinutes(
                            TimeUnit.MILLISECONDS.toHours(seconds * 1000)
                        )
                    val seconds1 =
                        TimeUnit.MILLISECONDS.toSeconds(seconds * 1000) - TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(seconds * 1000)
                        )
                    // Live credits are two per minute of time, so 3725 seconds gives 124.1666…,
                    // formatted as "124.17".
                    val creditsPerSeconds = (seconds * 2f) / 60
                    // Locale.ENGLISH keeps the decimal point as a dot whatever the device locale
                    // is.
                    val newFormat =
                        java.lang.String.format(Locale.ENGLISH, "%.2f", creditsPerSeconds)
                    userSession?.setUserMinutes("$minutes:$seconds1")
                    userSession?.set_live_credits(newFormat.replace(",", "."))
                    userSession?.setIsEnabled(getMyCredits.enabled)
                    // Credit strings may use a comma as the decimal separator, so they are
                    // normalized before BigDecimal parsing: "10,50" plus "2.25" stores "12.75". An
                    // empty or non-numeric value throws here, and the minutes, live credits and
                    // enabled flag written above stay saved.
                    userSession?.setUserCredits(
                        (getMyCredits.paid_credit.replace(",", ".").toBigDecimal() + getMyCredits.free_credit.replace(",", ".").toBigDecimal()).toPlainString()
                            .replace(
                                ",",
                                "."
                            )
                    )
                    userSession?.setPaidCredits(getMyCredits.paid_credit.replace(",", "."))
                    userSession?.setFreeCredits(getMyCredits.free_credit.replace(",", "."))
                    userSession?.set_paid_seconds(getMyCredits.paidSeconds)
                    userSession?.set_free_seconds(getMyCredits.freeSeconds)
                    userSession?.set_test_client(getMyCredits.is_test_client)

                    runOnUiThread {
                    }
                    // Lets other observers of the shared model reload their credit displays.
                    model.broadcast("refreshCredits")
                    txtCredits_textview?.text = userSession?.userCredits
                    liveCreditsTextview?.text =
                        userSession?.get_live_credits()
                    // A disabled account is sent to AccountLocked with CLEAR_TOP, and this
                    // activity finishes.
                    if (userSession?.getIS_ENABLED() == "0") {
                        var i =
                            Intent(this, AccountLocked::class.java)
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(i)
                        finish()
                    }

                }
            } else {
                Logs.e("E R R O R", "In Getting Credits")
            }

        } catch (e: Exception) {
            Logs.e("Credits_Ex_Parsing", "dsda", e);
        }
    }

    private fun sharedModels() {
        model = ViewModelProvider(this).get(SharedViewModel::class.java)
    }

    override fun onStart() {
        super.onStart()
        getMaintenanceUpdate()
        AppController.getInstance().currentActivity = this
        // Both views must be set, so screens without credit views make no credit requests.
        if (txtCredits_textview != null && liveCreditsTextview != null)
            getCredits()
        // The one-second wait gives a freshly started HomeScreenActivity time before the parked
        // call request is shown.
        delay(1000L) {
            liveStreamAudioCallPayload?.let { showIncomingLiveRoomAudioCallRequest(it) }
        }
        // localClassName is relative to the app package, so only the home screen matches. On other
        // screens a priority message stays in priority_data until the home screen starts.
        if (AppController.getInstance().currentActivity.localClassName == "ui.homescreen.HomeScreenActivity" && PubnubMessageType.priority_data.isNotEmptyAndBlank()
        ) {
            PubnubMessageType.priority_data?.let { showPriorityPopup(it) }
            // Clearing the stored data makes the popup appear only once.
            PubnubMessageType.priority_data = ""
            PubnubManager.getInstance().resetObserverValue()
        }
    }

    private fun showIncomingLiveRoomAudioCallRequest(payload: Payload) {
        // Other activities leave the payload parked until the home screen's onStart.
        if (this is HomeScreenActivity) {
            PubnubManager.instance?.resetObserverValue()
            // Dismisses the incoming call dialog when the countdown ends
            waitingTimer = startCountDownTimer(30) {
                incomingLiveStreamCallDialog?.dismiss()
                waitingTimer?.cancel()
                soundPoolManager?.stopRinging()
            }

            incomingLiveStreamCallDialog =
                showIncomingRequestDialog(payload.alert) { isAccepted, dialog ->
                    if (isAccepted) {
                        clientQuestionPayload = liveStreamAudioCallPayload
                        StreamTokenManager.getClientTokenForAgoraStream(
                            this,
                            payload.senderId!!,
                            payload.session_id
                        )
                    } else {
                        // Rejecting a call publishes the request back on the room channel with its
                        // type rewritten to the reject type and marks the call discarded. Any
                        // other request is marked as a discarded chat, using the shared
                        // videoRoomId rather than the payload's session id.
                        if (payload.messageType == "vr_call_request") {
                            val channel1 = "video_room_${payload.session_id}"
                            payload.messageType = "SM_CLIENT_REJECT_CALL"
                            PubnubManager.instance?.publishMessage(payload, channel1, "")
                            ApiHelper.updateClientCallStatus(
                                payload.session_id,
                                VideoRoomCallActivity.VR_CALL_DISCARD,
                                payload.id
                            ) { }
                        } else {
                            ApiHelper.updateClientChatStatus(
                                videoRoomId,
                                VideoRoomChatActivity.VR_CHAT_DISCARD,
                                payload.id
                            ) { }
                        }
                    }
                    // Both answers clear the parked payload so that a later onStart does not show
                    // it again, and they stop the ringing and the timeout.
                    liveStreamAudioCallPayload = null
                    soundPoolManager?.stopRinging()
                    waitingTimer?.cancel()
                    dialog.dismiss()
                    dialog.cancel()
                }
        }
    }

    /**
     * Expects JSON with the keys title, body and okay_text; a missing key or invalid JSON is
     * logged and no dialog appears.
     */
    fun showPriorityPopup(message: String) {
        try {
            if (message == "") {
                return
            }
            val jObject = JSONObject(message)
            val title = jObject.getString("title")
            val body = jObject.getString("body")
            val okText = jObject.getString("okay_text")
            var data = GenericPopupData()
            data?.title = title
            data?.body = body
            data?.btnText = okText

            showOneButtonDialog(
                title,
                body,
                okText
            ) {
                it.dismiss()
            }
        } catch (e: Exception) {
            Logs.e(TAG, "showPriorityPopup: ", e)

        }
    }

    /**
     * Dispatches on message_type. The empty string and "loadAdvisorsList" are dropped before
     * parsing because they are not JSON, and messages without message_type are ignored.
     */
    private val observer = Observer<String> { pnMessageResult ->
        try {
            if (pnMessageResult.length == 0)
                return@Observer

            if (pnMessageResult == "loadAdvisorsList")
                return@Observer
            val json = JSONObject(pnMessageResult)
            if (json.has("message_type")) {
                val message_type = json.getString("message_type")
                if (message_type == "update_credits") {
                    updateCredits(pnMessageResult)


                } else if (message_type == "priority_notification") {

                    // Stored first, so that when another screen is showing, the home screen's
                    // onStart can show it later.
                    PubnubMessageType.priority_data = pnMessageResult


                    if (AppController.getInstance().currentActivity.localClassName == "ui.homescreen.HomeScreenActivity" && PubnubMessageType.priority_data.isNotEmptyAndBlank()
                    ) {
                        PubnubMessageType.priority_data?.let { showPriorityPopup(it) }
                        PubnubMessageType.priority_data = ""
                        PubnubManager.getInstance().resetObserverValue()
                    }

                } else if (message_type == "logout") {
                    Util.logout(this)
                    return@Observer
                } else if (message_type == "vr_call_request" || message_type == VideoRoomChatActivity.VR_CHAT_ACCEPT.toString()) {
                    PubnubManager.instance?.resetObserverValue()
                    if (AppController.instance?.currentActivity !is LiveRoom) {
                        val gson = Gson()
                        val payload = gson.fromJson(pnMessageResult, Payload::class.java)
                        // The room id and the uuid replace session_id and id; if either field is
                        // missing, the exception is caught and nothing is parked.
                        payload.session_id = JSONObject(pnMessageResult).getString("video_room_id")
                        payload.id = JSONObject(pnMessageResult).getString("uuid")

                        liveStreamAudioCallPayload = payload
                        val intent =
                            Intent(this, HomeScreenActivity::class.java)
                        startActivity(intent)
                        // finishAffinity clears the task, so the new home screen is the only
                        // activity, and its onStart shows the sheet.
                        finishAffinity()
                    }
                }
            }
        } catch (e: Exception) {
            Logs.e(TAG, "message: ", e)
        }


    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops this instance from receiving messages, then hides any progress overlay this
        // activity showed.
        PubnubManager.getInstance().removeObserver(observer)
        Util.showProgress(this, false, "")
    }

    override fun onError(error: String, messageType: String) {

    }

    /**
     * Only "getAppStatus" replies are acted on; the "getCredits" reply from getCredits is ignored,
     * and parsing errors are swallowed.
     */
    override fun getResponse(success: Boolean, messageType: String, response: String) {
        try {
            when (messageType) {
                "getAppStatus" -> Util.getAppStatus(this, response)
                "getCredits" -> {

                }
            }
        } catch (e: java.lang.Exception) {

        }
    }

    /**
     * Open for subclasses. Expects a "payload" object with free_credit, paid_credit, free_seconds
     * and paid_seconds as strings; Util.setCredits writes them to both views, and the shared model
     * is then told to refresh.
     */
    open fun updateCredits(message: String?) {
        runOnUiThread {
            try {
                if (liveCreditsTextview == null || txtCredits_textview == null) return@runOnUiThread
                val obj = JSONObject.NULL
                val json = JSONObject(message!!)
                val payload = json.getJSONObject("payload")
                Util.getInstance().setCredits(
                    this,
                    payload.getString("free_credit"),
                    payload.getString("paid_credit"),
                    payload.getString("free_seconds"),
                    payload.getString("paid_seconds"),
                    liveCreditsTextview, txtCredits_textview
                )
                model.broadcast("refreshCredits")
            } catch (e: Exception) {
                Logs.e(TAG, "updateCredits", e)
            }

        }
    }


    /**
     * Does nothing when the current layout has no view with the id pb; hideProgressSpin works the
     * same way.
     */
    fun showProgressSpin() {
        var pb = findViewById<ProgressBar>(R.id.pb)
        if (pb != null) {
            pb.show()
        }
    }

    fun hideProgressSpin() {
        var pb = findViewById<ProgressBar>(R.id.pb)
        if (pb != null) {
            pb.gone()
        }
    }


}
