/*
 * Runs the live-stream room screen for both advisors and clients, and extends
 * LiveRoomBaseActivity. onCreate reads the intent, subscribes to PubNub and follow updates, joins
 * the Agora channel and wires the controls. After one second it either handles a pending service
 * or accepts the chat or call the client was invited to. Incoming stream messages arrive through
 * the onStreamMessage and onVideoRoom overrides. These branch on whether the current user is the
 * advisor or the sender, and update shared state such as clientQuestionPayload, isClientInQueue,
 * isSessionStarted and the advisor's pending-question list. Many of them finish by appending the
 * payload to the chat list through addMessageToList.
 */
package com.priretia.mytarotadvisornet.ui.golive

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.priretia.mytarotadvisornet.Object.Payload
import com.priretia.mytarotadvisornet.PubNub.PubnubManager
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.helper.ApiHelper
import com.priretia.mytarotadvisornet.helper.Logs
import com.priretia.mytarotadvisornet.helper.Observers
import com.priretia.mytarotadvisornet.helper.UserSession
import com.priretia.mytarotadvisornet.ui.profile.AdvisorDetailActivity
import com.priretia.mytarotadvisornet.utils.Clevertaputils.CtEvents
import com.priretia.mytarotadvisornet.utils.Constants
import com.priretia.mytarotadvisornet.utils.Util
import com.priretia.mytarotadvisornet.utils.userSession
import com.ixnerio.psychictxtapplication.extensions.delay
import com.ixnerio.psychictxtapplication.extensions.disable
import com.ixnerio.psychictxtapplication.extensions.enable
import com.ixnerio.psychictxtapplication.extensions.gone
import com.ixnerio.psychictxtapplication.extensions.hideKeyboard
import com.ixnerio.psychictxtapplication.extensions.loadImageWithGlide
import com.ixnerio.psychictxtapplication.extensions.show
import com.ixnerio.psychictxtapplication.extensions.showOneButtonDialog
import com.ixnerio.psychictxtapplication.extensions.showOneButtonModernDialogNoTitle
import com.ixnerio.psychictxtapplication.extensions.showToast
import com.ixnerio.psychictxtapplication.extensions.showTwoButtonModernDialogNoTitleHorizontal
import com.ixnerio.psychictxtapplication.extensions.textString
import org.json.JSONObject
import java.util.Locale

@JvmField
var isLiveStarted = false

/**
 * Advisor and client share this activity: each branch checks userSession's userType, and the
 * client-only listeners are attached only for CLIENT.
 */
class LiveRoom() : LiveRoomBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout has to be attached before any binding view is touched by the setup calls
        // below.
        setContentView(binding.root)

        // Keeps the display awake for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Falls back to "0" when there is no session or user id, so clientId is always non-null;
        // the VR_CHAT_START branch later compares senders against it.
        clientId = userSession?.userId ?: "0"
        val model: String = Build.MODEL
        val manufacturer: String = Build.MANUFACTURER

        // Runs before everything that follows, so any values it sets from the intent are in place
        // for the setup and delayed logic.
        getIntentData()

        // observeForever is not tied to this activity's lifecycle, so the observer keeps receiving
        // PubNub updates until it is removed.
        PubnubManager.instance?.observeForever(observer)

        Observers.observe(this,followingObserver)

        Logs.e(TAG, "onCreate: DeviceName: $model  DeviceManufacturer: $manufacturer")

        initStreamMessageList(this)
        initAgoraEngineAndJoinChannel()
        onClickListener()
        setUI()
        preDownloadGiftList()

        // Advisor path: reports room status "1" for the preview start and ignores the response,
        // then starts the stream service with no session type.
        if (UserSession.getInstance(this).userType == Constants.ADVISOR) {
            //called when advisor start preview
            ApiHelper.updateRoomStatus(
                videoRoomId, "1"
            ) {}
            startService(StreamServiceType.NONE)
        }

        //to check if same service is currently running or not
        if (userSession?.userType == Constants.CLIENT) {
            retryForStreamInit()
        }

        Logs.w(TAG, "onCreate: shouldInitiateCall:$shouldInitiateCall")

        // Do something after 1000ms
        delay(1000) {
            // The one-second delay decides the entry action. Without the invitation flag, the
            // pending service is handled. With the flag, a payload whose messageType equals
            // VR_CHAT_ACCEPT's string accepts a chat, any other type accepts a call, and a null
            // payload does nothing.
            if (!shouldInitiateCall) {
               handlePendingService(pendingService)
            } else {
                if (clientQuestionPayload != null) {
                    if (clientQuestionPayload!!.messageType == VideoRoomChatActivity.VR_CHAT_ACCEPT.toString()) {
                        clientAcceptChatRequest(clientQuestionPayload!!)
                    } else {
                        clientAcceptCall()
                    }
                }
            }
        }
    }

    override fun onClickListener() {
        // This is the single exit path; tvLeave and ivClosePause forward to it through
        // performClick, so leaving behaves the same from every button.
        binding.ivClose.setOnClickListener {
            end()
        }

        binding.tvLeave.setOnClickListener {
            binding.ivClose.performClick()
        }

        binding.activityVideoChatView.setOnClickListener {
            hideKeyboard()
        }

        // Profile, follow, chat, gift, like and queue controls are wired only for clients, so
        // these views get no click handler on the advisor's side.
        if (userSession?.userType == Constants.CLIENT) {
            binding.ivAvatar.setOnClickListener {
                val intent = Intent(this, AdvisorDetailActivity::class.java)
                intent.putExtra("advisor_id", advisorId)
                startActivity(intent)
            }

            binding.tvFollow.setOnClickListener {
            // Requests the opposite of the current state: a subscription of "1" sends "0" to
            // unfollow, and any other value, including null, sends "1".
            val followStatus = if (liveStreamSubscription == "1"){
                    "0"
                } else {
                    "1"
                }
                //cleverTap Event
                val eventMap = HashMap<String,Any>()
                // The analytics event name follows the requested status and is logged before the
                // request, whatever its outcome.
                if (followStatus == "1"){
                    eventMap["Name"] = "Follow Live Stream"
                }else{
                    eventMap["Name"] = "Un Follow Live Stream"
                }
                Util.getInstance().cleverTap_Events_with_metadata(this,CtEvents.Action,eventMap)

                // The follow spinner stays until the API callback runs, and the callback hides it
                // on both success and failure.
                showFollowProgress(true)
                ApiHelper.addLiveStreamSubscriber(
                    advisorId, userSession?.userId ?: "",
                    followStatus
                ) {
                    showFollowProgress(false)
                    Observers.dataObserver.value = liveStreamSubscription
                    // The response is parsed as JSON. A result of "1" means the server accepted
                    // the change; any other value shows the server's message as a toast.
                    val result = JSONObject(it)
                    val res = result.getString("result")
                    if (res == "1") {
                        //set refresh true so that on back it will refresh the data
                        AdvisorDetailActivity.resume_api = true
                        // Local state flips only after a confirmed success, so a failed request
                        // leaves the follow label as it was.
                        liveStreamSubscription = if (liveStreamSubscription == "1")
                            "0"
                        else
                            "1"
                        setFollowText()
                    } else {
                        val message = result.getString("message")
                        showToast(message)
                    }
                }
            }

            binding.tvAdvisorName.setOnClickListener {
                binding.ivAvatar.performClick()
            }

            binding.ivClosePause.setOnClickListener {

                binding.ivClose.performClick()
            }

            binding.ivSend.setOnClickListener {
                // There are two guards: the raw text must be non-empty, and textString() must not
                // be blank; otherwise nothing is sent and the field is left untouched.
                if (binding.etMessage.text.toString().isNotEmpty()) {
                    if (binding.etMessage.textString().isNotBlank()) {
                        // During an active live-chat session the text goes out as SM_CHAT;
                        // otherwise sendMessageToPubnub's default message type is used.
                        if (isSessionStarted && currentServiceType == StreamServiceType.LIVE_CHAT) {
                            sendMessageToPubnub(
                                binding.etMessage.textString(),
                                StreamMessageType.SM_CHAT
                            )
                        } else {
                            sendMessageToPubnub(binding.etMessage.textString())
                        }
                        binding.etMessage.setText("")
                        hideKeyboard()
                    }
                }
            }

            binding.ivGift.setOnClickListener {
                // Gifts are refused while the client is queued here, is in a session, or has a
                // pending service in another room ("1").
                if (isClientInQueue || isSessionStarted || otherRoomPendingService == "1") {
                    showOneButtonDialog(
                        message = getString(R.string.you_cannot_send_gift_while_in_queue_or_call)
                    ) {
                        it.dismiss()
                    }
                } else {
                    showGiftSheet(true)
                }
            }
            binding.ivLike.setOnClickListener {
                performLike()
            }
            // The keyboard's Send action reuses ivSend's handler, and returning true consumes it;
            // other actions fall through to default handling.
            binding.etMessage.setOnEditorActionListener { v, actionId, event ->
                when (actionId) {
                    EditorInfo.IME_ACTION_SEND -> {
                        binding.ivSend.performClick()
                        true
                    }

                    else -> false
                }
            }
            binding.viewQueue.setOnClickListener {
                showQueueDetailDialog()
            }


        }

        // Both roles use this button: the advisor opens the pending-question list, and the client
        // opens the session options after passing two checks.
        binding.viewPersonalQuestion.setOnClickListener {
            if (userSession?.userType == Constants.ADVISOR) {
                questionListDialog?.show()
            } else {
                // This check comes first, so a client queued in another room sees that message
                // even if it is also busy in this room.
                if (otherRoomPendingService == "1") {
                    showOneButtonDialog(
                        message = getString(R.string.you_are_already_in_queue_in_another_stream)
                    ) {
                        it.dismiss()
                    }
                    return@setOnClickListener
                }
                // Blocks a second request while this room already has the client queued or in a
                // session.
                if (isSessionStarted || isClientInQueue) {
                    showOneButtonDialog(
                        message = getString(R.string.you_cannot_use_another_service_while_already_in_a_queue_or_call)
                    ) {
                        it.dismiss()
                    }
                    return@setOnClickListener
                }
                liveRoomSessionsDialog?.show()
            }
        }

        binding.viewEndCall.setOnClickListener {
            // The wording depends on the service type, and the confirmed action below repeats the
            // same LIVE_CHAT test.
            val message: String = if (currentServiceType == StreamServiceType.LIVE_CHAT) {
                getString(R.string.are_you_sure_to_end_live_chat)
            } else {
                getString(R.string.are_you_sure_to_end_call)
            }
            showTwoButtonModernDialogNoTitleHorizontal(
                message,
                getString(R.string.yes), getString(R.string.no), callback =
                { isPositive, dialog ->
                    if (isPositive) {
                        if (currentServiceType == StreamServiceType.LIVE_CHAT) {
                            // A live chat is ended through the chat-status API with the stored
                            // payload's id, and only when a payload is stored.
                            if (clientQuestionPayload != null) {
                                ApiHelper.updateClientChatStatus(
                                    videoRoomId,
                                    VideoRoomChatActivity.VR_CHAT_END, clientQuestionPayload!!.id!!
                                ) {
                                }
                            }
                        } else {
                            // For calls, the advisor completes the call with the stored payload
                            // and does nothing if none is stored; the client ends its own call.
                            if (userSession?.userType == Constants.ADVISOR) {
                                if (clientQuestionPayload != null) {
                                    advisorCompleteCall(clientQuestionPayload!!)
                                }
                            } else {
                                clientEndCall()
                            }
                        }
                    }
                    dialog.dismiss()
                })
        }
    }

    override fun playGiftAnimation(imageUrl: String) {
        // Two-stage animation: RollIn runs for 200 ms and shows and loads the gift image at its
        // start. When it ends, a 500 ms Pulse repeats three times and then hides the preview.
        YoYo.with(Techniques.RollIn).duration(200).repeat(0).onStart {
            binding.ivGiftPreview.show()
            binding.ivGiftPreview.loadImageWithGlide(imageUrl)

        }.onEnd {
            YoYo.with(Techniques.Pulse).duration(500).repeat(3).onEnd {
                binding.ivGiftPreview.gone()
            }.playOn(binding.ivGiftPreview)
        }.playOn(binding.ivGiftPreview)
    }

    private fun addMessageToList(payload: Payload) {
        // Payloads without senderDisplayname are not listed. The list still scrolls to its last
        // item whenever it is non-empty, and the size check keeps the scroll index from being -1.
        if (payload.senderDisplayname != null) {
            messageList.add(payload)
            messageAdapter?.notifyItemInserted(messageList.size - 1)
        }
        if (messageList.size > 0)
            binding.rv.smoothScrollToPosition(messageList.size - 1)
    }

    override fun onStreamMessageLike(payload: Payload) {
        // The like animation plays for every like, including ones that addMessageToList filters
        // out.
        binding.lotMultiLikes.playAnimation()
        addMessageToList(payload)
    }

    override fun onStreamMessageGift(payload: Payload) {
        addMessageToList(payload)
    }

    override fun onStreamMessageText(payload: Payload) {
        addMessageToList(payload)
    }

    override fun onStreamMessageJoin(payload: Payload) {
        addMessageToList(payload)
    }

    override fun onStreamMessagePause(payload: Payload) {
        // Pausing shows viewPause and disables the main view and input controls, ivClose included;
        // onStreamMessageResume reverses exactly these steps in the same order.
        pauseStream()
        binding.viewPause.show()
        binding.viewMain.disable()
        binding.etMessage.disable()
        binding.ivLike.disable()
        binding.ivSend.disable()
        binding.ivClose.disable()
    }

    override fun onStreamMessageResume(payload: Payload) {
        resumeStream()
        binding.viewPause.gone()
        binding.viewMain.enable()
        binding.etMessage.enable()
        binding.ivLike.enable()
        binding.ivSend.enable()
        binding.ivClose.enable()
    }

    override fun onStreamMessageQuestion(payload: Payload) {
        // A question sent by the current user becomes clientQuestionPayload, which the status, end
        // and discard handlers read later.
        if (payload.senderId == userSession?.userId) {
            clientQuestionPayload = payload
        }
        // Only the advisor collects questions into pendingQuestionsListAdvisor, with a toast and a
        // refreshed counter.
        if (userSession?.userType == Constants.ADVISOR) {
            pendingQuestionsListAdvisor.add(payload)
            showMyToast(getString(R.string.client_ask_a_personal_question, payload.senderDisplayname))
            updateQuestionCountText()
        }
        // The insert notification targets the last index and runs whenever the list is non-empty,
        // on either role.
        if (pendingQuestionsListAdvisor.size > 0)
            pendingQuestionListAdapter.notifyItemInserted(pendingQuestionsListAdvisor.size - 1)
        addMessageToList(payload)
    }

    override fun onStreamMessageQuestionStatus(payload: Payload) {
        if (payload.senderId == userSession?.userId) {
            clientQuestionPayload = payload
        }
        Logs.d(
            TAG,
            "onReceiveQuestionStatus() called with: payload = $payload"
        )
        // Status "1" is answering, "2" answered and "-1" discarded; any other value changes
        // nothing beyond the stored payload.
        when (payload.status) {
            "1" -> {
                //answering
                if (payload.senderId == userSession?.userId) {
                    updateUI(UIState.IN_QUESTION, payload)
                    showOneButtonModernDialogNoTitle(
                        msg = getString(R.string.your_question_about_to_be_answered),
                        titlePositive = getString(R.string.gotit)
                    ) {
                        it.dismiss()
                    }
                } else {
                    // Other viewers get a banner naming the advisor, taken from tvAdvisorName, and
                    // the asking client.
                    showTopInfoMessage(
                        getString(
                            R.string.advisor_responding_to_client_question,
                            binding.tvAdvisorName.text,
                            payload.senderDisplayname
                        )
                    )
                }
            }

            "2" -> {
                // For everyone, isAnswerCompleted is set and the banner hidden; only the asker's
                // UI returns to NORMAL.
                isAnswerCompleted = true
                binding.tvQuestionInfo.gone()
                //answered
                if (payload.senderId == userSession?.userId) {
                    updateUI(UIState.NORMAL)
                }
            }

            "-1" -> {
                //discard
                if (payload.senderId == userSession?.userId) {
                    // Lowercasing with Locale.ROOT makes the key "sm_question_status" the same on
                    // every device locale.
                    showDialogOnQuestionRejected("SM_QUESTION_STATUS".lowercase(Locale.ROOT))
                    updateUI(UIState.NORMAL)
                }
            }
        }
    }

    override fun onStreamMessageAudioCall(payload: Payload) {
        // The requesting client enters the queue: the flag is set, the UI moves to QUEUED, and the
        // payload is kept for later status messages.
        if (payload.senderId == userSession?.userId) {
            isClientInQueue = true
            updateUI(UIState.QUEUED)
            clientQuestionPayload = payload
        }
        if (userSession?.userType == Constants.ADVISOR) {
            pendingQuestionsListAdvisor.add(payload)
            showMyToast(getString(R.string.client_request_for_call, payload.senderDisplayname))
            updateQuestionCountText()
        }
        if (pendingQuestionsListAdvisor.size > 0)
            pendingQuestionListAdapter.notifyItemInserted(pendingQuestionsListAdvisor.size - 1)
        addMessageToList(payload)
    }

    override fun onStreamMessageAudioCallStatus(payload: Payload) {
        // Status "1" clears isAnswerCompleted and closes the requester's queue dialog, "2" ends
        // the requester's call, and "-1" handles a discarded request.
        when (payload.status) {
            "1" -> {
                isAnswerCompleted = false
                if (payload.senderId == userSession?.userId) {
                    queueDetailDialog?.dismiss()
                }
            }

            "2" -> {
                if (payload.senderId == userSession?.userId) {
                    // The requester applies switchRole(2), resets the UI and stops
                    // totalSecondsTimer; other viewers only lose the banner.
                    switchRole(2)
                    updateUI(UIState.NORMAL)
                    totalSecondsTimer?.stop()
                } else {
                    binding.tvQuestionInfo.gone()
                }
            }

            "-1" -> {
                // A discard re-enables gifts and clears isClientInQueue on every receiver; closing
                // the dialog, showing the rejection and resetting the UI happen only for the
                // requester.
                binding.ivGift.enable()
                isClientInQueue = false
                //discard
                if (payload.senderId == userSession?.userId) {
                    queueDetailDialog?.dismiss()
                    showDialogOnQuestionRejected("SM_AUDIO_CALL_STATUS".lowercase(Locale.ROOT))
                    updateUI(UIState.NORMAL)
                }
            }
        }
    }

    override fun onStreamMessageEndAudioCall(payload: Payload) {
        // The payload is stored on every receiver. The advisor passes it to onClientEndCall, the
        // calling client resets its role and UI, and other clients hide the banner.
        clientQuestionPayload = payload
        if (userSession?.userType == Constants.ADVISOR) {
            onClientEndCall(payload)
        } else {
            Logs.e(TAG, "onStreamMessageEndAudioCall: ")
            if (userSession?.userId == payload.senderId) {
                switchRole(2)
                updateUI(UIState.NORMAL)
            } else {
                binding.tvQuestionInfo.gone()
            }
        }
    }

    override fun onStreamMessageClientRejectCall(payload: Payload) {
        // Only the rejecting client resets its own queue state and UI; the advisor reacts through
        // onClientRejectsCall.
        if (payload.senderId == userSession?.userId) {
            clientQuestionPayload = payload
            isClientInQueue = false
            updateUI(UIState.NORMAL)
        }
        if (userSession?.userType == Constants.ADVISOR) {
            onClientRejectsCall(payload)
        }
    }

    override fun onStreamMessageClientCancelCall(payload: Payload) {
        if (payload.senderId == userSession?.userId) {
            clientQuestionPayload = payload
        }
        // The queue flag is cleared on every receiver, while the stored payload and the UI reset
        // are limited to the sender.
        isClientInQueue = false
        if (userSession?.userType == Constants.ADVISOR) {
            onClientCancelCall(payload)
        }
        if (payload.senderId == userSession?.userId) {
            updateUI(UIState.NORMAL)
        }
    }

    override fun onStreamMessageAudioCallPaused(payload: Payload) {
        if (userSession?.userType == Constants.ADVISOR) {
            // The advisor gets a one-button dialog whose End Call action completes the call and
            // reports VR_CALL_END for the stored payload. With no stored payload the button does
            // nothing and the dialog stays open.
            pauseDialogForAdvisor = showOneButtonDialog(
                message = getString(R.string.call_paused_by_client),
                titleButton = getString(R.string.end_call)
            ) {
                if (clientQuestionPayload != null) {
                    advisorCompleteCall(clientQuestionPayload!!)

                    ApiHelper.updateClientCallStatus(
                        videoRoomId,
                        VideoRoomCallActivity.VR_CALL_END,
                        clientQuestionPayload!!.id!!
                    ) {

                    }

                    pauseDialogForAdvisor?.dismiss()
                }

            }
        }
    }

    override fun onStreamMessageAudioCallResumed(payload: Payload) {
        // When the client resumes, the advisor's pause dialog is closed if it was shown.
        pauseDialogForAdvisor?.dismiss()
        Logs.d(TAG, "onStreamMessageAudioCallResumed: ")
    }

    override fun onStreamMessageClientAcceptAudioCall(payload: Payload) {
        // The advisor moves to IN_CALL, sets the global isLiveStarted, and cancels the waiting
        // dialog and its timer.
        if (userSession?.userType == Constants.ADVISOR) {
            updateUI(UIState.IN_CALL, payload)
            isLiveStarted = true
            waitingDialogForAdvisor?.cancel()
            waitingTimer?.cancel()
        } else {
            // Other clients see who is on the call, with receiverDisplayname used as the client's
            // name in this message.
            if (payload.senderId != userSession?.userId) {
                showTopInfoMessage(
                    getString(
                        R.string.client_currently_on_call_with_advisor,
                        payload.receiverDisplayname,
                        binding.tvAdvisorName.text
                    ), R.drawable.ic_call
                )
            }
        }
    }

    override fun onVideoRoomLiveChatRequest(payload: Payload) {
        if (userSession?.userId == payload.senderId) {
            isClientInQueue = true
            updateUI(UIState.QUEUED)
            clientQuestionPayload = payload
        }
        if (userSession?.userType == Constants.ADVISOR) {
            pendingQuestionsListAdvisor.add(payload)
            showMyToast(getString(R.string.client_request_for_chat, payload.senderDisplayname))
            updateQuestionCountText()
        }
        if (pendingQuestionsListAdvisor.size > 0)
            pendingQuestionListAdapter.notifyItemInserted(pendingQuestionsListAdvisor.size - 1)
        // The status is forced to "0" before the request is listed, whatever value arrived.
        payload.status = "0"
        addMessageToList(payload)
    }

    override fun onVideoRoomChatActivity(payload: Payload, message: String) {
        // messageType carries the enum's string form, so each branch compares against toString().
        when (payload.messageType) {
            VideoRoomChatActivity.VR_CHAT_CANCEL.toString() -> {
                //client cancels live chat request
                if (userSession?.userType == Constants.ADVISOR) {
                    // The cancel branch matches pending entries by id against payload.uuid, while
                    // the reject branch matches payload.id and the discard branch matches the
                    // stored payload's id.
                    pendingQuestionsListAdvisor.removeIf { it.id == payload.uuid }
                    pendingQuestionListAdapter.notifyDataSetChanged()
                    updateQuestionCountText()
                }
            }

            //When Live Chat start with client
            VideoRoomChatActivity.VR_CHAT_START.toString() -> {
                if (userSession?.userType == Constants.ADVISOR) {
                    updateUI(UIState.IN_CHAT, payload)
                    isLiveStarted = true
                    waitingDialogForAdvisor?.cancel()
                    waitingTimer?.cancel()
                } else {
                    if (payload.senderId != userSession?.userId) {
                        showTopInfoMessage(
                            getString(
                                R.string.client_currently_on_chat_with_advisor,
                                payload.senderDisplayname,
                                payload.receiverDisplayname
                            ), R.drawable.ic_chat_lined
                        )
                    }
                }
                // isSessionStarted is set only on the device whose clientId sent the start, but
                // the session model and LIVE_CHAT service start run on every receiver.
                if (payload.senderId == clientId) {
                    isSessionStarted = true
                }
                setStreamSessionModel(StreamServiceType.LIVE_CHAT, payload.uuid)
                startService(StreamServiceType.LIVE_CHAT)

                //add a chat message of type info
                payload.messageType = "SM_INFO"
                // The received payload is changed in place into an SM_INFO line rather than
                // copied.
                payload.msgText =
                    getString(R.string.chat_started_with, payload.senderDisplayname)
                addMessageToList(payload)

            }
            //when advisor reject client chat request
            VideoRoomChatActivity.VR_CHAT_REJECT.toString() -> {
                if (userSession?.userType == Constants.ADVISOR) {
                    pendingQuestionsListAdvisor.removeIf { it.id == payload.id }
                    pendingQuestionListAdapter.notifyDataSetChanged()
                } else {
                    // The rejected client is matched as receiverId, since the reject is addressed
                    // to it.
                    if (userSession?.userId == payload.receiverId) {
                        updateUI(UIState.NORMAL)
                        showOneButtonDialog(
                            message = "Your Request Rejected by advisor"
                        ) {
                            it.dismiss()
                        }
                    }
                }
            }
            VideoRoomChatActivity.VR_CHAT_END.toString() -> {
                if (userSession?.userType == Constants.ADVISOR) {
                    // The advisor completes using the stored clientQuestionPayload, not the
                    // incoming one, and does nothing if none is stored.
                    clientQuestionPayload?.let {
                        advisorCompleteLiveChatRequest(it)
                    }
                } else {
                    totalSecondsTimer?.stop()
                    // The client's timer stops on any chat end, but the UI resets only when the
                    // ended chat's uuid equals the stored payload's id.
                    if (payload.uuid == clientQuestionPayload?.id) {
                        updateUI(UIState.NORMAL)
                    }
                }
                // Either branch yields the client's name: a CLIENT sender gives senderDisplayname,
                // and any other sender, such as the advisor ending the chat, gives
                // receiverDisplayname.
                val msgText: String = if (payload.senderType == Constants.CLIENT) {
                    getString(R.string.chat_ended_with, payload.senderDisplayname)
                } else {
                    getString(R.string.chat_ended_with, payload.receiverDisplayname)
                }
                payload.messageType = "SM_INFO"
                payload.msgText = msgText
                addMessageToList(payload)
                binding.tvQuestionInfo.gone()
            }
            //when the chat request is discarded
            VideoRoomChatActivity.VR_CHAT_DISCARD.toString() -> {
                // The requester leaves the queue. The advisor marks the answer done, drops the
                // stored request from the pending list, reports VR_CHAT_DISCARD, and closes its
                // waiting dialog and timer.
                if (payload.senderId == userSession?.userId) {
                    isClientInQueue = false
                    updateUI(UIState.NORMAL)
                }
                if (userSession?.userType == Constants.ADVISOR) {
                    isAnswerCompleted = true
                    pendingQuestionsListAdvisor.removeIf { it.id == clientQuestionPayload?.id }
                    pendingQuestionListAdapter.notifyDataSetChanged()
                    clientQuestionPayload?.id?.let { id ->
                        ApiHelper.updateClientChatStatus(
                            videoRoomId,
                            VideoRoomChatActivity.VR_CHAT_DISCARD, id
                        ) {}
                    }
                    updateQuestionCountText()
                    waitingDialogForAdvisor?.dismiss()
                    updateUI(UIState.NORMAL)
                    waitingTimer?.cancel()
                }
            }

        }
    }
}
