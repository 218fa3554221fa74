/*
 * Shows the extended live-session credit packs, lets the user buy one through the billing wrapper
 * and has the server confirm the purchase. The billing connection starts in onCreate, and
 * onConnected asks the server for the pack list. getResponse routes that list through
 * getInAppPurchasesfromServer to InAppBiling.ValidateFromSku, and getLocalPrices fills the list
 * view. A purchase passed to onPurchase runs ConsumeCredits, UpdateCredits and ValidateReceipt in
 * that order; a server result of 1 closes the screen. A realtime database listener also closes the
 * screen once the live session's status becomes ended, and onDestroy removes that listener.
 */
package com.priretia.mytarotadvisornet.ui.topup

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView

import com.android.billingclient.api.Purchase
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.priretia.mytarotadvisornet.CustomCompact.CustomCompact
import com.priretia.mytarotadvisornet.GetCredits.IPresenter
import com.priretia.mytarotadvisornet.Object.InAppPurchaseServer
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.adapter.ExtendedSession_Adpater
import com.priretia.mytarotadvisornet.helper.Logs
import com.priretia.mytarotadvisornet.helper.Presenter
import com.priretia.mytarotadvisornet.helper.UserSession
import com.priretia.mytarotadvisornet.utils.Clevertaputils.CtEvents
import com.priretia.mytarotadvisornet.utils.Constants
import com.priretia.mytarotadvisornet.utils.Util
import com.ixnerio.psychictxtapplication.firebase.DatabaseRef
import com.ixnerio.psychictxtapplication.firebase.FirebaseDbManager
import com.ixnerio.psychictxtapplication.firebase.LiveChatStatus
import com.ixnerio.psychictxtapplication.firebase.OnRealtimeDataListener

import java.math.BigDecimal

import org.json.JSONException
import org.json.JSONObject

class InAppPurchaseExtendedActivity : CustomCompact(), View.OnClickListener, IPresenter, IinaApp {

    /**
     * Used as the log tag when getResponse catches an exception.
     */
    private val Tag = javaClass.simpleName
    private var toolbar: View? = null
    /**
     * Read from the launching intent and sent to the server as text when the pack list is
     * requested; it is 0.0 when the extra is missing.
     */
    private var originalrate: Float? = null
    private var inapps_view: View? = null
    private var progress_bar: ProgressBar? = null
    private var userSession: UserSession? = null
    private var tv_credits_message: AppCompatTextView? = null
    private var lv_inapps: ListView? = null
    private var inAppBilling: InAppBiling? = null
    /**
     * The fields from here to purchaseId describe the pack that was bought; ConsumeCredits fills
     * them and UpdateCredits and parseReceiptValidationResponse read them.
     */
    private var product_credits: String = ""
    private var product_price: String? = ""
    private var product_id: String = ""
    private var product_type: String = ""
    private var discount: String = ""
    private var purchaseId: String = ""

    /**
     * Packs from the server, replaced in getLocalPrices by the list it is given; ConsumeCredits
     * searches it for the purchased product.
     */
    private var inapps: ArrayList<InAppPurchaseServer> = ArrayList()
    private var view_credits: View? = null
    private var textview_txtcredits: TextView? = null
    private var textview_livecredits: TextView? = null
    
    /**
     * Names the live session whose status is watched; it is empty when the intent has no
     * session_id.
     */
    private var sessionId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inapppurchasextended)
        Util.setTheme(this)
        userSession = UserSession(this)
        getDataFromIntent()
        setViews()
        ConnectBilling()
        sendEvents()
        addListenerToDocument()
    }

    /**
     * Closes this screen when the live session's status node reads the ended status, so the user
     * cannot go on buying for a session that is over.
     */
    private fun addListenerToDocument() {
        // With a sessionId of "abc" the path is the LIVE_CHATS path, a slash, then the
        // LIVE_SESSION path followed by "_abc"; the status child under it is watched.
        val dbPath = DatabaseRef.LIVE_CHATS.path + "/" + DatabaseRef.LIVE_SESSION.path + "_" + sessionId


        val listener = object : OnRealtimeDataListener<String> {
            override fun onDataChange(data: String) {
                if (data == LiveChatStatus.ENDED.status) {
                    finish()
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {
            }
        }

        val reference = FirebaseDbManager.database.reference.child(dbPath).child("status")

        val o = object : com.google.firebase.database.ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // This branch always runs: the snapshot is read as a String, and a null value (no
                // status node yet) is not passed on.
                if (String::class.java == String::class.java) {
                    // Value Event
                    val value = dataSnapshot.getValue(String::class.java)
                    value?.let { listener.onDataChange(it) }
                } else {
                    // Snapshot Event
                    val json = Gson().toJson(dataSnapshot.value)
                    val data: String? = Gson().fromJson(json, String::class.java)
                    data?.let { listener.onDataChange(it) }
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {
                listener.onCancelled(databaseError)
            }
        }
        reference.addValueEventListener(o)
        // Kept so onDestroy can detach exactly this listener; without removal the listener would
        // outlive the activity.
        documentListenerPair = Pair(reference, o)
    }

    private var documentListenerPair: Pair<DatabaseReference, ValueEventListener>? = null

    private fun getDataFromIntent() {
        // Missing extras give 0.0f and an empty sessionId, not null.
        originalrate = intent.getFloatExtra("original_rate", 0.0f)
        sessionId = intent.getStringExtra("session_id") ?: ""
    }

    private fun setViews()
    {
        setToolbar()
        setCreditsView()
        inapps_view = findViewById(R.id.inapps_view)
        progress_bar = findViewById(R.id.progress_bar)
        tv_credits_message = findViewById(R.id.tv_credits_message)
        lv_inapps = findViewById(R.id.lv_inapps)
        // The spinner stays until getLocalPrices hides it and shows the pack list.
        progress_bar?.visibility = View.VISIBLE
        inapps_view?.visibility = View.GONE
    }

    private fun setToolbar() {
        toolbar = findViewById(R.id.toolbar)
        val tv_title: TextView? = toolbar?.findViewById(R.id.toolbar_title)
        val btn_search: ImageView? = toolbar?.findViewById(R.id.btn_search)
        val btnback: ImageView? = toolbar?.findViewById(R.id.btnback)

        val endChat = findViewById<Button>(R.id.end_chat)
        if(endChat != null)
            endChat.visibility = View.VISIBLE

        btn_search?.isEnabled = false
        btn_search?.visibility = View.INVISIBLE
        btnback?.setImageResource(R.drawable.arrow_back)
        btnback?.visibility = View.VISIBLE
        btnback?.setOnClickListener(this)
        // Both the back button and the end-chat button go to onClick, which closes the screen.
        endChat.setOnClickListener(this)

        tv_title?.text = "Credits"

        tv_title?.setTypeface(Typeface.createFromAsset(assets, "WorkSans-Medium.otf"), Typeface.BOLD)
    }

    private fun setCreditsView() {
        view_credits = findViewById(R.id.view_credits)

        textview_txtcredits = view_credits?.findViewById<TextView>(R.id.textview_txtcredits)
        textview_livecredits = view_credits?.findViewById<TextView>(R.id.textview_livecredits)
        // Depends on onCreate creating userSession before setViews runs.
        textview_txtcredits?.text = userSession!!.userCredits
        textview_livecredits?.text = "0"
    }

    private fun getInaapp() {
        val presenter = Presenter(this, this, this)
        // The "getExtendedCredit" tag is how getResponse knows this reply holds the pack list.
        presenter.fetch_extended_credits_list(Constants.PURCHASE_EXTENDED_CREDITS, "getExtendedCredit", originalrate.toString())
    }

    private fun ValidateReceipt(purchase_token: String, product_id: String, product_type: String,credit: String) {
        // The progress dialog shown here is hidden on every failure path of
        // parseReceiptValidationResponse and again in onDestroy.
        Util.showProgress(this, true, "")
        val presenter = Presenter(this, this, this)
        // The "VALIDATE_ANDROID" tag routes the reply to parseReceiptValidationResponse; the
        // stored purchaseId (the pack's server id) goes along with the token.
        presenter.ValidateReceipt(Constants.VALIDATE_ANDROID, "VALIDATE_ANDROID", purchase_token, product_id, product_type, credit, "1", purchaseId)
    }

    private fun sendEvents() {
        Util.sendEvents(this, "View Purchase Page", "View Purchase Page")
        Util.getInstance().pushClevertapPageViewed(this, "Purchase Page")
    }

    private fun ConnectBilling() {
        inAppBilling = InAppBiling(this, this)
        inAppBilling!!.ConnectBilling()
    }

    private fun sendScammerEvent() {
        val inAppDetails = java.util.HashMap<String, Any>()
        inAppDetails["Scammer"] = "Scammer"

        Util.sendAppflyerevents(applicationContext, "Scammer", inAppDetails)

        val logger = AppEventsLogger.newLogger(this)
        logger.logEvent("Scammer")

        Util.getInstance().pushclevertap_event(this, CtEvents.Scammer)
    }

    private fun parseReceiptValidationResponse(response: String?) {
        // A null or empty reply is treated like a rejected receipt: the dialog closes and the
        // scammer event is sent.
        if (response == null || response.isEmpty()) {
            Util.showProgress(this, false, "")
            sendScammerEvent()
        } else {
            try {
                // Result 1 hands the bought credits and discount back to the caller as RESULT_OK.
                // Result 0 shows the server's message. Any other result changes nothing and leaves
                // the dialog open.
                if (JSONObject(response).getInt("result") == 1) {

                    val intent = Intent()
                    setResult(Activity.RESULT_OK, intent)
                    intent.putExtra("credit", product_credits)
                    intent.putExtra("discount", discount)

                    Util.finishactivity(this)

                } else if (JSONObject(response).getInt("result") == 0) {
                    Util.showProgress(this, false, "")
                    sendScammerEvent()
                    Toast.makeText(this, JSONObject(response).getString("message"), Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Util.showProgress(this, false, "")
                // Only a parse failure on empty input sends the scammer event; other exceptions
                // just close the dialog.
                if (e.toString().contains("End of input at character 0 of ")) {
                    sendScammerEvent()
                }
            }
        }
    }

    private fun getInAppPurchasesfromServer(response: String) {
        val jsonObject = JSONObject(response)
        // Each element of the message array becomes one InAppPurchaseServer; a missing key throws
        // JSONException, which getResponse catches and logs.
        if (jsonObject.getInt("result") == 1) {
            val inapplist = jsonObject.getJSONArray("message")
            for (i in 0 until inapplist.length()) {
                val inAppPurchaseServer = InAppPurchaseServer()

                val productInfo = inapplist.getJSONObject(i)
                inAppPurchaseServer.setId(productInfo.getString("id"))
                inAppPurchaseServer.setProductId(productInfo.getString("product_id"))
                inAppPurchaseServer.setCredits(productInfo.getString("credits"))
                inAppPurchaseServer.setInitialPrice(productInfo.getString("price"))
                // The server price is kept twice: once as the initial price and once as the
                // discount price that ConsumeCredits later reads as product_price.
                inAppPurchaseServer.setDiscount_price_server(productInfo.getString("price"))
                inAppPurchaseServer.setType(productInfo.getString("type"))
                inAppPurchaseServer.setChatRate(productInfo.getString("chat_rate"))
                inAppPurchaseServer.setDiscount_percentage(productInfo.getString("discount"))

                inapps.add(inAppPurchaseServer)
            }
        }
       // Runs even when result is not 1, so the billing wrapper then gets whatever the list
       // already holds.
       inAppBilling!!.ValidateFromSku(inapps)
    }

    private fun setAdapter(inapps: java.util.ArrayList<InAppPurchaseServer>) {
        val adpater = ExtendedSession_Adpater(this, inapps, this, this)
        // The adapter gets this activity as its callback as well, so its buy button reaches
        // onClickBuyButton.
        lv_inapps!!.setAdapter(adpater)
    }


    private fun firebasePurchaseEvent(price: Float, item: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.AFFILIATION, "INAPP")
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, item)
        bundle.putString("currency", "USD")          //hardcoded to USD
        // The Float goes through its string form, so 4.99f is logged as 4.99 and not as a widened
        // double such as 4.989999771118164.
        bundle.putDouble("value", price.toString().toDouble())

        FirebaseAnalytics.getInstance(this).logEvent("purchase", bundle)
    }

    private fun UpdateCredits(purchase: Purchase) {
        // Commas are stripped first, so "1,299.00" becomes 1299.0; product_price must already be
        // set by ConsumeCredits.
        val price = BigDecimal.valueOf(product_price!!.replace(",", "").toDouble())

        val inAppDetails = HashMap<String, Any>()
        inAppDetails["af_revenue"] = price
        inAppDetails["af_content_type"] = "Credits"
        inAppDetails["af_content_id"] = purchase
        inAppDetails["af_currency"] = "USD"           // hardcoded to USD

        Util.sendAppflyerevents(applicationContext, "af_purchase", inAppDetails)

        val logger = AppEventsLogger.newLogger(this)

        val extratparam = Bundle()
        extratparam.putString("atPrice", product_price.toString())
        extratparam.putString("fb_currency", "USD")       // hardcoded to USD
        extratparam.putString("fb_content_type", "Credits")
        extratparam.putString("fb_content_id", purchase.toString())
        // The Facebook event value is the number of credits, not the price.
        logger.logEvent("Purchased_Item", product_credits.toDouble(), extratparam)

        val inappdetails_json = JSONObject()
        try {
            inappdetails_json.put("atPrice", product_price)
            inappdetails_json.put("Extended Credits", product_credits)
            inappdetails_json.put("currency", "USD")            //hardcoded to USD here
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val map = HashMap<String, Any?>()
        map["Product Id"] = product_id
        map["Credits"] = product_credits
        map["Type"] = "Extended Live Credits"
        // Unlike the line near the top of this method, this conversion does not strip commas.
        map["Price"] = product_price!!.toFloat()
        map["Payment Mode"] = "Mobile"
        map["Currency"] = "USD"                                       //hardcoded to USD

        val productList = ArrayList<HashMap<String, Any>>()
        val prodItem = HashMap<String, Any>()
        prodItem["Item Id"] = purchaseId
        productList.add(prodItem)
        Util.getInstance().pushClevertapChargeEvent(applicationContext, map, productList)

        firebasePurchaseEvent(product_price!!.toFloat(), purchaseId)

        // The pending-credit flag is cleared and the purchase flag set before the server has
        // confirmed the receipt.
        UserSession(applicationContext).setPendingCredits(false)
        UserSession(applicationContext).remove_btn_value()
        userSession!!.sethas_made_inapp_purchase("1")

        val purchaseToken = purchase.getPurchaseToken()
        // Server validation is the last step; its reply arrives through getResponse.
        ValidateReceipt(purchaseToken, product_id, product_type, product_credits)
    }

    private fun ConsumeCredits(purchase: Purchase) {
        // Every pack is checked against every SKU in the purchase, and the product fields keep the
        // last match found. If nothing matches, the fields keep their earlier values.
        for (i in inapps.indices) {
            for (j in purchase.getSkus().indices) {
                if (purchase.getSkus()[j] == inapps[i].getProductId()) {
                    product_credits = inapps[i].getCredits()
                    product_price = inapps[i].discount_price_server
                    product_id = inapps[i].getProductId()
                    product_type = inapps[i].getType()
                    discount = inapps[i].discount_percentage
                    purchaseId = inapps[i].getId()
                    break
                }
            }
        }
        // Logs the Buy action with the values just chosen, before the purchase events are sent.
        setActionclevertap("Buy", product_id, product_price, "Extended Live Credits", product_credits)
        UpdateCredits(purchase)
    }

    private fun calculate_discount(rate: Double, credits: String, minutes_orig: Double): Double {
        // Returns credits per unit of rate, for example 18 credits at a rate of 1.8 give 10.0.
        return credits.toDouble() / rate
    }

    /**
     * Sends one CleverTap Action event whose metadata holds the given name, product and credits.
     */
    fun setActionclevertap(name: String, product_id: String, product_price: String?, product_type: String, credits: String) {
        val map = HashMap<String, Any?>()
        map["Name"] = name
        map["Product Id"] = product_id
        map["Product Price"] = product_price
        map["Credits"] = credits
        map["Product Type"] = product_type
        Util.getInstance().cleverTap_Events_with_metadata(this, CtEvents.Action, map)
    }


    override fun onClick(v: View) {
        // Back and end-chat both finish the screen without a result.
        when (v.getId()) {
            R.id.btnback,
            R.id.end_chat
            -> {
                Util.finishactivity(this)
            }
        }
    }

    override fun getResponse(success: Boolean, messageType: String, response: String) {
        try {
            // The messageType tag picks the parser: the pack list or the receipt validation reply.
            if (messageType.equals("getExtendedCredit")) {
                getInAppPurchasesfromServer(response)
            } else if (messageType.equals("VALIDATE_ANDROID")) {
                parseReceiptValidationResponse(response)
            }
        } catch (e: Exception) {
            // Any parse error in either branch is only logged here, so the spinner or progress
            // dialog can stay visible.
            Logs.e(Tag, "getResponse", e)
        }
    }

    override fun onConnected(isconnected: Boolean) {
        // The pack list is requested only after billing reports a connection; the isconnected
        // value is not checked.
        getInaapp()
    }

    override fun getLocalPrices(inApps: ArrayList<InAppPurchaseServer>) {
        // The given list replaces the server list and becomes the one that ConsumeCredits
        // searches.
        inapps = inApps
        // Views are changed on the UI thread because this callback may arrive on another thread.
        runOnUiThread {
            progress_bar!!.visibility = View.GONE
            inapps_view!!.visibility = View.VISIBLE
            for (index in inapps.indices) {
                inapps[index].setInitialPrice(inapps[index].price)
                // With a chat rate of 2.0, a discount of 10 and 18 credits: the discount is 0.2,
                // new_rate is 1.8, and the value stored through setDiscount_percen is "10.0". A
                // new_rate of zero gives Infinity rather than an exception.
                val discounted_price = inapps[index].chatRate.toDouble() * inapps[index].discount_percentage.toDouble() / 100
                val new_rate = inapps[index].chatRate.toDouble() - discounted_price
                val discounted_min = inapps[index].credits.toDouble() / new_rate
                inapps[index].setDiscount_percen("" + calculate_discount(new_rate, inapps[index].credits, discounted_min))
            }
            setAdapter(inapps)
        }
    }

    override fun onClickBuyButton(inAppPurchase: InAppPurchaseServer) {
        // The billing wrapper shows the purchase flow for the chosen pack.
        inAppBilling!!.LaunchPurchaseFlow(inAppPurchase)
    }

    override fun onPurchase(purchase: Purchase) {
        // ConsumeCredits runs on the UI thread because it goes on to show the progress dialog and
        // may finish the activity.
        runOnUiThread { ConsumeCredits(purchase) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Relies on ConnectBilling in onCreate having set inAppBilling.
        inAppBilling!!.endConnection()
        
        // Detaches the session-status listener added in addListenerToDocument, if one was stored.
        documentListenerPair?.second?.let { listener ->
            documentListenerPair?.first?.removeEventListener(listener)
        }
        
        // Hides any validation dialog still showing so it is not left behind when the screen is
        // destroyed.
        Util.showProgress(this, false, "")

    }
}
