package com.priretia.mytarotadvisornet.ui.golive

import android.app.Dialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.priretia.mytarotadvisornet.Object.Payload
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.databinding.ActivityLiveRoomConstraintBinding
import com.priretia.mytarotadvisornet.helper.ApiHelper
import com.priretia.mytarotadvisornet.helper.Logs
import com.priretia.mytarotadvisornet.utils.Constants
import com.priretia.mytarotadvisornet.utils.TotalTimer
import com.priretia.mytarotadvisornet.utils.userSession
import com.ixnerio.psychictxtapplication.extensions.debugLog
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.models.UserInfo

// Base activity of the live room: holds the stream state, the question list adapters,
// the observers and the Agora engine event handler.
abstract class LiveRoomBaseActivity : AppCompatActivity(),
    QuestionsListClickListener, StreamServiceClickListener,
    StreamMessageClickListener, GiftsListListener {

    /**
     * javaClass is resolved at runtime, so the tag is the concrete subclass name, not
     * LiveRoomBaseActivity.
     */
    val TAG: String = javaClass.simpleName

    /**
     * Inflated once on first access. The engine handler reaches binding.videoContainer through
     * this same instance.
     */
    val binding: ActivityLiveRoomConstraintBinding by lazy {
        ActivityLiveRoomConstraintBinding.inflate(layoutInflater)
    }

    /**
     * Nullable but starts empty, so callers cannot assume a join has happened just because it is
     * non-null.
     */
    internal var channelName: String? = ""
    private var token: String = ""
    /**
     * Both values are kept as the strings "0"/"1" rather than booleans, so comparisons must be
     * against strings.
     */
    private var otherRoomPendingService = "0"
    private var liveStreamSubscription = "0"
    internal var dateString: String = ""
    /**
     * Starts at NONE until a service is chosen.
     */
    private var currentServiceType = StreamServiceType.NONE

    private val messageList = mutableListOf<Payload>()
    /**
     * Kept as a "0"/"1" string, like the flags above.
     */
    private var isMuted = "0"

    private var likeImage: String = ""

    /**Price for each service of client  */
    private var questionCost = "0"
    private var audioCallCost = "0"
    private var chatCost = "0"

    /**
     * Starts true, so an offline client is never force-completed until an answer has been marked
     * in progress.
     */
    var isAnswerCompleted = true

    var pauseDialogForAdvisor: Dialog? = null

    /**
     * Looked up by senderId when a client drops offline, so an entry must stay here until its call
     * is completed.
     */
    val pendingQuestionsListAdvisor = mutableListOf<Payload>()
    private val answeredQuestionsListAdvisor = mutableListOf<Payload>()
    /**
     * Each adapter keeps a reference to the list above. Changes to those lists must be followed by
     * a notify on the matching adapter for the UI to follow.
     */
    private val pendingQuestionListAdapter =
        StreamQuestionsRecycler(pendingQuestionsListAdvisor, this, true)
    private val answeredQuestionListAdapter =
        StreamQuestionsRecycler(answeredQuestionsListAdvisor, this, false)
    /**
     * Holds client ids as strings, matching the senderId format used for Payload lookups.
     */
    internal val mutedClientList: MutableList<String?> = mutableListOf()

    /**
     * Nullable. Stop calls are skipped when no timer was started.
     */
    var totalSecondsTimer: TotalTimer? = null

    private val followingObserver = Observer<String> { status ->
        liveStreamSubscription = status!!
        setFollowText()
    }

    private val mRtcEventHandler = object : IRtcEngineEventHandler() {

        // Errors are logged with the code before any recovery attempt.
        override fun onError(errorCode: Int) {
            super.onError(errorCode)
            Logs.e(TAG, "onError: ERROR $errorCode")
            // Only these two codes tear down and rejoin the channel; every other error is only
            // logged. Each repeat of these codes triggers another rejoin.
            if (errorCode == 1003 || errorCode == 1004) {
                initAgoraEngineAndJoinChannel()
            }
        }

        override fun onWarning(warn: Int) {
            super.onWarning(warn)
            Logs.e(TAG, "onWarning: $warn")
        }

        override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
            Logs.e(
                TAG,
                "onJoinChannelSuccess() called with: channel = [$channel], uid = [$uid], elapsed = [$elapsed]"
            )
            runOnUiThread {
            }
        }

        // The parameter is named uuid; the log line and clientJoined use the outer uid.
        override fun onUserJoined(uuid: Int, elapsed: Int) {
            // Logs the stream's own uid, not the joined user's
            Logs.e(TAG, "onUserJoined() called with: uid = [$uid], elapsed = [$elapsed]")
            // Engine callbacks touch views and session state only inside runOnUiThread. The same
            // pattern applies to the other handlers below.
            runOnUiThread {
                if (userSession?.userType == Constants.CLIENT) {
                    // Clients announce themselves both to the chat channel and to the server. The
                    // server result is only logged, and a failed report is not retried.
                    sendMessageToPubnub("" + getString(R.string.joined), StreamMessageType.SM_JOIN)
                    //Send info to the server
                    ApiHelper.clientJoined(videoRoomId, uid) { result ->
                        Logs.d(TAG, "clientJoined: $result")
                    }
                }
            }
        }

        override fun onFirstLocalVideoFrame(width: Int, height: Int, elapsed: Int) {
            super.onFirstLocalVideoFrame(width, height, elapsed)
            // This handler calls setVideoVisible directly, without runOnUiThread.
            setVideoVisible(true)
            Logs.e(
                TAG,
                "onFirstLocalVideoFrame() called with: width = [$width], height = [$height], elapsed = [$elapsed]"
            )
        }

        override fun onLeaveChannel(stats: RtcStats) {
            super.onLeaveChannel(stats)
            Logs.e(TAG, "onLeaveChannel() called with: stats = [$stats]")
            runOnUiThread {
            }
        }

        override fun onConnectionLost() {
            super.onConnectionLost()
            Logs.e(TAG, "onConnectionLost() called")
        }

        override fun onRejoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
            super.onRejoinChannelSuccess(channel, uid, elapsed)
            Logs.e(
                TAG,
                "onRejoinChannelSuccess() called with: channel = [$channel], uid = [$uid], elapsed = [$elapsed]"
            )
        }

        override fun onClientRoleChanged(oldRole: Int, newRole: Int) {
            super.onClientRoleChanged(oldRole, newRole)
            Logs.e(TAG, "onClientRoleChanged: ")
        }

        override fun onLocalUserRegistered(uid: Int, userAccount: String) {
            super.onLocalUserRegistered(uid, userAccount)
            Logs.e(TAG, "onLocalUserRegistered: ")
        }

        override fun onUserInfoUpdated(uid: Int, userInfo: UserInfo) {
            super.onUserInfoUpdated(uid, userInfo)
            Logs.e(TAG, "onUserInfoUpdated: ")
        }

        override fun onConnectionStateChanged(state: Int, reason: Int) {
            super.onConnectionStateChanged(state, reason)
            Logs.d(TAG, "onConnectionStateChanged() called with: state = $state, reason = $reason")
        }

        override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {
            Logs.e(
                TAG,
                "onFirstRemoteVideoDecoded() called with: uid = $uid, width = $width, height = $height, elapsed = $elapsed"
            )
            runOnUiThread {
                // Only clients attach the remote view. The live-started flag, visibility and
                // running flag below are set for both roles.
                if (userSession?.userType == Constants.CLIENT)
                    RtcUtils.setupRemoteVideo(
                        this@LiveRoomBaseActivity,
                        uid,
                        binding.videoContainer
                    )

                // An empty Payload is passed here, so onStreamMessageResume must tolerate missing
                // fields.
                onStreamMessageResume(Payload())

                isLiveStarted = true
                setVideoVisible(true)
                // The session-wide flag records that a stream is running. It is set each time a
                // remote stream is first decoded.
                userSession?.liveStreamRunning = true
            }
        }

        // All branches run on the UI thread inside one try. Any failure while looking up the
        // client or completing the call ends the handler quietly.
        override fun onUserOffline(uid: Int, reason: Int) {
            Logs.e(TAG, "onUserOffline:uid : $uid reasone: $reason")
            runOnUiThread {
                try {
                    // The tag gets a "UUID" suffix to separate these lines from the onUserOffline
                    // line above.
                    Logs.e("$TAG" + "UUID", uid.toString())
                    if (userSession?.userType == Constants.ADVISOR) {
                        // Advisor side: a uid ending in "5" marks a client, and the call is only
                        // closed while an answer is still in progress. For example, uid 1235 gives
                        // clientId "123".
                        if (uid.toString().endsWith("5")) {
                            if (!isAnswerCompleted) {
                                val clientId = uid.toString().removeSuffix("5")
                                Logs.d(TAG, "onUserOffline: clientID :$clientId")
                                val clientPayload =
                                    pendingQuestionsListAdvisor.first { it.senderId == clientId }
                                // The pause dialog is dismissed before the call is completed, so
                                // it does not stay over the finished session.
                                pauseDialogForAdvisor?.dismiss()
                                advisorCompleteCall(clientPayload)
                            }
                        }
                    } else if (uid.toString().endsWith("4")) {
                        // On the client side, a uid ending in "4" is treated as the remote host
                        // leaving. The ended popup flag is set and the running timer is stopped.
                        // Other uids are ignored.
                        Logs.w(TAG, "onUserOffline: ")
                        onRemoteUserLeft()
                        userSession?.shouldShowStreamEndedPopup = true
                        totalSecondsTimer?.stop()
                    }
                } catch (e: Exception) {
                }
            }

        }

        override fun onProxyConnected(
            channel: String?,
            uid: Int,
            proxyType: Int,
            localProxyIp: String?,
            elapsed: Int
        ) {
            super.onProxyConnected(channel, uid, proxyType, localProxyIp, elapsed)
            Logs.d(
                TAG,
                "onProxyConnected() called with: channel = $channel, uid = $uid, proxyType = $proxyType, localProxyIp = $localProxyIp, elapsed = $elapsed"
            )
        }

        override fun onApiCallExecuted(error: Int, api: String?, result: String?) {
            super.onApiCallExecuted(error, api, result)
            Logs.d(
                TAG,
                "onApiCallExecuted() called with: error = $error, api = $api, result = $result"
            )
        }

        override fun onTokenPrivilegeWillExpire(token: String?) {
            super.onTokenPrivilegeWillExpire(token)
            Logs.d(TAG, "onTokenPrivilegeWillExpire() called with: token = $token")
        }

        override fun onRequestToken() {
            super.onRequestToken()
            Logs.d(TAG, "onRequestToken() called")
        }

        override fun onAudioVolumeIndication(
            speakers: Array<out AudioVolumeInfo>?,
            totalVolume: Int
        ) {
            super.onAudioVolumeIndication(speakers, totalVolume)
            Logs.d(
                TAG,
                "onAudioVolumeIndication() called with: speakers = $speakers, totalVolume = $totalVolume"
            )
        }

        override fun onActiveSpeaker(uid: Int) {
            super.onActiveSpeaker(uid)
            Logs.d(TAG, "onActiveSpeaker() called with: uid = $uid")
        }

        override fun onFirstLocalAudioFramePublished(elapsed: Int) {
            super.onFirstLocalAudioFramePublished(elapsed)
            Logs.d(TAG, "onFirstLocalAudioFramePublished() called with: elapsed = $elapsed")
        }

        override fun onFirstLocalVideoFramePublished(elapsed: Int) {
            super.onFirstLocalVideoFramePublished(elapsed)
            Logs.d(TAG, "onFirstLocalVideoFramePublished() called with: elapsed = $elapsed")
        }

        override fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {
            super.onFirstRemoteVideoFrame(uid, width, height, elapsed)
            Logs.d(
                TAG,
                "onFirstRemoteVideoFrame() called with: uid = $uid, width = $width, height = $height, elapsed = $elapsed"
            )
        }

        // Every remote mute change is forwarded to the video container first, whatever the uid.
        override fun onUserMuteVideo(uid: Int, muted: Boolean) {
            Logs.d(TAG, "onUserMuteVideo() called with: uid = $uid, muted = $muted")
            runOnUiThread {
                RtcUtils.onRemoteUserVideoMuted(uid, muted, binding.videoContainer)
                // Uids ending in "5" still get their video container updated above, but never
                // drive the client's pause view.
                if (uid.toString().endsWith("5")){
                    return@runOnUiThread
                }
                // Only clients show the pause view; advisors only get the container update above.
                if (userSession?.userType == Constants.CLIENT) {
                    shouPauseView(muted)
                }
            }
        }


        override fun onUserMuteAudio(uid: Int, muted: Boolean) {
            super.onUserMuteAudio(uid, muted)
            Logs.d(TAG, "onUserMuteAudio() called with: uid = $uid, muted = $muted")
        }

        override fun onUserEnableVideo(uid: Int, enabled: Boolean) {
            super.onUserEnableVideo(uid, enabled)
            Logs.d(TAG, "onUserEnableVideo() called with: uid = $uid, enabled = $enabled")
        }

        override fun onUserEnableLocalVideo(uid: Int, enabled: Boolean) {
            super.onUserEnableLocalVideo(uid, enabled)
            Logs.d(TAG, "onUserEnableLocalVideo() called with: uid = $uid, enabled = $enabled")
        }

        override fun onVideoSizeChanged(uid: Int, width: Int, height: Int, rotation: Int) {
            super.onVideoSizeChanged(uid, width, height, rotation)
            Logs.d(
                TAG,
                "onVideoSizeChanged() called with: uid = $uid, width = $width, height = $height, rotation = $rotation"
            )
        }

        override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
            super.onRemoteAudioStateChanged(uid, state, reason, elapsed)
            Logs.d(
                TAG,
                "onRemoteAudioStateChanged() called with: uid = $uid, state = $state, reason = $reason, elapsed = $elapsed"
            )
        }

        override fun onAudioPublishStateChanged(
            channel: String?,
            oldState: Int,
            newState: Int,
            elapseSinceLastState: Int
        ) {
            super.onAudioPublishStateChanged(channel, oldState, newState, elapseSinceLastState)
            Logs.d(
                TAG,
                "onAudioPublishStateChanged() called with: channel = $channel, oldState = $oldState, newState = $newState, elapseSinceLastState = $elapseSinceLastState"
            )
        }

        override fun onVideoPublishStateChanged(
            channel: String?,
            oldState: Int,
            newState: Int,
            elapseSinceLastState: Int
        ) {
            super.onVideoPublishStateChanged(channel, oldState, newState, elapseSinceLastState)
            Logs.d(
                TAG, "onVideoPublishStateChanged() called with: channel = $channel, " +
                        "oldState = $oldState, newState = $newState, elapseSinceLastState = $elapseSinceLastState"
            )
        }

        override fun onAudioSubscribeStateChanged(
            channel: String?,
            uid: Int,
            oldState: Int,
            newState: Int,
            elapseSinceLastState: Int
        ) {
            super.onAudioSubscribeStateChanged(
                channel,
                uid,
                oldState,
                newState,
                elapseSinceLastState
            )
            Logs.d(
                TAG, "onAudioSubscribeStateChanged() called with: channel = $channel, " +
                        "uid = $uid, oldState = $oldState, newState = $newState, elapseSinceLastState = $elapseSinceLastState"
            )
        }

        override fun onVideoSubscribeStateChanged(
            channel: String?,
            uid: Int,
            oldState: Int,
            newState: Int,
            elapseSinceLastState: Int
        ) {
            super.onVideoSubscribeStateChanged(
                channel,
                uid,
                oldState,
                newState,
                elapseSinceLastState
            )
            Logs.d(
                TAG, "onVideoSubscribeStateChanged() called with: channel = $channel, " +
                        "uid = $uid, oldState = $oldState, newState = $newState, elapseSinceLastState = $elapseSinceLastState"
            )
        }

        override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
            super.onRemoteVideoStateChanged(uid, state, reason, elapsed)
            Logs.d(
                TAG, "onRemoteVideoStateChanged() called with: uid = $uid, " +
                        "state = $state, reason = $reason, elapsed = $elapsed"
            )
        }

        override fun onUserSuperResolutionEnabled(uid: Int, enabled: Boolean, reason: Int) {
            super.onUserSuperResolutionEnabled(uid, enabled, reason)
            Logs.d(
                TAG, "onUserSuperResolutionEnabled() called with: " +
                        "uid = $uid, enabled = $enabled, reason = $reason"
            )
        }

        override fun onVirtualBackgroundSourceEnabled(enabled: Boolean, reason: Int) {
            super.onVirtualBackgroundSourceEnabled(enabled, reason)
            Logs.d(
                TAG,
                "onVirtualBackgroundSourceEnabled() called with: enabled = $enabled, reason = $reason"
            )
        }

        override fun onContentInspectResult(result: Int) {
            super.onContentInspectResult(result)
            Logs.d(TAG, "onContentInspectResult() called with: result = $result")
        }

        override fun onSnapshotTaken(
            channel: String?,
            uid: Int,
            filePath: String?,
            width: Int,
            height: Int,
            errCode: Int
        ) {
            super.onSnapshotTaken(channel, uid, filePath, width, height, errCode)
            Logs.d(TAG, "onSnapshotTaken() called with: channel = $channel, uid = $uid," +
                    " filePath = $filePath, width = $width, height = $height, errCode = $errCode"
            )
        }

        override fun onChannelMediaRelayStateChanged(state: Int, code: Int) {
            super.onChannelMediaRelayStateChanged(state, code)
            Logs.d(
                TAG,
                "onChannelMediaRelayStateChanged() called with: state = $state, code = $code"
            )
        }

        override fun onChannelMediaRelayEvent(code: Int) {
            super.onChannelMediaRelayEvent(code)
            Logs.d(TAG, "onChannelMediaRelayEvent() called with: code = $code")
        }

        override fun onLocalPublishFallbackToAudioOnly(isFallbackOrRecover: Boolean) {
            super.onLocalPublishFallbackToAudioOnly(isFallbackOrRecover)
            Logs.d(
                TAG,
                "onLocalPublishFallbackToAudioOnly() called with: isFallbackOrRecover = $isFallbackOrRecover"
            )
        }

        override fun onRemoteSubscribeFallbackToAudioOnly(
            uid: Int,
            isFallbackOrRecover: Boolean
        ) {
            super.onRemoteSubscribeFallbackToAudioOnly(uid, isFallbackOrRecover)
            Logs.d(
                TAG, "onRemoteSubscribeFallbackToAudioOnly() called with: " +
                        "uid = $uid, isFallbackOrRecover = $isFallbackOrRecover"
            )
        }

        override fun onAudioRouteChanged(routing: Int) {
            super.onAudioRouteChanged(routing)
            Logs.d(TAG, "onAudioRouteChanged() called with: routing = $routing")
        }

        override fun onFacePositionChanged(
            imageWidth: Int,
            imageHeight: Int,
            faces: Array<out AgoraFacePositionInfo>?
        ) {
            super.onFacePositionChanged(imageWidth, imageHeight, faces)
        }

        override fun onRtcStats(stats: RtcStats?) {
            super.onRtcStats(stats)
        }

        override fun onLastmileProbeResult(result: LastmileProbeResult?) {
            super.onLastmileProbeResult(result)
        }

        override fun onAudioMixingStateChanged(state: Int, reason: Int) {
            super.onAudioMixingStateChanged(state, reason)
            Logs.d(TAG, "onAudioMixingStateChanged() called with: state = $state, reason = $reason")
        }

        override fun onAudioEffectFinished(soundId: Int) {
            super.onAudioEffectFinished(soundId)
            Logs.d(TAG, "onAudioEffectFinished() called with: soundId = $soundId")
        }

        // Local video state changes are ignored
        override fun onLocalVideoStateChanged(localVideoState: Int, error: Int) {
        }

        override fun onLocalAudioStateChanged(state: Int, error: Int) {
            super.onLocalAudioStateChanged(state, error)
            Logs.d(TAG, "onLocalAudioStateChanged() called with: state = $state, error = $error")
        }

        override fun onRequestAudioFileInfo(info: AudioFileInfo?, error: Int) {
            super.onRequestAudioFileInfo(info, error)
            Logs.d(TAG, "onRequestAudioFileInfo() called with: info = $info, error = $error")
        }

        override fun onStreamMessage(uid: Int, streamId: Int, data: ByteArray?) {
            super.onStreamMessage(uid, streamId, data)
            Logs.d(
                TAG,
                "onStreamMessage() called with: uid = $uid, streamId = $streamId, data = $data"
            )
        }

        override fun onUploadLogResult(requestId: String?, success: Boolean, reason: Int) {
            super.onUploadLogResult(requestId, success, reason)
        }
    }

    /**
     * Each message is parsed into a Payload first, so messageType can be logged before dispatch.
     */
    private val observer = Observer<String> { message ->
        try {
            // Null and empty messages are dropped before parsing. Malformed JSON throws from Gson
            // and is only logged below.
            if (message.isNullOrEmpty()) return@Observer
            val payload = Gson().fromJson(message, Payload::class.java)
            debugLog("Observer ${payload.messageType}")
            // runOnUiThread runs the block at once when already on the UI thread, so only then is
            // an exception inside it caught by this try.
            runOnUiThread {
                // The raw JSON is passed along with the parsed payload, so handlers can reparse it
                // into other types.
                handleObservedMessage(payload, this, message)
            }
        } catch (e: Exception) {
            Logs.e(TAG, "observer", e)
        }
    }
}
