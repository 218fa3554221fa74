/*
 * Shows the inbox of message threads for either a client or an advisor, chosen by
 * userSession.userType. Pages come from ApiHelper.getChatHead, their dates are converted to the
 * device's time zone, and they are merged into the shared msgs list. Real-time PubNub strings
 * arrive through PubnubManager and are folded into the same list. Page loads, PubNub updates for
 * this user and the "message_receiver" broadcast all end in receiveMessageFromMainScreen, which
 * orders msgs and hands it to MessageCenterAdapter. Clients get credits, local text filtering and
 * promotion banners, while advisors get server-side search, a refresh button and type-based
 * ordering of status-0 messages. onResume resets paging and reloads page 0, and onDestroy undoes
 * the observer and receivers added in onCreate and onViewCreated.
 */
package com.priretia.mytarotadvisornet.ui.inbox

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AbsListView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.facebook.appevents.AppEventsLogger
import com.google.gson.Gson
import com.priretia.mytarotadvisornet.AppController
import com.priretia.mytarotadvisornet.CustomCompact.CustomCompactFragment
import com.priretia.mytarotadvisornet.Object.MessageHistoryResponse
import com.priretia.mytarotadvisornet.Object.Payload
import com.priretia.mytarotadvisornet.PubNub.IPubNub
import com.priretia.mytarotadvisornet.PubNub.PubnubManager
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.adapter.MessageCenterAdapter
import com.priretia.mytarotadvisornet.databinding.FragmentMessageCenterBinding
import com.priretia.mytarotadvisornet.helper.ApiHelper
import com.priretia.mytarotadvisornet.helper.DatabaseHelper
import com.priretia.mytarotadvisornet.helper.Logs
import com.priretia.mytarotadvisornet.helper.UserSession
import com.priretia.mytarotadvisornet.ui.Orders.MainActivity
import com.priretia.mytarotadvisornet.utils.Constants
import com.priretia.mytarotadvisornet.utils.GetPromotionsAdvisorGroups
import com.priretia.mytarotadvisornet.utils.Singletons.PromoCodeDiscountSingleton
import com.priretia.mytarotadvisornet.utils.Singletons.PromotionSingleton
import com.priretia.mytarotadvisornet.utils.Util
import com.priretia.mytarotadvisornet.utils.userSession
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.TimeZone
import org.json.JSONObject

class MessageCenter : CustomCompactFragment(), IPubNub {
     /**
      * Working list shared by page loads, PubNub merges, sorting and the welcome placeholder. For
      * advisors, receiveMessageFromMainScreen replaces its contents with the reordered list.
      */
     var msgs = ArrayList<MessageHistoryResponse.Message>()
     /**
      * Set true when an advisor taps refresh, and set back to false after a successful page load.
      */
     var isRefreshing = false
    /**
     * Assigned in onViewCreated, so handleClicks and sharedModel must run after that assignment.
     */
    private lateinit var model: SharedViewModel

    /**
     * Progress bar
     */
    var progressBar: LinearLayout? = null
    /**
     * Set in onCreateView. Every method that touches views assumes it is already set.
     */
    private lateinit var binding: FragmentMessageCenterBinding
    /**
     * Overwritten by pageNumber on every scroll-state change. The response handler in
     * getLatestMessages reads this field, not the requested page, to decide whether to clear msgs.
     */
    var page_ = 0
    /**
     * Last page index requested by scrolling, used to skip a repeated request for the same page.
     * It is reset to 0 on resume and on advisor refresh.
     */
    var previousPage = 0
     /**
      * True while the client's search box is non-empty. Paging on scroll is suspended then,
      * because the adapter is showing a filtered view.
      */
     var searchFlag = false
     var messageCenterAdapter: MessageCenterAdapter? = null
     /**
      * Set in the first client branch of onResume, so the later client branch in the same call
      * always reloads page 0.
      */
     var visible = false
    /**
     * True for every non-advisor once initialize runs. It enables the welcome placeholder and
     * clearing msgs in onStop.
     */
    private var welcome = false
    /**
     * Built by setAlert and kept so onDestroy can dismiss it if it is still showing.
     */
    var dialog_: Dialog? = null
    var databaseHelper: DatabaseHelper? = null
    /**
     * Scratch value reused for each message while getLatestMessages converts dates.
     */
    var msg_Date: String? = null
     var refresh_click = false
     var date1: Date? = null
     /**
      * date2 and date3 receive the parsed values in stringToDate and are printed by compareDates.
      */
     var date2: Date? = null
     var date3: Date? = null
    var PAGE_NO = 0
    /**
     * Banner view and its text, bound in onCreateView and passed to the promotion singletons
     * whenever the banner is restyled. They stay null until the view exists.
     */
    private var promotion_view: View? = null
    private var text_promotion: AppCompatTextView? = null
    private val TAG = this.javaClass.simpleName
    /**
     * Any local "message_receiver" broadcast re-sorts and redisplays msgs; the intent's contents
     * are not read.
     */
    private val mMessageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            receiveMessageFromMainScreen()
        }
    }
    /**
     * Registered only for clients under the "refresh_reciever" action. It reads the JSON string in
     * the "refreshlist" extra.
     */
    private val refresh_reciever: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Extract data included in the Intent
            val payload = Gson().fromJson(
                intent.getStringExtra("refreshlist"),
                Payload::class.java
            )
            val message = intent.getStringExtra("refreshlist")
            if (userSession!!.userType == "client") {
                // A plain substring test gates the parsing. JSONObject throws on text that is not
                // JSON, and the empty catch drops that broadcast.
                if (message!!.contains("promotion")) {
                    try {
                        val json = JSONObject(message)
                        // The current promotion is cleared before GetPromotionsAdvisorGroups
                        // processes the new message.
                        PromotionSingleton.getInstance().promotion = null
                        if (json.toString().contains("discount")) {
                            val custooms = GetPromotionsAdvisorGroups(message)
                            custooms.addTextPromotion()
                            // An active promo-code discount takes precedence over the plain
                            // promotion banner, the same rule onResume applies.
                            if (PromoCodeDiscountSingleton.getInstance().promotion != null) {
                                PromoCodeDiscountSingleton.getInstance()
                                    .setDiscountPromotionsGradient(promotion_view, text_promotion)
                            } else {
                                PromotionSingleton.getInstance()
                                    .setPromotionsGradient(promotion_view, text_promotion)
                            }
                        } else {
                            val custooms = GetPromotionsAdvisorGroups(message)
                            custooms.addTextPromotion()
                            if (PromoCodeDiscountSingleton.getInstance().promotion != null) {
                                PromoCodeDiscountSingleton.getInstance()
                                    .setDiscountPromotionsGradient(promotion_view, text_promotion)
                            } else {
                                PromotionSingleton.getInstance()
                                    .setPromotionsGradient(promotion_view, text_promotion)
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /*
     *    getting broadCast for promotion notifications and making the gradient view visible
     */
    private val promotion_reciever: BroadcastReceiver = object : BroadcastReceiver() {
        // Registered on "refreshlist" only if a promo-code discount existed when the view was
        // created, yet it always restyles with PromotionSingleton.
        override fun onReceive(context: Context, intent: Intent) {
            if (userSession?.userType == "client") {
                PromotionSingleton.getInstance().setPromotionsGradient(promotion_view, text_promotion)
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            try {
                val context = activity
            } catch (e: Exception) {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // observeForever is not tied to a lifecycle, so the observer stays active until onDestroy
        // removes it, even while no view exists. The observer property is declared further down
        // but is already initialized, because property initializers run at construction, before
        // onCreate.
        PubnubManager.getInstance().observeForever(observer)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMessageCenterBinding.inflate(layoutInflater)
        // The banner references must be set before handleToolbar, which hides promotion_view for
        // advisors with a non-null assertion.
        promotion_view = binding.textPromotion.promtionGradient
        text_promotion = binding.textPromotion.discount

        binding.textPromotion.promtionGradient.setBackgroundResource(R.drawable.augsale)

        databaseHelper = DatabaseHelper(activity)
        // The adapter starts empty and is filled only through SetUserList. It also receives this
        // fragment.
        messageCenterAdapter = MessageCenterAdapter(this, requireActivity(), ArrayList())
        binding.messageCenterList.adapter = messageCenterAdapter
        handleToolbar()
        if (userSession!!.userType == "client") {
            handleCredits()
            binding.viewCredits.viewCredits.visibility = View.VISIBLE
            // Client search filters locally on every keystroke through the adapter's Filter;
            // nothing is sent to the server.
            binding.messageCenterSearchview.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                    searchFlag = charSequence.toString().length != 0
                    messageCenterAdapter!!.filter.filter(charSequence.toString())
                }

                override fun afterTextChanged(editable: Editable) {}
            })
        } else {
            binding.root.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.white))
            binding.viewCredits.viewCredits.visibility = View.GONE
            binding.ivBackground.setBackgroundResource(R.color.white)
            // Advisor search goes to the server. The search action resets page_ and requests page
            // 0, and getLatestMessages sends the box's current text with the request.
            binding.messageCenterSearchview.imeOptions = EditorInfo.IME_ACTION_SEARCH

            binding.messageCenterSearchview.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(textView: TextView?, i: Int, keyEvent: KeyEvent?) =
                    if (i == EditorInfo.IME_ACTION_SEARCH) {
                        Util.showProgress(requireActivity(), true, "")
                        val user_id = userSession!!.userId
                        page_ = 0
                        getLatestMessages(user_id, userSession!!.userType, 0)
                        // Returning true consumes the search action. Other editor actions return
                        // false and get default handling.
                        true
                    } else {
                        false
                    }
            })
        }
        return binding.root
    }

    /**
     * Copies the live-credit and text-credit values from the session into the credits header.
     */
    fun handleCredits() {
        binding.viewCredits.textviewLivecredits.text = userSession?.get_live_credits()
        binding.viewCredits.textviewTxtcredits.text = userSession?.userCredits
    }


    /**
     * Clients see a titled toolbar with a back button. Advisors lose both the toolbar and the
     * promotion banner.
     */
    private fun handleToolbar() {
        val client = userSession!!.userType == "client"
        if (client) {
            binding.toolbar.toolbarTitle.text = getString(R.string.messages)
            binding.toolbar.btnback.visibility = View.VISIBLE
            binding.toolbar.btnSearch.visibility = View.GONE
        } else {
            binding.toolbar.toolbar.visibility = View.GONE
            promotion_view!!.visibility = View.GONE
        }
        // Publishes this instance through AppController, for both user types.
        AppController.getInstance().messageCenter= this
    }

    private fun handleClicks() {
        // The back button does not navigate itself; it posts "moveToHome" through the
        // activity-scoped shared model.
        binding.toolbar.btnback.setOnClickListener {
            model.broadcast("moveToHome")
        }
    }

    private fun sharedModel() {
        // Bound to the view lifecycle, so the observer is removed with this fragment's view.
        model.message.observe(viewLifecycleOwner, Observer { s ->
            if (s == "refreshCredits") {
                binding.viewCredits.textviewLivecredits.text = userSession?.get_live_credits()
                binding.viewCredits.textviewTxtcredits.text = userSession?.userCredits
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel is scoped to the activity, so this fragment and the activity share the
        // same SharedViewModel instance.
        model = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        handleClicks()
        sharedModel()
        // Logs "VIEW_INBOX" each time the view is created, including after returning from the back
        // stack.
        appboyeventsforTextMsg("VIEW_INBOX")
        /**
         * getting broadcast of incoming message and handling UI
         */
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
            mMessageReceiver,
            IntentFilter("message_receiver")
        )
        // The refresh and promotion receivers are registered only for clients. The message
        // receiver above is registered for every user type.
        if (userSession!!.userType == "client") {
            /**
             * getting refresh broadcast from PUBNUB
             */
            LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
                refresh_reciever,
                IntentFilter("refresh_reciever")
            )
            /*
             *   getting promotion notifications
             */
            if (PromoCodeDiscountSingleton.getInstance().promotion != null) {
                LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
                    promotion_reciever,
                    IntentFilter("refreshlist")
                )
            }
        }
        Logs.e(TAG, TAG)
        // Any exception during setup is swallowed, which leaves the list without its scroll-paging
        // listener.
        try {
            initialize()
        } catch (e: Exception) {
        }
    }

    /**
     * Function to initialize UI variables:
     * sets up the refresh button for the advisor, loads the first page of messages
     * and loads further pages when the list is scrolled to the end
     */
    private fun initialize() {
        // Advisors reuse MainActivity's static refresh view, when one exists. A tap flushes the
        // local database, clears msgs and paging state, and reloads page 0.
        if (userSession!!.userType == "advisor") {
            val refresh = MainActivity.refresh
            if (refresh != null) {
                refresh.setOnClickListener {
                    databaseHelper!!.FlushDatabase()
                    isRefreshing = true
                    // The click can arrive after the fragment is detached. Returning here avoids
                    // requireActivity throwing, though the database flush above has already run.
                    if (!isAdded) {
                        return@setOnClickListener
                    }
                    Util.showProgress(requireActivity(), true, "")
                    page_ = 0
                    previousPage = 0
                    msgs!!.clear()
                    getLatestMessages(userSession!!.userId,userSession!!.userType,0)
                }
            }
        } else {
            // Every non-advisor user type takes this branch.
            welcome = true
        }
        val user_id = userSession!!.userId
        getLatestMessages(user_id, userSession!!.userType, 0)
        // Loads the next page when scrolling stops with the last row visible. Pages hold 20 rows,
        // so 40 rows computes page 2 and 45 rows computes page 3.
        binding.messageCenterList.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(absListView: AbsListView, i: Int) {
                val itemCount = binding.messageCenterList.count
                // Despite its name, this holds the next page index computed from the row count.
                val visibleItemCount = pageNumber(itemCount)
                Logs.e("page_IS", "" + visibleItemCount)
                if (i == android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (binding.messageCenterList.lastVisiblePosition >= itemCount - 1) {
                        Logs.e("LOad", "loading more data")
                        if (!searchFlag) {
                            // Stops the same page from being requested twice. If a request for
                            // page 2 adds no rows, the count stays 40 and the page stays 2, so
                            // scrolling again sends nothing.
                            if (previousPage == visibleItemCount) {
                                return
                            }
                            previousPage = visibleItemCount
                            Util.showProgress(requireActivity(), true, "")
                            val user_id = userSession!!.userId
                            getLatestMessages(user_id, userSession!!.userType, visibleItemCount)
                        }
                    }
                }
            }

            override fun onScroll(absListView: AbsListView, i: Int, i1: Int, i2: Int) {}
        })
    }

    /**
     * Computes ceil(count / 20) and stores it in page_ as a side effect. For example, 0 gives 0,
     * 20 gives 1 and 21 gives 2.
     */
    fun pageNumber(count: Int) : Int{
        page_ = Math.ceil(count.toDouble() / 20).toInt()
        Logs.e("page", "" + page_ + "   " + count)
        return page_
    }

    override fun onStart() {
        super.onStart()
        // The flag lives in the companion object, so it is shared by every instance: true after
        // onStart and false after onPause or onStop.
        isActivityRunning = true
    }

    override fun onPause() {
        super.onPause()
        isActivityRunning = false
    }

    override fun onStop() {
        super.onStop()
        isActivityRunning = false
        // A client's list, including any welcome placeholder, is dropped on stop; onResume reloads
        // it.
        if (userSession!!.userType == "client" && welcome) {
            msgs!!.clear()
        }
        // Hides the soft keyboard left open by the search box when the fragment stops.
        val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            binding.messageCenterSearchview.windowToken,
            0
        )
    }

    override fun onResume() {
        super.onResume()
        /*
         * getting userSesssion for inflating promotion UI view
         */
        val session = UserSession(activity)
        if (session.userType == "client") {
            if (PromoCodeDiscountSingleton.getInstance().promotion != null) {
                PromoCodeDiscountSingleton.getInstance().setDiscountPromotionsGradient(promotion_view, text_promotion)
            } else {
                PromotionSingleton.getInstance().setPromotionsGradient(promotion_view, text_promotion)
            }
            // For clients the list is cleared, the progress bar shown and the local database
            // flushed before the reload below.
            msgs!!.clear()
            Util.showProgress(requireActivity(), true, "")
            databaseHelper!!.FlushDatabase()
            visible = true
        }
        if (session.userType == "client") {
            /**
             * inflating UI of promotions for the user
             */
            if (PromoCodeDiscountSingleton.getInstance().promotion != null) {
                PromoCodeDiscountSingleton.getInstance().setDiscountPromotionsGradient(promotion_view, text_promotion)
            } else {
                PromotionSingleton.getInstance().setPromotionsGradient(promotion_view, text_promotion)
            }
        } else {
            // Non-client users never see the promotion banner.
            promotion_view!!.visibility = View.GONE
        }
        // Clearing the box fires the client TextWatcher with empty text, which resets searchFlag
        // and the adapter filter. It also makes the page-0 request below carry an empty search
        // string.
        binding.messageCenterSearchview.setText("")
        // Paging state is reset so that scrolling can request later pages again after the reload.
        previousPage = 0
        PAGE_NO = 0
        if (userSession!!.userType == "client") {
            msgs!!.clear()
            if (visible) {
                Util.showProgress(requireActivity(), true, "")
                databaseHelper!!.FlushDatabase()
                val user_id = userSession!!.userId
                getLatestMessages(user_id, userSession!!.userType, 0)
            }
        } else if (userSession!!.userType == "advisor") {
            // Cleared on every advisor resume; nothing in this class sets it back to true.
            reload = false
            msgs!!.clear()
            Util.showProgress(requireActivity(), true, "")
            databaseHelper!!.FlushDatabase()
            val user_id = userSession!!.userId
            getLatestMessages(user_id, userSession!!.userType, 0)
        }
    }
    /**
     * The flags are static state shared by all instances. The annotations expose reload and
     * getDefaultTimeZone to Java as a field and a static method.
     */
    companion object{
        var isActivityRunning = false
        @JvmField
        var reload = false
        /**
         * Becomes true once any response page holds more than one message; nothing here resets it.
         */
        var canRate = false
        @JvmStatic
        fun getDefaultTimeZone(msgDate1: String?): String {
            // Returned unchanged when parsing fails, whether from text that does not match the
            // pattern or from null input.
            var msgDate = "00-00-0000 00:00"
            try {
                val sdf_utc = SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z")
                sdf_utc.timeZone = TimeZone.getTimeZone("UTC")
                // Local Time
                val sdf_output = SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z")
                sdf_output.timeZone = TimeZone.getDefault()
                val date = sdf_utc.parse(msgDate1)
                msgDate = sdf_output.format(date)
            } catch (e: Exception) {
            }
            return msgDate
        }
    }



    //log event for app boy
    private fun appboyeventsforTextMsg(event_string: String) {
        // The event name is both the key and the value of the single property. The same event also
        // goes to the AppEventsLogger.
        val eventProperties: MutableMap<String, Any> = HashMap()
        eventProperties[event_string] = event_string
        Util.sendAppflyerevents(requireActivity(), event_string, eventProperties)
        val logger = AppEventsLogger.newLogger(requireActivity())
        logger.logEvent(event_string)
    }



    // Sorts and shows the message list; for the advisor, unanswered messages are ordered first
    fun receiveMessageFromMainScreen() {
        // Clients get a plain date sort. Advisors get type-based ordering of messages with status
        // 0.
        val client = userSession!!.userType == "client"
        if (client) {
            try {
                if (userSession!!.userId != null) {
                    /**
                     * comparator for arraylist msgs by date
                     */
                    Collections.sort(msgs, object : Comparator<MessageHistoryResponse.Message?> {
                        override fun compare(o1: MessageHistoryResponse.Message?, o2: MessageHistoryResponse.Message?): Int {
                            return o1!!.getMsgDate().compareTo(o2!!.getMsgDate())
                        }
                    })
                    messageCenterAdapter!!.SetUserList(msgs)
                    val inputMethodManager =  requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(
                        binding.messageCenterSearchview.windowToken,
                        0
                    )
                }
            } catch (e: Exception) {
                Logs.e("Ex_Msg_centre_client", e.toString())
            }
            // The progress bar is hidden even when sorting failed, because this call sits outside
            // the try.
            Util.showProgress(requireActivity(), false, "")
        } /****************************for the advisor******************  */ else {
            try {
                if (activity != null) {
                    val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(
                        binding.messageCenterSearchview.windowToken,
                        0
                    )
                }
                if (userSession!!.userId != null) {
                    // This is the same list object as msgs, not a copy, so the removals below
                    // change msgs directly.
                    val list = msgs!!
                    val currentMessages = ArrayList<MessageHistoryResponse.Message>()
                    Util.showProgress(requireActivity(), false, "")
                    // Walking backwards keeps removeAt from shifting indices that have not been
                    // visited yet. currentMessages ends up holding the status-0 items in reverse
                    // of their original order.
                    for (z in list.indices.reversed()) { //saving all messages with status 0 to currentMessages List and remove that objects from list
                        if (list.get(z).status.toInt() == 0) {
                            currentMessages.add(list.get(z))
                            list.removeAt(z)
                        }
                    }
                    val allMessages = ArrayList<MessageHistoryResponse.Message>()
                    val videoRush = ArrayList<MessageHistoryResponse.Message>()
                    val videoListZeroIndepth = ArrayList<MessageHistoryResponse.Message>()
                    val videoListZeroNormal = ArrayList<MessageHistoryResponse.Message>()
                    val videoAdvisorCom = ArrayList<MessageHistoryResponse.Message>()
                    allMessages.clear()
                    allMessages.addAll(currentMessages)
                    allMessages.addAll(list)
                    // Only status-0 items are placed in the four buckets. Items with any other
                    // status stay in list and are appended last.
                    for (j in allMessages.indices) {
                        if (allMessages.get(j).getMessageType() == "advisor_com" && allMessages.get(j)
                                .status.toInt() == 0
                        ) {
                            videoAdvisorCom.add(allMessages.get(j))
                        } else if (allMessages.get(j).getMessageType() == "video_rush" && allMessages[j]
                                .status.toInt() == 0
                        ) {
                            videoRush.add(allMessages.get(j))
                        } else if ((allMessages.get(j).getMessageType() == "video_indepth" || allMessages[j].getMessageType() == "video_normal") && allMessages.get(
                                j
                            ).status.toInt() == 0
                        ) { //added indepth and normal to indepth
                            videoListZeroIndepth.add(allMessages.get(j))
                        } else if (allMessages.get(j).status.toInt() == 0) { // remaining messages with status 0
                            videoListZeroNormal.add(allMessages.get(j))
                        }
                    }
                    // Final order is advisor_com, then video_rush, then video_indepth or
                    // video_normal, then other status-0 items, then the rest in original order.
                    // For example, [A text/1, B video_rush/0, C advisor_com/0] becomes [C, B, A].
                    videoAdvisorCom.addAll(videoRush)
                    videoAdvisorCom.addAll(videoListZeroIndepth)
                    videoAdvisorCom.addAll(videoListZeroNormal)
                    videoAdvisorCom.addAll(list)
                    // The adapter receives the reordered list, and msgs is then rebuilt with the
                    // same order.
                    messageCenterAdapter!!.SetUserList(videoAdvisorCom)
                    msgs!!.clear()
                    msgs!!.addAll(videoAdvisorCom)
                    // Opens a pending chat if one of these messages comes from Constants.clientID.
                    getAdvisor(videoAdvisorCom)
                }
            } catch (e: Exception) {
                Logs.e("Exception_Msg_centre", e.toString())
            }
        }
    }

    fun getLatestMessages(id: String?, type: String?, page_no: Int) {
        // Requests one page for this user id. The page number is sent as a string, along with the
        // current search text.
        ApiHelper.getChatHead(
            id!!,
            page_no.toString(),
            binding.messageCenterSearchview.text.toString() //send search string as a
        ){ apiResponse ->
            if (!isAdded) {
                return@getChatHead
            }
            refresh_click = true
            val list = Gson().fromJson(apiResponse, MessageHistoryResponse::class.java)
            // A null parse result is ignored, and the progress bar stays as it was.
            if (list != null) {
                // Any result other than 1 counts as no data. On page 0, with msgs empty and
                // welcome set, a client is shown the placeholder instead.
                if (list.result == null || list.result != 1) {
                    Util.showProgress(requireActivity(), false, "")
                    if (msgs!!.size < 1 && welcome && page_no == 0) {
                        if (userSession!!.userType == "client") {
                            setWelcomeMsg()
                        }
                    }
                } else {
                    // Reads the field, not page_no, so a reply clears the list only while no
                    // scroll has moved page_ off 0.
                    if (page_ == 0) {
                        msgs!!.clear()
                        databaseHelper!!.FlushDatabase()
                    }
                    val size = list.message.size
                    for (i in 0 until size) {
                        // Dates containing "epoc" carry epoch seconds and are converted first. All
                        // dates are then moved to the device zone, and the unconverted value is
                        // kept as the server date.
                        if (list.message.get(i).msgDate.contains("epoc")) {
                            try {
                                msg_Date = toEpoch(list.message.get(i).msgDate)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            msg_Date = list.message.get(i).msgDate
                        }
                        list.message.get(i).setServer_date(list.message.get(i).msgDate)
                        msg_Date = getDefaultTimeZone(msg_Date)
                        list.message.get(i).setMsgDate(msg_Date)
                    }
                    msgs!!.addAll(list.message)
                    // A page with at least two messages enables rating, both in the companion flag
                    // and in UserSession. Failures to reach the session are ignored.
                    if(list.message.size >1 )
                    {
                        canRate = true
                        try {
                            UserSession.getInstance(activity).canRate =true
                        }catch (e:Exception){

                        }


                    }
                    isRefreshing = false
                    // Re-sorts and shows the merged list; for advisors this can also open a
                    // pending chat.
                    receiveMessageFromMainScreen()
                }
            }
        }
    }

    /**
     * Builds a local placeholder message with id "1" and the current user as sender, then shows it
     * as the only entry.
     */
    private fun setWelcomeMsg() {
        val msg = MessageHistoryResponse.Message()
        msg.id = "1"
        msg.senderId = (userSession!!.userId)
        msg.senderDisplayname = "welcome"
        msg.receiverType = "client"
        msg.receiverDisplayname = "Welcome to Psychic Vision!"
        msg.msgText = "Please click on a psychic profile or press \"Reading\" button to send your first question to an advisor."
        msgs!!.add(msg)
        messageCenterAdapter!!.SetUserList(msgs!!)
    }

    //The number after the underscore is an epoch value in seconds.
    //Convert the long epoch number representing a valid calendar date to a string .
    @Throws(Exception::class)
    fun toEpoch(msgDate1: String): String {
        var msg_Date = ""
        // Takes the part after the first "_" as epoch seconds. For example, "x_90" gives
        // Date(90000) in milliseconds, formatted in the device's default zone.
        val split = msgDate1.split("_".toRegex()).toTypedArray()
        val stringDate = split[1]
        // A missing "_" or non-numeric text throws here; getLatestMessages catches it.
        val longEpochDate = stringDate.toLong()
        val javaDate = Date(longEpochDate * 1000)
        val sdf1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z")
        msg_Date = sdf1.format(javaDate)
        val date = sdf1.parse(msg_Date)
        val millis = date.time
        return msg_Date
    }

     /**
      * Parses both strings with the pattern, using the offset each string carries. It returns true
      * when the first is earlier than or equal to the second, so equal times give true.
      */
     fun stringToDate(date1C: String?, date2C: String?): Boolean {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z")
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        try {
            //firstdate
            date2 = sdf.parse(date1C)
            //Second date
            date3 = sdf.parse(date2C)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date2!!.compareTo(date3) <= 0
    }

    /**
     * Returns true only when the first date is strictly later than the second; equal dates give
     * false.
     */
    fun compareDates(dateCompare1: Date, dateCompare2: Date?): Boolean {
        val flag: Boolean
        if (dateCompare1.after(dateCompare2)) {
            Logs.e("Dates-ToCompare TRUE", "" + date2 + "<= Date1 + Date2 => " + date3)
            flag = true
        } else {
            flag = false
            Logs.e("Dates-ToCompare FALSE", "" + date2 + "<= Date1 + Date2 => " + date3)
        }
        return flag
    }

    /**
     * The dialog cannot be cancelled with back or an outside tap; only the connect button
     * dismisses it.
     */
    fun setAlert() {
        dialog_ = Dialog(requireActivity())
        dialog_!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog_!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog_!!.setContentView(R.layout.admin_layout_dialog)
        dialog_!!.setCancelable(false)
        val livtv = dialog_!!.findViewById<TextView>(R.id.livechatrequest_textview)
        val livetv = dialog_!!.findViewById<TextView>(R.id.liverequest_textview)
        val connect = dialog_!!.findViewById<Button>(R.id.btn_connect)
        dialog_!!.show()
        connect.setOnClickListener { dialog_!!.dismiss() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides any progress bar still showing from a request whose reply never came.
        Util.showProgress(requireActivity(), false, "")
        // Pairs with observeForever in onCreate; without this call the observer would keep this
        // fragment alive.
        PubnubManager.getInstance().removeObserver(observer)
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(mMessageReceiver)
        if (dialog_ != null) {
            if (dialog_!!.isShowing) {
                dialog_!!.dismiss()
            }
        }
        // Removes both receivers registered in onViewCreated for clients.
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(refresh_reciever)
        // The promotion receiver is unregistered only when a promo-code discount is active at
        // destroy time.
        if (PromoCodeDiscountSingleton.getInstance().promotion != null) {
            LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(promotion_reciever)
        }
    }


    private val observer = Observer<String> {pnMessageResult->
        //Extract the message coming from PubNub; it is JSON and is mapped to Payload with Gson
        try {
            // Empty strings and the "loadAdvisorsList" signal are not chat messages and are
            // dropped before JSON parsing.
            if(pnMessageResult.isEmpty()) {
                return@Observer
            }
            if (pnMessageResult=="loadAdvisorsList") {
                return@Observer
            }
            // Text that is not JSON, or that lacks "message_type", throws and is only logged.
            val obj = JSONObject(pnMessageResult)
            // Only these message types update the inbox; any other type is ignored.
            if (obj.getString("message_type") == "text" || (obj.getString("message_type")
                    == "photo") || obj.getString("message_type") == "advisor_com"
                || obj.getString("message_type") == "video"
                || obj.getString("message_type") == "video_indepth"
                || obj.getString("message_type") == "video_normal"
                || obj.getString("message_type") == "video_rush"
                || obj.getString("message_type") == "info") {
                Logs.e(TAG, pnMessageResult)

                // requireActivity throws if the fragment is detached, and the catch below logs it.
                requireActivity().runOnUiThread {
                    updateListFromPubnub(pnMessageResult)
                }
            }
        } catch (e: Exception) {
            Logs.e(TAG, "getMessage", e)
        }

    }


    private fun updateListFromPubnub(message: String){
        var payload = Gson().fromJson(message, Payload::class.java)
        // The merge into msgs is done by a different Util helper for clients and for everyone
        // else.
        if(userSession?.userType == Constants.CLIENT ){
            Util.saveMessage(msgs, payload)
        }else{
            Util.saveMessageAdvisor(msgs, payload)
        }

        /**
         * comparing the receiverId with the userId only to makeing the message list visible
         */
        if(payload.receiverId == userSession!!.userId){
            // Messages addressed to another user are merged into msgs but not redisplayed until
            // the next sort.
            receiveMessageFromMainScreen()
        }
    }

    /**
     * Returns at once while Constants.clientID is empty. Otherwise it opens the chat for the first
     * message whose sender matches.
     */
    private fun getAdvisor(msgs: ArrayList<MessageHistoryResponse.Message>) {
        if (Constants.clientID == "") {
            return
        }
        for (i in 0 until msgs.size) {
            if (Constants.clientID == msgs[i].senderId) {
                // The id is cleared before launching, so a later sort does not open the same chat
                // again.
                Constants.clientID = ""
                val intent = Intent(requireActivity(), ChatActivityforAdvisor::class.java)
                intent.putExtra("advisor_id", msgs[i].senderId)
                intent.putExtra("advisor_gender", msgs[i].client_gender)
                intent.putExtra("textview_busy", msgs[i].senderDisplayname)
                intent.putExtra("dob", msgs[i].clientDob)
                requireActivity().startActivity(intent)
                // Only the first matching message is used.
                break
            }
        }
    }

}
