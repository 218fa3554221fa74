/*
 * Shows a two-column grid of the advisors in one group, chosen by the "slug" intent extra, and
 * keeps that grid current from live updates. On creation it reads the slug, loads the group's rows
 * from AppController's advisor group response, and listens to a PubnubManager observer and two
 * local broadcasts. Notification JSON from the "refresh_reciever" broadcast is queued and parsed
 * by getAdvisorfrombroadcast and its two helpers. These edit AdvisorSingleton's advisor list and
 * the group model in advisorGroupModel_global, then start a HomeScreenAsyncTask with that model.
 * getResponse redraws the grid from AdvisorGroupSingleton and takes the next queued notification,
 * and onDestroy removes every listener.
 */
package com.priretia.mytarotadvisornet.AllAdvisors

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.priretia.mytarotadvisornet.AppController
import com.priretia.mytarotadvisornet.CustomCompact.CustomCompact
import com.priretia.mytarotadvisornet.Object.AdvisorGroup
import com.priretia.mytarotadvisornet.Object.AdvisorGroupModel
import com.priretia.mytarotadvisornet.Object.AdvisorInfo
import com.priretia.mytarotadvisornet.PubNub.PubnubManager
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.adapter.AllAdvisorsRecyclerAdapter
import com.priretia.mytarotadvisornet.databinding.ActivityAlladvisorsBinding
import com.priretia.mytarotadvisornet.helper.Logs
import com.priretia.mytarotadvisornet.helper.Presenter
import com.priretia.mytarotadvisornet.helper.UserSession
import com.priretia.mytarotadvisornet.ui.homescreen.FavouriteAdvisor
import com.priretia.mytarotadvisornet.ui.homescreen.HomeScreenAsyncTask
import com.priretia.mytarotadvisornet.ui.homescreen.HomeScreen_View
import com.priretia.mytarotadvisornet.ui.homescreen.IHomeItem
import com.priretia.mytarotadvisornet.ui.homescreen.IHomeScreen_Presenter
import com.priretia.mytarotadvisornet.ui.profile.AdvisorDetailActivity
import com.priretia.mytarotadvisornet.utils.Constants
import com.priretia.mytarotadvisornet.utils.CustomProgressHome
import com.priretia.mytarotadvisornet.utils.GetPromotionsAdvisorGroups
import com.priretia.mytarotadvisornet.utils.Singletons.AdvisorGroupSingleton
import com.priretia.mytarotadvisornet.utils.Singletons.AdvisorSingleton
import com.priretia.mytarotadvisornet.utils.Singletons.PromotionSingleton
import org.json.JSONObject
import java.util.Objects

class AllAdvisorsActivity : CustomCompact(), IHomeItem, IHomeScreen_Presenter, HomeScreen_View {
    /**
     * Each refresh replaces this with a new adapter instead of updating it in place, and every
     * rebuild also assigns it to the RecyclerView.
     */
    var advisorsRecyclerAdapter: AllAdvisorsRecyclerAdapter? = null
    private lateinit var binding: ActivityAlladvisorsBinding
    /**
     * Rows for the group named by slug. setViews creates it empty and getAdvisors refills it. The
     * promotion receiver and onResume reuse it when they rebuild the adapter. getResponse builds
     * its own list and does not write here.
     */
    var advisorGroupValues: ArrayList<AdvisorInfo>? = null
    private val TAG = javaClass.simpleName
    /**
     * Raw notification JSON strings waiting to be handled. The receiver appends each one but
     * handles it at once only while count is below 1, and getResponse removes entries at the index
     * held in count.
     */
    var notifications = ArrayList<String>()
    /**
     * Index into notifications of the entry being handled from getResponse. While it is 0, the
     * receiver may handle a new message immediately.
     */
    var count = 0
    private var slug: String? = null
    var presenter: Presenter? = null
    /**
     * This activity as IHomeItem, passed to every adapter built here.
     */
    var iHomeItem: IHomeItem = this
    /**
     * Group model that notifications edit before it is handed to HomeScreenAsyncTask. It is taken
     * from AdvisorGroupSingleton in onCreate, and while it is null the receiver queues messages
     * without handling them.
     */
    private var advisorGroupModel_global: AdvisorGroupModel? = null
    /**
     * Reacts only to the exact message "loadAdvisorsList": it reloads the grid from AppController,
     * then resets the observed value on PubnubManager. Any exception is logged, so a failed reload
     * does not leave the callback.
     */
    private val observer = Observer { message: String ->
        try {
            if (message.isNotEmpty()) {
                if (message == "loadAdvisorsList") {
                    getAdvisors()
                    PubnubManager.instance?.resetObserverValue()
                }
            }
        } catch (e: Exception) {
            Logs.e(TAG, "observer", e)
        }
    }
    /**
     * Receives notification JSON sent locally under the "refresh_reciever" action in a
     * "refreshlist" extra. Intents without that extra are ignored.
     */
    var mMessageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Get extra data included in the Intent
            if (intent.getStringExtra("refreshlist") != null) {
                notifications.add(intent.getStringExtra("refreshlist")!!)
                // The list was just appended to, so the deciding test is count. Example: with
                // count 0, a model present and the list empty, a new message is handled and
                // removed at once, so the list is empty again. With a null model, the message
                // stays queued.
                if (notifications.isNotEmpty()) {
                    if (count < 1) {
                        if (advisorGroupModel_global != null) {
                            getAdvisorfrombroadcast(notifications[0])
                            notifications.removeAt(0)
                        }
                    }
                }
            }
        }
    }
    /**
     * Fired by the "advisorInfoArrayList" broadcast. It reads nothing from the intent and binds a
     * fresh adapter over advisorGroupValues. The !! relies on setViews having created that list,
     * which happens before this receiver is registered in onCreate.
     */
    private val promotion_reciever: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            advisorsRecyclerAdapter =
                AllAdvisorsRecyclerAdapter(advisorGroupValues!!, iHomeItem)
            binding.rvAllAdvisors.adapter = advisorsRecyclerAdapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAlladvisorsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // handleToolbar must run before setViews, because it stores the slug that getAdvisors
        // (called from setViews) matches groups against.
        handleToolbar()
        setViews()
        // The field starts null, so a new instance always takes AdvisorGroupSingleton's current
        // model here. If that model is also null, notifications are only queued.
        if (advisorGroupModel_global == null) {
            advisorGroupModel_global =
                AdvisorGroupSingleton.getInstance().advisorGroupModel
        }
        // Both receivers listen for broadcasts sent through LocalBroadcastManager within this app,
        // and onDestroy unregisters them.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(mMessageReceiver, IntentFilter("refresh_reciever"))
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(promotion_reciever, IntentFilter("advisorInfoArrayList"))
    }

    private fun handleToolbar() {
        slug = intent.getStringExtra("slug")
        binding.toolbar.btnback.visibility = View.VISIBLE
        binding.toolbar.btnSearch.visibility = View.GONE
        binding.toolbar.btnback.setOnClickListener {
            finish()
            overridePendingTransition(0, R.anim.exit_anim)
        }
    }

    /**
     * Sets the two-column grid and creates advisorGroupValues before getAdvisors dereferences it
     * with !!. It then loads the first rows and subscribes to PubnubManager.
     */
    private fun setViews() {
        val layoutManager = GridLayoutManager(this, 2)
        binding.rvAllAdvisors.layoutManager = layoutManager
        advisorGroupValues = ArrayList()
        getAdvisors()
        // Registered without a lifecycle owner, so it keeps firing until removeObserver in
        // onDestroy. Without that call the manager would keep a reference to this activity after
        // it closes.
        PubnubManager.getInstance().observeForever(observer)
    }

    fun getAdvisors() {
        // Each call clears advisorGroupValues before filling it, so calling it again from
        // the observer replaces the rows already held.
        if (AppController.getInstance().advisorGroupResponse != null) {
            // When advisorGroupResponse is null nothing runs, so no adapter is set and the grid
            // stays empty until a later call. If called from setViews, a NullPointerException from
            // these !! or from requireNonNull is not caught; if called from the observer, it is
            // logged.
            var advisorGroups =
                AppController.getInstance().advisorGroupResponse!!.message!!.advisorGroups!!
            advisorGroupValues!!.clear()
            for (i in 0 until advisorGroups.size) {
                // Only the first group whose slug equals the extra is used, and its category
                // becomes the toolbar title. With no match, the list stays empty and the title is
                // unchanged.
                if (slug == advisorGroups[i].slug) {
                    advisorGroupValues!!.addAll(
                        Objects.requireNonNull(
                            advisorGroups[i].advisorList
                        )!!
                    )
                    binding.toolbar.toolbarTitle.text = advisorGroups[i].category
                    break
                }
            }
            // Runs whether or not a group matched, so an unknown slug produces an empty grid
            // rather than leaving the old one.
            advisorsRecyclerAdapter = AllAdvisorsRecyclerAdapter(advisorGroupValues!!, iHomeItem)
            binding.rvAllAdvisors.adapter = advisorsRecyclerAdapter
        }
    }

    /**
     * Dispatches one notification by its "status_type". "live" and the two group updates are
     * handled here, "normal", "reading_count" and "rush" go to updateStatusFromNotification, and
     * "activation" goes to updateActivationFromNotification. Separately, any text containing
     * "promotion" refreshes the model's promotion. Each handled case ends by running
     * HomeScreenAsyncTask with advisorGroupModel_global, so a message that matches both a status
     * case and the promotion test starts two tasks. Any exception, including a !! on a null model,
     * is logged and ends handling of that message.
     */
    private fun getAdvisorfrombroadcast(advisor: String?) {
        var advisorInfo = AdvisorInfo()
        if (advisor != null) {
            try {
                val jobj = JSONObject(advisor)
                // This test and the "promotion" test below search the raw text, so the words can
                // appear anywhere in the message. getString then throws if "status_type" is not a
                // top-level key.
                if (advisor.contains("status_type")) {
                    if (jobj.getString("status_type") == "live") {
                        val adv = jobj.getJSONObject("advisor")
                        val names = adv.names()
                        // "advisor" maps keys to advisor objects, and each is parsed with Gson.
                        // The loop overwrites advisorInfo, so only the entry that names() lists
                        // last is kept: with keys "12" then "15", the advisor under "15" is used.
                        // An empty object makes names() return null, and the !! throws.
                        for (i in 0 until names!!.length()) {
                            val a = adv.getJSONObject(names.getString(i))
                            val gson = Gson()
                            advisorInfo = gson.fromJson(a.toString(), AdvisorInfo::class.java)
                        }
                        // Keeps AdvisorSingleton's advisor list current. A listed advisor is
                        // removed and, if its deactivated value contains "0", appended at the end.
                        // An unlisted advisor is appended when deactivated equals "0", which is
                        // checked only at the last index, and its display picture is stored
                        // through UserSession. An empty list gets nothing added, because the loop
                        // never runs.
                        if (AdvisorSingleton.getInstance().advisorArrayList != null) {
                            for (i in 0 until AdvisorSingleton.getInstance().advisorArrayList.size) {
                                // The range was fixed at the starting size, so the break after
                                // removeAt stops the loop from indexing past a list that has
                                // shrunk by one.
                                if (advisorInfo.id == AdvisorSingleton.getInstance().advisorArrayList[i].id) {
                                    AdvisorSingleton.getInstance().advisorArrayList.removeAt(i)
                                    // contains("0") accepts any value with a zero in it, while the
                                    // unlisted case below needs exactly "0". An advisor re-added
                                    // here does not get its picture saved through UserSession.
                                    if (advisorInfo.getDeactivated().contains("0")) {
                                        AdvisorSingleton.getInstance().advisorArrayList.add(
                                            advisorInfo
                                        )
                                    }
                                    break
                                } else {
                                    // Reaching the last index without a match means the id is
                                    // absent. The add makes the list longer, but the loop range is
                                    // already fixed, so this is the final pass.
                                    if (advisorInfo.getDeactivated() == "0"
                                        && i == AdvisorSingleton.getInstance().advisorArrayList.size - 1
                                    ) {
                                        AdvisorSingleton.getInstance().advisorArrayList.add(
                                            advisorInfo
                                        )
                                        UserSession(this)
                                            .setUserProfilePictureUrl(
                                                advisorInfo.id,
                                                advisorInfo.displayPicture
                                            )
                                    }
                                }
                            }
                        }

                        // Only the first group with slug "live" is touched. A listed id is removed
                        // when live_status is not "1". An id that is not listed is appended
                        // only when live_status is "1". An empty advisor_ids list gets nothing added.
                        for (i in 0 until advisorGroupModel_global!!.message.advisorGroups.size) {
                            if (advisorGroupModel_global!!.message.advisorGroups[i].slug == "live") {
                                if (advisorGroupModel_global!!.message.advisorGroups[i].advisor_ids != null) {
                                    for (k in 0 until advisorGroupModel_global!!.message.advisorGroups[i].advisor_ids.size) {
                                        if (advisorInfo.id == advisorGroupModel_global!!.message.advisorGroups[i].advisor_ids[k]) {
                                            if (advisorInfo.live_status != "1") {
                                                advisorGroupModel_global!!.message.advisorGroups[i].advisor_ids.removeAt(
                                                    k
                                                )
                                            }
                                            break
                                        } else {
                                            if (k == advisorGroupModel_global!!.message.advisorGroups[i].advisor_ids.size - 1
                                                && advisorInfo.live_status == "1"
                                            ) {
                                                advisorGroupModel_global!!.message.advisorGroups[i].advisor_ids.add(
                                                    advisorInfo.id
                                                )
                                            }
                                        }
                                    }
                                    break
                                }
                            }
                        }
                        // Built with this activity as each of its first three arguments plus the
                        // edited model, then started with execute. The same pattern ends every
                        // branch below.
                        val advisorGroupModel =
                            HomeScreenAsyncTask(
                                this,
                                this,
                                this,
                                advisorGroupModel_global
                            )
                        advisorGroupModel.execute()
                    } else if (jobj.getString("status_type") == "group_status_update") {
                        val advisor_category = jobj.getJSONArray("advisor_groups")
                        Logs.e("getSlug", advisor_category.length().toString() + " ")
                        for (i in 0 until advisor_category.length()) {
                            val ad_obj = advisor_category.getJSONObject(i)
                            val advisorGroup = AdvisorGroup()
                            advisorGroup.category = (ad_obj.getString("category"))
                            advisorGroup.setSlug(ad_obj.getString("slug"))
                            advisorGroup.setStatus(ad_obj.getString("status"))
                            advisorGroup.setDisplay_order(ad_obj.getString("display_order"))
                            val strings = java.util.ArrayList<String>()
                            val array = ad_obj.getJSONArray("values")
                            for (j in 0 until array.length()) {
                                strings.add(array.getString(j))
                            }
                            advisorGroup.setAdvisor_ids(strings)
                            // Example: with groups [a,b,c,d] and an update for c with status "1"
                            // and display_order "1", c is removed to give [a,b,d], and since 1 <=
                            // 2 it is inserted at index 1, giving [a,c,b,d]. With display_order
                            // "5" it is appended, giving [a,b,d,c]. With any other status, c is
                            // only removed, giving [a,b,d].
                            for (j in 0 until advisorGroupModel_global!!.message.advisorGroups.size) {
                                if (advisorGroup.slug == advisorGroupModel_global!!.message.advisorGroups[j].slug) {
                                    if (advisorGroup.getStatus() == "1") {
                                        advisorGroupModel_global!!.message.advisorGroups.removeAt(j)
                                        // The bound uses the size after removal, so display_order
                                        // acts as a zero-based index into the remaining groups. A
                                        // negative value passes this test but makes add throw.
                                        if (advisorGroup.getDisplay_order().toInt() <= advisorGroupModel_global!!.message.advisorGroups.size - 1) {
                                            advisorGroupModel_global!!.message.advisorGroups.add(
                                                advisorGroup.getDisplay_order().toInt(),
                                                advisorGroup
                                            )
                                        } else {
                                            advisorGroupModel_global!!.message.advisorGroups.add(
                                                advisorGroup
                                            )
                                        }
                                    } else {
                                        advisorGroupModel_global!!.message.advisorGroups.removeAt(j)
                                    }
                                    // This break is required, because after removeAt the loop's
                                    // fixed range would run past the shortened list.
                                    break
                                } else {
                                    // A slug still unmatched at the last index is new. It is added
                                    // only when status parses to 1, using the same display_order
                                    // rule. An empty model list gets no groups, because the loop
                                    // never runs.
                                    if (j == advisorGroupModel_global!!.message.advisorGroups.size - 1) {
                                        if (advisorGroup.status.toInt() == 1) {
                                            if (advisorGroup.getDisplay_order()
                                                    .toInt() <= advisorGroupModel_global!!.message.advisorGroups.size - 1
                                            ) {
                                                advisorGroupModel_global!!.message.advisorGroups.add(
                                                    advisorGroup.getDisplay_order().toInt(),
                                                    advisorGroup
                                                )
                                            } else {
                                                advisorGroupModel_global!!.message.advisorGroups.add(
                                                    advisorGroup
                                                )
                                            }
                                        }
                                        break
                                    }
                                }
                            }
                        }
                        val advisorGroupModel =
                            HomeScreenAsyncTask(
                                this,
                                this,
                                this,
                                advisorGroupModel_global
                            )
                        advisorGroupModel.execute()
                    } else if (jobj.getString("status_type") == "group_advisors_update") {
                        val advisor_category = jobj.getJSONArray("advisor_groups")
                        for (i in 0 until advisor_category.length()) {
                            val ad_obj = advisor_category.getJSONObject(i)
                            val advisorGroup = AdvisorGroup()
                            advisorGroup.category = (ad_obj.getString("category"))
                            advisorGroup.setSlug(ad_obj.getString("slug"))
                            advisorGroup.setStatus(ad_obj.getString("status"))
                            advisorGroup.setDisplay_order(ad_obj.getString("display_order"))
                            val strings = java.util.ArrayList<String>()
                            val array = ad_obj.getJSONArray("values")
                            for (j in 0 until array.length()) {
                                strings.add(array.getString(j))
                            }
                            advisorGroup.setAdvisor_ids(strings)
                            for (j in 0 until advisorGroupModel_global!!.message.advisorGroups.size) {
                                if (advisorGroup.slug == advisorGroupModel_global!!.message.advisorGroups[j].slug) {
                                    if (advisorGroup.getStatus() == "1") {
                                        advisorGroupModel_global!!.message.advisorGroups.removeAt(j)
                                        if (advisorGroup.getDisplay_order().toInt() <= advisorGroupModel_global!!.message.advisorGroups.size - 1) {
                                            advisorGroupModel_global!!.message.advisorGroups.add(
                                                advisorGroup.getDisplay_order().toInt(),
                                                advisorGroup
                                            )
                                        } else {
                                            advisorGroupModel_global!!.message.advisorGroups.add(
                                                advisorGroup
                                            )
                                        }
                                    } else {
                                        advisorGroupModel_global!!.message.advisorGroups.removeAt(j)
                                    }
                                    break
                                } else {
                                    if (j == advisorGroupModel_global!!.message.advisorGroups.size - 1) {
                                        if (advisorGroup.status.toInt() == 1) {
                                            if (advisorGroup.getDisplay_order()
                                                    .toInt() <= advisorGroupModel_global!!.message.advisorGroups.size - 1
                                            ) {
                                                advisorGroupModel_global!!.message.advisorGroups.add(
                                                    advisorGroup.getDisplay_order().toInt(),
                                                    advisorGroup
                                                )
                                            } else {
                                                advisorGroupModel_global!!.message.advisorGroups.add(
                                                    advisorGroup
                                                )
                                            }
                                        }
                                        break
                                    }
                                }
                            }
                        }
                        val advisorGroupModel =
                            HomeScreenAsyncTask(
                                this,
                                this,
                                this,
                                advisorGroupModel_global
                            )
                        advisorGroupModel.execute()
                    } else if (jobj.getString("status_type") == "normal" || jobj.getString("status_type") == "reading_count" || jobj.getString(
                            "status_type"
                        ) == "rush"
                    ) {
                        updateStatusFromNotification(advisor)
                    } else if (jobj.getString("status_type") == "activation") {
                        updateActivationFromNotification(advisor)
                    }
                }
                // PromotionSingleton is cleared before deciding. With "discount" present,
                // addTextPromotion runs on the raw message and the model takes whatever
                // PromotionSingleton holds afterwards. Otherwise the model's promotion is set to
                // null. Both paths start HomeScreenAsyncTask.
                if (advisor.contains("promotion")) {
                    val promotion = JSONObject(advisor)
                    PromotionSingleton.getInstance().promotion = null
                    // promotion.toString() is the JSON written out again, so this is another test
                    // for the word anywhere in the message.
                    if (promotion.toString().contains("discount")) {
                        GetPromotionsAdvisorGroups(advisor).addTextPromotion()
                        advisorGroupModel_global!!.message.promotion =
                            PromotionSingleton.getInstance().promotion
                        val advisorGroupModel =
                            HomeScreenAsyncTask(
                                this,
                                this,
                                this,
                                advisorGroupModel_global
                            )
                        advisorGroupModel.execute()
                    } else {
                        advisorGroupModel_global!!.message.promotion = null
                        val advisorGroupModel =
                            HomeScreenAsyncTask(
                                this,
                                this,
                                this,
                                advisorGroupModel_global
                            )
                        advisorGroupModel.execute()
                    }
                }
            } catch (e: Exception) {
                Logs.e("Exception", e.toString())
            }
        }
    }

    /**
     * Handles a status update for one advisor. The advisor is parsed as in the "live" branch,
     * where the last key wins. AdvisorSingleton's list is updated in the same way, but the picture
     * is saved on both add paths. The id is then appended to every group whose advisor_ids lacks
     * it, whatever the advisor's status. Nothing happens if AdvisorSingleton's list is null, and
     * exceptions are dropped without logging.
     */
    private fun updateStatusFromNotification(advisor: String?) {
        var advisorInfo = AdvisorInfo()
        if (advisor != null) {
            try {
                val jobj = JSONObject(advisor)
                val adv = jobj.getJSONObject("advisor")
                val names = adv.names()
                for (i in 0 until names!!.length()) {
                    val a = adv.getJSONObject(names.getString(i))
                    val gson = Gson()
                    advisorInfo = gson.fromJson(a.toString(), AdvisorInfo::class.java)
                }
                if (AdvisorSingleton.getInstance().advisorArrayList != null) {
                    for (i in 0 until AdvisorSingleton.getInstance().advisorArrayList.size) {
                        if (advisorInfo.id == AdvisorSingleton.getInstance().advisorArrayList[i].id) {
                            AdvisorSingleton.getInstance().advisorArrayList.removeAt(i)
                            if (advisorInfo.getDeactivated().contains("0")) {
                                AdvisorSingleton.getInstance().advisorArrayList.add(advisorInfo)
                                UserSession(this)
                                    .setUserProfilePictureUrl(
                                        advisorInfo.id,
                                        advisorInfo.displayPicture
                                    )
                            }
                            break
                        } else {
                            if (advisorInfo.getDeactivated() == "0"
                                && i == AdvisorSingleton.getInstance().advisorArrayList.size - 1
                            ) {
                                AdvisorSingleton.getInstance().advisorArrayList.add(advisorInfo)
                                UserSession(this)
                                    .setUserProfilePictureUrl(
                                        advisorInfo.id,
                                        advisorInfo.displayPicture
                                    )
                            }
                        }
                    }
                    // Example: with groups holding ids ["1","2"] and ["3"] and advisor "2", the
                    // first group already holds it and breaks. The second reaches its last index
                    // with no match and becomes ["3","2"]. Groups with a null or empty id list are
                    // skipped.
                    for (i in 0 until advisorGroupModel_global!!.message.advisorGroups.size) {
                        if (advisorGroupModel_global!!.message.advisorGroups[i].advisor_ids != null) {
                            for (k in 0 until advisorGroupModel_global!!.message.advisorGroups[i].advisor_ids.size) {
                                if (advisorInfo.id == advisorGroupModel_global!!.message.advisorGroups[i].advisor_ids[k]) {
                                    break
                                } else {
                                    if (k == advisorGroupModel_global!!.message.advisorGroups[i].advisor_ids.size - 1) {
                                        advisorGroupModel_global!!.message.advisorGroups[i].advisor_ids.add(
                                            advisorInfo.id
                                        )
                                    }
                                }
                            }
                        }
                    }
                    val advisorGroupModel = HomeScreenAsyncTask(
                        this,
                        this,
                        this,
                        advisorGroupModel_global
                    )
                    advisorGroupModel.execute()
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Uses the same parsing and AdvisorSingleton update as updateStatusFromNotification, but group
     * membership follows the deactivated value. Exactly "1" removes the id from each group holding
     * it, exactly "0" appends it to each group lacking it, and any other value leaves groups
     * unchanged. Exceptions are dropped silently.
     */
    private fun updateActivationFromNotification(advisor: String?) {
        var advisorInfo = AdvisorInfo()
        if (advisor != null) {
            try {
                val jobj = JSONObject(advisor)
                val adv = jobj.getJSONObject("advisor")
                val names = adv.names()
                for (i in 0 until names!!.length()) {
                    val a = adv.getJSONObject(names.getString(i))
                    val gson = Gson()
                    advisorInfo = gson.fromJson(a.toString(), AdvisorInfo::class.java)
                }
                if (AdvisorSingleton.getInstance().advisorArrayList != null) {
                    for (i in 0 until AdvisorSingleton.getInstance().advisorArrayList.size) {
                        if (advisorInfo.id == AdvisorSingleton.getInstance().advisorArrayList[i].id) {
                            AdvisorSingleton.getInstance().advisorArrayList.removeAt(i)
                            if (advisorInfo.getDeactivated().contains("0")) {
                                AdvisorSingleton.getInstance().advisorArrayList.add(advisorInfo)
                                UserSession(this)
                                    .setUserProfilePictureUrl(
                                        advisorInfo.id,
                                        advisorInfo.displayPicture
                                    )
                            }
                            break
                        } else {
                            if (advisorInfo.getDeactivated() == "0"
                                && i == AdvisorSingleton.getInstance().advisorArrayList.size - 1
                            ) {
                                AdvisorSingleton.getInstance().advisorArrayList.add(advisorInfo)
                                UserSession(this)
                                    .setUserProfilePictureUrl(
                                        advisorInfo.id,
                                        advisorInfo.displayPicture
                                    )
                            }
                        }
                    }
                    // Every group is visited here, whereas the "live" branch stops after the first
                    // group with slug "live".
                    for (i in 0 until advisorGroupModel_global!!.message.advisorGroups.size) {
                        if (advisorGroupModel_global!!.message.advisorGroups[i].advisor_ids != null) {
                            for (k in 0 until advisorGroupModel_global!!.message.advisorGroups[i].advisor_ids.size) {
                                if (advisorInfo.id == advisorGroupModel_global!!.message.advisorGroups[i].advisor_ids[k]) {
                                    // The break after removeAt stops the loop from indexing past
                                    // the shortened list.
                                    if (advisorInfo.getDeactivated() == "1") {
                                        advisorGroupModel_global!!.message.advisorGroups[i].advisor_ids.removeAt(
                                            k
                                        )
                                    }
                                    break
                                } else {
                                    if (k == advisorGroupModel_global!!.message.advisorGroups[i].advisor_ids.size - 1) {
                                        if (advisorInfo.getDeactivated() == "0") {
                                            advisorGroupModel_global!!.message.advisorGroups[i].advisor_ids.add(
                                                advisorInfo.id
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                    val advisorGroupModel = HomeScreenAsyncTask(
                        this,
                        this,
                        this,
                        advisorGroupModel_global
                    )
                    advisorGroupModel.execute()
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Closes with the same exit animation as the toolbar back button.
     */
    override fun onBackPressed() {
        finish()
        overridePendingTransition(0, R.anim.exit_anim)
    }

    /**
     * These progress callbacks and showError do nothing, so task progress and Volley errors are
     * not shown on this screen.
     */
    override fun showProgress() {
    }

    override fun hideProgress() {
    }

    /**
     * The response argument is not read, and the rows come from AdvisorGroupSingleton instead.
     * After redrawing or closing, the method moves the notification queue forward using count.
     */
    override fun getResponse(response: AdvisorGroupModel) {
        try {
            val advisorInfos = ArrayList<AdvisorInfo>()
            for (j in 0 until AdvisorGroupSingleton.getInstance().advisorGroupModel.message.advisorGroups.size) {
                // Here the slug extra is compared with each group's category, while getAdvisors
                // compares it with the slug. Only the first match counts, and its rows are used
                // only when its status is "1".
                if (slug == AdvisorGroupSingleton.getInstance().advisorGroupModel.message.advisorGroups[j].category) {
                    if (AdvisorGroupSingleton.getInstance().advisorGroupModel.message.advisorGroups[j].status == "1") {
                        advisorInfos.addAll(AdvisorGroupSingleton.getInstance().advisorGroupModel.message.advisorGroups[j].advisorGroupValues)
                    }
                    break
                }
            }
            // An empty result finishes the activity, whether it comes from no match, an inactive
            // group or a group with no rows. The queue steps below still run.
            if (advisorInfos.size < 1) {
                finish()
            } else {
                // advisorGroupValues is not updated here, so later rebuilds from the promotion
                // receiver or onResume use the rows that getAdvisors loaded.
                advisorsRecyclerAdapter = AllAdvisorsRecyclerAdapter(advisorInfos, iHomeItem)
                binding.rvAllAdvisors.adapter = advisorsRecyclerAdapter
            }
            // Drop the handled notification and process the next queued one
            if (count > 0) {
                // Example with notifications [A,B] and count 0: nothing is removed, count becomes
                // 1 and B is handled. On the next call B is removed at index 1 and count returns
                // to 0. count then becomes 1 again, but 1 < 1 fails, so A waits. While count stays
                // 1, the receiver queues new messages instead of handling them.
                if (notifications.size > 0) {
                    notifications.removeAt(count)
                    count--
                }
            }
            if (notifications.size > 0) {
                count++
                if (count < notifications.size) {
                    if (advisorGroupModel_global != null) {
                        getAdvisorfrombroadcast(notifications[count])
                    }
                }
            }
        } catch (e: Exception) {
            Logs.e("AllAdvisorsEx", e.toString())
        }
    }

    override fun showError(error: VolleyError) {
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Removes the observer and both receivers registered during creation. It also dismisses the
     * shared CustomProgressHome dialog if it is still showing, so it is not left on screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        PubnubManager.getInstance().removeObserver(observer)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(promotion_reciever)
        if (CustomProgressHome.mDialog != null) {
            if (CustomProgressHome.mDialog.isShowing) CustomProgressHome.mDialog.dismiss()
        }
    }

    /**
     * Constants.promocodediscount works as a one-time flag: when set, it is cleared and the grid
     * is rebuilt once from advisorGroupValues.
     */
    override fun onResume() {
        super.onResume()
        if (Constants.promocodediscount) {
            Constants.promocodediscount = false
            advisorsRecyclerAdapter =
                AllAdvisorsRecyclerAdapter(advisorGroupValues!!, iHomeItem)
            binding.rvAllAdvisors.adapter = advisorsRecyclerAdapter
        }
    }

    /**
     * Opens AdvisorDetailActivity with the advisor's id under "advisor_id", using the enter
     * animation.
     */
    override fun getAdvisor(advisorInfo: AdvisorInfo) {
        val intent = Intent(this, AdvisorDetailActivity::class.java)
        intent.putExtra("advisor_id", advisorInfo.id)
        startActivity(intent)
        overridePendingTransition(R.anim.enter_anim, 0)
    }

    /**
     * Passes the advisor's id and current is_favourite value to FavouriteAdvisor. The completion
     * block is empty, so this screen does not redraw or react to the result.
     */
    override fun onClickFavourite(advisorInfo: AdvisorInfo) {
        val favouriteAdvisor = FavouriteAdvisor(this)
        favouriteAdvisor.addAdvisorToFavourites(
            advisorInfo.id,
            advisorInfo.is_favourite
        ) {
        }
    }
}
