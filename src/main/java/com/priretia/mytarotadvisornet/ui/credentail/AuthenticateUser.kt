/*
 * Signs a user in through an external credential by first asking the server whether a client
 * already matches the given identifiers, then choosing one of three paths: log the existing client
 * in, attach the credentials to the currently logged-in session, or create a new client and then
 * log in. getClientFromAuthValue and getClientFromAccountId are the two entry points; both show a
 * progress indicator, and each ApiHelper callback carries the raw response string into the next
 * step. The shared userSession and PaperSession objects are written along the way. Every path ends
 * in a toast, a login call, or finishing or replacing the host activity.
 */
package com.priretia.mytarotadvisornet.ui.credentail

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import com.google.gson.Gson
import com.priretia.mytarotadvisornet.Object.GetNewClient.NewClientResponse
import com.priretia.mytarotadvisornet.Object.PromoCodeReponse
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.helper.ApiHelper
import com.priretia.mytarotadvisornet.helper.Logs
import com.priretia.mytarotadvisornet.helper.PaperSession
import com.priretia.mytarotadvisornet.helper.UserSession
import com.priretia.mytarotadvisornet.ui.homescreen.HomeScreenActivity
import com.priretia.mytarotadvisornet.utils.Constants
import com.priretia.mytarotadvisornet.utils.Util
import com.priretia.mytarotadvisornet.utils.Utilities
import com.priretia.mytarotadvisornet.utils.userSession
import org.json.JSONObject
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import java.util.HashMap
import java.util.StringTokenizer

/**
 * The activity hosts the progress indicator and toasts, and is finished or given a result at the
 * end; the string values are passed as they are to the ApiHelper requests.
 */
class AuthenticateUser(
    private val activity: Activity,
    private val authValue: String,
    private val authType: String,
    private val fireBaseid: String,
    private val fbId: String,
    private val email: String
) {
    private val Tag = "AuthenticateUser"
    /**
     * Set to true when the server reports an existing, non-deleted client and false when it
     * reports none.
     */
    private var is_user_exists = false

    /**
     * Lookup keyed by authValue and fireBaseid; setverifyCodeResponse decides the next step from
     * the response.
     */
    fun getClientFromAuthValue() {
        Util.showProgress(activity, true, "")
        ApiHelper.getClientFromAuthValue(authValue, fireBaseid) {
            Logs.e(Tag, it)
            setverifyCodeResponse(it)
        }
    }

    fun getClientFromAccountId() {
        Util.showProgress(activity, true, "")
        ApiHelper.getClientFromAccountId(fbId) {
            try {
                val data = JSONObject(it)
                // A status of "1" means the account is known, so it logs in with the fixed
                // password constant. A status of "0" leads to updating the logged-in session or
                // creating a client. Any other status, or a missing field, which optString reads
                // as an empty string, finishes the activity.
                if (data.optString("status") == "1") {
                    try {
                        login(Constants.PASSWORD)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (data.optString("status") == "0") {
                    // The null check comes first because updateClientLoginData dereferences
                    // userSession with !!.
                    if (userSession != null && userSession!!.isUserLoggedIn) {
                        updateClientLoginData()
                    } else
                        createClient()
                } else
                    activity.finish()
            } catch (e: Exception) {
                Logs.e(Tag, "getClientFromAccountId", e)
            }
        }
    }

    /**
     * Uses client_exist and is_deleted as integers; getInt throws when either is missing, and the
     * catch below only logs it, so the progress indicator stays shown.
     */
    private fun setverifyCodeResponse(response: String?) {
        try {
            if (response != null && response != "") {
                val responseobject = JSONObject(response)
                if (responseobject.getInt("client_exist") == 1) {
                    // A deleted account hides progress, shows the server's deleted_message and
                    // closes the activity without logging in.
                    if (responseobject.getInt("is_deleted") == 1) {
                        Util.showProgress(activity, false, "")
                        Toast.makeText(activity, responseobject.getString("deleted_message"), Toast.LENGTH_LONG).show()
                        activity.finish()
                        return
                    } else {
                        is_user_exists = true
                        login(Constants.PASSWORD)
                    }
                } else {
                    // With no matching client, the credentials are attached to the current session
                    // rather than creating a new client.
                    is_user_exists = false
                    updateClientLoginData()
                }
            } else {
                Util.showProgress(activity, false, "")
                Toast.makeText(activity, activity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Logs.e(Tag, "Exce", e)
        }
    }

    /**
     * userSession?.userId!! throws NullPointerException when the session or its id is null; both
     * callers run this inside a try, so such a failure is only logged.
     */
    private fun updateClientLoginData() {
        ApiHelper.updateClientLoginData(
            userSession?.userId!!, fireBaseid, authValue, authType, fbId
        ) {
            try {
                val responseobject = Gson().fromJson(it, NewClientResponse::class.java)
                userSession!!.isLoggedIn = true
                PaperSession.shouldCreateClient(false)
                userSession!!.isNewUser = (false)
                userSession!!.userId = (responseobject.user.id)
                userSession!!.userEmail = (responseobject.user.email)
                // A null date of birth is stored as "0000-00-00" so the session never holds null
                // here.
                if (responseobject.user.dob != null)
                    userSession!!.userDOB = (responseobject.user.dob)
                else
                    userSession!!.userDOB = ("0000-00-00")
                userSession!!.userName = (responseobject.user.username)
                userSession!!.userType = (responseobject.type)
                userSession!!.sethas_made_inapp_purchase(responseobject.user.hasMadeInappPurchase)
                userSession!!.gender = responseobject.user.gender
                userSession!!.set_test_client(responseobject.user.isTestClient)


                // The chat channel is set only for type "client", e.g. id 42 gives
                // "Channel_User_42"; other types keep whatever channel name was stored before.
                if (responseobject.type == "client")
                    userSession!!.userChannelName = "Channel_User_" + responseobject.user.id


                // Identify the user to Zendesk by the user id
                val anonymousIdentity =
                    AnonymousIdentity.Builder().withNameIdentifier(userSession!!.userId).build()
                // Must follow the userId assignment above so Zendesk receives the id returned by
                // the server.
                Zendesk.INSTANCE.setIdentity(anonymousIdentity)
                PaperSession.isLoginWithCredential(true)
                // Stored as "facebook" whatever authType was passed in.
                userSession!!.authValue = "facebook"
                PaperSession.liveChatPopup = ""
                PaperSession.shouldShowAfterChatPopup = false
                Util.getInstance().setProfileToCleverTap(null, activity)


                // When loginFromMenu is true, the task is cleared and the home screen is started.
                // Otherwise the flag is reset to true and RESULT_OK is returned to the launching
                // activity.
                if (Constants.loginFromMenu) {

                    val i = Intent(activity, HomeScreenActivity::class.java)
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    activity.startActivity(i)
                    activity.finishAffinity()
                } else {
                    Constants.loginFromMenu = true
                    val returnIntent = Intent()
                    activity.setResult(Activity.RESULT_OK, returnIntent)
                    activity.finish()
                }
            } catch (ex: Exception) {
                Logs.e(Tag, "setUpdateClientData", ex)
            }
        }
    }

     /**
      * The response and password are handed to Util's login with both flags false; exceptions
      * thrown there are caught and discarded here.
      */
     fun login(password: String) {
        ApiHelper.login(
            email, password,
            Constants.authKey, Constants.deviceid,
            Constants.appVersion, Constants.deviceType,
            fbId, authValue
        ) {

             try {
                 Util.getInstance().login(it, activity, password, false, false)
             } catch (e: Exception) {
             }
        }
    }

    /**
     * The response goes to setCreateClientResponse.
     */
    private fun createClient() {
        ApiHelper.createClient(email, fbId, fireBaseid, authValue) {
            setCreateClientResponse(it)
        }
    }

    private fun setCreateClientResponse(responseobject: String?) {
        try {
            if (responseobject == null || responseobject.isEmpty()) {
                Util.showProgress(activity, false, "")
                Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show()
            } else {
                val respobject = JSONObject(responseobject)
                // Only result "1" counts as success; anything else shows the server's message
                // field.
                if (respobject.getString("result") == "1") {
                    // The key is matched anywhere in the serialized JSON, but the fields are then
                    // read from the promocode object with getString. If that object or any field
                    // is missing, an exception jumps to the catch below, skipping the tracking
                    // calls and login.
                    if (respobject.toString().contains("discount_percentage")) {
                        val reponse = PromoCodeReponse()
                        reponse.category =
                            respobject.getJSONObject("promocode").getString("category")
                        reponse.type = respobject.getJSONObject("promocode").getString("type")
                        reponse.expiryHours =
                            respobject.getJSONObject("promocode").getString("expiry_hours")
                        reponse.discountPercentage =
                            respobject.getJSONObject("promocode").getString("discount_percentage")
                        reponse.description =
                            respobject.getJSONObject("promocode").getString("description")
                        reponse.gradient_text =
                            respobject.getJSONObject("promocode").getString("gradient_text")
                        reponse.image = respobject.getJSONObject("promocode").getString("image")
                        Utilities(activity, activity).setPromoDiscount(
                            activity,
                            reponse
                        )
                        // Flags the new-user discount as "1" when a promo code was applied and as
                        // "0" otherwise.
                        UserSession.getInstance(activity).discountfornewuser = ("1")
                    } else {
                        UserSession.getInstance(activity).discountfornewuser = ("0")
                    }


                    val tokenizer = StringTokenizer("0000-00-00", "-")
                    tokenizer.nextToken()
                    val month = tokenizer.nextToken()
                    (month.toInt() - 1).toString()
                    tokenizer.nextToken()

                    // Sends a registration event through Util's AppsFlyer helper before the SDK is
                    // started and given the user id below.
                    val params = HashMap<String, Any>()
                    params.put("registration", "Registration")
                    Util.sendAppflyerevents(activity, "registration", params)

                    //App Flyer
                    val appsFlyer = AppsFlyerLib.getInstance()
                    appsFlyer.start(activity, "YOUR_APPSFLYER_DEV_KEY")
                    // The id comes from the existing session, since this method does not store
                    // anything from the create-client response.
                    AppsFlyerLib.getInstance().setCustomerUserId(userSession?.userId)

                    AppEventsLogger.newLogger(activity)
                        .logEvent("Registration")
                    // userEmail!! throws when the session or email is null; the catch below then
                    // logs it and login is not reached.
                    if (userSession?.userEmail!!.isNotEmpty())
                        AppsFlyerLib.getInstance()
                            .setUserEmails(userSession?.userEmail)

                    // Once the client is created and tracked, logging in with the fixed password
                    // completes the sign-in.
                    login(Constants.PASSWORD)
                } else {
                    Util.showProgress(activity, false, "")
                    Toast.makeText(activity, respobject.get("message").toString(), Toast.LENGTH_SHORT).show()
                }
            }
        } catch (ex: Exception) {
            // Logs only the exception text under its own tag; progress is not hidden on this path.
            Logs.e("ex_createclient", ex.toString())
        }
    }

    private fun addReferralBonus() {
    }
}
