package com.priretia.mytarotadvisornet.ui.golive

import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.priretia.mytarotadvisornet.Model.streamService.StreamServiceObject
import com.priretia.mytarotadvisornet.Object.AdvisorInfo
import com.priretia.mytarotadvisornet.Object.Payload
import com.priretia.mytarotadvisornet.PubNub.PubnubManager
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.databinding.ViewStreamServicesSheetBinding
import com.priretia.mytarotadvisornet.databinding.ViewVoiceCallConfirmationDialogBinding
import com.priretia.mytarotadvisornet.helper.ApiHelper
import com.priretia.mytarotadvisornet.helper.Logs
import com.priretia.mytarotadvisornet.ui.topup.InAppPurchaseActivity
import com.priretia.mytarotadvisornet.utils.Constants
import com.priretia.mytarotadvisornet.utils.Util
import com.priretia.mytarotadvisornet.utils.WrapContentLinearLayoutManager
import com.priretia.mytarotadvisornet.utils.userSession
import com.ixnerio.psychictxtapplication.extensions.debugLog
import com.ixnerio.psychictxtapplication.extensions.getUuid
import com.ixnerio.psychictxtapplication.extensions.gone
import com.ixnerio.psychictxtapplication.extensions.loadImageWithGlide
import com.ixnerio.psychictxtapplication.extensions.parseDouble
import com.ixnerio.psychictxtapplication.extensions.parseHtmlString
import com.ixnerio.psychictxtapplication.extensions.requestMicroPhonePermission
import com.ixnerio.psychictxtapplication.extensions.setSize
import com.ixnerio.psychictxtapplication.extensions.show
import com.ixnerio.psychictxtapplication.extensions.showOneButtonModernDialogNoTitle
import com.ixnerio.psychictxtapplication.extensions.twoDecimal

abstract class LiveRoomBaseActivity : AppCompatActivity(),QuestionsListClickListener,
    StreamServiceClickListener,
    StreamMessageClickListener, GiftsListListener {

    var channelName: String? = null

    private var personalQuestionDialog: BottomSheetDialog? = null
    private var liveRoomSessionsDialog: BottomSheetDialog? = null

    private var currentServiceType: StreamServiceType? = null
    private var isQuestionAsked: Boolean = false
    private var isClientInQueue: Boolean = false
    private var advisorInfo: AdvisorInfo? = null

    private var questionCost: String? = null
    private var audioCallCost: String? = null
    private var chatCost: String? = null

    private fun initLiveSessionsBottonSheet() {

        liveRoomSessionsDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)

        // The !! can't fail because the dialog was assigned on the line above.
        val binding = ViewStreamServicesSheetBinding.inflate(liveRoomSessionsDialog!!.layoutInflater)

        liveRoomSessionsDialog?.setContentView(binding.root)
        liveRoomSessionsDialog?.setSize()

        binding.ivAvatar.loadImageWithGlide(advisorInfo?.displayPicture)

        binding.rvStreamServices.layoutManager = WrapContentLinearLayoutManager(this@LiveRoomBaseActivity,
            LinearLayoutManager.VERTICAL, false)

        // Costs are formatted to two decimals before the list is built, so the rows get display
        // strings.
        binding.rvStreamServices.adapter = StreamServicesRecycler(
            getStreamServicesList(
                audioCallCost.twoDecimal(),
                chatCost.twoDecimal(),
                questionCost.twoDecimal()
            )
            , this@LiveRoomBaseActivity
        )

        binding.tvAdvisorName.text = advisorInfo?.username
        binding.tvDescription.text = advisorInfo?.shortDescription?.parseHtmlString()

        binding.ivClose.setOnClickListener {
            liveRoomSessionsDialog?.dismiss()
        }

        liveRoomSessionsDialog?.setOnDismissListener {

        }

        liveRoomSessionsDialog?.setOnShowListener { dialog: DialogInterface? ->

        }
    }

    // Stream Services
    override fun onStreamServiceJoinPressed(streamServiceObject: StreamServiceObject) {
        // The services sheet is closed first so the next dialog isn't stacked on it.
        liveRoomSessionsDialog?.dismiss()

        when (streamServiceObject.enum) {
            StreamServiceType.PERSONAL_QUESTION -> {
                // If personalQuestionDialog is null, the safe call shows nothing.
                personalQuestionDialog?.show()
            }
            StreamServiceType.LIVE_CHAT -> {
                showLiveChatConfirmationSheet()
            }
            StreamServiceType.AUDIO_CALL -> {
                // The confirmation sheet appears only through the permission callback, so the call
                // can't start without microphone access.
                requestMicroPhonePermission {
                    showAudioCallConfirmationSheet()
                }
            }

            else -> {

            }
        }
    }


    private fun sendPersonalQuestion(name: String, dob: String, question: String) {

        val sm = Payload()
        sm.id = getUuid()
        sm.messageType = "SM_QUESTION"
        sm.senderId = getClientId()
        sm.receiverDisplayname = name
        sm.dob = dob
        sm.msgText = question
        sm.app_Version = Constants.appVersion
        sm.device_Type = Constants.deviceType
        sm.msgDate = Util.setDate()
        sm.status = "0"
        setClientQuestionPayload(sm)

        // userSession and userName must be non-null or this throws. An empty name is replaced by a
        // name built from userId.
        if (userSession?.userName!!.isEmpty()) {

            sm.senderDisplayname = "Cliente_${userSession?.userId}"
        } else {
            sm.senderDisplayname = userSession?.userName
        }

        // The question is published on channelName under the "SM_QUESTION" type, before the API is
        // told about it.
        PubnubManager.getInstance().publishMessage(sm, channelName, "SM_QUESTION")

        showOneButtonModernDialogNoTitle(getString(R.string.client_sent_message_successfully), dismiss = sendPersonalQuestionDismissCallback())

        currentServiceType = StreamServiceType.PERSONAL_QUESTION
        ApiHelper.clientSentQuestion(videoRoomId = videoRoomId,
            questionId = sm.id,
            question = question) {
            // isQuestionAsked is set only when the API callback runs. The queue flag and QUEUED
            // state below are set at once, whatever the request's outcome.
            isQuestionAsked = true
        }

        isClientInQueue = true
        updateUI(UIState.QUEUED)
    }

    fun showAudioCallConfirmationSheet() {
        val btmSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
        val binding = ViewVoiceCallConfirmationDialogBinding.inflate(btmSheetDialog.layoutInflater)
        btmSheetDialog.setContentView(binding.root)
        btmSheetDialog.setSize()

        binding.ivAvatar.loadImageWithGlide(advisorInfo?.displayPicture)

        binding.tvAdvisorName.text = advisorInfo?.username
        binding.tvDescription.text = getString(R.string.credits_per_minute, audioCallCost.twoDecimal())
        binding.tvLongDescription.text = getString(R.string.click_the_start_button_to_initiate_your_call_all_users_will_be_able_to_listen_to_you_during_the_live_stream_session_and_for_the_duration_of_your_call)

        // These fields point at the sheet most recently opened, so other members can refresh its
        // credits, wait time and queue number. Opening either sheet replaces them.
        tvCreditsCallConfirmation = binding.tvCredits
        binding.tvCredits.text = getString(R.string.user_credits, userSession?._live_credits)

        tvWaitTime = binding.tvEstTime
        tvQueueNumber = binding.tvQueueNo

        binding.tvEstTime.text = "${getWaitTime()} min"
        binding.tvQueueNo.text = getQueueNumber()

        binding.ivClose.setOnClickListener {
            btmSheetDialog.dismiss()
            // The sheet is both dismissed and cancelled, so dismiss and cancel listeners both
            // fire.
            btmSheetDialog.cancel()
        }

        binding.btnStart.text = "Start Voice Call"
        binding.btnStart.setOnClickListener {
            // The balance must cover at least two minutes of the call
            if (userSession?._live_credits?.parseDouble()!! >= (audioCallCost!!.toDouble() * 2)) {
                btmSheetDialog.dismiss()
                sendCallRequest(binding)
            } else {
                // Both purchase launches use request code 101, so a result handler can tell them
                // apart only by the "low-balance_event" extra.
                startActivityForResult(Intent(this, InAppPurchaseActivity::class.java).putExtra(
                    "message",
                    getString(
                        R.string.to_be_able_to_start_the_session_you_need_to_have_at_least,
                        ((audioCallCost!!.toDouble() * 2) - userSession?._live_credits!!.toDouble()).twoDecimal()))
                    .putExtra("low-balance_event", "Stream Voice Call"), 101)
            }
        }

        btmSheetDialog.show()
    }

    fun showLiveChatConfirmationSheet() {
        val btmSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
        val binding = ViewVoiceCallConfirmationDialogBinding.inflate(btmSheetDialog.layoutInflater)
        btmSheetDialog.setContentView(binding.root)
        btmSheetDialog.setSize()

        binding.ivAvatar.loadImageWithGlide(advisorInfo?.displayPicture)

        binding.tvAdvisorName.text = advisorInfo?.username
        binding.tvDescription.text = getString(R.string.credits_per_minute, chatCost.twoDecimal())

        tvCreditsCallConfirmation = binding.tvCredits

        binding.tvLongDescription.text = getString(R.string.click_the_start_button_to_initiate_chat)
        binding.tvCredits.text = getString(R.string.user_credits, userSession?._live_credits)

        tvWaitTime = binding.tvEstTime
        tvQueueNumber = binding.tvQueueNo

        binding.tvEstTime.text = "${getWaitTime()} min"
        binding.tvQueueNo.text = getQueueNumber()

        binding.ivClose.setOnClickListener {
            btmSheetDialog.dismiss()
            btmSheetDialog.cancel()
        }

        binding.btnStart.setOnClickListener {
            Logs.e("PURCHASE", userSession?._live_credits!!)
            // The balance must cover at least two minutes of the chat
            if (userSession?._live_credits?.parseDouble()!! >= (chatCost!!.toDouble() * 2)) {
                btmSheetDialog.dismiss()
                sendChatRequest(binding)
            } else {

                startActivityForResult(Intent(this, InAppPurchaseActivity::class.java).putExtra(
                    "message",
                    getString(
                        R.string.to_be_able_to_start_the_chat_you_need_to_have_at_least,
                        ((chatCost!!.toDouble() * 2) - userSession?._live_credits!!.toDouble()).twoDecimal()
                    )
                )
                    .putExtra("low-balance_event", "Live Chat"), 101)
            }
        }

        btmSheetDialog.show()
    }

    private var tvCreditsCallConfirmation: TextView? = null

    private var tvWaitTime: TextView? = null
    private var tvQueueNumber: TextView? = null

    private fun sendCallRequest(binding: ViewVoiceCallConfirmationDialogBinding) {
        // Any exception here is printed and dropped. If it happens before the start button is
        // hidden, the sheet stays as it was.
        try {
            val sm = Payload()
            sm.id = getUuid()
            sm.messageType = "SM_AUDIO_CALL"
            sm.senderId = getClientId()
            // Unlike a personal question, the receiver name and DOB come from the client's own
            // session, and the message text is empty.
            sm.receiverDisplayname = userSession?.userName
            sm.dob = userSession?.userDOB
            sm.msgText = ""
            sm.app_Version = Constants.appVersion
            sm.device_Type = Constants.deviceType
            sm.msgDate = Util.setDate()
            sm.status = "0"
            setClientQuestionPayload(sm)

            if (userSession?.userName!!.isEmpty()) {

                sm.senderDisplayname = "Client_${userSession?.userId}"
            } else {
                sm.senderDisplayname = userSession?.userName
            }

            // The start button is swapped for the progress bar so the request can't be sent twice
            // while it is pending.
            binding.btnStart.gone()
            binding.pb.show()

            // The payload text is built only for the debug log.
            val otherInfo = sm.toString()
            otherInfo.debugLog()

            ApiHelper.clientSentCallRequest(videoRoomId = videoRoomId, questionId = sm.id, callback = sendCallRequestCallback(binding, this, sm))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun sendChatRequest(binding: ViewVoiceCallConfirmationDialogBinding) {
        val sm = Payload()
        sm.id = getUuid()
        sm.messageType = "SM_LIVE_CHAT"
        sm.senderId = getClientId()
        sm.receiverDisplayname = userSession?.userName
        sm.dob = userSession?.userDOB
        sm.msgText = ""
        sm.app_Version = Constants.appVersion
        sm.device_Type = Constants.deviceType
        sm.msgDate = Util.setDate()
        sm.status = "0"
        setClientQuestionPayload(sm)

        if (userSession?.userName!!.isEmpty()) {

            sm.senderDisplayname = "Cliente_${userSession?.userId}"
        } else {
            sm.senderDisplayname = userSession?.userName
        }

        binding.btnStart.gone()
        binding.pb.show()

        // Chat goes through the same request call and callback as audio. In the built payload,
        // only messageType tells the two apart.
        ApiHelper.clientSentCallRequest(videoRoomId = videoRoomId, questionId = sm.id, callback = sendCallRequestCallback(binding, this, sm))
    }
}
