package com.priretia.mytarotadvisornet.ui.golive

import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.priretia.mytarotadvisornet.Model.Agora.StreamServiceEndPayload
import com.priretia.mytarotadvisornet.Object.Payload
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.databinding.ViewDialogStreamCallEndedBinding
import com.priretia.mytarotadvisornet.databinding.ViewQueueDetailDialogBinding
import com.priretia.mytarotadvisornet.databinding.ViewVoiceCallConfirmationDialogBinding
import com.priretia.mytarotadvisornet.helper.ApiHelper
import com.priretia.mytarotadvisornet.utils.Constants
import com.priretia.mytarotadvisornet.utils.Util
import com.priretia.mytarotadvisornet.utils.userSession
import com.ixnerio.psychictxtapplication.extensions.*

abstract class LiveRoomBaseActivity : AppCompatActivity(), QuestionsListClickListener,
    StreamServiceClickListener, StreamMessageClickListener, GiftsListListener {

    val pendingQuestionsListAdvisor = mutableListOf<Payload>()

    private var questionListDialog: BottomSheetDialog? = null
    private var personalQuestionDialog: BottomSheetDialog? = null
    var streamEndbottomSheet: BottomSheetDialog? = null
    private var queueDetailDialog: BottomSheetDialog? = null
    private var queueDetailDialogBinding: ViewQueueDetailDialogBinding? = null

    private var currentServiceType: StreamServiceType = StreamServiceType.LIVE_CHAT
    private var isAnswerCompleted = false


    private fun sendChatRequest(binding: ViewVoiceCallConfirmationDialogBinding) {
        try {
            clientQuestionPayload = Payload()
            clientQuestionPayload?.apply {
                id = uuid
                messageType = "SM_AUDIO_CALL"
                senderId = clientId
                receiverDisplayname = userSession?.userName
                dob = userSession?.userDOB
                msgText = ""
                app_Version = Constants.appVersion
                device_Type = Constants.deviceType
                msgDate = Util.setDate()
                status = "0"
                // An empty user name falls back to "Cliente_" followed by the user id as the
                // display name.
                if (userSession?.userName!!.isEmpty()) {
                    senderDisplayname = "Cliente_${userSession?.userId}"
                } else senderDisplayname = userSession?.userName
            }
            // The start button stays hidden while the request is in flight so it can't be sent
            // twice. It returns only if the request fails.
            binding.btnStart.gone()
            binding.pb.show()
            clientQuestionPayload?.let {
                ApiHelper.clientSentChatRequest(videoRoomId, it.id) { isSuccess ->
                    binding.pb.gone()
                    if (isSuccess) updateUI(UIState.QUEUED_LIVE_CHAT_OR_CALL)
                    else binding.btnStart.show()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // This must run before showQueueDetailDialog, which does nothing while the dialog is null. The
    // wait time and queue number are read only here.
    fun initQueueDetailDialog() {
        queueDetailDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
        queueDetailDialogBinding =
            ViewQueueDetailDialogBinding.inflate(queueDetailDialog!!.layoutInflater)
        queueDetailDialog?.setContentView(queueDetailDialogBinding!!.root)
        queueDetailDialog?.setSize()
        queueDetailDialogBinding?.apply {
            tvEstTime.text = "$waitTime min"
            tvCurrentlyQueued.text = queueNumber
            btnStay.setOnClickListener { queueDetailDialog?.dismiss() }
            ivClose.setOnClickListener { queueDetailDialog?.dismiss() }
            btnLeave.setOnClickListener {
                // Leaving cancels the request that matches the current service type.
                if (currentServiceType == StreamServiceType.AUDIO_CALL) clientCancelCallRequest()
                else clientCancelChatRequest()
                queueDetailDialog?.dismiss()
            }
        }
    }

    private fun clientCancelChatRequest() {
        clientQuestionPayload?.let {
            ApiHelper.updateClientChatStatus(videoRoomId, VideoRoomChatActivity.VR_CHAT_CANCEL, it.id) { }
        }
        // The UI returns to normal right away, without waiting for the server to confirm the
        // cancel.
        updateUI(UIState.NORMAL)
    }

    fun showQueueDetailDialog() {
        queueDetailDialogBinding?.apply {
            when (currentServiceType) {
                StreamServiceType.AUDIO_CALL -> {
                    btnLeave.show()
                }
                StreamServiceType.PERSONAL_QUESTION -> {
                    // A personal question can't be left from the queue, so the dialog only offers
                    // OK.
                    btnLeave.gone()
                    btnStay.text = getString(R.string.ok)
                }
                StreamServiceType.LIVE_CHAT -> {
                    btnLeave.show()
                }
                else -> {
                }
            }
        }
        queueDetailDialog?.show()
    }

    fun updateQuestionCountText() {
        // The red background flags that at least one question is still pending.
        if (pendingQuestionsListAdvisor.size > 0)
            binding.viewPersonalQuestion.setBackgroundResource(R.drawable.bg_red)
        else binding.viewPersonalQuestion.setBackgroundResource(R.drawable.bg_primary)
        binding.tvQuestionCount.text = pendingQuestionsListAdvisor.size.toString()
    }

    fun showStreamSessionEndPopup(response: StreamServiceEndPayload) {
        streamEndbottomSheet = BottomSheetDialog(this, R.style.BottomSheetDialog)
        val binding = ViewDialogStreamCallEndedBinding.inflate(streamEndbottomSheet!!.layoutInflater)
        streamEndbottomSheet?.setContentView(binding.root)
        streamEndbottomSheet?.setSize()
        // Both stay "0" until a rating is chosen, so a value below 1 means no star rating was
        // given.
        var reviewValue = "0"
        var reviewId = "0"
        // The lowercase call makes this compare against "vr_chat_end".
        if (response.messageType == "VR_CHAT_END".lowercase() ||
            response.messageType == "client_chat_ended")
            binding.tvMessage.text = getString(R.string.live_chat_ended_thank_you)
        binding.ratingbar.setOnRatingBarChangeListener { _, rating, _ ->
            binding.tvReviewText.show()
            // Math.round maps a half-star rating up to the whole option value (3.5 gives "4"). If
            // no option matches, the review id and value fall back to "0", which blocks
            // submitting.
            val option = response.ratingOptions.find { it.value == Math.round(rating).toString() }
            binding.tvReviewText.text = "${option?.iconCode?.toEmoji()} ${option?.title}"
            reviewId = option?.id ?: "0"
            reviewValue = option?.value ?: "0"
        }
        binding.tvCreditsUsed.text = getString(R.string.user_credits, response.creditsUsed)
        // An empty or null chat duration means the session was a call, so the call duration is
        // shown instead.
        binding.tvTime.text = response.chatDuration.let {
            if (it.isNullOrEmpty()) response.callDuration.toTimeString()
            else response.chatDuration.toTimeString()
        }
        binding.btnSubmit.setOnClickListener {
            // Advisors only close the sheet; the rating and comment fields are hidden for them
            // further down.
            if (userSession?.userType == Constants.ADVISOR)  {
                streamEndbottomSheet?.dismiss()
            }
            else if (reviewValue.toInt() < 1) {
                showToast(this, "Please select star rating")
            } else if (binding.etComment.textString().isNotEmptyAndBlank().not()) {
                showToast(this, "Comment field required")
            } else {
                binding.btnSubmit.gone()
                binding.pb.show()
                ApiHelper.createReview(advisorId, binding.etComment.textString(),
                    videoRoomId, reviewId, reviewValue, "") { isSuccess ->
                    binding.pb.gone()
                    if (isSuccess) streamEndbottomSheet?.dismiss()
                    else binding.btnSubmit.show()
                }
            }
        }
        binding.ivClose.setOnClickListener {
            streamEndbottomSheet?.dismiss()
        }
        if (userSession?.userType == Constants.ADVISOR)  {
            binding.ratingbar.gone()
            binding.tvReviewText.gone()
            binding.etComment.gone()
            binding.tvReviewTitle.gone()
            binding.btnSubmit.text = getString(R.string.ok)
        }
        streamEndbottomSheet?.show()
    }

    override fun onStreamMessageClicked(payload: Payload) {
        showMuteSheet(payload)
    }

    // Only the entry at position 0 can be acted on; any other position shows the prior popup
    // instead. Status "0" means pending and starts answering, and status "1" means in progress and
    // completes it.
    override fun onAdvisorAcceptRequest(payload: Payload, position: Int) {
        if (position == 0) {
            when (payload.status) {
                "0" -> {
                    // A new item can be started only after the previous answer is completed; the
                    // flag is cleared again once the advisor confirms.
                    if (isAnswerCompleted) {
                        questionListDialog?.dismiss()
                        var message = getString(R.string.are_you_about_to_answer_the_question)
                        if (payload.messageType == "SM_AUDIO_CALL") {
                            message = getString(R.string.are_you_about_to_answer_the_call)
                        }
                        if (payload.messageType == "vr_chat_request_client") {
                            message = getString(R.string.are_you_about_to_answer_the_chat)
                        }
                        showTwoButtonModernDialogNoTitleHorizontal(this,
                            message,
                            getString(R.string.yes),
                            getString(R.string.no)) { _, isYes ->
                            if (isYes) {
                                isAnswerCompleted = false
                                // getOrNull keeps an empty pending list from throwing; the status
                                // becomes "1" so the next tap on this item completes it.
                                pendingQuestionsListAdvisor.getOrNull(position)?.status = "1"
                                updateUI(UIState.IN_ANSWERING, payload)
                            }
                        }
                    } else {
                        showToast(this, getString(R.string.you_didnt_complete_previous_question))
                    }
                }
                "1" -> {
                    personalQuestionDialog?.dismiss()
                    when (payload.messageType) {
                        "SM_QUESTION_STATUS" -> {
                            completeQuestion(payload, position)
                        }
                        "SM_AUDIO_CALL_STATUS" -> {
                            advisorCompleteCall(payload)
                        }
                        "vr_chat_request_client" -> {
                            advisorCompleteLiveChatRequest(payload)
                            // A live chat also has its status set to VR_CHAT_END on the server,
                            // along with the local completion.
                            ApiHelper.updateClientChatStatus(videoRoomId, VideoRoomChatActivity.VR_CHAT_END, payload.id) { }
                        }
                    }
                }
            }
        } else {
            showPriorPopup()
        }

    }

}
