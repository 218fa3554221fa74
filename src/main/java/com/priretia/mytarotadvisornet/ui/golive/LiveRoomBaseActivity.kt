package com.priretia.mytarotadvisornet.ui.golive

import android.app.Dialog
import android.os.CountDownTimer
import android.os.Handler
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.priretia.mytarotadvisornet.Object.AdvisorInfo
import com.priretia.mytarotadvisornet.Object.Agora.PendingService
import com.priretia.mytarotadvisornet.Object.Payload
import com.priretia.mytarotadvisornet.databinding.ViewQueueDetailDialogBinding
import com.priretia.mytarotadvisornet.utils.TotalTimer
import com.priretia.mytarotadvisornet.utils.alertdialogs.LoginDialog
import io.agora.rtc.IRtcEngineEventHandler

// Base activity for live rooms: holds the shared extra keys
// and the state fields that the rest of the activity works with.
abstract class LiveRoomBaseActivity : AppCompatActivity(),
    QuestionsListClickListener,
    StreamServiceClickListener,
    StreamMessageClickListener, GiftsListListener {
    /**
     * Resolves to the concrete subclass name at runtime, so log tags name the actual live room
     * screen rather than this base class.
     */
    private val TAG = this::class.java.simpleName

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, and the same
     * applies to the other lateinit fields.
     */
    private lateinit var mRtcEventHandler: IRtcEngineEventHandler
    private var channelProfile = 0

    internal var streamEndbottomSheet: BottomSheetDialog? = null

    private var giftSheetDialog: BottomSheetDialog? = null

    private var tvUserCreditsQuestion: TextView? = null
    private var tvUserCreditsGifts: TextView? = null
    private var tvCreditsCallConfirmation: TextView? = null
    private var liveRoomSessionsDialog: BottomSheetDialog? = null
    private var questionListDialog: BottomSheetDialog? = null
    private var personalQuestionDialog: BottomSheetDialog? = null

    /**
     * Inflated on first access because layoutInflater needs an attached context; reading it during
     * construction would fail.
     */
    private val binding by lazy { ViewQueueDetailDialogBinding.inflate(layoutInflater) }

    private var isClientInQueue: Boolean = false
    private var tvWaitTime: TextView? = null
    private var tvQueueNumber: TextView? = null
    private var queueDetailDialogBinding: ViewQueueDetailDialogBinding? = null
    private var queueDetailDialog: BottomSheetDialog? = null
    private var waitingTimer: CountDownTimer? = null
    private var advisorInfo: AdvisorInfo? = null
    private var loginDialog: LoginDialog? = null
    internal var channelName: String? = null
    private var token: String? = null
    private var otherRoomPendingService: String? = null
    private var liveStreamSubscription: String? = null
    internal var dateString: String? = null
    private var currentServiceType: StreamServiceType? = null
    /**
     * The list reference never changes, so anything holding it sees updates; change the contents
     * in place rather than replacing the list.
     */
    private val messageList = mutableListOf<Payload>()
    private var isMuted: String? = null
    private var likeImage: String? = null
    private var questionCost: String? = null
    private var audioCallCost: String? = null
    private var chatCost: String? = null
    private lateinit var messageAdapter: StreamMessageAdapterMultiHolder
    private var isQuestionAsked: Boolean = false
    private var isAnswerCompleted: Boolean = false
    private val pendingQuestionsListAdvisor = mutableListOf<Payload>()
    private val answeredQuestionsListAdvisor = mutableListOf<Payload>()
    private lateinit var pendingQuestionListAdapter: StreamQuestionsRecycler
    private lateinit var answeredQuestionListAdapter: StreamQuestionsRecycler
    private var handler: Handler? = null
    private var pendingService: PendingService? = null
    private var shouldInitiateCall: Boolean = false
    private var snackBar : Snackbar? = null
    private var pauseDialogForAdvisor: Dialog? = null
    private var waitingDialogForAdvisor: Dialog? = null
    private var isClientLeft: Boolean = false
    /**
     * Starts as true, unlike isClientLeft, which starts as false.
     */
    private var isLeft: Boolean = true
    internal var totalSeconds: Int = 0
    private var totalSecondsTimer: TotalTimer? = null
    /**
     * Internal and mutable, so other code in this module can add or remove entries directly.
     */
    internal val mutedClientList = mutableListOf<String>()
    private var isVideoVisible = false
    private lateinit var followingObserver: Observer<String>

    /**
     * These short strings are the keys that both the sender and the reader of the extras must use,
     * so each value must stay distinct and unchanged on both sides.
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


    private lateinit var observer: Observer<String>

}
