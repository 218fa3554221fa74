/*
 * Runs the top-up screen: it connects a billing helper, loads credit packages from the server,
 * lets the user switch between "minutes" (live chat) and "credits" packages, starts the store
 * purchase and then has the server validate the receipt. Control moves through a chain of
 * callbacks: onCreate connects billing, onConnected requests the catalog, getResponse routes
 * server replies by tag, getLocalPrices shows the priced list, and the adapter's buy button leads
 * on to onPurchase. The product_* fields and purchaseId carry the chosen package from the buy tap
 * through ConsumeCredits, UpdateCredits and ValidateReceipt. Only a validation reply with result 1
 * finishes the activity with RESULT_OK.
 */
package com.priretia.mytarotadvisornet.ui.topup

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

import com.android.billingclient.api.Purchase
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.CustomCompact.CustomCompact
import com.priretia.mytarotadvisornet.GetCredits.IPresenter
import com.priretia.mytarotadvisornet.Object.InAppPurchaseServer
import com.priretia.mytarotadvisornet.PubNub.IPubNub
import com.priretia.mytarotadvisornet.adapter.CreditScreenAdapter
import com.priretia.mytarotadvisornet.databinding.ActivityInapppurchaseBinding
import com.priretia.mytarotadvisornet.helper.Logs
import com.priretia.mytarotadvisornet.helper.Presenter
import com.priretia.mytarotadvisornet.helper.UserSession
import com.priretia.mytarotadvisornet.helper.Utils
import com.priretia.mytarotadvisornet.ui.ActivityAccountMaintenance
import com.priretia.mytarotadvisornet.utils.Clevertaputils.CtEvents
import com.priretia.mytarotadvisornet.utils.Constants
import com.priretia.mytarotadvisornet.utils.Singletons.AdvisorGroupSingleton
import com.priretia.mytarotadvisornet.utils.Util
import com.ixnerio.psychictxtapplication.extensions.cleverTapEvents

import java.math.BigDecimal
import java.util.Collections

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Serves as the listener for its own buttons, for Presenter replies through getResponse, and for
 * the InAppBiling helper, which it creates with itself as both arguments.
 */
class InAppPurchaseActivity
    : CustomCompact(), View.OnClickListener, IPresenter, IPubNub,IinaApp{

    private val Tag = javaClass.simpleName

    private var inapps_view: View?=null
    private var progress_bar: ProgressBar?=null
    // Picks the first tab. "livetab", which is also the default when the extra is missing, opens
    // the live tab. Any other value opens the video tab.
    private var topuplivecredits:String?=""
    // Passed to CheckVideoCriteria when the video tab opens. Defaults to "500" when the extra is
    // missing.
    private var orderCredits:String?="500"
    // When true, the live tab shows the low_credits message.
    private var isLowCredit = false
    // Non-empty only when the caller set LOW_BALANCE_EVENT. In that case one "Low Balance" event
    // is sent from onCreate.
    private var lowBalanceEvent = ""

    // Catalog shared by both tabs and by ConsumeCredits. It is filled from the server reply,
    // sorted, and then replaced by the list that getLocalPrices receives.
    private var inapps: ArrayList<InAppPurchaseServer> = ArrayList()
    // Details of the package being bought. onClickBuyButton sets them, ConsumeCredits overwrites
    // them from the catalog entry that matches, and UpdateCredits, onCancel and ValidateReceipt
    // read them.
    private var product_credits:String=""
    private var product_price:String?=""
    private var product_id:String=""
    private var product_type:String=""
    // Set only in ConsumeCredits and sent with the receipt and the charge event. It stays empty if
    // no catalog SKU matches the purchase.
    private var purchaseId:String=""
    private var inAppBilling: InAppBiling?=null
    private var binding: ActivityInapppurchaseBinding?=null
    private var userSession: UserSession?= null


    private var toolbar: View?=null
    private var lv_inapps: ListView?=null
    private var btn_txt_btn: AppCompatButton?=null
    private var btn_live_btn: AppCompatButton?=null
    private var textview_livecredits: TextView?=null
    private var textview_txtcredits: TextView?=null
    private var view_credits: View?=null
    private var tv_credits_message: AppCompatTextView?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
       setContentView(R.layout.activity_inapppurchase)
        Util.setTheme(this)
        // Created before setViews because setCreditsView reads both balances from it.
        userSession = UserSession(this)

        // Runs before billing connects, so topuplivecredits is already set when getLocalPrices
        // chooses the tab.
        getDataFromIntent()
        setViews()
        ConnectBilling()
        sendEvents()
        lowBalanceEvent()
    }

    private fun lowBalanceEvent() {
        if(lowBalanceEvent.isNotEmpty()){
            val map = HashMap<String, Any>()
            map["Type"] = lowBalanceEvent
            cleverTapEvents("Low Balance",map)
        }
    }

    private fun getDataFromIntent() {
        topuplivecredits = intent.getStringExtra("topupcredits")
        orderCredits = intent.getStringExtra("orderCredits")
        isLowCredit = intent.getBooleanExtra("lowcredit",false)
        lowBalanceEvent = intent.getStringExtra(LOW_BALANCE_EVENT)?:""
        if(topuplivecredits==null){
            topuplivecredits = "livetab"
        }
        if(orderCredits==null){
            orderCredits = "500"
        }
    }

    private fun setViews() {
        setToolbar()
        setCreditsView()

        btn_txt_btn = findViewById(R.id.btn_txt_credits) as AppCompatButton
        btn_live_btn= findViewById(R.id.btn_live_credits) as AppCompatButton

        inapps_view = findViewById(R.id.inapps_view) as View

        progress_bar= findViewById(R.id.progress_bar) as ProgressBar

        tv_credits_message = findViewById(R.id.tv_credits_message) as AppCompatTextView
        lv_inapps= findViewById(R.id.lv_inapps) as ListView


        // The list stays hidden and the progress bar visible until getLocalPrices swaps them once
        // the priced items arrive.
        btn_live_btn!!.setOnClickListener(this)
        btn_txt_btn!!.setOnClickListener(this)

        (progress_bar as View).visibility = View.VISIBLE
        (inapps_view as View).visibility = View.GONE
    }

    // Hides the toolbar's search button and sends back-button taps to onClick, which closes the
    // screen through Util.finishactivity.
    private fun setToolbar(){
        toolbar = findViewById(R.id.toolbar) as View
        val bck_btn=(toolbar as View).findViewById(R.id.btnback) as ImageView
        val title=(toolbar as View).findViewById(R.id.toolbar_title) as AppCompatTextView
        val copy=(toolbar as View).findViewById(R.id.btn_search) as ImageView
        copy.visibility=View.GONE
        bck_btn.visibility=View.VISIBLE
        title.text= getString(R.string.top_up_your_balance)
        bck_btn.setOnClickListener(this)
    }
    private fun setCreditsView(){
        view_credits = findViewById(R.id.view_credits) as View
        textview_txtcredits = (view_credits as View).findViewById(R.id.textview_txtcredits) as TextView
        textview_livecredits = (view_credits as View).findViewById(R.id.textview_livecredits) as TextView

        // Shows the video and live balances held by userSession.
        textview_txtcredits!!.text= userSession!!.getUserCredits()
        textview_livecredits!!.text = userSession!!.get_live_credits()
        txtCredits_textview = textview_txtcredits as TextView
        liveCreditsTextview = textview_livecredits as TextView
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btnback -> Util.finishactivity(this)

            R.id.btn_live_credits -> onClickLiveBtn()

            R.id.btn_txt_credits -> onClickTextBtn()

        }
    }
    // Replies are routed by the tag given when the request was made. Any exception from a handler,
    // such as a JSON error or a non-numeric credits value, is only logged. In that case
    // getLocalPrices is never reached, so the progress bar stays up.
    override fun getResponse(success: Boolean, messageType: String, response: String){
        try {
            when (messageType) {
                "GETALLCREDIT" -> getInAppPurchasesfromServer(response)

               "getAppStatus" -> {
                   try {
                       // A result of 0 opens the maintenance screen, and CLEAR_TOP removes any
                       // activities above an existing instance of it. Parse errors in this branch
                       // are ignored.
                       if (JSONObject(response).getInt("result") == 0) {
                           val intent = Intent(this, ActivityAccountMaintenance::class.java)
                           intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                           startActivity(intent)
                       }
                   }catch (_ :Exception){}
               }

                "VALIDATE_ANDROID" -> parseReceiptValidationResponse(response)
            }
        }catch (exp:Exception){
            Logs.e(Tag,"getResponse", exp)
        }
    }

    // The "GETALLCREDIT" tag is what getResponse matches to route the reply to
    // getInAppPurchasesfromServer.
    private fun getInaapp() {
        Presenter(this, this,this)
            .fetch_inapp(Constants.GETALLCREDIT,"GETALLCREDIT")
    }
    // Sends the token, product id, type, credit count and purchaseId for validation, and the reply
    // comes back tagged "VALIDATE_ANDROID". runOnUiThread keeps the progress indicator and the
    // request on the main thread, whatever thread calls this.
    private fun ValidateReceipt(purchase_token:String, product_id:String, product_type:String, credit:String){
        val presenter = Presenter(this, this,this)
        runOnUiThread {
            Util.showProgress(this@InAppPurchaseActivity, true, "")
            presenter.ValidateReceipt(Constants.VALIDATE_ANDROID,"VALIDATE_ANDROID",purchase_token,product_id,product_type,credit,"0",purchaseId)
        }
    }
    // Called from onResume, so the maintenance check repeats each time the user returns to the
    // screen.
    private fun getMaintenanceUpdate(){
        Presenter(this,this,this).getMaintenanceUpdate()
    }

    private fun sendEvents() {
        Util.sendEvents(this,"View Purchase Page","View Purchase Page")
        Util.getInstance().pushClevertapPageViewed(this, "Purchase Page")
    }
    // Loading continues from onConnected, which requests the server catalog.
    private fun ConnectBilling() {
        inAppBilling = InAppBiling(this, this)
        inAppBilling!!.ConnectBilling()
    }
    // Reports the same Scammer event to AppsFlyer, Facebook and CleverTap. It is called for an
    // empty validation reply, for a result of 0, and for an empty-input parse error.
    private fun sendScammerEvent() {
        val map = HashMap<String, Any>()
        map["Scammer"] = "Scammer"
        Util.sendAppflyerevents(getApplicationContext(), "Scammer", map)
        val logger: AppEventsLogger = AppEventsLogger.newLogger(this)
        logger.logEvent("Scammer")
        Util.getInstance().pushclevertap_event(this,CtEvents.Scammer)
    }
    private fun parseReceiptValidationResponse(response: String?){
         // A null or empty reply hides the progress indicator and raises the Scammer event without
         // parsing.
         if(response==null || response.isEmpty()){
             Util.showProgress(this, false, "")
             sendScammerEvent()
             return
         }
        else{
             try {
                 // Result 1 accepts the purchase. If the screen was opened from the menu, a
                 // post-purchase prompt is flagged. The advisor pager then returns to its first
                 // page and the caller receives RESULT_OK. The progress indicator is left for
                 // onDestroy to hide.
                 if (JSONObject(response).getInt("result") == 1) {
                     val intent = intent
                     if (intent != null && intent.getBooleanExtra("fromMenu", false)) {
                         Utils.setShouldShowAfterPurchase()
                     }
                     AdvisorGroupSingleton.getInstance().viewPager.currentItem = 0
                     setResult(RESULT_OK, Intent())
                     finish()
                 } else if (JSONObject(response).getInt("result") == 0) {
                     Util.showProgress(this, false, "")
                     sendScammerEvent()
                     Toast.makeText(this, JSONObject(response).getString("message"), Toast.LENGTH_SHORT).show()
                 }
             }catch (e: Exception){
                 Util.showProgress(this, false, "")
                 // Only an error whose text contains the empty-input message also raises the
                 // Scammer event. Every other failure just hides the progress indicator.
                 if(e.toString().contains("End of input at character 0 of ")) {
                     sendScammerEvent()
                 }
             }
         }
    }
    // Each element of "message" must have id, product_id, credits, price, description,
    // product_type and icon. getString throws if any key is missing, which ends the whole load in
    // getResponse. price is stored twice: once for display and once as the server price that later
    // feeds the revenue events.
    private fun getInAppPurchasesfromServer(response: String) {
        val responsestring = JSONObject(response)
        val transaction_result = responsestring.getString("result")
        if (transaction_result == "1") {
            val storeprice_array: JSONArray = responsestring.getJSONArray("message")
            val arraysize = storeprice_array.length()
            for (i in 0 until arraysize) {
                val objectInArray = storeprice_array.getJSONObject(i)
                val inAppPurchase= InAppPurchaseServer()
                inAppPurchase.setId(objectInArray.getString("id"))
                inAppPurchase.setProductId(objectInArray.getString("product_id"))
                inAppPurchase.credits= objectInArray.getString("credits")
                inAppPurchase.price= objectInArray.getString("price")
                inAppPurchase.description= objectInArray.getString("description")
                inAppPurchase.setProduct_type(objectInArray.getString("product_type"))
                inAppPurchase.setProduct_price_server(objectInArray.getString("price"))
                inAppPurchase.setIcon(objectInArray.getString("icon"))
                inapps.add(inAppPurchase)
            }

            // Sorts in ascending order of integer credits, so credits of 1000, 100 and 500 come
            // out as 100, 500, 1000. Collections.sort is stable, so entries with equal counts keep
            // their order.
            Collections.sort(inapps, object : Comparator<InAppPurchaseServer> {
                override fun compare(z1: InAppPurchaseServer, z2: InAppPurchaseServer): Int {
                    return if (z1.credits.toInt() > z2.credits.toInt()) 1 else if (z1.credits.toInt() < z2.credits.toInt()) -1 else 0
                }
            })

        }
        // Runs even when result is not "1", passing inapps as it currently stands.
        inAppBilling!!.ValidateFromSku(inapps)

    }
    // Requests the catalog whatever isSuccess is, so a failed billing connection still loads the
    // server packages.
    override fun onConnected(isSuccess: Boolean) {
        getInaapp()
    }
    // Replaces the catalog with the list from the billing helper. performClick goes through
    // onClick, so the chosen tab is filtered and logged just as a user tap would be.
    override fun getLocalPrices(inApps: ArrayList<InAppPurchaseServer>) {
        inapps = inApps
        runOnUiThread {
            (progress_bar as View).visibility = View.GONE
            (inapps_view as View).visibility = View.VISIBLE
            if (topuplivecredits == "livetab") {
                btn_live_btn!!.performClick()
            } else {
                btn_txt_btn!!.performClick()
            }
        }
    }
    // The purchase flow starts first and the package details are recorded afterwards. These
    // details are what onCancel reports if the user backs out.
    override fun onClickBuyButton(inAppPurchase: InAppPurchaseServer) {
        inAppBilling!!.LaunchPurchaseFlow(inAppPurchase)
        product_id= inAppPurchase.productId
        product_price= inAppPurchase.getProduct_price_server()
        product_type= inAppPurchase.getProduct_type()
        product_credits= inAppPurchase.credits
        when (inAppPurchase.getProduct_type()) {
            "credits" -> setActionclevertap("Buy", product_id, product_price, "Reading Credits", product_credits)
            "minutes" -> setActionclevertap("Buy", product_id, product_price, "Live Chat Credits", product_credits)
        }
    }
    // Completed purchases go through ConsumeCredits, which reloads the package details from the
    // catalog before reporting and validating.
    override fun onPurchase(purchase: Purchase) {
        ConsumeCredits(purchase)
    }

    // Reports the package that onClickBuyButton recorded last. A null product_price throws at !!,
    // so the event is skipped and only logged.
    override fun onCancel() {
        super.onCancel()
        try {
            val product_type_str:String =
                when (product_type) {
                    "credits" -> "Reading Credits"
                    "minutes" -> "Live Chat Credits"
                    else -> ""
                }
            val cancelMap =HashMap<String, String>()
            cancelMap["Credits"] =product_credits
            cancelMap["Product Id"]= product_id
            cancelMap["Type"] = product_type_str
            cancelMap["Price"] =product_price!!
            Util.getInstance().cleverTap_Events_with_metadata(this,CtEvents.purchaseCancelled,HashMap<String,Any>(cancelMap))
        } catch (e: Exception) {
            Logs.e(Tag,"onCancel", e)
        }
    }
    // Lists only the "credits" packages, and shows a warning when CheckVideoCriteria returns false
    // for orderCredits.
    private fun onClickTextBtn(){
        setActionclevertap("Video Credits Tab")
        var videocreditsneeded = false
        videocreditsneeded=Util.getInstance().CheckVideoCriteria(this, orderCredits)
        if (videocreditsneeded == false) {
        tv_credits_message!!.text = "You do not have enough Video Credits"
            tv_credits_message!!.visibility = View.VISIBLE
        } else {
            tv_credits_message!!.visibility = View.GONE
        }
        btn_txt_btn!!.background = resources.getDrawable(R.drawable.activate_tab)
        btn_txt_btn!!.setTextColor(resources.getColor(R.color.solid_black))

        btn_live_btn!!.background = resources.getDrawable(R.drawable.deactivate_tab)
        btn_live_btn!!.setTextColor(resources.getColor(R.color.dark_grey))
        val text_inapps = ArrayList<InAppPurchaseServer>()

        for (i in 0 until inapps.size) {
            if (inapps[i].getProduct_type() == "credits") {
                text_inapps.add(inapps[i])
            }
        }
        setAdapter(text_inapps)
    }
    // Lists only the "minutes" packages. When isLowCredit is true, the low_credits text replaces
    // the message; otherwise the message is hidden.
    private fun onClickLiveBtn(){
        setActionclevertap("Live Credits Tab")

        if(isLowCredit){
            tv_credits_message!!.setText(getString(R.string.low_credits))
        }
        else {
            tv_credits_message!!.visibility = View.GONE
        }

        btn_txt_btn!!.background = resources.getDrawable(R.drawable.deactivate_tab)
        btn_txt_btn!!.setTextColor(resources.getColor(R.color.dark_grey))
        btn_live_btn!!.background = resources.getDrawable(R.drawable.activate_tab)
        btn_live_btn!!.setTextColor(resources.getColor(R.color.solid_black))

        val live_inapps = ArrayList<InAppPurchaseServer>()

        for (i in 0 until inapps.size) {
            if (inapps[i].getProduct_type() == "minutes") {
                live_inapps.add(inapps[i])
            }
        }
        setAdapter(live_inapps)
    }
    // A new adapter is built with the filtered list on every tab switch, with the activity passed
    // in for its other arguments.
    private fun setAdapter(inapps: ArrayList<InAppPurchaseServer>) {
        val adapter = CreditScreenAdapter(
            this,
            this, inapps, this,this
        )
        lv_inapps!!.setAdapter(adapter)
    }
    // Logs a tab switch as a CleverTap Action that carries only a Name.
    fun setActionclevertap(name: String) {
        val map1 = HashMap<String, Any?>()
        map1["Name"] = name
        Util.getInstance().cleverTap_Events_with_metadata(this, CtEvents.Action, map1)
    }
    // Overload for buy taps that adds the product id, price, type label and credit count.
    fun setActionclevertap(name: String?, product_id: String?, product_price: String?, product_type: String?,pCredits:String?) {
        val map1 = HashMap<String, Any?>()
        map1["Name"] = name
        map1["Product Id"] = product_id
        map1["Product Price"] = product_price
        map1["Product Type"] = product_type
        map1["Credits"] = pCredits
        Util.getInstance().cleverTap_Events_with_metadata(this, CtEvents.Action, map1)
    }
    // Sends revenue events to AppsFlyer, Facebook, CleverTap and Firebase, marks the session as
    // having purchased, and then submits the token. Validation is the last step, so an exception
    // anywhere earlier, such as an unparsable price, means the receipt is never sent.
    private fun UpdateCredits(purchase: Purchase) {
        // Commas are stripped, so a server price of "1,299.99" parses as 1299.99.
        val price =product_price!!.replace(",","").toDouble()
        val adjustedPrice = BigDecimal.valueOf(price)
        val parameters2 = HashMap<String, Any>()
        parameters2["af_revenue"] = adjustedPrice
        parameters2["af_content_type"] = "Credits"
        parameters2["af_content_id"] = purchase
        parameters2["af_currency"] = "USD"
        Util.sendAppflyerevents(applicationContext, "af_purchase", parameters2)
        Util.sendAppflyerevents(applicationContext, "Purchased_Item", parameters2)
        val logger: AppEventsLogger = AppEventsLogger.newLogger(this)
        val parameters3 =  Bundle()
        parameters3.putString("atPrice",product_price.toString())
        parameters3.putString("fb_currency","USD")
        parameters3.putString("fb_content_type","Credits")
        parameters3.putString("fb_content_id",purchase.toString())
        // The Facebook value is the credit count, while the price goes in atPrice.
        logger.logEvent("Purchased_Item", product_credits.toDouble(),parameters3)
        val parameters =  JSONObject()
        try {
            parameters.put("atPrice",product_price)
            parameters.put("Extended Credits", product_credits)
            parameters.put("currency", "USD")

        }catch (e:JSONException){

        }
        val ct_params = HashMap<String, Any>()
        ct_params["Product Id"] = product_id
        ct_params["Credits"] =product_credits
        ct_params["Price"] = product_price!!.toFloat()
        ct_params["Currency"] = "USD"
        ct_params["Payment Mode"] = "Mobile"
        // Any type other than "credits" is labelled Live Chat Credits.
        if(product_type =="credits"){
            ct_params["Type"] ="Reading Credits"
        }
        else{
            ct_params["Type"] ="Live Chat Credits"
        }
        // The single charge item carries purchaseId as its Item Id.
        val itemsJson = ArrayList<HashMap<String,Any>>()
        val itemsubmap= HashMap<String,Any>()
        itemsubmap["Item Id"]=purchaseId
        itemsJson.add(itemsubmap)

        Util.getInstance().pushClevertapChargeEvent(applicationContext,ct_params,itemsJson)
        firebasePurchaseEvent(product_price!!.toFloat(),ct_params["Item"].toString())
        firebasePurchaseEventCustom(product_price!!.toFloat(),ct_params["Item"].toString())
        // Clears the pending-credit flag and the stored button value through fresh sessions, and
        // then records that an in-app purchase was made.
        UserSession(applicationContext).setPendingCredits(false)
        UserSession(applicationContext).remove_btn_value()
        userSession!!.sethas_made_inapp_purchase("1")
        val orderToken = purchase.purchaseToken
        ValidateReceipt(orderToken,product_id,product_type,product_credits)
    }
    // Copies the details of the catalog entry whose productId matches one of the purchase's SKUs
    // into the shared fields, so reporting and validation use catalog values. If nothing matches,
    // the fields keep the values from the buy tap. Only the "credits" and "minutes" types go on to
    // UpdateCredits; any other type stops here without validation.
    private fun ConsumeCredits(purchase: Purchase) {
        for (i in 0 until inapps.size) {
            for (j in 0 until purchase.getSkus().size) {
                if (purchase.getSkus()[j] == inapps[i].productId) {
                    product_credits = inapps[i].credits!!
                    product_price = inapps[i].getProduct_price_server()
                    product_id = inapps[i].productId
                    product_type = inapps[i].getProduct_type()
                    purchaseId = inapps[i].getId()
                    break
                }
            }
        }
       if(product_type=="credits"){
            // credit product
            UpdateCredits(purchase)
        }
        else if(product_type=="minutes"){
            //live chat credits
            UpdateCredits(purchase)
        }
    }
    // Logs a standard Firebase purchase event. The Float goes through its string form into a
    // double, so 4.99f is sent as 4.99 rather than 4.989999771118164.
    private fun firebasePurchaseEvent(price:Float, item:String){
        val firebase_params = Bundle()
        firebase_params.putString(FirebaseAnalytics.Param.AFFILIATION, "INAPP")
        firebase_params.putString(FirebaseAnalytics.Param.ITEM_NAME, item)
        firebase_params.putString(FirebaseAnalytics.Param.CURRENCY, "USD")
        firebase_params.putDouble(FirebaseAnalytics.Param.VALUE, price.toString().toDouble())
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.PURCHASE, firebase_params)
    }
    // Logs the same Firebase purchase event a second time, and also forwards the bundle through
    // pushFirebase under purchase_made.
    private fun firebasePurchaseEventCustom(price:Float, item:String){
        val firebase_params = Bundle()
        firebase_params.putString(FirebaseAnalytics.Param.AFFILIATION, "INAPP")
        firebase_params.putString(FirebaseAnalytics.Param.ITEM_NAME, item)
        firebase_params.putString(FirebaseAnalytics.Param.CURRENCY, "USD")
        firebase_params.putDouble(FirebaseAnalytics.Param.VALUE, price.toString().toDouble())
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.PURCHASE, firebase_params)
        Util.getInstance().pushFirebase(this,
                CtEvents.purchase_made, firebase_params)
    }
    override fun onResume() {
        super.onResume()
        getMaintenanceUpdate()
    }
    // Ends the billing connection and hides any progress indicator still showing, such as the one
    // left after a successful validation.
    override fun onDestroy() {
        super.onDestroy()
        inAppBilling!!.endConnection()
        Util.showProgress(this@InAppPurchaseActivity, false, "")
    }

    // Intent extra key. A non-empty value under it triggers the Low Balance event in onCreate.
    companion object {
        const val LOW_BALANCE_EVENT = "low-balance_event"
    }
}
