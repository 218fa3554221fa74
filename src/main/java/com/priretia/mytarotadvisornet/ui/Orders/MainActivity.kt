/*
 * Hosts the advisor's orders screen and drives incoming live-chat requests. A Firebase listener on
 * the advisor's push-token log (live_session_logs/a_<userId>) reports a pending session.
 * IncomingChatRequest then watches live_chats/live_session_<id> continuously and also reads it
 * once. A still-pending request no older than 55 seconds is shown in LivechatRequestDialog,
 * guarded by a 55-second timer. The request is torn down, stopping the ringing and clearing the
 * stored request, by status changes on that document, PubNub "stop_ringing" messages or the timer.
 * setViews builds the toolbar, drawer menu and tabs in a fixed order, getAdviserList refreshes the
 * menu on each resume, and onDestroy removes the observer and both Firebase listeners.
 */
package com.priretia.mytarotadvisornet.ui.Orders

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.Volley
import com.ralvoza.livechat3.model.AdvisorChatRequest
import com.ralvoza.livechat3.model.live_session_document.LiveSessionDoc
import com.facebook.login.LoginManager
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.priretia.mytarotadvisornet.AdvisorActivities.AdvisorActivityManager
import com.priretia.mytarotadvisornet.AdvisorPay.AdvisorPayActivity
import com.priretia.mytarotadvisornet.AppController
import com.priretia.mytarotadvisornet.AutoStart.AutoStartService
import com.priretia.mytarotadvisornet.CustomCompact.CustomCompactAdvisor
import com.priretia.mytarotadvisornet.MyFirebaseMessagingService
import com.priretia.mytarotadvisornet.Object.AdvisorInfo
import com.priretia.mytarotadvisornet.Object.FirebaseChatModel.LiveSessionDocument.PushTokenDoc
import com.priretia.mytarotadvisornet.Object.MenuModel
import com.priretia.mytarotadvisornet.Object.MissedCallResponse
import com.priretia.mytarotadvisornet.Object.Payload
import com.priretia.mytarotadvisornet.PubNub.PubnubManager
import com.priretia.mytarotadvisornet.PubNub.SoundPoolManager
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.Ratings.AdvisorRating
import com.priretia.mytarotadvisornet.databinding.ActivityMainBinding
import com.priretia.mytarotadvisornet.helper.Logs
import com.priretia.mytarotadvisornet.helper.PaperSession
import com.priretia.mytarotadvisornet.helper.Presenter
import com.priretia.mytarotadvisornet.helper.UserSession
import com.priretia.mytarotadvisornet.helper.Utils
import com.priretia.mytarotadvisornet.notificationManager.Notification
import com.priretia.mytarotadvisornet.ui.AdvisorAvailabilityActivity
import com.priretia.mytarotadvisornet.ui.FaqTosPp
import com.priretia.mytarotadvisornet.ui.advisorside.advisorphone.AdvisorPhoneActivity
import com.priretia.mytarotadvisornet.ui.advisorside.stream.StreamActivity
import com.priretia.mytarotadvisornet.ui.credentail.LoginActivity
import com.priretia.mytarotadvisornet.ui.golive.CreateLive
import com.priretia.mytarotadvisornet.ui.inbox.MessageCenter
import com.priretia.mytarotadvisornet.ui.inbox.ReengagementFragment
import com.priretia.mytarotadvisornet.ui.more.IMoreItem
import com.priretia.mytarotadvisornet.ui.reengagment.MissedCallsFragment
import com.priretia.mytarotadvisornet.ui.support.SupportActivityHelp
import com.priretia.mytarotadvisornet.utils.Clevertaputils.LivechatActivities
import com.priretia.mytarotadvisornet.utils.Constants
import com.priretia.mytarotadvisornet.utils.Singletons.PromoCodeDiscountSingleton
import com.priretia.mytarotadvisornet.utils.Singletons.PromotionSingleton
import com.priretia.mytarotadvisornet.utils.Singletons.PubnubSingleton
import com.priretia.mytarotadvisornet.utils.Util
import com.priretia.mytarotadvisornet.utils.alertdialogs.CancelDialog
import com.priretia.mytarotadvisornet.utils.alertdialogs.LivechatRequestDialog
import com.priretia.mytarotadvisornet.utils.alertdialogs.PermissionDialog
import com.priretia.mytarotadvisornet.utils.userSession
import com.ixnerio.psychictxtapplication.extensions.delay
import com.ixnerio.psychictxtapplication.extensions.isActivityAlive
import com.ixnerio.psychictxtapplication.extensions.isNotEmptyAndBlank
import com.ixnerio.psychictxtapplication.extensions.loadImageWithGlide
import com.ixnerio.psychictxtapplication.extensions.requestPermission
import com.ixnerio.psychictxtapplication.extensions.startTimer
import com.ixnerio.psychictxtapplication.extensions.textColor
import com.ixnerio.psychictxtapplication.firebase.DatabaseRef
import com.ixnerio.psychictxtapplication.firebase.FirebaseDbManager
import com.ixnerio.psychictxtapplication.firebase.LiveChatStatus
import com.ixnerio.psychictxtapplication.firebase.OnDataReadListener
import com.ixnerio.psychictxtapplication.firebase.OnRealtimeDataListener
import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub
import com.pubnub.api.enums.PNPushType

import java.util.ArrayList
import java.util.Arrays

import org.json.JSONObject

// MainActivity class, extending CustomCompactAdvisor and implementing IMoreItem interface
class MainActivity : CustomCompactAdvisor(), IMoreItem {

    // ViewBinding for the layout
    lateinit var binding: ActivityMainBinding
    // ActionBarDrawerToggle
    var mDrawerToggle: ActionBarDrawerToggle? = null
    /**
     * Started by checkForIncomeRequestValidity for each request young enough to show. It is
     * cancelled when the session document turns ACCEPTED, REJECTED, CANCELLED or MISSED. If it
     * runs out, onFinish clears the stored request, closes the dialog and stops the ringing.
     */
    var incomingRequestTimer: CountDownTimer? = null
    /**
     * Built on the first cancellation and reused afterwards. showCancelDialog dismisses it before
     * showing again, so a repeat cancellation reuses the same dialog.
     */
    private var cancelDialog: CancelDialog? = null
    /**
     * Continuous listener on the current live_chats/live_session_<id> document.
     * addDocumentListener detaches the previous pair before storing a new one, so at most one
     * session document is watched at a time.
     */
    private var documentListener: Pair<DatabaseReference, ValueEventListener>? = null
    /**
     * Listener on the advisor's push-token log. It is attached from setViews and detached only in
     * onDestroy.
     */
    private var documentListenerLiveChat: Pair<DatabaseReference, ValueEventListener>? = null
    /**
     * A new dialog is created for every shown request, and setChatRequest dismisses any dialog
     * still showing before replacing it.
     */
    private var livechatRequestDialog: LivechatRequestDialog? = null
    /**
     * Created only when overlay permission is missing and the prompt has not yet been offered. It
     * is dismissed in onActivityResult and onDestroy.
     */
    private var permissionDialog: PermissionDialog? = null


    companion object {
        /**
         * Holds the toolbar refresh icon assigned in setViews. Because this static field
         * references a view of this activity, the lint warning is suppressed.
         */
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var refresh: ImageView? = null

        @SuppressLint("StaticFieldLeak")
        var head: View? = null
    }


    /**
     * Read together with frompush in setChatRequest to decide whether a freshly shown request is
     * accepted or rejected by a programmatic click.
     */
    private var accept_request = false
    private val Tag = "MainActivity"

    @JvmField
    var session_channel = ""

    /**
     * 2 is the neutral value. setChatRequest auto-accepts only at 1 with accept_request true and
     * auto-rejects only at 0 with it false. Either path resets this to 2, so each automatic action
     * happens once.
     */
    private var frompush = 2
    // Observer for PubNub messages
    private val observer = Observer<String> { message ->
        runOnUiThread {
            // PubNub messages are JSON with a message_type field. A parse failure or missing field
            // lands in the catch and is only logged, and types other than the two below are
            // ignored.
            try {
                val type = JSONObject(message).getString("message_type")
                // Ends a ringing request from outside. The dialog is hidden and the shared payload
                // and flag are cleared so it is not shown again. The notification with push_id is
                // cancelled and the sound stopped.
                if (type == "stop_ringing") {
                    HideChatRequest()
                    LivechatActivities.showincomingrequest = false
                    LivechatActivities.payload = null

                    if (AppController.getInstance().notificationManager != null) {
                        AppController.getInstance().notificationManager
                            .cancel(MyFirebaseMessagingService.push_id)
                    }
                    SoundPoolManager.getInstance(this).stopRinging()
                } else if (type == "logout") {
                    // A remote "logout" message runs the same sign-out as the drawer's log-out
                    // item.
                    logOut()
                }
            } catch (e: Exception) {
                // Runs inside runOnUiThread because every branch touches dialogs, notifications or
                // activities.
                Logs.e(Tag, "getMessage", e)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip the
        // request.
        if (Build.VERSION.SDK_INT >= 33) {
            requestForNotificationPermission()
        }
        // Needs the inflated binding. It also attaches the push-token Firebase listener, so
        // incoming requests can be handled from this point on.
        setViews()  // Initialize views
        // Registered here and removed in onDestroy; the observer's work runs on the UI thread.
        PubnubManager.getInstance()
            .observeForever(observer)  // Observe PubNub messages

        Util.getToken(this)  // Fetch the token
    }

    private fun requestForNotificationPermission() {
        // The result callback is empty, so a denial changes nothing in this activity.
        this.requestPermission(listOf( Manifest.permission.POST_NOTIFICATIONS)) {
        }
    }

    private fun setViews() {
        refresh =
            binding.appbarMain.toolbar.ivRefresh  // Set up the refresh button
        binding.appbarMain.toolbar.ivRefresh.visibility =
            View.VISIBLE  // Show the refresh button
        binding.appbarMain.toolbar.btnSearch.visibility =
            View.GONE // Hide the search button
        binding.appbarMain.toolbar.toolbarTitle.text =
            "Orders         "  // Set the title
        setSupportActionBar(binding.appbarMain.toolbar.toolbar)  // Set the support action bar

        // Starts with both flags at "0", so only the base items appear. getAdviserList rebuilds
        // the menu once the profile enables availability or streaming.
        setMenu("0", "0")  // Set up the menu
        // Must run before handleClicks, which installs the navigation click listener through a
        // safe call on mDrawerToggle and would skip it silently while the toggle is still null.
        setupDrawerToggle()  // Set up the drawer toggle


        binding.headerMain.tvHeadername.text = userSession?.getUserName()  // Set the user name
        binding.headerMain.tvheaderEmail.text =  userSession?.getUserEmail()  // Set the user email
        binding.tvVersion.text = "Version : ${Constants.appVersion}"  // Set the version
        Constants.MyProfilePic = userSession?.getADVISOR_PROFILE_PIC() // Set the profile picture

        // Load the profile picture if it exists
        if (Constants.MyProfilePic != null && Constants.MyProfilePic.isNotEmpty()) {
            binding.headerMain.ivheader.loadImageWithGlide(Constants.MyProfilePic)
        }

        // Subscribe to PubNub channel
        PubnubManager.getInstance().apply {
            // Subscribes to the channel named by the session; logOut unsubscribes from the same
            // name.
            subScribeChannel(userSession?.getUserChannelName())
        }

        // Get missed calls
        getMissedCalls()

        val context = this

        // Report the page view
        val advisorActivityManager = AdvisorActivityManager(this, context, this)
        // Reports the "orders page viewed" activity through AdvisorActivityManager each time
        // setViews runs.
        advisorActivityManager.sendActivity("orders page viewed","")

        // Check for permission to draw over other apps
        if (!Settings.canDrawOverlays(context)) {
            // Permission not granted, handle accordingly
            if (userSession?.getShowPermssion() == "0") {
                // Remember that the permission prompt has been offered
                userSession?.setShowPermission("1")
                permissionDialog = PermissionDialog(context, this)
                permissionDialog!!.show()
                handleClicks()
                // The programmatic click loads MessageCenter and styles the Orders tab. It works
                // only because handleClicks installed the listener on the line above.
                binding.appbarMain.btnOrders.performClick()
                addPushDocumentListener()
                return
            }
        }
        // Reached when overlay permission is granted or the prompt was already offered; the
        // putStart extra is passed to AutoStartService.
        val intent = Intent(context, AutoStartService::class.java)
        intent.putExtra("putStart", true)
        startService(intent)
        handleClicks()
        binding.appbarMain.btnOrders.performClick()
        // Both exit paths of setViews end by attaching the push-token listener once.
        addPushDocumentListener()
    }


    private fun handleClicks() {
        // Each tab disables itself and re-enables the others, so tapping the already active tab
        // cannot reload its fragment.
        with(binding) {

            // Set onClickListener for the orders button
            appbarMain.btnOrders.setOnClickListener {
                replaceFragment(MessageCenter(), "messagecenter")

                // Update button states and styles
                appbarMain.btnOrders.isEnabled = false
                appbarMain.btnRengage.isEnabled = true
                appbarMain.btnMissed.isEnabled = true

                binding.appbarMain.btnOrders.setBackgroundResource(R.drawable.activate_tab)
                binding.appbarMain.btnRengage.setBackgroundResource(0)
                binding.appbarMain.viewMissed.setBackgroundResource(0)

                binding.appbarMain.btnOrders.textColor( R.color.solid_black)
                binding.appbarMain.btnRengage.textColor( R.color.gray)
            }

            // Set onClickListener for the rengage button
            appbarMain.btnRengage.setOnClickListener {
                replaceFragment(ReengagementFragment(), "rengagment")

                // Update button states and styles
                appbarMain.btnOrders.isEnabled = true
                appbarMain.btnRengage.isEnabled = false
                appbarMain.btnMissed.isEnabled = true

                binding.appbarMain.btnOrders.setBackgroundResource(0)
                binding.appbarMain.btnRengage.setBackgroundResource(R.drawable.activate_tab)
                binding.appbarMain.viewMissed.setBackgroundResource(0)

                binding.appbarMain.btnOrders.textColor( R.color.gray)
                binding.appbarMain.btnRengage.textColor( R.color.solid_black)
            }

            // Set onClickListener for the missed calls button
            appbarMain.viewMissed.setOnClickListener {
                replaceFragment(MissedCallsFragment(), "missed")

                // Update button states and styles
                appbarMain.btnOrders.isEnabled = true
                appbarMain.btnMissed.isEnabled = false
                appbarMain.btnRengage.isEnabled = true

                binding.appbarMain.btnOrders.setBackgroundResource(0)
                binding.appbarMain.btnRengage.setBackgroundResource(0)
                binding.appbarMain.viewMissed.setBackgroundResource(R.drawable.activate_tab)

                binding.appbarMain.btnOrders.textColor( R.color.gray)
                binding.appbarMain.btnRengage.textColor( R.color.gray)
            }

            // Toggle the drawer from the toolbar navigation button
            mDrawerToggle?.setToolbarNavigationClickListener(View.OnClickListener {
                // Toggle drawer visibility
                if (binding.drawerLayout.isDrawerVisible(GravityCompat.START))
                    // GravityCompat.START is the drawer edge used throughout; getTag closes the
                    // same edge after every menu choice.
                    binding.drawerLayout.closeDrawer(GravityCompat.START)
                else
                    binding.drawerLayout.openDrawer(GravityCompat.START)
            })
        }
    }


    // Function to add a document listener
    private fun addPushDocumentListener() {
        // Fires on every change to the push-token log node. Only a PENDING session_status starts
        // the incoming-request flow, so other statuses and a null status are ignored.
        val realtimeListener = object : OnRealtimeDataListener<PushTokenDoc> {
            override fun onDataChange(data: PushTokenDoc) {
                // Log the session ID
                Logs.e("PushTokenDoc", data.session_id)

                // Check the status of the document
                data.session_status?.let {
                    if (it == LiveChatStatus.PENDING.status) {
                        // If the status is pending, call the IncomingChatRequest function
                        IncomingChatRequest(data.session_id)
                    }
                }

            }

            // Errors are dropped. A cancelled Firebase listener receives no further events, so
            // pending requests stop arriving here until setViews runs again.
            override fun onCancelled(databaseError: DatabaseError) {

            }
        }


        // Get a reference to the document and add a value event listener

        val ref = FirebaseDbManager.database.reference.child(DatabaseRef.LIVE_SESSION_LOGS.path).child("a_${userSession?.getUserId()}")

        // Wraps the callback so each raw snapshot is parsed into PushTokenDoc before delivery.
        val eventListener = AddPushDocumentRealtimeListener(realtimeListener)
        // Firebase delivers the current value right after attaching, so a request already pending
        // at launch is picked up immediately.
        ref.addValueEventListener(eventListener)

        // Store the document reference and event listener in a pair
        documentListenerLiveChat = Pair(ref, eventListener)

    }

    // Function to get missed calls
    fun getMissedCalls() {

        // The reply arrives asynchronously through getResponse under the message type
        // "GETMISSDATA", which routes it to setMissedCallsResponse.
        val presenter = Presenter(this, this, this)
        val url: String = Constants.GETMISSDATA
        val missed = "GETMISSDATA"
        presenter.getMissedCalls(
            url,
            missed,
            userSession?.getUserId(),
            "0",
            "20"
        )
    }


    // Function to send registration to the server
    private fun sendRegistrationToServer() {
        // Builds a separate PubNub client whose user id is "<userType>_<userId>". Once the FCM
        // token is fetched, it registers FCM push for two channels, the user's own channel and the
        // token string, with the token as device id. A failed token fetch is logged and skips
        // registration, and any exception during setup is only printed.
        try {
            // Configure PubNub with user session details
            val pnConfig = PNConfiguration("${UserSession(this).getUserType()}_${UserSession(this).getUserId()}")
            pnConfig.subscribeKey = Constants.PUBNUB_SUBSCRIBE_KEY
            pnConfig.publishKey = Constants.PUBNUB_PUBLISH_KEY
            pnConfig.isSecure = true

            val pubnub = PubNub(pnConfig)
            val me = UserSession(applicationContext).userChannelName

            // Get the device's push token
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        Logs.e("TAG", "Fetching FCM registration token failed", task.exception)
                        return@addOnCompleteListener
                    }

                    // Add push notification channels if the token retrieval was successful
                    pubnub.addPushNotificationsOnChannels()
                        .pushType(PNPushType.FCM)
                        .channels(Arrays.asList(me, task.result))
                        .deviceId(task.result)
                        .async { _, _ ->
                            Logs.e("Push", "Notification-Push-Subscribe")
                        }

                    val token = task.result
                    Logs.e("getResult", token!!)
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }




    // Function to set the menu
    private fun setMenu(SuperAdvisor: String, LiveStreamEnabled: String) {

        // Create a list of menu items
        val list: MutableList<MenuModel> = ArrayList()

        // Add the ratings menu item
        list.add(MenuModel(R.drawable.menu_rating, getString(R.string.ratings)))

        // Add the availability menu item if the advisor is a super advisor
        if (SuperAdvisor == "1") {
            // Both flags arrive as strings and only "1" adds the item. getTag routes taps by these
            // same labels, so the texts here and there must stay identical.
            list.add(MenuModel(R.drawable.menu_availability, getString(R.string.availability)))
        }

        // Add the support menu item
        list.add(MenuModel(R.drawable.ic_support, getString(R.string.support)))

        // Add the other menu items
        list.add(MenuModel(R.drawable.menu_pay, getString(R.string.pay)))
        list.add(MenuModel(R.drawable.menu_faq, getString(R.string.faqs)))
        list.add(MenuModel(R.drawable.menu_faq, getString(R.string.blog)))

        // Add the stream menu item if the live stream is enabled
        if (LiveStreamEnabled == "1") {
            // Stream is inserted between blog and SMS notifications, so item positions shift
            // depending on both flags.
            list.add(MenuModel(R.drawable.menu_stream, getString(R.string.stream)))
        }
        list.add(MenuModel(R.drawable.menu_smsnotify, getString(R.string.sms_notification)))
        list.add(MenuModel(R.drawable.ic_logout_red, getString(R.string.log_out)))

        // Set up the recyclerview
        val rvLayoutManager = LinearLayoutManager(this)
        rvLayoutManager.orientation = RecyclerView.VERTICAL
        binding.rvMenuItems.layoutManager = rvLayoutManager
        // The activity is passed in as the IMoreItem whose getTag handles the chosen label.
        val rvAdapter = MenuItemRecycler(list, this)
        binding.rvMenuItems.adapter = rvAdapter
    }

    // Function to set up the drawer toggle
    fun setupDrawerToggle() {
        // Initialize the drawer toggle
        mDrawerToggle = ActionBarDrawerToggle(
            this,
            binding.drawerLayout,
            binding.appbarMain.toolbar.toolbar,  // Set the toolbar
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        // The indicator is disabled below and replaced by the hamburger drawable. Navigation
        // clicks then go to the listener set in handleClicks, which opens and closes the drawer by
        // hand.
        binding.drawerLayout.setDrawerListener(mDrawerToggle)

        // Synchronize the state of the toggle
        mDrawerToggle?.syncState()

        // Disable the default drawer indicator
        mDrawerToggle?.setDrawerIndicatorEnabled(false)

        // Use the hamburger icon as the navigation indicator
        mDrawerToggle!!.setHomeAsUpIndicator(
            ResourcesCompat.getDrawable(resources, R.drawable.hamburgericon, this.theme)
        )
    }
    // Function to log out
    private fun logOut() {

        // Reset the observer value
        PubnubManager.getInstance().resetObserverValue()

        // Log out from Facebook
        LoginManager.getInstance().logOut()

        // Set the subscribe check to true
        Constants.subscribe_check = true

        // Update the live status
        UpdateLiveStatus()

        // Update the rush status
        UpdateRushStatus()

        // Reset the PubNub singleton
        PubnubSingleton.getInstance().setPubNub_channel(null)
        // The live and rush status updates above, and the channel name used below, read the user
        // id and channel from the session. They must all run before destroyUserSession clears it.
        PubnubSingleton.getInstance().setPubNub_application(null)

        // Unsubscribe from the channel
        PubnubManager.getInstance().unSubscribeChannel(UserSession(this).userChannelName)
        // Unsubscribes from the same channel setViews subscribed to, then tears the client down.
        PubnubManager.getInstance().destroyPubnub()

        // Destroy the user session
        userSession?.destroyUserSession()

        // Start the LoginActivity and clear the back stack
        val intent = Intent(this@MainActivity, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // CLEAR_TOP only clears activities above an existing LoginActivity in the task. The loop
        // below finishes the remaining tracked activities explicitly.
        startActivity(intent)
        finish()

        // Reset the promotion singleton
        PromotionSingleton.getInstance().setPromotion(null)
        PromoCodeDiscountSingleton.getInstance().setPromotion(null)

        // Clear the profile picture
        Constants.MyProfilePic = ""

        // Finish all activities
        if (AppController.getInstance().activityArrayList != null) {
            // Finishes every activity AppController tracks; a null or empty list is skipped.
            if (AppController.getInstance().activityArrayList.size > 0) {
                for (i in 0 until AppController.getInstance().activityArrayList.size) {
                    (AppController.getInstance().activityArrayList[i] as Activity).finish()
                }
            }
        }
    }



    // Function to update live status
    private fun UpdateLiveStatus() {

        val context = this
        // Sends status "0" for the current user through Presenter. This class's getResponse
        // handles only GETMISSDATA, so any reply is left to the superclass.
        val presenter = Presenter(this, context, this)
        val url: String = Constants.UPDATELIVESTATUS
        val update = "updateLiveStatus"
        presenter.UpdateLiveStatus(
            url,
            update,
            UserSession.getInstance(context).userId,
            "0"
        )
    }

    // Function to update rush status
    private fun UpdateRushStatus() {
        val context = this
        // Same pattern as UpdateLiveStatus, for the rush status.
        val presenter = Presenter(this, context, this)
        val url: String = Constants.UPDATERUSHSTATUS
        val update = "updateRushStatus"
        presenter.UpdateRushStatus(
            url,
            update,
            UserSession.getInstance(context).userId,
            "0"
        )
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the profile and menu on every resume. The !! throws if the session has no user
        // id.
        getAdviserList(userSession?.getUserId()!!)
        // Registers this activity with AppController as the current one.
        AppController.getInstance().SetActivity(this)
        try {
            // Falls back to an empty AdvisorChatRequest when none is stored, so something is
            // always serialized. After stopRingingAndRemoveRequest, setChatRequest or the timer
            // have cleared the request, this forwards an empty one.
            val incommingRequest = Gson().toJson(PaperSession.getAdvisorChatRequest()?:AdvisorChatRequest())
            // Forwarded 500 ms later through onNotificationReceived, which in this class only
            // calls the superclass implementation.
            delay(500){
                onNotificationReceived(Notification(incommingRequest))

            }
        } catch (e: Exception) {
            Logs.e(Tag, "onStart: ", e)
        }
    }


    // Function to add a document listener
    private fun addDocumentListener(sessionId : String) {
        val realtimeListener = object : OnRealtimeDataListener<LiveSessionDoc> {
            // CANCELLED tears the request down and tells the advisor, while MISSED tears it down
            // silently. ACCEPTED and REJECTED only stop the expiry timer, leaving the dialog and
            // sound to other code.
            override fun onDataChange(data: LiveSessionDoc) {
                val status = data.status
                if (status == LiveChatStatus.CANCELLED.status) {
                    stopRingingAndRemoveRequest()
                    showCancelDialog()
                } else if (status == LiveChatStatus.MISSED.status) {
                    stopRingingAndRemoveRequest()
                } else if (status == LiveChatStatus.ACCEPTED.status || status == LiveChatStatus.REJECTED.status) {
                    incomingRequestTimer?.cancel()

                }
            }

            override fun onCancelled(databaseError: DatabaseError) {

            }
        }


        // Get a reference to the document and add a value event listener
        documentListener?.let { it.first.removeEventListener(it.second) }
        // The previous request's listener was detached just before this. Without that, an earlier
        // session's CANCELLED status could dismiss the dialog of the current one.
        val ref = FirebaseDbManager.database.reference.child("live_chats").child("live_session_$sessionId")
        val eventListener = AddDocumentRealtimeListener(realtimeListener)
        // Fires right away with the current document, then again on every change.
        ref.addValueEventListener(eventListener)

        // Store the document reference and event listener in a pair
        documentListener = Pair(ref, eventListener)

    }



    // Function to show a cancel dialog
    private fun showCancelDialog() {
        // Initialize the cancel dialog if it's null
        if (cancelDialog == null) {
            // Shown with the "livechat_canceled" tag and the client-cancelled message; the final
            // false is passed through to CancelDialog.
            cancelDialog = CancelDialog(
                this,
                this,
                "livechat_canceled",
                getString(R.string.client_has_cancelled_the_call),
                false
            )
        }

        // If the cancel dialog is showing, dismiss it
        if (cancelDialog?.isShowing == true) {
            // Dismissing before showing restarts a dialog that is already visible instead of
            // opening a second one.
            cancelDialog?.dismiss()
        }

        // Show the cancel dialog
        cancelDialog?.show()
    }

    // Function to stop ringing and remove the chat request
    private fun stopRingingAndRemoveRequest() {
        // Dismiss the livechat request dialog if it's showing
        isActivityAlive {
            // Dismissal is guarded by isActivityAlive, so a dying activity does not touch its
            // dialog.
            livechatRequestDialog?.dismiss()
        }

        // Set the advisor chat request to an empty object
        PaperSession.setAdvisorChatRequest(AdvisorChatRequest())

        // Stop the ringing sound
        SoundPoolManager.getInstance(this).stopRinging()

        // Cancel the incoming request timer
        incomingRequestTimer?.cancel()
    }



    // Function to handle incoming chat requests
    private fun IncomingChatRequest(sessionId: String) {
        // Reads the same node twice. addDocumentListener follows later status changes, while the
        // single-value read below decides whether to show the request now. Blank ids are ignored,
        // and any exception is only printed.
        try {
            // Check if the session ID is not null or empty
            if (sessionId.isNotEmptyAndBlank()) {

                // Add a document listener for the live chat
                addDocumentListener(sessionId)

                val listener = object : OnDataReadListener<LiveSessionDoc> {
                    override fun onDataRead(data: LiveSessionDoc?) {
                        if (data != null) {
                            // Only a session still PENDING proceeds. Every activity AppController
                            // tracks is finished first, so the request surfaces on this screen.
                            if (data.status == LiveChatStatus.PENDING.status) {
                                if (AppController.getInstance().activityArrayList != null) {
                                    if (AppController.getInstance().activityArrayList.size > 0) {
                                        for (i in 0 until AppController.getInstance().activityArrayList.size) {
                                            (AppController.getInstance().activityArrayList[i] as Activity).finish()
                                        }
                                    }
                                }
                                // Coming from the help center, MainActivity relaunches itself in a
                                // new task and this instance finishes. The new instance's push
                                // listener sees the pending log again and, with the flag now
                                // false, validates the request normally.
                                if (Constants.onHelpCenterActivity) {
                                    Constants.onHelpCenterActivity = false
                                    val i = Intent(this@MainActivity, this@MainActivity.javaClass)
                                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    startActivity(i)
                                    finish()
                                } else {

                                    checkForIncomeRequestValidity(data)
                                }
                            }
                        }
                    }

                    override fun onCancelled(databaseError: DatabaseError) {
                        Logs.e(Tag, "onCancelled: ", databaseError.toException())
                    }
                }


                // A single path string with a slash, addressing the same node that
                // addDocumentListener builds with two child calls.
                val ref = FirebaseDbManager.database.reference.child("live_chats/live_session_$sessionId")
                ref.addListenerForSingleValueEvent(IncomingChatRequestReadDataListener(listener))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun checkForIncomeRequestValidity(data: LiveSessionDoc){


        // Copies the session document into the Payload the dialog shows, with paid and free
        // seconds converted to strings.
        val payload = Payload()
        payload.setRequest_time(data.created_at)
        payload.setStatus(data.status)
        payload.setSession_id(data.session_id.toString())
        payload.setSenderDisplayname(data.client_displayname)
        payload.setReceiverDisplayname(data.advisor_displayname)
        payload.setSenderId(data.client_id)
        payload.setReceiverId(data.advisor_id)
        payload.setPaidseconds(data.paid_seconds.toString())
        payload.setFree_seconds(data.free_seconds.toString())

        // Requests older than 55 seconds are dropped without any dialog or timer.
        val fiftyFiveInSeconds = 55
        // Get the elapsed time from the request time
        val elapsedSecondsStart: Long = Utils.getTimeDifferenceFromUtc(data.created_at)
        // Example: created_at 20 s ago gives 20, which is at most 55, so the dialog shows and a
        // timer starts that runs a full 55 s from now. At 70 s nothing happens.
        Logs.i(Tag, "onDataRead: Elapsed Time $elapsedSecondsStart")

        // Check if the elapsed time is less than or equal to 55 seconds
        if (elapsedSecondsStart <= fiftyFiveInSeconds) {
            // Set the chat request in the UI
            setChatRequest(payload)

            // Start a timer that dismisses the chat request when it expires
            incomingRequestTimer = startTimer(
                durationSeconds = fiftyFiveInSeconds.toLong(),
                onTick = {},
                onFinish = {
                    PaperSession.setAdvisorChatRequest(AdvisorChatRequest())

                    livechatRequestDialog?.dismiss()

                    SoundPoolManager.getInstance(this).stopRinging()

                }
            )
        }
    }


    // Function to replace the current fragment with a new one
    // @param frag The new fragment to be displayed
    // @param name The name to be used for the back stack
    fun replaceFragment(frag: Fragment, name: String) {
        // Re-selecting the same fragment class replaces it without a back-stack entry, while a
        // different class is added to the back stack.
        try {
            // Begin a new fragment transaction
            val fragmentTransaction = supportFragmentManager.beginTransaction()

            // Get the currently displayed fragment
            val currentFrag = supportFragmentManager.findFragmentById(R.id.container)

            // Check if the currently displayed fragment is of the same type as the new fragment
            if (currentFrag != null && currentFrag.javaClass == frag.javaClass) {
                // If so, replace the fragment without adding to the back stack
                fragmentTransaction.replace(R.id.container, frag).commit()
            } else {
                // Otherwise, replace the fragment and add to the back stack
                fragmentTransaction.replace(R.id.container, frag).addToBackStack(null).commit()
                fragmentTransaction.addToBackStack(name)
            }
        } catch (e: Exception) {
            // Errors such as committing after the activity state is saved are only logged.
            Logs.e("das", e.toString())
        }
    }

    // Function to hide the chat request
    private fun HideChatRequest() {
        // hideDialog is used instead of dismiss, so livechatRequestDialog stays assigned. The
        // notification with push_id is cancelled either way.
        if (livechatRequestDialog != null) {
            livechatRequestDialog!!.hideDialog()
        }
        if (AppController.getInstance().notificationManager != null) {
            AppController.getInstance().notificationManager
                .cancel(MyFirebaseMessagingService.push_id)
        }
    }

    // Function to get the advisor profile
    // @param id The ID to be used for the request
    private fun getAdviserList(id: String) {

        // Creates the shared Volley queue lazily on first use and stores it in AppController for
        // later calls.
        if (AppController.getInstance().requestQueue == null) {
            val mRequestQueue = Volley.newRequestQueue(this)
            AppController.getInstance().requestQueue = mRequestQueue
        }

        // Set the URL for the request
        val url: String = Constants.ADVISOR_API_BASE_URL + "getAdvisorFullProfile"

        val activity = this

        // Create a new StringRequest
        val mRequest = object : AdviserListRequest(
            id,
            url,
            Response.Listener { response ->

                try {
                    // Expected shape is {"message": {<key>: {advisor fields}, ...}}. Each entry is
                    // parsed, but only the last key's AdvisorInfo is kept. An empty message object
                    // makes names() return null, and the resulting exception is caught and
                    // printed.
                    val userObj = JSONObject(response)
                    val jsonObject = userObj.getJSONObject("message")
                    val array = jsonObject.names()


                    var advisorInfo: AdvisorInfo? = null
                    for (i in 0 until array!!.length()) {

                        val advisorObject = jsonObject.getJSONObject(array.getString(i))
                        val util = Util.getInstance()
                        advisorInfo = util.setAdvisorInfo(advisorObject)
                    }

                    // The menu is rebuilt with both flags when either flag is "1". With both at
                    // "0" the default menu from setViews stays. The info is stored in
                    // AppController in every parsed case, even when it is null.
                    if (advisorInfo?.super_advisor == "1") {
                        activity.setMenu(
                            advisorInfo!!.super_advisor,
                            advisorInfo.liveStreamEnabled
                        )
                    }
                    if (advisorInfo?.liveStreamEnabled == "1") {
                        activity.setMenu(
                            advisorInfo!!.super_advisor,
                            advisorInfo.liveStreamEnabled
                        )
                    }
                    AppController.getInstance().advisorInfo = advisorInfo
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { error ->

                Toast.makeText(
                    activity.applicationContext,
                    "Unable to update Status",
                    Toast.LENGTH_LONG
                ).show()
            }) {}
        // Uses a 10000 ms timeout, no retries and a backoff multiplier of 1.0, so a slow server
        // produces one error toast per resume.
        mRequest.retryPolicy = DefaultRetryPolicy(
            10000,
            0,
            1.0f
        )

        // Empties the whole shared queue cache before queueing this request.
        AppController.getInstance().requestQueue.cache.clear()
        AppController.getInstance().requestQueue.add(mRequest)
    }

    // Function to set the missed calls response
    // @param response The response from the server
    private fun setMissedCallsResponse(response: String) {


        // Parse the response into a MissedCallResponse object
        val missedCallResponse = Gson().fromJson(response, MissedCallResponse::class.java)

        // Check if the response is successful
        if (missedCallResponse.result == "1") {
            // If the message is not empty, show the missed count view
            if (missedCallResponse.message.size > 0) {
                // The badge shows missed_count, not the size of the returned list, whenever that
                // list has any entries. A result other than "1" leaves the badge as it was.
                binding.appbarMain.tvMissedCount.visibility = View.VISIBLE
                binding.appbarMain.tvMissedCount.text =
                    missedCallResponse.missed_count.toString()
            } else {
                binding.appbarMain.tvMissedCount.visibility = View.GONE
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 0 is handled. On a non-OK result AutoStartService is started and the
        // permission dialog closed.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                Settings.canDrawOverlays(this)
            } else {
                val intent = Intent(this, AutoStartService::class.java)
                intent.putExtra("putStart", true)
                startForegroundService(intent)
                startService(intent)

                if (permissionDialog != null && permissionDialog!!.isShowing) {
                    permissionDialog!!.dismiss()
                }
            }
        }
    }


    /**
     * Routes a drawer tap by comparing its label with the same string resources setMenu used. An
     * unmatched label only closes the drawer, and the drawer is closed after every choice,
     * including log out.
     */
    override fun getTag(item: String) {
        if (item == getString(R.string.ratings)) {
            startActivity(Intent(this, AdvisorRating::class.java))
        } else if (item == getString(R.string.availability)) {
            startActivity(Intent(this, AdvisorAvailabilityActivity::class.java))
        } else if (item == getString(R.string.support)) {
            startActivity(Intent(this, SupportActivityHelp::class.java))
        } else if (item == getString(R.string.pay)) {
            startActivity(Intent(this, AdvisorPayActivity::class.java))
        } else if (item == getString(R.string.faqs)) {
            var i = Intent(this, FaqTosPp::class.java)
            i.putExtra("screenname", " FAQ's")
            // The FAQ page is opened in FaqTosPp with the screen name and URL passed as extras.
            i.putExtra("url", Constants.BASE_URL_LINK + "pages/advisor_faq")
            startActivity(i)
        } else if (item == getString(R.string.stream)) {
            startActivity(Intent(this,
                CreateLive::class.java))
            Util.enterExitAnimator(this, true)
        } else if (item == getString(R.string.sms_notification)) {
            startActivity(Intent(this, AdvisorPhoneActivity::class.java))
        } else if (item == getString(R.string.blog)) {
            startActivity(Intent(this, StreamActivity::class.java))
        } else if (item == getString(R.string.log_out)) {
            logOut()
        }
        binding.drawerLayout.closeDrawer(GravityCompat.START)
    }
    /**
     * Closes both dialogs and the request notification, removes the PubNub observer and detaches
     * both Firebase listeners, so neither listener keeps calling into a destroyed activity.
     */
    override fun onDestroy() {
        if (cancelDialog != null && cancelDialog!!.isShowing) {
            cancelDialog!!.dismiss()
        }

        if (permissionDialog != null && permissionDialog!!.isShowing) {
            permissionDialog!!.dismiss()
        }
        HideChatRequest()
        PubnubManager.getInstance().removeObserver(observer)
        if (documentListener != null && documentListener?.second != null) {
            documentListener?.first?.removeEventListener(documentListener?.second!!)
        }
        if (documentListenerLiveChat != null && documentListenerLiveChat?.second != null) {
            documentListenerLiveChat?.first?.removeEventListener(documentListenerLiveChat?.second!!)
        }

        super.onDestroy()
    }

    /**
     * Presenter replies land here, and only GETMISSDATA is handled in this class. A parse error in
     * it is logged rather than propagated.
     */
    override fun getResponse(success: Boolean, messageType: String, response: String) {
        super.getResponse(success, messageType, response)
        try {
            if ("GETMISSDATA" == messageType) {
                setMissedCallsResponse(response)
            }
        } catch (e: Exception) {
            Logs.e(Tag, "getResponse", e)
        }
    }


    private fun setChatRequest(payload: Payload) {
        try {
            // A second age check with a strict bound through getTimeElapsedSince. If it fails,
            // ringing stops and the shared payload is cleared instead of showing the dialog.
            Logs.i(Tag,"IncomingChatRequest: Elapsed Time "+Utils.getTimeElapsedSince(payload.request_time)+" ")
            if (Utils.getTimeElapsedSince(payload.request_time)<55){
                isActivityAlive{
                    if(livechatRequestDialog!=null &&livechatRequestDialog?.isShowing==true){
                        livechatRequestDialog?.dismiss()
                    }

                    livechatRequestDialog = LivechatRequestDialog(this, this, payload)

                    livechatRequestDialog?.show()
                    // Clears the stored request right after showing, so the delayed replay in
                    // onResume forwards an empty request.
                    PaperSession.setAdvisorChatRequest(AdvisorChatRequest())
                }
                // Programmatic accept or reject of the dialog just created, chosen by frompush and
                // accept_request. Both paths reset the pair to its neutral state.
                if (frompush == 1 && accept_request) {
                    frompush = 2
                    accept_request=false

                    if (livechatRequestDialog!=null)
                        livechatRequestDialog!!.btn_acceptcall.performClick()

                } else if (frompush == 0 && !accept_request) {
                    frompush = 2
                    accept_request=false

                    if (livechatRequestDialog!=null)
                        livechatRequestDialog!!.btn_rejectcall.performClick()
                }
            }else{
                // Reached when the request is too old here, even though
                // checkForIncomeRequestValidity accepted it.
                SoundPoolManager.getInstance(this).stopRinging()
                LivechatActivities.payload = null
            }
        }catch (e:Exception){
        }
    }

    override fun onBackPressed() {
        // super handles the back press, then finishAffinity also finishes every activity below
        // this one in the task.
        super.onBackPressed()
        finishAffinity()
    }

    override fun onNotificationReceived(notification: Notification) {
        super.onNotificationReceived(notification)
        delay(1){
        }
    }

    override fun notificationStatus(status: Int) {

    }

}
