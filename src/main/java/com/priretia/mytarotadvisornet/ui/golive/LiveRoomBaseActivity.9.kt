package com.priretia.mytarotadvisornet.ui.golive

import android.app.Dialog
import android.os.CountDownTimer
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.priretia.mytarotadvisornet.Object.Payload
import com.priretia.mytarotadvisornet.PubNub.PubnubManager
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.helper.ApiHelper
import com.priretia.mytarotadvisornet.helper.Logs
import com.priretia.mytarotadvisornet.utils.Constants
import com.priretia.mytarotadvisornet.utils.TotalTimer
import com.priretia.mytarotadvisornet.utils.Util
import com.priretia.mytarotadvisornet.utils.soundPoolManager
import com.priretia.mytarotadvisornet.utils.userSession
import com.ixnerio.psychictxtapplication.extensions.debugLog
import com.ixnerio.psychictxtapplication.extensions.showProgressDialog
import com.ixnerio.psychictxtapplication.extensions.startCountDownTimer

/**
 * Shared live-room logic for both roles. Advisor methods keep the pending and answered question
 * lists; client methods act on the single stored clientQuestionPayload. Every status change is
 * published on channelName and also reported through ApiHelper.updateClientCallStatus.
 */
abstract class LiveRoomBaseActivity : AppCompatActivity(),
    QuestionsListClickListener, StreamServiceClickListener, StreamMessageClickListener,
    GiftsListListener  {

    var waitingDialogForAdvisor: Dialog? = null
    var waitingTimer: CountDownTimer? = null
    private var pauseDialogForAdvisor: Dialog? = null
    private var queueDetailDialog: BottomSheetDialog? = null

    private val TAG = javaClass.simpleName

    var totalSecondsTimer: TotalTimer? = null
    var totalSeconds = 0

    lateinit var channelName: String
    private var isAnswerCompleted = false

    // Used in Advisor mode to maintain pending and answered questions
    private val pendingQuestionsListAdvisor: MutableList<Payload> = ArrayList()
    private val answeredQuestionsListAdvisor: MutableList<Payload> = ArrayList()
    /**
     * Both adapters wrap the list instances above, so every change to a list must be followed by a
     * notify call on its adapter for the rows to refresh.
     */
    private val pendingQuestionListAdapter: StreamQuestionsRecycler =
        StreamQuestionsRecycler(pendingQuestionsListAdvisor, this)
    private val answeredQuestionListAdapter: StreamQuestionsRecycler =
        StreamQuestionsRecycler(answeredQuestionsListAdvisor, this)

    /**
     * Method Type: Advisor
     * This method triggers when advisor accept the call request
     * @param payload Payload
     */
    internal fun advisorAcceptCall(payload: Payload, position: Int) {
        // Remove that payload whose Client status sent the Request
        pendingQuestionsListAdvisor.removeIf { it.id == payload.id }
        // The request is removed and then re-added at the same position with status "1", so the
        // row keeps its place in the list. position must be the row that payload occupied.
        pendingQuestionListAdapter.notifyItemRemoved(position)

        debugLog("advisorAcceptCall : $payload")

        // Update status of clientStatus
        val updatedPayLoad = Payload()
        updatedPayLoad.status = "1"
        updatedPayLoad.messageType = "SM_AUDIO_CALL_STATUS"
        updatedPayLoad.senderId = payload.senderId
        updatedPayLoad.msgText = payload.msgText
        updatedPayLoad.dob = payload.dob
        updatedPayLoad.senderDisplayname = payload.senderDisplayname
        updatedPayLoad.id = payload.id
        updatedPayLoad.app_Version = Constants.appVersion
        updatedPayLoad.device_Type = Constants.deviceType
        updatedPayLoad.msgDate = Util.setDate()

        clientQuestionPayload = updatedPayLoad
        pendingQuestionsListAdvisor.add(position, updatedPayLoad)
        pendingQuestionListAdapter.notifyItemInserted(position)

        ApiHelper.updateClientCallStatus(
            videoRoomId,
            VideoRoomCallActivity.VR_CALL_ACCEPT,
            updatedPayLoad.id
        ) { }

        updateQuestionCountText()
        PubnubManager.instance
            ?.publishMessage(updatedPayLoad, channelName, updatedPayLoad.messageType)

        // Waiting dialog to client accept the call.
        waitingDialogForAdvisor =
            showProgressDialog(this, getString(R.string.waiting_for_client_to_accept_call))

        // If not accepted in time, client's call will dismiss and request will be removed from position.
        waitingTimer = startCountDownTimer(35L) {
            // When the countdown ends, a session that never started counts as a missed call and
            // the request is dropped. Otherwise the dialog is only closed.
            if (isSessionStarted.not()) { // Session not started for specific time of period
                clientMissCallRequest(payload)
                waitingDialogForAdvisor?.dismiss()
            } else {
                waitingDialogForAdvisor?.dismiss()
                waitingTimer?.cancel()
            }
            // Ringing stops in both branches.
            soundPoolManager?.stopRinging()
        }
    }

    /**
     * Method Type: Advisor
     * This method triggers when any call was in process.
     * @param payload Payload
     */
    fun advisorCompleteCall(payload: Payload) {
        pendingQuestionsListAdvisor.removeIf { it.id == payload.id }
        // removeIf does not report which index was removed, so the whole list is refreshed.
        pendingQuestionListAdapter.notifyDataSetChanged()

        val updatedPayLoad = Payload()
        // Status codes used here: "1" when the advisor accepts, "2" when a call completes and "-1"
        // when the advisor rejects.
        updatedPayLoad.status = "2"
        updatedPayLoad.messageType = "SM_AUDIO_CALL_STATUS"
        updatedPayLoad.senderId = payload.senderId
        updatedPayLoad.msgText = payload.msgText
        updatedPayLoad.dob = payload.dob
        updatedPayLoad.senderDisplayname = payload.senderDisplayname
        updatedPayLoad.id = payload.id
        updatedPayLoad.app_Version = Constants.appVersion
        updatedPayLoad.device_Type = Constants.deviceType
        updatedPayLoad.msgDate = Util.setDate()

        // This is set before publishing, so a waiting timer still running from advisorAcceptCall
        // takes its else branch and does not report a missed call.
        isSessionStarted = true
        PubnubManager.instance?.publishMessage(updatedPayLoad, channelName, updatedPayLoad.messageType)

        answeredQuestionsListAdvisor.add(updatedPayLoad)

        // The item was appended, so its index is size - 1. For example, three answered items put
        // the new one at position 2.
        answeredQuestionListAdapter.notifyItemInserted(answeredQuestionsListAdvisor.size - 1)

        ApiHelper.updateClientCallStatus(
            videoRoomId, VideoRoomCallActivity.VR_CALL_END, updatedPayLoad.id
        ) { }
        updateUI(UIState.NORMAL)
        updateQuestionCountText()
    }

    /**
     * This method removes the call request from the pending questions
     * list and broadcast the message to the client.
     * @param payload Payload
     */
    fun advisorRejectCall(payload: Payload) {
        // This removes by equality with the passed object, not by id as the other handlers do.
        pendingQuestionsListAdvisor.remove(payload)
        pendingQuestionListAdapter.notifyDataSetChanged()

        val updatedPayLoad = Payload()
        updatedPayLoad.status = "-1"
        updatedPayLoad.messageType = "SM_AUDIO_CALL_STATUS"
        updatedPayLoad.senderId = payload.senderId
        updatedPayLoad.msgText = payload.msgText
        updatedPayLoad.dob = payload.dob
        updatedPayLoad.senderDisplayname = payload.senderDisplayname
        updatedPayLoad.id = payload.id
        updatedPayLoad.app_Version = Constants.appVersion
        updatedPayLoad.device_Type = Constants.deviceType
        updatedPayLoad.msgDate = Util.setDate()
        PubnubManager.instance?.publishMessage(updatedPayLoad, channelName, updatedPayLoad.messageType)

        ApiHelper.updateClientCallStatus(videoRoomId, VideoRoomCallActivity.VR_CALL_REJECT, updatedPayLoad.id) { }
        updateQuestionCountText()
    }

    /**
     * Method Type: Advisor
     * This method triggers when call got missed from advisor side.
     * @param payload Payload
     */
    fun clientMissCallRequest(payload: Payload) {
        Logs.d(TAG, "advisorMissCallRequest() called with: payload = $payload")
        pendingQuestionsListAdvisor.removeIf { it.id == payload.id }
        pendingQuestionListAdapter.notifyDataSetChanged()

        ApiHelper.updateClientCallStatus(
            videoRoomId, VideoRoomCallActivity.VR_CALL_MISS, payload.id
        ) { }
        updateQuestionCountText()
        isAnswerCompleted = true
    }

    /**
     * Method Type: Advisor
     * This method triggers when call has reject by client side.
     * @param payload Payload
     */
    fun onClientRejectsCall(payload: Payload) {
        // The client-side reject also closes the advisor's waiting dialog and cancels the timer,
        // so the missed-call path cannot run afterwards.
        isAnswerCompleted = true
        pendingQuestionsListAdvisor.removeIf { it.id == payload.id }
        pendingQuestionListAdapter.notifyDataSetChanged()

        ApiHelper.updateClientCallStatus(
            videoRoomId, VideoRoomCallActivity.VR_CALL_DISCARD, payload.id
        ) { }
        updateQuestionCountText()
        waitingDialogForAdvisor?.dismiss()
        updateUI(UIState.NORMAL)
        waitingTimer?.cancel()
    }

    /**
     * Method Type: Advisor
     * This method triggers when call got cancelled by client side.
     * @param payload Payload
     */
    fun onClientCancelCall(payload: Payload) {
        Logs.d(TAG, "onClientCancelCall: $payload")
        pendingQuestionsListAdvisor.removeIf { it.id == payload.id }
        pendingQuestionListAdapter.notifyDataSetChanged()
        updateQuestionCountText()
        // The client withdrew the request, so no stored question remains for later call actions.
        clientQuestionPayload = null
    }

    /**
     * Method Type: Advisor
     * This method triggers when call got ended by Client side.
     * @param payload Payload
     */
    fun onClientEndCall(payload: Payload) {
        pendingQuestionsListAdvisor.removeIf { it.id == payload.id }
        pendingQuestionListAdapter.notifyDataSetChanged()
        // The incoming payload is changed in place and stored as answered with status "2", the
        // same state advisorCompleteCall publishes.
        payload.messageType = "SM_AUDIO_CALL_STATUS"
        payload.status = "2"

        answeredQuestionsListAdvisor.add(payload)
        answeredQuestionListAdapter.notifyItemInserted(answeredQuestionsListAdvisor.size - 1)

        updateUI(UIState.NORMAL)
        updateQuestionCountText()
        pauseDialogForAdvisor?.dismiss()
    }

    /**
     * Method Type: Client
     * This method triggers when client accepts call request from advisor.
     * @param payload Payload?
     */
    fun clientAcceptCall(payload: Payload? = null) {
        // With no argument, the payload stored earlier is used. The !! below throws if neither
        // exists.
        if (payload != null)
            clientQuestionPayload = payload

        Logs.e(TAG, "clientAcceptCall: $clientQuestionPayload")
        debugLog("clientAcceptCall: $clientQuestionPayload")

        switchRole(1)
        mRtcEngine?.muteLocalVideoStream(true)
        updateUI(UIState.IN_CALL, clientQuestionPayload)

        ApiHelper.updateClientCallStatus(
            videoRoomId, VideoRoomCallActivity.VR_CALL_START, clientQuestionPayload!!.id
        ) { }

        clientQuestionPayload?.let {
            it.messageType = "SM_AUDIO_CALL_ACCEPTED"
            it.senderDisplayname = userSession?.userName
            it.senderId = userSession?.userId
            it.receiverId = advisorId
            // When payload is passed, it is the same object as clientQuestionPayload, so its
            // messageType already reads "SM_AUDIO_CALL_ACCEPTED" here.
            PubnubManager.instance?.publishMessage(it, channelName, payload?.messageType)
        }

        // A totalSeconds of zero or less starts no timer. Otherwise the call ends automatically
        // once the remaining count reaches zero.
        if (totalSeconds > 0) {
            val timer = TotalTimer(totalSeconds)
            totalSecondsTimer = timer
            timer.start {
                if (it <= 0) {
                    clientEndCall()
                    totalSecondsTimer?.stop()
                }
            }
        }
    }

    /**
     * Method Type: Client
     * This method triggers when client cancel the call already in raise state.
     */
    private fun clientCancelCallRequest() {
        // With no stored question, nothing is published, but the UI still returns to normal.
        clientQuestionPayload?.let {
            it.messageType = "SM_CLIENT_CANCEL_CALL"
            PubnubManager.instance?.publishMessage(it, channelName, it.messageType)
            queueDetailDialog?.dismiss()

            ApiHelper.updateClientCallStatus(
                videoRoomId,
                VideoRoomCallActivity.VR_CALL_CANCEL,
                clientQuestionPayload?.id!!
            ) { }
        }
        updateUI(UIState.NORMAL)
    }

    /**
     * This method handles reject action performed from the client
     * side when advisor ask for a call.
     */
    internal fun clientRejectsCallRequest() {
        clientQuestionPayload?.let {
            it.messageType = "SM_CLIENT_REJECT_CALL"
            PubnubManager.instance?.publishMessage(it, channelName, it.messageType)

            ApiHelper.updateClientCallStatus(
                videoRoomId, VideoRoomCallActivity.VR_CALL_DISCARD, it.id!!
            ) { }
        }
        updateUI(UIState.NORMAL)
    }

    /**
     * This linked with ending client call time exceed or call timer exhaust.
     */
    fun clientEndCall() {
        // Any exception is swallowed, including the one from payload.id!! when no question id is
        // stored. Steps that ran before the failure stay in effect.
        try {
            // The timer is stopped first so its tick callback cannot trigger clientEndCall again.
            totalSecondsTimer?.stop()
            val payload: Payload = getPayloadTemplate(StreamMessageType.SM_END_AUDIO_CALL)
            payload.id = clientQuestionPayload?.id
            payload.messageType = "SM_END_AUDIO_CALL"
            PubnubManager.instance?.publishMessage(payload, channelName, payload.messageType)
            // The stored question is replaced by the end message, which carries the same id.
            clientQuestionPayload = payload
            Logs.e(TAG, "clientEndCall: $clientQuestionPayload")
            ApiHelper.updateClientCallStatus(
                videoRoomId, VideoRoomCallActivity.VR_CALL_END, payload.id!!
            ) { }
        } catch (e: Exception) {
        }
    }

    internal fun clientRejectChatRequest(payload: Payload){
        ApiHelper.updateClientChatStatus(
            videoRoomId, VideoRoomChatActivity.VR_CHAT_DISCARD, payload.id
        ) { }
        updateUI(UIState.NORMAL)
    }

}
