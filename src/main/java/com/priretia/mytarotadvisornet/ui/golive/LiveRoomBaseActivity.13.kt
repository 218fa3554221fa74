package com.priretia.mytarotadvisornet.ui.golive

import android.content.Intent
import android.os.Build
import android.os.Handler
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.priretia.mytarotadvisornet.AutoStart.AutoStartService
import com.priretia.mytarotadvisornet.Object.AdvisorInfo
import com.priretia.mytarotadvisornet.Object.Payload
import com.priretia.mytarotadvisornet.Object.StreamSessionModel
import com.priretia.mytarotadvisornet.PubNub.PubnubManager
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.helper.ApiHelper
import com.priretia.mytarotadvisornet.helper.Logs
import com.priretia.mytarotadvisornet.helper.Observers
import com.priretia.mytarotadvisornet.helper.PaperSession
import com.priretia.mytarotadvisornet.utils.Clevertaputils.CtEvents
import com.priretia.mytarotadvisornet.utils.Constants
import com.priretia.mytarotadvisornet.utils.Util
import com.priretia.mytarotadvisornet.utils.userSession
import com.ixnerio.psychictxtapplication.extensions.cleverTapEvents
import com.ixnerio.psychictxtapplication.extensions.delay
import com.ixnerio.psychictxtapplication.extensions.disable
import com.ixnerio.psychictxtapplication.extensions.enable
import com.ixnerio.psychictxtapplication.extensions.gone
import com.ixnerio.psychictxtapplication.extensions.show
import io.agora.rtc.RtcEngine
import org.json.JSONObject
import java.util.Locale

/**
 * Base for live-room screens: routes stream messages to the abstract handlers below and handles
 * leaving the room, credit labels and the background service.
 */
abstract class LiveRoomBaseActivity : AppCompatActivity(), QuestionsListClickListener,
    StreamServiceClickListener, StreamMessageClickListener, GiftsListListener {
    /**
     * Set only on the client path of leave(), so a second leave() by a client returns at once; the
     * advisor path never sets it.
     */
    private var isClientLeft: Boolean = false
    var advisorInfo: AdvisorInfo? = null
    private var handler: Handler? = null
    private var tvCreditsCallConfirmation: TextView? = null
    private var tvUserCreditsGifts: TextView? = null
    private var tvUserCreditsQuestion: TextView? = null
    val TAG: String = javaClass.simpleName
    private val followingObserver: Observer<String>
    private val observer: Observer<String>

    private var isLeft: Boolean = false

    // Routes a stream payload to its handler by message type
    private fun onLocalPubnubMessageReceived(payload: Payload) {
        // SM_TEXT and SM_CHAT share one handler, as do SM_JOIN and SM_INFO; unknown types are
        // ignored.
        when (payload.messageType) {
            "SM_TEXT" -> onStreamMessageText(payload)
            "SM_CHAT" -> onStreamMessageText(payload)
            "SM_JOIN" -> onStreamMessageJoin(payload)
            "SM_INFO" -> onStreamMessageJoin(payload)
            "SM_LIKE" -> onStreamMessageLike(payload)
            "SM_GIFT" -> onStreamMessageGift(payload)

            // Shared
            "SM_RESUME" -> onStreamMessageResume(payload)
            "SM_PAUSE" -> onStreamMessagePause(payload)

            // Audio Call
            "SM_AUDIO_CALL" -> onStreamMessageAudioCall(payload)
            "SM_CLIENT_REJECT_CALL" -> onStreamMessageClientRejectCall(payload)
            "SM_CLIENT_CANCEL_CALL" -> onStreamMessageClientCancelCall(payload)
            "SM_AUDIO_CALL_STATUS" -> onStreamMessageAudioCallStatus(payload)
            "SM_AUDIO_CALL_PAUSE" -> onStreamMessageAudioCallPaused(payload)
            "SM_AUDIO_CALL_RESUME" -> onStreamMessageAudioCallResumed(payload)
            "SM_END_AUDIO_CALL" -> onStreamMessageEndAudioCall(payload)
            "SM_AUDIO_CALL_ACCEPTED" -> onStreamMessageClientAcceptAudioCall(payload)
            "SM_QUESTION" -> onStreamMessageQuestion(payload)
            "SM_QUESTION_STATUS" -> onStreamMessageQuestionStatus(payload)

            else -> {}
        }
    }

    fun onRemoteUserLeft() {

        Logs.d(TAG, "onRemoteUserLeft: ")
        // Video views are cleared before leave(), which clears the container again.
        binding.videoContainer.removeAllViews()
        leave()
        isLeft = true
    }



    /**
     * While paused, the close button is disabled too, so the user can only leave through other
     * paths.
     */
    fun shouPauseView(shouldShow: Boolean) {
        if (shouldShow) {
            binding.viewPause.show()
            binding.viewMain.disable()
            binding.etMessage.disable()
            binding.ivLike.disable()
            binding.ivSend.disable()
            binding.ivClose.disable()
        } else {
            binding.viewPause.gone()
            binding.viewMain.enable()
            binding.etMessage.enable()
            binding.ivLike.enable()
            binding.ivSend.enable()
            binding.ivClose.enable()
        }
    }

    // A client reports leaving the room; an advisor closes the room and ends the running session
    private fun leave() {
        // Only the client path is guarded; an advisor reaching here twice repeats the status
        // update and session end.
        if (isClientLeft) return
        if (userSession?.userType.equals(Constants.CLIENT)) {
            isClientLeft = true
            ApiHelper.clientLeft(videoRoomId, uid) {
                Logs.e("$TAG  clientLeft", it)
                cleverTapEvents(
                    this,
                    CtEvents.LeftSession, mapOf(
                        "Session ID" to videoRoomId,
                        "Advisor Id" to advisorId,
                        "Advisor Name" to advisorInfo?.username!!
                    )
                )
            }
        } else {
            // "0" marks the room status for this room before the running session is ended.
            ApiHelper.updateRoomStatus(
                videoRoomId,
                "0"
            ) { }
            endSessionStatus()
        }
        leaveChannel()
        isLiveStarted = false
        binding.videoContainer.removeAllViews()

        // The destroyed flag is set before the engine is torn down. The engine is destroyed after
        // 1000 ms, but the task finishes after 500 ms, so finishing runs first.
        mRtcEngine?.stopPreview()
        PaperSession.setRtcDestroyed(true)
        delay(1_000) {
            RtcEngine.destroy()
            mRtcEngine = null

        }
        isLeft=true
        // Unregistering observers and clearing every pending handler callback stops late messages
        // from reaching a closing activity.
        PubnubManager.instance?.removeObserver(observer)
        handler?.removeCallbacksAndMessages(null)
        Observers.removeObserver(followingObserver)
        delay(500) {
            finishAndRemoveTask()
            Logs.d(TAG, "leave: ")
        }

    }

    private fun endSessionStatus() {

        // With no client payload nothing is sent. The type is matched case-insensitively by
        // substring, and "call" is checked first, so a type containing both words counts as a
        // call.
        clientQuestionPayload?.let {
            if (it.messageType
                    .lowercase(Locale.ROOT).contains("call")
            ) {
                ApiHelper.updateClientCallStatus(
                    videoRoomId,
                    VideoRoomCallActivity.VR_CALL_END,
                    it.id
                ) { }
            } else if (it.messageType
                    .lowercase(Locale.ROOT).contains("chat")
            ) {
                ApiHelper.updateClientChatStatus(
                    videoRoomId,
                    VideoRoomChatActivity.VR_CHAT_END,
                    it.id
                ) { }
            }
        }

    }

    /**
     * All three labels show the same live-credit balance; labels that are still null are skipped.
     */
    fun updateCreditsText() {
        tvUserCreditsGifts?.text = getString(
            R.string.user_credits,
            userSession?.get_live_credits()
        )
        tvUserCreditsQuestion?.text =
            getString(R.string.current_balance_param, userSession?.get_live_credits())
        tvCreditsCallConfirmation?.text =
            getString(R.string.current_balance_param, userSession?.get_live_credits())

    }

    fun setStreamSessionModel(
        currentServiceType: StreamServiceType,
        uid: String
    ) {
        // Without a user session the user type is stored as an empty string.
        PaperSession.setStreamSessionModel(
            StreamSessionModel(
                currentServiceType.toString(),
                uid,
                videoRoomId,
                clientId,
                advisorId,
                userSession?.userType ?: ""
            )
        )
    }

    fun startService(
        currentServiceType: StreamServiceType
    ) {

        val intent = Intent(this, AutoStartService::class.java)
        intent.putExtra("videoRoomId", videoRoomId)
        intent.putExtra("csid", clientQuestionPayload?.id)
        intent.putExtra("cst", currentServiceType.toString())
        // On API 26 and above the intent is passed to both startForegroundService and
        // startService; below that only startService runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent)
        }
        startService(intent)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request 401 with RESULT_OK, the room is left only when the current client id differs
        // from the logged-in user's id.
        if (requestCode == 401) {
            if (resultCode == RESULT_OK) {
                try {
                    val uId = Constants.currentClientId
                    if (uId == userSession?.userId) {
                    } else {
                        leave()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logs.e(TAG, "onActivityResult", e)
                }
            }

        }
    }

    fun updateCredits(message: String) {
        // Parsing runs on the UI thread. Expected shape:
        // {"payload":{"free_credit":…,"paid_credit":…,"free_seconds":…,"paid_seconds":…}}; all
        // four are read as strings.
        runOnUiThread {
            try {
                val jsonObject = JSONObject(message)

                val payload = jsonObject.getJSONObject("payload")
                Util.getInstance().setCredits(
                    this, payload.getString("free_credit"),
                    payload.getString("paid_credit"),
                    payload.getString("free_seconds"),
                    payload.getString("paid_seconds"), null, null
                )
            } catch (e: Exception) {
                // Bad JSON or a missing key is only logged; no credits are changed.
                Logs.e(TAG, "updateCredits", e)
            } finally {
                // Labels refresh even when parsing fails, showing the stored balance.
                updateCreditsText()
            }
        }
    }

    /**
     * Implemented per room type; the router above calls every handler except playGiftAnimation and
     * the last three.
     */
    abstract fun onStreamMessagePause(payload: Payload)
    abstract fun onStreamMessageResume(payload: Payload)
    abstract fun onStreamMessageJoin(payload: Payload)
    abstract fun onStreamMessageText(payload: Payload)
    abstract fun onStreamMessageLike(payload: Payload)
    abstract fun playGiftAnimation(imageUrl: String)
    abstract fun onStreamMessageGift(payload: Payload)
    abstract fun onStreamMessageAudioCall(payload: Payload)
    abstract fun onStreamMessageClientRejectCall(payload: Payload)
    abstract fun onStreamMessageClientCancelCall(payload: Payload)
    abstract fun onStreamMessageAudioCallStatus(payload: Payload)
    abstract fun onStreamMessageAudioCallPaused(payload: Payload)
    abstract fun onStreamMessageAudioCallResumed(payload: Payload)
    abstract fun onStreamMessageEndAudioCall(payload: Payload)
    abstract fun onStreamMessageClientAcceptAudioCall(payload: Payload)
    abstract fun onStreamMessageQuestion(payload: Payload)
    abstract fun onStreamMessageQuestionStatus(payload: Payload)
    abstract fun onVideoRoomLiveChatRequest(payload: Payload)
    abstract fun onVideoRoomChatActivity(payload: Payload, message: String)
    abstract fun onClickListener()

    companion object {

    }

}
