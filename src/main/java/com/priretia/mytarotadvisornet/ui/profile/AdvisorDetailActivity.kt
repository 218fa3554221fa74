/*
 * Shows one advisor's profile and lets the client order readings, start a live chat, follow a live
 * stream, favourite the advisor and subscribe to notifications. The profile is fetched by id, from
 * the "advisor_id" extra or a deep link, and setData or parseAdvisor stores it in userInfo.
 * updateAdvisor then fills every view from userInfo, so most UI methods assume userInfo is already
 * set. Promotion broadcasts and messages from the PubnubManager observer change that shared state
 * and trigger the same repricing and status methods again. The resume_api flag decides whether the
 * next onResume refetches the profile. Picker and login results return through onActivityResult
 * and getConvertedFile to the stored place-order dialog.
 */
package com.priretia.mytarotadvisornet.ui.profile

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.facebook.appevents.AppEventsLogger
import com.fxn.pix.Pix
import com.google.gson.Gson
import com.priretia.mytarotadvisornet.AppController
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.CustomCompact.CustomCompact
import com.priretia.mytarotadvisornet.Object.AdvisorInfo
import com.priretia.mytarotadvisornet.Object.Datum
import com.priretia.mytarotadvisornet.Object.Review
import com.priretia.mytarotadvisornet.Object.VideoRooms
import com.priretia.mytarotadvisornet.PubNub.PubnubManager
import com.priretia.mytarotadvisornet.adapter.AdvisorSpecificRatingsAdapter
import com.priretia.mytarotadvisornet.adapter.Reviews_Adpater
import com.priretia.mytarotadvisornet.databinding.ActivityAdvisorPageBinding
import com.priretia.mytarotadvisornet.helper.ApiHelper
import com.priretia.mytarotadvisornet.helper.Logs
import com.priretia.mytarotadvisornet.helper.Observers
import com.priretia.mytarotadvisornet.helper.PaperSession
import com.priretia.mytarotadvisornet.helper.Presenter
import com.priretia.mytarotadvisornet.ui.AccountDetails
import com.priretia.mytarotadvisornet.ui.VideoPlayerActivity
import com.priretia.mytarotadvisornet.ui.credentail.LoginActivity
import com.priretia.mytarotadvisornet.ui.golive.StreamTokenManager
import com.priretia.mytarotadvisornet.ui.golive.isLiveStarted
import com.priretia.mytarotadvisornet.ui.homescreen.FavouriteAdvisor
import com.priretia.mytarotadvisornet.ui.homescreen.HomeScreenActivity
import com.priretia.mytarotadvisornet.ui.placeorder.ClientSendMessage
import com.priretia.mytarotadvisornet.utils.Clevertaputils.CtEvents
import com.priretia.mytarotadvisornet.utils.Constants
import com.priretia.mytarotadvisornet.utils.GetPromotions
import com.priretia.mytarotadvisornet.utils.GetPromotionsAdvisorGroups
import com.priretia.mytarotadvisornet.utils.IConverter
import com.priretia.mytarotadvisornet.utils.ImageConverterTask
import com.priretia.mytarotadvisornet.utils.Singletons.PromoCodeDiscountSingleton
import com.priretia.mytarotadvisornet.utils.Singletons.PromotionSingleton
import com.priretia.mytarotadvisornet.utils.Transactiontype
import com.priretia.mytarotadvisornet.utils.Util
import com.priretia.mytarotadvisornet.utils.Utilities
import com.priretia.mytarotadvisornet.utils.alertdialogs.AdvisorBusychatDialog
import com.priretia.mytarotadvisornet.utils.alertdialogs.AdvisorLivechatDialog
import com.priretia.mytarotadvisornet.utils.alertdialogs.PlaceOrderDialog
import com.priretia.mytarotadvisornet.utils.alertdialogs.SubscribeDialog
import com.priretia.mytarotadvisornet.utils.userSession
import com.priretia.mytarotadvisornet.utils.videoRoomListGlobal
import com.priretia.mytarotadvisornet.utils.file
import com.priretia.mytarotadvisornet.utils.picURI
import com.priretia.mytarotadvisornet.utils.videoUri
import com.priretia.mytarotadvisornet.utils.getAvailAdvisorForStream
import com.ixnerio.psychictxtapplication.extensions.gettingNavigationBarHeight
import com.ixnerio.psychictxtapplication.extensions.parseHtmlString
import com.ixnerio.psychictxtapplication.extensions.showToast
import com.ixnerio.psychictxtapplication.extensions.getAdvisorInfo
import com.squareup.picasso.Picasso

import java.io.File
import java.util.Locale

import org.json.JSONObject

/**
 * Implements IConverter so that ImageConverterTask can hand its converted image back through
 * getConvertedFile. The activity lives from onCreate to onDestroy, and those two methods pair up
 * the observer and receiver registrations.
 */
class AdvisorDetailActivity : CustomCompact(), IConverter {
    private val TAG = javaClass.simpleName
    /**
     * Inflated in onCreate before setViews runs, so any view access before that point throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityAdvisorPageBinding
    /**
     * Starts as the "advisor_id" extra and is overwritten by appboyData with the id from the
     * profile response. The fetch, favourite, follow and review calls all assert it non-null.
     */
    var advisorId: String? = null
    var advisor_picture: String? = null
    @JvmField
    var subscribe_value = 0
    @JvmField
    var subscribe_value_live = 0
    @JvmField
    var subscribe_value_txt = 0
    @JvmField
    var subscribe_value_rush = 0
    var advisor_description: String? = null
    var advisor_instruction: String? = null
    private var advisorsName: String? = null
    /**
     * The live rate as last shown to the user: the discounted value when a live promotion applies,
     * otherwise the plain rate. onClickLiveChatButton sends it as the "Rate" analytics value.
     */
    private var liverate: String? = null
    /**
     * The undiscounted live rate saved from the profile, so that setPromotions can reprice from
     * the base value and never from an already discounted one.
     */
    private var original_rate: String? = null
    /**
     * "1" means the client follows this advisor's live stream, and setFollowText then shows the
     * unfollow label. It is flipped only after the server answers with result "1".
     */
    var currentStreamSubscription: String = "0"
    /**
     * Review page number. 0 marks a first load, and at 0 setData and setReviews attach the "show
     * more" footer. The footer click recomputes it from the adapter count.
     */
    private var page = 0
    var getPromotions: GetPromotions? = null
    var alertDialog: AlertDialog? = null
    private var rate_live = 0f

    private var reviews_adpater: Reviews_Adpater? = null
    private var enterUserNameDialog: AccountDetails? = null
    var logger: AppEventsLogger? = null
    private var advisor_picture1: String? = "no"
    private var advisorsName1: String? = "name"
    /**
     * Shared with the adapter. updateAdvisor and parseAdvisor replace it with the reviews embedded
     * in the profile, and setReviews appends further pages to it.
     */
    private var reviewArrayList = ArrayList<Review>()
    /**
     * Inflated once in reviewListscroll and attached to the reviews list only while page is 0 and
     * reviews exist.
     */
    private lateinit var footerView: View
    private var placeOrderDialog: PlaceOrderDialog? = null
    private var subscribeDialog: SubscribeDialog? = null
    @JvmField
    var userInfo: AdvisorInfo? = null
    private var advisorLivechatDialog:AdvisorLivechatDialog? = null
    /**
     * The stream entry that getAvailAdvisorForStream returns for this advisor. Non-null means the
     * live stream icon is shown, and the icon's click handler passes it on with data!!.
     */
    var data: Datum? = null

    companion object {
        /**
         * Static and shared by every instance of this activity. When true, the next onResume
         * consumes it and refetches the full profile. onCreate and a 401 result set it, and the
         * deep link path clears it.
         */
        @JvmField
        var resume_api: Boolean = false
    }

    /**
     * Registered in setViews for the local action "advisorInfoArrayList" and unregistered in
     * onDestroy. It repaints the promotion banner and then reprices the live rate through
     * setPromotions.
     */
    private val promotion_reciever: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            PromotionSingleton.getInstance()
                .setPromotionsGradient(
                    binding.textPromotion.promtionGradient,
                    binding.textPromotion.discount
                )
            setPromotions()
        }
    }

    /**
     * Lets appboyData send the profile-viewed analytics only once per activity, even though
     * updateAdvisor runs again on every matching PubNub status message.
     */
    var sendClevertapEvent = true;
    /**
     * The order matters: the binding must be inflated and set before setViews touches any views,
     * and advisorId must be read from the intent before setViews calls addRecentAdvisor and
     * setUiForLiveStream.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val facebook_params = HashMap<String, Any?>()
        facebook_params["PsychicProfileViewed"] = "PsychicProfileViewed"
        Util.sendAppflyerevents(
            applicationContext,
            "PsychicProfileViewed", facebook_params
        )
        logger = AppEventsLogger.newLogger(applicationContext)
        logger!!.logEvent("PsychicProfileViewed")

        binding = ActivityAdvisorPageBinding.inflate(layoutInflater)
        // FLAG_LAYOUT_NO_LIMITS lets the layout draw behind the system bars, which is why the
        // bottom views are moved up below when the navigation bar is tall.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        setContentView(binding.root)
        sendClevertapEvent = true
        advisorId = intent.getStringExtra("advisor_id")
        // Arms the first profile fetch for onResume. If the intent carries a deep link,
        // handleCleverTapDeeplink inside setViews clears the flag again and fetches with the id
        // taken from the link.
        resume_api = true
        setViews()

        // observeForever is not tied to the lifecycle, so onDestroy has to call removeObserver.
        // Without that, messages would keep reaching this activity after it is destroyed.
        PubnubManager.getInstance().observeForever(observer)
        // Applies only when gettingNavigationBarHeight returns more than 44. The promotion banner
        // is then given a _30sdp height with a _40sdp bottom margin at the parent's bottom, and
        // viewBottom is made visible.
        if (gettingNavigationBarHeight() > 44) {
            val parms = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                resources.getDimension(com.priretia.mytarotadvisornet.R.dimen._30sdp)
                    .toInt()
            )

            parms.bottomMargin =
                resources.getDimension(com.priretia.mytarotadvisornet.R.dimen._40sdp)
                    .toInt()
            parms.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            binding.textPromotion.root.layoutParams = parms
            binding.viewBottom.visibility= View.VISIBLE
            val parms2 = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).addRule(RelativeLayout.ABOVE, R.id.viewBottom)

            // The empty-list view gets a fixed _70sdp height. The BELOW rule is added to the same
            // params object after it has been assigned, so RelativeLayout still reads the rule
            // when the view is next laid out.
            val parms3 = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                resources.getDimension(com.priretia.mytarotadvisornet.R.dimen._70sdp)
                    .toInt()
            )
            binding.emptyViewList.layoutParams=parms3
            parms3.addRule(RelativeLayout.BELOW,R.id.reviews_list)
        }
    }

    /**
     * Hides mainview until updateAdvisor makes it visible. It builds the reviews adapter over the
     * shared list, reads the extras, and then wires the toolbar, credits, footer, broadcast
     * receiver, deep link, stream icon, click handlers and recents.
     */
    private fun setViews() {
       binding.mainview.visibility= View.GONE
        reviews_adpater = Reviews_Adpater(
            applicationContext,
            reviewArrayList,
            this
        )
        binding.reviewsList.setAdapter(reviews_adpater)
         advisor_picture1 = intent.getStringExtra("advisor_picture")
         advisorsName1 = intent.getStringExtra("textview_busy")
        binding.textPromotion.promtionGradient.setVisibility(View.GONE)
        binding.textPromotion.promtionGradient
            .setBackgroundResource(com.priretia.mytarotadvisornet.R.drawable.augsale)
        advisorLivechatDialog= AdvisorLivechatDialog(this@AdvisorDetailActivity,this)
        // Returning true consumes every touch, so the rating bar only displays the advisor's
        // rating and cannot be changed by the user.
        binding. advisorreadingprofile.apRatingbar.setOnTouchListener { v: View?, event: MotionEvent? -> true }
        setToolbarView()
        handleCredits()
        reviewListscroll()
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(promotion_reciever, IntentFilter("advisorInfoArrayList"))
        handleCleverTapDeeplink()
        setUiForLiveStream()
        handleClicks()
        addRecentAdvisor()
        // The same drawable serves as image and placeholder, so the curved header shows at once
        // while fit() waits for the view to be measured.
        Picasso.get().load(R.drawable.profilebg).fit().placeholder(R.drawable.profilebg).into(binding.ivCurve)
         }

    private fun addRecentAdvisor() {
        // Records the advisor as recently viewed under the session's user id. At this point
        // advisorId still holds the intent extra. userSession!! throws if there is no session.
        FavouriteAdvisor(this).addAdvisorToRecent(userSession!!.getUserId(),advisorId)
    }

    private fun handleCredits() {
        // Appends the string resource suffix to the session's credit count. With a null session,
        // the safe call gives null and toString renders it as the text "null".
        binding.viewCredits.textviewTxtcredits.setText(userSession?.getUserCredits().toString() + getString(com.priretia.mytarotadvisornet.R.string.video_cr))
        binding.viewCredits.textviewLivecredits.setText(userSession?.get_live_credits().toString() + getString(com.priretia.mytarotadvisornet.R.string.live_cr))
        // Keeps references to the two credit views in liveCreditsTextview and txtCredits_textview
        // so the balances can be rewritten later without another lookup.
        liveCreditsTextview = binding.viewCredits.textviewLivecredits
        txtCredits_textview = binding.viewCredits.textviewTxtcredits
        binding.viewCredits.ivBg.alpha=0.7f
    }

    private fun setToolbarView() {
        binding.toolbar.applyTextview.visibility = View.INVISIBLE
        binding.toolbar.btnSearch.visibility = View.INVISIBLE
        binding.toolbar. btnback.visibility = View.VISIBLE
        binding.toolbar.btnSearch.isEnabled = false
        binding.toolbar.applyTextview.isEnabled = false
    }

    private fun handleClicks() {
        binding.ivBack.setOnClickListener {
             onBackPressed()
        }

        binding.profileBtns.viewLive.setOnClickListener {
            // calculateRate runs first so that liverate holds the current, possibly discounted
            // rate when onClickLiveChatButton puts it into the analytics map.
            calculateRate(userInfo?.getLive_rate())
            onClickLiveChatButton()
        }
        binding.profileBtns.viewStandard.setOnClickListener {
            // Each reading button passes three things on to PlaceOrderDialog: the display type,
            // the reading status key, and the base credit price as a string.
            onClickTextOrderButton(
                "Standard Video Reading",
                "video_normal", "500"
            )
        }
        binding.profileBtns.viewEnhanced.setOnClickListener {
            onClickTextOrderButton(
                "Enhanced Video Reading",
                "video_indepth", "750"
            )
        }
        binding.profileBtns.viewFast.setOnClickListener {
            onClickTextOrderButton(
                "Faast Video Reading",
                "video_rush", "750"
            )
        }
        binding.apVideoPlay.setOnClickListener {
            playvideo()
        }

        binding.ivNotify.setOnClickListener {
            val notify_parm = HashMap<String, Any?>()
            notify_parm["Name"] = "Notify When Available"
            Util.getInstance().cleverTap_Events_with_metadata(
                this,
                CtEvents.Action,
                notify_parm
            )
            // Logs the analytics action first, then opens a fresh SubscribeDialog.
            subscribeAdvisorDialog()
        }

        binding.toolbar.btnback.setOnClickListener{
            // Does the same as onBackPressed. Without a registered home screen, it starts
            // HomeScreenActivity and clears the task so the user does not land on an empty stack.
            if (AppController.getInstance().getHomescreenActivity() == null) {
                startActivity(Intent(this, HomeScreenActivity::class.java))
                overridePendingTransition(0, com.priretia.mytarotadvisornet.R.anim.exit_anim)
                finishAffinity()
            } else {
                finish()
                overridePendingTransition(0, com.priretia.mytarotadvisornet.R.anim.exit_anim)
            }
        }
        binding.ivLiveStream.setOnClickListener {
            var isExist = false
            // A user counts as known only when the session exists and has a non-empty user name.
            // Otherwise AccountDetails opens with the stream data so that a name can be entered
            // first.
            if(userSession != null && userSession!!.getUserName() != null && userSession!!.getUserName()!!.isNotEmpty()) isExist = true

            if(isExist){
                // When no stream is running yet, it shows "Connecting" and asks StreamTokenManager
                // for a token for data. When isLiveStarted is already true, the tap just leaves
                // the screen.
                if(!isLiveStarted) {
                    Util.showProgress(this, true, "Connecting")
                    StreamTokenManager.getClientTokenForAgoraStream(this, data!!)
                }
                else onBackPressed()
            }else{
                enterUserNameDialog = AccountDetails(this, data, true)
                enterUserNameDialog!!.show()
            }
        }
        // The icon flips before the request is sent, while userInfo.is_favourite changes only
        // inside the callback. For example, "0" shows ic_fav and sends "0", and the callback then
        // stores "1". A null is_favourite makes the !! throw.
        binding.ivFav.setOnClickListener {
            Util.showProgress(this, true, "")
            var `val` = "0"
              if(userInfo?.is_favourite == "0"){
                  `val` = "1"
                  binding.ivFav.setImageResource(R.drawable.ic_fav)
              }else{
                 binding.ivFav.setImageResource(R.drawable.ic_unfav)
              }
            FavouriteAdvisor(this).addAdvisorToFavourites(advisorId!!, userInfo?.is_favourite!!) {
                Util.showProgress(this, false, "")
                userInfo?.is_favourite = `val`
            }
        }

        binding.tvFollow.setOnClickListener {
            val liveStreamFollw_parm = HashMap<String, Any?>()
            // The event name and the value sent both come from the current state. A current "1"
            // logs "Un Follow Live Stream" and sends "0". Anything else logs the follow event and
            // sends "1".
            if(currentStreamSubscription == "1") liveStreamFollw_parm["Name"] = "Un Follow Live Stream"
            else liveStreamFollw_parm["Name"] = "Follow Live Stream"
            Util.getInstance().cleverTap_Events_with_metadata(
                this,
                CtEvents.Action,
                liveStreamFollw_parm
            )

            if(currentStreamSubscription == "1") addLiveStreamSubscriber("0")
            else addLiveStreamSubscriber("1")
        }

        setLightStatusBarIcons(true)
    }

    /**
     * Assigns systemUiVisibility as a whole, so true leaves only the light status bar flag set and
     * false clears every flag.
     */
    private fun setLightStatusBarIcons(isLight: Boolean) {
        val decorView = window.decorView
        if (isLight) {
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView.systemUiVisibility = 0
        }
    }

    private fun setPromotions() {


        // Promo codes are checked before global sales. A promo code shows its percentage, for
        // example "20" becomes "20% OFF". A global sale only restyles the banner. With no
        // promotion the banner is hidden and the plain live rate is shown.
        if (Util.checkPromotion() == Constants.DISCOUNT_PROMOCODE) {
            binding.textPromotion.promtionGradient.setVisibility(View.VISIBLE)
            binding.textPromotion.discount.setText(
                PromoCodeDiscountSingleton.getInstance().getPromotion()
                    .getDiscountPercentage() + "% OFF"
            )
            PromoCodeDiscountSingleton.getInstance()
                .setDiscountPromotionsGradient(
                    binding.textPromotion.promtionGradient,
                    binding.textPromotion.discount
                )

            // Reprices from original_rate, the undiscounted rate, and only once a profile has
            // loaded, since calculateRate dereferences userInfo.
            if (userInfo != null) calculateRate(original_rate)
        } else if (Util.checkPromotion() == Constants.GLOBAL) {
            binding.textPromotion.promtionGradient.setVisibility(View.VISIBLE)
            PromotionSingleton.getInstance().setPromotionsGradient(
                binding.textPromotion.promtionGradient,
                binding.textPromotion.discount
            )


            if (userInfo != null) calculateRate(original_rate)
        } else {
            binding.textPromotion.promtionGradient.setVisibility(View.GONE)
            if (userInfo != null) {
                // With no promotion the price is shown as "<rate> Cr/Min", the strike-through line
                // is hidden, and liverate keeps the plain rate.
                binding.profileBtns.tvLivePrice.setText(userInfo!!.getLive_rate() + " Cr/Min")
                binding.profileBtns.lineLivePrice.setVisibility(View.GONE)
                liverate = userInfo!!.getLive_rate()
            }

        }
    }

    /**
     * Maps three event keys to the matching Transactiontype field and sends one createTransaction
     * request. Fields the event does not use are sent as empty strings, and any other key sends
     * nothing.
     */
    fun setTransaction(transaction_type: String?) {
        val type = Transactiontype()
        val presenter = Presenter(this, applicationContext, this)
        when (transaction_type) {
            "unsubscribed_notification" -> presenter.createTransaction_Request(
                Constants.CREATE_TRANSACTION,
                "createTransaction",
                userSession?.getUserId(),
                "",
                "",
                "",
                "",
                advisorId,
                "",
                userSession?.getUserName(),
                advisorsName,
                "",
                "",
                type.unsubscribed_notification
            )
            "advisor_profile_viewed" -> presenter.createTransaction_Request(
                Constants.CREATE_TRANSACTION,
                "createTransaction",
                userSession?.getUserId(),
                "",
                "",
                "",
                "",
                advisorId,
                "",
                userSession?.getUserName(),
                advisorsName,
                "",
                "",
                type.advisor_profile_viewed
            )
            "subscribed_notification" -> presenter.createTransaction_Request(
                Constants.CREATE_TRANSACTION,
                "createTransaction",
                userSession?.getUserId(),
                "",
                "",
                "",
                "",
                advisorId,
                "",
                userSession?.getUserName(),
                advisorsName,
                "",
                "",
                type.subscribed_notification
            )
        }
    }

    private fun appboyeventsforTextMsg(textMessage: String) {
        val facebook_params = HashMap<String, Any?>()
        // The event name is used as both key and value of the parameter map. A new AppEventsLogger
        // is created on every call and stored in logger.
        facebook_params[textMessage] = textMessage
        Util.sendAppflyerevents(this, textMessage, facebook_params)
        logger = AppEventsLogger.newLogger(this)
        logger!!.logEvent(textMessage)
    }

    /**
     * Builds the footer once. Each "show more" tap recomputes page from the adapter's current
     * count with Util.pageNumber and fetches that page, and setReviews appends it. userInfo!!
     * requires a loaded profile.
     */
    private fun reviewListscroll() {
        val layoutInflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        footerView =
            layoutInflater.inflate(com.priretia.mytarotadvisornet.R.layout.review_listview_footer, null, false)
        val show_more =
            footerView.findViewById<View>(com.priretia.mytarotadvisornet.R.id.show_more) as TextView
        show_more.setOnClickListener {
            val readings = HashMap<String, Any?>()
            readings["Name"] = "Show More Reviews"
            readings["Advisor Name"] = userInfo!!.getUsername()
            Util.getInstance().cleverTap_Events_with_metadata(
                this@AdvisorDetailActivity,
                CtEvents.Action,
                readings
            )
            page = Util.pageNumber(reviews_adpater!!.getCount())
            getReviews()
        }
    }

    /**
     * Logs the play event, then opens VideoPlayerActivity with the advisor's intro video under
     * "advisor_video". It throws if userInfo is not loaded yet.
     */
    private fun playvideo() {
        val readings = HashMap<String, Any?>()
        readings["Name"] = "Play Video"
        readings["Advisor Name"] = userInfo!!.getUsername()
        Util.getInstance().cleverTap_Events_with_metadata(this, CtEvents.Action, readings)
        Util.sendEvents(
            this@AdvisorDetailActivity,
            "View_Advisor_Video_$advisorsName",
            "View_Advisor_Video_$advisorsName"
        )
        val it = Intent(applicationContext, VideoPlayerActivity::class.java)
        it.putExtra("advisor_video", userInfo!!.getIntroVideo())
        startActivity(it)
    }

    private fun onClickLiveChatButton() {
        try {
            val readings = HashMap<String, Any?>()
            readings["Name"] = "Request Service"
            readings["Type"] = "Live Chat"
            readings["Rate"] = liverate
            readings["Advisor Name"] = userInfo!!.getUsername()
            // The promo label prefers a promo code over a global sale. If the discount promo type
            // is "both", "Promo Code" is logged even when a global sale also covers live chat.
            if (Util.getDiscountPromoType() == "live" || Util.getDiscountPromoType() == "both") {
                readings["Is Promo Applied"] = "Promo Code"
            } else if (Util.getGlobalPromoType() == "live" || Util.getGlobalPromoType() == "both") {
                readings["Is Promo Applied"] = "Sale"
            } else {
                readings["Is Promo Applied"] = "None"
            }
            Util.getInstance().cleverTap_Events_with_metadata(this, CtEvents.Action, readings)

            Util.sendEvents(
                this@AdvisorDetailActivity,
                "Chat_Live_Step_1_$advisorsName",
                "Chat_Live_Step_1_$advisorsName"
            )
            Util.sendEvents(
                this@AdvisorDetailActivity,
                "Chat_Live_Step_1_$advisorsName",
                "Chat_Live_Step_1_$advisorsName"
            )

            // Instead of opening the chat straight away, it fetches a fresh status without
            // reviews. parseAdvisor opens the live chat dialog only if the advisor's live status
            // is still "1".
            if(userInfo != null) getAdvisorWithoutReviews()
        } catch (e: Exception) {
            Logs.e(TAG, "error", e)
        }
    }

    /**
     * Sends the step-one analytics and then creates a new PlaceOrderDialog on every tap. The
     * dialog is kept in placeOrderDialog so that onActivityResult and getConvertedFile can reopen
     * it.
     */
    private fun onClickTextOrderButton(type: String, videoReadingStatus: String, credits: String) {
        val param = HashMap<String, Any?>()
        param["Name"] = "Request Service"
        param["Type"] = type

        // The !! here makes the tap throw before any dialog is built if the profile has not
        // loaded.
        param["Advisor Name"] = userInfo!!.getUsername()

        Util.getInstance().pushClevertapAction(this, param)

        Util.sendEvents(
            this@AdvisorDetailActivity,
            "Order_Reading_Step_1",
            "Order_Reading_Step_1"
        )
        Util.sendEvents(
            this@AdvisorDetailActivity,
            "Order_Reading_Step_1_$advisorsName",
            "Order_Reading_Step_1_$advisorsName"
        )
        appboyeventsforTextMsg("Order_Reading_Step_1_$advisorsName")
        val eventProperties = HashMap<String, Any?>()
        eventProperties["advisor-name"] = advisorsName
        placeOrderDialog = userInfo?.let {
            PlaceOrderDialog(
                this, it,
                videoReadingStatus, this, credits

            )
        }
        placeOrderDialog?.show()
    }

    private fun subscribeAdvisorDialog() {

        // Dismisses and drops any previous subscribe dialog, so at most one is held and showing at
        // a time.
        if (subscribeDialog != null) {
            if(subscribeDialog!!.isShowing) subscribeDialog!!.dismiss()
            subscribeDialog= null
        }

        subscribeDialog = SubscribeDialog(this, this)
        subscribeDialog?.setCancelable(true)
        subscribeDialog?.show()
    }

    /**
     * Dismisses every dialog this screen may still be showing, including the login dialogs owned
     * by the order and live chat dialogs, so that no window outlives the activity. It then removes
     * the PubNub observer and the local broadcast receiver registered in onCreate and setViews.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (placeOrderDialog != null && placeOrderDialog!!.isShowing) {
            placeOrderDialog!!.dismiss()
        }
        val loginDialog = placeOrderDialog?.loginDialog
        if (loginDialog != null && loginDialog.isShowing()) {
            loginDialog.dismiss()
        }

        val livechatLogin = advisorLivechatDialog?.loginDialog
        if (livechatLogin != null && livechatLogin.isShowing()) livechatLogin.dismiss()

        if(enterUserNameDialog != null && enterUserNameDialog!!.isShowing) enterUserNameDialog!!.dismiss()


         Util.showProgress(this, false, "")
        if(subscribeDialog != null && subscribeDialog!!.isShowing) subscribeDialog!!.dismiss()

        if(alertDialog != null && alertDialog!!.isShowing) alertDialog!!.dismiss()

        Util.showProgress(this, false, "")
        if (advisorLivechatDialog != null && advisorLivechatDialog!!.isShowing) {
            advisorLivechatDialog!!.hideDialog()
        }

        PubnubManager.getInstance().removeObserver(observer)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(promotion_reciever)
    }

    /**
     * Handling is posted with runOnUiThread because the handler writes to views. The inner try
     * logs a message that fails to process, and the outer try logs a failure to post.
     */
    private val observer =
        Observer<String> { pnMessageResult ->
            try {
                runOnUiThread {
                    try {
                        getMessageFromPubnunb(
                            pnMessageResult
                        )
                    } catch (e: Exception) {
                        Logs.e(TAG, "getMessage", e)
                    }
                }
            } catch (e: Exception) {
                Logs.e(
                    TAG,
                    "getMessage",
                    e
                )
            }
        }

    /**
     * Acts on the live status: "1" opens the live chat dialog with a busy dialog attached and
     * marks it as called from "profile". "2" and "0" show the two different popups. Any other
     * value does nothing.
     */
    private fun userStatus(userInfo: AdvisorInfo) {
        if (userInfo.getlive_status() == "1") {
            advisorLivechatDialog = AdvisorLivechatDialog(this, userInfo, AdvisorBusychatDialog(this,userInfo))
            advisorLivechatDialog!!.show()
            advisorLivechatDialog!!.calledfrom("profile")
        } else if (userInfo.getlive_status() == "2") {
            Util.setpopup(this, "Advisor is not Available")
        } else if (userInfo.getlive_status() == "0") {
            Util.setpopup(this, "Advisor is currently busy")
        }
    }

    private fun setData(response: String) {
        Util.showProgress(this, false, "")
        // Expects a response shaped as {"message": {key: advisor, ...}}. Each entry is parsed into
        // userInfo in turn, so the last entry wins. An empty "message" object makes names() return
        // null, and the !! then throws.
        val jobj = JSONObject(response).getJSONObject("message")
        val keysArray = jobj.names()!!
        for (i in 0 until keysArray.length()) {
            val keyStr = keysArray.getString(i)
            val jobjnew = jobj.getJSONObject(keyStr)
            userInfo = Util.getInstance().setAdvisorInfo(jobjnew)
        }
        updateAdvisor()

        if (page == 0) {

            // The footer is attached only on a first-page load that already has reviews, and the
            // list height is then recomputed from its children.
            if (reviewArrayList.size > 0) binding.reviewsList.addFooterView(footerView)
        }
        Util.setListViewHeightBasedOnChildren(binding.reviewsList)
    }

    /**
     * Fills every profile view from userInfo, which must be non-null. It stores original_rate
     * before setPromotions reprices from it. It resets page and the reviews to the profile's
     * embedded list, and then refreshes the availability badge, video prices and notification
     * icon.
     */
    private fun updateAdvisor() {

        val mUserInfo = userInfo!!
        binding.toolbar.toolbarTitle.text = mUserInfo.username
        binding.tvName.text = mUserInfo.username
        binding.tvDescription.text = mUserInfo.shortDescription.parseHtmlString().trim().toString()
        binding.ivFav.setImageResource(R.drawable.ic_unfav)
        if(mUserInfo.is_favourite == "1") binding.ivFav.setImageResource(R.drawable.ic_fav)
        val textview_response =
            findViewById<TextView>(com.priretia.mytarotadvisornet.R.id.txtview_response)
        textview_response.text = mUserInfo.getResponse_time_message()
        val textview_experience =
            findViewById<AppCompatTextView>(com.priretia.mytarotadvisornet.R.id.tvYear)
        val tv_total_readings =
            findViewById<AppCompatTextView>(com.priretia.mytarotadvisornet.R.id.tvReadingOrder)
        val textview_advisor_rating =
            findViewById<AppCompatTextView>(com.priretia.mytarotadvisornet.R.id.tvAvratingFeat)
        // Formats with one decimal place using Locale.ENGLISH, so the separator is always ".". For
        // example a rating of "4.86" becomes "4.9". The same text feeds both rating views.
        var rating = String.format(
            Locale.ENGLISH,
            "%.1f",
            mUserInfo.getRatings().toDouble()
        )
        textview_advisor_rating.text = rating
        binding.advisorreadingprofile.tvRating.text =
            rating + getString(com.priretia.mytarotadvisornet.R.string.rating
            )
        binding.advisorreadingprofile.tvReviews.text =
            mUserInfo.review_count + getString(com.priretia.mytarotadvisornet.R.string.reviews
            )
        textview_experience.text = mUserInfo.getYear_joined()
        tv_total_readings.text = mUserInfo.getTotal_orders()
        original_rate = mUserInfo.getLive_rate()
        if (mUserInfo.getIs_spanish() == "1") {
            binding.tvLocality.visibility = View.VISIBLE
        } else {
            binding.tvLocality.visibility = View.GONE
        }
        advisorsName = mUserInfo.getUsername()
        // toInt throws NumberFormatException if a subscription field is not numeric, for example
        // "1" gives 1. The !! on live_stream_subscription throws if that field is null.
        subscribe_value = mUserInfo.getSubscribe_type().toInt()
        subscribe_value_live = mUserInfo.getLive_subscription().toInt()
        subscribe_value_txt = mUserInfo.getText_subscription().toInt()
        subscribe_value_rush = mUserInfo.getRush_subscription().toInt()
        currentStreamSubscription =mUserInfo.live_stream_subscription!!
        setFollowText()
        // appboyData runs before mainview becomes visible. It also overwrites advisorId with the
        // id from the response.
        appboyData(mUserInfo)
        binding.mainview.setVisibility(View.VISIBLE)
        setPromotions()
        page = 0
        reviewArrayList = mUserInfo.getReviews()
        reviews_adpater!!.SetReviewList(reviewArrayList)
        setStatus()
        setVideoCredits()
        notificationTextview()
    }

    private fun setFollowText(){
        if(currentStreamSubscription == "1"){
            binding.tvFollow.text = getString(R.string.unfollow)
        }else{
            binding.tvFollow.text = getString(R.string.follow)
        }
    }

    /**
     * On a server result of "1", the local state is flipped instead of being set to value, and the
     * label follows it. Otherwise the server's message is shown as a toast. Either way the current
     * state is published on Observers.dataObserver.
     */
    private fun addLiveStreamSubscriber(value: String) {
        Util.showProgress(this,true,"")
        val jpm = HashMap<String,Any>()
        jpm["client_id"] = userSession!!.getUserId()!!
        jpm["advisor_id"] = advisorId!!
        jpm["live_stream_subscription"] = value

        ApiHelper.addLiveStreamSubscriber(advisorId!!,userSession!!.getUserId()!!,value
        ) {
            Util.showProgress(this, false, "")
            val result = JSONObject(it).getString("result")

            if(result == "1") {
                currentStreamSubscription = if(currentStreamSubscription == "1"){
                                                            "0"
                                                            }else{
                                                                "1"
                                                            }
                setFollowText()
            }else{
                val message = JSONObject(it).getString("message")
                showToast(message)
            }
            Observers.dataObserver.value = currentStreamSubscription
        }
    }
    private fun notificationTextview() {
        // All three flags 0 gives the "off" icon, and any flag equal to 1 or 2 gives the "on"
        // icon. Other combinations, such as only 3s, leave the icon as it was.
        if (subscribe_value_live == 0 && subscribe_value_txt == 0 && subscribe_value_rush == 0) {
            binding.ivNotify
                .setImageResource(R.drawable.ic_unotify)
        } else if (subscribe_value_live == 1 ||
            subscribe_value_txt == 1 ||
            subscribe_value_rush == 1
        ) {
            binding.ivNotify
                .setImageResource(R.drawable.ic_notify)
        } else if (subscribe_value_live == 2 ||
            subscribe_value_txt == 2 ||
            subscribe_value_rush == 2
        ) {
            binding.ivNotify
                .setImageResource(R.drawable.ic_notify)
        }
    }

    /**
     * Resets the three reading prices to their base strings and hides the strike-through lines
     * first, so that a promotion which has ended leaves no discount visible. Then only promotions
     * whose type is not "live" and whose discount is not "0" reprice the readings.
     */
    private fun setVideoCredits() {
        binding.profileBtns.tvStanderdPrice.text = getString(R.string.fivecredits)
        binding.profileBtns.tvEnhancedPrice.text = getString(R.string.sevenfiftycredits)
        binding.profileBtns.tvRushPrice.text = getString(R.string.sevenfiftycredits)
        binding.profileBtns.lineRushPrice.visibility = View.GONE
        binding.profileBtns.lineEnhancedPrice.visibility = View.GONE
        binding.profileBtns.lineStandardPrice.visibility = View.GONE

        if (Util.checkPromotion() == Constants.DISCOUNT_PROMOCODE) {
            binding.textPromotion.promtionGradient.setVisibility(View.VISIBLE)
            binding.textPromotion.discount.setText(
                PromoCodeDiscountSingleton.getInstance().getPromotion()
                    .getDiscountPercentage() + "% OFF"
            )
            PromoCodeDiscountSingleton.getInstance()
                .setDiscountPromotionsGradient(
                    binding.textPromotion.promtionGradient,
                    binding.textPromotion.discount
                )
            if (PromoCodeDiscountSingleton.getInstance().getPromotion().getType() != "live" &&
                PromoCodeDiscountSingleton.getInstance().getPromotion().getDiscountPercentage() != "0"
            ) {
                setRatesVideo(PromoCodeDiscountSingleton.getInstance().getPromotion().getType())
            }
        } else if (Util.checkPromotion() == Constants.GLOBAL) {
            binding.textPromotion.promtionGradient.setVisibility(View.VISIBLE)
            PromotionSingleton.getInstance().setPromotionsGradient(
                binding.textPromotion.promtionGradient,
                binding.textPromotion.discount
            )
            if (PromotionSingleton.getInstance().getPromotion().getType() != "live" &&
                PromotionSingleton.getInstance().getPromotion().getDiscount() != "0"
            ) {
                setRatesVideo(PromotionSingleton.getInstance().getPromotion().getType())
            }
        } else {
            binding.textPromotion.promtionGradient.setVisibility(View.GONE)
            binding.profileBtns.tvStanderdPrice.text =
                getString(R.string.fivecredits)
            binding.profileBtns.tvEnhancedPrice.text =
                getString(R.string.sevenfiftycredits)
            binding.profileBtns.tvRushPrice.text =
                getString(R.string.sevenfiftycredits)
            binding.profileBtns.lineRushPrice.visibility = View.GONE
            binding.profileBtns.lineEnhancedPrice.visibility = View.GONE
            binding.profileBtns.lineStandardPrice.visibility = View.GONE
        }
    }

    /**
     * The type decides which buttons show "base\ndiscounted" along with a strike-through line.
     * "video" covers standard and enhanced, "both" covers all three, and "rush", "standard" and
     * "enhanced" cover one each. An unknown type leaves the base prices in place.
     */
    private fun setRatesVideo(type: String) {
        when (type) {
            "rush" -> {
                // The discounted number is whatever Util.getCalculatedRate returns for the base
                // price given as a string.
                binding.profileBtns.tvRushPrice.text = "750 Credits\n" + Util.getCalculatedRate(
                    "750"
                ) + " Credits"
                binding.profileBtns.lineRushPrice.visibility = View.VISIBLE
            }
            "video" -> {
                binding.profileBtns.tvStanderdPrice.text = "500 Credits\n" + Util.getCalculatedRate(
                    "500"
                ) + " Credits"
                binding.profileBtns.tvEnhancedPrice.text = "750 Credits\n" + Util.getCalculatedRate(
                    "750"
                ) + " Credits"

                binding.profileBtns.lineEnhancedPrice.visibility = View.VISIBLE
                binding.profileBtns.lineStandardPrice.visibility = View.VISIBLE
            }
            "standard" -> {
                binding.profileBtns.tvStanderdPrice.text = "500 Credits\n" + Util.getCalculatedRate(
                    "500"
                ) + " Credits"
                binding.profileBtns.lineStandardPrice.visibility = View.VISIBLE
            }
            "enhanced" -> {
                binding.profileBtns.tvEnhancedPrice.text =
                    "750 Credits\n" + Util.getCalculatedRate(
                        "750"
                    ) + " Credits"
                binding.profileBtns.lineEnhancedPrice.visibility = View.VISIBLE
            }
            "both" -> {
                binding.profileBtns.tvStanderdPrice.text = "500 Credits\n" + Util.getCalculatedRate(
                    "500"
                ) + " Credits"
                binding.profileBtns.tvEnhancedPrice.text = "750 Credits\n" + Util.getCalculatedRate(
                    "750"
                ) + " Credits"
                binding.profileBtns.tvRushPrice.text = "750 Credits\n" + Util.getCalculatedRate(
                    "750"
                ) + " Credits"
                binding.profileBtns.lineRushPrice.visibility = View.VISIBLE
                binding.profileBtns.lineEnhancedPrice.visibility = View.VISIBLE
                binding.profileBtns.lineStandardPrice.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The badge shows offline only when status, rush status and live status are all "0", and
     * online otherwise. A live status of "2" then overrides it with the busy style. For example
     * status "0", rush "0" and live "2" goes to online first and then to busy.
     */
    private fun setStatus() {
        try {
            userInfo?.let {  mUserInfo ->
                if (mUserInfo.getStatus().equals("0")) {
                    if (mUserInfo.getRush_status().equals("0")) {
                        if (mUserInfo.getLive_status().equals("0")) {
                            binding.viewAvailability
                                .setBackgroundResource(com.priretia.mytarotadvisornet.R.drawable.offline_bg)
                            binding.availablityTxtview
                                .setText(getString(com.priretia.mytarotadvisornet.R.string.offline))
                            binding.availablityTxtview
                                .setTextColor(
                                    ContextCompat.getColor(this, com.priretia.mytarotadvisornet.R.color.white)
                                )
                        } else {
                            binding.viewAvailability
                                .setBackgroundResource(com.priretia.mytarotadvisornet.R.drawable.onlinetxt_bg)
                            binding.availablityTxtview
                                .setText(getString(com.priretia.mytarotadvisornet.R.string.online))
                            binding.availablityTxtview
                                .setTextColor(
                                    ContextCompat.getColor(this, com.priretia.mytarotadvisornet.R.color.white)
                                )
                        }
                    } else {
                        binding.viewAvailability
                            .setBackgroundResource(com.priretia.mytarotadvisornet.R.drawable.onlinetxt_bg)
                        binding.availablityTxtview
                            .setText(getString(com.priretia.mytarotadvisornet.R.string.online))
                        binding.availablityTxtview
                            .setTextColor(
                                ContextCompat.getColor(this, com.priretia.mytarotadvisornet.R.color.white)
                            )
                    }
                } else {
                    binding.viewAvailability
                        .setBackgroundResource(com.priretia.mytarotadvisornet.R.drawable.onlinetxt_bg)
                    binding.availablityTxtview
                        .setText(getString(com.priretia.mytarotadvisornet.R.string.online))
                    binding.availablityTxtview
                        .setTextColor(
                            ContextCompat.getColor(this, com.priretia.mytarotadvisornet.R.color.white)
                        )
                }
                // Each button is enabled by its own flag: standard and enhanced by status "1",
                // fast by rush status "1", and live by live status "1". Every other value shows
                // the offline background and disables the button.
                if (mUserInfo.getStatus().equals("1")) {
                    binding.profileBtns.viewEnhanced
                        .setBackgroundResource(com.priretia.mytarotadvisornet.R.drawable.btnorder_border)
                    binding.profileBtns.viewStandard
                        .setBackgroundResource(com.priretia.mytarotadvisornet.R.drawable.btnorder_bg)
                    binding.profileBtns.viewStandard.setEnabled(true)
                    binding.profileBtns.viewEnhanced.setEnabled(true)

                    if (userSession?.getIsNewUser() == true) binding.profileBtns.viewStandard
                        .setBackgroundResource(com.priretia.mytarotadvisornet.R.drawable.btnorder_bg)
                } else {
                    binding.profileBtns.viewEnhanced
                        .setBackgroundResource(com.priretia.mytarotadvisornet.R.drawable.offline_bg)
                    binding.profileBtns.viewStandard
                        .setBackgroundResource(com.priretia.mytarotadvisornet.R.drawable.offline_bg)
                    binding.profileBtns.viewStandard.setEnabled(false)
                    binding.profileBtns.viewEnhanced.setEnabled(false)

                }
                if (mUserInfo.getRush_status().equals("1")) {
                    binding.profileBtns.viewFast
                        .setBackgroundResource(com.priretia.mytarotadvisornet.R.drawable.btnorder_border)
                    binding.profileBtns.viewFast.setEnabled(true)
                } else {
                    binding.profileBtns.viewFast
                        .setBackgroundResource(com.priretia.mytarotadvisornet.R.drawable.offline_bg)
                    binding.profileBtns.viewFast.setEnabled(false)
                }
                if (mUserInfo.getlive_status().equals("2")) {
                    binding.availablityTxtview
                        .setText(
                            getString(com.priretia.mytarotadvisornet.R.string.busy_with_client)
                        )
                    binding.viewAvailability
                        .setBackgroundResource(com.priretia.mytarotadvisornet.R.drawable.busytxt_bg)
                    binding.availablityTxtview
                        .setTextColor(
                            ContextCompat.getColor(
                                this,
                                com.priretia.mytarotadvisornet.R.color.busy_text_color
                            )
                        )
                    binding.profileBtns.viewLive
                        .setBackgroundResource(com.priretia.mytarotadvisornet.R.drawable.offline_bg)
                    binding.profileBtns.viewLive.setEnabled(false)

                } else if (mUserInfo.getlive_status().equals("1")) {
                    binding.profileBtns.viewLive
                        .setBackgroundResource(com.priretia.mytarotadvisornet.R.drawable.btnorder_bg)
                    binding.profileBtns.viewLive.setEnabled(true)

                    if (userSession?.getIsNewUser() == true) binding.profileBtns.viewLive
                        .setBackgroundResource(com.priretia.mytarotadvisornet.R.drawable.btnorder_bg)
                } else {
                    binding.profileBtns.viewLive
                        .setBackgroundResource(com.priretia.mytarotadvisornet.R.drawable.offline_bg)
                    binding.profileBtns.viewLive.setEnabled(false)
                }
            }

        } catch (e: Exception) {
            Logs.e(TAG, "setStatus", e)
        }
    }

    /**
     * Runs only when the intent has a data URI. It clears resume_api so that onResume does not
     * fetch a second time. A link shorter than the prefix makes substring throw, which is caught
     * and ignored, and no fetch is made.
     */
    private fun handleCleverTapDeeplink(){
        if (intent.dataString != null) {
            try {
                resume_api = false
                val link: String = intent.dataString!!
                // the advisor id follows the fixed-length deep link prefix
                val advisorIdCT = link.substring(19)
                Logs.e("AdvisorDetailActi", "handleCleverTapDeeplink: $advisorIdCT")
                getAdvisorFullProfile(advisorIdCT)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Copies the advisor's id, name, description, instructions and picture into the fields, and
     * records a profile-viewed transaction on every call. The analytics events are gated by
     * sendClevertapEvent. It then binds the picture, the aggregated ratings list, both rating
     * bars, the review count and the bio HTML.
     */
    private fun appboyData(mUserInfo: AdvisorInfo) {
        advisorId = mUserInfo.getId()
        advisorsName = mUserInfo.getUsername()
        advisor_description = mUserInfo.getShortDescription()
        advisor_instruction = mUserInfo.getInstructions()
        advisor_picture = mUserInfo.getDisplayPicture()
        setTransaction("advisor_profile_viewed")
        advisorsName = mUserInfo.getUsername()
        if(sendClevertapEvent){
            sendClevertapEvent = false
            Util.sendEvents(
                this@AdvisorDetailActivity,
                "psychicprofileviewed",
                "$advisorsName" + "psychicprofileviewed"
            )
            Util.getInstance()
                .pushClevertapPageViewed(this, "${mUserInfo.getUsername()} Profile")

            val readings_before_reg = HashMap<String, Any?>()
            readings_before_reg["Advisor Name"] = advisorsName
            Util.getInstance().cleverTap_Events_with_metadata(
                this,
                "Advisor Profile Viewed",
                readings_before_reg
            )
        }
        binding.apply {
            with(mUserInfo){
                displayPicture?.let {
                    // Picasso rejects an empty path, so the picture is loaded only when
                    // displayPicture is non-empty.
                    if(it.isNotEmpty())
                        Picasso.get().load(mUserInfo.displayPicture).fit().centerCrop(Gravity.CENTER).into(binding.ivAdvisorPic);
                }


                // A new vertical layout manager and adapter are set each time, because this runs
                // on every updateAdvisor.
                val layoutManager = LinearLayoutManager(this@AdvisorDetailActivity)
                layoutManager.orientation = LinearLayoutManager.VERTICAL
                viewprofileReviews.rvAdvisorSpecificRatings.layoutManager =layoutManager
                val adapter =
                    AdvisorSpecificRatingsAdapter(this@AdvisorDetailActivity,aggregatedReviewsList)
                viewprofileReviews.rvAdvisorSpecificRatings.adapter = adapter

                advisorreadingprofile.apRatingbar.rating=ratings.toFloat()
                viewprofileReviews.rbAdvisorRatings.rating=ratings.toFloat()
                var bioData = getBioData()
                // Collapses each pair of backslashes into one before unescaping. For example, the
                // two characters \\ followed by n become \n.
                bioData = bioData.replace("\\\\", "\\")
                apAdvisorDescription.setBackgroundColor(Color.parseColor("#F7F7F7"))
                // A null base URL loads the bio as inline HTML in UTF-8 on the #F7F7F7 background.
                apAdvisorDescription.loadDataWithBaseURL(null,
                    Utilities(this@AdvisorDetailActivity).unescapeJavaString(bioData), "text/html", "UTF-8", null)
                // For example, a review count of "12" is shown as " (12)".
                binding.tvTotalReviewCount.setText(" (" + getReview_count() + ")")
            }
        }
    }

    /*
    * Get reviews
    * */
    private fun getReviews() {
       // Requests the reviews for the current page. setReviews appends the results to the shared
       // list instead of replacing it.
       ApiHelper.getReviews(advisorId!!,page.toString()
        ) {
            setReviews(it)
        }
    }

    /*
    *Calculate live chat rate according to discount applied
    */
    private fun calculateRate(client_rate: String?) {

        if (PromoCodeDiscountSingleton.getInstance().getPromotion() != null &&
            (PromoCodeDiscountSingleton.getInstance().getPromotion().getType() == "live" ||
                    PromoCodeDiscountSingleton.getInstance().getPromotion()
                        .getType() == "both") && PromoCodeDiscountSingleton.getInstance()
                .getPromotion().getDiscountPercentage() != "0"
        ) {
            val discount = Util.getCalculatedLiveRate(
                userInfo!!.getLive_rate()
            )
            Logs.e(TAG, "discount $discount")
            rate_live = discount.toFloat()
            binding.profileBtns.tvLivePrice
                .setText(client_rate + " Cr/Min" + "\n" + discount + " Cr/Min")
            binding.profileBtns.lineLivePrice.visibility = View.VISIBLE
            liverate = discount
        } else if (PromotionSingleton.getInstance().getPromotion() != null &&
            (PromotionSingleton.getInstance().getPromotion().getType() == "live" ||
                    PromotionSingleton.getInstance().getPromotion()
                        .getType() == "both") && PromotionSingleton.getInstance()
                .getPromotion().getDiscount() != "0"
        ) {
            val discount = Util.getCalculatedLiveRate(
                userInfo!!.getLive_rate()
            )
            rate_live = discount.toFloat()
            binding.profileBtns.tvLivePrice
                .setText(client_rate + " Cr/Min" + "\n" + discount + " Cr/Min")
            binding.profileBtns.lineLivePrice.visibility = View.VISIBLE
            liverate = discount
        } else {
            // With no live discount, liverate is the rate passed in and the strike-through line is
            // hidden.
            liverate = client_rate
            binding.profileBtns.tvLivePrice.setText("$client_rate Cr/Min")
            binding.profileBtns.lineLivePrice.visibility = View.GONE
        }
    }


    override fun onStop() {
        super.onStop()
        // Sets the shared AdvisorLivechatDialog.cancelChat flag on every stop. If the app-wide
        // live chat request is still showing with a non-empty session id, the room is updated with
        // "live_chat_cancel" and the progress indicator is hidden.
        AdvisorLivechatDialog.cancelChat = true
        Logs.e("PROFILEcancelChat", AdvisorLivechatDialog.cancelChat.toString())
        if (AppController.getInstance().getAdvisorLivechatDialog() != null &&
            AppController.getInstance().getAdvisorLivechatDialog().requestDialog != null
        ) {
            val requestDialog = AppController.getInstance().getAdvisorLivechatDialog()
                .requestDialog
            if (requestDialog != null && requestDialog.isShowing() &&
                AppController.getInstance().getAdvisorLivechatDialog().session_id.length > 0
            ) {
                AppController.getInstance().getAdvisorLivechatDialog()
                    .updateChatRoom("live_chat_cancel")
                AppController.getInstance().getAdvisorLivechatDialog().hideProgress()
            }
        }
    }

    /**
     * If AppController has no home screen activity, HomeScreenActivity is started and
     * finishAffinity closes this task. Otherwise this activity simply finishes. Both paths use the
     * same exit animation.
     */
    override fun onBackPressed() {

        if (AppController.getInstance()
                .getHomescreenActivity() == null
        ) {
            startActivity(
                Intent(
                    this,
                    HomeScreenActivity::class.java
                )
            )
            overridePendingTransition(
                0,
                com.priretia.mytarotadvisornet.R.anim.exit_anim
            )
            finishAffinity()
        } else {
            finish()
            overridePendingTransition(
                0,
                com.priretia.mytarotadvisornet.R.anim.exit_anim
            )
        }

    }

    /**
     * Shows progress, and parseAdvisor hides it when the response arrives.
     */
    private fun getAdvisorWithoutReviews() {
        Util.showProgress(this,true,"")
        ApiHelper.getAdvisorWithoutReviews(advisorId!!) {
parseAdvisor(it)
        }
    }

    /**
     * The parameter shadows the field, so the deep link id can be fetched before the field
     * changes. setData later sets the field from the response through appboyData.
     */
    private fun getAdvisorFullProfile(advisorId:String) {
        Util.showProgress(this,true,"")
        ApiHelper.getAdvisorFullProfile(
            advisorId,
        ) {
            setData(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Promotions and availability are reapplied on every resume because either may have
        // changed while the screen was hidden.
        setPromotions()
        setStatus()

        if (PaperSession.getLiveChatPopupObject() != null &&
            PaperSession.shouldShowAfterChatPopup
        ) {
            // Clears the flag before starting LoginActivity so the registration prompt after a
            // chat appears only once.
            PaperSession.shouldShowAfterChatPopup = false
            val loginIntent = Intent(this, LoginActivity::class.java)
            loginIntent.putExtra("secureAccount", "Secure your account by registering in")
            startActivity(loginIntent)
        }

        // Consumes the flag before fetching, so the full profile is fetched once per arming.
        // advisorId!! throws if the activity started without an id.
        if (resume_api) {
            resume_api = false
            getAdvisorFullProfile(advisorId!!)
        }
        try {
               advisorLivechatDialog?.let {
                   // Refreshes the balance shown in an open live chat dialog. Exceptions here are
                   // caught and ignored.
                   if(it.isShowing) it.updateBalance(userSession?.get_live_credits() + " Live Chat Credits")
               }
        } catch (e: Exception) {
        }
    }

    private fun setReviews(response: String) {
        val reviews = JSONObject(response)
        val result = reviews.getInt("result")
        // New reviews are appended only when the result is 1. Each one needs all five string keys,
        // otherwise getString throws, and each is tagged with the current advisor's name.
        if (result == 1) {
            val ReviewsArray =
                reviews.getJSONArray("message")
            val length = ReviewsArray.length()
            for (i in 0 until length) {
                val reviewObj = ReviewsArray.optJSONObject(i)
                val review = Review()
                review.setClientUsername(reviewObj.getString("client_username"))
                review.setComment(reviewObj.getString("comment"))
                review.setReview(reviewObj.getString("review"))
                review.setCreatedAt(reviewObj.getString("created_at"))
                review.setAdvisorname(userInfo!!.getUsername())
                review.setReply_text(reviewObj.getString("reply_text"))
                reviewArrayList.add(review)
            }
            reviews_adpater!!.SetReviewList(reviewArrayList)
        }
        // A page greater than 0 never attaches the footer again, so repeated "show more" taps do
        // not add duplicate footers.
        if (page == 0) {
            if (reviewArrayList.size > 0) binding.reviewsList.addFooterView(
                footerView
            )
        }
        Util.setListViewHeightBasedOnChildren(binding.reviewsList)
    }

    /**
     * Updates the existing userInfo in place with fresh status, rate and profile fields, then
     * reprices the live rate from the new base. Only when the live status is "1" does it mark the
     * badge online, open the chat through userStatus, and reset the reviews to the profile's list.
     */
    private fun parseAdvisor(response: String) {
        Util.showProgress(this, false, "")
        val mUserInfo = userInfo!!
        val userInfoDetail = Util.getadvisor(response)
        Util.showProgress(this, false, "")
        mUserInfo.setStatus(userInfoDetail.getStatus())
        mUserInfo.setRush_status(userInfoDetail.getRush_status())
        mUserInfo.setLive_status(userInfoDetail.getLive_status())
        mUserInfo.setDeactivated(userInfoDetail.getDeactivated())
        mUserInfo.setLive_rate(userInfoDetail.getLive_rate())
        mUserInfo.setShortDescription(userInfoDetail.getShortDescription())
        mUserInfo.setUsername(userInfoDetail.getUsername())
        mUserInfo.setVideoThumb(userInfoDetail.getVideoThumb())
        mUserInfo.setDisplayPicture(userInfoDetail.getDisplayPicture())
        mUserInfo.setProfile_picture(userInfoDetail.getProfile_picture())
        mUserInfo.setId(userInfoDetail.getId())
        mUserInfo.setIntroVideo(userInfoDetail.getIntroVideo())
        mUserInfo.setRatings(userInfoDetail.getRatings())
        mUserInfo.setTotal_orders(userInfoDetail.getTotal_orders())
        mUserInfo.setYear_joined(userInfoDetail.getYear_joined())
        original_rate = mUserInfo.getLive_rate()
        calculateRate(mUserInfo.getLive_rate())

        if (mUserInfo.getlive_status() == "1") {
            binding.availablityTxtview.setText(
                getString(com.priretia.mytarotadvisornet.R.string.online)
            )
            binding.viewAvailability
                .setBackgroundResource(com.priretia.mytarotadvisornet.R.drawable.onlinetxt_bg)
            userStatus(mUserInfo)
            page = 0
            reviewArrayList = mUserInfo.getReviews()
            reviews_adpater!!.SetReviewList(reviewArrayList)
        }
    }

    private fun getMessageFromPubnunb(response: String) {

        // Empty messages and the "loadAdvisorsList" signal are ignored.
        if(response.length == 0) return

        if (response == "loadAdvisorsList") return

        // A message containing "promotion" first clears the global promotion. Only if it also
        // contains "discount" is it handed to GetPromotionsAdvisorGroups for addTextPromotion.
        // Both the live rate and the reading prices are repriced afterwards.
        if (response.contains("promotion")) {
            try {
                PromotionSingleton.getInstance().setPromotion(null)
                if (response.contains("discount")) {
                    val rf = GetPromotionsAdvisorGroups(response)
                    rf.addTextPromotion()
                } else {
                    PromotionSingleton.getInstance().setPromotion(null)
                }
                setPromotions()
                setVideoCredits()
            } catch (e: java.lang.Exception) {
                Logs.e("ExceptionREfresh", e.toString())
            }
        }

        try {
            // Parsed separately from the promotion check, so a message that is not JSON is only
            // logged here.
            val jObject = JSONObject(response)
        if(jObject.has("status_type")) {
            // These four status types carry an advisor map. Each entry is parsed and compared with
            // the shown advisor's id, and a match is copied into userInfo, after which
            // updateAdvisor repaints the screen.
            when (jObject.getString("status_type")) {
                "normal",
                "rush",
                "live",
                "reading_count" -> {
                    val jobj = jObject.getJSONObject("advisor")
                    val keysArray = jobj.names()!!

                    for (i in 0 until keysArray.length()) {
                        val keyStr = keysArray.getString(i)
                        val jobjnew = jobj.getJSONObject(keyStr)
                        val mUserInfo = Util.getInstance().setAdvisorInfo(jobjnew)
                        // Entries whose id differs from the shown advisor are skipped, and later
                        // entries in the same message are still checked.
                        if (userInfo!!.getId() != mUserInfo.getId()) continue

                        val mUsrInfo = userInfo!!
                        mUsrInfo.setStatus(mUserInfo.getStatus())
                        mUsrInfo.setRush_status(mUserInfo.getRush_status())
                        mUsrInfo.setLive_status(mUserInfo.getLive_status())
                        mUsrInfo.setDeactivated(mUserInfo.getDeactivated())
                        mUsrInfo.setLive_rate(mUserInfo.getLive_rate())
                        mUsrInfo.setShortDescription(mUserInfo.getShortDescription())
                        mUsrInfo.setUsername(mUserInfo.getUsername())

                        mUsrInfo.setVideoThumb(mUserInfo.getVideoThumb())
                        mUsrInfo.setDisplayPicture(mUserInfo.getDisplayPicture())
                        mUsrInfo.setProfile_picture(mUserInfo.getProfile_picture())
                        mUsrInfo.setId(mUserInfo.getId())
                        mUsrInfo.setIntroVideo(mUserInfo.getIntroVideo())
                        mUsrInfo.setRatings(mUserInfo.getRatings())
                        mUsrInfo.setTotal_orders(mUserInfo.getTotal_orders())
                        mUsrInfo.setYear_joined(mUserInfo.getYear_joined())

                        updateAdvisor()
                    }
                }
                "update_video_room" -> {
                    // Replaces the global room list with the rooms in the message, then refreshes
                    // the stream icon.
                    val jobj = JSONObject(response).getJSONObject("video_rooms")
                    val videoRooms = Gson().fromJson(jobj.toString(), VideoRooms::class.java)
                    videoRoomListGlobal.clear()
                    videoRoomListGlobal.addAll(videoRooms.getData())

                    // For a client whose test flag is "0", rooms of advisors marked as test
                    // advisors are removed. The loop reads videoRooms' own list and removes from
                    // the global copy, so the list being iterated is never modified.
                    if (userSession?.get_test_client() == "0") {
                        for (data in videoRooms.getData()) {
                            val advisorInfo = getAdvisorInfo(data.getAdvisorId())
                            if (advisorInfo?.is_test_advisor == "1")
                                videoRoomListGlobal.remove(data)
                        }
                    }
                    runOnUiThread { setUiForLiveStream() }

                }
            }
        }
        } catch (e: Exception) {
            Logs.e(TAG, "getMessageFromPubnunb", e)
        }
    }

    private fun setUiForLiveStream(){
        try {
                // getAvailAdvisorForStream decides whether this advisor has a stream to show, and
                // its result is kept in data for the stream icon's click. The join button stays
                // hidden in every case.
                data = getAvailAdvisorForStream(advisorId!!)
            binding.btnJoinNow.visibility = View.GONE
               if(data != null){
                   binding.ivLiveStream.visibility = View.VISIBLE
               }else{
                   binding.ivLiveStream.visibility = View.GONE
               }

        } catch (e: Exception) {
            Logs.e(TAG, "getMessageFromPubnunb", e)
        }

    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // Image picks under code 6969 with RESULT_OK store the first returned path in the
            // global file, then reopen the order dialog and load the image.
            if (requestCode == 6969 && resultCode == Activity.RESULT_OK) {

                Logs.e("onActivityResult", "" + ClientSendMessage.picURI.toString())
                val returnValue: ArrayList<String> =
                    data!!.getStringArrayListExtra(Pix.IMAGE_RESULTS)!!
                Logs.e(
                    "TAG", "onActivityResult: " + returnValue)
                file = File(Uri.parse(returnValue[0]).path)
                placeOrderDialog?.show()
                placeOrderDialog?.loadImage()
            }

            // Code 1101 is not checked against resultCode. A null intent makes the !! throw, and
            // the catch below logs it. Otherwise the first result becomes videoUri and the order
            // dialog loads the video.
            if (requestCode == 1101) {
                val returnValue: ArrayList<String> =
                    data!!.getStringArrayListExtra(Pix.IMAGE_RESULTS)!!
                Logs.e(
                    "TAG", "onActivityResult: " + returnValue)

                videoUri = Uri.parse(returnValue[0])
                placeOrderDialog?.show()
                placeOrderDialog?.loadVideo()
            }
            // Gallery picks store picURI and convert it with ImageConverterTask. The conversion
            // hands its result back through getConvertedFile, which also hides the progress shown
            // here.
            if (requestCode == Constants.GALLERY_RQ && resultCode != Activity.RESULT_CANCELED && data != null) {
                data.data
                picURI = data.data
                if (resultCode == Activity.RESULT_OK && picURI != null) {
                    file = Util.getfile(this)
                    val columns = arrayOfNulls<String>(1)
                    columns[0] = MediaStore.MediaColumns.DATA
                    Util.showProgress(this, true, "")
                    ImageConverterTask(null, this, picURI, false, this, file).execute()
                    Logs.e("Client Send Message", "send activty result called")
                }
            }


            // Code 400 with RESULT_OK resumes whichever flow AppController holds. The order dialog
            // is checked first and resubmits the order. Otherwise the live chat connect button is
            // clicked programmatically.
            if (requestCode == 400  && resultCode == Activity.RESULT_OK) {
                if (AppController.instance?.placeOrderDialog != null) {
                    placeOrderDialog?.show()
                    placeOrderDialog?.submitOrder()
                } else if (AppController.instance?.advisorLivechatDialog != null) {
                    AppController.instance?.advisorLivechatDialog?.binding?.btnConnect?.performClick()
                }
            }

            // Code 401 also arms resume_api so that the next onResume refetches the profile. It
            // dismisses any login dialog that is still showing before resubmitting the order or
            // reconnecting the live chat.
            if (requestCode == 401  && resultCode == Activity.RESULT_OK) {
                resume_api = true
                if (AppController.instance?.placeOrderDialog != null) {
                    placeOrderDialog?.show()
                    val loginDialog = placeOrderDialog?.loginDialog
                    if (loginDialog != null && loginDialog.isShowing()) {
                        loginDialog.dismiss()
                    }
                    placeOrderDialog?.submitOrder()
                } else if (AppController.instance?.advisorLivechatDialog != null) {
                    val loginDialog = advisorLivechatDialog?.loginDialog
                    if (loginDialog != null && loginDialog.isShowing()) {
                        loginDialog.dismiss()
                    }
                    AppController.instance?.advisorLivechatDialog?.binding?.btnConnect?.performClick()
                }
            }

        }catch (e: java.lang.Exception){
            Logs.e(TAG, "onActivityResult", e)
        }
    }

    /**
     * Callback from ImageConverterTask. It stores the converted file, hides the progress shown for
     * the gallery pick, then reopens the order dialog and loads the image.
     */
    override fun getConvertedFile(fileload: File?) {
        try {
            file = fileload
            Util.showProgress(this, false, "")
            placeOrderDialog?.show()
            placeOrderDialog?.loadImage()

        } catch (e: java.lang.Exception) {
            Logs.e("EXc", e.toString())
            e.printStackTrace()

        }
    }

}
