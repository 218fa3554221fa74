/*
 * Shows a title-less confirmation dialog whose logout button clears the app's sign-in state and
 * whose cancel button only closes it. onCreate inflates the binding before setViews wires up the
 * two buttons.
 */
package com.priretia.mytarotadvisornet.utils.alertdialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import com.facebook.login.LoginManager
import com.priretia.mytarotadvisornet.databinding.LogoutDialogBinding
import com.priretia.mytarotadvisornet.helper.PaperSession
import com.priretia.mytarotadvisornet.utils.Clevertaputils.CtEvents
import com.priretia.mytarotadvisornet.utils.Constants
import com.priretia.mytarotadvisornet.utils.Util
import java.util.HashMap

class LogoutDialog(
    var mActivity: Activity
) : Dialog(mActivity) {
    private lateinit var binding: LogoutDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = LogoutDialogBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        setViews()
    }

    fun setViews() {
        // Flags in PaperSession and Constants are reset before Util.logout is called, so they
        // already hold logged-out values when it runs; this handler does not dismiss the dialog
        // itself.
        binding.btnLogout.setOnClickListener {
            val clevertapData = HashMap<String, String>()
            clevertapData[CtEvents.PAGE_NAME] = "Logout"
            // The logout is logged as a page view named Logout, not as an action.
            Util.getInstance().cleverTap_Events_with_metadata(mActivity, CtEvents.PAGE_VIEWED, clevertapData)
            PaperSession.homeScreenPopup = ""
            // Clears the Facebook SDK's login, so a later Facebook sign-in starts afresh.
            LoginManager.getInstance().logOut()
            Constants.subscribe_check = true
            PaperSession.isLoginWithCredential(false )
            PaperSession.shouldCreateClient(false )
           PaperSession.shouldShowLoginScreen = true
            Util.logout(mActivity)
            Constants.MyProfilePic = ""
        }
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }
}
