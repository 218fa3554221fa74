/*
 * Shows a prize wheel, spins it to a prize picked by weighted odds, and then grants that prize. On
 * startup it snapshots the user's credits, wires the buttons and fetches the wheel items, which
 * set the spin permission flag and the wheel contents. A spin draws the prize into spinAWheelItems
 * before the wheel turns. When the rotation stops, that prize drives the result dialog and one of
 * two reward paths: a discount promocode applied on the server, or free credits or seconds written
 * to the session and server. Either path then records a transaction and sends analytics events.
 */
package com.priretia.mytarotadvisornet.ui.spinswheel

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import com.priretia.mytarotadvisornet.CustomCompact.CustomCompact
import com.priretia.mytarotadvisornet.Object.PromoCodeReponse
import com.priretia.mytarotadvisornet.Object.SpinAwheel
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.databinding.SpinawheelBinding
import com.priretia.mytarotadvisornet.helper.ApiHelper
import com.priretia.mytarotadvisornet.helper.Logs
import com.priretia.mytarotadvisornet.helper.Presenter
import com.priretia.mytarotadvisornet.helper.UserSession
import com.priretia.mytarotadvisornet.ui.coupon.ICouponClick
import com.priretia.mytarotadvisornet.utils.Clevertaputils.CtEvents
import com.priretia.mytarotadvisornet.utils.Constants
import com.priretia.mytarotadvisornet.utils.PromocodeDiscountUtils.AlarmReceiver
import com.priretia.mytarotadvisornet.utils.Singletons.PromoCodeDiscountSingleton
import com.priretia.mytarotadvisornet.utils.Transactiontype
import com.priretia.mytarotadvisornet.utils.Util
import com.priretia.mytarotadvisornet.utils.alertdialogs.CouponAlertDialog
import com.priretia.mytarotadvisornet.utils.alertdialogs.SpinAWheelDialog
import com.priretia.mytarotadvisornet.utils.alertdialogs.SpinAWheelIntroDialog
import com.priretia.mytarotadvisornet.utils.spinview.SpinningWheelView
import com.priretia.mytarotadvisornet.utils.spinview.WheelItem
import com.priretia.mytarotadvisornet.utils.userSession
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class SpinAWheelActivity : CustomCompact() ,ICouponClick, SpinningWheelView.OnRotationListener<WheelItem> {
    private lateinit var binding: SpinawheelBinding

    private var wheelItems: MutableList<WheelItem>? = null
    /**
     * Prize drawn for the current spin; onStopRotation and every reward and analytics method read
     * it, so it must be set before the wheel stops.
     */
    private var spinAWheelItems: WheelItem? = null
    private var spinAWheelDialog: SpinAWheelDialog? = null
    private var spinAWheelIntroDialog: SpinAWheelIntroDialog? = null
    private var couponAlertDialog: CouponAlertDialog? = null
    /**
     * Empty until the wheel items arrive; "1" lets spinWheel run, "0" makes the spin button show
     * the intro dialog instead.
     */
    private var should_spin_wheel = ""

    /**
     * Credit and live-second totals from before any prize, sent later by setTransaction as the
     * "before" values of the spin transaction.
     */
    private var previous_credits_text: String? = null
    private var previous_credits_live: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SpinawheelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setViews()
        handleClicks()

        val creditobj = HashMap<String, Any>()
        creditobj[CtEvents.PAGE_NAME] = "Spin Wheel Page"
        Util.getInstance()
            .cleverTap_Events_with_metadata(
                this@SpinAWheelActivity,
                CtEvents.PAGE_VIEWED,
                creditobj
            )
    }

    private  fun setViews(){

        val cust_prev_credits = userSession!!.userCredits.toDouble().toInt()
        previous_credits_text = cust_prev_credits.toString()
        val paid_live_secs = userSession!!.get_paid_seconds().toDouble().toInt()
        val free_live_secs = userSession!!.get_free_seconds().toDouble().toInt()
        // Live balance is paid seconds plus free seconds, e.g. 120 + 60 = "180".
        previous_credits_live = (paid_live_secs + free_live_secs).toString() + ""



        binding.toolbar.toolbarTitle.text = "Win Prizes with the Wheel"
        binding.toolbar.btnback.visibility =View.VISIBLE
        binding.toolbar.btnSearch.visibility =View.GONE
        // The activity receives onStopRotation when the wheel comes to rest, which is where the
        // reward is granted.
        binding.luckyWheel.setOnRotationListener(this)



    }
    private fun handleClicks() {

        binding.btnSpin.setOnClickListener {

            try {
                // Checks run in order: the "0" flag wins, then an existing promotion, and only
                // then a direct spin. The intro dialog is created when the items arrive, so it
                // exists whenever the flag is "0".
                if (should_spin_wheel == "0") {
                    spinAWheelIntroDialog!!.SetDialog()
                    spinAWheelIntroDialog!!.showDialog()
                } else if (PromoCodeDiscountSingleton.getInstance().promotion != null) {

                    // With a promotion already present, the coupon dialog is shown first; its
                    // applyCoupon callback on this activity starts the spin.
                    couponAlertDialog = CouponAlertDialog(this,null,this)
                    couponAlertDialog!!.show()

                } else {

                    spinWheel()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }


        }
        binding.toolbar.btnback.setOnClickListener(View.OnClickListener {
            finish()
            overridePendingTransition(0, R.anim.exit_anim)
        })

        // The items are fetched only after the click listeners are in place; until the response
        // sets the flag, clicks do nothing.
        getWheelItems()
    }

    private fun spinWheel() {
        try {
            // Any flag other than "1", including the empty value before loading, leaves the wheel
            // still.
            if (should_spin_wheel == "1") {


                // Disabled so a second tap can't start another draw while the wheel is turning.
                binding.btnSpin.isEnabled = false

                // The prize is drawn by its odds first, and the wheel comes to rest on it.
                spinAWheelItems = weightedRandom()
                binding.luckyWheel.rotate(180f, 4000, 100L, wheelItems!!.indexOf(spinAWheelItems))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getWheelItems() {

        // Hides the wheel behind the progress bar until setSpinnerItems calls hideDialog.
        showDialog()
        ApiHelper.getWheelsItem { response ->
            setSpinnerItems(response)

        }
    }

    /**
     * Weighted random selection
     * item.weight represents the chance percentage of the items
     * This method will select any one item randomly
     * @return resulted Item
     */
    fun weightedRandom(): WheelItem? {

        // Two passes: the first sums all weights, the second walks the running total. Example:
        // weights 10, 30 and 60 give a sum of 100; a draw of 35 passes 10, reaches 40 on the
        // second item and returns it. If every weight is 0, the draw is 0 and the first item is
        // returned. An empty list returns null.
        var wheelTotal = 0.0
        var weightSum = 0.0
        for (item in wheelItems!!) {
            weightSum += item.weight.toDouble()
        }
        wheelTotal = Math.random() * weightSum
        weightSum = 0.0

        // loop through the items and accumulate their weights
        for (item in wheelItems!!) {
            weightSum += item.weight.toDouble()

            // If the number falls in between the weightSum, return this item
            if (weightSum >= wheelTotal)
                return item
        }
        return null
    }

    /**
     * Sets the items to the lucky wheel view
     * @param response
     */
    private fun setSpinnerItems(response: String) {
        try {
            // Parsed with Gson into SpinAwheel; any parse error lands in the outer catch and is
            // only logged.
            val awheelResponse = Gson().fromJson(response, SpinAwheel::class.java)
            // Only a result of "1" updates the flag and items; any other result leaves the
            // previous state.
            if (awheelResponse.result == "1") {
                val mWheelItems = awheelResponse.wheelItems
                val should_spin = awheelResponse.should_spin_wheel
                should_spin_wheel = should_spin
                // A new list replaces the old one, so the indexes used by spinWheel match what the
                // view is given.
                wheelItems = ArrayList<WheelItem>()

                for (i in mWheelItems.indices) {

                    val wheelItem = WheelItem()
                    val status = mWheelItems[i].status
                    // Only items with status "1" go on the wheel and into the draw; the others are
                    // dropped entirely.
                    if (status == "1") {
                        wheelItem.text = mWheelItems[i].value
                        wheelItem.value = mWheelItems[i].value
                        wheelItem.type = mWheelItems[i].type
                        wheelItem.weight = mWheelItems[i].chancePercentage.toInt()
                        wheelItem.id = mWheelItems[i].id
                        wheelItem.itemid = ""
                        wheelItem.promocode = mWheelItems[i].promocode
                        wheelItem.promocode_type = mWheelItems[i].promocode_type
                        wheelItem.discount_percentage = mWheelItems[i].discount_percentage
                        wheelItems?.add(wheelItem)
                    }

                }

                // View updates go through runOnUiThread so they happen on the main thread
                // whichever thread the ApiHelper callback arrives on.
                runOnUiThread {
                    try {
                        binding.luckyWheel.setItems(wheelItems)
                        // The intro dialog is created once and reused on later responses.
                        if (spinAWheelIntroDialog == null) {
                            spinAWheelIntroDialog =
                                SpinAWheelIntroDialog(this@SpinAWheelActivity, this)
                        }
                        hideDialog()

                    } catch (ex: Exception) {
                        Logs.e("Ex_WheelItems", ex.toString())
                    }

                }


            }
        } catch (ex: Exception) {
            Logs.e("Ex_WheelItems", ex.toString())
        }

    }

    private fun showDialog() {
        binding.spinview.setVisibility(View.GONE)
        binding.progressBar.setVisibility(View.VISIBLE)
    }

    private fun hideDialog() {
        binding.spinview.setVisibility(View.VISIBLE)
        binding.progressBar.setVisibility(View.GONE)
        binding.luckyWheel.setVisibility(View.VISIBLE)
    }


    /**
     * The item passed in is not used; the prize always comes from spinAWheelItems, which was drawn
     * before the rotation began.
     */
    override fun onStopRotation(item: WheelItem?) {
        if (spinAWheelDialog == null) {
            spinAWheelDialog = SpinAWheelDialog(this@SpinAWheelActivity, this)
        }
        // The wheel, spin button and pointer are hidden, so no further spin is possible from this
        // screen.
        binding.spinWheelView.setVisibility(View.GONE)
        binding.btnSpin.setVisibility(View.GONE)
        binding.ivPointer.setVisibility(View.GONE)
        spinAWheelDialog!!.SetDialog()
        try {
            // Showing a dialog on a finishing activity can throw, so it is shown only while the
            // activity is alive.
            if (!isFinishing) {
                spinAWheelDialog!!.showDialog()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        val type = spinAWheelItems!!.type
        // "live" prizes are shown as Live Credits and "text" prizes as Video Credits; a discount
        // hides the credit line and coin image.
        if (type.equals("live")) {
            spinAWheelDialog!!.txtview_credits.setText(spinAWheelItems!!.value + " Live Credits")
            spinAWheelDialog!!.txtview_text.setText(
                "You have won " + spinAWheelItems!!.value + " Live Credits. Now you can spend " +
                        "them with your favourite psychics."
            )
        } else if (spinAWheelItems!!.type == "text") {
            spinAWheelDialog!!.txtview_credits.setText(spinAWheelItems!!.value + " Video Credits")
            spinAWheelDialog!!.txtview_text.setText(
                "You have won " + spinAWheelItems!!.value + " Video Credits. Now you can spend " +
                        "them with your favourite psychics."
            )
        } else if (spinAWheelItems!!.type == "discount_promocode") {
            spinAWheelDialog!!.txtview_credits.setVisibility(View.GONE)
            spinAWheelDialog!!.image_coin.setVisibility(View.INVISIBLE)

           if (spinAWheelItems?.promocode_type =="both"){
               spinAWheelDialog!!.txtview_text.text =
                   "You have won a ${spinAWheelItems?.discount_percentage}% discount promocode on " +
                           "next live, video and rush reading and it has automatically been applied " +
                           "to your account"
           }else {
               // Any promocode type other than "both" or "live" is worded as a video reading.
               val readingType  =if (spinAWheelItems?.promocode_type=="live")  "live" else "video"
               spinAWheelDialog!!.txtview_text.text =
                   "You have won a ${spinAWheelItems?.discount_percentage}% discount promocode on " +
                           "next $readingType reading and it has automatically been applied " +
                           "to your account"
           }
        }

        // Discounts go through the server promocode path; every other type, including unknown
        // ones, goes through setCredits.
        if (spinAWheelItems!!.type == "discount_promocode") {


            applyPromocode()

        } else {

            setCredits()
        }




        // "Got it" closes the result dialog and leaves the screen, which only happens while the
        // dialog is showing.
        spinAWheelDialog!!.btn_gotit.setOnClickListener(View.OnClickListener {

            if (spinAWheelDialog!!.dialog != null) {
                if (spinAWheelDialog!!.dialog.isShowing) {
                    spinAWheelDialog!!.dialog.dismiss()
                    finish()
                    overridePendingTransition(0, R.anim.exit_anim)
                }
            }
        })
    }

    private fun applyPromocode() {

        showProgress()
        // The progress overlay stays up until setPromocodeResponse or setPromoDiscount hides it.
        ApiHelper.applyPromocode(spinAWheelItems!!.promocode,"1"){response->

                setPromocodeResponse(response)

        }
    }

    private fun setPromocodeResponse(response: String?){

        // A null response does nothing.
        if(response!=null){

            try {

                val jsonObject = JSONObject(response)
                val promoCodeReponse = PromoCodeReponse()

                // On status "1" every field is read with getString, so any missing key throws and
                // falls into the catch, which shows a generic failure toast.
                promoCodeReponse.status = jsonObject.getString("status")

                if(promoCodeReponse.status =="1"){

                    promoCodeReponse.category = jsonObject.getString("category")
                    promoCodeReponse.credit = jsonObject.getString("credit")
                    promoCodeReponse.liveCredit = jsonObject.getString("live_credit")
                    promoCodeReponse.type = jsonObject.getString("type")
                    promoCodeReponse.expiryHours = jsonObject.getString("expiry_hours")
                    promoCodeReponse.message = jsonObject.getString("message")
                    promoCodeReponse.description = jsonObject.getString("description")
                    promoCodeReponse.gradient_text = jsonObject.getString("gradient_text")
                    promoCodeReponse.image = jsonObject.getString("image")
                    promoCodeReponse.destroyable =jsonObject.getString("destroyable")
                    promoCodeReponse.discountPercentage = jsonObject.getString("discount_percentage")

                    // Only the "discount" category is stored and scheduled; other categories are
                    // parsed and left alone.
                    if (promoCodeReponse.category == "discount") {

                        setPromoDiscount(promoCodeReponse)

                    }

                }else{
                    hideProgress()
                    Toast.makeText(this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show()
                }

            }catch (ex:Exception){

                Logs.e("Ex_Promocode",ex.toString())
                hideProgress()
                Toast.makeText(this, "Unable to apply promocode", Toast.LENGTH_SHORT).show()

            }

        }

    }

    private fun setPromoDiscount(promoCodeReponse: PromoCodeReponse) {

        hideProgress()
        PromoCodeDiscountSingleton.getInstance().promotion = (promoCodeReponse)
        // An expiry under one hour is replaced by 8760 hours (365 × 24) before the promotion is
        // saved, so the stored JSON and the alarm both use the replaced value.
        if (promoCodeReponse.expiryHours.toInt() < 1) {
            promoCodeReponse.expiryHours = "8760"
        }

        val promocodejson = Gson().toJson(promoCodeReponse)
        UserSession.getInstance(this@SpinAWheelActivity).promocode = promocodejson
        PromoCodeDiscountSingleton.getInstance().promotion = promoCodeReponse
        val calendar = Calendar.getInstance()

        calendar.add(Calendar.HOUR, promoCodeReponse.expiryHours.toInt())

        val intent = Intent(this@SpinAWheelActivity, AlarmReceiver::class.java)
        // Request code 300 with FLAG_UPDATE_CURRENT means a later promotion replaces this pending
        // broadcast instead of adding a second one.
        val alarmIntent = PendingIntent.getBroadcast(
            this@SpinAWheelActivity, 300, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val manager = getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // The first alarm fires after the expiry converted to milliseconds, e.g. 24 h × 3600 ×
        // 1000 = 86,400,000 ms from now, and delivers the broadcast to AlarmReceiver.
        manager.setInexactRepeating(
            AlarmManager.RTC_WAKEUP,
            System.currentTimeMillis() + ((promoCodeReponse.expiryHours.toLong() * 60 * 60) * 1000),
            System.currentTimeMillis() + ((promoCodeReponse.expiryHours.toLong() * 60 * 60) * 1000),
            alarmIntent
        )

        // Records when the promotion was applied; "kk" writes the hour as 1–24.
        val sdf = SimpleDateFormat("dd/M/yyyy kk:mm:ss")
        sdf.isLenient = false
        userSession?.promocode_Time = sdf.format(Date())

        // A local broadcast to in-app receivers registered for "advisorInfoArrayList", carrying
        // offer=end.
        val timerIntent = Intent("advisorInfoArrayList")
        timerIntent.putExtra("offer", "end")
        LocalBroadcastManager.getInstance(this@SpinAWheelActivity).sendBroadcast(timerIntent)

        val transactiontype = Transactiontype()

        val presenter = Presenter(this@SpinAWheelActivity, this@SpinAWheelActivity)

        // Logs the discount as a transaction of type discount_coupon, with the promocode and the
        // current credits.
        presenter.createTransaction_Request(
            Constants.CREATE_TRANSACTION, "createTransaction",
            UserSession.getInstance(this@SpinAWheelActivity).userId,
            "",
            UserSession.getInstance(this@SpinAWheelActivity).userCredits,
            "",
            "",
            "",
            "",
            UserSession.getInstance(this@SpinAWheelActivity).userName,
            "",
            "",
            spinAWheelItems!!.promocode,
            transactiontype.discount_coupon
        )

        appboyevents(
            spinAWheelItems!!.value,
            spinAWheelItems!!.type,
            spinAWheelItems!!.discount_percentage
        )


    }

    private fun setCredits() {
        //appboy events
        appboyevents(spinAWheelItems!!.value, spinAWheelItems!!.type, "")

        // Video prize example: 5 free credits plus a prize of 10 give 15. That goes to the server
        // with the unchanged free seconds, and userCredits becomes 15 plus paid credits.
        if (spinAWheelItems!!.type == "text") {
            val pre_credits = userSession!!.freeCredits.toInt()

            val currentCredits =
                (pre_credits + spinAWheelItems!!.value.toInt()).toString()


            getupdateWheelCredits(spinAWheelItems!!.type, currentCredits, UserSession.getInstance(this@SpinAWheelActivity).get_free_seconds())

            if(userSession!=null){
                userSession!!.userCredits=(currentCredits.toInt() + userSession!!.paidCredits.toInt()).toString()

            }


        } else if (spinAWheelItems!!.type == "live") {

            val pre_sec = UserSession.getInstance(this@SpinAWheelActivity).get_free_seconds()

            // The ×2/2 cancels out, so each credit is worth 30 seconds: a prize of 4 plus 60
            // existing free seconds gives 180.
            val currentCredits = (spinAWheelItems!!.value.toFloat() *2/2* 30+pre_sec.toFloat()).toInt().toString()
            // Live seconds are written to the session before the server call, so the server gets
            // the same value the session now holds.
            userSession?.set_free_seconds(currentCredits)
            getupdateWheelCredits(spinAWheelItems!!.type, UserSession.getInstance(this@SpinAWheelActivity).freeCredits, currentCredits)

        }
        // Runs after the session updates above, so the transaction carries the new totals.
        setTransaction()
    }

    private fun setTransaction() {
        // Reads the seconds after setCredits has changed them, so cust_prev_Seconds holds the new
        // total, while previous_credits_live holds the setViews snapshot.
        val paid_live_secs = userSession!!.get_paid_seconds().toDouble().toInt()
        val previous_free_seconds = userSession!!.get_free_seconds().toDouble().toInt()
        val cust_prev_Seconds = (paid_live_secs + previous_free_seconds).toString() + ""
        val transactiontype = Transactiontype()
        Presenter(this@SpinAWheelActivity, this@SpinAWheelActivity)
            .createTransaction_Request(
                Constants.CREATE_TRANSACTION, "createTransaction",
                UserSession.getInstance(this@SpinAWheelActivity).userId,
                previous_credits_text,
                UserSession.getInstance(this@SpinAWheelActivity).userCredits,
                previous_credits_live,
                cust_prev_Seconds + "",
                "",
                "",
                UserSession.getInstance(this@SpinAWheelActivity).userName,
                "",
                "",
                "",
                transactiontype.spin_wheel
            )

    }

    private fun showProgress() {

        Util.showProgress(this@SpinAWheelActivity, true, "")

    }

    private fun hideProgress() {

        Util.showProgress(this@SpinAWheelActivity, false, "")
    }


    private fun getupdateWheelCredits(
        type: String,
        free_credit: String,
        live_credit: String
    ) {

        // The progress overlay hides when the server call returns; the response body is ignored.
        showProgress()
        ApiHelper.updateWheelCredits(type,free_credit,live_credit){
            hideProgress()

        }

    }

    private fun appboyevents(prizeValue: String, typeValue: String, percentage: String) {

        var prize = prizeValue
        var type = typeValue

        // For discounts the prize label becomes a percentage, e.g. 25 gives "25% OFF_" and the
        // event name "User_Prize_Won_25% OFF_discount_promocode".
        if (type == "discount_promocode") {
            prize = "$percentage% OFF_"
        }



        val creditobj = HashMap<String, Any>()
        creditobj["User_Prize_Won_"] = prize
        creditobj["type"] = type
        Util.sendAppflyerevents(
            applicationContext,
            "User_Prize_Won_$prize$type",
            creditobj
        )
        Util.sendAppflyerevents(
            applicationContext,
            "User_Spin_Wheel",
            null
        )
        val map = java.util.HashMap<String, Any>()

        val bundle =Bundle()

        // For CleverTap and Firebase the trailing underscore is dropped, and the reward gets
        // "Live" or "Reading" depending on the promocode type.
        if (type == "discount_promocode") {
            prize = "$percentage% OFF"

            if (spinAWheelItems!!.promocode_type.equals("live")) {
                map["Reward Won"] = "$prize Live"
                bundle.putString("reward_won","$prize Live")
            } else {
                map["Reward Won"] = "$prize Reading"
                bundle.putString("reward_won","$prize Reading")
            }
        } else {
            // Only "text" maps to Reading Credits; every other non-discount type is labelled Live
            // Credits.
            type = if (type == "text") {
                " Reading Credits"
            } else {
                " Live Credits"
            }
            map["Reward Won"] = prize + type
            map[type] = type
            bundle.putString("reward_won",prize+type)
            bundle.putString("type",prize + " Reading")

        }
        Util.getInstance()
            .cleverTap_Events_with_metadata(
                this@SpinAWheelActivity,
                CtEvents.Wheel_Spin_Offer_Applied,
                map
            )

        // Firebase gets the same event name with spaces replaced by underscores.
        Util.getInstance().pushFirebase(this@SpinAWheelActivity,CtEvents.Wheel_Spin_Offer_Applied.replace(" ","_"),bundle)

        val jsonObject = JSONObject()
        try {
            jsonObject.put("User_Prize_Won_", prize)
            jsonObject.put("type", type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called back by CouponAlertDialog. It runs the interface's default behaviour first, then
     * spins the wheel.
     */
    override fun applyCoupon() {
        super<ICouponClick>.applyCoupon()
        spinWheel()
    }



    override fun onRotation() {

    }
}
