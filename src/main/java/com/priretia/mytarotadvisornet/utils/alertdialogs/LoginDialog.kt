/*
 * Shows a sign-in chooser as a title-less dialog over the host activity. It logs its display and
 * each choice as CleverTap events, then launches the chosen sign-in screen. onCreate inflates the
 * binding before calling setViews, which needs binding to be set. Every sign-in screen is started
 * on the host activity with request code 401, so the result goes to that activity's
 * onActivityResult rather than to the dialog.
 */
package com.priretia.mytarotadvisornet.utils.alertdialogs

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.databinding.LogindialogBinding
import com.priretia.mytarotadvisornet.ui.credentail.ClientLoginActivity
import com.priretia.mytarotadvisornet.ui.credentail.EmailSmsActivity
import com.priretia.mytarotadvisornet.ui.credentail.GoogleActivity
import com.priretia.mytarotadvisornet.utils.Clevertaputils.CtEvents
import com.priretia.mytarotadvisornet.utils.Util
import com.ixnerio.psychictxtapplication.extensions.legacyLoginTxt
import com.ixnerio.psychictxtapplication.extensions.setTosPp
import java.util.HashMap

/**
 * activity is the dialog's context and also receives the analytics calls and
 * startActivityForResult; fromOrderOrLiveChat only swaps the description text.
 */
class LoginDialog(
    var activity: Activity,
    val fromOrderOrLiveChat: Boolean
) : Dialog(activity) {
    private lateinit var binding: LogindialogBinding
    private val Tag = this.javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, since window features cannot be requested once content
        // is added; the transparent background lets the layout draw its own shape instead of the
        // default dialog frame.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = LogindialogBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        setCancelable(true)
        setViews()
    }

    fun setViews() {
        // Records the popup as a page view each time setViews runs, which is once per onCreate.
        val clevertapMap = HashMap<String, String>()
        clevertapMap[CtEvents.PAGE_NAME] = "Registration Popup"
        Util.getInstance().cleverTap_Events_with_metadata(activity, CtEvents.PAGE_VIEWED, clevertapMap)

        setTosPp(activity, binding.tvAgree)
        legacyLoginTxt(activity, binding.legacytxt)
        // When false, the layout's own tvDesc text is kept.
        if (fromOrderOrLiveChat) {
            binding.tvDesc.text = activity.getString(R.string.in_order_for)
        }
        binding.btnDismiss.setOnClickListener {
            dismiss()
            val clevertapMap = HashMap<String, String>()
            clevertapMap[CtEvents.PAGE_NAME] = "Registration Popup Dismissed"
            Util.getInstance().cleverTap_Events_with_metadata(activity, CtEvents.Action, clevertapMap)
        }
        // Dismisses before launching, so the dialog is gone when the user returns; the other
        // sign-in buttons below leave it showing.
        binding.loginTxt.setOnClickListener {
            dismiss()
            val map = HashMap<String, String?>()
            map["name"] = "Login"
            map["Type"] = "Legacy"
            Util.getInstance().pushClevertapAction(activity, map)
            activity.startActivityForResult(
                Intent(activity, ClientLoginActivity::class.java), 401
            )
        }

        binding.viewEmail.setOnClickListener {
            val map = HashMap<String, String?>()
            map["name"] = "Login"
            map["Type"] = "Email"
            Util.getInstance().pushClevertapAction(activity, map)
            val intent = Intent(activity, EmailSmsActivity::class.java)
            // true selects the email flow in EmailSmsActivity; the phone handler passes false to
            // the same screen.
            intent.putExtra("verify_user", true)
            activity.startActivityForResult(intent, 401)
            // Plays enter_anim for the incoming screen and no animation (0) for the outgoing one.
            activity.overridePendingTransition(R.anim.enter_anim, 0)
        }

        binding.viewPhone.setOnClickListener {
            val map = HashMap<String, String?>()
            map["name"] = "Login"
            map["Type"] = "Phone"
            Util.getInstance().pushClevertapAction(activity, map)
            val intent = Intent(activity, EmailSmsActivity::class.java)
            intent.putExtra("verify_user", false)
            activity.startActivityForResult(intent, 401)
            activity.overridePendingTransition(R.anim.enter_anim, 0)
        }

        binding.viewFacebook.setOnClickListener {
            val map = HashMap<String, String?>()
            map["name"] = "Login"
            map["Type"] = "Facebook"
            Util.getInstance().pushClevertapAction(activity, map)
            val intent = Intent(activity, GoogleActivity::class.java)
            intent.putExtra("login", "facebook")
            activity.startActivityForResult(intent, 401)
            activity.overridePendingTransition(R.anim.enter_anim, 0)
        }
        binding.viewGoogle.setOnClickListener {
            val map = HashMap<String, String?>()
            map["name"] = "Login"
            map["Type"] = "Google"
            Util.getInstance().pushClevertapAction(activity, map)
            val intent = Intent(activity, GoogleActivity::class.java)
            intent.putExtra("login", "google")
            activity.startActivityForResult(intent, 401)
            activity.overridePendingTransition(R.anim.enter_anim, 0)
        }
    }
}
