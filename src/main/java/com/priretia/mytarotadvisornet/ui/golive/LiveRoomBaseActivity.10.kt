package com.priretia.mytarotadvisornet.ui.golive

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.priretia.mytarotadvisornet.Object.Payload
import com.priretia.mytarotadvisornet.PubNub.PubnubManager
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.databinding.ViewQueueDetailDialogBinding
import com.priretia.mytarotadvisornet.helper.ApiHelper
import com.priretia.mytarotadvisornet.helper.Logs
import com.priretia.mytarotadvisornet.helper.UserSession
import com.priretia.mytarotadvisornet.utils.Constants
import com.priretia.mytarotadvisornet.utils.TotalTimer
import com.priretia.mytarotadvisornet.utils.Util
import com.priretia.mytarotadvisornet.utils.userSession
import com.ixnerio.psychictxtapplication.extensions.delay
import com.ixnerio.psychictxtapplication.extensions.gone
import com.ixnerio.psychictxtapplication.extensions.hide
import com.ixnerio.psychictxtapplication.extensions.hideKeyboard
import com.ixnerio.psychictxtapplication.extensions.setTextAndImage
import com.ixnerio.psychictxtapplication.extensions.show
import com.ixnerio.psychictxtapplication.extensions.showDialogWithImage
import io.agora.rtc.video.VideoEncoderConfiguration
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.TimeZone

/**
 * Base activity for live rooms: client chat acceptance, profile and
 * channel setup, and the UI helpers for messages, follow state and queue text.
 */
abstract class LiveRoomBaseActivity : AppCompatActivity(), QuestionsListClickListener,
    StreamServiceClickListener, StreamMessageClickListener, GiftsListListener {

    private val TAG: String = javaClass.simpleName

    private var snackBar: Snackbar? = null
    var channelName: String = ""
    private var token: String? = null

    internal var totalSeconds = 0
    var totalSecondsTimer: TotalTimer? = null

    private var liveStreamSubscription: String? = ""
    private var currentServiceType: StreamServiceType? = null

    private var tvQueueNumber: TextView? = null
    private var tvWaitTime: TextView? = null
    private var queueDetailDialogBinding: ViewQueueDetailDialogBinding? = null



    /**
     * Records the accepted payload and marks the session as live chat before the UI switches, then
     * reports chat start to the server; the callback result is ignored.
     */
    fun clientAcceptChatRequest(payload: Payload) {
        clientQuestionPayload = payload
        currentServiceType = StreamServiceType.LIVE_CHAT
        Logs.e(TAG, "clientAcceptChatRequest: $clientQuestionPayload")
        updateUI(UIState.IN_CHAT, clientQuestionPayload)

        ApiHelper.updateClientChatStatus(
            videoRoomId,
            VideoRoomChatActivity.VR_CHAT_START,
            payload.id
        ) { }

        // The countdown only starts when a positive duration is set; with zero seconds the chat
        // has no timer.
        if (totalSeconds > 0) {
            totalSecondsTimer = TotalTimer(totalSeconds)
            totalSecondsTimer?.start {
                // Fires once the countdown reaches zero. It re-reads clientQuestionPayload at that
                // moment, so it reports whichever payload is current then, and sends nothing if it
                // was cleared.
                if (it <= 0) {
                    val clientChatPayload = clientQuestionPayload
                    clientChatPayload?.let { payload ->
                        ApiHelper.updateClientChatStatus(
                            videoRoomId,
                            VideoRoomChatActivity.VR_CHAT_START,
                            payload.id
                        ) { }
                    }
                    totalSecondsTimer?.stop()
                }
            }
        }
    }

    fun showDialogOnQuestionRejected(status: String) {

        // Only the exact lowercase value "sm_question_status" gets the question dialog; every
        // other status, including empty, gets the call dialog.
        if (status == "SM_QUESTION_STATUS".lowercase()) {
            showDialogWithImage(
                getString(R.string.your_question_have_been_discarded),
                img = R.drawable.ic_info,
                positiveButtonClick = { }
            )
        } else {
            showDialogWithImage(
                getString(R.string.your_call_have_been_discarded),
                img = R.drawable.ic_info,
                positiveButtonClick = { }
            )
        }
    }
    @SuppressLint("SimpleDateFormat")
    internal fun setProfileToCleverTap() {

        val profileUpdate = HashMap<String, Any>()
        // Requires a session with userId, userName and userEmail set, and userId must parse as an
        // Int. A null value or a non-numeric id throws here.
        profileUpdate["Identity"] = userSession?.userId?.toInt()!!
        profileUpdate["Name"] = userSession?.userName!!
        profileUpdate["Email"] = userSession?.userEmail!!
        profileUpdate["client_id"] = userSession?.userId!!
        profileUpdate["client_name"] = userSession?.userName!!
        profileUpdate["user_id"] = UserSession.getInstance(this).userId
        // Replaces the client_id written above, so the value from UserSession.getInstance wins.
        profileUpdate["client_id"] = UserSession.getInstance(this).userId


        // DOB must look like "1990-05-17"; it is parsed as local midnight in the device time zone.
        val df = SimpleDateFormat("yyyy-MM-dd")
        df.timeZone = TimeZone.getDefault()
        var date: Date? = null
        try {
            date = userSession?.userDOB?.let { df.parse(it) }
        } catch (e: Exception) {
            e.localizedMessage?.let { Logs.e("Exception", it) }
        }

        val tz: TimeZone = TimeZone.getDefault()
        // A missing or unparseable DOB leaves date null, so this throws; parse errors are only
        // logged above.
        profileUpdate["DOB"] = date!!
        profileUpdate["Tz"] = tz.id

        // Only the exact values "Male" and "Female" map to a gender; any other value leaves the
        // key out.
        if (userSession?.gender != null && userSession?.gender != "") {
            if (userSession?.gender == "Male") {
                profileUpdate["Gender"] = "M"
            } else if (userSession?.gender == "Female") {
                profileUpdate["Gender"] = "F"
            }

        }
        Util.getInstance().pushCleverTapProfile(this, profileUpdate)
        Util.setFirebaseProfile(this)
    }

    private fun joinChannel() {
        try {
            // Subscribes to PubNub before joining the RTC channel. Any exception from either step
            // is only printed, so callers are never told the join failed.
            PubnubManager.instance?.subScribeChannel(channelName)
            mRtcEngine?.joinChannel(token, channelName, "Optional Data", uid.toInt())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupVideoProfile() {
        mRtcEngine!!.enableVideo()
        Logs.d(TAG, "setupVideoProfile() called")

        mRtcEngine!!.setVideoEncoderConfiguration(
            VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_640x480,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30,
                -1,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
            )
        )
    }

    fun switchRole(role: Int) {
        mRtcEngine?.setClientRole(
            role
        )
    }

    /**
     * sec is in seconds, so the default of 3 hides the message after 3000 ms.
     */
    fun showMyToast(string: String, sec: Long = 3) {
        val binding1 = binding
        binding1.tvQuestionReceived.show()
        binding1.tvQuestionReceived.text = string
        delay(sec * 1000) {
            binding1.tvQuestionReceived.gone()
        }
    }

    fun showTopInfoMessage(msg: String = "", img: Int = 0) {
        val binding1 = binding
        if (img != 0) {
            binding1.tvQuestionInfo.show()
            // The two leading spaces keep the text clear of the image added next.
            binding1.tvQuestionInfo.text = "  $msg"
            binding1.tvQuestionInfo.setTextAndImage( img)
        } else {
            binding1.tvQuestionInfo.show()
            binding1.tvQuestionInfo.text = msg
        }
    }

    fun setFollowText() {
        val binding1 = binding
        // Only "1" counts as following; null, empty or any other value shows Follow.
        if (liveStreamSubscription == "1") {
            binding1.tvFollow.text = getString(R.string.unfollow)
            binding1.tvFollow.setBackgroundResource(R.drawable.unfollow_background)
        } else {
            binding1.tvFollow.text = getString(R.string.follow)
            binding1.tvFollow.setBackgroundResource(R.drawable.btn_background)
        }
    }

    fun showFollowProgress(b: Boolean) {
        val binding1 = binding
        if (b) {
            binding1.tvFollow.gone()
            binding1.pbFollow.show()
        } else {
            binding1.tvFollow.show()
            binding1.pbFollow.gone()
        }
    }

    /**
     * Only affects clients; for other user types this only hides the keyboard.
     */
    internal fun showMessageView(b: Boolean) {
        hideKeyboard()
        if (userSession?.userType == Constants.CLIENT) {
            val binding1 = binding

            if (!b) {
                binding1.etMessage.hide()
                binding1.ivLike.hide()
                binding1.ivSend.hide()
                binding1.ivGift.gone()
                snackBar?.show()
                binding1.viewPersonalQuestion.gone()

            } else {
                binding1.etMessage.show()
                binding1.ivLike.show()
                binding1.ivSend.show()
                binding1.ivGift.show()
                snackBar?.dismiss()
                binding1.viewPersonalQuestion.show()
                // Credentials are checked only when the input is shown, not when it is hidden.
                checkCredentials()
            }
        }
    }


    private fun leaveChannel() {
        // Leaves the RTC channel before unsubscribing PubNub, the reverse of the join order.
        mRtcEngine?.leaveChannel()

        Logs.e("channelName", channelName)
        PubnubManager.instance?.unSubscribeChannel(channelName)
    }

    private fun updateQueueTexts() {
        // Either target may be absent; null bindings and views are skipped, so the texts update
        // wherever they are shown.
        queueDetailDialogBinding?.apply {
            tvEstTime.text = "$waitTime min"
            tvCurrentlyQueued.text = queueNumber
        }
        tvWaitTime?.text = "$waitTime min"
        tvQueueNumber?.text = queueNumber
    }
}
