/*
 * Screen where an advisor turns three availability switches on or off (video order status, rush
 * status and live status) and picks a live rate from a spinner. onResume posts a Volley request
 * for the full profile, caches the parsed AdvisorInfo in AppController, sets each switch with its
 * listener detached, and then asks the Presenter for the rate list. The switch listeners send
 * changes: video status goes through a Retrofit client built inside HitAPI, while rush status,
 * live status and the rate go through Presenter, whose replies come back to getResponse keyed by
 * message type. Each reply either confirms the new value in the cached AdvisorInfo or puts the
 * switch back to the cached value. The cached rush and video values also decide which switches may
 * change.
 */
package com.priretia.mytarotadvisornet.ui

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.priretia.mytarotadvisornet.AppController
import com.priretia.mytarotadvisornet.CustomCompact.CustomCompactAdvisor
import com.priretia.mytarotadvisornet.GetCredits.IPresenter
import com.priretia.mytarotadvisornet.Object.AdvisorInfo
import com.priretia.mytarotadvisornet.Object.AdvisorLiveRates
import com.priretia.mytarotadvisornet.Object.UpdateStatusResponse
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.databinding.ActivityAdvisorAvailabilityBinding
import com.priretia.mytarotadvisornet.helper.APIService
import com.priretia.mytarotadvisornet.helper.Logs
import com.priretia.mytarotadvisornet.helper.Presenter
import com.priretia.mytarotadvisornet.helper.UserSession
import com.priretia.mytarotadvisornet.ui.inbox.MessageCenter
import com.priretia.mytarotadvisornet.utils.Constants
import com.priretia.mytarotadvisornet.utils.Util
import com.priretia.mytarotadvisornet.utils.alertdialogs.DisableStatusDialog
import com.priretia.mytarotadvisornet.utils.userSession
import com.ixnerio.psychictxtapplication.extensions.areNotificationsEnabled
import com.ixnerio.psychictxtapplication.extensions.navigateToNotificationSettings
import com.ixnerio.psychictxtapplication.extensions.showTwoButtonDialog

import okhttp3.OkHttpClient

import org.json.JSONObject

import retrofit2.Callback
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Acts as its own click listener for the save and back buttons, and as the IPresenter that
 * receives Presenter replies in getResponse and onError.
 */
class AdvisorAvailabilityActivity : CustomCompactAdvisor(), View.OnClickListener, IPresenter {
    lateinit var binding: ActivityAdvisorAvailabilityBinding
    private var mUserSession: UserSession? = null
    /**
     * Starts as an empty Dialog so that the isShowing check in HitAPI's failure path works before
     * any alert has been built. AlertDialogMessage replaces it with each new alert.
     */
    var alertDialog: Dialog? = null
    var appController: AppController? = null
    /**
     * The three switch listeners are built in onCreate but attached only through
     * changeSwitchListenerState. Until the profile load attaches them (or, for the video switch,
     * AdvisorStatus does), toggling a switch sends nothing.
     */
    var rushSwitchListener: CompoundButton.OnCheckedChangeListener? = null
    var chatSwitchListener: CompoundButton.OnCheckedChangeListener? = null
    var textSwitchListener: CompoundButton.OnCheckedChangeListener? = null
    /**
     * One-shot gate for AlertDialogMessage: callers set it to true just before asking for a
     * dialog, and the dialog call sets it back to false.
     */
    var showdialog = false
    /**
     * Rate to save. It is seeded from the profile's live rate, used to preselect the spinner,
     * overwritten by each spinner selection and sent by updateAdvisorRate.
     */
    private var advisor_rate: String = ""

    var disableStatusDialog: DisableStatusDialog? = null

    private var checkappstatus = true
    /**
     * Registers this activity with AppController and builds the listeners. No server call is made
     * here, because the profile is loaded in onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAdvisorAvailabilityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mUserSession = UserSession(this)
        alertDialog = Dialog(this)
        AppController.getInstance().getActivityArrayList().add(this)
        appController = applicationContext as AppController
        appController!!.SetActivity(this)
        MessageCenter.reload = true
        setHeader()
        binding.advisorAvailibilityBtnSave.setOnClickListener(this)
        disableStatusDialog = DisableStatusDialog(this, this)

        // Turning rush on needs the video switch on; if it is off, the switch is pushed back and
        // the explanation from statuschange is shown. Requests go out only when the cached rush
        // status differs from the new value, so setting the switch to the value the cache already
        // holds sends nothing.
        rushSwitchListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            try {
                if (isChecked) {
                    // Rush can only be turned on while the video order status is on
                    if (binding.switchTextStatus.isChecked()) {
                        if (AppController.getInstance().getAdvisorInfo() != null && AppController.getInstance().getAdvisorInfo().getRush_status() != "1")
                            UpdateRushStatus("1")
                    } else {
                        // The listener is still attached, so this re-enters it with false. With
                        // the cached rush status at "0", that second call sends nothing.
                        binding.switchRushStatus.setChecked(false)
                        disableStatusDialog!!.show()
                        disableStatusDialog!!.setDimen(true)
                        disableStatusDialog!!.setTextfordetail(statuschange())
                    }
                } else {
                    if (AppController.getInstance().getAdvisorInfo() != null && AppController.getInstance().getAdvisorInfo().getRush_status() != "0")
                        UpdateRushStatus("0")
                }
            } catch (e: Exception) {
            }
        }

        // Turning on calls HitAPI("1") only when the cached video status is "0". Turning off is
        // allowed only while the cached rush status is "0"; otherwise the switch is forced back on
        // and the dialog explains why.
        textSwitchListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            try {
                if (isChecked) {
                    if (AppController.getInstance().getAdvisorInfo() != null && AppController.getInstance().getAdvisorInfo().getStatus() == "0") //Server cache status is not ON
                        HitAPI("1")
                } else {

                    binding.switchTextStatus.setChecked(false)
                    // The video order status can only go off once rush is off
                    if (AppController.getInstance().getAdvisorInfo() != null && AppController.getInstance().getAdvisorInfo().getRush_status() == "0")
                        HitAPI("0")
                    else {
                        // The listener is attached here, so this re-enters it with true. That call
                        // sends HitAPI("1") only if the cached video status is "0".
                        binding.switchTextStatus.setChecked(true);
                        disableStatusDialog!!.show()
                        disableStatusDialog!!.setDimen(false)
                        disableStatusDialog!!.setTextfordetail(
                            "You need to turn Off your Rush Status before turning Off your Video Order Status."
                        )
                    }
                }
            } catch (e: Exception) {
            }
        }


        // Going live needs system notifications enabled. Otherwise the switch is turned back off
        // and a dialog offers to open the notification settings.
        chatSwitchListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            try {
                if (isChecked) {

                    if (areNotificationsEnabled()) {
                        // With notifications on and a profile cached, live status "1" is
                        // requested.
                        if (AppController.getInstance().getAdvisorInfo() != null &&
                            (AppController.getInstance().getAdvisorInfo().getlive_status() != "1" ||
                            AppController.getInstance().getAdvisorInfo().getlive_status() != "2")
                        )
                            UpdateLiveStatus("1")
                    } else {

                        // The listener stays attached, so this re-enters it with false. If the
                        // cached live status isn't "0", that call sends UpdateLiveStatus("0").
                        buttonView?.isChecked = false
                        // push notification is not enabled
                        showTwoButtonDialog(
                            getString(R.string.push_notification),
                            "",
                            getString(R.string.settings),
                            getString(R.string.cancel),
                            R.color.white_color,
                            R.color.colorPrimary
                        ) { isPositive, dialog ->
                            if (isPositive) {
                                navigateToNotificationSettings()
                            }
                            dialog.dismiss()
                        }
                    }

                } else {

                    // Turning off sends "0" unless the cached live status is already "0".
                    if (AppController.getInstance().getAdvisorInfo() != null && AppController.getInstance().getAdvisorInfo()
                            .getLive_status() != "0"
                    )
                        UpdateLiveStatus("0")
                }
            } catch (e: Exception) {
            }
        }


    }

    /**
     * Only the back button is shown in the toolbar. Its clicks go to onClick, which closes the
     * screen with the exit animation.
     */
    private fun setHeader() {
        binding.toolbar.btnback.setVisibility(View.VISIBLE)
        binding.toolbar.btnSearch.setVisibility(View.INVISIBLE)
        binding.toolbar.btnback.setOnClickListener(this)
        binding.toolbar.toolbarTitle.setText("Availability")
    }

    /**
     * Shows progress and asks Presenter for the logged-in user's rate list. The reply arrives in
     * getResponse as "getAdvisorSpecificRates", which fills the spinner and hides progress.
     */
    private fun getAdvisorRates() {
        Util.showProgress(this, true, "")
        Presenter(this, this, this)
            .getAdvisorSpecificLiveChatRate(Constants.GETADVISORSPECIFICRATES, UserSession.getInstance(this).getUserId())
    }

    /**
     * Sends advisor_rate as both rate arguments. The reply comes back as "updateRate" and is shown
     * by setUpdateRateResponse, which also hides progress.
     */
    private fun updateAdvisorRate() {
        Util.showProgress(this, true, "")
        Presenter(this, this, this).updateRate(Constants.UPDATERATE, UserSession.getInstance(this).getUserId(), advisor_rate, advisor_rate)
    }

    /**
     * Reloads the profile on every resume, so the switches match the server after returning from
     * another screen such as notification settings.
     */
    override fun onResume() {
        super.onResume()
        val userId = UserSession(applicationContext).getUserId()
        getAdviserList(userId)
    }

    /**
     * Sends the video order status ("1" for on, "0" for off) through a Retrofit client built for
     * this call against ADVISOR_API_BASE_URL. Retrofit delivers the callback on the Android main
     * thread, so the views are updated directly inside it. Result 1 stores the new status in the
     * cached AdvisorInfo, the session and the UI. Any other result shows the server message and
     * puts the switch back to the cached status.
     */
    fun HitAPI(status_val: String) {
        Util.showProgress(this, true, "")
        val apiService = Retrofit.Builder()
            .baseUrl(Constants.ADVISOR_API_BASE_URL)
            .client(OkHttpClient.Builder().build())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(APIService::class.java)
        val call = apiService.UpdateStatus(
            UserSession(applicationContext).getUserId(),
            status_val,
            Constants.authKey,
            Constants.deviceType,
            Constants.appVersion
        )
        call.enqueue(object : Callback<UpdateStatusResponse?> {
            override fun onResponse(
                call: Call<UpdateStatusResponse?>,
                response: retrofit2.Response<UpdateStatusResponse?>
            ) {
                // Logs the text "null" when there is no body.
                Logs.e("test", response.body()?.getMessage().toString())
                // A missing body changes nothing, although progress is still hidden below.
                if (response.body() != null) {
                    val result = response.body()!!.getResult()
                    if (result != null && result == 1) {
                        // The cache is updated first, so the listener's guard sees the new status
                        // if the switch fires again.
                        AppController.getInstance().getAdvisorInfo().setStatus(status_val)
                        if (status_val == "1") {
                            binding.tvVideoStatus.setText(getString(R.string.your_video_status) + " \"ON\"")
                            userSession?.setADVISOR_STATUS( "1")
                            // The listener is detached while the switch is set, so echoing the
                            // server's answer doesn't call HitAPI again.
                            changeSwitchListenerState(Switch.TEXT, false)
                             binding.switchTextStatus.setChecked(true)
                            changeSwitchListenerState(Switch.TEXT, true)
                        } else {
                            binding.tvVideoStatus.setText(getString(R.string.your_video_status) + " \"OFF\"")
                            userSession?.setADVISOR_STATUS("0")
                            changeSwitchListenerState(Switch.TEXT, false)
                            binding.switchTextStatus.setChecked(false)
                            changeSwitchListenerState(Switch.TEXT, true)
                        }
                        showdialog = true
                        AlertDialogMessage("SUCCESS", "Profile Status Changed!")
                    } else {
                        Toast.makeText(
                            this@AdvisorAvailabilityActivity,
                            response.body()!!.getMessage(),
                            Toast.LENGTH_SHORT
                        ).show()
                        // The switch is restored from the cached status. Restoring to "1" sends
                        // nothing, because the cached status is already "1", and restoring to "0"
                        // is done with the listener detached.
                        if (AppController.getInstance().getAdvisorInfo().getStatus() == "1") {
                            
                             binding.switchTextStatus.setChecked(true)
                            userSession?.setADVISOR_STATUS( "1")
                            binding.tvVideoStatus.setText(getString(R.string.your_video_status) + " \"ON\"")
                        } else {
                            binding.tvVideoStatus.setText(getString(R.string.your_video_status) + " \"OFF\"")
                            userSession?.setADVISOR_STATUS( "0")
                            
                            changeSwitchListenerState(Switch.TEXT, false)
                             binding.switchTextStatus.setChecked(false)
                            changeSwitchListenerState(Switch.TEXT, true)
                        }
                    }
                }
                Util.showProgress(this@AdvisorAvailabilityActivity, false, "")
            }

            override fun onFailure(call: Call<UpdateStatusResponse?>, t: Throwable) {
                // The switch falls back to the last known video status.
                AdvisorStatus()
                showdialog = true
                // Skips the error alert if one is already visible.
                if (!alertDialog!!.isShowing()) AlertDialogMessage(
                    "ERROR",
                    "Profile Status NOT Changed.Please Try Again!"
                )
                Util.showProgress(this@AdvisorAvailabilityActivity, false, "")
            }
        })
    }

    /**
     * The Presenter reply comes back to getResponse as "updateLiveStatus", where progress is
     * hidden and the switch is either confirmed or restored.
     */
    private fun UpdateLiveStatus(advisorStatus: String) {
        Util.showProgress(this, true, "")
        Presenter(this, this, this).UpdateLiveStatus(Constants.UPDATELIVESTATUS, "updateLiveStatus", UserSession.getInstance(this).getUserId(), advisorStatus)
    }

    /**
     * The Presenter reply comes back to getResponse as "updateRushStatus". On a failed result, the
     * switch is restored and the server's reason is shown in an alert.
     */
    private fun UpdateRushStatus(advisorStatus: String) {
        Util.showProgress(this, true, "")
        Presenter(this, this, this).UpdateRushStatus(Constants.UPDATERUSHSTATUS, "updateRushStatus", UserSession.getInstance(this).getUserId(), advisorStatus)
    }

    /**
     * The home item finishes the activity, and the event is still passed on to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Builds a non-cancelable alert with a single Ok button, but only while showdialog is set. The
     * flag is cleared first, so a second call without re-arming it shows nothing. The dialog is
     * kept in alertDialog for onDestroy and HitAPI to check, and it isn't shown once the activity
     * is finishing.
     */
    fun AlertDialogMessage(title: String?, message: String?) {
        if (showdialog) {
            showdialog = false
            val builder = AlertDialog.Builder(this)
            builder.setTitle(title)
            builder.setMessage(message).setCancelable(false)
                .setPositiveButton("Ok") { dialog, id -> dialog.dismiss() }
            alertDialog = builder.create()
            alertDialog!!.let {
                if (!isFinishing()) {
                    it.show()
                }
            }
        }
    }

    /**
     * Hides progress and dismisses any open dialog, so no window stays attached to the destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        Util.showProgress(this, false, "")
        alertDialog?.let {
            if (it.isShowing()) {
                it.dismiss()
            }
        }
        if (disableStatusDialog != null && disableStatusDialog!!.isShowing) {
            disableStatusDialog!!.dismiss()
        }
    }

    /**
     * This sets the video switch from the cached video status, or from the session copy of
     * ADVISOR_STATUS when none is cached, with its listener detached.
     */
    fun AdvisorStatus() {
        // Any value other than "1", including null from the session, leaves the switch off.
        var VideoChatStatus = AppController.getInstance().getAdvisorInfo()?.getStatus() ?: UserSession(applicationContext).getADVISOR_STATUS()
        changeSwitchListenerState(Switch.TEXT, false)
        if (VideoChatStatus == "1") {
            binding.switchTextStatus.setChecked(true)
        } else {
            binding.switchTextStatus.setChecked(false)
        }
        changeSwitchListenerState(Switch.TEXT, true)
    }

    /**
     * Loads the full profile with a Volley POST and applies it to the screen. The AppController
     * request queue is created on first use, and its cache is cleared before each add. On success,
     * every switch and label is set with its listener detached, the listeners are reattached, and
     * then the rate list is requested. On a network error, only the video switch is restored,
     * through AdvisorStatus.
     */
    private fun getAdviserList(
        mAdvisorId: String) {
        Util.showProgress(this, true, "")
        if (AppController.getInstance().getRequestQueue() == null) {
            val requestQueue: RequestQueue = Volley.newRequestQueue(this)
            AppController.getInstance().setRequestQueue(requestQueue)
        }
        val url: String = Constants.GETADVISORFULLPROFILE
        val stringRequest: StringRequest = object : StringRequest(Method.POST, url,
            Response.Listener { response ->
                try {
                    val `object` = JSONObject(response)
                    val jsonObject = `object`.getJSONObject("message")
                    // names() lists the keys of the "message" object. Each entry is parsed and
                    // cached, so info and AppController end up holding the entry parsed last; with
                    // keys "a" then "b", that is the AdvisorInfo built from "b".
                    val jsonArray = jsonObject.names()
                    var info: AdvisorInfo? = null
                    for (i in 0 until jsonArray.length()) {
                        val json_obj = jsonObject.getJSONObject(jsonArray.getString(i))
                        info = Util.getInstance().setAdvisorInfo(json_obj)
                        AppController.getInstance().setAdvisorInfo(info)
                    }
                    // An empty "message" object leaves info null, so info!! throws and the catch
                    // below logs it. In that case no switch is set and no listener is attached by
                    // this call.
                    if (info!!.getStatus().equals("1")) {
                        binding.tvVideoStatus.setText(getString(R.string.your_video_status) + " \"ON\"")
                        userSession?.setADVISOR_STATUS( "1")
                        changeSwitchListenerState(Switch.TEXT, false)
                         binding.switchTextStatus.setChecked(true)
                        changeSwitchListenerState(Switch.TEXT, true)
                    } else {
                        userSession?.setADVISOR_STATUS( "0")
                        binding.tvVideoStatus.setText(getString(R.string.your_video_status) + " \"OFF\"")
                        changeSwitchListenerState(Switch.TEXT, false)
                         binding.switchTextStatus.setChecked(false)
                        changeSwitchListenerState(Switch.TEXT, true)
                    }
                    if (info!!.getRush_status().equals("1")) {
                        binding.tvRushStatus.setText(getString(R.string.your_rush_status) + " \"ON\"")
                        changeSwitchListenerState(Switch.RUSH, false)
                        
                         binding.switchRushStatus.setChecked(true)
                        changeSwitchListenerState(Switch.RUSH, true)
                    } else {
                        binding.tvRushStatus.setText(getString(R.string.your_rush_status) + " \"OFF\"")
                        changeSwitchListenerState(Switch.RUSH, false)
                        
                         binding.switchRushStatus.setChecked(false)
                        changeSwitchListenerState(Switch.RUSH, true)
                    }
                    // Live status "1" and "2" both count as on. A value other than "0", "1" or "2"
                    // leaves the live switch and its label untouched. These branches write
                    // ADVISOR_STATUS after the video branch did, so the session keeps the value
                    // written here.
                    if (info!!.getlive_status().equals("1")
                        || info!!.getlive_status().equals("2")
                    ) {
                        userSession?.setADVISOR_STATUS( "1")
                        binding.tvLiveStatus.setText(getString(R.string.your_live_status) + " \"ON\"")
                        changeSwitchListenerState(Switch.CHAT, false)
                        
                         binding.switchChatStatus.setChecked(true)
                        changeSwitchListenerState(Switch.CHAT, true)
                    } else if (info!!.getlive_status().equals("0")) {
                        userSession?.setADVISOR_STATUS( "0")
                        binding.tvLiveStatus.setText(getString(R.string.your_live_status) + " \"OFF\"")
                        changeSwitchListenerState(Switch.CHAT, false)
                        
                         binding.switchChatStatus.setChecked(false)
                        changeSwitchListenerState(Switch.CHAT, true)
                    }

                     // advisor_rate must be set before getAdvisorRates runs, because setRates uses
                     // it to preselect the spinner.
                     advisor_rate = info!!.getLive_rate()
                    getAdvisorRates()


                    // The video switch is visible only when Super_advisor is "1"; its label is set
                    // either way.
                    if (info!!.getSuper_advisor().equals("1")) {
                        binding.switchTextStatus.setVisibility(View.VISIBLE)
                    } else {
                        binding.switchTextStatus.setVisibility(View.GONE)
                    }
                } catch (e: Exception) {
                    Logs.e("Avai;ablity","Exceptiom",e)
                    e.printStackTrace()
                }
            },
            Response.ErrorListener {
                Toast.makeText(applicationContext, "Unable to update Status", Toast.LENGTH_LONG)
                    .show()
                // On a network error the video switch is restored from the last known video status.
                AdvisorStatus()
                Util.showProgress(this@AdvisorAvailabilityActivity, false, "")
            }) {
            // Form fields for the POST body: the advisor id plus the app's auth, device and
            // version constants.
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> =
                    HashMap()
                params["id"] = mAdvisorId
                params["auth_key"] = Constants.authKey
                params["device_type"] = Constants.deviceType
                params["app_version"] = Constants.appVersion
                return params
            }
        }
        // Uses a 10-second timeout, no retries and a backoff multiplier of 1.0, so a slow profile
        // call fails once instead of being sent again.
        stringRequest.retryPolicy = DefaultRetryPolicy(
            10000,
            0,
            1.0f
        )
        AppController.getInstance().getRequestQueue().getCache().clear()
        AppController.getInstance().getRequestQueue().add(stringRequest)
    }

    /**
     * Parses the rate list with Gson only when result is 1. Other results leave the spinner
     * unchanged, and unparsable JSON is logged.
     */
    private fun setDropDown(response: String) {
        try {
            val jsonObject = JSONObject(response)
            if (jsonObject.getInt("result") == 1) {
                val advisorLiveRates = Gson().fromJson(response, AdvisorLiveRates::class.java)
                setRates(advisorLiveRates, true)
            }
        } catch (e: Exception) {
            Logs.e( "dropdown_ex",e.toString())
        }
    }

    /**
     * Collects each entry's getLiveRate string and preselects advisor_rate when it is in the list.
     * With rates "1.99", "2.99" and "3.99" and advisor_rate "2.99", the loop picks index 1 and the
     * contains check adds nothing. With advisor_rate "4.50", no index matches and index 0 is
     * selected. A list of one or zero entries goes straight to index 0.
     */
    private fun setRates(advisorLiveRates: AdvisorLiveRates, live: Boolean) {
        val liveRates = ArrayList<String>()
        val textRates = ArrayList<String>()
        if (live) {
            for (i in 0 until advisorLiveRates.getLive_rates().size) {
                liveRates.add(advisorLiveRates.getLive_rates().get(i).getLiveRate())
            }
            // Preselect the advisor's current rate when there is a choice
            if (liveRates.size > 1) {
                for (i in 0 until liveRates.size) {
                    if (advisor_rate == liveRates[i]) {
                        setAdapter(liveRates, i, live)
                        break
                    }
                }
                if (!liveRates.contains(advisor_rate)) setAdapter(liveRates, 0, live)
            } else {
                setAdapter(liveRates, 0, live)
            }
            // Each selection overwrites advisor_rate, so Save sends whichever rate the spinner
            // shows as selected.
            binding.spLiverates.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener{
                override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                    advisor_rate = liveRates[position]
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

            })
        }
    }

    /**
     * Replaces the spinner's adapter with one using the textview_rate layout and then selects the
     * given position. When live is false, it does nothing.
     */
    private fun setAdapter(live_rates: ArrayList<String>, position: Int, live: Boolean) {
        val adapter = ArrayAdapter<String>(this, R.layout.textview_rate, live_rates)
        if (live) {
            binding.spLiverates.setAdapter(adapter)
            binding.spLiverates.setSelection(position)
        }
    }

    /**
     * Hides progress and shows the server message as a toast whatever the result. A reply that
     * isn't JSON is ignored.
     */
    private fun setUpdateRateResponse(response: String) {
        try {
            Util.showProgress(this, false, "")
            val jsonObject = JSONObject(response)
            if (jsonObject.getInt("result") == 1) {
                Toast.makeText(this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Save sends advisor_rate. Back closes the screen with the exit animation, the same way the
     * system back button does.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.advisorAvailibility_btnSave -> {
                updateAdvisorRate()
            }
            R.id.btnback -> {
                finish()
                overridePendingTransition(0, R.anim.exit_anim)
            }
        }
    }

    override fun onBackPressed() {
        finish()
        overridePendingTransition(0, R.anim.exit_anim)
    }

    /**
     * Receives Presenter replies and dispatches them by the message type each request named. Any
     * exception, such as a reply that isn't JSON, is swallowed and the screen stays as it was. The
     * status branches hide progress before they parse the reply.
     */
    override fun getResponse(isSuccess: Boolean, messageType: String, resposnse: String) {
        try {
            when (messageType) {
                "getAdvisorSpecificRates" -> {
                    setDropDown(resposnse)
                    Util.showProgress(this, false, "")
                }
                "updateRate" -> {
                    setUpdateRateResponse(resposnse)
                }

                "updateLiveStatus" -> {
                    Util.showProgress(this, false, "")
                    val jsonObject = JSONObject(resposnse)
                    if (JSONObject(resposnse).getInt("result") == 1) {
                        Toast.makeText(
                            this,
                            JSONObject(resposnse).getString("message"),
                            Toast.LENGTH_SHORT
                        ).show()
                        // On success, the cached live status copies the switch's current state.
                        // Only "1" or "0" is written here, never "2".
                        if (AppController.getInstance().getAdvisorInfo() != null) {
                            if (binding.switchChatStatus.isChecked()) {
                                
                                 binding.tvLiveStatus.setText(getString(R.string.your_live_status) + " \"ON\"")
                                AppController.getInstance().getAdvisorInfo().setLive_status( "1")
                            } else {
                                binding.tvLiveStatus.setText( getString(R.string.your_live_status) + " \"OFF\"")
                                AppController.getInstance().getAdvisorInfo().setLive_status( "0")
                            }
                        }
                    } else {
                        Toast.makeText(this, jsonObject.getString("message"), Toast.LENGTH_SHORT)
                            .show()
                        showdialog = true
                        // Restore the switch to the last known live status
                        if (AppController.getInstance().getAdvisorInfo().getLive_status()
                                .equals("1") || AppController.getInstance()
                                .getAdvisorInfo()
                                .getLive_status().equals("2")
                        ) {
                            
                            binding.tvLiveStatus.setText( getString(R.string.your_live_status) + " \"ON\"")
                            changeSwitchListenerState(Switch.CHAT, false)
                            
                             binding.switchChatStatus.setChecked(true)
                            changeSwitchListenerState(Switch.CHAT, true)
                        } else {
                            
                             binding.tvLiveStatus.setText(getString(R.string.your_live_status) +" \"OFF\"")
                            changeSwitchListenerState(Switch.CHAT, false)
                            
                             binding.switchChatStatus.setChecked(false)
                            changeSwitchListenerState(Switch.CHAT, true)
                        }
                    }
                }

                "updateRushStatus" -> {
                    Util.showProgress(this, false, "")
                    if (JSONObject(resposnse).getInt("result") == 1) {
                        Toast.makeText(
                            this,
                            JSONObject(resposnse).getString("message"),
                            Toast.LENGTH_SHORT
                        ).show()
                        if (AppController.getInstance().getAdvisorInfo() != null) {
                            // As with live status, the cache follows the switch, which the rush
                            // listener has already moved.
                            if (binding.switchRushStatus.isChecked()) {
                                
                                 binding.tvRushStatus.setText(getString(R.string.your_rush_status) + " \"ON\"")
                                AppController.getInstance().getAdvisorInfo().setRush_status( "1")
                            } else {
                                binding.tvRushStatus.setText(getString(R.string.your_rush_status) + " \"OFF\"")
                                AppController.getInstance().getAdvisorInfo().setRush_status( "0")
                            }
                        }
                    } else {
                        // On failure, the switch returns to the cached rush status with its
                        // listener detached, and then the server's reason is shown in a "Sorry"
                        // alert.
                        if (AppController.getInstance().getAdvisorInfo().getRush_status()
                                .equals("1")
                        ) {
                            changeSwitchListenerState(Switch.RUSH, false)
                            binding.switchRushStatus.setChecked(true)
                            changeSwitchListenerState(Switch.RUSH, true)
                            binding.tvRushStatus.setText(getString(R.string.your_rush_status) + " \"ON\"")
                        } else {
                            binding.tvRushStatus.setText(getString(R.string.your_rush_status) + " \"OFF\"")
                            changeSwitchListenerState(Switch.RUSH, false)
                            
                             binding.switchRushStatus.setChecked(false)
                            changeSwitchListenerState(Switch.RUSH, true)
                        }
                        showdialog = true
                        val msgg = JSONObject(resposnse).getString("message")
                        AlertDialogMessage("Sorry", msgg)
                    }
                }

                "getAppStatus" -> {
                    // Result 0 sends the user to ActivityAccountMaintenance with
                    // FLAG_ACTIVITY_CLEAR_TOP. Any other result keeps this screen.
                    if (JSONObject(resposnse).getInt("result") == 0) {
                        val intent = Intent(this, ActivityAccountMaintenance::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(intent)
                    } else {
                        if (checkappstatus) {
                            checkappstatus = false
                        }
                    }
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * A Presenter error only clears checkappstatus.
     */
    override fun onError(error: String, messageType: String) {
        checkappstatus = false
    }
    
    // Detaches or reattaches a switch's listener so it can be set without triggering an update
    fun changeSwitchListenerState(aSwitch: Switch, b: Boolean) {
        // Passing false removes the listener, and passing true restores the one built in onCreate.
        // Callers wrap each programmatic setChecked between a false call and a true call.
        when(aSwitch){
            Switch.TEXT -> {
                if (b) {
                    binding.switchTextStatus.setOnCheckedChangeListener(textSwitchListener)
                }
                else{
                    binding.switchTextStatus.setOnCheckedChangeListener(null)
                }
            }
            Switch.CHAT -> { if (b) {
                binding.switchChatStatus.setOnCheckedChangeListener(chatSwitchListener)
            }
            else{
                binding.switchChatStatus.setOnCheckedChangeListener(null)
            }
            }
            Switch.RUSH -> {if (b) {
                binding.switchRushStatus.setOnCheckedChangeListener(rushSwitchListener)
            }
            else{
                binding.switchRushStatus.setOnCheckedChangeListener(null)
            }
            }
        }
    }
    
    /**
     * Names the switches for changeSwitchListenerState: TEXT is the video order switch, CHAT the
     * live switch and RUSH the rush switch.
     */
    enum class Switch{
       CHAT,TEXT,RUSH
    }

     /**
      * Message for the disable-status dialog shown when rush is turned on without video orders.
      * trimIndent removes the shared leading whitespace and the blank first and last lines.
      */
     private fun statuschange(): String {
        return """
               You Cannot Log into your Rush Status at the moment. In order to turn on Rush , please make sure:
               
               1. That you are available for Video Orders.
               
               2. If you are still having issues please contact Advisor Support
               """.trimIndent()
    }
}
