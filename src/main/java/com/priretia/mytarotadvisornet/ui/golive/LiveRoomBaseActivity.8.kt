package com.priretia.mytarotadvisornet.ui.golive

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.Object.Payload
import com.priretia.mytarotadvisornet.PubNub.PubnubManager
import com.priretia.mytarotadvisornet.databinding.DialogMuteMenuBinding
import com.priretia.mytarotadvisornet.helper.ApiHelper
import com.priretia.mytarotadvisornet.helper.Logs
import com.priretia.mytarotadvisornet.utils.Constants
import com.priretia.mytarotadvisornet.utils.Util
import com.priretia.mytarotadvisornet.utils.soundPoolManager
import com.ixnerio.psychictxtapplication.extensions.getScreenWidth
import com.ixnerio.psychictxtapplication.extensions.isActivityAlive
import com.ixnerio.psychictxtapplication.extensions.showOneButtonModernDialogNoTitle
import com.ixnerio.psychictxtapplication.extensions.showProgressDialog
import com.ixnerio.psychictxtapplication.extensions.showToast
import com.ixnerio.psychictxtapplication.extensions.showTwoButtonModernDialogNoTitleHorizontal
import com.ixnerio.psychictxtapplication.extensions.startCountDownTimer

abstract class LiveRoomBaseActivity : AppCompatActivity(), QuestionsListClickListener, StreamServiceClickListener,
    StreamMessageClickListener, GiftsListListener {

    private val TAG = javaClass.simpleName

    private lateinit var pendingQuestionsListAdvisor: MutableList<Payload>
    private lateinit var pendingQuestionListAdapter: StreamQuestionsRecycler
    private lateinit var answeredQuestionsListAdvisor: MutableList<Payload>
    private lateinit var answeredQuestionListAdapter: StreamQuestionsRecycler

    private var waitingDialogForAdvisor: Dialog? = null
    private var pauseDialogForAdvisor: Dialog? = null
    var channelName: String? = null

    private var waitingTimer: CountDownTimer? = null
    private var isAnswerCompleted = false
    private var currentServiceType = StreamServiceType.NONE


    lateinit var mutedClientList: MutableList<String>


    /*LIVE CHAT OPERATION */
    fun advisorAcceptChat(payload: Payload, position: Int) {
        currentServiceType = StreamServiceType.LIVE_CHAT
        // Removes every pending chat request with this id. The row notification below assumes the
        // match sat at position.
        pendingQuestionsListAdvisor.removeIf { it.messageType == "vr_chat_request_client" && it.id == payload.id }
        pendingQuestionListAdapter.notifyItemRemoved(position)

        val serviceChat = Payload().apply {
            status = "1"
            messageType = payload.messageType
            senderId = payload.senderId
            msgText = payload.msgText
            senderDisplayname = payload.senderDisplayname
            id = payload.id
        }
        // Held so advisorCompleteLiveChatRequest can move this accepted copy to the answered list.
        clientQuestionPayload = serviceChat
        // A copy with status "1" is put back at the same index, so the row stays where it was but
        // now shows as accepted.
        pendingQuestionsListAdvisor.add(position, serviceChat)
        pendingQuestionListAdapter.notifyItemInserted(position)

        ApiHelper.updateClientChatStatus(
            videoRoomId,
            VideoRoomChatActivity.VR_CHAT_ACCEPT,
            payload.id
        ) { }

        updateQuestionCountText()
        waitingDialogForAdvisor =
            showProgressDialog(getString(R.string.waiting_for_client_to_accept_chat))
        // If the client has not joined within 35 seconds, clientMissLiveChatRequest treats the
        // request as missed.
        waitingTimer = startCountDownTimer(35) {
            clientMissLiveChatRequest(payload)
        }

    }


    private fun clientMissLiveChatRequest(payload: Payload) {
        // The miss only applies before the session has started. Once it has started, the timer and
        // dialog are just torn down and the row stays.
        if (!isSessionStarted) {
            Logs.d(TAG, "advisorMissCallRequest() called with: payload = $payload")
            pendingQuestionsListAdvisor.removeIf { it.messageType == "vr_chat_request_client" && it.id == payload.id }
            pendingQuestionListAdapter.notifyDataSetChanged()
            ApiHelper.updateClientChatStatus(
                videoRoomId, VideoRoomChatActivity.VR_CHAT_MISS, payload.id
            ) { }
            currentServiceType = StreamServiceType.NONE
            updateQuestionCountText()

            // Setting this lets onAdvisorRejectRequest allow discards at position 0 again.
            isAnswerCompleted = true
            waitingDialogForAdvisor?.dismiss()
        } else {
            waitingDialogForAdvisor?.dismiss()
            waitingTimer?.cancel()

        }
        // Stop ringing
        soundPoolManager?.stopRinging()
    }


    fun advisorRejectChat(payload: Payload) {


        pendingQuestionsListAdvisor.removeIf { it.messageType == "vr_chat_request_client" && it.id == payload.id }
        pendingQuestionListAdapter.notifyDataSetChanged()
        ApiHelper.updateClientChatStatus(
            videoRoomId, VideoRoomChatActivity.VR_CHAT_REJECT, payload.id
        ) { }

        updateQuestionCountText()
    }

    fun advisorCompleteLiveChatRequest(payload: Payload) {

        // Matches any accepted chat request (status "1") regardless of id, not only the one passed
        // in.
        pendingQuestionsListAdvisor.removeIf { it.messageType == "vr_chat_request_client" && it.status == "1" }


        pendingQuestionListAdapter.notifyDataSetChanged()
        // Add to complete list
        clientQuestionPayload?.let {
            // Status "2" marks the chat as completed before it moves to the answered list. Nothing
            // is added when no chat was accepted.
            it.status = "2"
            answeredQuestionsListAdvisor.add(it)
            answeredQuestionListAdapter.notifyItemInserted(answeredQuestionsListAdvisor.lastIndex)
        }
        updateUI(UIState.NORMAL)
        updateQuestionCountText()
        pauseDialogForAdvisor?.dismiss()
    }


    override fun onAdvisorRejectRequest(payload: Payload, position: Int) {

        // Only the first pending request can be discarded. Any later row gets the prior-requests
        // popup.
        if (position == 0) {
            // Discarding is blocked until the previous question or chat has been completed.
            if (isAnswerCompleted) {
                var message = getString(R.string.are_you_sure_you_want_discard_question)
                if (payload.messageType == "SM_AUDIO_CALL") message =
                    getString(R.string.are_you_sure_you_want_discard_call)
                if (payload.messageType == "vr_chat_request_client") message =
                    getString(R.string.are_you_sure_you_want_discard_chat)
                showTwoButtonModernDialogNoTitleHorizontal(
                    message,
                    getString(R.string.yes),
                    getString(R.string.no)
                ) { _, isConfirmed ->
                    if (isConfirmed) {
                        // Chat requests go through the chat status API. Everything else is handled
                        // as a question.
                        if (payload.messageType == "vr_chat_request_client") advisorRejectChat(payload)
                        else rejectQuestion(payload, position)
                    }
                }
            } else {
                showToast(getString(R.string.you_didnt_complete_previous_question))
            }
        } else {
            showPriorPopup()
        }

    }

    private fun showPriorPopup() {
        isActivityAlive {
            showOneButtonModernDialogNoTitle(
                "You need to answer the prior requests before being able to move on with this request"
            ) { }
        }

    }

    private fun showMuteSheet(payload: Payload) {
        val activity: Activity = this@LiveRoomBaseActivity
        val dialog = BottomSheetDialog(activity, R.style.AppDialog)
        val binding = DialogMuteMenuBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val width: Int = activity.getScreenWidth(100.0)
        dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        var isSenderIdMuted = false
        binding.tvTitle.text = payload.senderDisplayname

        // Decides the sheet's label from the muted list at the moment the sheet opens.
        for (mutedId in mutedClientList) {
            if (payload.senderId == mutedId) {
                isSenderIdMuted = true
                break
            }
            isSenderIdMuted = false
        }
        if (isSenderIdMuted) binding.tvMute.text = getString(R.string.unmute)
        else binding.tvMute.text = getString(R.string.mute)

        binding.tvMute.setOnClickListener {
            if (isSenderIdMuted) {
                // The local list changes only in the API callback, so it follows the server's
                // answer, not the tap.
                ApiHelper.clientUnMuted(videoRoomId, payload.senderId) { mutedClientList.remove(payload.senderId) }
            } else ApiHelper.clientMuted(
                videoRoomId,
                payload.senderId
            ) { mutedClientList.add(payload.senderId) }
            // Closes the sheet through the cancel handler, so both buttons share one dismiss path.
            binding.tvCancel.performClick()
        }

        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    internal fun acceptQuestion(payload: Payload, position: Int) {
        // Same remove-and-reinsert pattern as advisorAcceptChat: the row keeps its index and gets
        // status "1".
        pendingQuestionsListAdvisor.removeIf { it.messageType == "SM_QUESTION_STATUS" && it.id == payload.id }
        pendingQuestionListAdapter.notifyItemRemoved(position)

        val question = Payload().apply {
            status = "1"
            messageType = "SM_QUESTION_STATUS"
            senderId = payload.senderId
            msgText = payload.msgText
            dob = payload.dob
            senderDisplayname = payload.senderDisplayname
            id = payload.id
            // App version, device type and a fresh date are stamped on every status update sent
            // out.
            app_Version = Constants.appVersion
            device_Type = Constants.deviceType
            msgDate = Util.setDate()
        }

        pendingQuestionsListAdvisor.add(position, question)
        pendingQuestionListAdapter.notifyItemInserted(position)
        ApiHelper.updateClientQuestionStatus(
            question.id, question.status, videoRoomId
        ) { }


        updateQuestionCountText()
        // Published to the room channel so other participants see the status change. Skipped if no
        // PubnubManager instance exists.
        PubnubManager.instance?.publishMessage(question, channelName, question.messageType)
    }


    // Using Question Id
    fun completeQuestion(payload: Payload, position: Int) {
        pendingQuestionsListAdvisor.removeIf { it.messageType == "SM_QUESTION_STATUS" && it.id == payload.id }
        pendingQuestionListAdapter.notifyItemRemoved(position)
        val question = Payload().apply {
            // Status "2" marks the question as answered. It is appended to the end of the answered
            // list.
            status = "2"
            messageType = "SM_QUESTION_STATUS"
            senderId = payload.senderId
            msgText = payload.msgText
            dob = payload.dob
            senderDisplayname = payload.senderDisplayname
            id = payload.id
            app_Version = Constants.appVersion
            device_Type = Constants.deviceType
            msgDate = Util.setDate()
        }
        PubnubManager.instance?.publishMessage(question, channelName, question.msgDate)


        answeredQuestionsListAdvisor.add(question)
        answeredQuestionListAdapter.notifyItemInserted(answeredQuestionsListAdvisor.lastIndex)

        ApiHelper.updateClientQuestionStatus(
            question.id, question.status, videoRoomId
        ) { }
        updateQuestionCountText()
        // Cleared once the question is answered.
        clientQuestionPayload = null
    }

    internal fun rejectQuestion(payload: Payload, position: Int) {
        pendingQuestionsListAdvisor.removeIf { it.messageType == "SM_QUESTION_STATUS" && it.id == payload.id }
        pendingQuestionListAdapter.notifyDataSetChanged()
        val question = Payload().apply {
            // Status "-1" marks a rejection. The question is dropped from pending and, unlike
            // completion, is not added to the answered list.
            status = "-1"
            messageType = "SM_QUESTION_STATUS"
            senderId = payload.senderId
            msgText = payload.msgText
            dob = payload.dob
            senderDisplayname = payload.senderDisplayname
            id = payload.id
            app_Version = Constants.appVersion
            device_Type = Constants.deviceType
            msgDate = Util.setDate()
        }
        PubnubManager.instance?.publishMessage(question, channelName, question.messageType)

        ApiHelper.updateClientQuestionStatus(
            question.id, question.status, videoRoomId
        ) { }
        updateQuestionCountText()
    }

}
