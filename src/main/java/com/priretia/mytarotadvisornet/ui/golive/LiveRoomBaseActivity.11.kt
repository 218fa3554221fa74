package com.priretia.mytarotadvisornet.ui.golive

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.priretia.mytarotadvisornet.AppController
import com.priretia.mytarotadvisornet.Object.AdvisorInfo
import com.priretia.mytarotadvisornet.Object.Payload
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.helper.ApiHelper
import com.priretia.mytarotadvisornet.helper.Logs
import com.priretia.mytarotadvisornet.helper.PaperSession
import com.priretia.mytarotadvisornet.utils.Constants
import com.priretia.mytarotadvisornet.utils.TotalTimer
import com.priretia.mytarotadvisornet.utils.alertdialogs.LoginDialog
import com.priretia.mytarotadvisornet.utils.userSession
import com.ixnerio.psychictxtapplication.extensions.debugLog
import com.ixnerio.psychictxtapplication.extensions.gone
import com.ixnerio.psychictxtapplication.extensions.initAndStart
import com.ixnerio.psychictxtapplication.extensions.show

/**
 * Base for live-room screens. It keeps the queue and session flags that updateUI sets for each
 * UIState and that the lifecycle callbacks read to pause or resume media.
 */
abstract class LiveRoomBaseActivity : AppCompatActivity(), QuestionsListClickListener,
    StreamServiceClickListener,
    StreamMessageClickListener, GiftsListListener {

    private val TAG = javaClass.simpleName

    private var advisorInfo: AdvisorInfo? = null
    private var isClientInQueue = false

    private var totalSecondsTimer: TotalTimer? = null

    private var otherRoomPendingService: String? = null
    private var currentServiceType: StreamServiceType? = null
    private var isAnswerCompleted = false



    /**
     * Applies one UIState to the shared layout and updates the session flags. The payload may be
     * null; the names read from it are then null too.
     */
    fun updateUI(state: UIState, payload: Payload?) {
        val viewBinding = binding
        when (state) {
            UIState.NORMAL -> {
                viewBinding.viewPersonalQuestion.setBackgroundResource(R.drawable.bg_primary)

                viewBinding.viewEndCall.gone()
                viewBinding.viewQueue.gone()
                viewBinding.viewOnGoingCall.gone()
                otherRoomPendingService = "0"
                currentServiceType = StreamServiceType.NONE
                clientQuestionPayload = null
                isClientInQueue = false
                isSessionStarted = false
                // NORMAL clears clientQuestionPayload and isSessionStarted, so pauseAudioCall and
                // resumeAudioCall do nothing until a new session sets them again.
                isAnswerCompleted = true
                isQuestionAsked = false
            }
            UIState.IN_CALL -> {
                debugLog("updateUI : $payload")
                viewBinding.viewOnGoingCall.show()
                viewBinding.ivOngoingCall.setImageResource(R.drawable.ic_ongoing_call)
                viewBinding.tvEndCall.text = getString(R.string.end_call)
                viewBinding.viewEndCall.show()
                viewBinding.chronometerCall.initAndStart()
                isSessionStarted = true
                if (userSession?.userType == Constants.ADVISOR) {
                    viewBinding.tvOnGoingCallTitle.text = getString(
                        R.string.you_are_currently_on_call_with,
                        payload?.senderDisplayname,
                        userSession?.userName
                    )
                } else {
                    val session = userSession
                    // Kotlin equality is true when both sides are null, so a missing userId with a
                    // missing receiverId also takes this branch. Only the client whose id matches
                    // the receiver is moved into the session; other viewers keep their current
                    // views.
                    if (session?.userId == payload?.receiverId) {
                        viewBinding.tvOnGoingCallTitle.text = getString(
                            R.string.you_are_currently_on_call_with,
                            payload?.receiverDisplayname,
                            advisorInfo?.username
                        )
                        viewBinding.viewQueue.gone()
                        viewBinding.viewEndCall.show()
                        viewBinding.viewPersonalQuestion.setBackgroundResource(R.drawable.greyoffline_bg)
                        isSessionStarted = true
                        isClientInQueue = true
                    }
                }
            }
            UIState.IN_CHAT -> {
                viewBinding.viewOnGoingCall.show()
                viewBinding.ivOngoingCall.setImageResource(R.drawable.ic_ongoing_chat)
                viewBinding.tvEndCall.text = getString(R.string.end_chat)
                viewBinding.viewEndCall.show()
                viewBinding.chronometerCall.initAndStart()
                isSessionStarted = true
                if (userSession?.userType == Constants.ADVISOR) {
                    viewBinding.tvOnGoingCallTitle.text = getString(
                        R.string.you_are_currently_on_chat_with,
                        payload?.senderDisplayname
                    )
                } else {
                    val session = userSession
                    if (session?.userId == payload?.receiverId) {
                        viewBinding.tvOnGoingCallTitle.text =
                            getString(R.string.you_are_currently_on_chat_with, advisorInfo?.username)
                        viewBinding.viewQueue.gone()
                        viewBinding.viewEndCall.show()
                        viewBinding.viewPersonalQuestion.setBackgroundResource(R.drawable.greyoffline_bg)
                        isSessionStarted = true
                        isClientInQueue = true
                    }
                }
                viewBinding.tvOnGoingCallTitle.text = getString(
                    R.string.you_are_currently_on_chat_with,
                    payload?.senderDisplayname,
                    advisorInfo?.username
                )
            }
            UIState.IN_QUESTION -> {
                // Only clients get the advisor-responding banner. For an advisor this state
                // changes nothing.
                if (userSession?.userType == Constants.CLIENT) {
                    viewBinding.viewQueue.gone()
                    viewBinding.tvQuestionInfo.show()
                    viewBinding.viewPersonalQuestion.setBackgroundResource(R.drawable.greyoffline_bg)
                    val message = getString(
                        R.string.advisor_responding_to_client_question,
                        viewBinding.tvAdvisorName.text,
                        payload?.senderDisplayname
                    )
                    showTopInfoMessage(message)
                }
            }
            UIState.QUEUED -> {
                // The advisor only hides end-call. A client also shows the queue and sets
                // isQuestionAsked and isClientInQueue.
                if (userSession?.userType == Constants.ADVISOR) {
                    viewBinding.viewEndCall.gone()
                } else {
                    viewBinding.viewPersonalQuestion.setBackgroundResource(R.drawable.greyoffline_bg)
                    viewBinding.viewQueue.show()
                    viewBinding.viewEndCall.gone()
                    isQuestionAsked = true
                    isClientInQueue = true
                }
                viewBinding.viewOnGoingCall.gone()
            }
            UIState.IN_OTHER_QUEUE -> {
                viewBinding.viewPersonalQuestion.setBackgroundResource(R.drawable.greyoffline_bg)
                viewBinding.viewEndCall.gone()
                isQuestionAsked = true
                isClientInQueue = true
            }
            else -> {
            }
        }
    }

    /**
     * The advisor publishes, so pausing stops its local video and audio. A client only receives,
     * so it mutes all remote streams instead. Every engine call is skipped while mRtcEngine is
     * null.
     */
    fun pauseStream() {
        if (userSession?.userType == Constants.ADVISOR) {
            mRtcEngine?.disableVideo()
            mRtcEngine?.muteLocalVideoStream(true)
            mRtcEngine?.muteLocalAudioStream(true)
        } else {
            mRtcEngine?.muteAllRemoteAudioStreams(true)
            mRtcEngine?.muteAllRemoteVideoStreams(true)
        }
    }

    fun resumeStream() {
        if (userSession?.userType == Constants.ADVISOR) {
            mRtcEngine?.enableVideo()
            mRtcEngine?.muteLocalVideoStream(false)
            mRtcEngine?.muteLocalAudioStream(false)
        } else {
            mRtcEngine?.muteAllRemoteAudioStreams(false)
            mRtcEngine?.muteAllRemoteVideoStreams(false)
        }
    }

    /**
     * The peer is told through a stream message and the server through updateClientCallStatus.
     */
    private fun pauseAudioCall() {
        // clientQuestionPayload is checked here before the !! below, and the status update's
        // callback result is ignored.
        if (clientQuestionPayload != null && userSession?.userType == Constants.CLIENT && isSessionStarted) {
            mRtcEngine?.muteLocalAudioStream(true)
            sendMessageToPubnub(type = StreamMessageType.SM_AUDIO_CALL_PAUSE)
            ApiHelper.updateClientCallStatus(
                videoRoomId,
                VideoRoomCallActivity.VR_CALL_PAUSE,
                clientQuestionPayload!!.id
            ) { }
        }
    }

    private fun resumeAudioCall() {
        if (clientQuestionPayload != null && userSession?.userType == Constants.CLIENT && isSessionStarted) {
            mRtcEngine?.muteLocalAudioStream(false)
            sendMessageToPubnub(type = StreamMessageType.SM_AUDIO_CALL_RESUME)
            ApiHelper.updateClientCallStatus(
                videoRoomId,
                VideoRoomCallActivity.VR_CALL_RESUME,
                clientQuestionPayload!!.id
            ) { }
        }
    }

    /**
     * Media is paused before super.onStop. The audio-call pause runs only when the current service
     * is an audio call, while onResume calls resumeAudioCall without that check and relies on its
     * own guards.
     */
    override fun onStop() {
        Logs.d(TAG, "onStop: ")
        pauseStream()
        if (currentServiceType == StreamServiceType.AUDIO_CALL) {
            pauseAudioCall()
        }

        totalSecondsTimer?.pause()
        super.onStop()
    }

    override fun onResume() {
        Logs.d(TAG, "onResume: ")
        // Registers this screen with the app controller on every resume, so the controller holds
        // the foreground room.
        AppController.getInstance().setCurrentActivity(this)
        resumeStream()
        resumeAudioCall()
        updateCreditsText()
        checkCredentials()


        // The resumed timer ends the call once the remaining time reaches zero or goes below it.
        totalSecondsTimer?.resume { millisUntilFinished ->
            if (millisUntilFinished <= 0) {
                clientEndCall()
            }
        }
        super.onResume()
    }

    private var isQuestionAsked = false
    private var loginDialog: LoginDialog? = null

    /**
     * A client not logged in with credentials sees only the login view. After login, the views are
     * restored only if the login dialog is still showing; otherwise visibility is left as it was.
     */
    fun checkCredentials() {
        if ((userSession?.userType == Constants.CLIENT)) {
            if (!PaperSession.isLoginWithCredential()) {
                binding.viewLogin.visibility = View.VISIBLE
                binding.viewMessaging.visibility = View.INVISIBLE
               binding.viewPersonalQuestion.visibility = View.GONE
            } else {
                if (loginDialog?.isShowing == true) {
                    loginDialog?.dismiss()
                    binding.viewLogin.visibility = View.GONE
                    binding.viewMessaging.visibility = View.VISIBLE
                   binding.viewPersonalQuestion.visibility = View.VISIBLE
                }
            }
        }
    }

}
