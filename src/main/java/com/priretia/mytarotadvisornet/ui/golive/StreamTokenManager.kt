/*
 * Requests a token for joining an Agora live stream room and, when the server accepts it, opens
 * the LiveRoom screen. Both public overloads send the current session's user id and type and pass
 * the raw response string to handleTokenResponse; they differ only in the initiateCall flag.
 * handleTokenResponse parses the JSON, resets and refills shared state in PubnubManager, Constants
 * and giftList, and packs the response into Intent extras. It starts the activity only after the
 * like image has preloaded.
 */
package com.priretia.mytarotadvisornet.ui.golive

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import com.google.gson.Gson
import com.priretia.mytarotadvisornet.Object.Agora.AgoraTokenResponse
import com.priretia.mytarotadvisornet.Object.Datum
import com.priretia.mytarotadvisornet.PubNub.PubnubManager
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.helper.ApiHelper
import com.priretia.mytarotadvisornet.helper.PaperSession
import com.priretia.mytarotadvisornet.utils.Constants
import com.priretia.mytarotadvisornet.utils.Util
import com.priretia.mytarotadvisornet.utils.giftList
import com.priretia.mytarotadvisornet.utils.userSession
import com.ixnerio.psychictxtapplication.extensions.getAdvisorInfo
import com.ixnerio.psychictxtapplication.extensions.preLoadImageWithGlide
import com.ixnerio.psychictxtapplication.extensions.setQueueState
import com.ixnerio.psychictxtapplication.extensions.showToast
import kotlin.jvm.JvmStatic

object StreamTokenManager {
    private val TAG = StreamTokenManager::class.java.simpleName

    @JvmStatic
    fun getClientTokenForAgoraStream(activity: Activity, data: Datum) {
        ApiHelper.getClientTokenForAgoraStream(
            video_room_id = data.videoRoomId, client_id = userSession?.userId!!, type = userSession?.userType!!
        ) {
            handleTokenResponse(activity, it, data.advisorId, false, data.videoRoomId)
        }
    }

    /**
     * Sends the same request as the Datum overload but passes initiateCall as true, which reaches
     * LiveRoom as the "inc" extra.
     */
    fun getClientTokenForAgoraStream(activity: Activity, advisorId: String, videoRoomId: String) {
        ApiHelper.getClientTokenForAgoraStream(
            video_room_id = videoRoomId, client_id = userSession?.userId!!, type = userSession?.userType!!
        ) {
            handleTokenResponse(activity, it, advisorId, true, videoRoomId)
        }
    }

    private fun handleTokenResponse(activity: Activity,
                            response: String,
                            advisorId: String,
                            initiateCall: Boolean = false,
                            videoRoomId: String) {
        // Runs before parsing, so it happens on both the accepted and the rejected branch.
        Util.showProgress(activity, false, "Connecting")
        val gson = Gson()
        val res = gson.fromJson(response, AgoraTokenResponse::class.java)
        // Only the exact string "1" counts as success; any other result shows the server's message
        // and opens nothing.
        if (res.result == "1") {

            val intent = Intent(activity, LiveRoom::class.java)

            // Cleared first so a previous room's client id and Datum never carry over. They stay
            // cleared for a credential login and are otherwise refilled with this advisor and
            // room.
            PubnubManager.getInstance().resetObserverValue()
            Constants.currentClientId = ""
            Constants.data = null

            if (!PaperSession.isLoginWithCredential) {
                Constants.data = Datum().apply {
                    this.advisorId = advisorId
                    this.videoRoomId = videoRoomId
                }
                Constants.currentClientId = userSession?.userId
            }
            val advisorInfo = getAdvisorInfo(advisorId)
            if (advisorInfo == null) {
                activity.showToast(activity.getString(R.string.something_went_wrong))
                // This return comes after the shared state above has already changed, so those
                // resets stay in place even though no room opens.
                return
            }

            intent.putExtra("tk", res.token)
            intent.putExtra("cn", res.channelName)
            intent.putExtra("uid", res.uid)
            intent.putExtra("vrid", res.videoRoomId)
            intent.putExtra("adv_id", advisorId)
            intent.putExtra("is_muted", res.isMuted)
            intent.putExtra("like_image", res.likeImage)
            intent.putExtra("ques_cost", res.questionCost)
            intent.putExtra("audio_call_cost", res.audioCallCost)
            intent.putExtra("chat_cost", res.chatCost)
            intent.putExtra("queue_num", res.queueNumber)
            intent.putExtra("wait_time", res.waitTime)
            intent.putExtra("inc", initiateCall)
            intent.putExtra("orps", res.otherRoomPendingService)
            intent.putExtra("live_stream_subscription", res.liveStreamSubscription)
            // Added only when present; the cast throws ClassCastException if the object is not
            // Parcelable.
            if (res.pendingService != null) {
                intent.putExtra("ps", res.pendingService as Parcelable)
            }
            val waitingQueue = res.waitingQueue
            waitingQueue.setQueueState()

            // giftList is shared, so it is replaced rather than appended to, which leaves only
            // this room's gifts in it.
            giftList.clear()
            giftList.addAll(res.gifts)

            // Preload the like image first, then the gift images, before opening the live room.
            // Glide starts a failed load again when the screen comes back, so the room opens once.
            var opened = false
            activity.preLoadImageWithGlide(res.likeImage) {
                if (opened) return@preLoadImageWithGlide
                opened = true
                val urls = giftList.map { it.imageUrl }
                // The gift preload gets an empty callback, so the activity starts without waiting
                // for those images.
                activity.preLoadImageWithGlide(urls) {}
                activity.startActivity(intent)
            }
        } else {
            activity.showToast(res.message)
        }
    }

}
