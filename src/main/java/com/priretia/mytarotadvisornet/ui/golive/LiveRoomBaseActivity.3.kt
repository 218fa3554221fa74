package com.priretia.mytarotadvisornet.ui.golive

import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.Object.AdvisorInfo
import com.priretia.mytarotadvisornet.Object.Agora.PendingService
import com.priretia.mytarotadvisornet.Object.Payload
import com.priretia.mytarotadvisornet.databinding.ActivityLiveRoomConstraintBinding
import com.priretia.mytarotadvisornet.helper.Logs
import com.priretia.mytarotadvisornet.utils.Constants
import com.priretia.mytarotadvisornet.utils.TotalTimer
import com.priretia.mytarotadvisornet.utils.alertdialogs.LoginDialog
import com.priretia.mytarotadvisornet.utils.userSession
import com.ixnerio.psychictxtapplication.extensions.debugLog
import com.ixnerio.psychictxtapplication.extensions.delay
import com.ixnerio.psychictxtapplication.extensions.gone
import com.ixnerio.psychictxtapplication.extensions.init
import com.ixnerio.psychictxtapplication.extensions.loadImageWithGlide
import com.ixnerio.psychictxtapplication.extensions.show
import com.ixnerio.psychictxtapplication.extensions.getAdvisorInfo

abstract class LiveRoomBaseActivity: AppCompatActivity(),
    QuestionsListClickListener, StreamServiceClickListener,
    StreamMessageClickListener, GiftsListListener {

    /**
     * Holds the runtime subclass name, not this base class name.
     */
    val TAG: String = this.javaClass.simpleName

    /**
     * XML Binding
     */
    val binding by lazy {
        // lazy defers layoutInflater until first use, which happens after super.onCreate.
        ActivityLiveRoomConstraintBinding.inflate(layoutInflater)
    }

    /**
     * General Properties
     */
    private lateinit var likeImage: String
    var shouldInitiateCall = false

    var isAnswerCompleted = false
    var isClientLeft = false
    var isClientInQueue = false
    var isVideoVisible = true

    var totalSecondsTimer: TotalTimer? = null
    private lateinit var questionCost: String
    private lateinit var audioCallCost: String
    private lateinit var chatCost: String
    var advisorInfo: AdvisorInfo? = null
    var waitingDialogForAdvisor: Dialog? = null
    var pauseDialogForAdvisor: Dialog? = null


    /**
     * Dialogs
     */
    var loginDialog: LoginDialog? = null
    var questionListDialog: BottomSheetDialog? = null
    var queueDetailDialog: BottomSheetDialog? = null
    var liveRoomSessionsDialog: BottomSheetDialog? = null


    /**
     * Agora RTM Stuff
     */
    internal lateinit var channelName: String
    lateinit var token: String
    lateinit var otherRoomPendingService: String
    lateinit var liveStreamSubscription: String
    lateinit var currentServiceType: StreamServiceType
    private lateinit var isMuted: String
    var pendingService: PendingService? = null

    /**
     * Chat stuff
     */
    val messageList = mutableListOf<Payload>()
    var waitingTimer: CountDownTimer? = null
    var messageAdapter: StreamMessageAdapterMultiHolder? = null

    /**
     * Advisor pending questions
     */
    val pendingQuestionsListAdvisor = mutableListOf<Payload>()
    /**
     * The adapter receives this same list instance, and this activity serves as its click
     * listener.
     */
    val pendingQuestionListAdapter = StreamQuestionsRecycler(pendingQuestionsListAdvisor, this)

    /**
     * Refreshes the follow label when the following state changes
     */
    val followingObserver = Observer<String> { setFollowText() }


    /**
     * Utils
     */
    var handler: Handler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only the login click listener is wired here. getIntentData and setUI are not called from
        // onCreate.
        checkUserCredentials()
    }

    /**
     * --------------------------------------------------------------------------------------------
     * Users Credential Concerns
     * Lets a user who is not logged in open the LoginDialog.
     */

    fun checkUserCredentials() {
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
        binding.apply {

            binding.etMessage.showSoftInputOnFocus
            chronometer.start()
            tvLikes.text = "0"

            viewQueue.gone()
            viewEndCall.gone()
            // Any userType other than ADVISOR takes the client branch, including a null
            // userSession.
            if (userSession?.userType == Constants.ADVISOR){

                /** Advisor Suggested Question Listing **/
                initAdvisorQuestionsList()

                etMessage.gone()
                ivSend.gone()
                ivLike.gone()
                ivGift.gone()
                tvFollow.gone()

                chronometer.init()
                tvQuestionCount.show()
                ivAvatar.loadImageWithGlide(userSession?.ADVISOR_PROFILE_PIC)
                tvAdvisorName.text = userSession?.userName
                videoContain2.gone()
                tvConsult.text = getString(R.string.your_requests)

            } else{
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

                // isMuted is lateinit and is only set for clients in getIntentData, so
                // getIntentData must run before setUI or this read throws. Only the exact value
                // "1" passes false; anything else, including the default "0", passes true.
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
        // A missing extra becomes an empty string rather than null, so the lateinit fields here
        // are always initialized for both user types.
        advisorId = intent?.getStringExtra("adv_id") ?: ""
        videoRoomId = intent?.getStringExtra("vrid") ?: ""
        debugLog(videoRoomId)
        // The room id is stored in the session even when it is empty.
        userSession?.recentRoomId = videoRoomId
        token = intent?.getStringExtra("tk") ?: ""
        channelName = intent?.getStringExtra("cn") ?: ""
        uid = intent?.getStringExtra("uid") ?: ""
        likeImage = intent?.getStringExtra("like_image") ?: ""

        // The fields set in this block are client-only. For an advisor, isMuted, questionCost,
        // chatCost, audioCallCost, liveStreamSubscription and otherRoomPendingService stay
        // uninitialized, and reading any lateinit one of them throws.
        if (userSession?.userType == Constants.CLIENT) {
            liveStreamSubscription =
                intent?.getStringExtra("live_stream_subscription") ?: "0"

            isMuted = intent.getStringExtra("is_muted") ?: "0"

            // Falls back to an empty AdvisorInfo, so advisorInfo is never null for a client after
            // this call.
            advisorInfo = getAdvisorInfo(advisorId) ?: AdvisorInfo()
            questionCost = intent?.getStringExtra("ques_cost") ?: "0"
            chatCost = intent?.getStringExtra("chat_cost") ?: "0"
            audioCallCost = intent?.getStringExtra("audio_call_cost") ?: "0"
            shouldInitiateCall = intent?.getBooleanExtra("inc", false) ?: false
            Logs.e(TAG, "getIntentData: $advisorInfo")

            // Yields null when the "ps" extra is absent. The deprecated overload is the reason for
            // the suppression above.
            pendingService = intent?.getParcelableExtra("ps")
            otherRoomPendingService = intent?.getStringExtra("orps") ?: ""
        }

        Logs.e(TAG, "getIntentData() called RoomId: [$videoRoomId] " +
                "channelName:[$channelName]  "
        )

    }

}
