/*
 * An advisor fills in an event name, description and language, picks call and chat rates, and
 * toggles personal questions and audio calls, then creates a live video room. onCreate sets up the
 * listeners, loads the rate spinners from the server and turns both toggles off. Save checks the
 * two text fields, then asks for camera and microphone access, and createVideoRoom sends the form
 * to the server. On success it resets the PubNub observer, refills the shared gift list, opens
 * LiveRoom and finishes. questionStatus and callStatus are kept by the switch listeners and read
 * when the request is built.
 */
package com.priretia.mytarotadvisornet.ui.golive

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.priretia.mytarotadvisornet.AppController
import com.priretia.mytarotadvisornet.CustomCompact.CustomCompactAdvisor
import com.priretia.mytarotadvisornet.Model.Agora.StreamServiceRates
import com.priretia.mytarotadvisornet.Object.Agora.AgoraTokenResponse
import com.priretia.mytarotadvisornet.PubNub.PubnubManager
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.databinding.ActivityCreateliveBinding
import com.priretia.mytarotadvisornet.helper.ApiHelper
import com.priretia.mytarotadvisornet.helper.Logs
import com.priretia.mytarotadvisornet.helper.UserSession
import com.priretia.mytarotadvisornet.utils.Util
import com.priretia.mytarotadvisornet.utils.giftList
import com.ixnerio.psychictxtapplication.extensions.isEmpty
import com.ixnerio.psychictxtapplication.extensions.preLoadImageWithGlide
import com.ixnerio.psychictxtapplication.extensions.showFieldRequiredError
import com.ixnerio.psychictxtapplication.extensions.textColor
import com.ixnerio.psychictxtapplication.extensions.textString

class CreateLive : CustomCompactAdvisor() {

    private lateinit var binding: ActivityCreateliveBinding
    private var snackBar: Snackbar? = null
    /**
     * Sent to the server as "1" or "0"; after creation only the swQuestion listener changes it.
     */
    private var questionStatus: String = "1"
    private var callStatus: String = "1"

    companion object {
        private const val MY_PERMISSIONS_REQUEST_CAMERA: Int = 101
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateliveBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Util.setTheme(this)
        setToolbar(getString(R.string.create_live_event))
        clickEvents()
        AppController.getInstance().activityArrayList.add(this)
        getStreamServiceRates()
        // The listeners are attached before the two calls below, so turning a checked switch off
        // there also runs its listener. The listener then sets the matching status field to "0"
        // and redraws the label; the switch is already unchecked, so the listener does not run
        // again.
        switchChangeListener()
        updateUiOnStatusChange(StreamServiceType.AUDIO_CALL, "0")
        updateUiOnStatusChange(StreamServiceType.PERSONAL_QUESTION, "0")
        getSelectedLanguage()
    }

    fun setToolbar(title: String) {
        try {
            binding.toolbar.toolbarTitle.text = title
            binding.toolbar.btnSearch.visibility = View.GONE
            binding.toolbar.btnback.visibility = View.VISIBLE
            binding.toolbar.btnback.setOnClickListener { onBackPressed() }
        } catch (e: Exception) {
            Logs.e("TAG", "setToolbar: ", e)
        }
    }

    private fun clickEvents() {
        binding.btnSave.setOnClickListener {
            // Permissions are requested only after both required fields are filled.
            if (isValidate())
                checkPermissions()
        }
    }

    /**
     * Stops at the first empty field, so only that field shows the required error; the description
     * is not checked while the event name is empty.
     */
    private fun isValidate(): Boolean {
        if (binding.etEventName.isEmpty()) {
            binding.etEventName.showFieldRequiredError()
            return false
        }
        if (binding.etDescription.isEmpty()) {
            binding.etDescription.showFieldRequiredError()
            return false
        }
        return true
    }

    /**
     * A fixed list of three languages with English selected. The chosen label is sent as the
     * language argument of createVideoRoom.
     */
    private fun getSelectedLanguage() {
        val listLanguage = ArrayList<String>()
        listLanguage.add("English")
        listLanguage.add("Español")
        listLanguage.add("Portuguese")

        val adapter = ArrayAdapter(this, R.layout.textview_rate, listLanguage)
        binding.spLanguage.adapter = adapter
        binding.spLanguage.setSelection(0)
    }

    /**
     * Asks for camera and microphone together. A full grant goes straight to room creation;
     * anything less shows a snackbar that leads to the app's settings page.
     */
    private fun checkPermissions() {
        Dexter.withContext(this)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // Every requested permission must be granted; a single denial takes the
                    // snackbar branch.
                    if (report.areAllPermissionsGranted()) {
                        createVideoRoom()
                    } else {
                        // Kept in a field so the action handler below can dismiss it; with
                        // LENGTH_INDEFINITE it stays until dismissed or acted on.
                        snackBar = Snackbar.make(
                            binding.viewMain,
                            "Please grant permissions to continue",
                            Snackbar.LENGTH_INDEFINITE
                        )
                        snackBar?.view?.setBackgroundColor(
                            ContextCompat.getColor(
                                this@CreateLive,
                                R.color.btn_bg
                            )
                        )
                        var textView: TextView? = null
                        textView = snackBar?.view?.findViewById(R.id.snackbar_text)
                        val typeface: Typeface? =
                            ResourcesCompat.getFont(this@CreateLive, R.font.gilroy_regular)
                        textView?.typeface = typeface
                        textView?.textAlignment = View.TEXT_ALIGNMENT_CENTER
                        textView?.textSize = 15f
                        // Opens this app's details page in system settings with request code 900,
                        // which onActivityResult matches to recheck the permissions.
                        snackBar?.setAction("Open Settings") { view: View? ->
                            snackBar?.dismiss()
                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            val uri: Uri = Uri.fromParts("package", packageName, null)
                            intent.data = uri
                            startActivityForResult(intent, 900)
                        }
                        snackBar?.show()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permission: List<PermissionRequest>, token: PermissionToken?
                ) {
                    // Continues the request without a custom rationale, so the system prompt is
                    // shown again.
                    token?.continuePermissionRequest()
                }
            }).check()
    }

    private fun switchChangeListener() {
        binding.swQuestion.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                questionStatus = "1"
                updateUiOnStatusChange(StreamServiceType.PERSONAL_QUESTION, "1")
            } else {
                questionStatus = "0"
                updateUiOnStatusChange(StreamServiceType.PERSONAL_QUESTION, "0")
            }
        }
        binding.swCall.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                callStatus = "1"
                updateUiOnStatusChange(StreamServiceType.AUDIO_CALL, "1")
            } else {
                callStatus = "0"
                updateUiOnStatusChange(StreamServiceType.AUDIO_CALL, "0")
            }
        }

    }

    /**
     * Sets the switch and its label for one service: "1" shows it as active, and any other string
     * shows it as inactive. The else branch covers any other enum values and does nothing.
     */
    private fun updateUiOnStatusChange(serviceType: StreamServiceType, status: String) {
        when (serviceType) {
            StreamServiceType.PERSONAL_QUESTION -> {
                if (status == "1") {
                    binding.swQuestion.isChecked = true
                    binding.tvStatusQuestion.text = getString(R.string.active)
                    binding.tvStatusQuestion.textColor(R.color.email)
                } else {
                    binding.swQuestion.isChecked = false
                    binding.tvStatusQuestion.text = getString(R.string.inactive)
                    binding.tvStatusQuestion.textColor(R.color.logout)
                }
            }
            StreamServiceType.AUDIO_CALL -> {
                if (status == "1") {
                    binding.swCall.isChecked = true
                    binding.tvStatusCall.text = getString(R.string.active)
                    binding.tvStatusCall.textColor(R.color.email)
                } else {
                    binding.swCall.isChecked = false
                    binding.tvStatusCall.text = getString(R.string.inactive)
                    binding.tvStatusCall.textColor(R.color.logout)
                }
            }

            else -> {}
        }
    }

    /**
     * The rates arrive in a callback. Both spinners share one adapter over the same list, so call
     * and chat offer the same choices.
     */
    private fun getStreamServiceRates() {

        ApiHelper.getAvailableRatesForAdvisor {
            val rates: StreamServiceRates = Gson().fromJson(it, StreamServiceRates::class.java)
            val adapter = ArrayAdapter(this, R.layout.textview_rate, rates.rates)
            binding.spCallRates.adapter = adapter
            binding.spChatRates.adapter = adapter
        }

    }

    /**
     * Reads the form, shows progress and calls the create endpoint, passing the two switch flags
     * and the selected rates. If the rates have not loaded yet, a rate spinner's selectedItem is
     * null and the String cast throws. The catch below then hides the progress and shows a retry
     * message.
     */
    private fun createVideoRoom() {
        try {
        showProgress()
        val map = HashMap<String, String>()
            val title = binding.etEventName.textString()
            val statusSelected = binding.spLanguage.selectedItem as String
            val description = binding.etDescription.textString()
            val rate = binding.spCallRates.selectedItem as String
            val rateChat = binding.spChatRates.selectedItem as String

        map["type"] = "advisor"

            ApiHelper.createVideoRoom(
                title,
                statusSelected,
                description,
                callStatus,
                questionStatus,
                rate,
                rateChat
            ) {
                // Progress is hidden whatever the outcome; only result "1" leads anywhere, and any
                // other result leaves the user on this form without a message.
                hideProgress()
                val response: AgoraTokenResponse =
                    Gson().fromJson(it, AgoraTokenResponse::class.java)
                if (response.result == "1") {
                    // Clears PubNub observer state before the live room starts.
                    PubnubManager.getInstance().resetObserverValue()
                    // giftList is a shared list that LiveRoom can read. It is cleared and refilled
                    // with this room's gifts, so gifts from an earlier session do not remain.
                    giftList.clear()
                    giftList.addAll(response.gifts)
                    // Preloads the like image and every gift image through Glide, so they are
                    // already loaded when the live room shows them.
                    preLoadImageWithGlide(response.likeImage) {}
                    preLoadImageWithGlide(giftList.map { giftList -> giftList.imageUrl }) {}
                    // LiveRoom receives the token, channel name, uid, video room id, this
                    // advisor's user id and the like-image URL as extras.
                    startActivity(
                        Intent(
                            this, LiveRoom::class.java
                        ).putExtra("tk", response.token)
                            .putExtra("cn", response.channelName)
                            .putExtra("uid", response.uid)
                            .putExtra("vrid", response.videoRoomId)
                            .putExtra("adv_id", UserSession(this).userId)
                            .putExtra("like_image", response.likeImage)
                    )
                    // Finishes this form, so Back from the live room does not return here.
                    finish()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            hideProgress()
            Snackbar.make(binding.viewMain, "Please try again in a moment", Snackbar.LENGTH_SHORT).show()
        }

    }

    // Returning from the app settings screen opened by the permission snackbar
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 900 is the request code used when the snackbar opened the settings page.
        if (requestCode == 900) {
            try {
                // resultCode is not used; the current state of both permissions is read directly,
                // and creation is retried only if both are granted. Any exception here is ignored.
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.RECORD_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    createVideoRoom()
                }
            } catch (e: Exception) {
            }
        }
    }

}
