/*
 * Runs a three-page onboarding pager and, once the start button on the last page is pressed,
 * registers a new client with the server and opens the home screen. OnboardingViewPagerAdapter
 * supplies the pages, and the page-change callback swaps the next-step button for the start
 * button. The start button disables itself and calls getNewClient, which shows a progress
 * indicator and asks ApiHelper for a new client. The reply reaches setNewClient, which fills
 * userSession and PaperSession, pushes a profile, stores any promotion, sets the Zendesk identity
 * and starts HomeScreenActivity. Any exception on that path hides the progress and re-enables the
 * start button so the user can try again.
 */
package com.priretia.mytarotadvisornet.ui.tutorial

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.priretia.mytarotadvisornet.GetCredits.IPresenter
import com.priretia.mytarotadvisornet.Object.GetNewClient.NewClientResponse
import com.priretia.mytarotadvisornet.Object.PromoCodeReponse
import com.priretia.mytarotadvisornet.PubNub.PubnubManager
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.helper.ApiHelper
import com.priretia.mytarotadvisornet.helper.Logs
import com.priretia.mytarotadvisornet.helper.PaperSession
import com.priretia.mytarotadvisornet.helper.UserSession
import com.priretia.mytarotadvisornet.ui.homescreen.HomeScreenActivity
import com.priretia.mytarotadvisornet.utils.Singletons.PromoCodeDiscountSingleton
import com.priretia.mytarotadvisornet.utils.Util
import com.priretia.mytarotadvisornet.utils.userSession
import com.ixnerio.psychictxtapplication.extensions.disable
import com.ixnerio.psychictxtapplication.extensions.enable
import com.ixnerio.psychictxtapplication.extensions.gone
import com.ixnerio.psychictxtapplication.extensions.show
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.TimeZone
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk

@Suppress("DEPRECATION")
class OnboardingActivity : AppCompatActivity(), IPresenter {

    /**
     * Assigned in onCreate before any listener reads currentItem from it.
     */
    private lateinit var mViewPager: ViewPager2
    private lateinit var btnNextStep: FloatingActionButton
    private lateinit var viewPageNo: View
    private lateinit var btnStart: View
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)
        mViewPager = findViewById(R.id.viewPager)

        val tabLayout = findViewById<TabLayout>(R.id.pageIndicator)
        val adapter = OnboardingViewPagerAdapter(this,this)
        mViewPager.adapter = adapter

        // The mediator ignores the position, so every tab gets the text "1"; the tabs stay in step
        // with the pager's current page.
        TabLayoutMediator(tabLayout, mViewPager) { tab, _ ->
            tab.text = "1"
        }.attach()

        btnNextStep = findViewById(R.id.btn_next_step)
        viewPageNo = findViewById(R.id.viewPageNo)
        btnStart = findViewById(R.id.btnStart)

        // Disabling first stops a second tap from sending another new-client request while one is
        // pending; only the failure path in setNewClient enables it again.
        btnStart.setOnClickListener {
            btnStart.disable()
            getNewClient()
        }

        btnNextStep.setOnClickListener {
            val item = getItem()
            if (item > mViewPager.childCount) {
                finish()
            } else {
                // Advances one page from the current item with a smooth scroll.
                mViewPager.setCurrentItem(getItem() + 1, true)
            }
        }


        mViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            // Position 2 is the last of the adapter's three pages; viewPageNo is hidden in both
            // branches, and swiping back from the last page makes the next-step button visible and
            // enabled again.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The last page shows the start button instead of the next-step button
                if (position == 2) {
                    btnStart.show()
                    btnNextStep.gone()
                    viewPageNo.gone()
                } else {
                    btnStart.gone()
                    btnNextStep.visibility = View.VISIBLE
                    btnNextStep.enable()
                    viewPageNo.gone()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        })
    }

    /**
     * The progress indicator stays up until setNewClient finishes or the activity is destroyed.
     */
    private fun getNewClient() {
        // The lambda passes the raw response string to setNewClient; the same method also handles
        // it when it arrives through getResponse with the "getNewClient" message type.
        Util.showProgress(this, true, "")
        ApiHelper.getNewClient(this) { setNewClient(it) }
    }

    private fun getItem(): Int {
        return mViewPager.currentItem
    }

    /**
     * Acts only on the "getNewClient" message type and ignores the success flag; every other type
     * is dropped.
     */
    override fun getResponse(success: Boolean, messageType: String, response: String) {
        try {
            if (messageType.equals("getNewClient")) {
                setNewClient(response)
            }
        } catch (e: Exception) {

        }

    }

    /**
     * Parses the same JSON twice: Gson maps it to NewClientResponse for the typed fields, and
     * JSONObject reads the optional promocode_response block by key. The steps run in order on
     * userSession, so the id, name and email are stored before setProfileToCleverTap and the
     * Zendesk identity read them back.
     */
    private fun setNewClient(response: String) {
        try {
            val responseObject = Gson().fromJson(response, NewClientResponse::class.java)

            userSession!!.apply {
                // Login is flagged before the remaining fields are read, so an exception further
                // down reaches the catch with this flag already set.
                setIsLoggedIn(true)
                PaperSession.shouldCreateClient(false)
                setUserId(responseObject.user.id)
                setUserEmail(responseObject.user.email)
                // A missing dob is stored as "0000-00-00", and setProfileToCleverTap treats that
                // value as having no birth date.
                if (responseObject.user.dob != null) {
                    setUserDOB(responseObject.user.dob)
                } else {
                    setUserDOB("0000-00-00")
                }
                setEmail_subscription(responseObject.user.emailSubscription)
                setUserName(responseObject.user.username)
                setUserType(responseObject.type)
                sethas_made_inapp_purchase(responseObject.user.hasMadeInappPurchase)
                gender = responseObject.user.gender
                set_test_client(responseObject.user.isTestClient)

                // initPubNub receives the session only after the id, type and other user fields
                // above are set.
                PubnubManager.getInstance().initPubNub(userSession)
                PaperSession.isLoginWithCredential(false)

                // setProfileToCleverTap parses the stored user id as an integer; a non-numeric id
                // throws and ends in the catch below.
                setProfileToCleverTap()

                val reponse = PromoCodeReponse()

                val obj = JSONObject(response)

                // The promotion is built only when promocode_response exists and holds
                // description. The other five keys are read with getString, which throws
                // JSONException if any of them is absent. The banner image comes from the
                // Gson-parsed initialBannerImg, not from the promo block.
                if (obj.has("promocode_response")) {
                    if (obj.getJSONObject("promocode_response").has("description")) {
                        reponse.promotion_img = responseObject.initialBannerImg
                        reponse.description =
                            obj.getJSONObject("promocode_response").getString("description")
                        reponse.discountPercentage =
                            obj.getJSONObject("promocode_response").getString("discount_percentage")
                        reponse.gradient_text =
                            obj.getJSONObject("promocode_response").getString("gradient_text")
                        reponse.type = obj.getJSONObject("promocode_response").getString("type")
                        reponse.image = obj.getJSONObject("promocode_response").getString("image")
                        reponse.destroyable =
                            obj.getJSONObject("promocode_response").getString("destroyable")


                        // The promotion is kept both in the in-memory singleton and, serialised by
                        // Gson, in the session through setPromocode.
                        PromoCodeDiscountSingleton.getInstance().setPromotion(reponse)

                        setPromocode(Gson().toJson(reponse))
                    }
                }
                Util.setFirebaseuserid(userId)

                // Only the "client" type gets a channel name, built from the id: id 42 gives
                // "Channel_User_42".
                if (responseObject.type == "client") {
                    setUserChannelName("Channel_User_" + responseObject.user.id)
                }

                // The popups are stored in PaperSession as JSON strings; Gson writes a null popup
                // as the text "null".
                val homeScreenPopup = Gson().toJson(responseObject.popups.homescreenPopup)
                PaperSession.homeScreenPopup = homeScreenPopup

                val liveChatPopup = Gson().toJson(responseObject.popups.livechatPopup)
                PaperSession.liveChatPopup = liveChatPopup
                // Only the exact string "0" means no tarot id; any other value, null included,
                // stores true.
                if (responseObject.tarotIdExists == "0") {
                    PaperSession.isTarotIdExist(false)
                } else {
                    PaperSession.isTarotIdExist(true)
                }

                // Only "1" marks the user as new; any other value stores false.
                if (responseObject.show_green_button == "1") {
                    setIsNewUser(true)
                } else {
                    setIsNewUser(false)
                }

                // The identity is anonymous and keyed only by the stored user id.
                val composerIdentity = AnonymousIdentity.Builder()
                    .withNameIdentifier(userSession!!.userId)
                    .build()

                val zendesk = Zendesk.INSTANCE
                zendesk.setIdentity(composerIdentity)

                // runOnUiThread makes the navigation run on the UI thread whatever thread
                // delivered the response. No finish() is called, so this activity stays beneath
                // the home screen.
                runOnUiThread {
                    val gotoHome = Intent(this@OnboardingActivity, HomeScreenActivity::class.java)
                    startActivity(gotoHome)
                    Util.showProgress(this@OnboardingActivity, false, "")
                }
                Util.showProgress(this@OnboardingActivity, false, "")
            }

        } catch (e: Exception) {
            // Any failure above, parse errors included, is logged, and the UI is restored on the
            // UI thread so the user can tap start again.
            Logs.e("TAG", "setNewClient: ", e)
            runOnUiThread {
                Util.showProgress(this@OnboardingActivity, false, "")
                btnStart.enable()
            }

        }
    }


    /**
     * Builds a profile map from values re-read through UserSession and hands it to
     * Util.pushCleverTapProfile. Identity holds the id as an Integer, while client_id and user_id
     * keep the string form.
     */
    private fun setProfileToCleverTap() {
        val map = HashMap<String, Any?>()
        val id = UserSession.getInstance(applicationContext).userId
        map["Identity"] = Integer.parseInt(id)
        map["Name"] = UserSession.getInstance(applicationContext).userName
        map["Email"] = UserSession.getInstance(applicationContext).userEmail

        map["client_id"] = UserSession.getInstance(applicationContext).userId
        map["user_id"] = UserSession.getInstance(applicationContext).userId
        map["client_name"] = UserSession.getInstance(applicationContext).userName

        val fm = "yyyy-MM-dd"
        val formatter = SimpleDateFormat(fm)
        formatter.timeZone = TimeZone.getDefault()
        var date_of_birth: Date? = null

        try {
            // A date that fails to parse is logged and leaves date_of_birth null.
            date_of_birth = formatter.parse(UserSession.getInstance(applicationContext).userDOB)
        } catch (e: Exception) {
            val errorMessage = e.localizedMessage
            Logs.e("Exception", errorMessage)
        }
        val zone = TimeZone.getDefault()

        // DOB and the default time-zone id are added together only for a real birth date; the
        // "0000-00-00" placeholder adds neither.
        if (UserSession.getInstance(this).userDOB != "0000-00-00") {
            map["DOB"] = date_of_birth
            map["Tz"] = zone.id
        }
        // Only "Male" and "Female" map to "M" and "F"; any other non-empty value adds no Gender
        // key.
        if (UserSession.getInstance(applicationContext).gender != null && UserSession.getInstance(applicationContext).gender != "") {
            val gender: String = UserSession.getInstance(applicationContext).gender
            if (gender == "Male") {
                map["Gender"] = "M"
            } else if (gender == "Female") {
                map["Gender"] = "F"
            }
        }
        Util.getInstance().pushCleverTapProfile(applicationContext, map)
    }


    override fun onDestroy() {
        super.onDestroy()
        Util.showProgress(this, false, "")

    }
}
