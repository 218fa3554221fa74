/*
 * Shows the user's coupon inbox and redeems a tapped coupon, either as added credits or as a timed
 * discount. On creation the activity fills a CouponsAdapter from ApiHelper.getCouponInbox, and
 * taps come back through getCoupon. Every Presenter reply comes into getResponse and is routed by
 * its message type. "applyPromocode" leads to setPromoCredits or setPromoDiscount, and the
 * follow-up "updateCredits" or "updateFreeSeconds" replies show the success text and log a
 * transaction. The balances captured in getPreviousCredits when the screen opens are sent as the
 * "previous" values of that transaction, and promocodeId must be set before any transaction is
 * created.
 */
package com.priretia.mytarotadvisornet.ui.coupon

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.priretia.mytarotadvisornet.CustomCompact.CustomCompact
import com.priretia.mytarotadvisornet.GetCredits.IPresenter
import com.priretia.mytarotadvisornet.Object.Coupon
import com.priretia.mytarotadvisornet.Object.PromoCodeReponse
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.databinding.CouponsactivityBinding
import com.priretia.mytarotadvisornet.helper.ApiHelper
import com.priretia.mytarotadvisornet.helper.Logs
import com.priretia.mytarotadvisornet.helper.Presenter
import com.priretia.mytarotadvisornet.utils.Constants
import com.priretia.mytarotadvisornet.utils.PromocodeDiscountUtils.AlarmReceiver
import com.priretia.mytarotadvisornet.utils.Singletons.AdvisorGroupSingleton
import com.priretia.mytarotadvisornet.utils.Singletons.PromoCodeDiscountSingleton
import com.priretia.mytarotadvisornet.utils.Transactiontype
import com.priretia.mytarotadvisornet.utils.Util
import com.priretia.mytarotadvisornet.utils.alertdialogs.CouponAlertDialog
import com.priretia.mytarotadvisornet.utils.userSession

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import org.json.JSONObject

/**
 * Passed to CouponsAdapter as its ICouponClick, so coupon taps arrive in getCoupon.
 */
class CouponsActivity : CustomCompact(), ICouponClick {
    private val Tag = javaClass.simpleName
    /**
     * Code being redeemed, set in both getCoupon and applyPromoCode. It is sent with analytics
     * events and with every transaction request.
     */
    var promocodeId: String? = null
    private var couponsAdapter: CouponsAdapter? = null
    private lateinit var binding: CouponsactivityBinding
    /**
     * The two fields below snapshot the balances when the screen opens: text credits as a whole
     * number and live balance as paid plus free seconds.
     */
    var previous_credits_text: String? = null
    var previous_credits_live: String? = null
    /**
     * Text credit amount of the redeemed coupon, read later by the success message in
     * updateUserCredits.
     */
    var copoun_cr: String? = null
    /**
     * Live credit amount of the redeemed coupon, read later by the success message in
     * updateFreeCreditsResponse.
     */
    var livecredits: String? = null
    /**
     * Kept as a field so onDestroy can dismiss it if it is still showing.
     */
    private var couponAlertDialog: CouponAlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CouponsactivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setViews()
    }

    private fun setHeader() {
        binding.toolbar.apply {
            btnback.visibility = View.VISIBLE
            btnSearch.visibility = View.INVISIBLE
            toolbarTitle.text = getString(R.string.activate_coupon) + "\uD83C\uDF89"
            btnback.setOnClickListener {
                finish()
            }
        }
        Util.getInstance().pushClevertapPageViewed(this, "Coupon")
    }

    private fun setViews() {
        setHeader()
        // Starts empty and is filled by getCouponsResponse once the inbox request answers.
        couponsAdapter = CouponsAdapter(ArrayList<Coupon>(), this)
        binding.rvCoupons.apply {
            layoutManager = LinearLayoutManager(this@CouponsActivity).apply {
                this.orientation = LinearLayoutManager.VERTICAL
            }
            adapter = couponsAdapter
        }
        // The request is asynchronous, so getPreviousCredits below runs before the coupons arrive.
        getCoupons()
        binding.btnMainMenu.setOnClickListener {
            // Before closing, switches the shared view pager to its first page when one is
            // registered.
            if (AdvisorGroupSingleton.getInstance().viewPager != null) {
                AdvisorGroupSingleton.getInstance().viewPager.setCurrentItem(0)
            }
            finish()
        }
        getPreviousCredits()
    }

    private fun getPreviousCredits() {
        previous_credits_text = userSession!!.userCredits.toDouble().toInt().toString() + ""
        // Each part is truncated before adding, so paid "30.5" and free "60" give "90".
        previous_credits_live = "" + (userSession!!.get_paid_seconds().toDouble().toInt() + userSession!!.get_free_seconds().toDouble().toInt())
    }

    /**
     * true shows the list and hides the progress bar, and false does the reverse.
     */
    private fun showCoupons(show: Boolean) {
        if (show) {
            binding.rvCoupons.visibility = View.VISIBLE
            binding.viewProgress.progressBar.visibility = View.GONE
        } else {
            binding.rvCoupons.visibility = View.GONE
            binding.viewProgress.progressBar.visibility = View.VISIBLE
        }
    }

    private fun getCoupons() {
        ApiHelper.getCouponInbox { response ->
            getCouponsResponse(
                response
            )
        }
    }

    fun applyPromoCode(code: String) {
        promocodeId = code
        Util.showProgress(this, true, "")
        // The Presenter's reply comes back through getResponse with message type "applyPromocode".
        val presenter = Presenter(this, this, this)
        val apiUrl = Constants.Promocode_API_URL_V2
        presenter.applyPromocode(apiUrl, "applyPromocode", userSession!!.userId, code, "0")
    }

    /**
     * Receives the already-increased free seconds total. The reply is routed as
     * "updateFreeSeconds".
     */
    private fun UpdateFreeSeconds(livecredits: String) {
        val presenter = Presenter(this, this, this)
        presenter.updateFreeSeconds(
            Constants.updateFreeSeconds,
            "updateFreeSeconds",
            userSession!!.userId,
            livecredits
        )
    }

    private fun setTransaction() {
        // Computed the same way as previous_credits_live, so the before and after live values are
        // directly comparable.
        val totalCredits = userSession!!.get_paid_seconds().toDouble().toInt() +
                        userSession!!.get_free_seconds().toDouble().toInt()
        val transactiontype = Transactiontype()
        val presenter = Presenter(this, this)
        presenter.createTransaction_Request(
            Constants.CREATE_TRANSACTION,
            "createTransaction",
            userSession!!.userId,
            previous_credits_text,
            userSession!!.userCredits,
            previous_credits_live,
            totalCredits.toString() + "",
            "",
            "",
            userSession!!.userName,
            "",
            "",
            promocodeId,
            transactiontype.applied_promocode
        )
    }

    /**
     * Reads the "message" array before checking "result". If the array is missing, the exception
     * is logged and showCoupons is never reached.
     */
    private fun getCouponsResponse(response: String) {
        try {
            val jsonObj = JSONObject(response)
            val couponArrayList = ArrayList<Coupon>()
            val jsonArray = jsonObj.getJSONArray("message")
            // When result is not 1, neither the list nor the not-found text is changed, but the
            // list is still made visible below.
            if (jsonObj.getInt("result") == 1) {
                val length = jsonArray.length()
                if (length > 0) {
                    binding.tvNotFound.visibility = View.GONE

                    for (i in 0 until length) {
                        val jsonObject = jsonArray.getJSONObject(i)
                        // Each array element is mapped to a Coupon by Gson through its JSON text.
                        couponArrayList.add(
                            Gson().fromJson(
                                jsonObject.toString(),
                                Coupon::class.java
                            )
                        )
                    }
                    couponsAdapter!!.setCoupons(couponArrayList)
                } else {
                    binding.tvNotFound.visibility = View.VISIBLE
                }
            }
            showCoupons(true)
        } catch (e: Exception) {
            Logs.e(Tag, "getCouponsResponse", e)
        }
    }

    /**
     * Activates a discount. It stores it in the singleton and in the session, broadcasts the
     * change, schedules the expiry alarm, records the activation time, shows the message and logs
     * a discount transaction.
     */
    private fun setPromoDiscount(promoCodeReponse: PromoCodeReponse) {


        Util.showProgress(this, false, "")
        PromoCodeDiscountSingleton.getInstance().promotion = promoCodeReponse
        val hours = promoCodeReponse.expiryHours.toInt()
        // Zero or negative expiry, such as "0", becomes 8760 hours before the alarm time is
        // computed. A non-integer value such as "2.5" throws here and is caught by
        // setPromocodeResponse.
        if (hours < 1) {
            promoCodeReponse.expiryHours = "8760"
        }

        Util.getInstance().appboyeventsforTextMsg(this, promoCodeReponse, promocodeId)
        userSession?.promocode = Gson().toJson(promoCodeReponse)
        // Local broadcast with action "advisorInfoArrayList" and extra offer=end, delivered only
        // inside this app's process.
        val i = Intent("advisorInfoArrayList")
        i.putExtra("offer", "end")
        LocalBroadcastManager.getInstance(this).sendBroadcast(i)
        PromoCodeDiscountSingleton.getInstance().promotion = promoCodeReponse

        // Schedule the alarm that ends the discount once it expires
        val cal = Calendar.getInstance()
        cal.add(Calendar.HOUR, Integer.valueOf(promoCodeReponse.expiryHours))
        val alarmManager =
            getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(this, AlarmReceiver::class.java)
        // Request code 300 and the same intent are reused on every call, so a later discount
        // yields the same PendingIntent. Setting an alarm with it replaces the earlier alarm
        // instead of adding a second one.
        val alarmIntent = PendingIntent.getBroadcast(this, 300, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        // The first trigger is now plus hours × 3,600,000 ms, so 24 hours gives 86,400,000 ms, and
        // the interval is the same length. Being inexact, delivery may drift.
        alarmManager.setInexactRepeating(
            AlarmManager.RTC_WAKEUP,
            System.currentTimeMillis() + promoCodeReponse.expiryHours.toLong() * 60 * 60 * 1000,
            System.currentTimeMillis() + promoCodeReponse.expiryHours.toLong() * 60 * 60 * 1000, alarmIntent
        )


        // "M" gives an unpadded month, and "kk" gives hours from 1 to 24. Leniency affects only
        // parsing, not this format call.
        val dateFormat = SimpleDateFormat("dd/M/yyyy kk:mm:ss")
        dateFormat.isLenient = false
        val promocode_time = dateFormat.format(Date())
        userSession!!.setPromocode_Time(promocode_time)
        binding.tvDetail.text = promoCodeReponse.message
        binding.btnMainMenu.visibility = View.VISIBLE
        binding.tvDetail.visibility = View.VISIBLE
        binding.rvCoupons.visibility = View.GONE

        // Global flag set to true here and not reset in this class.
        Constants.refreshlist_onpromocode = true
        val transactiontype = Transactiontype()
        val presenter = Presenter(this, this)
        // Balances do not change for a discount, so the previous and current credit fields are
        // sent empty.
        presenter.createTransaction_Request(
            Constants.CREATE_TRANSACTION,
            "createTransaction",
            userSession!!.userId,
            "",
            userSession!!.userCredits,
            "",
            "",
            "",
            "",
            userSession!!.userName,
            "",
            "",
            promocodeId,
            transactiontype.discount_coupon
        )
    }

    /**
     * On status "1", every field is read with getString, so any missing key throws and the
     * exception is logged. Categories other than "credit" or "discount" lead to no further action.
     */
    private fun setPromocodeResponse(response: String?) {
        try {
            if (response != null) {
                val jsonObject = JSONObject(response)
                val promoCodeReponse = PromoCodeReponse()
                promoCodeReponse.status = jsonObject.getString("status")
                if (promoCodeReponse.status == "1") {
                    promoCodeReponse.category = jsonObject.getString("category")
                    promoCodeReponse.credit = jsonObject.getString("credit")
                    promoCodeReponse.liveCredit = jsonObject.getString("live_credit")
                    promoCodeReponse.type = jsonObject.getString("type")
                    promoCodeReponse.expiryHours = jsonObject.getString("expiry_hours")
                    promoCodeReponse.message = jsonObject.getString("message")
                    promoCodeReponse.description = jsonObject.getString("description")
                    promoCodeReponse.gradient_text = jsonObject.getString("gradient_text")
                    promoCodeReponse.image = jsonObject.getString("image")
                    promoCodeReponse.discountPercentage = jsonObject.getString("discount_percentage")
                    val category = promoCodeReponse.category
                    if (category == "credit") {
                        val type = promoCodeReponse.type
                        setPromoCredits(type, promoCodeReponse)
                    } else if (category == "discount") {
                        setPromoDiscount(promoCodeReponse)
                    }
                } else {
                    // On failure, hides the progress indicator and shows the server's message as a
                    // toast.
                    Util.showProgress(this, false, "")
                    Toast.makeText(this, jsonObject.getString("message"), Toast.LENGTH_SHORT)
                        .show()
                }
            }
        } catch (e: Exception) {
            Logs.e("Ex_Promocode", e.toString())
        }
    }

    /**
     * Handles the "updateCredits" reply. Only result 1 logs the transaction and shows the success
     * text; any other result just hides the progress indicator.
     */
    private fun updateUserCredits(response: String) {
        Util.showProgress(this, false, "")
        val jsonObject = JSONObject(response)
        if (jsonObject.getInt("result") == 1) {
            setTransaction()
            binding.tvDetail.visibility = View.VISIBLE
            binding.tvDetail.text =
                "Congratulations $copoun_cr video credits have been added to your account"
            binding.btnMainMenu.visibility = View.VISIBLE
            binding.rvCoupons.visibility = View.GONE
        }
    }

    /**
     * Handles the "updateFreeSeconds" reply in the same way, but the text reports live credits.
     */
    private fun updateFreeCreditsResponse(response: String) {
        Util.showProgress(this, false, "")
        val jsonObject = JSONObject(response)
        if (jsonObject.getInt("result") == 1) {
            setTransaction()
            binding.tvDetail.text =
                "Congratulations $livecredits live credits have been added to your account"
            binding.btnMainMenu.visibility = View.VISIBLE
            binding.tvDetail.visibility = View.VISIBLE
            binding.rvCoupons.visibility = View.GONE
        }
    }

                /**
                 * The local session is changed before the server call, and the server reply is
                 * handled in updateUserCredits or updateFreeCreditsResponse. Example for "text":
                 * free 5 plus credit 10 gives 15, and with paid 20 the userCredits total becomes
                 * 35.
                 */
                private fun setPromoCredits(type: String?, promoCodeReponse: PromoCodeReponse) {
            if (type == "text") {
                copoun_cr = promoCodeReponse.credit
                    var presenter: Presenter = Presenter(this,this,this)
                    userSession!!.freeCredits = (userSession!!.freeCredits.toInt()+promoCodeReponse.credit.toInt()).toString()
                    userSession!!.userCredits = (userSession!!.paidCredits.toInt() + userSession!!.freeCredits.toInt()).toString()
                    presenter.update_credits(Constants.CLIENT_API_BASE_URL+"updateCredits",userSession!!.userId,"updateCredits",userSession!!.paidCredits,userSession!!.get_paid_seconds(),
                         userSession!!.gethas_made_inapp_purchase(),userSession!!.freeCredits)

            } else {
                // Example: 10 live credits give 10 / 2 × 60 = 300 seconds. Free seconds of 120
                // become 420, truncated to an integer string.
                if (type == "live") {
                    livecredits = promoCodeReponse.liveCredit
                    // Live credits are converted to free seconds (two credits per minute)
                    var live_seconds : Float = ((livecredits)!!.toFloat() / 2) * 60.toFloat()
                    userSession!!.set_free_seconds((userSession!!.get_free_seconds().toFloat() + live_seconds).toInt().toString())
                    UpdateFreeSeconds(userSession!!.get_free_seconds())
                }

            }

            // Sent for every credit type, including types that changed no balance.
            Util.getInstance().appboyeventsforTextMsg(this, promoCodeReponse, promocodeId)

        }

    override fun getResponse(success: Boolean, messageType: String, response: String) {
        // The superclass handles the reply first. Exceptions thrown by the handlers, such as JSON
        // errors in updateUserCredits, are caught and logged, and unknown message types are
        // ignored.
        super.getResponse(success, messageType, response)
        try {
            when (messageType) {
                "applyPromocode" -> setPromocodeResponse(response)
                "updateCredits" -> updateUserCredits(response)
                "updateFreeSeconds" -> updateFreeCreditsResponse(response)
            }
        } catch (e: Exception) {
            Logs.e(Tag, "getResponse", e)
        }
    }

    override fun getCoupon(coupon: Coupon) {
        try {
            promocodeId = coupon.code
            // Redeems directly unless a discount is already active and this coupon is also a
            // discount. In that case the CouponAlertDialog is shown instead.
            if (PromoCodeDiscountSingleton.getInstance().promotion == null || coupon.category != "discount") {
                applyPromoCode(coupon.code)
            } else {
                couponAlertDialog = CouponAlertDialog(this, this, this)
                couponAlertDialog!!.show()
            }
        } catch (e: Exception) {
            Logs.e(Tag, "getCoupon", e)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing a showing dialog before the activity is destroyed avoids leaking its window.
        if (couponAlertDialog != null && couponAlertDialog!!.isShowing) {
            couponAlertDialog!!.dismiss()
        }
    }
}
