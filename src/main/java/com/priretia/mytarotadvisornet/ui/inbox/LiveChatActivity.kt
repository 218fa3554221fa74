/*
 * Runs one timed live chat session between a client and an advisor, with the layout and the
 * billing countdown depending on the user type. onCreate reads the session from the intent, loads
 * message history through Presenter (results come back in getResponse), and attaches two Firebase
 * listeners on the session node. The "status" listener drives the session: START starts the
 * free-then-paid second countdown, EXTENDED plus a later START reloads the balances, and ENDED,
 * DISCARD and CANCELLED close the screen. The message listener appends each new child to the list.
 * Outgoing text and photos go through sendPayload to the server and Firebase, and typing
 * indicators arrive through the PubNub observer. chat_started, the second counters and the
 * handler/runnable pairs are shared by these paths, and onDestroy stops and removes all of them.
 */
package com.priretia.mytarotadvisornet.ui.inbox

import android.Manifest
import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AbsListView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.ralvoza.livechat3.model.live_session_document.LiveSessionDoc
import com.facebook.appevents.AppEventsLogger
import com.fxn.pix.Pix
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.priretia.mytarotadvisornet.AdvisorActivities.IChatPooling
import com.priretia.mytarotadvisornet.AdvisorTemplates.ActiviyAdvisorTemplates
import com.priretia.mytarotadvisornet.AutoStart.AutoStartService
import com.priretia.mytarotadvisornet.GetCredits.IPresenter
import com.priretia.mytarotadvisornet.Object.FirebaseChatModel.PayloadFb
import com.priretia.mytarotadvisornet.Object.Message
import com.priretia.mytarotadvisornet.Object.MessageHistoryResponse
import com.priretia.mytarotadvisornet.Object.Payload
import com.priretia.mytarotadvisornet.PubNub.IPubNub
import com.priretia.mytarotadvisornet.PubNub.PubnubManager
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.adapter.UserChatActivityAdapter
import com.priretia.mytarotadvisornet.databinding.LiveChatUserBinding
import com.priretia.mytarotadvisornet.helper.DatabaseHelper
import com.priretia.mytarotadvisornet.helper.Logs
import com.priretia.mytarotadvisornet.helper.PaperSession
import com.priretia.mytarotadvisornet.helper.Presenter
import com.priretia.mytarotadvisornet.helper.UserSession
import com.priretia.mytarotadvisornet.helper.Utils
import com.priretia.mytarotadvisornet.utils.Amazonutils.IAmazon
import com.priretia.mytarotadvisornet.utils.Clevertaputils.CtEvents
import com.priretia.mytarotadvisornet.utils.Constants
import com.priretia.mytarotadvisornet.utils.Constants.ADVISOR
import com.priretia.mytarotadvisornet.utils.Constants.CLIENT
import com.priretia.mytarotadvisornet.utils.Constants.PUBNUB_PUBLISH_KEY
import com.priretia.mytarotadvisornet.utils.Constants.PUBNUB_SUBSCRIBE_KEY
import com.priretia.mytarotadvisornet.utils.IConverter
import com.priretia.mytarotadvisornet.utils.ImageConverterTask
import com.priretia.mytarotadvisornet.utils.Singletons.PromoCodeDiscountSingleton
import com.priretia.mytarotadvisornet.utils.Util
import com.priretia.mytarotadvisornet.utils.alertdialogs.AdvisorSuspendDialog
import com.priretia.mytarotadvisornet.utils.alertdialogs.AttachmentDialog
import com.priretia.mytarotadvisornet.utils.alertdialogs.CancelDialog
import com.priretia.mytarotadvisornet.utils.alertdialogs.ExtendSessionDialog
import com.priretia.mytarotadvisornet.utils.alertdialogs.ImagePreviewDialog
import com.priretia.mytarotadvisornet.utils.alertdialogs.OutofCreditsDialog
import com.priretia.mytarotadvisornet.utils.userSession
import com.ixnerio.psychictxtapplication.extensions.delay
import com.ixnerio.psychictxtapplication.extensions.gone
import com.ixnerio.psychictxtapplication.extensions.parseHtmlString
import com.ixnerio.psychictxtapplication.extensions.show
import com.ixnerio.psychictxtapplication.extensions.textString
import com.ixnerio.psychictxtapplication.firebase.DatabaseRef
import com.ixnerio.psychictxtapplication.firebase.FirebaseDbManager
import com.ixnerio.psychictxtapplication.firebase.LiveChatStatus
import com.ixnerio.psychictxtapplication.firebase.OnChildDataListener
import com.ixnerio.psychictxtapplication.firebase.OnDataReadListener
import com.ixnerio.psychictxtapplication.firebase.OnRealtimeDataListener
import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNubException

import java.io.File
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class LiveChatActivity : AppCompatActivity(), IPubNub, IPresenter, IAmazon, IConverter, View.OnClickListener,
    IChatPooling {
    lateinit var binding: LiveChatUserBinding
    /**
     * Becomes true when the START status arrives, when the client's auto-start fires, or when a
     * session continues. It becomes false when credits run out or the chat ends. It decides
     * whether a send first requests live_chat_start, how the End button behaves, and whether
     * onDestroy records the session and clears the promotion.
     */
    private var chat_started = false
    /**
     * Seconds counted by the auto-start runnable. It is set to 80 when the chat starts, which is
     * above both thresholds (60 and 70), so the equality test in startChatAuto can no longer
     * match.
     */
    private var count_for_start_timer = 0L
    /**
     * Main-looper handler that removePoolTimer clears `runnable` from.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Handler and runnable for the auto-start countdown. endTimers, onpublishlivechatstartmessage
     * and onDestroy remove the runnable.
     */
    private var starthandler: Handler? = null
    private var startrunnable: Runnable? = null

    private var runnable: Runnable? = null

    private var outofCreditsDialog: OutofCreditsDialog? = null
    private var advisor_name: String?= null
    private var client_name: String?= null
    private var advisor_id: String?= null
    private var client_id: String?= null
    private var advisor_description: String? = null
    private var advisor_instruction: String? = null
    private var advisor_picture: String? = null
    private var session_id: String?= null
    private var session_channel: String? = null
    private var live_rate: String? = null
    private var original_rate: String? = null
    /**
     * Credit amount and discount that updateChatRoom sends to the server. Both are replaced from
     * the result of request 500 before live_chat_continue is reported.
     */
    private var extended_credit: String? = "0"
    private var discount:String? = "0"
    /**
     * Exposed as plain fields for Java callers. file holds the picked or converted image that
     * imagePreview hands to ImagePreviewDialog.
     */
    @JvmField
    var imagefromcamera = false
    @JvmField
    var picUri: Uri?= null
    @JvmField
    var file: File?= null
    /**
     * Set by the scroll listener. When lastvisible >= totalcount the bottom of the list is
     * visible, and setmessageinlistview then scrolls to an incoming message instead of showing the
     * new-message banner.
     */
    var lastvisible = 0
    /**
     * History page sent with GETCHATBODY. On page 0 the parsed history replaces the local database
     * copy and the list scrolls to the end.
     */
    private var pagenumber = 0
    var totalcount= 0
    /**
     * Advisor-side seconds remaining (free plus paid). Each tick decrements it and it is shown as
     * the duration.
     */
    private var total_seconds: Long = 0
    private var attachmentDialog: AttachmentDialog? = null
    private var extendSessionDialog: ExtendSessionDialog? = null
    /**
     * Client-side elapsed seconds shown in the toolbar timer. While it is still 0, the End button
     * discards an unstarted session instead of ending it.
     */
    private var count: Long = 0
    /**
     * Client-side budgets for the current free/paid segment. They are compared with
     * paid_duration/free_duration, the seconds consumed in that segment, so that remaining = timer
     * - duration.
     */
    private var paid_seconds_timer: Long = 0
    private var free_seconds_timer: Long = 0
    private var paid_duration: Long = 0
    private var free_duration: Long = 0
    /**
     * Advisor-side remaining counts. They come from the intent extras and are replaced by the
     * extended balances in continueChatForAdvisor.
     */
    private var free_seconds: Long = 0
    private var paid_seconds: Long = 0
    private var progressDialogAdvisorStart: ProgressDialog? = null
    private var isExtended = false
    private var resumefromcontinue = false
    /**
     * The 121-second countdown started on the advisor side when credits end. stopTimer cancels it
     * and clears the field.
     */
    private var suspendtimer: CountDownTimer? = null
    private var ispausebyclient = false
    private var ispausebyadvisor = false
    private var userChatActivityAdapter: UserChatActivityAdapter? = null
    private var cancelDialog: CancelDialog? = null
    private var alert_nodialog: AlertDialog? = null
    private var imagePreviewDialog: ImagePreviewDialog? = null
    private var progressDialogAmazon: ProgressDialog? = null
    /**
     * Set by the EXTENDED status. The next START then only reloads the balances through
     * checkForExtension and skips the normal start sequence.
     */
    var waitforclienttoaddcredits = false
    /**
     * Intent extra. With 1, a discard shows the cancel dialog, and endchat just finishes instead
     * of opening the user chat screen.
     */
    private var fromhome = 0
    private val Tag = javaClass.simpleName
    /**
     * Backing list for the adapter. It holds history and live messages together, and parsemessages
     * re-sorts it by s_id.
     */
    private val messages = ArrayList<Message>()
    /**
     * Text about to be sent. It is captured from the input box on the send click or from the
     * preview dialog caption, then sanitised before sending.
     */
    private var msgTxt = ""

    private var databaseHelper: DatabaseHelper? = null
    private var freehandler: Handler? = null
    private var freerunnable: Runnable? = null
    private var paidhandler: Handler? = null
    private var paidrunnable: Runnable? = null

    private var advisorSuspendDialog: AdvisorSuspendDialog?= null

    /**
     * Reference/listener pairs returned by FirebaseDbManager, kept so onDestroy can detach both
     * listeners.
     */
    private var documentListenerPair: Pair<DatabaseReference, ValueEventListener>? = null
    private var childListenerPair: Pair<DatabaseReference, ValueEventListener>? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clear the shared session markers first. isLiveChatRunning only turns true again when
        // START arrives, and sessionId is only written back in onDestroy if the chat started.
        PaperSession.sessionId = ""
        PaperSession.isLiveChatRunning = false
        // When the launcher relaunches the app onto an existing task, this extra instance finishes
        // before inflating anything, leaving the existing task in front.
        if (!isTaskRoot
            && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
            && Intent.ACTION_MAIN == intent.action
        ) {
            finish()
            return
        }
        binding = LiveChatUserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must come before getIntentData and setViews, since both branch on the user type read
        // from this session.
        userSession = UserSession(this@LiveChatActivity)
        // Order matters: intent data supplies session_id, names and advisor seconds, which the
        // views, setSeconds and both Firebase listener paths all build on.
        getIntentData()
        setViews()
        getMessages()
        setSeconds()
        setState()
        addListenerToDocument()
        addListenerToMessages()
        startService(Intent(this, AutoStartService::class.java).apply { putExtra(
            "putStart", true) })

        // session_id must have come from the intent. The !! throws here if the extra was missing.
        FirebaseDbManager.addPresenceListener(session_id!!, userSession?.getUserId() ?: "")
    }

    private fun addListenerToMessages() {
        // The node is LIVE_CHATS, then "/", then LIVE_SESSION joined to the session id with "_".
        // All three Firebase paths in this screen use the same node.
        val path = "${DatabaseRef.LIVE_CHATS.path}/${DatabaseRef.LIVE_SESSION.path}_${session_id}"
        FirebaseDbManager.addChildAndValueListener(path, DatabaseRef.MESSAGES.path,  object :
            OnChildDataListener<PayloadFb> {
            override fun onAdded(data: PayloadFb) {
                // Converts PayloadFb into Payload by serialising it and reading it back, so only
                // fields whose JSON names match are carried over.
                val payload = Gson().fromJson(Gson().toJson(data), Payload::class.java)
                Logs.d(Tag, "onAdded: $data")
                // Every added child is rendered, including messages this user sent. sendPayload
                // never adds to the list directly.
                setmessageinlistview(payload)
            }

            override fun onRemoved(data: PayloadFb) {}

            override fun onUpdated(data: PayloadFb) {}

        }).let {
            childListenerPair = it
        }
    }

    private fun addListenerToDocument() {
        val path = "${DatabaseRef.LIVE_CHATS.path}/${DatabaseRef.LIVE_SESSION.path}_${session_id}"
        // Watches only the "status" field of the session node. Values that match none of the cases
        // below are ignored.
        FirebaseDbManager.addRealtimeListener(
            path,
            "status",
            object : OnRealtimeDataListener<String> {

                override fun onDataChange(data: String) {
                    when (data) {
                        LiveChatStatus.DISCARD.status -> {
                            // Discard stops PubNub traffic and the poll runnable. The advisor, or
                            // a client who came from home, gets the cancel dialog. Any other
                            // client is sent back to the advisor's chat screen, carrying the
                            // advisor details.
                            PubnubManager.getInstance().unSubscribeChannel(session_channel)
                            removePoolTimer()
                            if (fromhome == 1 || userSession!!.getUserType() == ADVISOR) {
                                cancelDialog = CancelDialog(
                                    this@LiveChatActivity,
                                    this@LiveChatActivity,
                                    "livechat_discard",
                                    getString(R.string.client_has_cancelled_the_call),
                                    true
                                )
                                cancelDialog!!.show()
                            } else {
                                val intent = Intent(applicationContext, ChatActivityforUser::class.java)
                                intent.putExtra("advisor_id", advisor_id)
                                intent.putExtra("textview_busy", advisor_name)
                                intent.putExtra("advisor_description", advisor_description)
                                intent.putExtra("advisor_instruction", advisor_instruction)
                                intent.putExtra("advisor_picture", advisor_picture)
                                startActivity(intent)
                                overridePendingTransition(R.anim.enter_anim, 0)
                                finish()
                            }
                        }
                        LiveChatStatus.ENDED.status -> {
                            // endchat stops the timers and navigates away first. Then the channel
                            // is left, promotions tied to live chat are cleared, and the
                            // after-chat popup is flagged.
                            endchat()
                            PubnubManager.getInstance().unSubscribeChannel(session_channel)
                            removepromotion()
                            Utils.setShouldShowAfterChatPopup()
                        }
                        LiveChatStatus.CANCELLED.status -> {
                            finish()
                        }
                        // START arrives both for a fresh start and after an extension. In the
                        // extension case only the new balances are loaded, so the timers are not
                        // restarted from zero and the start events are not logged twice.
                        LiveChatStatus.START.status -> {
                            chat_started = true
                            PaperSession.isLiveChatRunning = true
                            if(waitforclienttoaddcredits) {
                                waitforclienttoaddcredits = false
                                checkForExtension()
                                return
                            }
                            if (userSession!!.getUserType() == ADVISOR) {
                                removePoolTimer()
                            }
                            onpublishlivechatstartmessage()
                            // A client who pressed send before the chat started has the text still
                            // in the box. One second after START it is sent, using msgTxt captured
                            // at that click.
                            delay(1000) {
                                if(binding.messageEditText.textString().isNotEmpty()) {
                                    sendlivetext()
                                }
                            }
                        }
                        LiveChatStatus.EXTENDED.status -> {
                            // EXTENDED only raises the flag. The session resumes when the
                            // following START arrives.
                            waitforclienttoaddcredits = true
                        }
                    }
                }

                override fun onCancelled(databaseError: DatabaseError) {}
            }
        ).let {
            documentListenerPair = it
        }
    }

    private fun setSeconds() {
        // Clients take their balances from the stored session. Advisors use the intent values,
        // e.g. free 30 and paid 120 give total_seconds 150.
        if(userSession?.getUserType() == CLIENT) {
            paid_seconds_timer = userSession!!.get_paid_seconds().toLong()
            free_seconds_timer = userSession!!.get_free_seconds().toLong()
        } else {
            paid_seconds_timer = paid_seconds.toLong()
            free_seconds_timer = free_seconds.toLong()
            total_seconds = paid_seconds_timer + free_seconds_timer
        }
    }

    private fun setViews() {
        // Global marker raised while this screen is built.
        Constants.live_check = 1
        window.statusBarColor = ContextCompat.getColor(this@LiveChatActivity, R.color.transparent)
        window.navigationBarColor = ContextCompat.getColor(this@LiveChatActivity, R.color.transparent)
        window.setBackgroundDrawable(ContextCompat.getDrawable(this@LiveChatActivity, R.drawable.toolbar_bg))
        setHeader()
        databaseHelper = DatabaseHelper(this)
        // Registered without a lifecycle owner, so onDestroy removes it. Otherwise it would keep
        // delivering to this activity.
        PubnubManager.getInstance().observeForever(observer)
        binding.tvCurrentime.text = DateFormat.getDateTimeInstance().format(Date())
        // Stored credits may use a comma decimal, so it is turned into a dot before parsing, e.g.
        // "1,5" is shown as "1.50". A non-numeric value throws here.
        binding.tvCreditsdetail.text = "Time Available: " + String.format(Locale.ENGLISH, "%.2f", userSession!!.get_live_credits().replace(",", ".").toDouble())
        setListViewHeader()
        setViewsforUserTypes()
        if(userSession!!.getUserType() == CLIENT) {
            binding.ivTemplate.visibility = View.INVISIBLE
            setCreditsView()
        } else {
            startPool("live_chat_cancel")
            binding.ivTemplate.visibility = View.VISIBLE
            binding.ivTemplate.setOnClickListener(this)
        }
        // count_for_start_timer is still 0 during onCreate, so the auto-start countdown is
        // scheduled here.
        if (count_for_start_timer < 60) {
            startChatAuto()
        }
        binding.ivSendmessage.setOnClickListener(this)
        binding.ibAttachment.setOnClickListener(this)
        binding.tvNewmsg.setOnClickListener(this)
    }

    private fun setCreditsView() {
        binding.viewCredits.textviewTxtcredits.text = userSession!!.getUserCredits()
        try {
            binding.viewCredits.textviewLivecredits.text = userSession!!.get_live_credits()
        } catch (e: Exception) {
            binding.viewCredits.textviewLivecredits.text = userSession!!.get_live_credits()
        }
    }

    private fun setViewsforUserTypes() {
        if (userSession!!.getUserType() == CLIENT) {
            binding.viewCredtisdetail.viewCredtisdetail.gone()
            binding.viewCredits.viewCredits.show()
            binding.chatviewDescription.show()
        } else {
            binding.viewCredtisdetail.viewCredtisdetail.show()
            binding.chatviewDescription.gone()
            binding.viewCredits.viewCredits.gone()
            // The advisor layout places the message list between the credit detail bar and the
            // input bar. The waiting dialog stays up until onpublishlivechatstartmessage hides it
            // on START.
            val params = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.addRule(RelativeLayout.ABOVE, R.id.chat_layout)
            params.addRule(RelativeLayout.BELOW, R.id.view_credtisdetail)
            findViewById<View>(R.id.listviewlayout).layoutParams = params
            setCredits()
            showProgress(true)
        }
    }

    fun showProgress(show: Boolean) {
        // Any showing instance is dismissed before a new one is created, so at most one dialog
        // held by this field stays on screen. The dialog cannot be cancelled by the user.
        if (show) {
            if (progressDialogAdvisorStart != null) {
                if (progressDialogAdvisorStart!!.isShowing) {
                    progressDialogAdvisorStart!!.dismiss()
                }
            }
            progressDialogAdvisorStart = ProgressDialog(this@LiveChatActivity, R.style.AppTheme_Dark_Dialog)
            progressDialogAdvisorStart!!.setMessage("Waiting for client to send his first message.... Please wait")
            progressDialogAdvisorStart!!.isIndeterminate = false
            progressDialogAdvisorStart!!.setCancelable(false)
            progressDialogAdvisorStart!!.show()
        } else {
            if (progressDialogAdvisorStart != null) {
                if (progressDialogAdvisorStart!!.isShowing) {
                    progressDialogAdvisorStart!!.dismiss()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setHeader() {
        binding.toolBarLivechat.btnBack.gone()
        if (userSession!!.getUserType() == CLIENT) {
            binding.toolBarLivechat.titleText.text = advisor_name?.parseHtmlString()
        } else {
            binding.toolBarLivechat.titleText.text = client_name?.parseHtmlString()
        }
        binding.toolBarLivechat.btEndchat.setOnClickListener(this)
        binding.toolBarLivechat.btnBack.setOnClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    private fun setCredits() {
        try {
            // The advisor counters are parsed through Double and truncated. E.g. free 30 and paid
            // 120 show a duration of 150 seconds and "(30 promo seconds + 120 paid seconds)".
            // Failures are only logged.
            val paidsec = java.lang.Double.parseDouble("$paid_seconds").toLong()
            val freesec = java.lang.Double.parseDouble("$free_seconds").toLong()
            binding.viewCredtisdetail.tvTotalduraiton.text = "Duration : " + Util.countTime(
                TimeUnit.SECONDS.toMillis(
                    freesec + paidsec
                )
            )
            binding.viewCredtisdetail.tvDetailcredits.text =
                "($freesec promo seconds + $paidsec paid seconds)"
        } catch (e: Exception) {
            Logs.e("ex_calculate_cr", e.toString())
        }
    }

    private fun getIntentData() {
        // Clients read the advisor's details and rates. Advisors read the client's details and the
        // second counts as strings. A missing or non-numeric count throws, which is logged, and
        // any field after it stays at its default.
        try {
            if(intent == null) return
            fromhome = intent.getIntExtra("fromhome", 0)
            session_id = intent.getStringExtra("session_id")
            session_channel = intent.getStringExtra("session_channel")
            if (userSession!!.getUserType() == CLIENT) {
                advisor_description = intent.getStringExtra("advisor_description")
                advisor_instruction = intent.getStringExtra("advisor_instruction")
                advisor_picture = intent.getStringExtra("advisor_picture")
                live_rate = intent.getStringExtra("live_rate")
                original_rate = intent.getStringExtra("original_rate")
                advisor_id = intent.getStringExtra("advisor_id")
                advisor_name = intent.getStringExtra("advisor_name")
            } else {
                client_id = intent.getStringExtra("client_id")
                client_name = intent.getStringExtra("client_name")
                free_seconds = java.lang.Long.valueOf(intent.getStringExtra("free_seconds")!!)
                paid_seconds = java.lang.Long.valueOf(intent.getStringExtra("paid_seconds")!!)
            }
        } catch (e: Exception) {
            Logs.e(Tag, "intentData", e)
        }
    }

    private fun setListViewHeader() {
        // The header is not selectable through the list; tapping it loads the next page of
        // history.
        val vg = layoutInflater.inflate(R.layout.headerlistview, binding.msgListView, false) as ViewGroup
        binding.msgListView.addHeaderView(vg, null, false)
        vg.setOnClickListener {
            pagenumber++
            if(pagenumber == 0) {
                databaseHelper!!.deleteSpecificIDMessage(getuserid(), userSession!!.getUserId())
            }
            getMessages()
        }
        listViewScroll()
    }


    private fun listViewScroll() {
        binding.msgListView.setOnScrollListener(object : AbsListView.OnScrollListener {
            // Skips empty lists. lastvisible is first plus visible, e.g. 10 + 8 = 18 against a
            // total of 18, which means the bottom row is visible and the new-message banner is
            // hidden. The total includes the header row.
            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                if (binding.msgListView.adapter == null) return
                if (binding.msgListView.adapter.count == 0) return
                totalcount = totalItemCount
                lastvisible = firstVisibleItem + visibleItemCount
                if (lastvisible >= totalcount) binding.tvNewmsg.visibility = View.GONE
            }

            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {}
        })
    }

    fun getuserid(): String? {
        // Id of the other party: the advisor for a client, the client for an advisor.
        return if (userSession!!.getUserType() == CLIENT) advisor_id else client_id
    }

    private fun getMessages() {
        // The result arrives asynchronously in getResponse under the tag "GETCHATBODY". The client
        // spinner is hidden in setMessageAdapter, or in parsemessages when the result is not 1.
        if (userSession!!.getUserType() == CLIENT) Util.showProgress(this@LiveChatActivity, true, "loading messages...")
        val presenter = Presenter(this, this, this)
        presenter.getMessages(Constants.GETCHATBODY, "GETCHATBODY", userSession!!.getUserId(), getuserid(), pagenumber.toString())
    }

    fun updateChatRoom(activity_type: String) {
        // Reports a session transition to the server. The types used here are live_chat_start,
        // live_chat_end, live_chat_discard, live_chat_wait and live_chat_continue. Only the start
        // shows a spinner from here, and the credit and discount fields go along with every call.
        Logs.e("updateChatRoom", activity_type)
        if (activity_type == "live_chat_start") Util.showProgress(this@LiveChatActivity, true, "")
        val presenter = Presenter(this, this, this)
        presenter.updateChatRoom(Constants.UPDATECHATROOM,"updateChatRoom", session_id, activity_type, userSession!!.getUserType(), extended_credit, discount)
    }

    private fun startChatAuto() {
        try {
            // Clients wait 60 seconds and advisors 70. When the client reaches its limit the chat
            // is started, unless the app is in the background, in which case the screen closes. An
            // advisor reaching its limit closes the screen.
            val seconds = if (userSession!!.getUserType() == CLIENT) 60L else 70L
            starthandler = Handler(Looper.getMainLooper())
            startrunnable = object  : Runnable {
                override fun run() {
                    count_for_start_timer ++
                    starthandler!!.postDelayed(this, 1000)
                    if(count_for_start_timer == seconds) {
                        if (userSession!!.getUserType() == CLIENT) {
                            if (!Util.isAppVisible()) {
                                Util.finishactivity(this@LiveChatActivity)
                                return
                            }
                            chat_started = true
                            updateChatRoom("live_chat_start")
                        } else {
                            Util.finishactivity(this@LiveChatActivity)
                        }
                    }
                }
            }
            starthandler!!.postDelayed(startrunnable!!, 1000)
        } catch (e: Exception) {
            Logs.e(Tag, "StartChatAuto", e)
        }
    }

    private fun suspendTimer() {
        try {
            stopTimer()
            // Stops any earlier countdown first, so only one runs at a time. It lasts 121 seconds
            // with 1010 ms ticks, and when it finishes without a continuation the chat is ended.
            // The advisor's End button appears once 60 seconds or fewer remain.
            val startTime = TimeUnit.SECONDS.toMillis(121)
            suspendtimer = object : CountDownTimer(startTime, 1010){
                override fun onFinish() {
                    updateChatRoom("live_chat_end")
                }
                override fun onTick(millisUntilFinished: Long) {
                    val timeleft = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                    Logs.e("TIME", "" + timeleft)
                    if(timeleft <= 60) {
                        if (userSession!!.getUserType() == ADVISOR) {
                            binding.toolBarLivechat.btEndchat.visibility = View.VISIBLE
                        }
                    }
                }
            }.start()
        } catch (e: Exception) {
            Logs.e("Exception_free_timer", e.toString())
        }
    }

    private fun sendMessageToServer(payload: Payload) {
        // Saves a live text or photo payload through Presenter with the final argument "0".
        Presenter(this, this, this).setPayloadToServer(Constants.SAVECHATPAYLOAD, payload, "0")
    }

    private fun sendPayload(messagetype: String) {
        // Fills the fields common to all message types. performevents then adds the sender and
        // receiver, and for text and photo it also saves to the server and clears the input.
        val payload = Payload()
        payload.messageType = messagetype
        payload.app_Version = Constants.appVersion
        payload.device_Type = Constants.deviceType
        payload.email_notification_enabled = "1"
        payload.msgDate = Util.setDate()
        payload.reviewId = Util.getReview_id()
        payload.status = "1"
        performevents(payload)
        var configuration: PNConfiguration? = null
        try {
            configuration = PNConfiguration(UserSession(this).userType + "_" + UserSession(this).userId)
        } catch (e: PubNubException) {
            e.printStackTrace()
        }
        configuration!!.subscribeKey = PUBNUB_SUBSCRIBE_KEY
        configuration.publishKey = PUBNUB_PUBLISH_KEY
        configuration.isSecure = false

        // Session control messages are not stored with the chat messages
        when (messagetype) {
            "livechat_resume" -> return
            "livechat_pause" -> return
            "livechat_start" -> return
            "livechat_discard" -> return
        }
        // Only live_text and live_photo reach this point. The message shows up in the list once
        // the child listener reports the new child.
        FirebaseDbManager.saveLiveChatMessage(session_id!!, payload)
    }

    private fun performevents(payload: Payload) {
        // Text and photo get full addressing in either direction, then the input box and VideoName
        // are cleared so the next send defaults to plain text.
        if (payload.messageType == "live_text" || payload.messageType == "live_photo") {
            setpayloadforlivetextphoto(payload)
            sendMessageToServer(payload)
            binding.messageEditText.setText("")
            VideoName = ""
        } else {
            payload.senderId = userSession!!.getUserId()
            payload.senderDisplayname = userSession!!.getUserName()
            payload.senderType = userSession!!.getUserType()
            payload.receiverId = advisor_id
            payload.receiverDisplayname = advisor_name
            payload.receiverType = "advisor"
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setmessageinlistview(payload: Payload) {
        var message: Message?
        if (!messages.isEmpty()) {
            val s_id = messages[messages.size - 1].id + 1
            message = Message(s_id, payload.senderId, payload.senderDisplayname, payload.receiverId, payload.receiverDisplayname,
                payload.msgText, Util.getDefaultTimeZonez(payload.msgDate), payload.status.toInt(),
                payload.videoUrl, payload.messageType, payload.senderType, payload.receiverType, payload.reviewStatus, payload.reviewId,
                "" + (payload.receiverId.toInt() + payload.senderId.toInt()), payload.dob, userSession!!.getGender(),
                0, "0")
        } else {
            message = Message(1000000000, payload.senderId, payload.senderDisplayname, payload.receiverId, payload.receiverDisplayname,
                payload.msgText, Util.getDefaultTimeZonez(payload.msgDate), payload.status.toInt(),
                payload.videoUrl, payload.messageType, payload.senderType, payload.receiverType, payload.reviewStatus, payload.reviewId,
                "" + (payload.receiverId.toInt() + payload.senderId.toInt()), payload.dob, userSession!!.getGender(),
                0, "0")
        }
        messages.add(message)
        // Every live message is also stored in the local database. The adapter is then rebuilt
        // around the whole list.
        databaseHelper!!.insertMessageToDB(message, 1)
        val recyclerViewState = binding.msgListView.onSaveInstanceState()
        setMessageAdapter()
        // Own messages, and incoming ones while the bottom is visible, scroll to the end.
        // Otherwise the saved scroll position is restored and the new-message banner is shown.
        if (userSession!!.getUserType() == payload.senderType) {
            binding.tvNewmsg.visibility = View.GONE
            setListviewSelection()
        } else if (lastvisible >= totalcount) {
            binding.tvNewmsg.visibility = View.GONE
            setListviewSelection()
        } else {
            binding.msgListView.onRestoreInstanceState(recyclerViewState)
            binding.tvNewmsg.visibility = View.VISIBLE
        }
    }
    private fun setpayloadforlivetextphoto(payload: Payload) {
        // Double quotes become "*" and backslashes become "/", e.g. He said "hi" is sent as He
        // said *hi*.
        if (msgTxt.contains("\"")) msgTxt = msgTxt.replace('"', '*')
        if (msgTxt.contains("\\")) msgTxt = msgTxt.replace('\\', '/')
        // Direction follows the user type: a client sends to the advisor, an advisor sends to the
        // client.
        if (userSession!!.getUserType() == CLIENT) {
            payload.receiverDisplayname = advisor_name
            payload.receiverId = advisor_id
            payload.receiverType = ADVISOR
            payload.senderType = CLIENT
        } else {
            payload.receiverDisplayname = client_name
            payload.receiverId = client_id
            payload.receiverType = CLIENT
            payload.senderType = ADVISOR
        }
        payload.msgText = msgTxt
        payload.client_gender = if (userSession!!.getUserType() == CLIENT) userSession!!.getGender() else ""
        payload.senderDisplayname = userSession!!.getUserName()
        payload.senderId = userSession!!.getUserId()
        payload.reviewStatus = "0"
        payload.videoUrl = VideoName
        payload.dob = userSession!!.getUserDOB()
        payload.reponseTime = "live"
        payload.auth_key = Constants.authKey
        payload.status = "1"
        // The live-session billing fields are sent empty with every text or photo message.
        payload.livesessionid = ""
        payload.duration = ""
        payload.is_free = ""
        payload.free_used = ""
        payload.paid_used = ""
        payload.free_seconds = ""
        payload.live_rate = ""
        payload.paidseconds = ""
    }

    private fun setMessageAdapter() {
        // A new adapter is built on each call. For a client the image name is the advisor name
        // plus ".jpg", for an advisor it is the user's own name.
        userChatActivityAdapter = if (userSession!!.getUserType() == CLIENT) {
            UserChatActivityAdapter(this@LiveChatActivity, this@LiveChatActivity, messages, advisor_id, userSession!!.getUserId(), advisor_name + ".jpg")
        } else {
            UserChatActivityAdapter(this@LiveChatActivity, this@LiveChatActivity, messages, userSession!!.getUserId(), client_id, userSession!!.getUserName() + ".jpg")
        }
        binding.msgListView.adapter = userChatActivityAdapter
        if (userSession!!.getUserType() == CLIENT) Util.showProgress(this, false, "loading messages...")
    }

    private fun setListviewSelection() {
        // Selects position count - 1 of the adapter, so it needs setMessageAdapter to have run
        // first.
        binding.msgListView.setSelection(userChatActivityAdapter!!.count - 1)
    }

    private fun parsemessages(response: String) {
        val messageList = Gson().fromJson(response, MessageHistoryResponse::class.java)
        if (messageList != null) {
            // Anything other than result 1 only hides the spinner and leaves the list unchanged.
            if (messageList.result == null || messageList.result != 1) {
                Util.showProgress(this@LiveChatActivity, false, "loading messages...")
                return
            } else {
                val hmessages =  messageList.message!!
                if (pagenumber == 0) databaseHelper!!.deleteSpecificIDMessage(getuserid(), userSession!!.getUserId())
                for (i in hmessages.indices) {
                    // Dates containing "epoc" are first converted with Util.toEpoch, then shifted
                    // to the local time zone. The !! fails on a null date or id.
                    val date = if(hmessages[i].msgDate!!.contains("epoc")) Util.toEpoch(hmessages[i].msgDate) else hmessages[i].msgDate
                    val date_activity = MessageCenter.getDefaultTimeZone(date)
                    val message =  Message()
                    message.id = hmessages[i].id!!.toInt()
                    message.sender_id = hmessages[i].senderId
                    message.sender_display_name = hmessages[i].senderDisplayname
                    message.reciever_id = hmessages[i].receiverId
                    message.reciever_display_name = hmessages[i].receiverDisplayname
                    message.text =  hmessages[i].msgText
                    message.date = date_activity!!
                    message.status = hmessages[i].status.toInt()
                    message.url = hmessages[i].videoUrl
                    message.type = hmessages[i].messageType
                    message.sender_type = hmessages[i].senderType
                    message.reciever_type = hmessages[i].receiverType
                    message.review_status = hmessages[i].reviewStatus
                    message.message_review_id = hmessages[i].messageReviewId
                    message.review_status = hmessages[i].reviewStatus
                    message.rid = "" + (hmessages[i].receiverId.toInt() + hmessages[i].senderId.toInt())
                    message.dob = hmessages[i].clientDob
                    message.gender = userSession!!.getGender()
                    message.s_id = hmessages[i].id!!.toInt()
                    message.position = 0
                    message.response_time = hmessages[i].responseTime
                    this.messages.add(message)
                }
                // History is appended to the messages already shown, duplicates are removed, and
                // the list is sorted ascending by s_id, e.g. 5, 3, 9 become 3, 5, 9. Only the
                // first page scrolls to the end.
                Util.removeDuplicates(messages)
                messages.sortWith { messagecenter1: Message, messagecenter2: Message -> messagecenter1.s_id - messagecenter2.s_id }
                setMessageAdapter()
                if (pagenumber == 0) setListviewSelection()
            }
        }
    }

    private fun onclicksendbutton() {
        // The text is captured before anything else, because the START handler later sends msgTxt,
        // not the box content. Before the start this only requests live_chat_start.
        msgTxt = binding.messageEditText.text.toString()
        val inputManager = getSystemService(INPUT_METHOD_SERVICE ) as InputMethodManager
        inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
        if(!chat_started) updateChatRoom("live_chat_start") else sendlivetext()
    }

    private fun endTimers() {
        // Removes the free, paid and auto-start runnables. The suspend countdown and the poll
        // runnable are left alone.
        try {
            if (paidhandler != null && paidrunnable != null) paidhandler!!.removeCallbacks(paidrunnable!!)
            if (freehandler != null && freerunnable != null) freehandler!!.removeCallbacks(freerunnable!!)
            if (starthandler != null && startrunnable != null) starthandler!!.removeCallbacks(startrunnable!!)
        } catch (e: Exception) {
            Logs.e("Exc_stoptimer", e.toString())
        }
    }

    private fun setFreeTimer() {
        try {
            // Clears any running chain first so two countdowns never tick together. The balance is
            // parsed as a Float and truncated, e.g. "12.9" becomes 12. With no free seconds it
            // goes straight to the paid timer.
            endTimers()
            val freesec = if(userSession?.getUserType() == CLIENT) {
                java.lang.Float.parseFloat(userSession!!.get_free_seconds()).toLong()
            } else {
                java.lang.Float.parseFloat(free_seconds.toString()).toLong()
            }
            if (freesec > 0) {
                freehandler = Handler(Looper.getMainLooper())
                freerunnable = object : Runnable {
                    override fun run() {
                        // Reposts before doing its work, so the chain only stops through
                        // removeCallbacks.
                        freehandler!!.postDelayed(this, 1000)
                        checknetwork()
                        freetimerforclientandadvisor()
                    }
                }
                freehandler!!.postDelayed(freerunnable!!, 1000)
            } else {
                paidTimer()
            }
        } catch (e: Exception) {
            Logs.e(Tag, "free_timer", e)
        }
    }


    private fun paidTimer() {
        try {
            // Same parsing as the free timer. A zero paid balance ends the credits immediately
            // instead of ticking.
            val paidsec = if(userSession?.getUserType() == CLIENT) {
                java.lang.Float.parseFloat(userSession!!.get_paid_seconds()).toLong()
            } else {
                java.lang.Float.parseFloat(paid_seconds.toString()).toLong()
            }
            if (paidsec > 0) {
                paidhandler = Handler(Looper.getMainLooper())
                paidrunnable = object : Runnable {
                    override fun run() {
                        paidhandler!!.postDelayed(this, 1000)
                        checknetwork()
                        paidtimerforclientandadvisor()
                    }
                }
                paidhandler!!.postDelayed(paidrunnable!!, 1000)
            } else {
                creditsEnd()
            }
        } catch (e: Exception) {
            Logs.e(Tag, "ex_paidhandler", e)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun paidtimerforclientandadvisor() {
        if (userSession!!.getUserType() == CLIENT) {
            // On the client, paid_duration counts the seconds consumed and the stored balance
            // becomes budget minus consumed, e.g. 120 - 45 = "75". When they are equal the chain
            // stops and creditsEnd runs.
            paid_duration++
            count++
            binding.toolBarLivechat.chatTimer.text = Util.countTime(TimeUnit.SECONDS.toMillis(count))
            userSession!!.set_paid_seconds("" + (paid_seconds_timer - paid_duration))
            if (paid_duration == paid_seconds_timer) {
                paidhandler!!.removeCallbacks(paidrunnable!!)
                creditsEnd()
            }
        } else {
            // On the advisor, the local paid and total counters are decremented and shown.
            // Reaching 0 ends the credits.
            paid_seconds--
            total_seconds--
            binding.viewCredtisdetail.tvTotalduraiton.text = "Duration : " + Util.countTime(
                TimeUnit.SECONDS.toMillis(
                    total_seconds
                )
            )
            userSession!!.set_paid_seconds("" + (paid_seconds_timer - paid_duration))
            binding.viewCredtisdetail.tvDetailcredits.text = "($free_seconds promo seconds + $paid_seconds paid seconds)"
            if (paid_seconds == 0L) {
                Logs.e(Tag, "" + paid_duration + "  " + paid_seconds_timer)
                paidhandler!!.removeCallbacks(paidrunnable!!)
                creditsEnd()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun freetimerforclientandadvisor() {
        if (userSession!!.getUserType() == CLIENT) {
            // On the client, the free seconds are consumed the same way. E.g. a budget of 30 hands
            // over to the paid timer on the 30th tick.
            free_duration++
            count++
            binding.toolBarLivechat.chatTimer.text = Util.countTime(TimeUnit.SECONDS.toMillis(count))
            userSession!!.set_free_seconds("" + (free_seconds_timer - free_duration))
            Logs.e("Free   $free_duration", "" + free_seconds_timer)
            if (free_duration == free_seconds_timer) {
                freehandler!!.removeCallbacks(freerunnable!!)
                paidTimer()
            }
        } else {
            // On the advisor, free_seconds reaching 0 hands over to the paid timer.
            free_seconds--
            count++
            total_seconds--
            binding.viewCredtisdetail.tvTotalduraiton.text = "Duration : " + Util.countTime(
                TimeUnit.SECONDS.toMillis(total_seconds)
            )
            binding.viewCredtisdetail.tvDetailcredits.text =
                "($free_seconds promo seconds + $paid_seconds paid seconds)"
            if (free_seconds == 0L) {
                freehandler!!.removeCallbacks(freerunnable!!)
                paidTimer()
            }
        }
    }

    private fun creditsEnd() {
        // On the client, the server is told to wait, the extend dialog is offered, all stored
        // balances are zeroed and input is disabled. On the advisor, the out-of-credits dialog and
        // the 121-second suspend countdown start, and the advisor waits for a continuation.
        chat_started = false
        if (userSession!!.getUserType() == CLIENT) {
            updateChatRoom("live_chat_wait")
            extendSessionDialog = null
            extendSessionDialog = ExtendSessionDialog(this@LiveChatActivity, this@LiveChatActivity)
            extendSessionDialog!!.showDialog()
            extendSessionDialog!!.PopulateDialog(advisor_picture, advisor_name, live_rate, advisor_id, original_rate, session_id)
            userSession!!.set_free_seconds("0")
            userSession!!.setUserMinutes("0:0")
            userSession!!.set_live_credits( "0")
            userSession!!.set_paid_seconds("0")
            binding.messageEditText.isEnabled = false
            binding.ivSendmessage.isEnabled = false
            binding.ibAttachment.isEnabled = false
            extendChatEvent()
        } else {
            outofCreditsDialog = null
            isExtended = true
            resumefromcontinue = true
            outofCreditsDialog = OutofCreditsDialog(this@LiveChatActivity)
            outofCreditsDialog!!.showDialog()
            outofCreditsDialog!!.textview_client.text = client_name
            suspendTimer()
            startPool("live_chat_continue")
        }
    }

    private fun extendChatEvent() {
        // Records that the extend dialog was shown, both through Util and through the Facebook
        // event logger.
        val event_name = "Extend_Session_Shown"
        val eventValues: MutableMap<String, Any?> = HashMap()
        eventValues[event_name] = "Extended_Session_Pressed"
        Util.sendAppflyerevents(this@LiveChatActivity, event_name, eventValues)
        AppEventsLogger.newLogger(this).logEvent(event_name)
    }

    private fun checknetwork() {
        // Runs on every timer tick. When offline it stops the timers at once, so no further tick
        // raises another alert. The non-cancelable alert's OK button closes the screen.
        if (!Util.isNetworkAvailable(this)) {
            val builder = AlertDialog.Builder(this)
            builder.apply {
                setTitle("Message")
                setMessage("No Internet Connection")
                setCancelable(false)
                setPositiveButton("Ok") { dialog, _ ->
                    endTimers()
                    dialog.dismiss()
                    finish()
                    overridePendingTransition(0, R.anim.exit_anim)
                }
            }
            alert_nodialog = builder.create()
            alert_nodialog!!.show()
            endTimers()
        }
    }

    private fun sendlivetext() {
        // Sanitises the text the same way as the payload step. Empty text only shows a toast; a
        // non-empty VideoName turns the message into a photo.
        if (msgTxt.contains("\"")) msgTxt = msgTxt.replace('"', '*')
        if (msgTxt.contains("\\")) msgTxt = msgTxt.replace('\\', '/')
        if (msgTxt.isEmpty()) {
            Toast.makeText(this@LiveChatActivity, "Message cannot be empty", Toast.LENGTH_SHORT).show()
        } else if (VideoName == "") {
            sendPayload("live_text")
        } else {
            sendPayload("live_photo")
        }
    }

    private fun stopTimer() {
        // Cancels the suspend countdown and clears the field, so a later suspendTimer starts
        // fresh.
        if (suspendtimer != null) {
            suspendtimer!!.cancel()
            suspendtimer = null
        }
    }

    /**
     * Shared across instances. A non-empty value makes the next send a live_photo and becomes the
     * payload's videoUrl, and performevents resets it after each text or photo send.
     */
    companion object {
        @JvmField
        var VideoName = ""
    }

    @SuppressLint("SetTextI18n")
    private fun onpublishlivechatstartmessage() {
        // Ends the auto-start countdown, pushes its counter past both thresholds, then starts the
        // free-then-paid timer chain.
        if (starthandler != null  && startrunnable != null) starthandler!!.removeCallbacks(startrunnable!!)
        binding.chatviewDescription.visibility = View.GONE
        count_for_start_timer = 80
        setFreeTimer()
        if (userSession!!.getUserType() == ADVISOR) {
            showProgress(false)
        }
        if (userSession!!.getUserType() == CLIENT) {
            val event_name = "Chat_Live_Started"
            val eventValues: MutableMap<String, Any?> = HashMap()
            eventValues[event_name] = event_name
            Util.sendAppflyerevents(this@LiveChatActivity, event_name, eventValues)
            AppEventsLogger.newLogger(this).logEvent(event_name)
            // With more than 1 free second the free-chat event names are logged (e.g. "30" chooses
            // them), otherwise the paid-session name with the advisor name appended.
            if (userSession!!.get_free_seconds().replace(",", ".").toDouble() > 1) {
                appboyeventsforTextMsg("free_chat_live_started")
                appboyeventsforTextMsg("free_chat_live_started_" + advisor_name)
            } else {
                appboyeventsforTextMsg("LiveSession_Started$advisor_name")
            }
            val eventValuesap = HashMap<String?, Any?>()
            eventValuesap[advisor_name] = advisor_name
            eventValuesap["Type"] = "Start"
            eventValuesap["Credits Used"] = 0
            eventValuesap["Duration"] = 0
            eventValuesap["Session ID"] = session_id
            Util.getInstance().cleverTap_Events_with_metadata(this, CtEvents.Live_Chat, eventValuesap)

            val bundle = Bundle().apply {
                putString("Advisor Name", advisor_name)
                putString("Type", "Start")
                putInt("Credits Used", 0)
                putInt("Duration", 0)
                putString("Session ID", session_id)
            }
            // Spaces in the event name are replaced by underscores before it is passed on.
            setFirebase(CtEvents.Live_Chat.replace(" ", "_"), bundle)
        }
    }

    private fun setFirebase(event : String, bundle: Bundle) {
        // Hands the event name and bundle to Util.pushFirebase.
        Util.getInstance().pushFirebase(this, event, bundle)
    }

    private fun appboyeventsforTextMsg(event_string: String) {
        val eventValue: MutableMap<String, Any?> = HashMap()
        eventValue[event_string] = event_string
        // Sends the same event name through Util and the Facebook event logger, using the
        // application context.
        Util.sendAppflyerevents(applicationContext, event_string, eventValue)
        AppEventsLogger.newLogger(applicationContext).logEvent(event_string)
    }

    private fun removepromotion() {
        // A destroyable promotion, or a discount of type "live" or "both", is cleared: the stored
        // promo code is reset and a local "advisorInfoArrayList" broadcast with offer=end is sent.
        // The new-user flag is cleared in every case.
        if (PromoCodeDiscountSingleton.getInstance().promotion != null && PromoCodeDiscountSingleton.getInstance().promotion.destroyable == "1") {
            val intent = Intent("advisorInfoArrayList")
            intent.putExtra("offer", "end")
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
            PromoCodeDiscountSingleton.getInstance().promotion = null
            userSession!!.setPromocode("0")
            userSession!!.setIsNewUser(false)
            Constants.promocodediscount = true
        } else {
            userSession!!.setIsNewUser(false)
            if (Util.getDiscountPromoType() == "live" || Util.getDiscountPromoType() == "both") {
                PromoCodeDiscountSingleton.getInstance().promotion = null
                Constants.promocodediscount = true
                userSession!!.setPromocode("0")
                val intent = Intent("advisorInfoArrayList")
                intent.putExtra("offer", "end")
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
            }
        }
    }

    private fun endchat() {
        // Timers stop before any navigation. A client from home just closes. Other clients open
        // the advisor chat screen in follow-up mode, and advisors open the templates screen for
        // this client.
        endTimers()
        chat_started = false
        if (userSession!!.getUserType() == CLIENT) {
            if (fromhome == 1) {
                Util.finishactivity(this)
            } else {
                val intent = Intent(this, ChatActivityforUser::class.java)
                intent.putExtra("followup", "followup")
                intent.putExtra("advisor_id", advisor_id)
                intent.putExtra("textview_busy", advisor_name)
                intent.putExtra("response_time", "")
                intent.putExtra("fromvideo", 0)
                overridePendingTransition(0, R.anim.exit_anim)
                startActivity(intent)
                finish()
            }
        } else { ///ADVISOR
            val intent = Intent(this, ActiviyAdvisorTemplates::class.java)
            intent.putExtra("followup", "followup")
            intent.putExtra("client_id", client_id)
            intent.putExtra("client_name", client_name)
            intent.putExtra("response_time", "response_time")
            intent.putExtra("fromvideo", 0)
            overridePendingTransition(0, R.anim.exit_anim)
            startActivity(intent)
            finish()
        }
    }

    private fun checkForExtension() {
        val path = "${DatabaseRef.LIVE_CHATS.path}/${DatabaseRef.LIVE_SESSION.path}_${session_id}"
        // Reads the whole session node once. A null result is ignored and nothing resumes.
        FirebaseDbManager.readData(path, object : OnDataReadListener<LiveSessionDoc> {
            override fun onDataRead(data: LiveSessionDoc?) {
                data?.let {
                    continuechat(it.free_seconds.toString(), it.paid_seconds.toString())
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {}
        })
    }

    private fun continuechat(freeSec: String, paidSec: String) {
        // Clears every timer before restarting, then sets chat_started. The client's budgets and
        // consumed counts are reset, e.g. free "0" and paid "300" make setFreeTimer go straight to
        // a 300-second paid countdown.
        endTimers()
        removePoolTimer()
        stopTimer()
        chat_started = true
        if (userSession!!.getUserType() == CLIENT) {
            binding.messageEditText.isEnabled = true
            binding.ivSendmessage.isEnabled = true
            binding.ibAttachment.isEnabled = true
            paid_seconds_timer = Util.getlong(paidSec)
            free_seconds_timer = Util.getlong(freeSec)
            paid_duration = 0
            free_duration = 0
            userSession!!.set_paid_seconds(paidSec)
            userSession!!.set_free_seconds(freeSec)
            binding.viewCredits.textviewLivecredits.text = userSession!!.get_live_credits()
            val event_name = "chatsession_extended"
            val eventValues: MutableMap<String, Any?> = HashMap()
            eventValues[event_name] = event_name
            Util.sendAppflyerevents(this@LiveChatActivity, event_name, eventValues)
            AppEventsLogger.newLogger(this).logEvent(event_name)
            appboyeventsforTextMsg(event_name + "_" + advisor_name)
            resumefromcontinue = false
            setFreeTimer()

            val eventValuesap = HashMap<String?, Any?>()
            eventValuesap["Advisor Name"] = advisor_name
            eventValuesap["Type"] = ""
            eventValuesap["Credits Used"] = 0
            eventValuesap["Duration"] = 0
            eventValuesap["Session ID"] = session_id
            Util.getInstance().cleverTap_Events_with_metadata(this, CtEvents.Live_Chat, eventValuesap)

            val bundle = Bundle().apply {
                putString("Advisor Name", advisor_name)
                putString("Type", "Extend")
                putInt("Credits Used", 0)
                putInt("Duration", 0)
                putString("Session ID", session_id)
            }
            setFirebase(CtEvents.Live_Chat.replace(" ", "_"), bundle)
        } else {
            continueChatForAdvisor(freeSec, paidSec)
        }
    }

    private fun continueChatForAdvisor(pfreeSec: String, ppaidSec: String) {
        // Relies on creditsEnd having created outofCreditsDialog, since the !! throws otherwise.
        // The new balances replace the advisor counters, and the free-then-paid chain restarts.
        isExtended = false
        binding.viewSuspendchat.viewSuspendchat.visibility = View.GONE
        outofCreditsDialog!!.hideDialog()
        endTimers()
        paid_seconds = Util.getlong(ppaidSec)
        free_seconds = Util.getlong(pfreeSec)
        total_seconds = Util.getlong(ppaidSec) + free_seconds
        binding.chatLayout.visibility = View.VISIBLE
        resumefromcontinue = false
        setCredits()
        setFreeTimer()
    }

    override fun pollResult(success: Boolean, paidSeconds: String, freeSeconds: String, messageType: String, message: String) {
        // Defers to the interface's default implementation.
        super<IChatPooling>.pollResult(success, paidSeconds, freeSeconds, messageType, message)
    }


    @SuppressLint("RestrictedApi")
    private fun setTypingstatus(payload: Payload) {
        // The typing value is compared as text: "0"/"false" hides the indicator and "1"/"true"
        // shows it. The name only appears when messageType is the other party's type, and other
        // values are ignored.
        when ("" + payload.typing!!) {
            "0", "false" -> {
                binding.tvTypingIndicator.text = ""
                binding.tvTypingIndicator.visibility =  View.INVISIBLE
            }
            "1", "true" -> {
                binding.tvTypingIndicator.visibility = View.VISIBLE
                if (userSession!!.getUserType() == CLIENT && payload.messageType == ADVISOR) {
                    binding.tvTypingIndicator.text = advisor_name + " is typing"
                } else if (userSession!!.getUserType() == ADVISOR && payload.messageType == "user") {
                    binding.tvTypingIndicator.text = client_name + " is typing"
                }
            }
            else -> {}
        }
    }

    private fun setState() {
        binding.messageEditText.addTextChangedListener(object : TextWatcher {
            // Publishes "false" when the box becomes empty and "true" when it holds exactly one
            // character. Typing "hi" therefore publishes once at "h", and pasting several
            // characters into an empty box publishes nothing.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isEmpty()) {
                    try {
                        if (userSession!!.getUserType() == CLIENT) {
                            PubnubManager.getInstance().setTypingState("user", "false", session_channel)
                        } else {
                            PubnubManager.getInstance().setTypingState("advisor", "false", session_channel)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (s.length == 1) {
                    try {
                        if (userSession!!.getUserType() == CLIENT) {
                            PubnubManager.getInstance().setTypingState("user", "true", session_channel)
                        } else {
                            PubnubManager.getInstance().setTypingState("advisor", "true", session_channel)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        })
    }

    override fun getConvertedFile(file: File) {
        // Called when ImageConverterTask has produced the file. It hides the spinner and opens the
        // preview.
        try {
            this.file = file
            Util.showProgress(this@LiveChatActivity, false, "")
            imagePreview()
        } catch (e: Exception) {
            Logs.e("EXc", e.toString())
            e.printStackTrace()
        }
    }

    override fun getResponse(success: Boolean, messageType: String, response: String) {
        try {
            // Only the history tag is handled, and parse failures are logged.
            if (messageType == "GETCHATBODY") parsemessages(response)
        } catch (e: Exception) {
            Logs.e(Tag, "parseexception", e)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.bt_endchat -> {
                // A client who has not started and has no elapsed second discards and leaves at
                // once. Otherwise live_chat_end is requested, and the screen closes when the ENDED
                // status arrives.
                if(!chat_started && userSession!!.getUserType() == CLIENT && count < 1) {
                    updateChatRoom("live_chat_discard")
                    finish()
                } else {
                    Util.showProgress(this, true, "")
                    updateChatRoom("live_chat_end")
                }
            }
            R.id.iv_sendmessage -> onclicksendbutton()
            R.id.ib_attachment -> chooseAttachment()
            R.id.tv_newmsg -> {
                binding.tvNewmsg.visibility = View.GONE
                setListviewSelection()
            }
            R.id.iv_template -> {
                // The chosen template comes back under request code 5 and fills the input box.
                val intent = Intent(this@LiveChatActivity, ActiviyAdvisorTemplates::class.java)
                intent.putExtra("followup", "live")
                startActivityForResult(intent, 5)
            }
        }
    }

    private fun startPool(activity: String) {
    }

    fun removePoolTimer() {
        // Removes `runnable` from `handler` if it is set.
        if (runnable != null) handler.removeCallbacks(runnable!!)
    }

    override fun onBackPressed() {
        // Back is routed through the End button logic, so it follows the same discard-or-end
        // rules.
        binding.toolBarLivechat.btEndchat.performClick()
    }

    private fun parseMessagefromPubnub(message_body: String) {
        val payload = Gson().fromJson(message_body, Payload::class.java)
        // Only typing messages ("user", "advisor") change the screen. Discards are handled by the
        // status listener.
        when (payload.messageType) {
            "livechat_discard" -> {}
            "user", "advisor" -> setTypingstatus(payload)
        }
    }

    private fun chooseAttachment() {
        // Needs camera permission before the attachment dialog opens. Denial does nothing.
        Dexter.withContext(this).withPermission(Manifest.permission.CAMERA).withListener(object : PermissionListener {
            override fun onPermissionGranted(response: PermissionGrantedResponse) {
                attachmentDialog = null
                attachmentDialog = AttachmentDialog(this@LiveChatActivity, this@LiveChatActivity)
                attachmentDialog!!.showDialog()
            }

            override fun onPermissionDenied(response: PermissionDeniedResponse) {

            }

            override fun onPermissionRationaleShouldBeShown(
                permission: PermissionRequest,
                token: PermissionToken,
            ) {
            }
        }).check()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // Request 500 is the credit purchase. On success the new credit and discount go out
            // with live_chat_continue; on any other result the chat is ended.
            if (requestCode == 500) {
                if (resultCode == RESULT_OK) {
                    extended_credit = data!!.getStringExtra("credit")
                    discount = data.getStringExtra("discount")
                    resumefromcontinue = true
                    updateChatRoom("live_chat_continue")
                    startPool("live_chat_continue")
                } else {
                    Util.showProgress(this@LiveChatActivity, true, "")
                    updateChatRoom("live_chat_end")
                }
            } else if (requestCode == Constants.CAMERA_RQ) {
                if (resultCode == RESULT_OK) {
                    // Picking an image before the start also requests live_chat_start. The first
                    // Pix result path becomes the file.
                    if(!chat_started) updateChatRoom("live_chat_start")
                    val returnValue: ArrayList<String> = data!!.getStringArrayListExtra(Pix.IMAGE_RESULTS)!!
                    Logs.e("TAG", "onActivityResult: $returnValue")
                    val uri =  Uri.parse(returnValue[0])
                    file = uri.path?.let { File(it) }
                    imagePreview()
                }
            } else if (requestCode == Constants.GALLERY_RQ) {
                if (resultCode == RESULT_OK && data != null) {
                    if(!chat_started) updateChatRoom("live_chat_start")
                    imagefromcamera = false
                    picUri = data.data
                    Logs.e(Tag, picUri.toString())
                    if (picUri != null) {
                        file = Util.getfile(this)
                        // A client with under 0.07 live credits is sent to the out-of-credits flow
                        // instead of uploading, e.g. "0,05" gives 0.05. Otherwise the conversion
                        // runs asynchronously and ends in getConvertedFile.
                        if(userSession!!.get_live_credits().replace(",",".").toFloat() < 0.07 && userSession!!.userType.contains("client")) {
                            creditsEnd()
                            return
                        }
                        Util.showProgress(this@LiveChatActivity, true, "")
                        ImageConverterTask(this, this, picUri, false, this, file).execute()
                    }
                }
            } else if (requestCode == 5) {
                // Template result. A cancelled pick leaves data null and throws, which the catch
                // below logs.
                binding.messageEditText.setText(data!!.getStringExtra("template"))
            }
        } catch (e: Exception) {
            Logs.e(Tag, "activityresult", e)
        }
    }

    private fun imagePreview() {
        // A new dialog is built for each image. It reports back through sendimagetoserver.
        imagePreviewDialog = null
        imagePreviewDialog = ImagePreviewDialog(this)
        imagePreviewDialog!!.populateimagedata(progressDialogAmazon, file, advisor_id, imagefromcamera, this)
        imagePreviewDialog!!.show()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        // A running chat records its session id and clears promotions before teardown.
        if(chat_started) {
            PaperSession.sessionId = session_id!!
            removepromotion()
        }
        // Stops every timer, observer and dialog this screen owns, then detaches both Firebase
        // listeners so they stop calling into the destroyed activity.
        endTimers()
        removePoolTimer()
        PubnubManager.getInstance().removeObserver(observer)
        if (cancelDialog != null && cancelDialog!!.isShowing) cancelDialog!!.dismiss()
        Util.showProgress(this@LiveChatActivity, false, "")
        attachmentDialog?.hideDialog()
        extendSessionDialog?.hideDialog()
        outofCreditsDialog?.hideDialog()
        advisorSuspendDialog?.hideDialog()
        showProgress(false)
        if (progressDialogAmazon != null && progressDialogAmazon!!.isShowing) progressDialogAmazon!!.dismiss()
        if (starthandler != null && startrunnable != null) starthandler!!.removeCallbacks(startrunnable!!)
        documentListenerPair?.let {
            it.second?.let { listener -> it.first?.removeEventListener(listener) }
        }
        childListenerPair?.let {
            it.second?.let { listener -> it.first?.removeEventListener(listener) }
        }
        super.onDestroy()
    }

    override fun sendimagetoserver(success: Boolean) {
        if(success) {
            // The preview dialog's caption becomes the text of the photo message.
            msgTxt = imagePreviewDialog!!.messageEditText.text.toString()
            sendPayload("live_photo")
        }
    }

    private val observer = Observer<String> { message_body ->
        this.runOnUiThread {
            try {
                parseMessagefromPubnub(message_body)
            } catch (e: Exception) {
                Logs.e(Tag, "pubnubparse", e)
            }
        }
    }
}
