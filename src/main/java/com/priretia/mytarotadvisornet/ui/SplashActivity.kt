/*
 * Runs the app's launch screen: it decides where to send the user on a cold start, after checking
 * maintenance, network and app version. onCreate starts attribution and, after a 500 ms delay,
 * handles a deep link or a pending notification code. onResume asks for maintenance status and
 * watches connectivity; when the internet is reachable it starts a version check. Server replies
 * come back through getResponse, keyed by messageType, and move on to the update screen, the
 * sign-up bonus path, startAppFlow, a legacy login or new-client creation. Each path ends by
 * starting another activity and finishing this one, with results kept in UserSession, PaperSession
 * and Constants.
 */
package com.priretia.mytarotadvisornet.ui

import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.clevertap.android.sdk.CleverTapAPI
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import com.google.gson.Gson
import com.priretia.mytarotadvisornet.AdvisorActivities.AdvisorActivityManager
import com.priretia.mytarotadvisornet.CustomCompact.CustomCompact
import com.priretia.mytarotadvisornet.GetCredits.IPresenter
import com.priretia.mytarotadvisornet.Object.CheckVersionResponse
import com.priretia.mytarotadvisornet.Object.GetNewClient.NewClientResponse
import com.priretia.mytarotadvisornet.Object.PromoCodeReponse
import com.priretia.mytarotadvisornet.PubNub.PubnubManager
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.databinding.ActivitySplashBinding
import com.priretia.mytarotadvisornet.helper.ApiHelper
import com.priretia.mytarotadvisornet.helper.Logs
import com.priretia.mytarotadvisornet.helper.PaperSession
import com.priretia.mytarotadvisornet.helper.Presenter
import com.priretia.mytarotadvisornet.helper.UserSession
import com.priretia.mytarotadvisornet.ui.credentail.LoginActivity
import com.priretia.mytarotadvisornet.ui.homescreen.HomeScreenActivity
import com.priretia.mytarotadvisornet.ui.profile.AdvisorDetailActivity
import com.priretia.mytarotadvisornet.ui.topup.InAppPurchaseActivity
import com.priretia.mytarotadvisornet.ui.tutorial.OnboardingActivity
import com.priretia.mytarotadvisornet.utils.Constants
import com.priretia.mytarotadvisornet.utils.Singletons.PromoCodeDiscountSingleton
import com.priretia.mytarotadvisornet.utils.Transactiontype
import com.priretia.mytarotadvisornet.utils.Util
import com.priretia.mytarotadvisornet.utils.userSession

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import org.json.JSONObject

import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk

/**
 * Implements IPresenter, so Presenter requests made with this activity as the callback report back
 * through getResponse and onError.
 */
class SplashActivity : CustomCompact(), IPresenter {
    private val TAG = "SplashActivity"

    private lateinit var binding: ActivitySplashBinding
    /**
     * Holds the runtime class's simple name; only setVersionCheckResponse logs with it, and the
     * other log calls use TAG.
     */
    private val tag: String = javaClass.simpleName

    /**
     * Both subscriptions are created in onResume by checkInternetConnectivity and released in
     * onPause, so they exist only while the activity is in the foreground.
     */
    private var networkDisposable: Disposable? = null
    private var internetDisposable: Disposable? = null
    /**
     * Session instance owned by this activity and created first in onCreate. Most methods
     * dereference it with !!, so they must not run before onCreate.
     */
    private var mUserSession: UserSession? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mUserSession = UserSession(this)


        // When this activity is not the root of its task, another activity already sits below it.
        // The launch is dropped so the startup flow does not run a second time on top of a running
        // app.
        if (!isTaskRoot) {
            finish()
            return
        }

        installSplashScreen()
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Version lookup, init and the launch flag run before any network work, so the delayed
        // deep-link handling is queued before onResume starts its checks.
        Util.getInstance().getVersionNumber(this)
        init()
        PaperSession.isAppLaunchedFromStart(true)

        // The button starts hidden. The click handlers below only act while it is visible.
        binding.btnGetStarted.visibility = View.GONE

        // A tap anywhere on the screen creates a new client, but only while the Get Started button
        // is shown. The progress dialog shown here is later used by setNewClient to decide whether
        // to open the home screen.
        binding.mainView.setOnClickListener {
            if (binding.btnGetStarted.visibility == View.VISIBLE) {
                Util.showProgress(this@SplashActivity, true, "")
                getNewClient()
            }
        }

        // The button forwards to the main view's handler, so both entry points share the
        // visibility check.
        binding.btnGetStarted.setOnClickListener {
            binding.mainView.performClick()
        }

        // Logged-in users see a quote at once. Others get one only after the sign-up response
        // reaches setSplash.
        if(userSession?.isUserLoggedIn==true){
            setQuotes()
        }
    }

    /**
     * Called after the sign-up bonus response. A first-time, logged-out user who is not an advisor
     * goes to onboarding and this activity finishes. Everyone else stays on the splash background
     * with a quote.
     */
    private fun setSplash() {
        if (userSession?.showSplash() == true) {
            if (userSession?.isUserLoggedIn == false) {
                if (mUserSession!!.userType != Constants.ADVISOR) {
                    val intent = Intent(applicationContext, OnboardingActivity::class.java)
                    intent.putExtra("fromSideMenu", "fromSplash")

                    // The request code only matters to a result callback. This activity finishes
                    // immediately after, so it will not be around to receive one.
                    startActivityForResult(intent, 98)
                    finish()
                    return
                }
            }
        }
        binding.mainView.setBackgroundResource(R.drawable.bg_splash)
        binding.tvQuotes.visibility = View.VISIBLE
        binding.btnGetStarted.visibility = View.GONE

        setQuotes()
    }

    /**
     * Random().nextInt(5) returns 0 to 4, so only the first five entries of splash_quotes are ever
     * chosen. The array must hold at least five items, or the lookup throws.
     */
    private fun setQuotes() {
        val quotes = resources.getStringArray(R.array.splash_quotes)
        val quote = quotes[Random().nextInt(5)]
        findViewById<TextView>(R.id.tvQuotes).text = quote
    }

    /**
     * Sets up attribution now and defers link and notification handling by 500 ms. An advisor who
     * is logged in has an "application opened" activity sent right away.
     */
    private fun init() {
        setAppFlyer()

        // A deep link in the launch intent wins over a pending notification code; the two are
        // never handled in the same run. A code of 0 means no notification is waiting.
        Handler(Looper.getMainLooper()).postDelayed({
            if (intent.data != null) {
                setDataFromIntent()
            }else{
                if (Constants.appboy_notification != 0) setDataFromBraze()
            }

            // Client-only work: record an application-opened transaction when a user id exists,
            // then restore any saved promotion into the shared singleton.
            if(UserSession.getInstance(this).userType!=null && UserSession.getInstance(this).userType=="client"){
                if(UserSession.getInstance(this).userId!=null)setTransaction()

                // A promocode value of "0" means nothing is stored. Any other value is expected to
                // be PromoCodeReponse JSON, as written by setNewClient.
                if(mUserSession!!.promocode!="0"){
                    val reponse = Gson().fromJson(mUserSession!!.promocode, PromoCodeReponse::class.java)
                    PromoCodeDiscountSingleton.getInstance().setPromotion(reponse)
                }
            }
        }, 500)

        if(UserSession.getInstance(this).isUserLoggedIn && UserSession.getInstance(this).userType == Constants.ADVISOR){
            AdvisorActivityManager(this,this,this@SplashActivity).sendActivity("application opened","")
        }
    }

    /**
     * Called on every onResume, which replaces the previous subscriptions. onPause disposes them
     * first. The first observer only logs connectivity changes; the second drives the startup
     * flow.
     */
    private fun checkInternetConnectivity() {
        networkDisposable = ReactiveNetwork.observeNetworkConnectivity(applicationContext)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { connectivity ->
                Logs.e(TAG, connectivity.toString())
            }

        // Internet connectivity observer
        internetDisposable = ReactiveNetwork.observeInternetConnectivity()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { isConnectedToInternet ->
                Logs.e(TAG, "onResume: $isConnectedToInternet")
                // This runs for each true emission, so regaining the connection repeats the
                // CleverTap setup and the version check. A false emission only shows a toast and
                // the flow waits.
                if (isConnectedToInternet) {
                    setClevertap()
                    checkVerison()
                } else {
                    Toast.makeText(this@SplashActivity, "No Internet Connection", Toast.LENGTH_SHORT).show()
                }
            }

    }

    /**
     * Notification channels exist only from Android O (API 26), so the channel is created only on
     * those versions. The CleverTap instance is handled with a null check because
     * getDefaultInstance can return null.
     */
    private fun setClevertap() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CleverTapAPI.createNotificationChannel(
                applicationContext,
                "101",
                "pv-fm",
                "Description",
                NotificationManager.IMPORTANCE_MAX,
                "",
                true
            )
        }

        // Initialize the CleverTap SDK
        val cleverTapAPI = CleverTapAPI.getDefaultInstance(this)
        cleverTapAPI?.enableDeviceNetworkInfoReporting(true)
    }

    /**
     * Builds a new Presenter with this activity as callback. getResponse hands a "getAppStatus"
     * reply to setAppStatusResponse.
     */
    private fun getMaintenanceUpdate() {
        Presenter(this@SplashActivity, this@SplashActivity, this@SplashActivity).getMaintenanceUpdate()
    }

    /**
     * The conversion listener's callbacks are left empty, so attribution data is not read here.
     * init is called before start with the same key, and then an af_app_open event is sent with an
     * empty value.
     */
    private fun setAppFlyer() {
        val appsFlyerConversionListener = object : AppsFlyerConversionListener {
            override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
            }

            override fun onConversionDataFail(error: String?) {
            }

            override fun onAppOpenAttribution(data: MutableMap<String, String>?) {
            }

            override fun onAttributionFailure(error: String?) {
            }
        }

        AppsFlyerLib.getInstance().init(Constants.KEYAPPFLYER, appsFlyerConversionListener, this)
        AppsFlyerLib.getInstance().start(application, Constants.KEYAPPFLYER)

        val map = HashMap<String, Any>()
        map["af_app_open"] = ""
        Util.sendAppflyerevents(this, "af_app_open", map)

        Util.setcleverTapBundleIdentifier(this)
    }

    /**
     * Acts only for client users. It maps Constants.appboy_notification to a destination: 1 and 2
     * open the home screen with the same newsfeed value, 3 opens the purchase screen, 4 opens an
     * advisor profile, 5 and 6 open the home screen with newsfeed 14 and 15. Each branch clears
     * the code so it is not handled twice.
     */
    private fun setDataFromBraze() {
        if(UserSession.getInstance(this).userType!=null && UserSession(this).userType=="client"){
            if (Constants.appboy_notification == 2) {

                startActivity(Intent(
                    this@SplashActivity,
                    HomeScreenActivity::class.java
                ).putExtra("newsfeed", 2)).also { finish() ; Constants.appboy_notification = 0 }
            } else if (Constants.appboy_notification == 1) {

                startActivity(Intent(
                    this@SplashActivity,
                    HomeScreenActivity::class.java
                ).putExtra("newsfeed", 1)).also { finish() ; Constants.appboy_notification = 0 }
            } else if (Constants.appboy_notification == 3) {

                startActivity(Intent(
                    this@SplashActivity,
                    InAppPurchaseActivity::class.java
                ).putExtra("purchase", 3)).also { finish() ;  Constants.appboy_notification = 0
                        Constants.frombraze=true }
            } else if (Constants.appboy_notification == 4) {
                // The code is cleared before the URI is parsed, so a failure below does not leave
                // it set for the next launch.
                Constants.appboy_notification = 0


                if(UserSession(this).promocode!="0"){
                    val reponse = Gson().fromJson(UserSession(this).promocode, PromoCodeReponse::class.java)
                    PromoCodeDiscountSingleton.getInstance().setPromotion(reponse)
                }

                // The advisor id is the text between the first "/" and the next "/" after the
                // first "_". For example, a uri of "x_a/42" gives "a/42" and then "42". The uri
                // must contain "_" followed later by "/", or the index lookup throws.
                val id = Constants.appboy_uri.split("_".toRegex()).toTypedArray()[1].split("/".toRegex()).toTypedArray()
                Logs.e("IDT", id[1])
                // Prefixing and splitting on ":" returns the same id unless the id itself contains
                // ":", in which case only the part before it is kept.
                val id1 = ("advisoridtrim:" + id[1]).split(":".toRegex()).toTypedArray()
                Constants.frombraze=true
                startActivity(Intent(
                    this@SplashActivity,
                    AdvisorDetailActivity::class.java
                ).putExtra("advisor_id", id1[1]))
                // The uri is cleared after use so a later launch does not reopen the same advisor.
                Constants.appboy_uri =""
                Constants.frombraze=true
                finish()
            } else if (Constants.appboy_notification == 5) {

                startActivity(Intent(
                    this@SplashActivity,
                    HomeScreenActivity::class.java
                ).putExtra("newsfeed", 14)).also { finish() ;  Constants.appboy_notification = 0 }
            } else if (Constants.appboy_notification == 6) {

                startActivity(Intent(
                    this@SplashActivity,
                    HomeScreenActivity::class.java
                ).putExtra("newsfeed", 15)).also { finish() ; Constants.appboy_notification = 0 }
            }
        }
    }

    /**
     * Handles a launch URI, but only when a non-empty user id is stored. Clients are sent to the
     * home screen with the link in a "deeplink" extra. Other user types only record a client id
     * taken from an inbox link and stay on the normal flow.
     */
    private fun setDataFromIntent() {
        /////////////// for app open by deep link
        val deppPath = intent.data

        Logs.e("Handle", deppPath.toString())
        val session = UserSession(this)
        if (session.userId != null && session.userId != ""){
            if (session.userType == "client" ) {
                try {
                    if (intent.data != null) {
                        // Clearing setnewfm happens for every client deep link, even one that
                        // matches neither pattern below.
                        Constants.setnewfm = false
                        val deeppath = intent.data

                        // A moreTab link passes a fixed path. An inbox link passes the full URI
                        // string, so the home screen receives any id segment as well.
                        if (deeppath.toString().contains("/DeepLinks/moreTab")) {
                            val intent1 = Intent(
                                this,
                                HomeScreenActivity::class.java
                            )
                                .putExtra("deeplink", "/DeepLinks/moreTab")
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            startActivity(intent1)
                            finish()
                        } else if (deeppath.toString().contains("/DeepLinks/inbox")) {
                            val id =
                                deeppath.toString().split("inbox".toRegex()).toTypedArray()[1]
                                    .split("/".toRegex()).toTypedArray()
                            //advisor id trim


                            val intent1 = Intent(
                                this,
                                HomeScreenActivity::class.java
                            )
                                .putExtra("deeplink", deeppath.toString())
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            startActivity(intent1)
                            finish()

                        }
                    }

                } catch (e: Exception) {

                }
            } else {
                // Non-client users are not redirected here. An inbox link sets Constants.clientID
                // to the text after "inbox/", for example "…/DeepLinks/inbox/77" gives "77".
                val deppPath = intent.data

                if(deppPath.toString().contains("/DeepLinks/inbox")){
                    Constants.clientID = deppPath.toString().split("inbox/".toRegex()).toTypedArray()[1]
                    Logs.e("ID",Constants.clientID)
                }
            }
        }

    }

    /**
     * Records an "application opened" transaction for the stored client. Only the user id, the
     * user name and the transaction type are filled in; the other arguments are empty strings.
     */
    private fun setTransaction() {
        val transactiontype = Transactiontype()

        Presenter(this, this@SplashActivity).createTransaction_Request(
            Constants.CREATE_TRANSACTION,
            "createTransaction",
            mUserSession!!.userId,
            "",
            "",
            "",
            "",
            "",
            "",
            mUserSession!!.userName,
            "",
            "",
            "",
            transactiontype.application_opened
        )
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * The maintenance request is sent before the connectivity observers are created, so it goes
     * out even when the device is offline.
     */
    override fun onResume() {
        super.onResume()
        getMaintenanceUpdate()
        checkInternetConnectivity()
    }



    override fun onStop() {
        super.onStop()
    }

    override fun onPause() {
        super.onPause()
        // The !! assumes onResume has already assigned both subscriptions, which the lifecycle
        // guarantees once the activity has resumed.
        safelyDispose(networkDisposable!!, internetDisposable!!)
    }

    /**
     * Asks for the sign-up bonus for a logged-out user. A parse or format error in the reply is
     * logged and the flow stops on the splash screen.
     */
    private fun signUpBonus() {
        ApiHelper.getSignUpBonus { responseJSON ->
            try {
                Logs.e(TAG, responseJSON)
                setSignupResponse(responseJSON)
            } catch (e: Exception) {
                e.printStackTrace()
                Logs.e(TAG, "signUpBonus", e)
            }
        }
    }

    /**
     * Reads ANDROID_ID only to log it. getResponse routes the version reply, tagged
     * "getAndroidVersion", to setVersionCheckResponse.
     */
    private fun checkVerison() {
        val android_id = Settings.Secure.getString(
            this@SplashActivity.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        Logs.e("ID", android_id)

        val obj_Presenter = Presenter(this@SplashActivity, this@SplashActivity, this@SplashActivity)
        obj_Presenter.checkVersion(Constants.CHECKVERSION, "getAndroidVersion")
    }

    /**
     * Re-authenticates an advisor with the stored email, password, auth value and Facebook id. The
     * reply, tagged "login", goes to setLoginresponse.
     */
    private fun login() {

        Presenter(
            this@SplashActivity,
            this@SplashActivity,
            this@SplashActivity
        ).legacylogin(
            Constants.LOGIN,
            "login",
            mUserSession!!.userEmail,
            mUserSession!!.getUSER_PASSWORD(),
            mUserSession!!.authValue,
            mUserSession!!.getFACEBOOKID()
        )
    }


    /**
     * Requests a new client account. The reply, tagged "getNewClient", goes to setNewClient.
     */
    private fun getNewClient() {
        val obj_Presenter =
            Presenter(this@SplashActivity, this@SplashActivity, this@SplashActivity)
        obj_Presenter.getNewClient(
            "https://api.example/API/v25/Client_API/getNewClient",
            "getNewClient"
        )

    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides any progress dialog started by the Get Started tap, so it does not remain after
        // the activity is gone.
        Util.showProgress(this@SplashActivity, false, "")
    }

    override fun onError(error: String, messageType: String) {
    }


    /**
     * A result of 0 opens the maintenance screen above this one; any other result leaves the flow
     * unchanged. Malformed JSON is ignored.
     */
    private fun setAppStatusResponse(response: String) {
        try {
            val status = JSONObject(response)
            val result = status.getInt("result")
            if (result == 0) {
                var intent= Intent(this@SplashActivity,ActivityAccountMaintenance::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            }
        } catch (ex: Exception) {
        }
    }

    private fun setLoginresponse(response: String) {
        // Passes the stored password and the new-user flag along with the reply, so the Util login
        // handler can store the session and move on.
        Util.getInstance().login(response, this@SplashActivity, mUserSession!!.getUSER_PASSWORD(), mUserSession!!.isNewUser, true)
    }

    /**
     * Declared to throw, so bad JSON or non-numeric credits go to signUpBonus's catch. Nothing
     * happens unless result is "1".
     */
    @Throws(Exception::class)
    private fun setSignupResponse(responseJSON: String) {
        val json = JSONObject(responseJSON)
        val result = json.optString("result")
        if (result == "1") {
            val messageJSON = json.optString("message")
            val response = JSONObject(messageJSON)
            val bonus_credits = response.getString("bonus")
            val live_bonus = response.getString("live_bonus")
            // The session is wiped before the bonus is stored, so the new free-credit value starts
            // from a clean session.
            userSession?.destroyUserSession()
            userSession?.freeCredits = bonus_credits
            userSession?.signupBonus = bonus_credits
            if (userSession != null) {
                // Total credits are free plus paid, both parsed as integers. For example,
                // freeCredits "5" and paidCredits "2" give userCredits "7". A non-numeric value
                // throws NumberFormatException.
                val freeCredits = UserSession.getInstance(applicationContext).freeCredits
                val bonusCredits = freeCredits.toInt()
                val paidCredits = UserSession.getInstance(applicationContext).paidCredits
                val purchaseCredits = paidCredits.toInt()
                val totalCredits = bonusCredits + purchaseCredits
                userSession?.userCredits = totalCredits.toString()
            }
            // An existing tarot id sends the user to login with the task cleared and disables the
            // splash. Otherwise the splash flag is set, so setSplash can route to onboarding.
            if (json.getInt("tarot_id_exists") == 1) {
                mUserSession!!.setSplashScreen(false)

                Util.getInstance().pushclevertap_event(this@SplashActivity,"Tarot ID Exists")
                val intent = Intent(applicationContext, LoginActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish() // close the activity after launching LoginActivity
            } else {
                Util.getInstance().pushclevertap_event(this@SplashActivity,"No Tarot ID")
                mUserSession!!.setSplashScreen(true)
            }
            // This also runs after LoginActivity has been started. The onboarding branch inside
            // setSplash then starts another activity, depending on showSplash.
            setSplash()
        }
    }

    /**
     * Acts only when result is 1. The dots are removed from both version strings and the results
     * compared as integers; for example, installed "2.1.5" becomes 215 and server "2.1.6" becomes
     * 216, so the update screen opens. A string that is not numeric once the dots are removed
     * throws, and the error is only logged.
     */
    private fun setVersionCheckResponse(response: String) {
        try {
            val gson = Gson()
            val checkVersionResponse = gson.fromJson(response, CheckVersionResponse::class.java)
            val result = checkVersionResponse.result
            if (result == 1) {
                val packageInfo = packageManager.getPackageInfo(packageName, 0)
                val appVerCurrent = "" + packageInfo.versionName
                val appVerServer = checkVersionResponse.message
                val currAppVer = appVerCurrent.replace(".", "").toInt()
                val latestAppVer = appVerServer.replace(".", "").toInt()

                if (latestAppVer > currAppVer) {
                    finish()
                    startActivity(Intent(this, UpdateAppActivity::class.java))
                    finish()
                } else {
                    // A logged-out user goes through the sign-up bonus path instead of
                    // startAppFlow. An explicit false is required, so a null session falls through
                    // to startAppFlow.
                    if (userSession?.isUserLoggedIn == false) {
                        signUpBonus()
                        return
                    }
                    startAppFlow()
                }
            }
        } catch (ex: Exception) {
            Logs.e(tag,"setVersionCheckResponse",ex)
        }
    }

    /**
     * Chooses the destination after the version check. The login screen comes first when
     * PaperSession requests it. A logged-in advisor re-authenticates. A logged-out user who needs
     * a client account gets one created. All other users go to the home screen, or to advisor
     * login.
     */
    private fun startAppFlow() {
        if (PaperSession.shouldShowLoginScreen) {
            startActivity(Intent(this, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            finishAffinity()
        } else {

            if ((mUserSession!!.isUserLoggedIn == true) && mUserSession!!.userType == Constants.ADVISOR) {

                login()
                return
            }
            // Not logged in but no client creation needed falls into the else branch below. There,
            // an advisor type still triggers login and every other user opens the home screen.
            if ((mUserSession!!.isUserLoggedIn == false) && PaperSession.shouldCreateClient()) {
                getNewClient()
            } else {
                if (!PaperSession.shouldCreateClient()) {

                    if (mUserSession!!.userType == Constants.ADVISOR) {
                        login()
                    } else {
                        startActivity(Intent(this, HomeScreenActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                    }
                } else {
                    PaperSession.isLoginWithCredential(true)
                    // An empty auth value means no credentials are stored. The user is then given
                    // an anonymous Zendesk identity from the stored user id before going home.
                    // Both branches open the same screen.
                    if(mUserSession!!.authValue==""){
                        if (UserSession(applicationContext).userId != null) {
                            val identity = AnonymousIdentity.Builder()
                                .withNameIdentifier(
                                    UserSession(
                                        applicationContext
                                    ).getUserId()
                                )
                                .build()

                            Zendesk.INSTANCE.setIdentity(identity)
                        }
                        startActivity(Intent(applicationContext, HomeScreenActivity::class.java))
                        finish()
                    }else{
                        startActivity(Intent(applicationContext, HomeScreenActivity::class.java))
                        finish()
                    }
                }
                // Runs for every path in this else branch, including the one that only sent a
                // login request. The reply may therefore arrive after this activity has started
                // finishing.
                finishAffinity()
            }
        }
    }

    /**
     * Stores the newly created client in the session and marks the session logged in. It also
     * initializes PubNub, pushes the profile to CleverTap, saves any promotion and popups, sets
     * the Zendesk identity and opens the home screen. Any exception is logged, and the steps after
     * the failure are skipped.
     */
    private fun setNewClient(response: String) {
        try {
            val gson = Gson()
            val parseResponse = gson.fromJson(response, NewClientResponse::class.java)

            mUserSession!!.setIsLoggedIn(true)
            PaperSession.shouldCreateClient(false)

            mUserSession!!.userId = parseResponse.user.id
            mUserSession!!.userEmail = parseResponse.user.email
            // A missing date of birth is stored as "0000-00-00". setProfileToCleverTap checks for
            // this value and leaves DOB out.
            mUserSession!!.userDOB = if ((parseResponse.user.dob != null)) parseResponse.user.dob else "0000-00-00"
            mUserSession!!.setEmail_subscription(parseResponse.user.emailSubscription)
            mUserSession!!.userName = parseResponse.user.username
            mUserSession!!.userType = parseResponse.type
            mUserSession!!.sethas_made_inapp_purchase(parseResponse.user.hasMadeInappPurchase)
            mUserSession!!.gender = parseResponse.user.gender
            mUserSession!!.set_test_client(parseResponse.user.isTestClient)
            PubnubManager.getInstance().initPubNub(mUserSession)


            PaperSession.isLoginWithCredential(false)
            // Reads the values just written to the session, so it must run after the fields above
            // are set.
            setProfileToCleverTap()

            val reponse = PromoCodeReponse()
            val jsonObject = JSONObject(response)

            // A promotion is saved only when promocode_response has a description. Every other
            // listed key must then also exist, or getString throws and the rest of this method is
            // skipped.
            if (jsonObject.has("promocode_response")) {
                if (jsonObject.getJSONObject("promocode_response").has("description")) {
                    reponse.promotion_img = parseResponse.initialBannerImg
                    reponse.description =
                        jsonObject.getJSONObject("promocode_response").getString("description")
                    reponse.discountPercentage =
                        jsonObject.getJSONObject("promocode_response")
                            .getString("discount_percentage")

                    reponse.gradient_text =
                        jsonObject.getJSONObject("promocode_response").getString("gradient_text")
                    reponse.type =
                        jsonObject.getJSONObject("promocode_response").getString("type")
                    reponse.image =
                        jsonObject.getJSONObject("promocode_response").getString("image")

                    reponse.destroyable =
                        jsonObject.getJSONObject("promocode_response").getString("destroyable")

                    PromoCodeDiscountSingleton.getInstance().setPromotion(reponse)
                    // Saved as JSON so that init can restore the promotion into the singleton on
                    // the next launch.
                    mUserSession!!.promocode = Gson().toJson(reponse)
                }
            }
            Util.setFirebaseuserid(mUserSession!!.userId)
            if (parseResponse.type == "client")
                mUserSession!!.userChannelName = "Channel_User_" + parseResponse.user.id

            val homescreenpopup = Gson().toJson(parseResponse.popups.homescreenPopup)
            PaperSession.homeScreenPopup = homescreenpopup

            val liveChatpopup = Gson().toJson(parseResponse.popups.livechatPopup)
            PaperSession.liveChatPopup = liveChatpopup

            // Only the exact string "0" marks the tarot id as absent. Any other value, including
            // null, counts as present.
            if (parseResponse.tarotIdExists== "0") {
                PaperSession.isTarotIdExist(false)
            } else {
                PaperSession.isTarotIdExist(true)
            }

            // show_green_button "1" marks a new user. This flag is later handed to the Util login
            // handler by setLoginresponse.
            if (parseResponse.show_green_button== "1") {
                mUserSession!!.isNewUser = true
            } else
                mUserSession!!.isNewUser=false

            val identity = AnonymousIdentity.Builder()
                .withNameIdentifier(mUserSession!!.userId)
                .build()

            Zendesk.INSTANCE.setIdentity(identity)

            // When the Get Started button is hidden, the automatic flow opens the home screen
            // directly. When it is shown, the screen opens only if the progress dialog from the
            // tap is still showing. The dialog is hidden in both cases.
            runOnUiThread {
                if (binding.btnGetStarted.visibility != View.VISIBLE) {
                    startActivity(Intent(this, HomeScreenActivity::class.java))
                }else{
                    if ((Util.mProgressDialog != null && Util.mProgressDialog.isShowing)) {
                        startActivity(Intent(this, HomeScreenActivity::class.java))
                    }
                }

                Util.showProgress(this@SplashActivity, false, "")
            }

        } catch (ex: Exception) {
            Logs.e(TAG,"setNewClient: ",ex)
        }
    }

    /**
     * Builds the CleverTap profile from UserSession. Identity is the user id as an Int, so a
     * non-numeric id throws here, and setNewClient's catch then skips its remaining steps.
     */
    private fun setProfileToCleverTap() {
        val profileUpdate = HashMap<String, Any?>()

        profileUpdate["Identity"] =  UserSession.getInstance(applicationContext).userId.toInt()
        profileUpdate["Name"] = UserSession.getInstance(applicationContext).userName
        profileUpdate["Email"] = UserSession.getInstance(applicationContext).userEmail
        profileUpdate["client_id"] = UserSession.getInstance(applicationContext).getUserId()
        profileUpdate["user_id"] = UserSession.getInstance(applicationContext).getUserId()
        profileUpdate["client_name"] = UserSession.getInstance(applicationContext).getUserName()
        var finalDate: Date?=null
        val layout = SimpleDateFormat("yyyy-MM-dd")
        layout.timeZone = TimeZone.getDefault()

        try {
            // A parse failure is only logged and finalDate stays null.
            finalDate = layout.parse(UserSession.getInstance(applicationContext).userDOB)
        } catch (e: Exception) {
            var exception = e.localizedMessage
            Logs.e("Exception",exception)

        }

        val tz = TimeZone.getDefault()
        // DOB and the device time-zone id are added together, and only when the stored date is not
        // "0000-00-00".
        if (UserSession.getInstance(this).userDOB != "0000-00-00") {
            profileUpdate["DOB"] = finalDate
            profileUpdate["Tz"] = tz.id
        }

        if (!(UserSession.getInstance(applicationContext).gender == null || UserSession.getInstance(
                applicationContext
            ).gender == "")
        ) {
            val gender = UserSession.getInstance(applicationContext).getGender()
            // Only "Male" and "Female" are mapped, to "M" and "F". Any other non-empty gender adds
            // no Gender key.
            if (gender == "Male") {
                profileUpdate["Gender"] = "M"
            } else if (gender == "Female") {
                profileUpdate["Gender"] = "F"
            }
        }
        Util.getInstance().pushCleverTapProfile(applicationContext, profileUpdate)
    }

    /**
     * Accepts nullable items and skips null or already disposed ones, so calling it more than once
     * is harmless.
     */
    private fun safelyDispose(vararg disposables: Disposable?) {
        for (disposable in disposables) {
            if (disposable != null && !disposable.isDisposed) {
                disposable.dispose()
            }
        }
    }

    /**
     * Sends each Presenter reply to its handler by messageType. Unknown types are ignored, and any
     * exception from a handler is swallowed here.
     */
    override fun getResponse(success: Boolean, messageType: String, response: String) {
        try {
            when (messageType) {
                "getAppStatus" -> setAppStatusResponse(response)
                "login" -> setLoginresponse(response)
                "getAndroidVersion" -> setVersionCheckResponse(response)
                "getNewClient" -> setNewClient(response)
            }
        } catch (ex: Exception) {
        }
    }

    companion object {
        /**
         * Each access builds a fresh OkHttp builder with 60-second read and connect timeouts.
         * Callers add their own settings and call build().
         */
        @JvmStatic
        val unsafeOkHttpClient: OkHttpClient.Builder
            get() {
                val builder: OkHttpClient.Builder = OkHttpClient.Builder()
                builder.readTimeout(60, TimeUnit.SECONDS)
                builder.connectTimeout(60, TimeUnit.SECONDS)
                return builder
            }
    }
}
