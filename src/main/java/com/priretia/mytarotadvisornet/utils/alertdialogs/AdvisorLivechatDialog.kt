/*
 * Runs the pop-up for requesting a live chat with one advisor. It shows the advisor's rates and
 * the user's live credit balance, and on Connect it checks the profile, login and credits before
 * asking the server for a chat room. Once the room exists, it listens on the PubNub channel and on
 * a Firebase node named after the session. It also shows a waiting dialog driven by a countdown.
 * An accept from either source opens LiveChatActivity; a reject, timeout, tap-to-cancel or the app
 * going to the background sends an update to the chat room instead.
 */
package com.priretia.mytarotadvisornet.utils.alertdialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.widget.ImageView

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.ralvoza.livechat3.model.live_session_document.LiveSessionDoc
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.priretia.mytarotadvisornet.AdvisorActivities.IChatPooling
import com.priretia.mytarotadvisornet.AppController
import com.priretia.mytarotadvisornet.GetCredits.IPresenter
import com.priretia.mytarotadvisornet.Object.AdvisorInfo
import com.priretia.mytarotadvisornet.Object.Payload
import com.priretia.mytarotadvisornet.PubNub.IPubNub
import com.priretia.mytarotadvisornet.PubNub.PubnubManager
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.databinding.LiveChatDialogBinding
import com.priretia.mytarotadvisornet.databinding.LiverequestdialogBinding
import com.priretia.mytarotadvisornet.helper.Logs
import com.priretia.mytarotadvisornet.helper.PaperSession
import com.priretia.mytarotadvisornet.helper.Presenter
import com.priretia.mytarotadvisornet.helper.UserSession
import com.priretia.mytarotadvisornet.ui.AccountDetails
import com.priretia.mytarotadvisornet.ui.inbox.LiveChatActivity
import com.priretia.mytarotadvisornet.ui.topup.InAppPurchaseActivity
import com.priretia.mytarotadvisornet.utils.Clevertaputils.CtEvents
import com.priretia.mytarotadvisornet.utils.Constants
import com.priretia.mytarotadvisornet.utils.Util
import com.ixnerio.psychictxtapplication.extensions.delay
import com.ixnerio.psychictxtapplication.extensions.gone
import com.ixnerio.psychictxtapplication.extensions.hide
import com.ixnerio.psychictxtapplication.extensions.loadImageWithGlide
import com.ixnerio.psychictxtapplication.extensions.show
import com.ixnerio.psychictxtapplication.extensions.startTimer
import com.ixnerio.psychictxtapplication.firebase.FirebaseDbManager
import com.ixnerio.psychictxtapplication.firebase.LiveChatStatus
import com.ixnerio.psychictxtapplication.firebase.OnRealtimeDataListener
import com.squareup.picasso.Picasso

import java.util.Locale

import org.json.JSONObject

/**
 * Server replies from Presenter come back through getResponse, keyed by the tag string passed with
 * each request. The PubNub and Firebase callbacks feed onAcceptRequest and onRejectRequest.
 */
class AdvisorLivechatDialog : Dialog, IPresenter, IPubNub, IChatPooling {
    lateinit var binding: LiveChatDialogBinding

    var activity: Activity? = null


    /**
     * Only the first constructor sets this, so every member that dereferences it with !! needs
     * that constructor.
     */
    private var userSession: UserSession? = null
    /**
     * Created on first need in the Connect handler and reused on later taps.
     */
    private lateinit var accountDetails: AccountDetails


    var loginDialog: LoginDialog? = null

    private var context: Context? = null
    private var advisorInfo: AdvisorInfo? = null
    private var liverate: String? = null
    private var discountrate: String? = null
    private var iPubNub: IPubNub? = null
    private var live_request = false
    /**
     * Holds the last activity type sent by updateChatRoom, so updatechatroomresponse can tell
     * whether the reply belongs to a cancel.
     */
    var message = ""
    private var chatAccepted = false
    /**
     * Filled from the create-room reply; updateChatRoom and the accept intent both read it.
     */
    var session_id = ""
    var liverequestdialogBinding: LiverequestdialogBinding? = null
    var requestDialog: Dialog? = null
    private var advisorBusychatDialog: AdvisorBusychatDialog? = null
    /**
     * Set through calledfrom. "profile" changes how a busy advisor is reported, and "home" adds
     * the fromhome extra when the chat opens.
     */
    private var from = ""


    constructor(activity: Activity, advisorInfo: AdvisorInfo?, advisorBusychatDialog: AdvisorBusychatDialog?) : super(
        activity
    ) {
        this.activity = activity
        this.advisorInfo = advisorInfo
        this.advisorBusychatDialog = advisorBusychatDialog
        userSession = UserSession(activity)
    }


    /**
     * Leaves advisorInfo, userSession and advisorBusychatDialog null, unlike the first
     * constructor.
     */
    constructor(context: Context?, activity: Activity) : super(context!!) {
        this.context = context
        this.activity = activity

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = LiveChatDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setViews()
        iPubNub = this
        // Sends a page-view analytics event naming this popup.
        var map = HashMap<String, Any>()
        map["Name"] = "Live Chat Popup"
        Util.getInstance().cleverTap_Events_with_metadata(this@AdvisorLivechatDialog.activity, CtEvents.PAGE_VIEWED,map)
        // observeForever has no lifecycle owner, so the observer stays attached until
        // removeObserver runs. That happens in dismiss, on accept, on reject and on a
        // "live_chat_miss" update.
        PubnubManager.getInstance().observeForever(observer)
        // Registers this dialog globally and clears any place-order dialog registered there.
        AppController.getInstance().setAdvisorLivechatDialog(this)
        AppController.getInstance().setPlaceOrderDialog(null)


    }

    fun calledfrom(from: String) {
        this.from = from
    }



    /**
     * Paid and free seconds from the create-room reply, stored in the session when the chat is
     * accepted and reset to 0 after a successful room update.
     */
    var paid_seconds: Long = 0
    var free_seconds: Long = 0
     /**
      * "live_session_" plus the session id, e.g. session "123" gives "live_session_123". It is
      * used both as the PubNub channel and as the Firebase child under "live_chats".
      */
     var session_channel=""
    private val TAG = javaClass.simpleName
    @RequiresApi(Build.VERSION_CODES.M)
    fun setViews() {
        findViewById<ImageView>(R.id.ivCancel).setOnClickListener {
            dismiss()

        }

        binding.apply {
            setAdvisorinfo()
            getRates()

            cancelTextview.setOnClickListener {
                var map = HashMap<String, Any>()

                map["Name"] = "Cancel"
                map["Advisor Name"] = advisorInfo!!.username
                Util.getInstance().cleverTap_Events_with_metadata(activity, CtEvents.Action, map)
                Util.sendevents(activity, "Chat_Live_Popup_Cancel_ButPress")
                Util.sendevents(
                    activity,
                    "Chat_Live_Popup_Cancel_ButPress_" + advisorInfo!!.username
                )
                hideDialog()
            }


            binding.btnConnect.setOnClickListener {
                binding.balanceTextview.text = userSession!!.get_live_credits() + " " + "Live Chat Credits"
                // Checks run in order and only the first failing one acts. A DOB that is empty or
                // "0000-00-00", or an empty user name, opens account details. No credential login
                // opens the login dialog. Failing the credit check against the discounted rate
                // opens the top-up screen. Only when all four pass is a room requested.
                if (userSession!!.userDOB.isEmpty() || userSession!!.userDOB == "0000-00-00") {
                    if (!::accountDetails.isInitialized)
                        accountDetails = AccountDetails(activity)
                    accountDetails.show()
                } else if (userSession!!.userName.isEmpty()) {
                    if (!::accountDetails.isInitialized)
                        accountDetails = AccountDetails(activity)
                    accountDetails.show()
                } else if (!PaperSession.isLoginWithCredential) {
                    Constants.loginFromMenu = false
                    loginDialog = LoginDialog(activity!!, true)
                    loginDialog!!.show()
                } else if (!Util.getInstance().CheckChatCriteria(activity, discountrate)) {

                    var intent = Intent(activity, InAppPurchaseActivity::class.java)
                    intent.putExtra(
                        "message",
                        "You do not have enough credits. A minimum of 4.00 live credits is required to enter a live chat"
                    )
                    intent.putExtra("change_fragments", 1)
                    intent.putExtra("lowcredit", true)
                    intent.putExtra("low-balance_event", "Live Chat")
                    intent.putExtra("topupcredits", "livetab")
                    // Request code 400 lets the activity recognise the return from the top-up
                    // screen.
                    activity?.startActivityForResult(intent, 400)
                } else {
                    var map = HashMap<String, Any>()

                    map["Name"] = "Connect"
                    map["Advisor Name"] = advisorInfo!!.username
                    Util.getInstance().cleverTap_Events_with_metadata(activity,CtEvents.Action,map)
                    live_request = true
                   // No room is requested while the app is in the background. cancelChat is
                   // cleared first so that createchatroomresponse does not cancel the new session
                   // at once.
                   if (Util.isAppVisible()) {
                       cancelChat = false
                       createChatRoom()
                       Util.sendevents(activity, "Chat_Live_Press_Connect")
                       Util.sendevents(activity, "Chat_Live_Press_Connect" + advisorInfo!!.username)
                   }

                }
            }
        }

    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun setAdvisorinfo() {
        binding.apply {
            advisorName.text = advisorInfo!!.username
            balanceTextview.text = userSession?.get_live_credits() + " Live Chat Credits"
            if (advisorInfo!!.displayPicture != null && advisorInfo!!.displayPicture.isNotEmpty()) {
                Picasso.get().load(advisorInfo!!.displayPicture).resize(200, 200).into(advisorImage)
            }

        }


    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun getRates() {
        // The discounted rate comes from Util.getCalculatedLiveRate. The two rates are compared as
        // strings. When they are equal, only the plain rate styling applies and advisorRate is
        // hidden. Otherwise, e.g. "3.00" against "2.40", advisorRate shows "3.00 Cr/ min" with the
        // cross_line background and tvDiscountRate shows "2.40 Cr/ min  ".
        liverate = advisorInfo!!.live_rate
        discountrate =
            Util.getCalculatedLiveRate(advisorInfo!!.live_rate)
        binding.advisorRate.text = liverate + " Cr/ min"
        if (liverate == discountrate) {
            val typeface = ResourcesCompat.getFont(activity!!, R.font.gilroy_semibold)
            Logs.e(TAG, liverate + "     "+ discountrate)
            binding.advisorRate.background = null
            binding.advisorRate.visibility = View.GONE
            binding.advisorRate.setTextColor(activity!!.getColor(R.color.readingcolor))
            binding.advisorRate.typeface = typeface
        } else {
            val typeface = ResourcesCompat.getFont(activity!!, R.font.gilroy_semibold)
            binding.tvDiscountRate.typeface = typeface
            val typeface2 = ResourcesCompat.getFont(activity!!, R.font.gilroy_medium)
            binding.advisorRate.typeface = typeface2
            binding.tvDiscountRate.text = "$discountrate Cr/ min  "
            binding.advisorRate.setBackgroundResource(R.drawable.cross_line)
            binding.tvDiscountRate.visibility = View.VISIBLE
            binding.advisorRate.setTextColor(activity!!.getColor(R.color.tab_color))
            binding.tvDiscountRate.setTextColor(activity!!.getColor(R.color.readingcolor))

        }
    }


    /**
     * Shows a progress indicator and fetches the advisor. The reply returns under the tag
     * "GETADVISORWITHOUTREVIEWS" and is handled by parseAdvisor.
     */
    private fun getAdvisorWithoutReviews(id: String) {
        Util.showProgress(activity, true, "")
        Presenter(activity, activity, this).getAdvisor(
            Constants.GETADVISORWITHOUTREVIEWS,
            "GETADVISORWITHOUTREVIEWS",
            id,
            ""
        )

    }

    fun hideDialog() {
        if (isShowing)
            dismiss()
    }

    fun showDialog() {
        if (!isShowing)
            show()


    }

    /**
     * The server reply arrives in getResponse under "CREATECHATROOM". The progress indicator shown
     * here is hidden on every branch of createchatroomresponse except the visible-app path, where
     * setProgress hides it.
     */
    fun createChatRoom() {
        Util.showProgress(activity, true, "")

        Util.sendEvents(activity, "LiveChat_Request", advisorInfo!!.username)
        Presenter(activity, activity, this).createChatRoom(
            Constants.CREATECHATROOM,
            "CREATECHATROOM",
            userSession!!.userId, advisorInfo!!.id,Util.getDiscount()
        )

    }

    /**
     * Replaces advisorInfo with the fetched advisor, then reacts to its live status. Rates are
     * recomputed afterwards because getRates reads live_rate from the new object.
     */
    private fun parseAdvisor(response: String) {
        Util.showProgress(activity, false, "")
        advisorInfo = Util.getadvisor(response)
        checkForAdvisorStatus()
        getRates()



    }

    /**
     * Failures are swallowed. For example, calling this before onCreate has inflated the lateinit
     * binding throws, and nothing changes.
     */
    fun updateBalance(bal: String) {
        try {
            binding!!.balanceTextview.text = bal
        } catch (e: Exception) {
        }

    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun checkForAdvisorStatus() {
        // With live status "2" this dialog closes. The busy dialog is shown only when status is
        // "1" and the caller is not "profile"; every other case gets a popup instead. With live
        // status "1", only the credit check runs, opening top-up when it fails.
        if (advisorInfo!!.getlive_status() == "2") {
            dismiss()
            if (advisorInfo!!.status == "1") {
                if (from != "profile") {
                    advisorBusychatDialog!!.showDialog()
                    advisorBusychatDialog!!.calledfrom(from)
                    advisorBusychatDialog!!.calledfrom(from)
                } else {
                    Util.setpopup(activity, "Sorry the Advisor is currently Busy.")
                }


            } else {
                Util.setpopup(activity, "Sorry the Advisor is currently Busy.")
            }
        } else if (advisorInfo!!.getlive_status() == "1") {

            if (!Util.getInstance().CheckChatCriteria(activity, discountrate)) {
                val intent = Intent(activity, InAppPurchaseActivity::class.java)
                intent.putExtra(
                    "message",
                    "You do not have enough credits. A minimum of 4.00 live credits is required to enter a live chat"
                )

                intent.putExtra("change_fragments", 1)
                intent.putExtra("lowcredit", true)
                intent.putExtra("low-balance_event", "Live Chat")
                intent.putExtra("topupcredits", "livetab")
                activity?.startActivityForResult(intent, 400)


            }
        }


    }

    /**
     * For "live_chat_miss" the PubNub observer is removed before the request. The type is kept in
     * message so the reply handler can branch on it. The reply arrives in getResponse under
     * "UPDATECHATROOM".
     */
    fun updateChatRoom(activity_type: String) {
        if (activity_type == "live_chat_miss") {
            PubnubManager.getInstance().removeObserver(observer)
        }
        message = activity_type
        Util.sendEvents(activity, "LiveChat_Request", advisorInfo!!.username)
        Presenter(activity, activity, this).updateChatRoom(
            Constants.UPDATECHATROOM, "UPDATECHATROOM",
            session_id, activity_type, userSession!!.userType, "0", "0"
        )
    }


    /**
     * Builds a new non-cancelable waiting dialog each call, hides the progress indicator and fills
     * in the advisor details. Rates are compared here as floats, so "3.0" and "3.00" count as
     * equal and the discount line stays hidden.
     */
    fun setProgress() {
        Util.showProgress(activity, false, "")
        liverequestdialogBinding = LiverequestdialogBinding.inflate(
            layoutInflater
        )
        requestDialog = Dialog(activity!!)
        requestDialog!!.setContentView(liverequestdialogBinding!!.root)
        requestDialog!!.setCancelable(false)
        requestDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        liverequestdialogBinding?.advisorImage?.let {
            it.loadImageWithGlide(
                advisorInfo?.displayPicture
            )
        }
        liverequestdialogBinding?.advisorName?.text = advisorInfo?.username
        liverequestdialogBinding?.advisorRate?.text = liverate + " " + "Cr/ min"
        liverequestdialogBinding?.tvInformingAdvisor?.text =
            activity?.getString(R.string.contacting_advisor)
        liverequestdialogBinding?.tvgetcoupns?.text =
            activity?.getString(R.string.please_give_us_a_moment)
        liverequestdialogBinding?.tvDiscountRate?.gone()
        if (liverate?.toFloat() != discountrate?.toFloat()) {
            liverequestdialogBinding?.advisorRate?.text =
                liverate + activity!!.getString(R.string.cr_min)
            liverequestdialogBinding?.tvDiscountRate?.text =
                discountrate + activity!!.getString(R.string.cr_min)
            liverequestdialogBinding?.advisorRate?.background =
                ContextCompat.getDrawable(activity!!, R.drawable.cross_line)
            liverequestdialogBinding?.tvDiscountRate?.show()

        }
        liverequestdialogBinding?.tvTaptocancel?.setOnClickListener {

            // After the countdown finishes, the button reads OK, so a tap only closes the dialog.
            // Before that, a tap cancels the request: it clears chatAccepted, logs the cancel and
            // sends "live_chat_cancel" after the delay.
            if (liverequestdialogBinding?.tvTaptocancel?.text.toString() == activity!!.getText(R.string.ok)) {
                requestDialog?.dismiss()
            } else {
                requestDialog?.dismiss()
                chatAccepted = false
                var map = HashMap<String, Any>()

                map["Name"] = "Cancel"
                map["Advisor Name"] = advisorInfo?.username!!
                Util.getInstance()
                    .cleverTap_Events_with_metadata(activity, CtEvents.Action, map)
                removePoolTimer()
                delay(1000) {
                    updateChatRoom("live_chat_cancel")
                }
            }


        }
    }


    /**
     * Null-safe, so it is harmless before setProgress has built the dialog.
     */
    fun hideProgress() {
        if (requestDialog != null && requestDialog!!.isShowing)
            requestDialog?.dismiss()

    }

    fun showProgress() {

        if (requestDialog != null && !requestDialog!!.isShowing) {

            requestDialog?.show()

        }
    }

    var runnable: Runnable? = null
    var handler: android.os.Handler? = android.os.Handler(Looper.getMainLooper())
    fun startPool() {
    }

    var countDownTimer: CountDownTimer? = null
    /**
     * Passes 60 to startTimer. count rises by one per tick and drives the progress bar. At tick 30
     * the texts switch to "connecting now". On finish, the request is reported as missed, the
     * dialog shows the sorry text, and the button becomes OK.
     */
    fun Timer() {
        var count = 0
        countDownTimer = startTimer(
            60,
            onTick = {
                count += 1
                Logs.d(TAG, "" + count)
                try {
                    liverequestdialogBinding?.progressBar?.setProgress(count.toFloat())
                    if (count == 30) {
                        liverequestdialogBinding?.tvInformingAdvisor?.text =
                            activity?.getString(R.string.connecting_to_advisor_now)
                        liverequestdialogBinding?.tvgetcoupns?.text =
                            activity?.getString(R.string.just_a_couple_seconds_more)


                    }
                } catch (e: java.lang.Exception) {
                    Logs.e(TAG, "Timer", e)
                }

            },
            onFinish = {
                updateChatRoom("live_chat_miss")
                liverequestdialogBinding?.tvgetcoupns?.hide()
                liverequestdialogBinding?.tvStayon?.gone()
                liverequestdialogBinding?.tvInformingAdvisor?.text =
                    activity?.getString(R.string.sorry_we_could_not)
                liverequestdialogBinding?.tvTaptocancel?.text = activity?.getString(R.string.ok)
                removePoolTimer()
            }
        )
    }

    /**
     * Null-safe; it does nothing if Timer has never run.
     */
    fun stopTimer() {
        countDownTimer?.cancel()
    }

    /**
     * Only a reply with result 1 acts: it clears the stored seconds and stops the countdown. For a
     * cancel it also sends an AppsFlyer event and unsubscribes the session channel. Malformed JSON
     * is ignored.
     */
    private fun updatechatroomresponse(response: String) {
        try {
            val jobj = JSONObject(response)
            if (jobj.getInt("result") == 1) {
                paid_seconds = 0
                free_seconds = 0
                stopTimer()
                if (message == "live_chat_cancel") {
                    val afproperties = HashMap<String, Any>()
                    afproperties["advisor-name"] = advisorInfo!!.username
                    val events = HashMap<String, Any>()
                    events["LiveChat_Request"] = advisorInfo!!.username
                    Util.sendAppflyerevents(context, "LiveChat_Request:", events)
                   PubnubManager.getInstance().unSubscribeChannel("live_session_"+session_id)



                }
            }

        } catch (e: java.lang.Exception) {


        }

    }

    /**
     * Shared by every instance. Connect sets it to false; if it is true when the create-room reply
     * arrives, that room is cancelled immediately.
     */
    companion object {
        @JvmField
        var cancelChat = false

    }

    /**
     * On result 1 the session id is always kept, so even a cancelled room can be updated. For a
     * live request, this stores the seconds and the new credit total, subscribes to PubNub and
     * attaches the Firebase listener. After one second it either starts the countdown and waiting
     * dialog or, if the app is no longer visible, cancels. Any other result shows the server's
     * message.
     */
    private fun createchatroomresponse(response: String) {
        val jobj = JSONObject(response)
        if (jobj.getInt("result") == 1) {
            session_id = jobj.getString("session_id")
            if (!cancelChat) {
                session_channel = "live_session_" + session_id
                paid_seconds = Util.getlong(jobj.getString("paid_seconds"))
                free_seconds = Util.getlong(jobj.getString("free_seconds"))
                userSession!!.set_live_credits(jobj.getString("total_credits"))
                PubnubManager.getInstance().subScribeChannel(session_channel)
                addDocumentListener(session_id)
                // Handler() binds to the calling thread's looper, and the delay is 1000 ms. App
                // visibility is checked again after the delay rather than when the reply arrives.
                Handler().postDelayed({
                    Logs.e(TAG, "" + Util.isAppVisible())
                    if (Util.isAppVisible()) {
                        startPool()
                        Timer()
                        setProgress()
                        showProgress()
                    } else {
                        Util.showProgress(activity, false, "")
                        updateChatRoom("live_chat_cancel")

                    }
                }, 1000)
            } else {
                cancelChat = false
                Util.showProgress(activity, false, "")
                updateChatRoom("live_chat_cancel")
            }

        } else {
            Util.showProgress(activity, false, "")
            Util.setpopup(activity, jobj.getString("message"))
        }


    }


    /**
     * Keeps the Firebase reference together with its listener so dismiss can detach exactly that
     * listener.
     */
    private var documentListener: Pair<DatabaseReference?, ValueEventListener?>? = null

    private fun addDocumentListener(sessionId: String) {
        val channel = "live_session_" + sessionId
        // Maps the document's status to the same outcomes as the PubNub payloads. Any status other
        // than rejected or accepted is ignored.
        val documentListener = object : OnRealtimeDataListener<LiveSessionDoc> {
            override fun onDataChange(data: LiveSessionDoc) {
                Logs.d(TAG, "onDataChange: $data")
                when (data.status) {
                    LiveChatStatus.REJECTED.status -> {
                        onRejectRequest()

                    }
                    LiveChatStatus.ACCEPTED.status -> {
                        onAcceptRequest()

                    }


                }

            }

            override fun onCancelled(databaseError: DatabaseError) {

            }
        }
        // Reads live_chats/live_session_<id>. Every change to that node fires onDataChange, so the
        // listener stays live until dismiss removes it.
        val ref = FirebaseDbManager.database.reference.child("live_chats").child(channel)
        val valueEventListener: ValueEventListener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {

                when (LiveSessionDoc::class.java) {
                    String::class.java -> {
                        val value: String? = dataSnapshot.getValue(String::class.java)
                        value?.let { documentListener.onDataChange(it as LiveSessionDoc) }
                    }
                    else -> {
                        // The snapshot value is serialised to JSON with Gson and parsed back as
                        // LiveSessionDoc. A null result is skipped.
                        val firebaseString = Gson().toJson(
                            dataSnapshot.value
                        )
                        val obj = Gson().fromJson(
                            firebaseString,
                            LiveSessionDoc::class.java
                        )
                        obj?.let { documentListener.onDataChange(it) }
                    }
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {
                documentListener.onCancelled(databaseError)
            }
        }
        ref.addValueEventListener(valueEventListener)
        this.documentListener = Pair(ref, valueEventListener)
    }

    /**
     * Can be reached from a Firebase or PubNub callback. State and subscriptions are cleared at
     * once, while the timer, dialog and popup changes are posted to the UI thread.
     */
    private fun onRejectRequest() {
        live_request = false
        removePoolTimer()
        AppController.getInstance().setAdvisorLivechatDialog(null)
        PubnubManager.getInstance().removeObserver(observer)
        PubnubManager.getInstance().unSubscribeChannel(session_channel)
        activity?.runOnUiThread {
            stopTimer()
            hideProgress()
            Util.setpopup(activity, "Unable to connect")
        }

    }

    /**
     * Stops the countdown, closes both dialogs and drops the global registration. dismiss also
     * detaches the Firebase listener, so a later document change is not handled again here.
     */
    private fun onAcceptRequest() {
        chatAccepted = true
        stopTimer()
        hideProgress()
        removePoolTimer()
        dismiss()
        live_request = false
        PubnubManager.getInstance().removeObserver(observer)
        AppController.getInstance().setAdvisorLivechatDialog(null)

        Util.sendEvents(
            activity,
            "LiveSession_Started",
            advisorInfo!!.username
        )
        // The free and paid seconds are stored in the session for the chat screen to read.
        Logs.e("$TAG   paid_seconds", "" + free_seconds)
        userSession!!.set_paid_seconds("" + paid_seconds)
        userSession!!.set_free_seconds("" + free_seconds)
        var intent = Intent(activity, LiveChatActivity::class.java)
        intent.putExtra("advisor_id", advisorInfo!!.id)
        intent.putExtra("advisor_name", advisorInfo!!.username)
        intent.putExtra("session_id", session_id)
        if (from == "home") {
            intent.putExtra("fromhome", 1)
        }
        intent.putExtra("session_channel", session_channel)
        intent.putExtra("advisor_description", advisorInfo!!.shortDescription)
        intent.putExtra("advisor_instruction", advisorInfo!!.instructions)
        intent.putExtra("advisor_picture", advisorInfo!!.displayPicture)
        // Rates are sent formatted with two decimals and a dot separator (Locale.ENGLISH), e.g.
        // "2.4" becomes "2.40". The !! conversions throw if getRates has not run or a rate is not
        // numeric.
        intent.putExtra(
            "live_rate", String.format(
                Locale.ENGLISH, "%.2f", discountrate!!.toDouble()
            )
        )
        intent.putExtra(
            "original_rate", String.format(
                Locale.ENGLISH, "%.2f", liverate!!.toDouble()
            )
        )
        activity?.startActivity(intent)
        activity?.overridePendingTransition(R.anim.enter_anim, 0)
    }

    /**
     * Removes the pending runnable only when both handler and runnable are set; otherwise it does
     * nothing.
     */
    fun removePoolTimer() {
        if (handler != null && runnable != null) {
            handler?.removeCallbacks(runnable!!)
        }
    }

    /**
     * Routes each Presenter reply by the tag given with its request. Exceptions from any handler
     * are logged here, including JSON errors from createchatroomresponse.
     */
    override fun getResponse(success: Boolean, messageType: String, response: String) {
        try {
            when (messageType) {
                "GETADVISORWITHOUTREVIEWS" -> {
                    parseAdvisor(response)
                }
                "CREATECHATROOM" -> {
                    createchatroomresponse(response)
                }
                "UPDATECHATROOM" -> {

                    updatechatroomresponse(response)
                }


            }
        } catch (e: java.lang.Exception) {
            Logs.e(TAG, "response", e)
        }

    }

    /**
     * Parses each PubNub message as a Payload. Empty messages are skipped. Accept is moved onto
     * the UI thread; reject does its own UI posting. Parse errors are logged.
     */
    private val observer: androidx.lifecycle.Observer<String> =
        androidx.lifecycle.Observer<String> { s ->
            try {
                if (s.isNullOrEmpty()) return@Observer

                val payload =
                    Gson().fromJson(
                        s,
                        Payload::class.java
                    )
                when (payload.messageType) {
                    "livechat_accepted" -> {
                        activity?.runOnUiThread {
                            onAcceptRequest()
                        }

                    }
                    "livechat_rejected" -> {
                        onRejectRequest()
                    }


                }
            } catch (e: Exception) {
                Logs.e(TAG, "parsepayload", e)
            }
        }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * If the connection callback fires while the app is in the background, the countdown stops and
     * the pending request is cancelled.
     */
    override fun onConnectedSession(connected: Boolean) {
        if (!Util.isAppVisible()){
            stopTimer()
            updateChatRoom("live_chat_cancel")
        }
    }

    /**
     * Calls super first, then cleans up. It stops the countdown and pool callback, removes the
     * PubNub observer, and removes the Firebase listener when one was added. documentListener
     * itself is not cleared.
     */
    override fun dismiss() {
        super.dismiss()
        stopTimer()
        removePoolTimer()
        PubnubManager.getInstance().removeObserver(observer)
        documentListener?.let { pair ->
            pair.second?.let {
                documentListener?.let {
                    it.first?.removeEventListener(it.second!!)
                }
            }
        }
    }

    override fun pollResult(
        success: Boolean,
        paidSeconds: String,
        freeSeconds: String,
        messageType: String,
        message: String
    ) {

    }

}
