/*
 * Shows the signed-in user's inbox of conversation heads. It fetches pages from
 * ApiHelper.getChatHeadReEngagement, rewrites each message date into the device zone, and passes
 * the accumulated msgs list to MessageCenterAdapter through receiveMessageFromMainScreen. Clients
 * and advisors take different branches. Clients get credits, a promotion banner, local text
 * filtering and a welcome placeholder. Advisors get server-side search, a refresh button and a
 * reordered list that puts status-0 rows first. Live updates arrive through a LiveData observer on
 * PubnubManager, which is added forever in onCreate and removed in onDestroy; paging state is
 * shared across callbacks in page_, previousPage and searchFlag.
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
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AbsListView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.facebook.appevents.AppEventsLogger
import com.google.gson.Gson
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.CustomCompact.CustomCompactFragment
import com.priretia.mytarotadvisornet.Object.MessageHistoryResponse
import com.priretia.mytarotadvisornet.Object.MessageHistoryResponse.Message
import com.priretia.mytarotadvisornet.Object.Payload
import com.priretia.mytarotadvisornet.PubNub.IPubNub
import com.priretia.mytarotadvisornet.PubNub.PubnubManager
import com.priretia.mytarotadvisornet.adapter.MessageCenterAdapter
import com.priretia.mytarotadvisornet.databinding.FragmentMessageCenterBinding
import com.priretia.mytarotadvisornet.helper.ApiHelper
import com.priretia.mytarotadvisornet.helper.DatabaseHelper
import com.priretia.mytarotadvisornet.helper.Logs
import com.priretia.mytarotadvisornet.helper.UserSession
import com.priretia.mytarotadvisornet.ui.Orders.MainActivity
import com.priretia.mytarotadvisornet.utils.Clevertaputils.CtEvents
import com.priretia.mytarotadvisornet.utils.Constants
import com.priretia.mytarotadvisornet.utils.GetPromotionsAdvisorGroups
import com.priretia.mytarotadvisornet.utils.Singletons.PromoCodeDiscountSingleton
import com.priretia.mytarotadvisornet.utils.Singletons.PromotionSingleton
import com.priretia.mytarotadvisornet.utils.Util
import com.priretia.mytarotadvisornet.utils.userSession

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

import kotlin.jvm.JvmStatic
import kotlin.math.ceil

import org.json.JSONObject

/**
 * Cross-screen signals such as moveToHome and refreshCredits go through a SharedViewModel scoped
 * to the host activity, not through direct calls.
 */
class ReengagementFragment : CustomCompactFragment(), IPubNub {

    /**
     * Assigned in onCreateView; getLatestMessages reads the search field from it, so no fetch may
     * start before the view exists.
     */
    private lateinit var binding: FragmentMessageCenterBinding

    var date1: Date? = null
    /**
     * date2 and date3 are written by stringToDate and only printed in compareDates's log lines.
     */
    var date2: Date? = null
    var date3: Date? = null

    private val TAG = javaClass.simpleName
    private lateinit var model: SharedViewModel
    private var isMessageSaved = false

    companion object {

        /**
         * Lives in the companion, so it is shared by every instance and readable from other
         * classes; it is true only between onStart and the next onPause or onStop.
         */
        var isActivityRunning = false;

        /**
         * The Z pattern consumes the explicit offset in the input, so that offset fixes the
         * instant and sdf2 re-renders it in the device zone. For example, "12:00:00 +0000" comes
         * out as "14:00:00 +0200" on a UTC+2 device. Any failure, including a null argument,
         * leaves the fallback "00-00-0000 00:00", which does not match the output pattern.
         */
        @JvmStatic
        fun getDefaultTimeZone(aDate: String?): String {
            var format: String = "00-00-0000 00:00"
            try {
                var sdf1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z")
                sdf1.timeZone = TimeZone.getTimeZone("UTC")
                var date = sdf1.parse(aDate)
                var sdf2 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z")
                sdf2.timeZone = TimeZone.getDefault()
                format = sdf2.format(date)
            } catch (ex: Exception) {

            }
            return format
        }

        /**
         * Set true by getLatestMessages when one response holds more than one message; nothing in
         * this class sets it back to false.
         */
        var canRate:Boolean = false

        @JvmField
        var reload = false

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            try {
                if (activity != null) {
                }
            } catch (e: Exception) {

            }

        }
    }

    /**
     * page_ is overwritten by pageNumber on every scroll-state change and reset to 0 by the
     * advisor refresh; getLatestMessages flushes the database only while it is 0.
     */
    var page_: Int = 0
    var PAGE_NO: Int = 0
    /**
     * The last page number requested by scrolling; it blocks a second request for the same page
     * while the list length is unchanged.
     */
    var previousPage: Int = 0
    var progressBar: LinearLayout? = null
    var databaseHelper: DatabaseHelper? = null

    var messageCenterAdapter: MessageCenterAdapter? = null
    /**
     * The single list that all pages are accumulated into. A page-0 response replaces its contents
     * and later pages append to it.
     */
    var msgs = ArrayList<Message>()
    var msg_Date: String? = null
    /**
     * True while the client filter text is non-empty, so paging stops and the filtered view is not
     * extended with unfiltered server rows.
     */
    var searchFlag: Boolean = false
    /**
     * Set only for clients in initialize; it enables the welcome placeholder and the clearing of
     * the list in onStop.
     */
    private var welcome = false
    /**
     * Registered for the "message_receiver" action in onViewCreated and unregistered in onDestroy.
     */
    private val mMessageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
        }
    }
    var dialog_: Dialog? = null
    var refresh_click = false
    /**
     * Set in the first client branch of onResume, which the later client branch in the same method
     * checks before fetching page 0.
     */
    var visible = false
    private var promotion_view: View? = null
    private var text_promotion: AppCompatTextView? = null
    /**
     * Raised by the advisor refresh button and cleared once a successful response has been merged.
     */
    var isRefreshing = false

    /**
     * Ignores empty strings and renders only nine message_type values. Input that is not JSON or
     * has no message_type throws JSONException, which the catch logs and drops.
     */
    private val observer: Observer<String> = Observer { pnMessageResult ->
        try {
            if (pnMessageResult.isEmpty()) return@Observer
            if (pnMessageResult === "loadAdvisorsList") return@Observer
            val `object` = JSONObject(pnMessageResult)
            if (`object`.getString("message_type") == "text" || `object`.getString(
                    "message_type"
                ) == "photo" || `object`.getString("message_type") == "advisor_com" || `object`.getString(
                    "message_type"
                ) == "video" || `object`.getString("message_type"
                ) == "video_indepth" || `object`.getString("message_type"
                ) == "video_normal" || `object`.getString("message_type"
                ) == "video_rush" || `object`.getString("message_type"
                ) == "info"
            ) {
                Logs.e(TAG, pnMessageResult)
                // requireActivity throws IllegalStateException when the fragment is detached, and
                // the catch below logs it; the list update itself runs on the UI thread.
                requireActivity().runOnUiThread { updateListFromPubnub(pnMessageResult) }
            }
        } catch (e: Exception) {
            Logs.e(TAG, "getMessage", e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // observeForever is not tied to a lifecycle, so updates keep arriving while the fragment
        // is stopped until onDestroy removes the observer.
        PubnubManager.getInstance().observeForever(observer)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // inflate the layout for fragment
        binding = FragmentMessageCenterBinding.inflate(layoutInflater)
        // Cached so that onResume and both broadcast receivers can restyle the banner without
        // going through the binding.
        promotion_view = binding.textPromotion.promtionGradient
        text_promotion = binding.textPromotion.discount
        binding.textPromotion.promtionGradient.setBackgroundResource(R.drawable.augsale);
        databaseHelper = DatabaseHelper(activity)
        // Starts empty; rows arrive only through SetUserList calls after a fetch or a live update.
        messageCenterAdapter = MessageCenterAdapter(this, requireActivity(), ArrayList())
        binding.messageCenterList.adapter = messageCenterAdapter

        // Must run after promotion_view is assigned, because the advisor branch dereferences it
        // with !!.
        handleToolbar()

        // Client search filters locally through the adapter's Filter and makes no network request.
        if (userSession!!.getUserType() == "client") {
            handleCredits()
            binding.viewCredits.viewCredits.visibility = View.VISIBLE
            binding.messageCenterSearchview.addTextChangedListener(object : TextWatcher{
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    searchFlag = s.toString().isNotEmpty()
                    messageCenterAdapter!!.filter.filter(s.toString())
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun afterTextChanged(s: Editable) {

                }

            })
        } else {
            // Advisor search is server-side: the IME search action clears msgs and fetches page 0,
            // and getLatestMessages reads the query from this field.
            binding.root.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )
            binding.viewCredits.viewCredits.visibility = View.GONE
            binding.ivBackground.setBackgroundResource(R.color.white)
            binding.messageCenterSearchview.imeOptions = EditorInfo.IME_ACTION_SEARCH
            binding.messageCenterSearchview.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Util.showProgress(requireActivity(), true, "")
                    msgs.clear()
                    getLatestMessages(
                        userSession!!.getUserId(),
                        userSession!!.getUserType(),
                        0
                    )
                    // Returning true consumes the search action; any other action returns false,
                    // so default editor handling continues.
                    return@setOnEditorActionListener true
                }
                false
            }
        }
        return binding.root
    }

    /**
     * Fills both credit counters from the session; sharedModel repeats the same reads when a
     * refreshCredits message arrives.
     */
    fun handleCredits(){
        binding.viewCredits.textviewLivecredits.text = userSession?.get_live_credits()
        binding.viewCredits.textviewTxtcredits.text = userSession?.getUserCredits()
    }

    /**
     * Clients see the titled toolbar with a back button. Advisors lose the whole toolbar and the
     * promotion banner.
     */
    private fun handleToolbar(){
        val isClient = userSession!!.getUserType() == "client"
        if (isClient){
            binding.toolbar.toolbarTitle.text = getString(R.string.messages)
            binding.toolbar.btnback.visibility = View.VISIBLE
            binding.toolbar.btnSearch.visibility = View.GONE
        } else {
            binding.toolbar.toolbar.visibility = View.GONE
            promotion_view!!.visibility = View.GONE
        }
    }

    /**
     * model is lateinit, so this must run after onViewCreated assigns it; the back button asks the
     * host to switch to home through the shared model.
     */
    private fun handleClicks(){
        binding.toolbar.btnback.setOnClickListener{
            model.broadcast("moveToHome")
        }
    }

    private fun sharedModel(){
        // This is observed with the view lifecycle owner, so the observer is removed with this
        // fragment's view.
        model.message.observe(viewLifecycleOwner){
            // Only "refreshCredits" triggers an update; every other broadcast value is ignored
            // here.
            if (it == "refreshCredits"){
                binding.viewCredits.textviewLivecredits.text = userSession?.get_live_credits()
                binding.viewCredits.textviewTxtcredits.text = userSession?.getUserCredits()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the activity, so other fragments of the same activity see the same broadcasts.
        // It must be assigned before handleClicks and sharedModel use it.
        model = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)

        handleClicks()
        sharedModel()

        // Reports the inbox view to the analytics helpers once per view creation.
        appboyeventsforTextMsg("VIEW_INBOX")
        setActionclevertap("Messages Tab")

        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
            mMessageReceiver, IntentFilter("message_receiver")
        )

        // Only clients get the refresh receiver. The promotion receiver is registered only if a
        // discount promotion exists at this moment, yet onDestroy unregisters both for clients;
        // LocalBroadcastManager returns silently for a receiver it does not hold.
        if (userSession!!.getUserType() == "client") {
            LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
                refresh_reciever, IntentFilter(
                    "refresh_reciever"
                )
            )
            if (PromoCodeDiscountSingleton.getInstance().getPromotion() != null) {
                LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
                    promotion_reciever, IntentFilter(
                        "refreshlist"
                    )
                )
            }

        }
        Logs.e(TAG, TAG)

        // Any exception is swallowed, so a failure before setOnScrollListener leaves the list
        // without paging.
        try {
            initialize()
        } catch (ignored: Exception) {
        }
    }

    /**
     * The advisor refresh button is a static view owned by MainActivity; when it is null, no
     * refresh listener is attached.
     */
    private fun initialize() {
        if (userSession!!.getUserType() == "advisor") {
            val refreshButton: ImageView? = MainActivity.refresh

            // A refresh wipes the local database, resets both page counters and the list, then
            // reloads page 0, so page_ is 0 and the response flushes again.
            refreshButton?.setOnClickListener { view ->
                databaseHelper!!.FlushDatabase()

                isRefreshing = true
                Util.showProgress(requireActivity(), true, "")
                page_ = 0
                previousPage = 0
                msgs.clear()
                getLatestMessages(
                        userSession!!.getUserId(),
                        userSession!!.getUserType(),
                    0
                )
            }

        } else  //If client, set the flag to TRUE so I can set the empty message
            welcome = true

        // onResume also fetches page 0 right after this. Because each page-0 response clears msgs
        // before adding, the later response replaces the earlier one instead of duplicating rows.
        getLatestMessages(
            userSession!!.getUserId(),
            userSession!!.getUserType(),
            0
        )

        // Paging triggers only when scrolling stops with the last row visible. With 40 rows,
        // pageNumber gives 2 and page 2 is requested once. With 25 rows it also gives 2, which
        // equals previousPage, so no repeat request is made. An empty list yields page 0, which
        // matches the reset value.
        binding.messageCenterList
            .setOnScrollListener(object : AbsListView.OnScrollListener {
                override fun onScrollStateChanged(absListView: AbsListView, scrollState: Int) {
                    val count: Int = binding.messageCenterList.count
                    val pageNumber: Int = pageNumber(count)
                    Logs.e("page_IS", pageNumber.toString() + "")
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                        if (binding.messageCenterList.lastVisiblePosition >= count - 1) {
                            Logs.e("LOad", "loading more data")
                            if (!searchFlag) {
                                if (previousPage != pageNumber) {
                                    previousPage = pageNumber
                                    Util.showProgress(requireActivity(), true, "")
                                    getLatestMessages(
                                        userSession!!.getUserId(),
                                        userSession!!.getUserType(),
                                        pageNumber
                                    )
                                }
                            }
                        }
                    }
                }

                override fun onScroll(
                    absListView: AbsListView,
                    firstVisibleItem: Int,
                    visibleItemCount: Int,
                    totalItemCount: Int
                ) {
                }
            })
    }

    /**
     * Besides returning ceil(count / 20), this stores the result in page_, which changes whether
     * the next response flushes the database. For example, 21 rows give 2 and 20 rows give 1.
     */
    fun pageNumber(totalItemsCount: Int): Int {
        page_ = ceil((totalItemsCount.toDouble() / 20)).toInt() // 20 records per page
        Logs.e("page", page_.toString() + "" + "   " + totalItemsCount.toString() + "")
        return page_
    }

    override fun onStart() {
        super.onStart()
        isActivityRunning = true
    }

    override fun onPause() {
        super.onPause()
        isActivityRunning = false
    }

    override fun onStop() {
        super.onStop()
        isActivityRunning = false
        // Clients' lists are dropped on stop so that onResume rebuilds them from page 0.
        if (userSession!!.getUserType() == "client" && welcome)
            msgs.clear()

        // Hides the keyboard that the search field may have opened before the fragment leaves the
        // screen.
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.messageCenterSearchview.windowToken, 0)
    }

    /**
     * Every resume reloads from page 0. Clients also get a flushed database and a restyled
     * promotion banner; advisors have reload cleared.
     */
    override fun onResume() {
        super.onResume()

        if (UserSession(activity).getUserType() == "client") { // On resume, Instantiate based on current promotion.
            // A discount promotion takes precedence over the general promotion when styling the
            // banner.
            if (PromoCodeDiscountSingleton.getInstance().getPromotion() != null) {
                PromoCodeDiscountSingleton.getInstance()
                    .setDiscountPromotionsGradient(
                        promotion_view,
                        text_promotion
                    )
            } else {
                PromotionSingleton.getInstance().setPromotionsGradient(promotion_view, text_promotion)
            }

            msgs.clear()
            Util.showProgress(requireActivity(), true, "")
            databaseHelper!!.FlushDatabase()
            visible = true
        }

        if (UserSession(activity).getUserType() == "client") { // On resume, Instantiate based on current promotion.
            if (PromoCodeDiscountSingleton.getInstance().getPromotion() != null) {
                PromoCodeDiscountSingleton.getInstance()
                    .setDiscountPromotionsGradient(
                        promotion_view,
                        text_promotion
                    )
            } else {
                PromotionSingleton.getInstance().setPromotionsGradient(promotion_view, text_promotion)
            }
        } else { // If it's an advisor, hide promotion banner.
            // Advisors never see the promotion banner.
            promotion_view!!.visibility = View.GONE
        }

        // Cleared before the fetch below, because getLatestMessages sends the field's current text
        // as the search query.
        binding.messageCenterSearchview.setText("")
        // Resetting previousPage lets the first scroll to the bottom after resuming request a page
        // again.
        previousPage = 0
        PAGE_NO = 0

        if (userSession!!.getUserType() == "client") {
            if (visible) {
                msgs.clear()
                Util.showProgress(requireActivity(), true, "")
                databaseHelper!!.FlushDatabase()
                getLatestMessages(
                    userSession!!.getUserId(),
                    userSession!!.getUserType(),
                    0
                )
            }
        } else if (userSession!!.getUserType() == "advisor") {
            reload = false
            Util.showProgress(requireActivity(), true, "")
            databaseHelper!!.FlushDatabase()
            msgs.clear()
            getLatestMessages(
                userSession!!.getUserId(),
                userSession!!.getUserType(),
                0
            )
        }

    }

    /**
     * The event name is used both as the map key and its value, then sent to
     * Util.sendAppflyerevents and the Facebook AppEventsLogger.
     */
    private fun appboyeventsforTextMsg(event_string: String) {
        val appboy_events: MutableMap<String, Any> = HashMap()
        appboy_events[event_string] = event_string
        Util.sendAppflyerevents(requireActivity(), event_string, appboy_events)
        AppEventsLogger.newLogger(requireActivity()).logEvent(event_string)
    }

    /**
     * Renders msgs into the adapter. Clients get the list as it is. Advisors get it reordered:
     * status-0 advisor_com rows, then video_rush, then video_indepth or video_normal, then other
     * status-0 rows, then all other rows in server order.
     */
    fun receiveMessageFromMainScreen(){

        if (userSession!!.getUserType() == "client") {
            try {
                if (userSession!!.getUserId() != null) {
                    messageCenterAdapter!!.SetUserList(msgs)
                    val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(binding.messageCenterSearchview.windowToken, 0)
                }
            } catch (e: Exception) {
                Logs.e("Ex_Msg_centre_client", e.toString())
            }

            // Sits outside the try, so the progress indicator is hidden even when rendering
            // throws.
            Util.showProgress(requireActivity(), false, "")
        } else {
            try {
                if (activity != null) {
                    val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(binding.messageCenterSearchview.windowToken, 0)
                }
                if (userSession!!.getUserId() != null) {
                    // Working on a copy leaves msgs itself in server order for the next page
                    // append.
                    val responsesdata = ArrayList(msgs)
                    val firstpinneditems = ArrayList<Message>()
                    Util.showProgress(requireActivity(), false, "")
                    run {
                        // Walks backwards so that removeAt never shifts an index not yet visited.
                        // responsesdata is a copy of msgs, so status-0 entries are taken out of
                        // the copy only, and firstpinneditems ends up in reverse server order.
                        var a = responsesdata.size - 1
                        while (a >= 0) {
                            if (responsesdata[a].status.toInt() == 0) {
                                firstpinneditems.add(responsesdata[a])
                                responsesdata.removeAt(a)
                            }

                            a--
                        }
                    }

                    val finallist = ArrayList<Message>()
                    val rushlist = ArrayList<Message>()
                    val video_normal_list = ArrayList<Message>()
                    val availlist = ArrayList<Message>()
                    val adminlist = ArrayList<Message>()


                    finallist.clear()
                    finallist.addAll(firstpinneditems)
                    finallist.addAll(responsesdata)


                    // Example: server order [A(1), B(0, text), C(1), D(0, video_rush)]. The
                    // backward walk pins [D, B] and leaves [A, C]. The buckets give rush [D] and
                    // avail [B], so the final list is [D, B, A, C]. Within each bucket, order is
                    // reverse server order.
                    for (j in finallist.indices) {

                        if (finallist[j].messageType == "advisor_com" && finallist[j].status.toInt() == 0)
                            adminlist.add(finallist[j]);
                        else if (finallist[j].messageType == "video_rush" && finallist[j].status.toInt() == 0) {
                             rushlist.add(finallist[j])
                         } else if ((finallist[j].messageType == "video_indepth" || finallist[j].messageType == "video_normal") && finallist[j].status.toInt() == 0)
                             video_normal_list.add(finallist[j])
                         else if (finallist[j].status.toInt() == 0)
                             availlist.add(finallist[j])
                    }
                    adminlist.addAll(rushlist)
                    adminlist.addAll(video_normal_list)
                    adminlist.addAll(availlist)

                    // Rows whose status is not 0 follow all pinned buckets, in their original
                    // server order.
                    adminlist.addAll(responsesdata)

                    messageCenterAdapter!!.SetUserList(adminlist)
                    // May open a chat straight away if a pending client id matches a sender in the
                    // rendered list.
                    getAdvisor(adminlist)
                }
            } catch (e: Exception) {
                Logs.e("Exception_Msg_centre", e.toString())
            }

        }
    }


    /**
     * id must be non-null, because id!! throws before any request is made. The search query is
     * whatever the search field holds at call time. page_no decides whether the list is replaced
     * (0) or appended to.
     */
    fun getLatestMessages(id: String?, type: String?, page_no: Int) {
        val pageNo = page_no.toString()
        ApiHelper.getChatHeadReEngagement(id!!, pageNo,binding.messageCenterSearchview.text.toString()) {
            // Responses that arrive after the fragment is detached are dropped, because the code
            // below needs the activity and the binding.
            if (!isAdded) {
                return@getChatHeadReEngagement
            }
            refresh_click = true
            val messageHistoryResponse: MessageHistoryResponse? =
                Gson().fromJson(it, MessageHistoryResponse::class.java)
            if (messageHistoryResponse != null) {
                if (messageHistoryResponse.result != null && messageHistoryResponse.result.toInt() == 1) {
                    // This checks the field page_, last set by pageNumber or a refresh, not the
                    // page_no argument.
                    if (page_ == 0){
                        databaseHelper!!.FlushDatabase()
                    }
                    // This local list shadows the field, and this.msgs below refers to the field.
                    val msgs = messageHistoryResponse.message
                    val size = msgs.size
                    for (i in 0 until size) {
                        // Dates containing "epoc" carry seconds after the first underscore and are
                        // converted by toEpoch; all dates then go through getDefaultTimeZone, so
                        // an unparseable one is stored as the fallback string.
                        if (msgs[i].msgDate.contains("epoc")) {
                            try {
                                msg_Date = toEpoch(msgs[i].msgDate)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        } else
                            msg_Date = msgs[i].msgDate
                        msg_Date = Companion.getDefaultTimeZone(msg_Date)
                        msgs[i].msgDate = msg_Date
                    }
                    // Page 0 replaces the accumulated rows; later pages append to them.
                    if (page_no == 0) this.msgs.clear()
                    this.msgs.addAll(msgs)
                    // A response needs at least two messages before rating is enabled, both in the
                    // companion flag and in the session.
                    if (msgs.size>1) {
                        canRate = true
                        try {
                            UserSession.getInstance(activity).setCanRate(true)
                        } catch (ignored: Exception) {}

                    }

                    isRefreshing = false

                    receiveMessageFromMainScreen()
                } else {
                    Util.showProgress(requireActivity(), false, "")
                    // msgs here is the field, because the local list exists only in the success
                    // branch; the welcome row is shown only to clients whose first page came back
                    // unsuccessful and empty.
                    if (msgs.size < 1) {
                        if ((welcome && page_no == 0)) {
                            if (userSession!!.getUserType() == "client") {
                                setWelcomeMsg()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true when the first string's instant is at or before the second's. A ParseException
     * is only printed, so a bad string leaves the previous date2 or date3 in place, and with no
     * earlier date2 the !! throws.
     */
    fun stringToDate(date1C: String?, date2C: String?): Boolean {
        val ft = "yyyy-MM-dd HH:mm:ss Z"
        val utc = SimpleDateFormat(ft)
        utc.timeZone = TimeZone.getTimeZone("UTC")
        try {
            date2 = utc.parse(date1C)
            date3 = utc.parse(date2C)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return if (date2!! <= date3) true else false
    }

    /**
     * The welcome row is appended, not substituted; because it is added only when msgs is empty on
     * page 0, it ends up as the only row.
     */
    private fun setWelcomeMsg() {
        val message = Message()
        message.id = "1"
        message.senderId = userSession!!.getUserId()
        message.senderDisplayname = "welcome"
        message.receiverType = "client"
        message.receiverDisplayname = "Welcome to Psychic Vision!"
        message.msgText = "Please click on a psychic profile or press \"Reading\" button to send your first question to an advisor."
        msgs.add(message)
        messageCenterAdapter!!.SetUserList(msgs)
    }

    /**
     * True only when the first date is strictly later, so equal dates give false; Date.after
     * throws NullPointerException for a null second argument. The logs print the date2 and date3
     * fields, not the arguments.
     */
    fun compareDates(dateCompare1: Date, dateCompare2: Date?): Boolean {
        var check = false
        if (dateCompare1.after(dateCompare2)) {
            Logs.e("Dates-ToCompare TRUE", date2.toString() + "<= Date1 + Date2 => " + date3)
            check = true
        } else {
            Logs.e("Dates-ToCompare FALSE", date2.toString() + "<= Date1 + Date2 => " + date3)
            check = false
        }
        return check
    }


    /**
     * Takes the token after the first underscore as seconds, multiplies it by 1000 and formats the
     * result in the device zone. For example, a token of 60 becomes 60000 ms. A missing underscore
     * or a non-numeric token throws, and the caller catches it.
     */
    @Throws(Exception::class)
    fun toEpoch(date: String): String {
        val millisSplit =
            date.split("_".toRegex()).toTypedArray()[1].toLong()
        val dateTemp = Date(millisSplit * 1000)
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z")
        val dateTxt = dateFormat.format(dateTemp)
        dateFormat.parse(dateTxt).time
        return dateTxt
    }
    /**
     * Removing the observer here is required because it was added with observeForever. Any open
     * dialog is dismissed so the window does not outlive the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        Util.showProgress(requireActivity(), false, "")
        PubnubManager.getInstance().removeObserver(observer)
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(mMessageReceiver)
        if (dialog_ != null) {
            if (dialog_!!.isShowing) dialog_!!.dismiss()
        }
        if (userSession!!.getUserType() == "client") {
            LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(refresh_reciever)
            LocalBroadcastManager.getInstance(requireActivity())
                .unregisterReceiver(promotion_reciever)
        }
    }

    /**
     * The dialog is not cancelable, so the connect button is the only way to close it. It is kept
     * in dialog_ so that onDestroy can dismiss it.
     */
    fun setAlert() {
        dialog_ = Dialog(requireActivity())
        dialog_!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog_!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog_!!.setContentView(R.layout.admin_layout_dialog)
        dialog_!!.setCancelable(false)
        val livechatrequest_textview = dialog_!!.findViewById<View>(R.id.livechatrequest_textview) as TextView
        val liverequest_textview = dialog_!!.findViewById<View>(R.id.liverequest_textview) as TextView
        val btn_connect = dialog_!!.findViewById<View>(R.id.btn_connect) as Button
        dialog_!!.show()

        btn_connect.setOnClickListener { view: View? -> dialog_!!.dismiss() }
    }

    /**
     * Sends a CleverTap Action event whose Name metadata is the screen name passed in.
     */
    private fun setActionclevertap(name: String) {
        val clevertap_actionpagename: HashMap<String, Any> = HashMap()
        clevertap_actionpagename["Name"] = name
        Util.getInstance().cleverTap_Events_with_metadata(activity, CtEvents.Action, clevertap_actionpagename)
    }

    /**
     * Acts only for clients, and only when the "refreshlist" extra contains "promotion". It clears
     * the general promotion, rebuilds promotions from the payload, then restyles the banner,
     * preferring a discount promotion. JSON errors are swallowed.
     */
    private val refresh_reciever: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Gson().fromJson(intent.getStringExtra("refreshlist"), Payload::class.java)
            val data = intent.getStringExtra("refreshlist")
            if (userSession!!.getUserType() == "client") {
                if (data!!.contains("promotion")) {
                    try {
                        val jsonObject = JSONObject(data)

                        PromotionSingleton.getInstance().setPromotion(null)
                        if (jsonObject.toString().contains("discount")) {
                            GetPromotionsAdvisorGroups(data).addTextPromotion()
                            if( PromoCodeDiscountSingleton.getInstance().getPromotion() != null){
                                PromoCodeDiscountSingleton.getInstance().setDiscountPromotionsGradient(promotion_view, text_promotion)
                            } else {
                                PromotionSingleton.getInstance().setPromotionsGradient(promotion_view, text_promotion)
                            }
                        } else {
                            GetPromotionsAdvisorGroups(data).addTextPromotion()
                            if( PromoCodeDiscountSingleton.getInstance().getPromotion() != null){
                                PromoCodeDiscountSingleton.getInstance().setDiscountPromotionsGradient(promotion_view, text_promotion)
                            } else {
                                PromotionSingleton.getInstance().setPromotionsGradient(promotion_view, text_promotion)
                            }
                        }
                    } catch (ignored: Exception) {}

                }
            }

        }
    }

    /**
     * Always restyles the banner from the general promotion, for client sessions only.
     */
    private val promotion_reciever: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            if (userSession?.getUserType() == "client") {
                PromotionSingleton.getInstance().setPromotionsGradient(promotion_view, text_promotion)
            }
        }
    }



    /**
     * Util.saveMessage receives the live payload together with msgs. The list is re-rendered only
     * when the payload is addressed to the signed-in user.
     */
    private fun updateListFromPubnub(message: String) {

        val payload = Gson().fromJson(message, Payload::class.java)
        Util.saveMessage(msgs!!, payload)
        if (payload.receiverId == userSession!!.getUserId())
            receiveMessageFromMainScreen()
    }


    /**
     * Constants.clientID holds a pending client to open. The first matching sender starts
     * ChatActivityforAdvisor with that row's id, gender, display name and date of birth. The id is
     * cleared before starting, so later renders return early and do not open the chat again.
     */
    private fun getAdvisor(msgs: ArrayList<Message>){
        if (Constants.clientID == "")
            return
        var a =0
        while (a<msgs.size){
            if (Constants.clientID == msgs[a].getSenderId()) {
                Constants.clientID = ""
                val i = Intent(requireActivity(), ChatActivityforAdvisor::class.java)
                i.putExtra("advisor_id", msgs[a].senderId)
                i.putExtra("advisor_gender", msgs[a].getClient_gender())
                i.putExtra("textview_busy", msgs[a].getSenderDisplayname())
                i.putExtra("dob", msgs[a].getClientDob())
                requireActivity().startActivity(i)
                break
            }
            a++
        }
    }

}
