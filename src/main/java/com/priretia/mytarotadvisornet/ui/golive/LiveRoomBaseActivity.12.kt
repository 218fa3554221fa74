package com.priretia.mytarotadvisornet.ui.golive

import android.content.Intent
import android.os.CountDownTimer
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.priretia.mytarotadvisornet.Model.Agora.StreamServiceEndPayload
import com.priretia.mytarotadvisornet.Model.Agora.UpdateWaitingQueue
import com.priretia.mytarotadvisornet.Object.AdvisorInfo
import com.priretia.mytarotadvisornet.Object.Payload
import com.priretia.mytarotadvisornet.Object.VideoRooms
import com.priretia.mytarotadvisornet.PubNub.PubnubManager
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.helper.ApiHelper
import com.priretia.mytarotadvisornet.helper.Logs
import com.priretia.mytarotadvisornet.helper.Observers
import com.priretia.mytarotadvisornet.ui.homescreen.HomeScreenActivity
import com.priretia.mytarotadvisornet.utils.Constants
import com.priretia.mytarotadvisornet.utils.TotalTimer
import com.priretia.mytarotadvisornet.utils.Util
import com.priretia.mytarotadvisornet.utils.getAvailAdvisorForStream
import com.priretia.mytarotadvisornet.utils.userSession
import com.priretia.mytarotadvisornet.utils.videoRoomListGlobal
import com.ixnerio.psychictxtapplication.extensions.debugLog
import com.ixnerio.psychictxtapplication.extensions.getAdvisorInfo
import com.ixnerio.psychictxtapplication.extensions.isActivityAlive
import com.ixnerio.psychictxtapplication.extensions.preLoadImageWithGlide
import com.ixnerio.psychictxtapplication.extensions.setQueueState
import com.ixnerio.psychictxtapplication.extensions.showTwoButtonDialog
import com.ixnerio.psychictxtapplication.extensions.startCountDownTimer
import org.json.JSONObject

abstract class LiveRoomBaseActivity : AppCompatActivity(), QuestionsListClickListener,
    StreamServiceClickListener,
    StreamMessageClickListener, GiftsListListener {

    private val TAG = javaClass.simpleName


    internal var channelName: String? = null
    var currentServiceType: StreamServiceType? = null
    private var isQuestionAsked = false
    private var isClientInQueue = false
    private var totalSecondsTimer: TotalTimer? = null
    var advisorInfo: AdvisorInfo? = null
    private var isAnswerCompleted: Boolean = false
    private var waitingTimer: CountDownTimer? = null

    private var handler: Handler? = null

    internal var streamEndbottomSheet: BottomSheetDialog? = null


    override fun onDestroy() {
        Logs.d(TAG, "onDestroy: ")
        // A dialog still showing when its activity is destroyed leaks its window, so the
        // stream-end sheet is closed before super.onDestroy().
        streamEndbottomSheet?.apply {
            if (isShowing) {
                dismiss()
            }
        }
        // The observer is detached before leave() so channel messages that arrive during teardown
        // are not dispatched to this activity's views.
        PubnubManager.instance?.removeObserver(observer)
        leave()


        clientQuestionPayload = null
        isClientInQueue = false
        isSessionStarted = false
        isAnswerCompleted = true
        isQuestionAsked = false
        PubnubManager.instance?.removeObserver(this)
        isAnswerCompleted = true
        // Passing null removes every pending callback and message on this handler, so no delayed
        // work runs after destruction.
        handler?.removeCallbacksAndMessages(null)

        Observers.removeObserver(followingObserver)
        totalSecondsTimer?.stop()

        if (clientQuestionPayload != null)
            endSessionStatus()

        if (userSession?.userType == Constants.CLIENT) {
            updateUI(UIState.NORMAL)
        }

        super.onDestroy()
    }

    private val followingObserver: Observer<String> =
        Observer<String> { userSession?.isUpdateMyAdvisorsListShouldShow = true }

    override fun onBackPressed() {
        end()
    }

    fun end() {

        val alertMessage = getString(R.string.are_your_sure_to_exit_live_room)
        val positiveText = getString(R.string.stay)
        val negativeText = getString(R.string.leave)

        // The "leave" text is passed as the first button, so isFirstButtonPressed means the user
        // chose to exit the room.
        this.showTwoButtonDialog(
            message = alertMessage,
            firstButtonText = negativeText,
            secondButtonText = positiveText,
            firstButtonColor = R.color.white,
            secondButtonColor = R.color.white
        ) { isFirstButtonPressed, dialog ->
            if (isFirstButtonPressed) {
                // Shared client state is cleared on exit, whether or not a session was running.
                Constants.currentClientId = ""
                Constants.data = null
                // Only a started session has a service to end; the flag is cleared before the end
                // call, so a repeated exit does not end it again.
                if (isSessionStarted) {
                    when (currentServiceType) {
                        StreamServiceType.AUDIO_CALL -> {

                            isSessionStarted = false
                            clientEndCall()
                            PubnubManager.getInstance().resetObserverValue()
                        }
                        StreamServiceType.LIVE_CHAT -> {

                            isSessionStarted = false
                            // The chat end status is sent only when the question payload carries
                            // an id.
                            clientQuestionPayload?.let {
                                it.id?.let { id ->
                                    ApiHelper.updateClientChatStatus(
                                        videoRoomId, VideoRoomChatActivity.VR_CHAT_END,
                                        id
                                    ) { }
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }
                dialog.dismiss()
                leave()
                isLiveStarted = false
            } else {
                dialog.dismiss()
            }
        }
    }

    private fun getPayloadTemplate(
        streamMessageType: StreamMessageType,
        uuid: String = "",
        status: String = "1",
        msg: String = ""
    ): Payload {
        val payload = Payload()
        payload.id = uuid
        payload.messageType = streamMessageType.name
        payload.senderId = clientId
        payload.app_Version = Constants.appVersion
        payload.device_Type = Constants.deviceType
        payload.msgDate = Util.setDate()
        payload.status = status
        payload.senderDisplayname = userSession?.userName
        payload.msgText = msg
        payload.imageUrl = ""
        return payload
    }

    fun sendMessageToPubnub(
        message: String = "",
        streamMessageType: StreamMessageType = StreamMessageType.SM_TEXT,
        imageUrl: String = ""
    ) {
        val payload = Payload()
        payload.messageType = streamMessageType.name
        payload.senderId = clientId
        payload.app_Version = Constants.appVersion
        payload.device_Type = Constants.deviceType
        payload.msgDate = Util.setDate()
        payload.status = "1"
        // userSession and its userName must be non-null here, or the !! throws. An empty name
        // falls back to "Cliente_" plus the user id, e.g. "Cliente_42".
        if (userSession?.userName!!.isEmpty())
            payload.senderDisplayname = "Cliente" + "_" + userSession?.userId
        else
            payload.senderDisplayname = userSession?.userName
        payload.msgText = message
        payload.imageUrl = imageUrl

        PubnubManager.instance?.publishMessage(payload, channelName, payload.messageType)
    }


    val observer: Observer<String> = Observer<String> { message ->

        message?.let {
            // The string is parsed once as Payload only to choose a branch. Branches that need
            // extra fields read them from the raw JSON again.
            val payload = Gson().fromJson(message, Payload::class.java)
            // Every branch either touches views or starts activities, so dispatch happens on the
            // UI thread.
            runOnUiThread {
                when (payload.messageType) {

                    "update_credits" -> {
                        updateCredits(message)
                    }
                    "update_audience_count" -> {

                        // getString throws when the key is absent, so this message type must carry
                        // payload.audience_count.
                        val audience_count =
                            JSONObject(message).getJSONObject("payload").getString("audience_count")

                        binding.tvViews.text = audience_count
                    }

                    "update_like_count" -> {
                        val updatedLikeCount =
                            JSONObject(message).getJSONObject("payload").getString("like_count")

                        binding.tvLikes.text = updatedLikeCount
                    }

                    "refreshAdvisorList" -> {

                        if (userSession?.userType == Constants.CLIENT && JSONObject(message).has("status_type")
                            && JSONObject(message).getString("status_type") == "update_video_room"
                        ) {

                            val videoRoomsobj =
                                JSONObject(message).getJSONObject("video_rooms").toString()

                            val response = Gson().fromJson(videoRoomsobj, VideoRooms::class.java)

                            // The global list is replaced as a whole, not merged, so rooms that
                            // were dropped disappear.
                            videoRoomListGlobal.clear()

                            val videoRoomsList = response.data
                            videoRoomListGlobal.addAll(videoRoomsList)

                            // Test advisors are hidden from clients that are not test clients
                            if (userSession?.get_test_client() == "0") {
                                // The loop walks response.data, so removing entries from
                                // videoRoomListGlobal does not change the list being iterated.
                                response.data.forEach { item ->
                                    val advisorInfo = getAdvisorInfo(item.advisorId)

                                    if (advisorInfo?.is_test_advisor == "1") {
                                        videoRoomListGlobal.remove(item)
                                    }
                                }
                            }

                            // If the current advisor no longer has an available room, the
                            // stream-ended popup is flagged to show.
                            val availableRoom = getAvailAdvisorForStream(advisorId)

                            if (availableRoom == null) {
                                userSession?.shouldShowStreamEndedPopup = true
                                Logs.e(
                                    TAG,
                                    "onPubnubMessageReceived:status_type = update_video_room"
                                )
                            }
                        }
                    }

                    "destroy_channel" -> {
                        Logs.d(TAG, "onPubnubMessageReceived: PubnubMessageType= destroy_channel")

                        leave()
                    }

                    "update_voice_capability" -> {
                        // The payload is read as text and parsed again to get is_muted. "1" hides
                        // the message view, and any other value shows it.
                        val payload = JSONObject(message).getString("payload")

                        if (JSONObject(payload).getString("is_muted") == "1") {

                            showMessageView(false)
                        } else {
                            showMessageView(true)
                        }
                    }

                    "send_gift" -> {

                        val payload = JSONObject(message).getString("payload")
                        val gift_url = JSONObject(payload).getString("gift_url")

                        val updatedGiftCount =
                            JSONObject(payload).getString("gift_count")

                        // The count is updated before the early return below, so the sender also
                        // sees the new total.
                        binding.tvGiftCount.text = updatedGiftCount

                        // The sender of the gift does not preload its own gift again
                        if (JSONObject(payload).has("client_id") && JSONObject(payload).getString("client_id") == clientId)
                            // This returns only from the runOnUiThread block and skips the image
                            // preload.
                            return@runOnUiThread

                        preLoadImageWithGlide(this, gift_url) {
                            Logs.d(TAG, "preLoadImageWithGlide: $gift_url")
                        }
                    }

                    "vr_call_request", VideoRoomChatActivity.VR_CHAT_ACCEPT.toString() -> {
                        // A call request from any sender other than this room's advisor sends the
                        // user back to the home screen and closes this room.
                        if (payload.senderId == advisorId) {
                            showIncomingStreamCallRequest(payload, message)
                        } else {
                            startActivity(Intent(this, HomeScreenActivity::class.java))
                            finish()
                        }
                    }

                    "update_waiting_queue" -> {
                        val response = Gson().fromJson(message, UpdateWaitingQueue::class.java)
                        Logs.e(TAG, "onPubnubMessageReceived: ${response.waitingQueue}")
                        setQueueState(response.waitingQueue)
                        updateQueueTexts()
                    }

                    "other_pending_service_count_changed_to_zero" -> {
                        updateUI(UIState.NORMAL)
                    }

                    "client_call_ended" -> {
                        val response = Gson().fromJson(message, StreamServiceEndPayload::class.java)
                        // End events for other video rooms share the channel and are ignored.
                        if (response.videoRoomId == videoRoomId) {
                            debugLog("CLIENT_CALL_ENDED ${response.videoRoomId}- $videoRoomId")

                            showStreamSessionEndPopup(response)
                        }

                    }

                    "client_chat_ended" -> {
                        val response = Gson().fromJson(message, StreamServiceEndPayload::class.java)
                        if (response.videoRoomId == videoRoomId) {
                            debugLog("CLIENT_CHAT_ENDED ${response.videoRoomId} - $videoRoomId")

                            showStreamSessionEndPopup(response)
                        }
                    }

                    "vr_chat_request_client" -> {
                        onVideoRoomLiveChatRequest(payload)
                    }

                    // videoRoom live chat activity
                    VideoRoomChatActivity.VR_CHAT_CANCEL.toString() -> {
                        onVideoRoomChatActivity(payload, message)
                    }

                    VideoRoomChatActivity.VR_CHAT_ACCEPT.toString() -> {
                        onVideoRoomChatActivity(payload, message)
                    }

                    VideoRoomChatActivity.VR_CHAT_REJECT.toString() -> {
                        onVideoRoomChatActivity(payload, message)
                    }

                    VideoRoomChatActivity.VR_CHAT_START.toString() -> {
                        onVideoRoomChatActivity(payload, message)
                    }

                    VideoRoomChatActivity.VR_CHAT_END.toString() -> {
                        onVideoRoomChatActivity(payload, message)
                    }

                    VideoRoomChatActivity.VR_CHAT_DISCARD.toString() -> {
                        onVideoRoomChatActivity(payload, message)
                    }

                    else -> {
                        // Any message type not matched above is passed to the subclass hook.
                        onLocalPubnubMessageReceived(payload)
                    }
                }
            }
        }
    }

    /**
     * This starts the waiting timer for an incoming request and stores the request as the current
     * client question.
     */
    private fun showIncomingStreamCallRequest(payload: Payload, message: String?) {
        try {
            var countDownTimer: CountDownTimer? = null
            // When the timer expires, it cancels itself and clears waitingTimer, so a later
            // request starts a fresh one.
            waitingTimer = startCountDownTimer(30) {
                countDownTimer?.cancel()
                waitingTimer = null
            }
            val id = JSONObject.NULL
            // The id comes from the raw message's "uuid". A null message or a missing key throws
            // and ends up in the catch below.
            payload.id = JSONObject(message!!).getString("uuid")
            clientQuestionPayload = payload

            debugLog(clientQuestionPayload.toString())

            isActivityAlive(this) {
                // The local reference used by the expiry callback is set only while the activity
                // is alive.
                countDownTimer = waitingTimer
                Logs.d(TAG, "showIncomingStreamCallRequest: ${payload.id}")
            }
        } catch (e: Exception) {
            Logs.e(TAG, "onPubnubMessageReceived: ", e)
        }
    }

}
