/*
 * Runs the live-stream room for both advisors and clients: it creates the Agora RTC engine, joins
 * the video channel, subscribes to the PubNub channel of the same name, and reacts to engine
 * callbacks and PubNub messages. Server-level message types are handled in `observer`; every other
 * type goes through onLocalPubnubMessageReceived to abstract handlers that a subclass supplies.
 * Questions, audio calls and live chats move through state held in clientQuestionPayload,
 * currentServiceType, isSessionStarted, isAnswerCompleted and the two advisor lists, and
 * updateUI(UIState.NORMAL) clears that state. Each change is reported to the server through
 * ApiHelper, and question and call changes are also published on PubNub.
 */
package com.priretia.mytarotadvisornet.ui.golive

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.ixnerio.psychictxtapplication.extensions.*
import com.ixnerio.psychictxtapplication.extensions.clear
import com.ixnerio.psychictxtapplication.extensions.cleverTapActionWithName
import com.ixnerio.psychictxtapplication.extensions.cleverTapEvents
import com.ixnerio.psychictxtapplication.extensions.debugLog
import com.ixnerio.psychictxtapplication.extensions.delay
import com.ixnerio.psychictxtapplication.extensions.disable
import com.ixnerio.psychictxtapplication.extensions.enable
import com.ixnerio.psychictxtapplication.extensions.getAdvisorInfo
import com.ixnerio.psychictxtapplication.extensions.getDobToShow
import com.ixnerio.psychictxtapplication.extensions.getScreenWidth
import com.ixnerio.psychictxtapplication.extensions.getUuid
import com.ixnerio.psychictxtapplication.extensions.gone
import com.ixnerio.psychictxtapplication.extensions.hide
import com.ixnerio.psychictxtapplication.extensions.hideKeyboard
import com.ixnerio.psychictxtapplication.extensions.init
import com.ixnerio.psychictxtapplication.extensions.initAndStart
import com.ixnerio.psychictxtapplication.extensions.isActivityAlive
import com.ixnerio.psychictxtapplication.extensions.isNotEmptyAndBlank
import com.ixnerio.psychictxtapplication.extensions.isValid
import com.ixnerio.psychictxtapplication.extensions.loadImageWithGlide
import com.ixnerio.psychictxtapplication.extensions.parseDouble
import com.ixnerio.psychictxtapplication.extensions.parseHtmlString
import com.ixnerio.psychictxtapplication.extensions.preLoadImageWithGlide
import com.ixnerio.psychictxtapplication.extensions.requestMicroPhonePermission
import com.ixnerio.psychictxtapplication.extensions.setNavigationBarColor
import com.ixnerio.psychictxtapplication.extensions.setQueueState
import com.ixnerio.psychictxtapplication.extensions.setSize
import com.ixnerio.psychictxtapplication.extensions.setTextAndImage
import com.ixnerio.psychictxtapplication.extensions.show
import com.ixnerio.psychictxtapplication.extensions.showDialogWithImage
import com.ixnerio.psychictxtapplication.extensions.showOneButtonModernDialogNoTitle
import com.ixnerio.psychictxtapplication.extensions.showProgressDialog
import com.ixnerio.psychictxtapplication.extensions.showToast
import com.ixnerio.psychictxtapplication.extensions.showTwoButtonDialog
import com.ixnerio.psychictxtapplication.extensions.showTwoButtonModernDialogNoTitleHorizontal
import com.ixnerio.psychictxtapplication.extensions.startCountDownTimer
import com.ixnerio.psychictxtapplication.extensions.textString
import com.ixnerio.psychictxtapplication.extensions.twoDecimal
import com.ozcanalasalvar.library.view.popup.DatePickerPopup
import com.priretia.mytarotadvisornet.AppController
import com.priretia.mytarotadvisornet.AutoStart.AutoStartService
import com.priretia.mytarotadvisornet.Model.Agora.StreamServiceEndPayload
import com.priretia.mytarotadvisornet.Model.Agora.UpdateWaitingQueue
import com.priretia.mytarotadvisornet.Model.streamService.StreamServiceObject
import com.priretia.mytarotadvisornet.Object.AdvisorInfo
import com.priretia.mytarotadvisornet.Object.Agora.Gifts
import com.priretia.mytarotadvisornet.Object.Agora.PendingService
import com.priretia.mytarotadvisornet.Object.Payload
import com.priretia.mytarotadvisornet.Object.StreamSessionModel
import com.priretia.mytarotadvisornet.Object.VideoRooms
import com.priretia.mytarotadvisornet.PubNub.PubnubManager
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.databinding.ActivityLiveRoomConstraintBinding
import com.priretia.mytarotadvisornet.databinding.DialogMuteMenuBinding
import com.priretia.mytarotadvisornet.databinding.ViewBottomSheetGiftBinding
import com.priretia.mytarotadvisornet.databinding.ViewDialogStreamCallEndedBinding
import com.priretia.mytarotadvisornet.databinding.ViewPersonalQuestionLiveRoomBinding
import com.priretia.mytarotadvisornet.databinding.ViewQuestionListAdvisorBinding
import com.priretia.mytarotadvisornet.databinding.ViewQueueDetailDialogBinding
import com.priretia.mytarotadvisornet.databinding.ViewStreamServicesSheetBinding
import com.priretia.mytarotadvisornet.databinding.ViewVoiceCallConfirmationDialogBinding
import com.priretia.mytarotadvisornet.helper.ApiHelper
import com.priretia.mytarotadvisornet.helper.Logs
import com.priretia.mytarotadvisornet.helper.Observers
import com.priretia.mytarotadvisornet.helper.PaperSession
import com.priretia.mytarotadvisornet.helper.UserSession
import com.priretia.mytarotadvisornet.helper.Utils
import com.priretia.mytarotadvisornet.ui.homescreen.HomeScreenActivity
import com.priretia.mytarotadvisornet.ui.topup.InAppPurchaseActivity
import com.priretia.mytarotadvisornet.utils.Clevertaputils.CtEvents
import com.priretia.mytarotadvisornet.utils.Constants
import com.priretia.mytarotadvisornet.utils.TotalTimer
import com.priretia.mytarotadvisornet.utils.Util
import com.priretia.mytarotadvisornet.utils.WrapContentLinearLayoutManager
import com.priretia.mytarotadvisornet.utils.alertdialogs.LoginDialog
import com.priretia.mytarotadvisornet.utils.getAvailAdvisorForStream
import com.priretia.mytarotadvisornet.utils.giftList
import com.priretia.mytarotadvisornet.utils.soundPoolManager
import com.priretia.mytarotadvisornet.utils.userSession
import com.priretia.mytarotadvisornet.utils.videoRoomListGlobal
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.models.UserInfo
import io.agora.rtc.video.VideoEncoderConfiguration
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.TimerTask
import java.util.Timer
import org.json.JSONObject

// Base activity for live rooms: holds the shared extra keys
// and the state fields that the rest of the activity works with.
// Base activity of the live room: holds the stream state, the question list adapters,
// the observers and the Agora engine event handler.
/**
 * Base activity for live rooms: client chat acceptance, profile and
 * channel setup, and the UI helpers for messages, follow state and queue text.
 */
abstract class LiveRoomBaseActivity : AppCompatActivity(),
    QuestionsListClickListener,
    StreamServiceClickListener,
    StreamMessageClickListener, GiftsListListener {
    /**
     * Built from the runtime class, so log lines carry the concrete subclass name rather than this
     * base class name.
     */
    val TAG: String = javaClass.simpleName

    /**
     * Agora invokes these callbacks off the main thread, so every handler that touches views or
     * room state wraps that work in runOnUiThread. Handlers that read or write plain fields
     * without it rely on isVideoVisible being volatile.
     */
    private val mRtcEventHandler = object : IRtcEngineEventHandler() {

        override fun onError(errorCode: Int) {
            super.onError(errorCode)
            Logs.e(TAG, "onError: ERROR $errorCode")
            // Only error codes 1003 and 1004 trigger recovery: the engine is created again and the
            // channel rejoined through initAgoraEngineAndJoinChannel. Every other code is only
            // logged, and the room carries on with the current engine.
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

        override fun onUserJoined(uuid: Int, elapsed: Int) {
            // Logs the stream's own uid, not the joined user's
            Logs.e(TAG, "onUserJoined() called with: uid = [$uid], elapsed = [$elapsed]")
            // Runs for each remote user the engine reports as joined. Only a client acts on it: it
            // publishes an SM_JOIN chat line with the localized "joined" text and tells the server
            // through clientJoined. On the advisor side nothing is sent.
            runOnUiThread {
                if (userSession?.userType == Constants.CLIENT) {
                    sendMessageToPubnub("" + getString(R.string.joined), StreamMessageType.SM_JOIN)
                    //Send info to the server
                    ApiHelper.clientJoined(videoRoomId, uid) { result ->
                        Logs.d(TAG, "clientJoined: $result")
                    }
                }
            }
        }

        // Sets isVideoVisible, which is volatile, so the timer thread started by
        // retryForStreamInit sees the write on its next tick and cancels itself.
        override fun onFirstLocalVideoFrame(width: Int, height: Int, elapsed: Int) {
            super.onFirstLocalVideoFrame(width, height, elapsed)
            // This handler sets isVideoVisible directly, without runOnUiThread.
            isVideoVisible = true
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
            // The first decoded remote frame marks the stream as live. For a client the remote
            // view is attached to videoContainer, then the subclass resume handler runs, and
            // isLiveStarted, isVideoVisible and the session's liveStreamRunning flag are set,
            // which also stops retryForStreamInit.
            runOnUiThread {
                if (userSession?.userType == Constants.CLIENT)
                    RtcUtils.setupRemoteVideo(
                        this@LiveRoomBaseActivity,
                        uid,
                        binding.videoContainer
                    )

                // The resume handler receives a fresh, empty Payload here, so a subclass
                // implementation must not depend on any payload field when called from this path.
                onStreamMessageResume(Payload())

                isLiveStarted = true
                isVideoVisible = true
                userSession?.liveStreamRunning = true
            }
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            Logs.e(TAG, "onUserOffline:uid : $uid reasone: $reason")
            runOnUiThread {
                try {
                    Logs.e("$TAG" + "UUID", uid.toString())
                    if (userSession?.userType == Constants.ADVISOR) {
                        // For an advisor, a departing uid whose decimal text ends in "5" is
                        // matched to a pending entry, but only while an answer is running
                        // (isAnswerCompleted false). removeSuffix drops one trailing 5, so uid
                        // 1235 gives "123", which must equal a senderId in
                        // pendingQuestionsListAdvisor; that call is then completed through
                        // advisorCompleteCall. If no entry matches, first throws and the catch
                        // below discards it.
                        if (uid.toString().endsWith("5")) {
                            if (!isAnswerCompleted) {
                                val clientId = uid.toString().removeSuffix("5")
                                Logs.d(TAG, "onUserOffline: clientID :$clientId")
                                val clientPayload =
                                    pendingQuestionsListAdvisor.first { it.senderId == clientId }
                                pauseDialogForAdvisor?.dismiss()
                                advisorCompleteCall(clientPayload)
                            }
                        }
                    } else if (uid.toString().endsWith("4")) {
                        // For a client, a departing uid ending in "4" ends viewing: the room is
                        // left, the session flag for the ended popup is set and the session timer
                        // is stopped. Any other uid is only logged.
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

        override fun onUserMuteVideo(uid: Int, muted: Boolean) {
            Logs.d(TAG, "onUserMuteVideo() called with: uid = $uid, muted = $muted")
            runOnUiThread {
                // Every remote video mute is passed to RtcUtils first; uids ending in "5" stop
                // there, so only other broadcasters toggle the client's pause overlay through
                // shouPauseView, and advisors never see the overlay.
                RtcUtils.onRemoteUserVideoMuted(uid, muted, binding.videoContainer)
                if (uid.toString().endsWith("5")){
                    return@runOnUiThread
                }
                if (userSession?.userType == Constants.CLIENT) {
                    shouPauseView(muted)
                }
            }
        }


        // From here down the overrides only call super, log or do nothing at all; the room state
        // changes only in onUserJoined, onFirstLocalVideoFrame, onFirstRemoteVideoDecoded,
        // onUserOffline and onUserMuteVideo above.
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
     * Holds the client role passed to setClientRole in initAgoraEngineAndJoinChannel;
     * initializeAgoraEngine sets it to 1 for advisors, 2 for clients and 0 for any other user
     * type.
     */
    private var channelProfile = 0

    /**
     * Rebuilt on each showStreamSessionEndPopup call, so it always refers to the latest
     * end-of-session sheet; onDestroy dismisses it if it is still showing.
     */
    internal var streamEndbottomSheet: BottomSheetDialog? = null

    private var giftSheetDialog: BottomSheetDialog? = null

    /**
     * Credit labels captured from the question, gift and confirmation sheets so updateCreditsText
     * can refresh them; each stays null until its sheet is built, and null ones are skipped.
     */
    private var tvUserCreditsQuestion: TextView? = null
    private var tvUserCreditsGifts: TextView? = null
    /**
     * Points at the balance label of whichever confirmation sheet, call or chat, was built most
     * recently.
     */
    private var tvCreditsCallConfirmation: TextView? = null
    /**
     * Built once per client in setUI by initLiveSessionsBottonSheet and dismissed when a service
     * is chosen.
     */
    var liveRoomSessionsDialog: BottomSheetDialog? = null
    /**
     * Built only for advisors in initAdvisorQuestionsList; it shows the pending and answered
     * adapters.
     */
    var questionListDialog: BottomSheetDialog? = null
    private var personalQuestionDialog: BottomSheetDialog? = null

    /**
     * Inflated on first access and reused afterwards, so the Agora callbacks, the PubNub observer
     * and the subclass all work on the same view tree.
     */
    val binding: ActivityLiveRoomConstraintBinding by lazy {
        ActivityLiveRoomConstraintBinding.inflate(layoutInflater)
    }

    /**
     * True while the client has a question, call or chat waiting or running; handlePendingService,
     * sendPersonalQuestion and updateUI set it, and updateUI(NORMAL) and onDestroy clear it.
     */
    var isClientInQueue = false
    /**
     * These two labels belong to the last confirmation sheet built, so updateQueueTexts can
     * rewrite its wait time and queue number when a queue update arrives.
     */
    private var tvWaitTime: TextView? = null
    private var tvQueueNumber: TextView? = null
    /**
     * Created once by initQueueDetailDialog; updateQueueTexts writes through it and skips the
     * update while it is null.
     */
    private var queueDetailDialogBinding: ViewQueueDetailDialogBinding? = null
    var queueDetailDialog: BottomSheetDialog? = null
    /**
     * One slot shared by the advisor's accept countdowns and the client's incoming-request
     * countdown; each start overwrites the reference, so only the latest countdown can be
     * cancelled through it.
     */
    var waitingTimer: CountDownTimer? = null
    /**
     * Filled for clients in getIntentData from getAdvisorInfo, with an empty AdvisorInfo when the
     * lookup returns null; advisors leave it null.
     */
    var advisorInfo: AdvisorInfo? = null
    private var loginDialog: LoginDialog? = null
    var channelName: String = ""
    private var token: String = ""

    /**
     * "1" when the launch intent reports a service pending in another room; handlePendingService
     * then greys the question button through IN_OTHER_QUEUE, and updateUI(NORMAL) sets it back to
     * "0".
     */
    protected var otherRoomPendingService = "0"

    /**
     * "1" means the client follows this advisor; setFollowText reads it, and followingObserver
     * overwrites it when the follow status changes.
     */
    protected var liveStreamSubscription = "0"
    /**
     * Date of birth picked in the question sheet, in yyyy-MM-dd form, sent through updateClient
     * when it differs from the stored one.
     */
    internal var dateString: String = ""

    /**
     * Which client service is queued or running; it picks the queue dialog buttons, whether onStop
     * pauses an audio call, and how end() closes the session.
     */
    internal var currentServiceType = StreamServiceType.NONE

    /**
     * Backing list of messageAdapter; the adapter holds this same list, so code that adds to it
     * must notify messageAdapter.
     */
    protected val messageList = mutableListOf<Payload>()

    /**
     * "1" from the launch intent hides the client's chat controls and shows the muted snackbar in
     * setUI.
     */
    private var isMuted = "0"

    /**
     * Image URL attached to each SM_LIKE message; it starts from the launch intent and is replaced
     * by a gift image once that image has preloaded.
     */
    private var likeImage: String = ""
    /**Price for each service of client  */
    private var questionCost = "0"
    private var audioCallCost = "0"
    private var chatCost = "0"
    var messageAdapter: StreamMessageAdapterMultiHolder? = null
    /**
     * Tracks whether a question was sent since the sheet last opened; the sheet's dismiss listener
     * reports a cancelled question only while it is false.
     */
    private var isQuestionAsked: Boolean = false

    /**
     * Advisor-side gate: false while the advisor is handling an accepted request. Accept and
     * reject refuse new work while it is false, and onUserOffline completes a call only while it
     * is false.
     */
    var isAnswerCompleted = true

    /**
     * Advisor queue of incoming questions, calls and chats. Accept and reject act only on index 0,
     * and accepting replaces the entry at the same index with a status "1" copy.
     */
    val pendingQuestionsListAdvisor = mutableListOf<Payload>()

    private val answeredQuestionsListAdvisor = mutableListOf<Payload>()

    /**
     * Both adapters wrap the lists themselves rather than copies, so every add or remove below is
     * followed by a notify call to keep the RecyclerViews consistent.
     */
    protected val pendingQuestionListAdapter =
        StreamQuestionsRecycler(pendingQuestionsListAdvisor, this, true)

    private val answeredQuestionListAdapter =
        StreamQuestionsRecycler(answeredQuestionsListAdvisor, this, false)
    /**
     * Holds the Handler returned by the like cool-down delay; onDestroy and leave clear its
     * pending callbacks.
     */
    private var handler: Handler? = null
    /**
     * Parcelable from the "ps" extra, read for clients only.
     */
    var pendingService: PendingService? = null
    /**
     * Read from the "inc" extra for clients; it stays false for advisors and when the extra is
     * absent.
     */
    var shouldInitiateCall = false
    private var snackBar : Snackbar? = null
    /**
     * Advisor dialogs: the pause dialog is closed when a call or chat completes, and the waiting
     * dialog while a client answers an accepted request is closed by the countdowns and by client
     * rejection.
     */
    var pauseDialogForAdvisor: Dialog? = null
    var waitingDialogForAdvisor: Dialog? = null

    /**
     * Guards leave so a client runs the teardown only once; advisors never set it, so leave runs
     * in full on every call for them.
     */
    private var isClientLeft: Boolean = false

    private var isLeft: Boolean = true
    /**
     * Free plus paid seconds of the restored service, for example 60 free and 240 paid give 300; a
     * value of 0 means no session timer is started.
     */
    internal var totalSeconds: Int = 0

    /**
     * Counts the session time down; onStop pauses it, onResume resumes it, and ending, leaving or
     * destroying stops it.
     */
    var totalSecondsTimer: TotalTimer? = null

    /**
     * senderIds the advisor muted in this room; showMuteSheet uses it to choose Mute or Unmute,
     * and it changes only inside the server callbacks.
     */
    internal val mutedClientList: MutableList<String?> = mutableListOf()

    /**
     * Written from Agora callback threads and read by the retry timer thread, hence volatile.
     */
    @Volatile
    private var isVideoVisible = false

    /**
     * Stores the new follow status and repaints the Follow button; onDestroy and leave remove it
     * from Observers.
     */
    protected val followingObserver = Observer<String> { status ->
        liveStreamSubscription = status!!
        setFollowText()
    }

    /**
     * Intent extra keys. getIntentData and the CleverTap code read the same keys as string
     * literals, so renaming a constant here also means changing those literals.
     */
    companion object {
        const val WAIT_TIME = "wait_time"
        const val QUESTION_COST = "ques_cost"
        const val AUDIO_CALL_COST = "audio_call_cost"
        const val CHAT_COST = "chat_cost"
        const val ADVISOR_ID = "adv_id"
        const val UID = "uid"
        const val TOKEN = "tk"
        const val VIDEO_ROOM_ID = "vrid"
        const val CHANNEL_NAME = "cn"
        const val QUEUE_NUMBER = "queue_num"
        const val PENDING_SERVICE = "ps"
        const val OTHER_ROOM_PENDING_SERVICE = "orps"
        const val INITIATE_CALL = "inc"
        const val LIVE_STREAM_SUBSCRIPTION = "live_stream_subscription"
        const val STREAM_MSG_TEXT = "smt"
        const val STREAM_MSG_PHOTO = "smp"
        const val LIKE_IMAGE = "like_image"
        const val IS_MUTED = "is_muted"
    }


    /**
     * Receives raw JSON strings from PubNub; null or empty messages are ignored. Each message is
     * parsed into Payload only to read messageType, then dispatched on the UI thread; several
     * branches parse the raw string again with JSONObject for fields that Payload does not carry.
     * Unlisted types fall through to onLocalPubnubMessageReceived.
     */
    val observer: Observer<String> = Observer<String> { message ->

        message?.ifEmpty { null }?.let {
            val payload = Gson().fromJson(message, Payload::class.java)
            runOnUiThread {
                when (payload.messageType) {

                    "update_credits" -> {
                        updateCredits(message)
                    }
                    "update_audience_count" -> {

                        // audience_count is read as a string from the nested "payload" object and
                        // shown as is.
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

                        // Only clients act on a room-list refresh, and only when status_type is
                        // "update_video_room"; any other refresh is ignored here.
                        if (userSession?.userType == Constants.CLIENT && JSONObject(message).has("status_type")
                            && JSONObject(message).getString("status_type") == "update_video_room"
                        ) {

                            val videoRoomsobj =
                                JSONObject(message).getJSONObject("video_rooms").toString()

                            val response = Gson().fromJson(videoRoomsobj, VideoRooms::class.java)

                            // The shared room list is replaced as a whole, then pruned of test
                            // advisors for non-test clients.
                            videoRoomListGlobal.clear()

                            val videoRoomsList = response.data
                            videoRoomListGlobal.addAll(videoRoomsList)

                            // Test advisors are hidden from clients that are not test clients
                            if (userSession?.get_test_client() == "0") {
                                response.data.forEach { item ->
                                    val advisorInfo = getAdvisorInfo(item.advisorId)

                                    if (advisorInfo?.is_test_advisor == "1") {
                                        videoRoomListGlobal.remove(item)
                                    }
                                }
                            }

                            // When this advisor no longer has an available room, only the flag for
                            // the ended popup is set; the room is not left here.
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

                        // The server closed the channel, so the room is left at once, with the
                        // same teardown as a manual exit.
                        leave()
                    }

                    "update_voice_capability" -> {
                        // Here "payload" is itself a JSON string, so it is parsed a second time;
                        // is_muted "1" hides the client's input row and shows the muted snackbar,
                        // any other value restores it.
                        val payload = JSONObject(message).getString("payload")

                        if (JSONObject(payload).getString("is_muted") == "1") {

                            showMessageView(false)
                        } else {
                            showMessageView(true)
                        }
                    }

                    "send_gift" -> {

                        // The gift count is updated for every viewer, including the sender.
                        val payload = JSONObject(message).getString("payload")
                        val gift_url = JSONObject(payload).getString("gift_url")

                        val updatedGiftCount =
                            JSONObject(payload).getString("gift_count")

                        binding.tvGiftCount.text = updatedGiftCount

                        // The sender of the gift does not preload its own gift again
                        if (JSONObject(payload).has("client_id") && JSONObject(payload).getString("client_id") == clientId)
                            return@runOnUiThread

                        // Warms Glide's cache with the gift image so a later display does not wait
                        // on the download.
                        preLoadImageWithGlide(gift_url) {
                            Logs.d(TAG, "preLoadImageWithGlide: $gift_url")
                        }
                    }

                    "vr_call_request", VideoRoomChatActivity.VR_CHAT_ACCEPT.toString() -> {
                        // A call request or chat accept from this room's advisor shows the
                        // incoming prompt; from any other sender the client is sent to
                        // HomeScreenActivity and this screen finishes.
                        if (payload.senderId == advisorId) {
                            showIncomingStreamCallRequest(payload, message)
                        } else {
                            startActivity(Intent(this, HomeScreenActivity::class.java))
                            finish()
                        }
                    }

                    "update_waiting_queue" -> {
                        // The queue is stored through setQueueState, then updateQueueTexts
                        // rewrites every open wait-time and queue-number label from waitTime and
                        // queueNumber.
                        val response = Gson().fromJson(message, UpdateWaitingQueue::class.java)
                        Logs.e(TAG, "onPubnubMessageReceived: ${response.waitingQueue}")
                        response.waitingQueue.setQueueState()
                        updateQueueTexts()
                    }

                    "other_pending_service_count_changed_to_zero" -> {
                        // When the count of services pending elsewhere drops to zero, the UI
                        // returns to NORMAL, which also lifts the IN_OTHER_QUEUE greying.
                        updateUI(UIState.NORMAL)
                    }

                    "client_call_ended" -> {
                        val response = Gson().fromJson(message, StreamServiceEndPayload::class.java)
                        // End messages arrive for every room; only the one whose videoRoomId
                        // equals this room's opens the rating popup.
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
                        // Chat requests and every chat status change go to the subclass, which
                        // also receives the raw message for fields Payload lacks.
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
                        // Everything not handled above is treated as an in-stream message and
                        // routed by its messageType.
                        onLocalPubnubMessageReceived(payload)
                    }
                }
            }
        }
    }

    /**
     * The base onCreate only wires the login overlay; reading the intent, building the UI and
     * joining the channel are done by the methods below.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        checkUserCredentials()
    }

    /**
     * --------------------------------------------------------------------------------------------
     * Users Credential Concerns
     * Lets a user who is not logged in open the LoginDialog.
     */

    fun checkUserCredentials() {
        // Each tap builds a new LoginDialog and keeps it in loginDialog, so checkCredentials can
        // dismiss it once the user has credentials.
        binding.viewLogin.setOnClickListener {
            /**
             * Show the LoginDialog to a user who is not logged in
             */
            Constants.loginFromMenu = false
            loginDialog = LoginDialog(this, false)
            loginDialog?.show()
        }
    }

    /**
     * --------------------------------------------------------------------------------------------
     * Set UI for Advisor and Client
     */

    fun setUI() {
        // Builds the layout for the current role; for clients it reads advisorInfo, isMuted and
        // the costs, so getIntentData must have run first.
        binding.apply {

            binding.etMessage.showSoftInputOnFocus
            chronometer.start()
            tvLikes.text = "0"

            // Queue and end-call bars start hidden for both roles; updateUI shows them later.
            viewQueue.gone()
            viewEndCall.gone()
            if (userSession?.userType == Constants.ADVISOR){

                /** Advisor Suggested Question Listing **/
                initAdvisorQuestionsList()

                etMessage.gone()
                ivSend.gone()
                ivLike.gone()
                ivGift.gone()
                tvFollow.gone()

                // Advisors see the chronometer and the pending count, and their own profile
                // picture and name in the header.
                chronometer.init()
                tvQuestionCount.show()
                ivAvatar.loadImageWithGlide(userSession?.getADVISOR_PROFILE_PIC())
                tvAdvisorName.text = userSession?.userName
                videoContain2.gone()
                tvConsult.text = getString(R.string.your_requests)

            } else{
                // Client sheets are built here in order; initLiveSessionsBottonSheet reads the
                // costs and advisorInfo set by getIntentData.
                tvQuestionCount.gone()
                /** Dialog and Sheets for Client only **/
                initMuteSnackBar()
                initLiveSessionsBottonSheet()
                initGiftSheet(this@LiveRoomBaseActivity)
                initPersonalQuestionSheet()
                initQueueDetailDialog()

                ivAvatar.loadImageWithGlide(advisorInfo?.displayPicture)
                tvAdvisorName.text = advisorInfo?.username

                chronometer.gone()
                tvFollow.show()
                delay(300L) { setFollowText() }
                videoContain2.gone()
                tvConsult.text = getString(R.string.consult_now)

                // isMuted "1" hides the input row and shows the snackbar, which initMuteSnackBar
                // has just created above.
                if (isMuted == "1"){
                    showMessageView(false)
                }else{
                    showMessageView(true)
                }
            }

        }

    }

    /**
     * --------------------------------------------------------------------------------------------
     * Reads the launch data from the intent.
     */

    @Suppress("DEPRECATION")
    fun getIntentData() {
        // Missing string extras become "", so later code sees empty ids rather than null.
        advisorId = intent?.getStringExtra("adv_id") ?: ""
        videoRoomId = intent?.getStringExtra("vrid") ?: ""
        debugLog(videoRoomId)
        // The room id is kept in the session as the most recent room.
        userSession?.recentRoomId = videoRoomId
        token = intent?.getStringExtra("tk") ?: ""
        channelName = intent?.getStringExtra("cn") ?: ""
        uid = intent?.getStringExtra("uid") ?: ""
        likeImage = intent?.getStringExtra("like_image") ?: ""

        // Costs, follow state, pending service and mute state come from the intent only for
        // clients; advisors keep the defaults.
        if (userSession?.userType == Constants.CLIENT) {
            liveStreamSubscription =
                intent?.getStringExtra("live_stream_subscription") ?: "0"

            isMuted = intent.getStringExtra("is_muted") ?: "0"

            advisorInfo = getAdvisorInfo(advisorId) ?: AdvisorInfo()
            questionCost = intent?.getStringExtra("ques_cost") ?: "0"
            chatCost = intent?.getStringExtra("chat_cost") ?: "0"
            audioCallCost = intent?.getStringExtra("audio_call_cost") ?: "0"
            // Because of the preceding safe call, a null intent gives false here instead of a
            // crash.
            shouldInitiateCall = intent?.getBooleanExtra("inc", false) ?: false
            Logs.e(TAG, "getIntentData: $advisorInfo")

            // Deprecated form of getParcelableExtra, covered by the Suppress annotation above.
            pendingService = intent?.getParcelableExtra("ps")
            otherRoomPendingService = intent?.getStringExtra("orps") ?: ""
        }

        Logs.e(TAG, "getIntentData() called RoomId: [$videoRoomId] " +
                "channelName:[$channelName]  "
        )

    }

    /**
     * Rebuilds client state from a service the launch intent reports as pending in this room, or
     * greys the question button if one is pending in another room; any exception is printed and
     * ignored.
     */
    fun handlePendingService(pendingService: PendingService?) {
        try {
            if (pendingService?.serviceType != null) {

                Logs.d(TAG, "getIntentData: $pendingService")
                // The restored request gets the pending uuid as its id, so a later cancel, end or
                // status update refers to the same server request.
                clientQuestionPayload =
                    getPayloadTemplate(
                        StreamMessageType.SM_AUDIO_CALL_STATUS,
                        pendingService.uuid
                    )

                // Both second counts are strings; for example "60" and "240" give totalSeconds
                // 300. A non-numeric value throws and ends up in the catch below.
                totalSeconds = pendingService.freeSeconds.toInt() + pendingService.paidSeconds.toInt()

                when (pendingService.serviceType) {
                    PendingServiceType.PRIVATE_MESSAGE.toString() -> {
                        currentServiceType = StreamServiceType.PERSONAL_QUESTION
                        updateUI(UIState.QUEUED)
                    }
                    PendingServiceType.CALL.toString() -> {
                        // status 0 or 4 keeps the client queued, other statuses below 6 cancel the request
                        when {
                            (pendingService.status.toInt() == 0) ||
                                    (pendingService.status.toInt() == 4) -> {
                                isClientInQueue = true
                                currentServiceType = StreamServiceType.AUDIO_CALL
                                updateUI(UIState.QUEUED)
                            }
                            // Statuses outside 0 to 5 fall to clientEndCall, which publishes
                            // SM_END_AUDIO_CALL and reports the end to the server; for example
                            // status "2" cancels and "7" ends.
                            pendingService.status.toInt() > 0 && pendingService.status.toInt() < 6 -> {
                                clientCancelCallRequest()
                            }
                            else -> {
                                clientEndCall()
                            }

                        }
                    }
                    // Chats use the same status ranges as calls, but cancel and end go straight to
                    // updateClientChatStatus without changing the UI state.
                    PendingServiceType.CHAT.toString() -> {
                        if ((pendingService.status.toInt() == 0) ||
                            (pendingService.status.toInt() == 4)
                        ) {
                            isClientInQueue = true

                            currentServiceType = StreamServiceType.LIVE_CHAT
                            updateUI(UIState.QUEUED)
                        } else if (pendingService.status.toInt() > 0 && pendingService.status.toInt() < 6) {
                            ApiHelper.updateClientChatStatus(
                                videoRoomId,
                                VideoRoomChatActivity.VR_CHAT_CANCEL,
                                pendingService.uuid
                            ) { }
                        } else {
                            ApiHelper.updateClientChatStatus(
                                videoRoomId,
                                VideoRoomChatActivity.VR_CHAT_END,
                                pendingService.uuid
                            ) { }
                        }
                    }
                }
            } else if (otherRoomPendingService == "1") {
                // With nothing pending in this room, a service pending in another room ("1") greys
                // the question button and marks the client as queued.
                updateUI(UIState.IN_OTHER_QUEUE)

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * initialize AgoraEngine
     */
    private fun initializeAgoraEngine() {

        // Role values follow Agora's client role numbering, where 1 is broadcaster and 2 is
        // audience, so advisors publish and clients watch.
        channelProfile = when (userSession?.userType) {
            Constants.ADVISOR -> {
                1
            }
            Constants.CLIENT -> {
                2
            }
            else -> {
                0
            }
        }
        // If create throws, mRtcEngine keeps its previous value, and the error is only logged.
        try {
            mRtcEngine = RtcEngine.create(
                baseContext,
                getString(R.string.AGORA_APP_ID), mRtcEventHandler
            )
        } catch (e: Exception) {
            Logs.e(TAG, "initalizeAgoraEngine: ", e)
        }
    }

    /**
     * join channel
     */
    fun initAgoraEngineAndJoinChannel() {
        // Order matters: create the engine, set profile and role, set audio, attach the advisor's
        // local view, configure video, then join. setupVideoProfile uses non-null assertions, so a
        // failed create throws there and the join is skipped.
        Logs.e(TAG, "initAgoraEngineAndJoinChannel: ")

        try {
            initializeAgoraEngine()
            // Profile 1 is Agora's live broadcasting profile, which is what makes the broadcaster
            // and audience roles apply.
            mRtcEngine?.setChannelProfile(1)
            mRtcEngine?.setClientRole(channelProfile)
            mRtcEngine?.setAudioProfile(3, 1)
            if (userSession?.userType == Constants.ADVISOR)
                // Only advisors render local video; uid must be numeric text, since toInt throws
                // otherwise and the catch below skips the join.
                RtcUtils.setupLocalVideo(
                    baseContext,
                    uid.toInt(),
                    binding.videoContainer
                )
            setupVideoProfile()
            joinChannel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun retryForStreamInit() {
        // Runs every second, after a one-second delay, on a timer thread rather than the main
        // thread. It keeps unmuting remote audio and video until isVideoVisible becomes true or
        // the room is destroyed.
        Timer("isLiveStream", false).scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                if (isVideoVisible || isDestroyed) {
                    cancel()
                } else {
                    if (!isFinishing) {
                        Logs.d(TAG, "onCreate: calling on resume in do while")
                        mRtcEngine?.muteAllRemoteAudioStreams(false)
                        mRtcEngine?.muteAllRemoteVideoStreams(false)
                    }
                }
            }
        }, 1000, 1000)
    }

    /**
     * The adapter receives messageList itself and the given click listener, which is usually this
     * activity.
     */
    fun initStreamMessageList(streamMessageClickListener: StreamMessageClickListener) {
        binding.rv.layoutManager = WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false)
        messageAdapter = StreamMessageAdapterMultiHolder(messageList, streamMessageClickListener)
        binding.rv.adapter = messageAdapter
    }

    /**
     * preDownloadGiftList will be executed for gift list imageUrl download to glide for user UX
     */
    fun preDownloadGiftList() {
        // Each gift image is downloaded into Glide's cache so it can show at once when the gift
        // sheet opens.
        for (gifts in giftList) {
            Glide.with(this).download(gifts.imageUrl).preload()
        }
    }

    /**
     * An indefinite snackbar stays up until showMessageView(true) dismisses it; its red background
     * and centred 20sp text are styled once here.
     */
    private fun initMuteSnackBar() {
        snackBar = Snackbar.make(
            binding.viewMain,
            getString(R.string.you_are_temoprary_muted),
            Snackbar.LENGTH_INDEFINITE
        )
        snackBar?.view?.setBackgroundColor(ContextCompat.getColor(this, R.color.red))
        val snackBarText = snackBar?.view?.findViewById<TextView>(R.id.snackbar_text)
        val typeface = ResourcesCompat.getFont(this, R.font.worksans_regular)
        snackBarText?.typeface = typeface
        snackBarText?.textAlignment = View.TEXT_ALIGNMENT_CENTER
        snackBarText?.textSize = 20f
    }

    /**
     * initGiftSheet builds the gift bottom sheet
     *
     * @param giftsListClick
     */
    private fun initGiftSheet(giftsListClick: GiftsListListener) {
        // Full-width, transparent-backed sheet with a three-column grid of gifts; a tap reaches
        // onGiftSelected through the given listener.
        giftSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
        val giftSheetBinding: ViewBottomSheetGiftBinding =
            ViewBottomSheetGiftBinding.inflate(
                giftSheetDialog?.layoutInflater!!
            )
        giftSheetDialog?.setContentView(giftSheetBinding.root)
        giftSheetDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val width = getScreenWidth(100.0)

        giftSheetDialog?.window?.setLayout(
            width,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        giftSheetBinding.rvGifts.setHasFixedSize(true)
        giftSheetBinding.rvGifts.layoutManager = GridLayoutManager(this, 3)
        giftSheetBinding.rvGifts.adapter =
            GiftAdapter(
                giftList,
                giftsListClick
            )

        // Keeps the balance label for updateCreditsText and fills it right away.
        tvUserCreditsGifts = giftSheetBinding.tvCredits
        updateCreditsText()

        giftSheetBinding.ivClose.setOnClickListener {
            showGiftSheet(false)
        }

        // Dismiss and show each send a CleverTap action; the show event carries the room id and
        // the "adv_id" extra.
        giftSheetDialog?.setOnDismissListener {
            cleverTapActionWithName(
                CtEvents.DismissGifts
            )
        }
        giftSheetDialog?.setOnShowListener {

            linkedMapOf<String, String>().apply {
                this["Name"] = CtEvents.ShowGifts
                this["Session ID"] = videoRoomId
                this["Advisor Id"] = intent.getStringExtra("adv_id")!!
            }.run {
                cleverTapEvents(
                    CtEvents.Action,
                    this
                )
            }
        }
    }

    /**
     * Builds the client's private question sheet: name, date of birth and question, with the
     * balance and the question cost in its texts.
     */
    private fun initPersonalQuestionSheet() {
        personalQuestionDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
        val personalQuestionBinding =
            ViewPersonalQuestionLiveRoomBinding.inflate(personalQuestionDialog!!.layoutInflater)
        tvUserCreditsQuestion = personalQuestionBinding.tvCredits
        personalQuestionDialog?.setContentView(personalQuestionBinding.root)
        val window = personalQuestionDialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val screenWidth = getScreenWidth(100.0)
        window?.setLayout(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

        // The balance text set here is refreshed later through tvUserCreditsQuestion by
        // updateCreditsText.
        personalQuestionBinding.tvCredits.text =
            getString(R.string.current_balance_param, userSession?.get_live_credits())

        personalQuestionBinding.tvDescription.text =
            getString(R.string.send_a_private_question_to_the_reader, questionCost)

        // A name already in the session is filled in and locked.
        if (userSession?.userName?.isNotEmptyAndBlank() == true) {
            personalQuestionBinding.etName.setText(userSession?.userName)
            personalQuestionBinding.etName.disable()
        }
        personalQuestionBinding.etDob.setText(getDobToShow())

        personalQuestionBinding.etDob.setOnClickListener {
            // The picked date is kept in two forms: dateString in yyyy-MM-dd for the server and
            // the field in dd-MMM-yyyy with English month names, so 7 May 1990 shows as
            // "07-May-1990".
            val popupDatePicker = DatePickerPopup.Builder()
                .from(this)
                .offset(3).pickerMode(0)
                .textSize(19).endDate(Util.getMaxDate()).currentDate(Utils.currentDate)
                .startDate(Util.getMinDate())
                .listener { dp, date, year, monthOfYear, dayOfMonth ->
                    dateString = SimpleDateFormat("yyyy-MM-dd").format(Date(date))
                    personalQuestionBinding.etDob.setText(
                        SimpleDateFormat(
                            "dd-MMM-yyyy",
                            Locale.ENGLISH
                        ).format(Date(date))
                    )
                }
                .build(R.style.ApTheme)
            popupDatePicker.show()
        }

        personalQuestionBinding.ivClose.setOnClickListener {
            personalQuestionDialog?.dismiss()
        }

        personalQuestionBinding.btnSend.setOnClickListener {
            // All three fields must pass isValid before any balance or date check.
            if (!personalQuestionBinding.etName.isValid() || !personalQuestionBinding.etDob.isValid() || !personalQuestionBinding.etQuestion.isValid()
            ) {
                showToast("Please fill all fields")
            } else {
                // With a balance below questionCost, for example 4.5 credits against a cost of 5,
                // the purchase screen opens with request code 101 and nothing is sent.
                val currentCredits = userSession?.get_live_credits()?.let { it.parseDouble() }!!
                if (currentCredits < questionCost!!.toDouble()) {
                    val intent = Intent(this, InAppPurchaseActivity::class.java)
                    intent.putExtra("low-balance_event", "Stream Question")
                    startActivityForResult(intent, 101)
                    return@setOnClickListener
                }
                // An unchanged date of birth sends the question right away; otherwise the client is updated first
                if (getDobToShow() == personalQuestionBinding.etDob.textString()) {

                    sendPersonalQuestion(
                        personalQuestionBinding.etName.textString(),
                        personalQuestionBinding.etDob.textString(),
                        personalQuestionBinding.etQuestion.textString()
                    )
                    personalQuestionBinding.etQuestion.clear()
                    personalQuestionDialog?.dismiss()
                } else {
                    // When the date differs, only updateClient is called and its reply shown as a
                    // toast; the question is not sent on this tap and the sheet stays open.
                    ApiHelper.updateClient(dateString) {
                        showToast(it)
                    }
                }

            }
        }

        personalQuestionDialog?.setOnDismissListener {
            // A cancel event is sent only if no question was sent since the sheet last opened; the
            // map uses clientId as both key and value.
            if (!isQuestionAsked) {
                val eventData = mapOf(
                    "Name" to CtEvents.StreamQuestionCancelled,
                    clientId to clientId,
                    "Advisor Name" to advisorInfo?.username!!,
                    "Advisor Id" to advisorInfo?.id!!,
                )
                cleverTapEvents(CtEvents.Action, eventData)
            }
        }
        personalQuestionDialog?.setOnShowListener {

            val eventData = mapOf(
                "Name" to CtEvents.StreamQuestionPopup,
                clientId to clientId,
                "Advisor Name" to advisorInfo?.username!!,
                "Advisor Id" to advisorInfo?.id!!,
            )
            cleverTapEvents(CtEvents.Action, eventData)

            // Each opening resets the flag, so every opening without a send can report one cancel.
            isQuestionAsked = false
        }
    }

    /**
     * Builds the advisor's request sheet with two vertical lists, pending on top and answered
     * below, backed by the shared adapters.
     */
    private fun initAdvisorQuestionsList() {
        questionListDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
        val advisorQuestionsBinding =
            ViewQuestionListAdvisorBinding.inflate(questionListDialog!!.layoutInflater)
        questionListDialog?.setContentView(advisorQuestionsBinding.root)
        val window = questionListDialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val screenWidth = getScreenWidth(100.0)
        window?.setLayout(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

        advisorQuestionsBinding.rvPendingQuestions.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        advisorQuestionsBinding.rvPendingQuestions.adapter = pendingQuestionListAdapter

        advisorQuestionsBinding.rvAnsweredQuestions.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        advisorQuestionsBinding.rvAnsweredQuestions.adapter = answeredQuestionListAdapter

        advisorQuestionsBinding.ivClose.setOnClickListener {
            questionListDialog?.dismiss()
        }

        questionListDialog?.setOnDismissListener {
        }
        questionListDialog?.setOnShowListener {
            val eventData = mapOf(
                "Name" to CtEvents.ShowGifts,
                "Session ID" to videoRoomId,
                "Advisor Id" to intent.getStringExtra("adv_id")!!,
            )
        }
    }

    /**
     * Plays the like animation, publishes SM_LIKE with likeImage, disables the button, schedules
     * its re-enable, and reports the like to the server, sending the CleverTap event in the server
     * callback.
     */
    fun performLike() {
        binding.lotMultiLikes.playAnimation()
        sendMessageToPubnub(message = "like", StreamMessageType.SM_LIKE, likeImage)
        binding.ivLike.isEnabled = false
        // Re-enable the like button after 10 seconds
        handler = delay(10000L) {
            binding.ivLike.isEnabled = true
        }
        ApiHelper.clientLiked(videoRoomId, uid) {
            val eventData = mapOf(
                "Session ID" to videoRoomId,
                "Advisor Id" to advisorId,
            )
            cleverTapEvents(CtEvents.Like, eventData)
        }
    }

    /**
     * Showing the gift sheet turns the navigation bar black and refreshes the balance; hiding
     * turns it white. Exceptions are swallowed.
     */
    fun showGiftSheet(show: Boolean) {
        try {
            if (show) {
                giftSheetDialog?.show()

                setNavigationBarColor(R.color.black)
                updateCreditsText()
            } else {
                giftSheetDialog?.dismiss()
                setNavigationBarColor(R.color.white)

            }
        } catch (e: Exception) {
        }
    }

    /**
     * A gift whose cost exceeds the balance opens the purchase screen with request code 101;
     * otherwise the user confirms first.
     */
    override fun onGiftSelected(data: Gifts) {
        val currentCredits = userSession?.get_live_credits()?.let { it.parseDouble() }!!
        if (currentCredits < data.cost.parseDouble()!!) {
            val intent = Intent(this, InAppPurchaseActivity::class.java)
            intent.putExtra("low-balance_event", "Stream Gift")
            startActivityForResult(intent, 101)
        } else {
            showGiftConfirmationDialog(data)
        }
    }

    private fun showGiftConfirmationDialog(data: Gifts) {
        showTwoButtonDialog(
            msg = getString(R.string.are_your_sure_to_send_gift),
            titleRightButton = getString(R.string.yes),
            titleLeftButton = getString(R.string.no),
            colorRightButton = R.color.white,
            colorLeftButton = R.color.white
        ) { result, dialog ->
            if (result) {
                // If the gift image loads, later likes carry it as their image.
                preLoadImageWithGlide(data.imageUrl) { loaded ->
                    if (loaded) likeImage = data.imageUrl
                }
                dialog.dismiss()
                showGiftSheet(false)
                // SM_GIFT is published only inside the sendGift callback, after the server has
                // answered.
                ApiHelper.sendGift(videoRoomId, data.giftId) {
                    val eventData = mapOf(
                        "Session ID" to videoRoomId,
                        "Advisor Id" to advisorId,
                        "Amount" to data.cost
                    )
                    cleverTapEvents(CtEvents.SendGift, eventData)
                    sendMessageToPubnub(data.imageUrl, StreamMessageType.SM_GIFT, data.imageUrl)
                }
            } else dialog.dismiss()
        }
    }

    /**
     * Builds the services sheet listing call, chat and question with costs at two decimals; a
     * press reaches onStreamServiceJoinPressed.
     */
    private fun initLiveSessionsBottonSheet() {

        liveRoomSessionsDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)

        // This local binding shadows the activity's binding for the rest of the method, so every
        // binding reference below means the sheet.
        val binding = ViewStreamServicesSheetBinding.inflate(liveRoomSessionsDialog!!.layoutInflater)

        liveRoomSessionsDialog?.setContentView(binding.root)
        liveRoomSessionsDialog?.setSize()

        binding.ivAvatar.loadImageWithGlide(advisorInfo?.displayPicture)

        binding.rvStreamServices.layoutManager = WrapContentLinearLayoutManager(this@LiveRoomBaseActivity,
            LinearLayoutManager.VERTICAL, false)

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
        // The services sheet closes first, then the chosen service opens its own sheet; the call
        // sheet waits for microphone permission.
        liveRoomSessionsDialog?.dismiss()

        when (streamServiceObject.enum) {
            StreamServiceType.PERSONAL_QUESTION -> {
                personalQuestionDialog?.show()
            }
            StreamServiceType.LIVE_CHAT -> {
                showLiveChatConfirmationSheet()
            }
            StreamServiceType.AUDIO_CALL -> {
                requestMicroPhonePermission {
                    showAudioCallConfirmationSheet()
                }
            }

            else -> {

            }
        }
    }


    /**
     * Builds an SM_QUESTION payload with a new uuid, stores it as clientQuestionPayload, publishes
     * it, confirms to the user, registers it with the server and moves the client to QUEUED.
     */
    private fun sendPersonalQuestion(name: String, dob: String, question: String) {

        val sm = Payload()
        sm.id = getUuid()
        sm.messageType = "SM_QUESTION"
        sm.senderId = clientId
        sm.receiverDisplayname = name
        sm.dob = dob
        sm.msgText = question
        sm.app_Version = Constants.appVersion
        sm.device_Type = Constants.deviceType
        sm.msgDate = Util.setDate()
        sm.status = "0"
        clientQuestionPayload = sm

        // With an empty user name the display name falls back to "Cliente_" followed by the user
        // id.
        if (userSession?.userName!!.isEmpty()) {

            sm.senderDisplayname = "Cliente_${userSession?.userId}"
        } else {
            sm.senderDisplayname = userSession?.userName
        }

        // Published before the server call; the server callback only sets isQuestionAsked.
        PubnubManager.getInstance().publishMessage(sm, channelName, "SM_QUESTION")

        showOneButtonModernDialogNoTitle(getString(R.string.client_sent_message_successfully), callback = SendPersonalQuestionLambda)

        currentServiceType = StreamServiceType.PERSONAL_QUESTION
        ApiHelper.clientSentQuestion(video_room_id = videoRoomId,
            uuid = sm.id,
            message = question) {
            isQuestionAsked = true
        }

        isClientInQueue = true
        updateUI(UIState.QUEUED)
    }

    /**
     * Call confirmation sheet: cost per minute, balance, estimated wait and queue position, with
     * its labels kept so balance and queue updates reach it.
     */
    fun showAudioCallConfirmationSheet() {
        val btmSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
        val binding = ViewVoiceCallConfirmationDialogBinding.inflate(btmSheetDialog.layoutInflater)
        btmSheetDialog.setContentView(binding.root)
        btmSheetDialog.setSize()

        binding.ivAvatar.loadImageWithGlide(advisorInfo?.displayPicture)

        binding.tvAdvisorName.text = advisorInfo?.username
        binding.tvDescription.text = getString(R.string.credits_per_minute, audioCallCost.twoDecimal())
        binding.tvLongDescription.text = getString(R.string.click_the_start_button_to_initiate_your_call_all_users_will_be_able_to_listen_to_you_during_the_live_stream_session_and_for_the_duration_of_your_call)

        tvCreditsCallConfirmation = binding.tvCredits
        binding.tvCredits.text = getString(R.string.user_credits, userSession?._live_credits)

        tvWaitTime = binding.tvEstTime
        tvQueueNumber = binding.tvQueueNo

        // Wait time and queue number show the values held when the sheet opens; later updates
        // arrive through updateQueueTexts.
        binding.tvEstTime.text = "$waitTime min"
        binding.tvQueueNo.text = queueNumber

        binding.ivClose.setOnClickListener {
            btmSheetDialog.dismiss()
            btmSheetDialog.cancel()
        }

        binding.btnStart.text = "Start Voice Call"
        binding.btnStart.setOnClickListener {
            // The balance must cover at least two minutes of the call
            if (userSession?._live_credits?.parseDouble()!! >= (audioCallCost!!.toDouble() * 2)) {
                btmSheetDialog.dismiss()
                sendCallRequest(binding)
            } else {
                // The message shows the shortfall for two minutes: with a cost of 1.50 and a
                // balance of 2.00, two minutes need 3.00, so 1.00 is shown.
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

    /**
     * Same confirmation sheet layout, used for live chat with chatCost and the chat texts; the
     * start button sends a chat request.
     */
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

        binding.tvEstTime.text = "$waitTime min"
        binding.tvQueueNo.text = queueNumber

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

                // Same two-minute rule with chatCost: a cost of 2.25 and a balance of 3.00 need
                // 4.50, so the message shows 1.50.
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

    /**
     * Builds the call request payload and stores it as clientQuestionPayload, swaps the start
     * button for a spinner, and sends it to the server; SendCallRequestLambda handles the reply
     * with the sheet binding and the payload. Nothing is published on PubNub here.
     */
    private fun sendCallRequest(binding: ViewVoiceCallConfirmationDialogBinding) {
        try {
            val sm = Payload()
            sm.id = getUuid()
            sm.messageType = "SM_AUDIO_CALL"
            sm.senderId = clientId
            sm.receiverDisplayname = userSession?.userName
            sm.dob = userSession?.userDOB
            sm.msgText = ""
            sm.app_Version = Constants.appVersion
            sm.device_Type = Constants.deviceType
            sm.msgDate = Util.setDate()
            sm.status = "0"
            clientQuestionPayload = sm

            if (userSession?.userName!!.isEmpty()) {

                sm.senderDisplayname = "Client_${userSession?.userId}"
            } else {
                sm.senderDisplayname = userSession?.userName
            }

            binding.btnStart.gone()
            binding.pb.show()

            val otherInfo = sm.toString()
            debugLog(otherInfo)

            ApiHelper.clientSentCallRequest(video_room_id = videoRoomId, uuid = sm.id, callBack = SendCallRequestLambda(binding, this, sm))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The chat request payload carries messageType SM_AUDIO_CALL, the same as a call request; only
     * the server call differs.
     */
    private fun sendChatRequest(binding: ViewVoiceCallConfirmationDialogBinding) {
        try {
            clientQuestionPayload = Payload()
            clientQuestionPayload?.apply {
                id = com.ixnerio.psychictxtapplication.extensions.getUuid()
                messageType = "SM_AUDIO_CALL"
                senderId = clientId
                receiverDisplayname = userSession?.userName
                dob = userSession?.userDOB
                msgText = ""
                app_Version = Constants.appVersion
                device_Type = Constants.deviceType
                msgDate = Util.setDate()
                status = "0"
                if (userSession?.userName!!.isEmpty()) {
                    senderDisplayname = "Cliente_${userSession?.userId}"
                } else senderDisplayname = userSession?.userName
            }
            // The start button stays hidden while the request is in flight so it can't be sent
            // twice. SendChatRequestLambda shows it again when the server answers.
            binding.btnStart.gone()
            binding.pb.show()
            clientQuestionPayload?.let {
                ApiHelper.clientSentChatRequest(videoRoomId, it.id, SendChatRequestLambda(binding, this))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Built once; Stay and close only dismiss, while Leave cancels a call when currentServiceType
     * is AUDIO_CALL and otherwise cancels a chat.
     */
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
                if (currentServiceType == StreamServiceType.AUDIO_CALL) clientCancelCallRequest()
                else clientCancelChatRequest()
                queueDetailDialog?.dismiss()
            }
        }
    }

    /**
     * Cancels the current chat request on the server if there is one, then returns the UI to
     * NORMAL.
     */
    private fun clientCancelChatRequest() {
        clientQuestionPayload?.let {
            ApiHelper.updateClientChatStatus(videoRoomId, VideoRoomChatActivity.VR_CHAT_CANCEL, it.id) { }
        }
        updateUI(UIState.NORMAL)
    }

    /**
     * Calls and chats offer Leave; a personal question hides Leave and relabels Stay as OK.
     */
    fun showQueueDetailDialog() {
        queueDetailDialogBinding?.apply {
            when (currentServiceType) {
                StreamServiceType.AUDIO_CALL -> {
                    btnLeave.show()
                }
                StreamServiceType.PERSONAL_QUESTION -> {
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

    /**
     * The question button turns red while anything is pending and shows the pending count.
     */
    fun updateQuestionCountText() {
        if (pendingQuestionsListAdvisor.size > 0)
            binding.viewPersonalQuestion.setBackgroundResource(R.drawable.bg_red)
        else binding.viewPersonalQuestion.setBackgroundResource(R.drawable.bg_primary)
        binding.tvQuestionCount.text = pendingQuestionsListAdvisor.size.toString()
    }

    /**
     * Builds a new rating sheet for each ended call or chat; advisors only see the summary and an
     * OK button.
     */
    fun showStreamSessionEndPopup(response: StreamServiceEndPayload) {
        streamEndbottomSheet = BottomSheetDialog(this, R.style.BottomSheetDialog)
        val binding = ViewDialogStreamCallEndedBinding.inflate(streamEndbottomSheet!!.layoutInflater)
        streamEndbottomSheet?.setContentView(binding.root)
        streamEndbottomSheet?.setSize()
        var reviewValue = "0"
        var reviewId = "0"
        if (response.messageType == "VR_CHAT_END".lowercase() ||
            response.messageType == "client_chat_ended")
            binding.tvMessage.text = getString(R.string.live_chat_ended_thank_you)
        binding.ratingbar.setOnRatingBarChangeListener { _, rating, _ ->
            binding.tvReviewText.show()
            // The star value is rounded and matched to a rating option, for example 3.5 rounds to
            // 4 and picks the option whose value is "4"; without a match the review stays "0".
            val option = response.ratingOptions.find { it.value == Math.round(rating).toString() }
            binding.tvReviewText.text = "${option?.iconCode?.toEmoji()} ${option?.title}"
            reviewId = option?.id ?: "0"
            reviewValue = option?.value ?: "0"
        }
        binding.tvCreditsUsed.text = getString(R.string.user_credits, response.creditsUsed)
        // Shows chatDuration when it is present, and callDuration otherwise.
        binding.tvTime.text = response.chatDuration.let {
            if (it.isNullOrEmpty()) response.callDuration.toTimeString()
            else response.chatDuration.toTimeString()
        }
        // Advisors just close. Clients need at least one star and a non-blank comment; the sheet
        // closes when the server answers with result "1", and otherwise the button returns.
        binding.btnSubmit.setOnClickListener {
            if (userSession?.userType == Constants.ADVISOR)  {
                streamEndbottomSheet?.dismiss()
            }
            else if (reviewValue.toInt() < 1) {
                showToast("Please select star rating")
            } else if (binding.etComment.textString().isNotEmptyAndBlank().not()) {
                showToast("Comment field required")
            } else {
                binding.btnSubmit.gone()
                binding.pb.show()
                ApiHelper.createReview(advisorId, binding.etComment.textString(),
                    videoRoomId, reviewId, reviewValue, "") { isSuccess ->
                    binding.pb.gone()
                    if (JSONObject(isSuccess).getString("result").equals("1")) streamEndbottomSheet?.dismiss()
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

    /**
     * Tapping a stream message opens the mute menu for its sender.
     */
    override fun onStreamMessageClicked(payload: Payload) {
        showMuteSheet(payload)
    }

    /**
     * Only the top entry may be acted on. Status "0" is a new request and asks for confirmation;
     * status "1" is already accepted, and the tap completes it according to its type.
     */
    override fun onAdvisorAcceptRequest(payload: Payload, position: Int) {
        if (position == 0) {
            when (payload.status) {
                "0" -> {
                    if (isAnswerCompleted) {
                        questionListDialog?.dismiss()
                        var message = getString(R.string.are_you_about_to_answer_the_question)
                        if (payload.messageType == "SM_AUDIO_CALL") {
                            message = getString(R.string.are_you_about_to_answer_the_call)
                        }
                        if (payload.messageType == "vr_chat_request_client") {
                            message = getString(R.string.are_you_about_to_answer_the_chat)
                        }
                        showTwoButtonModernDialogNoTitleHorizontal(
                            message,
                            getString(R.string.yes),
                            getString(R.string.no)) { isYes, dialog ->
                            if (isYes) {
                                isAnswerCompleted = false
                                // The list entry is marked accepted before the accept lambda runs.
                                pendingQuestionsListAdvisor.getOrNull(position)?.status = "1"
                                LiveRoomBaseActivityOnAdvisorAcceptRequest1(payload, this@LiveRoomBaseActivity, position)(true, dialog)
                            }
                        }
                    } else {
                        showToast(getString(R.string.you_didnt_complete_previous_question))
                    }
                }
                "1" -> {
                    // A second tap on an accepted entry completes it: questions by
                    // completeQuestion, calls by advisorCompleteCall, chats by
                    // advisorCompleteLiveChatRequest plus VR_CHAT_END.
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
                            ApiHelper.updateClientChatStatus(videoRoomId, VideoRoomChatActivity.VR_CHAT_END, payload.id) { }
                        }
                    }
                }
            }
        } else {
            // Any entry below the top only shows a popup asking to answer earlier requests first.
            showPriorPopup()
        }

    }

    /*LIVE CHAT OPERATION */
    fun advisorAcceptChat(payload: Payload, position: Int) {
        // Replaces the request at its index with a status "1" copy, stores it as
        // clientQuestionPayload, tells the server, then waits for the client; if the countdown
        // (35) runs out, clientMissLiveChatRequest decides the outcome.
        currentServiceType = StreamServiceType.LIVE_CHAT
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
        clientQuestionPayload = serviceChat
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
        waitingTimer = startCountDownTimer(35) {
            clientMissLiveChatRequest(payload)
        }

    }


    private fun clientMissLiveChatRequest(payload: Payload) {
        // When the session has not started, the request is marked missed, removed and the answer
        // gate reopened; when it has, only the waiting dialog and countdown are closed. Ringing
        // stops in both cases.
        if (!isSessionStarted) {
            Logs.d(TAG, "advisorMissCallRequest() called with: payload = $payload")
            pendingQuestionsListAdvisor.removeIf { it.messageType == "vr_chat_request_client" && it.id == payload.id }
            pendingQuestionListAdapter.notifyDataSetChanged()
            ApiHelper.updateClientChatStatus(
                videoRoomId, VideoRoomChatActivity.VR_CHAT_MISS, payload.id
            ) { }
            currentServiceType = StreamServiceType.NONE
            updateQuestionCountText()

            isAnswerCompleted = true
            waitingDialogForAdvisor?.dismiss()
        } else {
            waitingDialogForAdvisor?.dismiss()
            waitingTimer?.cancel()

        }
        // Stop ringing
        soundPoolManager?.stopRinging()
    }


    /**
     * Removes the pending chat request, reports the rejection to the server and refreshes the
     * count.
     */
    fun advisorRejectChat(payload: Payload) {


        pendingQuestionsListAdvisor.removeIf { it.messageType == "vr_chat_request_client" && it.id == payload.id }
        pendingQuestionListAdapter.notifyDataSetChanged()
        ApiHelper.updateClientChatStatus(
            videoRoomId, VideoRoomChatActivity.VR_CHAT_REJECT, payload.id
        ) { }

        updateQuestionCountText()
    }

    fun advisorCompleteLiveChatRequest(payload: Payload) {

        // Removes every accepted chat entry, then moves clientQuestionPayload to the answered list
        // with status "2". updateUI(NORMAL) clears clientQuestionPayload, so it must run after the
        // move.
        pendingQuestionsListAdvisor.removeIf { it.messageType == "vr_chat_request_client" && it.status == "1" }


        pendingQuestionListAdapter.notifyDataSetChanged()
        // Add to complete list
        clientQuestionPayload?.let {
            it.status = "2"
            answeredQuestionsListAdvisor.add(it)
            answeredQuestionListAdapter.notifyItemInserted(answeredQuestionsListAdvisor.lastIndex)
        }
        updateUI(UIState.NORMAL)
        updateQuestionCountText()
        pauseDialogForAdvisor?.dismiss()
    }


    override fun onAdvisorRejectRequest(payload: Payload, position: Int) {

        // Rejecting follows the same rules as accepting: only the top entry, and only while no
        // accepted request is still open.
        if (position == 0) {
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
                ) { isConfirmed, dialog ->
                    // Calls, chats and questions each go through their own status API; either
                    // answer closes the dialog.
                    LiveRoomBaseActivityOnAdvisorRejectRequest1(payload, this@LiveRoomBaseActivity, position)(isConfirmed, dialog)
                }
            } else {
                showToast(getString(R.string.you_didnt_complete_previous_question))
            }
        } else {
            showPriorPopup()
        }

    }

    /**
     * The popup is shown only while the activity is alive, so a late call during finishing shows
     * nothing.
     */
    private fun showPriorPopup() {
        isActivityAlive {
            showOneButtonModernDialogNoTitle(
                "You need to answer the prior requests before being able to move on with this request"
            ) { }
        }

    }

    /**
     * Opens a mute or unmute menu for the message sender, depending on mutedClientList.
     */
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

        // Ends with isSenderIdMuted true only if the sender's id is in mutedClientList.
        for (mutedId in mutedClientList) {
            if (payload.senderId == mutedId) {
                isSenderIdMuted = true
                break
            }
            isSenderIdMuted = false
        }
        if (isSenderIdMuted) binding.tvMute.text = getString(R.string.unmute)
        else binding.tvMute.text = getString(R.string.mute)

        // The list changes only in the server callback, so reopening the menu before the reply
        // shows the old state.
        binding.tvMute.setOnClickListener {
            if (isSenderIdMuted) {
                ApiHelper.clientUnMuted(videoRoomId, payload.senderId) { mutedClientList.remove(payload.senderId) }
            } else ApiHelper.clientMuted(
                videoRoomId,
                payload.senderId
            ) { mutedClientList.add(payload.senderId) }
            binding.tvCancel.performClick()
        }

        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Replaces the SM_QUESTION entry at its index with an SM_QUESTION_STATUS copy at status "1",
     * then reports it to the server and publishes it so the asking client learns it was accepted.
     */
    internal fun acceptQuestion(payload: Payload, position: Int) {
        pendingQuestionsListAdvisor.removeIf { it.messageType == "SM_QUESTION" && it.id == payload.id }
        pendingQuestionListAdapter.notifyItemRemoved(position)

        val question = Payload().apply {
            status = "1"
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

        pendingQuestionsListAdvisor.add(position, question)
        pendingQuestionListAdapter.notifyItemInserted(position)
        ApiHelper.updateClientQuestionStatus(
            question.id, question.status, videoRoomId
        ) { }


        updateQuestionCountText()
        PubnubManager.instance?.publishMessage(question, channelName, question.messageType)
    }


    // Using Question Id
    fun completeQuestion(payload: Payload, position: Int) {
        // Completes the question: removed from pending, published with status "2", added to the
        // answered list and reported; clientQuestionPayload is cleared.
        pendingQuestionsListAdvisor.removeIf { it.messageType == "SM_QUESTION_STATUS" && it.id == payload.id }
        pendingQuestionListAdapter.notifyItemRemoved(position)
        val question = Payload().apply {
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
        clientQuestionPayload = null
    }

    internal fun rejectQuestion(payload: Payload, position: Int) {
        // Rejects with status "-1", publishes it so the client can show the discard dialog, and
        // reports it to the server.
        pendingQuestionsListAdvisor.removeIf { it.messageType == "SM_QUESTION" && it.id == payload.id }
        pendingQuestionListAdapter.notifyDataSetChanged()
        val question = Payload().apply {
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

    /**
     * Method Type: Advisor
     * This method triggers when advisor accept the call request
     * @param payload Payload
     */
    internal fun advisorAcceptCall(payload: Payload, position: Int) {
        // Remove that payload whose Client status sent the Request
        pendingQuestionsListAdvisor.removeIf { it.id == payload.id }
        // The removal is by id, so any entry for this request goes; the accepted copy is inserted
        // at the same index.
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

        // Stored as clientQuestionPayload, so endSessionStatus and the completion paths can refer
        // to the accepted call.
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
            showProgressDialog(getString(R.string.waiting_for_client_to_accept_call))

        // If not accepted in time, client's call will dismiss and request will be removed from position.
        waitingTimer = startCountDownTimer(35L) {
            if (isSessionStarted.not()) { // Session not started for specific time of period
                clientMissCallRequest(payload)
                waitingDialogForAdvisor?.dismiss()
            } else {
                waitingDialogForAdvisor?.dismiss()
                waitingTimer?.cancel()
            }
            // Ringing stops when the countdown ends, whether or not the call started.
            soundPoolManager?.stopRinging()
        }
    }

    /**
     * Method Type: Advisor
     * This method triggers when any call was in process.
     * @param payload Payload
     */
    fun advisorCompleteCall(payload: Payload) {
        // Marks the call ended in pending, PubNub, the answered list and on the server, then
        // updateUI(NORMAL) clears clientQuestionPayload, sets isSessionStarted back to false and
        // reopens the answer gate.
        pendingQuestionsListAdvisor.removeIf { it.id == payload.id }
        pendingQuestionListAdapter.notifyDataSetChanged()

        val updatedPayLoad = Payload()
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

        isSessionStarted = true
        PubnubManager.instance?.publishMessage(updatedPayLoad, channelName, updatedPayLoad.messageType)

        answeredQuestionsListAdvisor.add(updatedPayLoad)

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
        // Removes by Payload equality rather than by id, then publishes status "-1" and reports
        // the rejection.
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
        // A missed call is removed by id, reported as missed, and the answer gate is reopened.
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
        // Client declined the advisor's accept: the gate reopens, the request is removed and
        // reported as discarded, and waiting dialog and countdown are closed.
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
        // Removes the cancelled request and clears clientQuestionPayload, without changing the
        // answer gate.
        pendingQuestionsListAdvisor.removeIf { it.id == payload.id }
        pendingQuestionListAdapter.notifyDataSetChanged()
        updateQuestionCountText()
        clientQuestionPayload = null
    }

    /**
     * Method Type: Advisor
     * This method triggers when call got ended by Client side.
     * @param payload Payload
     */
    fun onClientEndCall(payload: Payload) {
        // The incoming payload itself is retyped as SM_AUDIO_CALL_STATUS with status "2" and added
        // to the answered list.
        pendingQuestionsListAdvisor.removeIf { it.id == payload.id }
        pendingQuestionListAdapter.notifyDataSetChanged()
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
        // Makes the client a broadcaster with local video muted so only audio goes out, enters
        // IN_CALL, reports the start, then publishes SM_AUDIO_CALL_ACCEPTED. clientQuestionPayload
        // must be set by now, since the server call asserts it is not null.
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
            // The third argument is the incoming payload's messageType, which is null when the
            // method is called without a payload.
            PubnubManager.instance?.publishMessage(it, channelName, payload?.messageType)
        }

        // A restored service with time, for example 300 seconds, ends the call automatically when
        // the timer reaches zero.
        if (totalSeconds > 0) {
            val timer = TotalTimer(totalSeconds.toLong())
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
        // The stored request is retyped as SM_CLIENT_CANCEL_CALL, published and cancelled on the
        // server; the UI returns to NORMAL even when there was no stored request.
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
        // The stored request is retyped as SM_CLIENT_REJECT_CALL, published and reported as
        // discarded, then the UI returns to NORMAL.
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
        try {
            // Publishes a fresh SM_END_AUDIO_CALL carrying the current request id, keeps it as
            // clientQuestionPayload and reports the end; a missing id throws and the empty catch
            // stops the method there.
            totalSecondsTimer?.stop()
            val payload: Payload = getPayloadTemplate(StreamMessageType.SM_END_AUDIO_CALL)
            payload.id = clientQuestionPayload?.id
            payload.messageType = "SM_END_AUDIO_CALL"
            PubnubManager.instance?.publishMessage(payload, channelName, payload.messageType)
            clientQuestionPayload = payload
            Logs.e(TAG, "clientEndCall: $clientQuestionPayload")
            ApiHelper.updateClientCallStatus(
                videoRoomId, VideoRoomCallActivity.VR_CALL_END, payload.id!!
            ) { }
        } catch (e: Exception) {
        }
    }

    internal fun clientRejectChatRequest(payload: Payload){
        // Reports the chat as discarded on the server and returns the UI to NORMAL.
        ApiHelper.updateClientChatStatus(
            videoRoomId, VideoRoomChatActivity.VR_CHAT_DISCARD, payload.id
        ) { }
        updateUI(UIState.NORMAL)
    }

    fun clientAcceptChatRequest(payload: Payload) {
        // Accepts the advisor's chat: stores it, shows IN_CHAT and reports the start. When a timer
        // is used, reaching zero only reports VR_CHAT_END and leaves the UI unchanged.
        clientQuestionPayload = payload
        currentServiceType = StreamServiceType.LIVE_CHAT
        Logs.e(TAG, "clientAcceptChatRequest: $clientQuestionPayload")
        updateUI(UIState.IN_CHAT, clientQuestionPayload)

        ApiHelper.updateClientChatStatus(
            videoRoomId,
            VideoRoomChatActivity.VR_CHAT_START,
            payload.id
        ) { }

        if (totalSeconds > 0) {
            totalSecondsTimer = TotalTimer(totalSeconds.toLong())
            totalSecondsTimer?.start {
                if (it <= 0) {
                    val clientChatPayload = clientQuestionPayload
                    clientChatPayload?.let { payload ->
                        ApiHelper.updateClientChatStatus(
                            videoRoomId,
                            VideoRoomChatActivity.VR_CHAT_END,
                            payload.id
                        ) { }
                    }
                    totalSecondsTimer?.stop()
                }
            }
        }
    }

    fun showDialogOnQuestionRejected(status: String) {

        // The status is compared with the lowercase text "sm_question_status"; any other value
        // shows the call message.
        if (status == "SM_QUESTION_STATUS".lowercase()) {
            showDialogWithImage(
                getString(R.string.your_question_have_been_discarded),
                icon = R.drawable.ic_info,
                callback = { }
            )
        } else {
            showDialogWithImage(
                getString(R.string.your_call_have_been_discarded),
                icon = R.drawable.ic_info,
                callback = { }
            )
        }
    }
    @SuppressLint("SimpleDateFormat")
    internal fun setProfileToCleverTap() {

        // client_id is written twice, and the second value, from UserSession.getInstance, is the
        // one that stays; Identity needs a numeric user id.
        val profileUpdate = HashMap<String, Any>()
        profileUpdate["Identity"] = userSession?.userId?.toInt()!!
        profileUpdate["Name"] = userSession?.userName!!
        profileUpdate["Email"] = userSession?.userEmail!!
        profileUpdate["client_id"] = userSession?.userId!!
        profileUpdate["client_name"] = userSession?.userName!!
        profileUpdate["user_id"] = UserSession.getInstance(this).userId
        profileUpdate["client_id"] = UserSession.getInstance(this).userId


        val df = SimpleDateFormat("yyyy-MM-dd")
        df.timeZone = TimeZone.getDefault()
        var date: Date? = null
        try {
            date = userSession?.userDOB?.let { df.parse(it) }
        } catch (e: Exception) {
            e.localizedMessage?.let { Logs.e("Exception", it) }
        }

        val tz: TimeZone = TimeZone.getDefault()
        profileUpdate["DOB"] = date!!
        profileUpdate["Tz"] = tz.id

        // Gender is sent only as "M" or "F"; other values leave it out.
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

    /**
     * The PubNub subscription happens before the Agora join, so room messages can arrive before
     * the video does.
     */
    private fun joinChannel() {
        try {
            PubnubManager.instance?.subScribeChannel(channelName)
            mRtcEngine?.joinChannel(token, channelName, "Optional Data", uid.toInt())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Video runs at 640x480 and 30 fps in fixed portrait orientation.
     */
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

    /**
     * Changes the engine client role; clientAcceptCall passes 1 to make the client a broadcaster
     * for the call.
     */
    fun switchRole(role: Int) {
        mRtcEngine?.setClientRole(
            role
        )
    }

    /**
     * Shows the text in tvQuestionReceived and hides it after sec seconds, so the default 3 hides
     * it after 3000 ms.
     */
    fun showMyToast(string: String, sec: Long = 3) {
        val binding1 = binding
        binding1.tvQuestionReceived.show()
        binding1.tvQuestionReceived.text = string
        delay(sec * 1000) {
            binding1.tvQuestionReceived.gone()
        }
    }

    /**
     * With an icon, two spaces are prepended to keep the text clear of the image set by
     * setTextAndImage.
     */
    fun showTopInfoMessage(msg: String = "", img: Int = 0) {
        val binding1 = binding
        if (img != 0) {
            binding1.tvQuestionInfo.show()
            binding1.tvQuestionInfo.text = "  $msg"
            binding1.tvQuestionInfo.setTextAndImage( img)
        } else {
            binding1.tvQuestionInfo.show()
            binding1.tvQuestionInfo.text = msg
        }
    }

    /**
     * "1" shows Unfollow with its own background; any other value shows Follow.
     */
    fun setFollowText() {
        val binding1 = binding
        if (liveStreamSubscription == "1") {
            binding1.tvFollow.text = getString(R.string.unfollow)
            binding1.tvFollow.setBackgroundResource(R.drawable.unfollow_background)
        } else {
            binding1.tvFollow.text = getString(R.string.follow)
            binding1.tvFollow.setBackgroundResource(R.drawable.btn_background)
        }
    }

    /**
     * Swaps the Follow button for a spinner while a follow change is running.
     */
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
     * Clients only: false hides the input row, gift button and question button and shows the muted
     * snackbar; true restores them and applies the login gating again through checkCredentials.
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
                checkCredentials()
            }
        }
    }


    /**
     * Leaves the Agora channel and unsubscribes from the PubNub channel of the same name.
     */
    private fun leaveChannel() {
        mRtcEngine?.leaveChannel()

        Logs.e("channelName", channelName)
        PubnubManager.instance?.unSubscribeChannel(channelName)
    }

    /**
     * Rewrites wait time and queue number in the queue dialog and in the last confirmation sheet;
     * labels not yet built are skipped.
     */
    private fun updateQueueTexts() {
        queueDetailDialogBinding?.apply {
            tvEstTime.text = "$waitTime min"
            tvCurrentlyQueued.text = queueNumber
        }
        tvWaitTime?.text = "$waitTime min"
        tvQueueNumber?.text = queueNumber
    }

    /**
     * Single switch for session visuals; NORMAL also resets all session state, so callers that
     * need clientQuestionPayload must read it before calling with NORMAL.
     */
    fun updateUI(state: UIState, payload: Payload? = null) {
        val viewBinding = binding
        when (state) {
            UIState.NORMAL -> {
                viewBinding.viewPersonalQuestion.setBackgroundResource(R.drawable.bg_primary)

                viewBinding.viewEndCall.gone()
                viewBinding.viewQueue.gone()
                viewBinding.viewOnGoingCall.gone()
                // Everything a question, call or chat set up is reset here, including the answer
                // gate and the other-room flag.
                otherRoomPendingService = "0"
                currentServiceType = StreamServiceType.NONE
                clientQuestionPayload = null
                isClientInQueue = false
                isSessionStarted = false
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
                // IN_CALL always shows the end-call bar and starts the call chronometer; a client
                // changes its title and queue state only when its userId equals the payload's
                // receiverId.
                isSessionStarted = true
                if (userSession?.userType == Constants.ADVISOR) {
                    viewBinding.tvOnGoingCallTitle.text = getString(
                        R.string.you_are_currently_on_call_with,
                        payload?.senderDisplayname,
                        userSession?.userName
                    )
                } else {
                    val session = userSession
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
                // IN_CHAT shows the same bar with chat texts; after the role branches the title is
                // always set from senderDisplayname and the advisor name.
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
                // Clients only: shows who the advisor is answering and greys the question button.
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
                // Advisors only hide the end-call bar; clients grey the question button, show the
                // queue bar and mark themselves queued.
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
                // Greys the question button and marks the client queued while a service is pending
                // in another room.
                viewBinding.viewPersonalQuestion.setBackgroundResource(R.drawable.greyoffline_bg)
                viewBinding.viewEndCall.gone()
                isQuestionAsked = true
                isClientInQueue = true
            }
            else -> {
            }
        }
    }

    fun pauseStream() {
        // Advisors stop publishing video and audio; clients stop receiving remote audio and video.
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
        // Reverses pauseStream for each role.
        if (userSession?.userType == Constants.ADVISOR) {
            mRtcEngine?.enableVideo()
            mRtcEngine?.muteLocalVideoStream(false)
            mRtcEngine?.muteLocalAudioStream(false)
        } else {
            mRtcEngine?.muteAllRemoteAudioStreams(false)
            mRtcEngine?.muteAllRemoteVideoStreams(false)
        }
    }

    private fun pauseAudioCall() {
        // Acts only for a client in a started session with a stored request: its microphone is
        // muted, SM_AUDIO_CALL_PAUSE is published and the pause is reported.
        if (clientQuestionPayload != null && userSession?.userType == Constants.CLIENT && isSessionStarted) {
            mRtcEngine?.muteLocalAudioStream(true)
            sendMessageToPubnub(streamMessageType = StreamMessageType.SM_AUDIO_CALL_PAUSE)
            ApiHelper.updateClientCallStatus(
                videoRoomId,
                VideoRoomCallActivity.VR_CALL_PAUSE,
                clientQuestionPayload!!.id
            ) { }
        }
    }

    private fun resumeAudioCall() {
        // Same guard as pauseAudioCall; unmutes the microphone, publishes SM_AUDIO_CALL_RESUME and
        // reports the resume.
        if (clientQuestionPayload != null && userSession?.userType == Constants.CLIENT && isSessionStarted) {
            mRtcEngine?.muteLocalAudioStream(false)
            sendMessageToPubnub(streamMessageType = StreamMessageType.SM_AUDIO_CALL_RESUME)
            ApiHelper.updateClientCallStatus(
                videoRoomId,
                VideoRoomCallActivity.VR_CALL_RESUME,
                clientQuestionPayload!!.id
            ) { }
        }
    }

    /**
     * Pauses the stream, pauses an audio call, and pauses the session timer before the activity
     * stops.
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

    /**
     * Restores the stream and audio call, refreshes balance and login gating, and resumes the
     * session timer, ending the call if it has already run out.
     */
    override fun onResume() {
        Logs.d(TAG, "onResume: ")
        AppController.getInstance().setCurrentActivity(this)
        resumeStream()
        resumeAudioCall()
        updateCreditsText()
        checkCredentials()


        totalSecondsTimer?.resume { millisUntilFinished ->
            if (millisUntilFinished <= 0) {
                clientEndCall()
            }
        }
        super.onResume()
    }

    /**
     * A client without credentials sees the login overlay instead of messaging; after login the
     * views return only if the login dialog is still showing, which then gets dismissed.
     */
    fun checkCredentials() {
        if ((userSession?.userType == Constants.CLIENT)) {
            if (!PaperSession.isLoginWithCredential) {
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

    /**
     * Closes the rating sheet, detaches the observer and leaves, ends any running session on the
     * server, then resets session state and timers before super.
     */
    override fun onDestroy() {
        Logs.d(TAG, "onDestroy: ")
        streamEndbottomSheet?.apply {
            if (isShowing) {
                dismiss()
            }
        }
        PubnubManager.instance?.removeObserver(observer)
        leave()

        // A call or chat still running is ended on the server before its payload is cleared.
        if (clientQuestionPayload != null)
            endSessionStatus()

        clientQuestionPayload = null
        isClientInQueue = false
        isSessionStarted = false
        isAnswerCompleted = true
        isQuestionAsked = false
        PubnubManager.instance?.removeObserver(this)
        isAnswerCompleted = true
        handler?.removeCallbacksAndMessages(null)

        Observers.removeObserver(followingObserver)
        totalSecondsTimer?.stop()

        if (userSession?.userType == Constants.CLIENT) {
            updateUI(UIState.NORMAL)
        }

        super.onDestroy()
    }

    /**
     * Back never closes the room directly; it always goes through the exit confirmation in end().
     */
    override fun onBackPressed() {
        end()
    }

    fun end() {

        val alertMessage = getString(R.string.are_your_sure_to_exit_live_room)
        val positiveText = getString(R.string.stay)
        val negativeText = getString(R.string.leave)

        // The "leave" text is passed as the right button, which reports true, so
        // isFirstButtonPressed means the user chose to exit the room.
        this.showTwoButtonDialog(
            msg = alertMessage,
            titleRightButton = negativeText,
            titleLeftButton = positiveText,
            colorRightButton = R.color.white,
            colorLeftButton = R.color.white
        ) { isFirstButtonPressed, dialog ->
            if (isFirstButtonPressed) {
                // A running call is closed through clientEndCall and the PubNub observer value
                // reset; a running chat sends VR_CHAT_END when its payload has an id.
                Constants.currentClientId = ""
                Constants.data = null
                if (isSessionStarted) {
                    when (currentServiceType) {
                        StreamServiceType.AUDIO_CALL -> {

                            isSessionStarted = false
                            clientEndCall()
                            PubnubManager.getInstance().resetObserverValue()
                        }
                        StreamServiceType.LIVE_CHAT -> {

                            isSessionStarted = false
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

    /**
     * Base payload stamped with the client id, app version, device type, date and user name;
     * callers override id and type as needed.
     */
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

    /**
     * Every in-stream message goes through here with status "1"; an empty user name falls back to
     * "Cliente_" followed by the user id.
     */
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
        if (userSession?.userName!!.isEmpty())
            payload.senderDisplayname = "Cliente" + "_" + userSession?.userId
        else
            payload.senderDisplayname = userSession?.userName
        payload.msgText = message
        payload.imageUrl = imageUrl

        PubnubManager.instance?.publishMessage(payload, channelName, payload.messageType)
    }


    /**
     * This starts the waiting timer for an incoming request, stores the request as the current
     * client question and shows the incoming-request dialog (closed when the timer expires).
     */
    private fun showIncomingStreamCallRequest(payload: Payload, message: String?) {
        try {
            var countDownTimer: CountDownTimer? = null
            // The ObjectRef lets the timer callback, created first, dismiss the dialog that the
            // show lambda creates later.
            val incomingDialog = kotlin.jvm.internal.Ref.ObjectRef<Dialog?>()
            waitingTimer = startCountDownTimer(30) {
                countDownTimer?.cancel()
                incomingDialog.element?.dismiss()
                waitingTimer = null
            }
            val id = JSONObject.NULL
            // The request id comes from the raw message's "uuid" field, since Payload parsing does
            // not carry it; it becomes clientQuestionPayload for the accept and reject paths.
            payload.id = JSONObject(message!!).getString("uuid")
            clientQuestionPayload = payload

            debugLog(clientQuestionPayload.toString())

            isActivityAlive {
                // The countdown reference is captured only once the activity is known to be alive,
                // so the timer callback can cancel it.
                countDownTimer = waitingTimer
                IncomingCallShowLambda(incomingDialog, this@LiveRoomBaseActivity, payload)(it)
                Logs.d(TAG, "showIncomingStreamCallRequest: ${payload.id}")
            }
        } catch (e: Exception) {
            Logs.e(TAG, "onPubnubMessageReceived: ", e)
        }
    }

    // Routes a stream payload to its handler by message type
    private fun onLocalPubnubMessageReceived(payload: Payload) {
        // SM_CHAT shares the text handler, SM_INFO shares the join handler, and unknown types are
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

    /**
     * Clears the remote video and runs the full leave teardown.
     */
    fun onRemoteUserLeft() {

        Logs.d(TAG, "onRemoteUserLeft: ")
        binding.videoContainer.removeAllViews()
        leave()
        isLeft = true
    }


    /**
     * The pause overlay shows and disables the main view and inputs; hiding it enables them again.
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
        // Clients report leaving to the server; advisors set the room status to "0" and end the
        // running session. Both then leave the channel and stop the preview, destroy the engine
        // after 1 second, finish the task after 500 ms, and detach their observers.
        if (isClientLeft) return
        if (userSession?.userType.equals(Constants.CLIENT)) {
            isClientLeft = true
            ApiHelper.clientLeft(videoRoomId, uid) {
                Logs.e("$TAG  clientLeft", it)
                cleverTapEvents(
                    CtEvents.LeftSession, mapOf(
                        "Session ID" to videoRoomId,
                        "Advisor Id" to advisorId,
                        "Advisor Name" to advisorInfo?.username!!
                    )
                )
            }
        } else {
            ApiHelper.updateRoomStatus(
                videoRoomId,
                "0"
            ) { }
            endSessionStatus()
        }
        leaveChannel()
        isLiveStarted = false
        binding.videoContainer.removeAllViews()

        mRtcEngine?.stopPreview()
        PaperSession.isRtcDestroyed = true
        // The engine is destroyed 1 second later, after finishAndRemoveTask has been scheduled at
        // 500 ms, and mRtcEngine is set to null only then.
        delay(1_000) {
            RtcEngine.destroy()
            mRtcEngine = null

        }
        isLeft=true
        PubnubManager.instance?.removeObserver(observer)
        handler?.removeCallbacksAndMessages(null)
        Observers.removeObserver(followingObserver)
        delay(500) {
            finishAndRemoveTask()
            Logs.d(TAG, "leave: ")
        }

    }

    /**
     * Picks the end status from the stored request's type: "SM_AUDIO_CALL_STATUS" contains "call"
     * and ends a call, "vr_chat_request_client" contains "chat" and ends a chat, and a question
     * type sends nothing.
     */
    private fun endSessionStatus() {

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
     * Writes the live balance into every credit label built so far; gifts use the user_credits
     * format and the others the current_balance format.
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

    /**
     * Stores the service type, uid, room, client, advisor and user type in PaperSession.
     */
    fun setStreamSessionModel(
        currentServiceType: StreamServiceType,
        uid: String
    ) {
        PaperSession.streamSessionModel = (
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

    /**
     * Starts AutoStartService with the room id, the current request id and the service type.
     */
    fun startService(
        currentServiceType: StreamServiceType
    ) {

        val intent = Intent(this, AutoStartService::class.java)
        intent.putExtra("videoRoomId", videoRoomId)
        intent.putExtra("csid", clientQuestionPayload?.id)
        intent.putExtra("cst", currentServiceType.toString())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent)
        }
        startService(intent)

    }

    /**
     * For request code 401 with RESULT_OK, the room is left unless Constants.currentClientId
     * equals this user's id.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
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

    /**
     * Parses the credit and second counts from the message, stores them through setCredits, and
     * always refreshes the labels, even when parsing fails.
     */
    fun updateCredits(message: String) {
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
                Logs.e(TAG, "updateCredits", e)
            } finally {
                updateCreditsText()
            }
        }
    }

    /**
     * Hooks the subclass must implement; onLocalPubnubMessageReceived and the observer call them
     * with the parsed payload, on the UI thread.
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
}
