/*
 * Drives the home screen: a sectioned list of advisor groups, a panel of up to three live video
 * rooms and a promotion banner. When the view is created it shows a progress view and renders any
 * advisor map and groups cached in userSession. It then fetches advisors and, once that succeeds,
 * advisor groups; both the cached load and the fetch end in syncGroups. syncGroups sorts on an IO
 * coroutine, then on the main thread refreshes the live rooms and calls setPromotion, which draws
 * the banner and calls setList to rebuild the sections and swap them in through loadMainRecycler.
 * PubNub messages either update rooms or promotions directly or are queued in pubNubList and
 * applied one at a time, pausing while the list scrolls.
 */
package com.priretia.mytarotadvisornet.ui.homescreen

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priretia.mytarotadvisornet.AppController
import com.priretia.mytarotadvisornet.CustomCompact.CustomCompactFragment
import com.priretia.mytarotadvisornet.Deeplinks.HandleDeepLinks
import com.priretia.mytarotadvisornet.Object.AdvisorGroupResponse
import com.priretia.mytarotadvisornet.Object.AdvisorInfo
import com.priretia.mytarotadvisornet.Object.Datum
import com.priretia.mytarotadvisornet.Object.HomeClassAdvisors
import com.priretia.mytarotadvisornet.Object.VideoRooms
import com.priretia.mytarotadvisornet.PubNub.PubnubManager
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.adapter.AllAdvisorsRecycler
import com.priretia.mytarotadvisornet.adapter.SectionRecyclerAdapter
import com.priretia.mytarotadvisornet.databinding.HomefragmentgroupBinding
import com.priretia.mytarotadvisornet.helper.ApiHelper
import com.priretia.mytarotadvisornet.helper.Logs
import com.priretia.mytarotadvisornet.ui.AccountDetails
import com.priretia.mytarotadvisornet.ui.Home.LiveRecyclerAdapter
import com.priretia.mytarotadvisornet.ui.Home.LiveStreamListListener
import com.priretia.mytarotadvisornet.ui.golive.AllStreams
import com.priretia.mytarotadvisornet.ui.golive.StreamTokenManager
import com.priretia.mytarotadvisornet.ui.profile.AdvisorDetailActivity
import com.priretia.mytarotadvisornet.utils.Clevertaputils.CtEvents
import com.priretia.mytarotadvisornet.utils.Constants
import com.priretia.mytarotadvisornet.utils.GetPromotions
import com.priretia.mytarotadvisornet.utils.GetPromotionsAdvisorGroups
import com.priretia.mytarotadvisornet.utils.Singletons.AdvisorSingleton
import com.priretia.mytarotadvisornet.utils.Singletons.PromoCodeDiscountSingleton
import com.priretia.mytarotadvisornet.utils.Singletons.PromotionSingleton
import com.priretia.mytarotadvisornet.utils.Util
import com.priretia.mytarotadvisornet.utils.WrapContentLinearLayoutManager
import com.priretia.mytarotadvisornet.utils.removeTestAdvisorFromStreamList
import com.priretia.mytarotadvisornet.utils.userSession
import com.priretia.mytarotadvisornet.utils.videoRoomListGlobal
import com.ixnerio.psychictxtapplication.extensions.cleverTapEvents
import com.ixnerio.psychictxtapplication.extensions.isNotEmptyAndBlank
import com.squareup.picasso.Picasso
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Implements IHomeItem for taps from the section adapters and LiveStreamListListener for the live
 * room rows; iHomeItem below is this same instance.
 */
class HomeFragment : CustomCompactFragment(), IHomeItem, LiveStreamListListener {
    val TAG = "HomeFragment"
    /**
     * Passed as the click listener to SectionRecyclerAdapter and AllAdvisorsRecycler.
     */
    private val iHomeItem = this
    internal lateinit var binding: HomefragmentgroupBinding
    private var adapterRecycler: SectionRecyclerAdapter? = null
    private var allAdvisorsRecycler: AllAdvisorsRecycler? = null
    /**
     * Set by the scroll listener in handleScroll: true for any state other than idle. While it is
     * true, queued PubNub messages wait.
     */
    var isScrolling = false
    private var videoRoomAdapter: LiveRecyclerAdapter? = null
    var advisors: List<AdvisorInfo> = ArrayList<AdvisorInfo>()
    var sections: List<HomeClassAdvisors> = ArrayList<HomeClassAdvisors>()

    /**
     * Handed to AllAdvisorsRecycler in setRecyclerView.
     */
    private var groupAdvisors: List<AdvisorInfo> = ArrayList<AdvisorInfo>()
    /**
     * Backs the section list. setList replaces it with a freshly built list instead of changing it
     * in place, and loadMainRecycler then wraps it in a new adapter.
     */
    internal var foryouArrayList: ArrayList<HomeClassAdvisors> = ArrayList<HomeClassAdvisors>()
    /**
     * FIFO queue of raw PubNub messages. The head is the message being applied, and it is removed
     * only after its update finishes.
     */
    internal val pubNubList: MutableList<String> = ArrayList()
    /**
     * True from the moment a queued message starts until its update returns on the main thread, so
     * only one message is applied at a time.
     */
    private var isUpdatingFromPubNub = false

    /**
     * Holds the rooms on screen, at most three. LiveRecyclerAdapter holds this same list, so it is
     * cleared and refilled in place and followed by notifyDataSetChanged, never reassigned.
     */
    private val videoRoomList: MutableList<Datum> = mutableListOf()


    /**
     * Registered in onCreate for the local action "advisorInfoArrayList". Each broadcast redraws
     * the banner and, through setPromotion, rebuilds the sections.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            setPromotion()
        }
    }


    /**
     * Handles each PubNub value. Empty strings are ignored. A string that is neither
     * "loadAdvisorsList" nor valid JSON makes JSONObject throw, so it is logged and never queued.
     */
    private val observer = Observer<String> {
        try {


            if (it.isNotEmpty()) {

                // Reloads from what userSession cached; it does not apply a diff.
                if (it == "loadAdvisorsList") {
                    loadLocalAdvisors()
                    // Called right after the reload and before returning, so this value never
                    // reaches the queue.
                    PubnubManager.instance?.resetObserverValue()
                    return@Observer
                }
                // Only refreshAdvisorList messages are checked for room and promotion payloads;
                // any other JSON goes straight to the queue below.
                if (JSONObject(it).has("message_type") &&
                    JSONObject(it).getString("message_type") == "refreshAdvisorList"
                ) {

                    if (JSONObject(it).has("status_type")) {
                        // A room update is handled in full here and returns, so it never reaches
                        // the queue.
                        if (JSONObject(it).getString("status_type") == "update_video_room") {
                            val videoRoomJson = JSONObject(it).getJSONObject("video_rooms")
                            val videoRoomResponse = Gson().fromJson(videoRoomJson.toString(), VideoRooms::class.java)

                            // Both lists are cleared first so rooms missing from the payload
                            // disappear. Example: 5 rooms in data give 3 rows and a visible View
                            // all link; 2 rooms give 2 rows and no link.
                            videoRoomList.clear()
                            videoRoomListGlobal.clear()
                            val dataList = videoRoomResponse.data
                            videoRoomListGlobal.addAll(dataList)
                            // Called after the global list is refilled and before the first three
                            // are copied, so the rows shown come from the global list as it stands
                            // after this call.
                            removeTestAdvisorFromStreamList(videoRoomResponse)
                            videoRoomList.addAll(videoRoomListGlobal.take(3))
                            // View changes are posted to the UI thread. The adapter notified is
                            // the one attached in initLiveStreams.
                            requireActivity().runOnUiThread {
                                if (videoRoomList.size > 0) {
                                    showLiveRooms()
                                    binding.viewStreaming.tvLiveRoom.text = videoRoomResponse.title
                                    videoRoomAdapter?.notifyDataSetChanged() // Refresh RecyclerView
                                } else {
                                    hideLiveRooms()
                                }
                            }
                            return@Observer
                        }
                    }

                    // No return follows promotion handling, so the same message is still queued
                    // below.
                    if (JSONObject(it).has("promotion")) {

                        val promotionObject = JSONObject(it).getJSONObject("promotion")

                        // The cached promotion is reset before GetPromotionsAdvisorGroups rebuilds
                        // it from the whole message; an empty object only resets it.
                        if (promotionObject.isNotEmptyAndBlank()) {
                            PromotionSingleton.getInstance().setPromotion(null)

                            val getPromotions = GetPromotionsAdvisorGroups(it)

                            getPromotions.addTextPromotion()
                        } else {
                            PromotionSingleton.getInstance().setPromotion(null)
                        }


                    }

                }


                // An empty queue means nothing is running or pending, so this message starts
                // processing. Otherwise it waits behind the head and is picked up when the head
                // finishes or scrolling stops.
                if (pubNubList.isEmpty()) {
                    pubNubList.add(it)
                    updateListFromPubNub()
                } else {
                    pubNubList.add(it)
                }
            }
        } catch (e: Exception) {
            // Any failure, including malformed JSON, drops the message after logging.
            Logs.e(TAG, "observer", e)

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = HomefragmentgroupBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The receiver is registered here, once per fragment instance, and unregistered in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            broadcastReceiver,
            IntentFilter("advisorInfoArrayList")
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs first so the progress view shows and an adapter exists before cached data or
        // network results arrive.
        setRecyclerView()
        handleClick()

        // Cached data renders first; the network fetch then replaces it.
        loadLocalAdvisors()
        getAdvisorWithOutReviews()
        // The scroll listener is attached before the observer, so isScrolling is already tracked
        // when messages start queuing.
        handleScroll()
        // observeForever is not tied to the view lifecycle, so the observer is removed by hand in
        // onDestroy.
        PubnubManager.instance?.observeForever(observer)

    }


    /**
     * Copies the first three rooms from videoRoomListGlobal and rebuilds the live panel. It is
     * called on the main thread from syncGroups. The isAdded check skips it once the fragment is
     * detached, when requireActivity would throw.
     */
    internal fun initLiveStreams() {
        if (!isAdded) return
        videoRoomList.clear()
        videoRoomList.addAll(videoRoomListGlobal.take(3))
        val size = videoRoomList.size
        if (size > 0) {
            showLiveRooms()
            // Notifies the adapter from the previous call, which is null on the first call. A new
            // adapter over the same list is attached below in either case.
            videoRoomAdapter?.notifyDataSetChanged()
            binding.viewStreaming.viewStreaming.visibility = View.VISIBLE
            // The title comes from the response stored by getAdvisorGroups, whereas the PubNub
            // path takes the title from its own payload.
            binding.viewStreaming.tvLiveRoom.text =
                AppController.instance?.videoRooms?.title
        } else {
            hideLiveRooms()
        }
        binding.viewStreaming.rvLive.layoutManager = WrapContentLinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        videoRoomAdapter = LiveRecyclerAdapter(videoRoomList, this)
        binding.viewStreaming.rvLive.adapter = videoRoomAdapter
    }


    /**
     * Hides the list, the title and the View all link, but not the outer panel.
     */
    private fun hideLiveRooms() {
        binding.viewStreaming.rvLive.visibility = View.GONE
        binding.viewStreaming.tvLiveRoom.visibility = View.GONE
        binding.viewStreaming.tvViewAllStreams.visibility = View.GONE
    }

    private fun showLiveRooms() {
        binding.viewStreaming.rvLive.visibility = View.VISIBLE
        binding.viewStreaming.tvLiveRoom.visibility = View.VISIBLE
        // View all appears only when rooms exist beyond the three shown, that is with 4 or more.
        if (videoRoomListGlobal.size > 3) {
            binding.viewStreaming.tvViewAllStreams.visibility = View.VISIBLE
        } else {
            binding.viewStreaming.tvViewAllStreams.visibility = View.GONE
        }
    }

    private fun updateListFromPubNub() {
        // Updates pause while the list scrolls. The message stays at index 0, so later messages
        // keep being queued behind it until the list comes to rest.
        if (isScrolling || isUpdatingFromPubNub) return
        isUpdatingFromPubNub = true
        // The message is read but not removed. Removal waits for the update, so a message arriving
        // meanwhile finds a non-empty queue and is only appended.
        val message = pubNubList[0]
        GlobalScope.launch(Dispatchers.IO) {
            async(Dispatchers.IO) {
                // Applies the message on IO. Its callback is empty, so completion is signalled
                // only by this call returning.
                UpdateListPubNub(message).getAdvisorfrombroadcast { }
                withContext(Dispatchers.Main) {
                    isUpdatingFromPubNub = false
                    if (pubNubList.isNotEmpty()) {
                        pubNubList.removeAt(0)
                    }
                    // the next message waiting in the queue goes on
                    if (pubNubList.isNotEmpty()) updateListFromPubNub()
                    // Each applied message resets the sections and reruns syncGroups, which
                    // rebuilds them from AppController data. The recursive call above has already
                    // set the guard again, so the next message and this sync run concurrently.
                    foryouArrayList = ArrayList<HomeClassAdvisors>()
                    syncGroups()

                }
            }.await()
        }
    }

    /**
     * Restores the groups and advisor map saved by setList and getAdvisorWithOutReviews. An empty
     * saved groups string stops before anything changes. An empty advisor string stops after the
     * groups are restored but before syncGroups, so nothing is redrawn.
     */
    private fun loadLocalAdvisors() {
        if (userSession?.getSavedAdvisorGroups() == "") return
        val gson = Gson()

        AppController.instance?.advisorGroupResponse = gson.fromJson(userSession?.getSavedAdvisorGroups(), AdvisorGroupResponse::class.java)

        if (userSession?.getSavedAllAdvisors() == "") return
        val informationString = userSession?.getSavedAllAdvisors()!!
        // The map is keyed by the advisor key from the server response, the same way
        // getAdvisorWithOutReviews builds it.
        val type =
            object : TypeToken<HashMap<String, AdvisorInfo>>() {}.type
        AppController.instance?.advisorsListmap = gson.fromJson(informationString, type)

        syncGroups()
    }

    /**
     * Fetches every advisor, keeps the active ones in AppController and userSession, then chains
     * to getAdvisorGroups. A parse failure is logged and the group fetch is skipped.
     */
    private fun getAdvisorWithOutReviews() {


        val param = ""
        ApiHelper.getAdvisorWithoutReviews(param) {
            try {

                val newAdvisorListMap = HashMap<String, AdvisorInfo>()


                // "message" is an object whose keys name the advisors. Each value is converted
                // with Util.setAdvisorInfo.
                val advisorJsonObjects = JSONObject(it).getJSONObject("message")
                val names = advisorJsonObjects.names()
                for (i in 0 until names!!.length()) {

                    val advisorJoson =
                        advisorJsonObjects.getJSONObject(names.getString(i))
                    val advisorInfo = Util.getInstance().setAdvisorInfo(advisorJoson)

                    // Every parsed advisor goes into AdvisorSingleton's list, deactivated ones
                    // included. Only those with deactivated exactly "0" enter the map; for
                    // example, "1" or an empty value is left out of the map.
                    AdvisorSingleton.getInstance().getAdvisorArrayList().add(advisorInfo)
                    if (advisorInfo.deactivated != "0") continue
                    newAdvisorListMap[names.get(i).toString()] = advisorInfo
                }
                // Replacing the whole map drops advisors that were in the cached copy but are no
                // longer active.
                AppController.getInstance().advisorsListmap = newAdvisorListMap

                userSession?.setSavedAllAdvisors(Gson().toJson(newAdvisorListMap))

                // Groups are requested only after the advisor map is in place.
                getAdvisorGroups()


            } catch (e: Exception) {
                e.printStackTrace()
                Logs.e(TAG, "getAdvisorWithOutReviews", e)

            }
        }


    }

    /**
     * Loads groups, live rooms and the promotion for the current user. Only result 1 is handled;
     * any other result leaves the data and the screen as they are. The !! on userId throws when
     * there is no session or id.
     */
    private fun getAdvisorGroups() {
        ApiHelper.getAdvisorGroups(userSession?.userId!!) { it ->

            if (JSONObject(it).getInt("result") == 1) {
                val response = Gson().fromJson(it, AdvisorGroupResponse::class.java)

                // save video room in singleton
                val videoRoomJson = JSONObject(it).getJSONObject("message").getJSONObject("video_rooms")
                val videoRoomResponse = Gson().fromJson(videoRoomJson.toString(), VideoRooms::class.java)


                AppController.instance?.videoRooms = videoRoomResponse

                videoRoomListGlobal.clear()
                val dataList = videoRoomResponse.data
                videoRoomListGlobal.addAll(dataList)
                removeTestAdvisorFromStreamList(videoRoomResponse)

                AppController.getInstance().advisorGroupResponse = response


                val promotionObject = JSONObject(it).getJSONObject("message").getJSONObject("promotion")
                // Here a promotion counts only if the object has "discount", and GetPromotions
                // parses the response. The PubNub path instead checks for a non-empty object and
                // uses GetPromotionsAdvisorGroups.
                if (promotionObject.has("discount")) {
                    PromotionSingleton.getInstance().setPromotion(null)
                    val getPromotions = GetPromotions(it)
                    getPromotions.addTextPromotion()
                } else {
                    PromotionSingleton.getInstance().setPromotion(null)
                }

                // Redraws with the new groups; syncGroups runs the sort before any drawing.
                syncGroups()


            }


        }

    }

    /**
     * Runs HomeListSorting off the main thread, then refreshes the live panel and the promotion on
     * the main thread. Because setPromotion ends by calling setList, every sync also rebuilds the
     * sections. It is started by cached loads, by the group fetch and by each applied PubNub
     * message.
     */
    internal fun syncGroups() {
        GlobalScope.launch(Dispatchers.IO) {
            async(Dispatchers.IO) {
                // Its callback is empty; the main-thread block waits only for this call to return.
                HomeListSorting().sortGroups { }
                withContext(Dispatchers.Main)
                {
                    initLiveStreams()
                    setPromotion()


                }
            }.await()
        }
    }

    /**
     * Shows the progress view and attaches an empty section adapter. The real list arrives later
     * through loadMainRecycler, which hides the progress view.
     */
    private fun setRecyclerView() {
        showDialog()
        try {
            val mLayoutManager = LinearLayoutManager(requireActivity())
            mLayoutManager.orientation = LinearLayoutManager.VERTICAL
            binding.sectionedRecyclerView.layoutManager = mLayoutManager
            // Save the recycler view state
            val mListState =
                binding.sectionedRecyclerView.onSaveInstanceState()
            binding.sectionedRecyclerView.setHasFixedSize(true)
            // Restore the recycler view state
            binding.sectionedRecyclerView.onRestoreInstanceState(mListState)


            var mLayoutManager1 = androidx.recyclerview.widget.LinearLayoutManager(requireActivity())
            val mListState1 =
                binding.sectionedRecyclerView.onSaveInstanceState()

            // Cleared before the first adapter is built, so no sections show until setList
            // publishes a new list.
            foryouArrayList.clear()

            adapterRecycler = SectionRecyclerAdapter(requireActivity(), foryouArrayList, iHomeItem)
            binding.sectionedRecyclerView.adapter = adapterRecycler

            // Built here over groupAdvisors but not attached to any view in this method.
            allAdvisorsRecycler = AllAdvisorsRecycler(requireActivity(), groupAdvisors, iHomeItem)

        } catch (e: Exception) {
            e.printStackTrace()
            Logs.e(TAG, "setRecyclerView", e)
        }

    }

    /**
     * Draws the banner, then starts the section rebuild and the notification check. A promo code
     * promotion wins over a general one; with neither, the banner is hidden. If this runs from the
     * receiver before onCreateView, the uninitialised binding throws and the catch logs it.
     */
    internal fun setPromotion() {
        try {
            binding.btnAllpsychics.visibility = View.VISIBLE
            binding.sectionedRecyclerView.visibility = View.VISIBLE
            if (PromoCodeDiscountSingleton.getInstance().getPromotion() != null) {
                binding.promotionView.titlePromo.text =
                    PromoCodeDiscountSingleton.getInstance().getPromotion().getDescription()
                // Clears the previous image so it doesn't show while Picasso loads or when the
                // fallback drawable is used.
                binding.promotionView.promoImage.setImageResource(0)
                if (PromoCodeDiscountSingleton.getInstance().promotion.getImage().isNotEmpty()) {
                    // The image is resized to 300 by 100 and centre-cropped. An empty image path
                    // sets the bundled drawable as the background instead.
                    Picasso.get()
                        .load(PromoCodeDiscountSingleton.getInstance().promotion.getImage())
                        .resize(300, 100)
                        .centerCrop(
                            Gravity.CENTER
                        )
                        .into(binding.promotionView.promoImage)
                } else {
                    binding.promotionView.promoImage.setBackgroundResource(R.drawable.augsale)
                }


                binding.promotionView.banner.visibility = View.VISIBLE

            } else if (PromotionSingleton.getInstance().getPromotion() != null) {
                binding.promotionView.titlePromo.text = PromotionSingleton.getInstance().getPromotion().getDescription()
                // General promotions load through Glide and stretch to fill the view.
                Glide.with(requireActivity()).load(PromotionSingleton.getInstance().getPromotion().getImage())
                    .into(binding.promotionView.promoImage)
                binding.promotionView.promoImage.scaleType = ImageView.ScaleType.FIT_XY
                binding.promotionView.banner.visibility = View.VISIBLE
            } else {
                binding.promotionView.banner.visibility = View.GONE
            }

            // Runs after the banner is set, so every banner refresh also rebuilds the sections.
            setList()


            // Checked on every call, so a pending notification opens as soon as the advisor map
            // contains its advisor.
            idfromNotification()

        } catch (e: Exception) {
            e.printStackTrace()
            Logs.e(TAG, "setPromotion", e)

        }
    }


    /**
     * Opens the advisor named by a pending subscription notification
     */
    private fun idfromNotification() {
        // Both constants are reset to placeholder values once the advisor opens, so later calls do
        // nothing. If the advisor is missing from the map, for example because it is deactivated
        // or not loaded yet, they stay set and a later call tries again.
        if (Constants.notify_type != null) {
            if (Constants.notify_type.equals("subscription")) {
                val advisorInfo: AdvisorInfo? = AppController.instance?.advisorsListmap?.get(Constants.notify_id)
                if (advisorInfo != null) {
                    // The id stored in the map entry must also match the key, so an entry whose id
                    // differs from its key opens nothing.
                    if (Constants.notify_id == advisorInfo.id) {
                        Constants.notify_type = "type"
                        Constants.notify_id = "id"
                        val intent = Intent(requireActivity(), AdvisorDetailActivity::class.java)
                        intent.putExtra("advisor_id", advisorInfo.id)
                        startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * Wires the See All button, which sends an analytics event before calling getAllAdvisors, and
     * the View all streams link.
     */
    private fun handleClick() {

        binding.btnAllpsychics.setOnClickListener {

            val map = HashMap<String, Any>()
            map["Name"] = "See All Advisors"
            Util.getInstance()
                .cleverTap_Events_with_metadata(activity, CtEvents.Action, map)
            // setList calls the same function with false and uses its Boolean result only to show
            // or hide this button.
            getAllAdvisors(requireActivity(), true)

        }

        binding.viewStreaming.tvViewAllStreams.setOnClickListener {
            startActivity(Intent(requireContext(), AllStreams::class.java))
        }


    }

    /**
     * Shows the progress bar in place of the home content; hideDialog reverses this from
     * loadMainRecycler.
     */
    private fun showDialog() {
        binding.viewhome.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE

    }

    private fun hideDialog() {
        binding.viewhome.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE

    }

    /**
     * Sections are built on IO in this order: foryou (position 3), recents (0), favourites (2),
     * then createAdvisorsSections, into a new list that replaces foryouArrayList on the main thread
     * (the list on screen is never changed while the RecyclerView may lay it out).
     */
    private fun setList() {


        GlobalScope.launch(Dispatchers.IO)
        {
            async(Dispatchers.IO) {
                // Built locally and published only on the main thread below.
                val sections = ArrayList<HomeClassAdvisors>()
                try {

                    val advisorGroup =
                        AppController.instance?.advisorGroupResponse?.message
                    val advisors: MutableList<AdvisorInfo> = ArrayList()
                    // A missing group response makes !! throw. The catch logs it, and the empty or
                    // partial sections list is still published, which also hides the progress
                    // view.
                    val categoryArray = advisorGroup?.advisorGroups!!
                    for (i in 0 until categoryArray.size) {

                        if (advisorGroup.advisorGroups!!.get(i).slug != "foryou")
                            continue


                        val homeClassAdvisor = HomeClassAdvisors()

                        val advisorList = advisorGroup.advisorGroups?.get(i)!!
                            .advisorListSection

                        // An empty foryou group ends the loop without adding a section.
                        if (advisorList == null || advisorList.isEmpty()) break

                        for (j in advisorList.indices) {

                            advisors.add(advisorList[j])
                        }
                        // The advisors are sorted by displayorder before the section is built.
                        sortList(advisors, "displayorder")

                        val advisor = AdvisorInfo()
                        advisor.username = "viewall"
                        advisor.c_name = "foryou"

                        homeClassAdvisor.setAdvisors(advisors)
                        homeClassAdvisor.section_name = advisorGroup.advisorGroups!!.get(i).category
                        homeClassAdvisor.setSlug("foryou")
                        // displayPosition is a string: recents use "0", favourites "2" and foryou
                        // "3".
                        homeClassAdvisor.displayPosition = "3"

                        sections.add(homeClassAdvisor)

                        break

                    }

                    addRecents(sections, advisorGroup)

                    Favourites(sections, advisorGroup)

                    createAdvisorsSections(sections, advisorGroup)

                    // The group response is saved after the sections are built; loadLocalAdvisors
                    // reads it on the next start.
                    userSession?.setSavedAdvisorGroups(Gson().toJson(AppController.instance?.advisorGroupResponse))
                } catch (e: java.lang.Exception) {
                    Logs.e(TAG, "setList", e)
                }
                withContext(Dispatchers.Main) {
                    foryouArrayList = sections
                    loadMainRecycler()
                    // loadMainRecycler checks isAdded itself; this check guards requireActivity
                    // for the button.
                    if (isAdded) {
                        val allAdvisors = getAllAdvisors(requireActivity(), false)
                        if (allAdvisors) {
                            binding.btnAllpsychics.visibility = View.VISIBLE
                        } else {
                            binding.btnAllpsychics.visibility = View.INVISIBLE
                        }
                    }
                }
            }.await()

        }
    }

    /**
     * The result is appended to homeClassAdvisors. Only the first "recent_advisors" group counts,
     * and an empty one adds nothing.
     */
    internal fun addRecents(homeClassAdvisors: ArrayList<HomeClassAdvisors>, advisorGroupModel: AdvisorGroupResponse.Message?) {

        val advisors: MutableList<AdvisorInfo> = ArrayList()
        var homeClassAdvisor: HomeClassAdvisors
        var advisorList: List<AdvisorInfo>?


        for (i in 0 until advisorGroupModel?.advisorGroups!!.size) {

            // advisorGroupModel must hold groups; otherwise the !! above throws and setList
            // catches it.
            if (advisorGroupModel.advisorGroups!!.get(i).slug != "recent_advisors")
                continue
            homeClassAdvisor = HomeClassAdvisors()
            advisorList = advisorGroupModel.advisorGroups?.get(i)!!.advisorListSection

            if (advisorList == null || advisorList.isEmpty()) {
                break
            }

            for (j in advisorList.indices) {

                advisors.add(advisorList.get(j))
            }

            homeClassAdvisor.setAdvisors(advisors)
            homeClassAdvisor.section_name = advisorGroupModel.advisorGroups!!.get(i).category
            homeClassAdvisor.setSlug("recent_advisors")
            homeClassAdvisor.displayPosition = "0"

            homeClassAdvisors.add(homeClassAdvisor)

            break

        }

    }

    /**
     * The result is appended to homeClassAdvisors. Only the first "fav_advisors" group counts, and
     * an empty one adds nothing.
     */
    internal fun Favourites(homeClassAdvisors: ArrayList<HomeClassAdvisors>, advisorGroupModel: AdvisorGroupResponse.Message?) {

        val advisors: MutableList<AdvisorInfo> = ArrayList()
        for (i in 0 until advisorGroupModel?.advisorGroups!!.size) {

            if (advisorGroupModel.advisorGroups!!.get(i).slug != "fav_advisors")
                continue

            val homeClassAdvisor = HomeClassAdvisors()

            // Logs the size of values under the tag FAV at error level. The section itself is
            // built from advisorListSection.
            Logs.e("FAV", advisorGroupModel.advisorGroups!!.get(i).values?.size.toString())


            val advisorList = advisorGroupModel.advisorGroups?.get(i)!!.advisorListSection

            if (advisorList == null || advisorList.isEmpty()) break

            for (j in advisorList.indices) {

                advisors.add(advisorList[j])
            }

            homeClassAdvisor.setAdvisors(advisors)
            homeClassAdvisor.section_name = advisorGroupModel.advisorGroups!!.get(i).category
            homeClassAdvisor.setSlug("fav_advisors")
            homeClassAdvisor.displayPosition = "2"

            homeClassAdvisors.add(homeClassAdvisor)

            break
        }

    }

    /**
     * Attaches a new adapter around the current foryouArrayList, hides the progress view, then
     * handles any pending deep link. It does nothing when the fragment is detached.
     */
    internal fun loadMainRecycler() {
        try {
            if (!isAdded) return
            adapterRecycler = SectionRecyclerAdapter(requireActivity(), foryouArrayList, iHomeItem)
            binding.sectionedRecyclerView.adapter = adapterRecycler

            // The adapter swap and hideDialog come before the deep-link checks, so a failure there
            // is logged without leaving the progress view up.
            hideDialog()

            // A "deeplink" extra takes precedence over the intent's data URI; only one of them is
            // handled per call.
            if (requireActivity().intent.getStringExtra("deeplink") != null) {
                HandleDeepLinks(requireActivity(), requireContext()).handlelinks(requireActivity().intent.getStringExtra("deeplink"))
                // The activity's intent is set to null after handling so that the same link is not
                // opened again when the list reloads.
                requireActivity().intent = null

            } else if (requireActivity().intent.dataString != null) {
                HandleDeepLinks(requireActivity(), requireActivity()).handlelinks(requireActivity().intent.dataString)
                requireActivity().intent = null
            }

        } catch (e: Exception) {
            Logs.e(TAG, "advisor_exception", e)

        }
    }

    /**
     * Tracks whether the section list is moving and restarts the PubNub queue once the list
     * settles.
     */
    private fun handleScroll() {
        binding.sectionedRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    isScrolling = false

                    // Resumes the head message that updateListFromPubNub left waiting.
                    if (pubNubList.isNotEmpty()) {
                        updateListFromPubNub()
                    }
                } else {
                    isScrolling = true
                }
            }
        })
    }

    /**
     * open advisor details [AdvisorDetailActivity]
     * @param advisorInfo [AdvisorInfo]
     */
    override fun getAdvisor(advisorInfo: AdvisorInfo?) {
        val map = HashMap<String, Any>()
        map["Name"] = "View Profile"
        // The !! throws when advisorInfo or its username is null, before any event is sent or any
        // screen is opened.
        map["Advisor Name"] = advisorInfo?.getUsername()!!
        Util.getInstance()
            .cleverTap_Events_with_metadata(requireContext(), CtEvents.Action, map)
        val intent = Intent(requireContext(), AdvisorDetailActivity::class.java)
        intent.putExtra("advisor_id", advisorInfo.getId())
        requireContext().startActivity(intent)
        // Plays enter_anim for the new screen, with no exit animation for this one.
        requireActivity().overridePendingTransition(R.anim.enter_anim, 0)
    }


    // `onJoinNowClicked()` is called when the user clicks the "Join Now" button
    override fun onJoinNowClicked(data: Datum) {

        // An empty string is also blank, so this is true only for an empty name; a name made of
        // spaces passes. Without a name, the AccountDetails dialog is shown with this room instead
        // of joining.
        if (userSession?.getUserName()!!.isEmpty() && userSession?.getUserName()!!.isBlank()) {
            AccountDetails(requireActivity(), data, true).show()
            return
        }

        // Shows a Connecting progress, then requests the Agora stream token for this room through
        // StreamTokenManager. This method does not dismiss the progress.
        Util.showProgress(requireActivity(), true, "Connecting")
        StreamTokenManager.getClientTokenForAgoraStream(requireActivity(), data)

        /**
         * CleverTap account for Actions of users
         */

        val map = LinkedHashMap<String, String>()
        // Records the join with the advisor id after the token request has been started.
        map["name"] = CtEvents.JoinChatRoom
        map["advisor_id"] = data.getAdvisorId()

        requireContext().cleverTapEvents(CtEvents.Action, map)
    }

    // `onAvatarClick()` is called when the user clicks the avatar of the advisor
    override fun onAvatarClick(data: Datum) {
        // Opens the advisor's profile from a live room row. Unlike getAdvisor, it sends no
        // analytics event.
        val detail = Intent(requireActivity(), AdvisorDetailActivity::class.java)
        detail.putExtra("advisor_id", data.getAdvisorId())
        startActivity(detail)
    }

    override fun onClickFavourite(advisorInfo: AdvisorInfo?) {
        // Passes the current is_favourite along with the id. The callback is empty, so the
        // sections are not rebuilt here.
        FavouriteAdvisor(requireActivity()).addAdvisorToFavourites(
            advisorInfo?.id!!,
            advisorInfo.is_favourite
        ) {
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Undoes both registrations: the receiver from onCreate and the forever observer from
        // onViewCreated.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(broadcastReceiver)
        PubnubManager.instance?.removeObserver(observer)
    }

}
