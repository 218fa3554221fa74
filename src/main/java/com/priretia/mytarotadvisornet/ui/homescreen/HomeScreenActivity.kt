/*
 * Hosts the main tabbed screen, where a TabLayout drives a ViewPager of five fragments (Readers,
 * Messages, Feed, Tarot, More) under a header with a greeting, credits, search, tags and a
 * spin-wheel button. onCreate builds the screen once, may show a stored home popup or an
 * account-details dialog, and later routes a notification intent to a tab. onResume runs every
 * time the screen returns to the front and checks session flags that may open the login screen, a
 * live-stream join or a stream-ended dialog. Selecting a tab changes header visibility, icons and
 * analytics, and leaving a tab sends a transaction record through Presenter. State is shared
 * through session objects and singletons, and the companion exposes this instance to other code.
 */
package com.priretia.mytarotadvisornet.ui.homescreen

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.facebook.appevents.AppEventsLogger
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.priretia.mytarotadvisornet.AdvisorSearch.AdvisorsSearchActivity
import com.priretia.mytarotadvisornet.AppController
import com.priretia.mytarotadvisornet.CustomCompact.CustomCompact
import com.priretia.mytarotadvisornet.GetCredits.IPresenter
import com.priretia.mytarotadvisornet.Object.PromoCodeReponse
import com.priretia.mytarotadvisornet.PubNub.PubnubManager
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.ViewPager.ViewPagerAdapter
import com.priretia.mytarotadvisornet.databinding.ActivityHomescreenBinding
import com.priretia.mytarotadvisornet.helper.Logs
import com.priretia.mytarotadvisornet.helper.PaperSession
import com.priretia.mytarotadvisornet.helper.Presenter
import com.priretia.mytarotadvisornet.ui.AccountDetails
import com.priretia.mytarotadvisornet.ui.CleverTapInbox
import com.priretia.mytarotadvisornet.ui.DailyTarotAdvisorFragment
import com.priretia.mytarotadvisornet.ui.credentail.LoginActivity
import com.priretia.mytarotadvisornet.ui.golive.StreamTokenManager
import com.priretia.mytarotadvisornet.ui.inbox.MessageCenter
import com.priretia.mytarotadvisornet.ui.inbox.SharedViewModel
import com.priretia.mytarotadvisornet.ui.more.MoreFragment
import com.priretia.mytarotadvisornet.ui.spinswheel.SpinAWheelActivity
import com.priretia.mytarotadvisornet.ui.topup.IinaApp
import com.priretia.mytarotadvisornet.ui.usertags.TagsActivity
import com.priretia.mytarotadvisornet.utils.Clevertaputils.CtEvents
import com.priretia.mytarotadvisornet.utils.Constants
import com.priretia.mytarotadvisornet.utils.Singletons.AdvisorGroupSingleton
import com.priretia.mytarotadvisornet.utils.Singletons.PromoCodeDiscountSingleton
import com.priretia.mytarotadvisornet.utils.Transactiontype
import com.priretia.mytarotadvisornet.utils.Util
import com.priretia.mytarotadvisornet.utils.alertdialogs.GenericPopupWithDeeplink
import com.priretia.mytarotadvisornet.utils.userSession
import com.ixnerio.psychictxtapplication.extensions.delay
import com.ixnerio.psychictxtapplication.extensions.isNotEmptyAndBlank
import com.ixnerio.psychictxtapplication.extensions.pushFcmTokenToFirebase
import com.ixnerio.psychictxtapplication.extensions.requestPermission
import com.ixnerio.psychictxtapplication.extensions.showOneButtonDialog

/**
 * Implements IPresenter so that Presenter requests started from setTransaction report back to
 * getResponse and onError on this activity.
 */
class HomeScreenActivity : CustomCompact(), IPresenter, IinaApp {

    private val tag = this.javaClass.simpleName
    lateinit var binding: ActivityHomescreenBinding
    private var accountDetails: AccountDetails? = null
    private var popup: GenericPopupWithDeeplink? = null
    var advisorid = ""

    companion object {
        /**
         * Set to the running instance in onCreate so that code outside the activity can reach it
         * through the companion.
         */
        var homeActivity: Activity? = null

        @JvmField
        var setscreen = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomescreenBinding.inflate(layoutInflater)
        setscreen = true
        // When the launcher starts this activity while its task already holds other activities,
        // the new copy closes itself, so the user returns to the existing screen instead of
        // getting a second home screen.
        if (!isTaskRoot
            && intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
            Intent.ACTION_MAIN == intent.action
        ) {
            finish()
            return
        }
        setContentView(binding.root)
        // Registered with AppController so that other parts of the app can reach the live home
        // screen.
        AppController.getInstance().homescreenActivity = this
        // POST_NOTIFICATIONS is only a runtime permission from Android 13 (TIRAMISU), so the
        // request is made only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestForNotificationPermission()
        }
        setHeader()
        handleCredits()

        // Any stored value other than the string "0" is treated as promotion JSON. It is parsed
        // into PromoCodeReponse and placed in the discount singleton for other screens to read.
        if (userSession?.promocode != "0") {
            val gson = Gson()
            val promo = gson.fromJson(userSession?.promocode, PromoCodeReponse::class.java)
            PromoCodeDiscountSingleton.getInstance().promotion = promo

        }

        homeActivity = this
        // Subscribes to this user's PubNub channel so that messages for the user reach the app
        // while it runs.
        PubnubManager.getInstance().subScribeChannel(userSession?.userChannelName)

        try {
            // The popup is considered only when a stored popup object exists and its body is
            // non-empty. Both branches also require a launch from start and no credential login.
            if (PaperSession.getHomeScreenPopupObject() != null && PaperSession.getHomeScreenPopupObject()!!.body != null && PaperSession.getHomeScreenPopupObject()!!.body!!.isNotEmpty()) {
                if (PaperSession.isTarotIdExist) {
                    if (PaperSession.isAppLaunchedFromStart) {
                        // With a tarot id present, the popup shows only on the first app launch.
                        // Afterwards homeScreenPopup is cleared to an empty string, so later calls
                        // to getHomeScreenPopupObject no longer pass the check above.
                        if (!PaperSession.isLoginWithCredential && PaperSession.isAppLaunchedFirstTime) {
                            popup = GenericPopupWithDeeplink(
                                this,
                                PaperSession.getHomeScreenPopupObject(),
                                this
                            )
                            popup?.show()
                            PaperSession.homeScreenPopup = ""
                        }
                    }
                } else {
                    if (PaperSession.isAppLaunchedFromStart) {
                        // Without a tarot id, the popup shows while sessionCount is 0 and the
                        // stored popup is left in place, so it can appear again on another launch
                        // with no sessions.
                        if (!PaperSession.isLoginWithCredential && PaperSession.sessionCount == 0) {
                            popup = GenericPopupWithDeeplink(
                                this,
                                PaperSession.getHomeScreenPopupObject(),
                                this
                            );
                            popup?.show()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Failures while reading or showing the popup are logged and swallowed, so the rest of
            // onCreate still builds the screen.
            Logs.e(tag, "onCreate", e)
        }
        // setViews must run after setContentView because it wires the pager, tabs and click
        // listeners on the bound views.
        setViews()
        Util.getToken(this)

        // Only users who signed in with credentials are asked for account details. A name that is
        // null does not trigger the dialog; only an empty one does.
        if (PaperSession.isLoginWithCredential) {
            // ask for account details when the stored name or date of birth is empty
            if ((userSession?.userName != null && userSession?.userName?.isEmpty() == true) || userSession?.userDOB?.isEmpty() == true
            ) {
                accountDetails = AccountDetails(this, true)
                accountDetails?.show()
            }

        }
        // Notification routing is deferred through delay(500), which lets it change the pager's
        // current item after the pager and tabs have been set up.
        delay(500) {
            if (intent != null)
                getIntentsFromNotifications(intent)
        }
        pushFcmTokenToFirebase()
    }

    private fun requestForNotificationPermission() {
        // The callback receives true when the permission is granted, and the result is recorded as
        // a CleverTap event either way.
        this@HomeScreenActivity.requestPermission(listOf(Manifest.permission.POST_NOTIFICATIONS)) {
            if (it) {
                Util.getInstance()
                    .pushclevertap_event(this@HomeScreenActivity, "Push Enabled")
            } else {
                Util.getInstance()
                    .pushclevertap_event(this@HomeScreenActivity, "Push Disabled")
            }
        }

    }

    /**
     * The order matters. The tabs are linked to the pager before the adapter exists, so they fill
     * in when the adapter is set, and createTabIcons can only set icons once those tabs exist.
     */
    private fun setViews() {
        binding.viewpager.setEnableSwipe(false)
        binding.tabs.setupWithViewPager(binding.viewpager)
        createViewPager()
        createTabIcons()
        handleClicks()
        sharedModel()
    }

    private fun sharedModel() {
        // The ViewModel is scoped to this activity, so any fragment that asks the activity's
        // provider for SharedViewModel gets this same instance. Posting "moveToHome" to its
        // message then selects the Readers tab.
        val sharedViewModel: SharedViewModel = ViewModelProvider(this).get(SharedViewModel::class.java)
        sharedViewModel.message.observe(this, Observer {
            if (it == "moveToHome") {
                binding.tabs.getTabAt(0)?.select()
            }
        })
    }

    /**
     * The spin-wheel tap logs an Action event named "SpinWheel" before opening the wheel screen
     * with the enter animation.
     */
    private fun setHeader() {
        binding.spinView.ivSpinWheel.setOnClickListener {
            val properties = HashMap<String, Any>()
            properties["Name"] = "SpinWheel"
            Util.getInstance().cleverTap_Events_with_metadata(this, CtEvents.Action, properties)
            startActivity(Intent(this, SpinAWheelActivity::class.java))
            overridePendingTransition(R.anim.enter_anim, 0)
        }
    }

    /**
     * Only the Readers tab shows the header, search bar, divider, tags button and image
     * background. The other tabs hide them and fill the background with the home_main_primary
     * colour.
     */
    private fun showHomeView(show: Boolean) {
        if (show) {
            binding.viewHeader.visibility = View.VISIBLE
            binding.viewSearch.visibility = View.VISIBLE
            binding.viewDivider.visibility = View.VISIBLE
            binding.viewDivider.visibility = View.VISIBLE
            binding.ivTags.visibility = View.VISIBLE
            binding.viewBackground.setBackgroundResource(R.drawable.ic_background)
        } else {
            binding.viewHeader.visibility = View.GONE
            binding.viewSearch.visibility = View.GONE
            binding.viewDivider.visibility = View.GONE
            binding.viewDivider.visibility = View.GONE
            binding.ivTags.visibility = View.GONE
            binding.viewBackground.setBackgroundColor(
                ContextCompat.getColor(
                    this, R.color.home_main_primary
                )
            )
        }
    }

    /**
     * Handling credits to <txt & live> from bindings
     */

    private fun handleCredits() {
        // Points the liveCreditsTextview and txtCredits_textview properties at the bound credit
        // views so that code using those properties updates this header.
        liveCreditsTextview = binding.viewCredits.textviewLivecredits
        txtCredits_textview = binding.viewCredits.textviewTxtcredits
        binding.viewCredits.viewCredits.gravity = Gravity.START
        // The live-credits text is given wrap-content size, vertical centring in its
        // RelativeLayout and a 20-pixel left margin, replacing whatever layout params it had.
        val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
        layoutParams.setMargins(20, 0, 0, 0)
        binding.viewCredits.textviewLivecredits.layoutParams = layoutParams
        binding.viewCredits.textviewLivecredits.gravity = Gravity.CENTER_VERTICAL
    }


    /**
     * Called from onResume and when the Readers tab is selected. INVISIBLE keeps the button's
     * space in the layout, so the header does not shift when it is hidden.
     */
    fun checkSpinWheel() {
        try{
        // The wheel shows only for a logged-in user who signed in with credentials or has at least
        // one session. For example, a logged-in guest with sessionCount 0 does not see it.
        if (userSession != null && userSession!!.isUserLoggedIn)
            if (PaperSession.isLoginWithCredential || PaperSession.sessionCount > 0) {
                binding.spinView.ivSpinWheel.visibility = View.VISIBLE
            } else {
                binding.spinView.ivSpinWheel.visibility = View.INVISIBLE
            }
        else
            binding.spinView.ivSpinWheel.visibility = View.INVISIBLE
        }catch (ex : Exception){
            Logs.e(tag,"ex",ex)
        }
    }

    /**
     * Tab indexes follow the order of fragments added in createViewPager: 0 Readers, 1 Messages, 2
     * Feed, 3 Tarot, 4 More.
     */
    private fun createTabIcons() {

        binding.tabs.getTabAt(0)?.setIcon(R.drawable.ic_readers)
        binding.tabs.getTabAt(1)?.setIcon(R.drawable.ic_messages)
        binding.tabs.getTabAt(2)?.setIcon(R.drawable.ic_newsfeed)
        binding.tabs.getTabAt(3)?.setIcon(R.drawable.ic_horoscope)
        binding.tabs.getTabAt(4)?.setIcon(R.drawable.icon_more)
        // The selection listener is added only after the tabs exist, so the first tab's selection
        // while the tabs are being filled is not reported to it.
        setTabs()
    }

    private fun handleClicks() {
        binding.viewSearch.setOnClickListener {
            val properties = HashMap<String, Any>()
            properties["Name"] = "Search"
            Util.getInstance()
                .cleverTap_Events_with_metadata(this, CtEvents.Action, properties)
            val startAdvisorsSearch = Intent(this, AdvisorsSearchActivity::class.java)
            startActivity(startAdvisorsSearch)
        }
        binding.ivTags.setOnClickListener {
            val properties = HashMap<String, Any>()
            properties["Name"] = "Find Best Advisor"
            Util.getInstance().cleverTap_Events_with_metadata(this, CtEvents.Action, properties)
            startActivity(
                Intent(
                    this,
                    TagsActivity::class.java
                )
            )
            overridePendingTransition(R.anim.enter_anim, 0)
        }
    }

    private fun createViewPager() {
        // The Readers page view is logged here because the pager opens on page 0 and the tab
        // listener is not yet attached to report that first selection.
        Util.getInstance().pushClevertapPageViewed(this, "View Readers")
        setActionclevertap("Readers")
        val adapter = ViewPagerAdapter(supportFragmentManager)
        val bundle = Bundle()
        bundle.putString("advisor_id", advisorid)
        adapter.addFrag(HomeFragment(), "Readers")
        adapter.addFrag(MessageCenter(), "Messages")
        adapter.addFrag(CleverTapInbox(), "Feed")
        adapter.addFrag(DailyTarotAdvisorFragment(), "Tarot")
        adapter.addFrag(MoreFragment(), "More")
        binding.viewpager.adapter = adapter
        // With five pages, a limit of 4 keeps every other page alive, so all fragments stay
        // created while the user switches tabs.
        binding.viewpager.offscreenPageLimit = 4

        // The pager is stored in AdvisorGroupSingleton so that code holding that singleton can
        // reach this pager.
        AdvisorGroupSingleton.getInstance().setViewPager(binding.viewpager)
    }

    /**
     * This method  handles tab selection and can be used for  custom indicators or icons
     */

    private fun setTabs() {
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {

                // Each branch swaps in a selected icon, sets the header for that tab and sends
                // Facebook, AppsFlyer and CleverTap events. Only the Readers branch shows the
                // credits view and re-runs the spin-wheel check.
                when (tab.position) {
                    0 -> {
                        binding.viewCredits.viewCredits?.visibility = View.VISIBLE
                        appboyevents("VIEW_READERS")
                        setActionclevertap("Readers")
                        Util.getInstance().pushClevertapPageViewed(this@HomeScreenActivity, "View Readers")
                        val tab = binding.tabs.getTabAt(0)
                        tab?.setIcon(R.drawable.ic_readers)
                        showHomeView(true)
                        checkSpinWheel()
                    }

                    1 -> {
                        showHomeView(false)
                        binding.spinView.ivSpinWheel.visibility = View.INVISIBLE
                        val tab = binding.tabs.getTabAt(1)
                        tab?.setIcon(R.drawable.ic_message_selected)
                        setActionclevertap("Messages")
                        setActionclevertap("Messages Tab")
                        Util.getInstance()
                            .pushClevertapPageViewed(this@HomeScreenActivity, "Inbox")
                    }

                    2 -> {
                        binding.spinView.ivSpinWheel.visibility = View.INVISIBLE
                        showHomeView(false)
                        val tab = binding.tabs.getTabAt(2)
                        tab?.setIcon(R.drawable.ic_feed_selected)
                        appboyevents("VIEW_NEWSFEED")
                        setActionclevertap("Feed")
                        Util.getInstance()
                            .pushClevertapPageViewed(this@HomeScreenActivity, "Newsfeed")
                    }

                    // Unlike tabs 1, 2 and 4, this branch leaves the spin-wheel visibility as it
                    // was.
                    3 -> {
                        showHomeView(false)
                        val tab = binding.tabs.getTabAt(3)
                        tab?.setIcon(R.drawable.ic_tarot_selected)
                        appboyevents("TarotOfDay_Viewed")
                        setActionclevertap("Tarot")
                        Util.getInstance()
                            .pushClevertapPageViewed(this@HomeScreenActivity, "Tarot of Day")
                    }
                    4 -> {
                        showHomeView(false)
                        binding.spinView.ivSpinWheel.visibility = View.INVISIBLE
                        // Leaving for the More tab resets the advisors pager held in the singleton
                        // to its first page whenever that pager has been set.
                        if (AdvisorGroupSingleton.getInstance().viewPager_advisors != null) {
                            AdvisorGroupSingleton.getInstance().viewPager_advisors
                                .setCurrentItem(0);
                        }
                        val tab = binding.tabs.getTabAt(4)
                        tab?.setIcon(R.drawable.ic_more_selected)

                        appboyevents("VIEW_MORE")
                        Util.getInstance()
                            .pushClevertapPageViewed(this@HomeScreenActivity, "More Menu")
                        setActionclevertap("More")
                    }
                }
            }

            // A tab being left has its icon tinted light grey. For every tab except Readers, a
            // transaction record is also sent that names the section the user had opened.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 ->{
                        tab.icon?.setTint(
                            ContextCompat.getColor(
                                this@HomeScreenActivity,
                                R.color.light_grey
                            )
                        )}


                    1 -> {
                        setTransaction("inbox_opened")
                        tab.icon?.setTint(
                            ContextCompat.getColor(
                                this@HomeScreenActivity,
                                R.color.light_grey
                            )
                        )
                    }

                    2 -> {
                        setTransaction("news_opened")
                        tab.icon?.setTint(
                            ContextCompat.getColor(
                                this@HomeScreenActivity,
                                R.color.light_grey
                            )
                        )
                    }
                    3 ->{
                        setTransaction("horoscope_opened")
                        tab.icon?.setTint(
                            ContextCompat.getColor(
                                this@HomeScreenActivity,
                                R.color.light_grey
                            )
                        )
                    }
                    4 ->{
                        setTransaction("more_opened")
                        tab.icon?.setTint(
                            ContextCompat.getColor(
                                this@HomeScreenActivity,
                                R.color.light_grey
                            )
                        )
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Back on any page other than Readers returns to Readers first, so pressing back twice from
     * another tab is needed to leave.
     */
    override fun onBackPressed() {
        if (binding.viewpager.currentItem != 0) {
            binding.viewpager.currentItem = 0
        } else {
            // finishAffinity closes this activity and the ones below it in the task that share its
            // affinity.
            finishAffinity()
        }
    }

    /**
     * Dialogs still showing when the activity is destroyed are dismissed, so they do not outlive
     * the window they were attached to.
     */
    override fun onDestroy() {
        super.onDestroy()
        if(popup!=null){
            if(popup!!.isShowing){
                popup!!.dismiss()
            }
        }
        if(accountDetails!=null && accountDetails!!.isShowing){
            accountDetails!!.dismiss()
        }
    }

    /**
     * This method is used to track user action
     */
    private fun setTransaction(transaction_type: String?) {
        // Three known section names are mapped to the matching Transactiontype fields. Any other
        // value, such as "more_opened", is sent unchanged.
        var transType = transaction_type
        val transactionType = Transactiontype()
        transType = when (transaction_type) {
            "news_opened" -> transactionType.news_opened
            "inbox_opened" -> transactionType.inbox_opened
            "horoscope_opened" -> transactionType.horoscope_opened
            else -> transType
        }
        // The call is fire-and-forget from this class's view, since getResponse and onError here
        // do nothing with the reply.
        Presenter(this, this)
            .createTransaction_Request(
                Constants.CREATE_TRANSACTION,
                "createTransaction", userSession?.userId, "", "", "", "", "", "", userSession?.userName, "", "", "", transType
            )
    }

    override fun getResponse(success: Boolean, messageType: String, response: String) {
    }

    override fun onError(error: String, messageType: String) {}

    /**
     * The same event name is sent to Facebook's AppEventsLogger and to AppsFlyer, with a one-entry
     * map whose key and value are both that name.
     */
    private fun appboyevents(name: String) {
        AppEventsLogger.newLogger(this).logEvent(name)
        val input = HashMap<String, Any>()
        input[name] = name
        Util.sendAppflyerevents(this, name, input)
    }

    fun updateUserName() {
        // The greeting first gets the plain "hi" text with the escaped character appended. The
        // user's name is placed between them only when the session holds a non-empty name.
        binding.tvName.text = "${getString(R.string.hi)}\uD83D\uDC4B"
        if (userSession?.userName != null && userSession?.userName?.isNotEmpty() == true) {
            binding.tvName.text = "${getString(R.string.hi)}${userSession?.userName}" + "\uD83D\uDC4B"
        }

    }

    override fun onResume() {
        super.onResume()

        checkSpinWheel()
        updateUserName()
        // A non-empty Constants.data means a live chat room is waiting to be joined. Its advisor
        // id is logged and a stream token is requested.
        val clientId = Constants.data
        if (clientId != null && clientId.isNotEmptyAndBlank()) {
            Constants.currentClientId = ""
            val map = HashMap<String, Any>()
            map["name"] = CtEvents.JoinChatRoom
            map["advisor_id"] = clientId.advisorId
            Util.getInstance().pushClevertapAction(this, map)
            StreamTokenManager.getClientTokenForAgoraStream(this, clientId)
            // Returning here skips the login prompts and the stream-ended dialog for this resume.
            return
        }
        // Both this check and the next read shouldShowAfterChatPopup. Whichever runs first clears
        // it, so the login screen opens at most once for that flag.
        if (PaperSession.getLiveChatPopupObject() != null && PaperSession.shouldShowAfterChatPopup) {
            PaperSession.shouldShowAfterChatPopup = false
            val intent = Intent(this, LoginActivity::class.java)
            intent.putExtra("secureAccount", "Secure your account by registering in")
            startActivity(intent)
        }
        if (PaperSession.shouldShowAfterChatPopup) {
            PaperSession.shouldShowAfterChatPopup = false

            val intent = Intent(this, LoginActivity::class.java)
            intent.putExtra("secureAccount", "Secure your account by registering in")
            startActivity(intent)
        }

        // The purchase flag is checked on its own, apart from the chat flag, and is cleared before
        // the login screen opens.
        if (PaperSession.shouldShowAfterPurchase) {
            PaperSession.shouldShowAfterPurchase = false
            val intent = Intent(this, LoginActivity::class.java)
            intent.putExtra("secureAccount", "Secure your account by registering in")
            startActivity(intent)
        }

        // The stream-ended flag is cleared only inside the dialog's callback, so the dialog shows
        // again on a later resume until that callback runs.
        if (userSession != null && userSession!!.shouldShowStreamEndedPopup()) {
            showOneButtonDialog(
                message = getString(R.string.live_stream_ended)
            ) {
                it.dismiss()
                userSession?.setShouldShowStreamEndedPopup(false)
            }
        }
    }

    /**
     * Sends a CleverTap Action event whose "Name" property is the given section label.
     */
    private fun setActionclevertap(Name: String) {
        val properties = HashMap<String, Any>()
        properties["Name"] = Name
        Util.getInstance().cleverTap_Events_with_metadata(this, CtEvents.Action, properties)
    }

    /**
     * Acts only when the intent carries a non-empty "from_notification" extra. Exceptions while
     * reading the extras are printed and ignored.
     */
    private fun getIntentsFromNotifications(intent: Intent) {
        try {
            if (intent.getStringExtra("from_notification") != null) {
                val notify_fragment = intent.getStringExtra("from_notification")

                if (notify_fragment != null && notify_fragment.isNotEmpty()) {
                    // A "subscription" notification does not switch tabs. Instead, its type and
                    // advisor id are stored in Constants for other code to read.
                    if (intent.getStringExtra("type") != null && intent.getStringExtra("type") == "subscription") {
                        Constants.notify_type = intent.getStringExtra("type")
                        Constants.notify_id = intent.getStringExtra("advisor_id")
                    } else if (intent.getStringExtra("type") != null && this.intent.getStringExtra(
                            "type"
                        ) == "zendesk"
                    ) {
                        // Index 4 is the More tab.
                        binding.viewpager.currentItem = 4
                    } else {

                        // Every other notification opens index 1, the Messages tab.
                        binding.viewpager.currentItem = 1
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
