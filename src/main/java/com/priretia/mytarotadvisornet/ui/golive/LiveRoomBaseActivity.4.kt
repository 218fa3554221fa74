package com.priretia.mytarotadvisornet.ui.golive

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.priretia.mytarotadvisornet.Object.Agora.PendingService
import com.priretia.mytarotadvisornet.Object.Payload
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.databinding.ViewBottomSheetGiftBinding
import com.priretia.mytarotadvisornet.helper.ApiHelper
import com.priretia.mytarotadvisornet.helper.Logs
import com.priretia.mytarotadvisornet.utils.Clevertaputils.CtEvents
import com.priretia.mytarotadvisornet.utils.Constants
import com.priretia.mytarotadvisornet.utils.WrapContentLinearLayoutManager
import com.priretia.mytarotadvisornet.utils.giftList
import com.priretia.mytarotadvisornet.utils.userSession
import com.ixnerio.psychictxtapplication.extensions.cleverTapActionWithName
import com.ixnerio.psychictxtapplication.extensions.cleverTapEvents
import com.ixnerio.psychictxtapplication.extensions.getScreenWidth
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import java.util.TimerTask
import kotlin.concurrent.timer

abstract class LiveRoomBaseActivity : AppCompatActivity(),
    QuestionsListClickListener,
    StreamServiceClickListener,
    StreamMessageClickListener,
    GiftsListListener {

    val TAG: String = this.javaClass.simpleName

    private lateinit var mRtcEventHandler: IRtcEngineEventHandler
    private var channelProfile = 0

    private var messageAdapter: StreamMessageAdapterMultiHolder? = null
    private val messageList: MutableList<Payload> = ArrayList()

    private var otherRoomPendingService: String? = null
    private var currentServiceType: StreamServiceType? = null
    private var isClientInQueue: Boolean = false
    var totalSeconds: Int = 0
    var isVideoVisible: Boolean = false

    private var snackBar: Snackbar? = null
    private var giftSheetDialog: BottomSheetDialog? = null
    private var tvUserCreditsGifts: TextView? = null

    fun handlePendingService(pendingService: PendingService?) {
        try {
            // Without a serviceType nothing is restored here, and the other-room queue state is
            // checked only in that case.
            if (pendingService?.serviceType != null) {

                Logs.d(TAG, "getIntentData: $pendingService")
                clientQuestionPayload =
                    getPayloadTemplate(
                        StreamMessageType.SM_AUDIO_CALL_STATUS,
                        pendingService.uuid
                    )

                // The client's time allowance is free plus paid seconds, so 30 free and 90 paid
                // give 120.
                totalSeconds = pendingService.freeSeconds.toInt() + pendingService.paidSeconds.toInt()

                // serviceType is matched against the enum names as strings. An unmatched type
                // changes neither the state nor the UI.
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
                            // Statuses 0 and 4 are caught above, so this branch takes 1, 2, 3 and
                            // 5. Statuses of 6 or more, and negatives, end the call.
                            pendingService.status.toInt() > 0 && pendingService.status.toInt() < 6 -> {
                                clientCancelCallRequest()
                            }
                            else -> {
                                clientEndCall()
                            }

                        }
                    }
                    PendingServiceType.CHAT.toString() -> {
                        // Uses the same status rules as CALL, but cancel and end go through
                        // ApiHelper, and the result callback is ignored.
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

        // These values go to setClientRole. Advisors join as Agora broadcaster (1) and clients as
        // audience (2).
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
        // If create throws, mRtcEngine is not assigned, and the later null-safe calls on it do
        // nothing.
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
        Logs.e(TAG, "initAgoraEngineAndJoinChannel: ")

        try {
            initializeAgoraEngine()
            // Profile, role and audio settings are applied before joinChannel, which runs last.
            mRtcEngine?.setChannelProfile(1)
            mRtcEngine?.setClientRole(channelProfile)
            mRtcEngine?.setAudioProfile(3, 1)
            // Only advisors publish local video.
            if (userSession?.userType == Constants.ADVISOR)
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
        // thread. It keeps unmuting remote audio and video until isVideoVisible becomes true.
        timer("isLiveStream", false).scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                if (isVideoVisible) {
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

    fun initStreamMessageList(streamMessageClickListener: StreamMessageClickListener) {
        binding.rv.layoutManager = WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The adapter is given messageList itself, so later changes to that list reach the
        // adapter.
        messageAdapter = StreamMessageAdapterMultiHolder(messageList, streamMessageClickListener)
        binding.rv.adapter = messageAdapter
    }

    /**
     * preDownloadGiftList will be executed for gift list imageUrl download to glide for user UX
     */
    fun preDownloadGiftList() {
        for (gifts in giftList) {
            // Preloads each gift image into Glide's cache so the gift sheet can show them without
            // a fetch.
            Glide.with(this).download(gifts.imageUrl).preload()
        }
    }

    private fun initMuteSnackBar() {
        snackBar = Snackbar.make(
            binding.viewMain,
            getString(R.string.you_are_temoprary_muted),
            Snackbar.LENGTH_INDEFINITE
        )
        snackBar?.view?.setBackgroundColor(ContextCompat.getColor(this, R.color.red))
        // snackbar_text is the Material Snackbar's own message view.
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
        giftSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
        val giftSheetBinding: ViewBottomSheetGiftBinding =
            ViewBottomSheetGiftBinding.inflate(
                giftSheetDialog?.layoutInflater!!
            )
        giftSheetDialog?.setContentView(giftSheetBinding.root)
        // With a transparent window, only the inflated layout's own background is drawn.
        giftSheetDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val width = getScreenWidth(this, 100.0)

        giftSheetDialog?.window?.setLayout(
            width,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        giftSheetBinding.rvGifts.setHasFixedSize(true)
        // Gifts are laid out three per row.
        giftSheetBinding.rvGifts.layoutManager = GridLayoutManager(this, 3)
        giftSheetBinding.rvGifts.adapter =
            GiftAdapter(
                giftList,
                giftsListClick
            )

        tvUserCreditsGifts = giftSheetBinding.tvCredits
        // Must come after tvUserCreditsGifts is set, or the sheet would show no credits.
        updateCreditsText()

        giftSheetBinding.ivClose.setOnClickListener {
            showGiftSheet(false)
        }

        // Fires on every dismissal, whatever caused it.
        giftSheetDialog?.setOnDismissListener {
            cleverTapActionWithName(
                this,
                CtEvents.DismissGifts
            )
        }
        giftSheetDialog?.setOnShowListener {

            // linkedMapOf keeps the event fields in insertion order.
            linkedMapOf<String, String>().apply {
                this["Name"] = CtEvents.ShowGifts
                this["Session ID"] = videoRoomId
                // The launching intent must carry "adv_id", or the !! throws when the sheet is
                // shown.
                this["Advisor Id"] = intent.getStringExtra("adv_id")!!
            }.run {
                cleverTapEvents(
                    this@LiveRoomBaseActivity,
                    CtEvents.Action,
                    this
                )
            }
        }
    }

}
