/*
 * Runs the "More" tab screen. It shows a toolbar, an account line with the user ID and app
 * version, the stored name and email, credit counters, and a sectioned menu list that populateList
 * builds and hands to MoreRecycler. onViewCreated fills the header, gets the activity-scoped
 * SharedViewModel, observes it, wires clicks and shows the menu without a coupon row. Each
 * onResume refreshes credits and asks the server whether coupons exist, then rebuilds the list.
 * Row taps come back through getTag and notificationStatus, which open screens or dialogs; the
 * dialogs are kept in fields so onDestroy can dismiss them.
 */
package com.priretia.mytarotadvisornet.ui.more

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.priretia.mytarotadvisornet.CustomCompact.CustomCompactFragment
import com.priretia.mytarotadvisornet.Object.MoreModel
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.databinding.FragmentMoreBinding
import com.priretia.mytarotadvisornet.helper.ApiHelper
import com.priretia.mytarotadvisornet.helper.Logs
import com.priretia.mytarotadvisornet.helper.PaperSession
import com.priretia.mytarotadvisornet.helper.UserSession
import com.priretia.mytarotadvisornet.ui.FaqTosPp
import com.priretia.mytarotadvisornet.ui.SettingActivity
import com.priretia.mytarotadvisornet.ui.TermsOfServices
import com.priretia.mytarotadvisornet.ui.coupon.CouponsActivity
import com.priretia.mytarotadvisornet.ui.inbox.SharedViewModel
import com.priretia.mytarotadvisornet.ui.support.SupportActivityHelp
import com.priretia.mytarotadvisornet.ui.topup.InAppPurchaseActivity
import com.priretia.mytarotadvisornet.utils.Clevertaputils.CtEvents
import com.priretia.mytarotadvisornet.utils.Constants
import com.priretia.mytarotadvisornet.utils.Util
import com.priretia.mytarotadvisornet.utils.alertdialogs.DeleteDialog
import com.priretia.mytarotadvisornet.utils.alertdialogs.LoginDialog
import com.priretia.mytarotadvisornet.utils.alertdialogs.LogoutDialog
import com.priretia.mytarotadvisornet.utils.userSession
import org.json.JSONObject

/**
 * Passed as the IMoreItem listener to MoreRecycler, so the getTag and notificationStatus overrides
 * below receive the adapter's row callbacks.
 */
class MoreFragment : CustomCompactFragment(), IMoreItem {
    /**
     * Assigned in onCreateView; any access before the view is inflated throws because the property
     * is lateinit.
     */
    private lateinit var binding: FragmentMoreBinding
    private val TAG = "MoreFragment"
    /**
     * Assigned in onViewCreated before sharedModel and handleClicks run, because both read it and
     * it is lateinit.
     */
    private lateinit var model: SharedViewModel
    /**
     * Replaced with a new instance on every populateList call and shown only from getTag.
     */
    var deleteDialog: DeleteDialog? = null
    /**
     * Created again on each tap that needs a login, and stored so onDestroy can dismiss it.
     */
    private var loginDialog: LoginDialog? = null
    var logoutDialog: LogoutDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the fragment's own layoutInflater with the single-argument inflate, so the root is
        // inflated with no parent from container.
        binding = FragmentMoreBinding.inflate(layoutInflater)
        return binding.root
    }

    private fun setViews() {
        // Starts empty, so if the package lookup throws, the label ends in "Version: " with
        // nothing after it.
        var versionName: String? = ""
        handleToolbar()
        try {
            val pInfo = requireActivity().packageManager.getPackageInfo(
                requireActivity().packageName,
                0
            )
            // The template turns a null versionName into the text "null" rather than leaving it
            // blank.
            versionName = "${pInfo?.versionName}"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Produces text shaped like "Account ID : <id>  |  Version: <name>", where the ID is read
        // from a new UserSession on the current activity.
        binding.tvDetail.text = "Account ID : ${this.let { UserSession(requireActivity()).userId }}" + "  |  Version: ${versionName}"
        binding.tvName.text = userSession?.userName
        binding.tvEmail.text = userSession?.userEmail
    }

    private fun handleToolbar() {
        binding.toolbar.toolbarTitle.text = getString(R.string.more)
        binding.toolbar.btnback.visibility = View.VISIBLE
        binding.toolbar.btnSearch.visibility = View.GONE
    }

    private fun sharedModel() {
        // Observed with the view lifecycle owner, so the observer follows this fragment's view,
        // not the activity's lifecycle. Only "refreshCredits" is handled; other messages
        // are ignored.
        model.message.observe(viewLifecycleOwner, Observer { data ->
            when (data) {
                "refreshCredits" -> {
                    // Rereads both counters from userSession, so the display shows whatever values
                    // were stored before the broadcast was sent.
                    handleCredits()
                }
            }
        })
    }

    private fun handleClicks() {
        binding.toolbar.btnback.setOnClickListener {
            // The back button does not pop anything here; it broadcasts "moveToHome" on the
            // activity-scoped model for whichever observer handles navigation.
            model.broadcast("moveToHome")
        }
        binding.viewEdit.setOnClickListener {
            setActionclevertap(CtEvents.PersonalInfo)
            startActivity(Intent(requireActivity(), SettingActivity::class.java))
            // Enter animation only; 0 means the outgoing screen gets no exit animation.
            requireActivity().overridePendingTransition(R.anim.enter_anim, 0)

        }
    }

    private fun handleCredits() {
        // If userSession is null, both texts are set to null and the TextViews show nothing.
        binding.viewCredits.textviewLivecredits.text = userSession?._live_credits
        binding.viewCredits.textviewTxtcredits.text = userSession?.userCredits
    }

    private fun setActionclevertap(name: String) {
        val eventParams = HashMap<String, String>()
        eventParams["Name"] = name
        // Every tracked tap is sent under the same event, CtEvents.Action, with the action label
        // stored in the "Name" parameter.
        Util.getInstance().cleverTap_Events_with_metadata(activity, CtEvents.Action, eventParams)
    }

    override fun onStart() {
        super.onStart()
        binding.tvName.text = userSession?.userName
        binding.tvEmail.text = userSession?.userEmail
        // The personal-info prompt appears only when both name and email are empty strings; a null
        // session or a null field makes the check false, and the else branch runs.
        if (userSession?.userName?.isEmpty() == true && userSession?.userEmail?.isEmpty() == true) {
            binding.viewPersonalInfo.visibility = View.VISIBLE
            binding.tvName.visibility = View.GONE
            binding.tvEmail.visibility = View.GONE
            // Both branches replace rvMore's layout params and keep it above viewborder; here it
            // is anchored below viewEdit because the name and email views are hidden.
            val p: RelativeLayout.LayoutParams =
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
            p.addRule(RelativeLayout.ABOVE, R.id.viewborder)
            p.addRule(RelativeLayout.BELOW, binding.viewEdit.id)
            binding.rvMore.layoutParams = p
        } else {
            binding.viewPersonalInfo.visibility = View.GONE
            binding.tvName.visibility = View.VISIBLE
            binding.tvEmail.visibility = View.VISIBLE
            val p: RelativeLayout.LayoutParams =
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
            p.addRule(RelativeLayout.ABOVE, R.id.viewborder)
            // With name and email visible, the list is anchored below tvEmail instead.
            p.addRule(RelativeLayout.BELOW, binding.tvEmail.id)
            binding.rvMore.layoutParams = p
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so credit changes and coupon availability from other
        // screens are picked up.
        handleCredits()
        checkCoupons()
    }

    private fun checkCoupons() {
        // A "result" of 1 rebuilds the list with the coupon row, and any other value rebuilds it
        // without one; a parse failure is only logged, and the current list stays.
        ApiHelper.isCoupunAvailable {
            try {
                val couponResponse = JSONObject(it)
                if (couponResponse.getInt("result") == 1) {
                    populateList(true)
                } else {
                    populateList(false)
                }
            } catch (e: Exception) {
                Logs.e(TAG, "checkCoupons", e)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViews()
        model = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        sharedModel()
        handleClicks()
        // Shows the menu at once without a coupon row; the onResume check rebuilds it once the
        // server answers.
        populateList(false)
    }

    private fun populateList(couponAvailable: Boolean) {
        // Builds three sections in a fixed order. For example, with a coupon available and a
        // credential login, General gets 2 rows, Other gets 2 and About gets 4.
        val list = ArrayList<MoreModel>()
        //General Information
        val listGInfo = ArrayList<MoreModel.SubMenu>()
        val titleTop = getString(R.string.top_up_my_balance)
        listGInfo.add(MoreModel.SubMenu(R.drawable.ic_topup, titleTop))
        if (couponAvailable) {
            val titleCoupon = getString(R.string.activate_coupon)
            listGInfo.add(MoreModel.SubMenu(R.drawable.ic_coupon, titleCoupon))
        }
        val general = getString(R.string.general_information)
        list.add(MoreModel(general, listGInfo))
        // OtherMenu
        val listOther = ArrayList<MoreModel.SubMenu>()
        val titleSupport = getString(R.string.support)
        listOther.add(MoreModel.SubMenu(R.drawable.ic_support, titleSupport))
        val titleNotification = getString(R.string.response_email_notifications)
        listOther.add(MoreModel.SubMenu(R.drawable.ic_notification, titleNotification))
        val other = getString(R.string.other_menu)
        list.add(MoreModel(other, listOther))
        // about
        val listAbout = ArrayList<MoreModel.SubMenu>()
        val titlePolicy = getString(R.string.privacy_policy)
        listAbout.add(MoreModel.SubMenu(R.drawable.ic_pp, titlePolicy))
        val titleTos = getString(R.string.terms_of_service)
        listAbout.add(MoreModel.SubMenu(R.drawable.ic_tos, titleTos))
        // Log out and Login/Register share an icon; getTag tells them apart only by the title
        // text.
        if (PaperSession.isLoginWithCredential) {
            val titleLogout = getString(R.string.log_out)
            listAbout.add(MoreModel.SubMenu(R.drawable.ic_logout, titleLogout))
        } else {
            val titleLoginReg = getString(R.string.loginregister)
            listAbout.add(MoreModel.SubMenu(R.drawable.ic_logout, titleLoginReg))
        }
        val titleDelete = getString(R.string.delete_account)
        listAbout.add(MoreModel.SubMenu(R.drawable.ic_delete, titleDelete))
        val about = getString(R.string.about)
        list.add(MoreModel(about, listAbout))
        // New dialog instances replace the fields each time the list is rebuilt.
        logoutDialog = LogoutDialog(requireActivity())
        deleteDialog = DeleteDialog(requireActivity())
        val adapterTop = MoreRecycler(list, this)
        val layoutManager = LinearLayoutManager(requireActivity())
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.rvMore.layoutManager = layoutManager
        binding.rvMore.adapter = adapterTop
        // Hides the loading spinner only after the adapter is set, then reveals the list.
        binding.viewProgress.progressBar.visibility = View.GONE
        binding.rvMore.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the shared progress indicator, which emailSubscription can leave showing if its
        // callback returns early after detachment.
        Util.showProgress(requireActivity(), false, "")
        if (deleteDialog != null && deleteDialog!!.isShowing) {
            deleteDialog!!.dismiss()
        }
        loginDialog?.let {
            if (it.isShowing)
                it.dismiss()
        }
        deleteDialog?.let {
            if (it.isShowing)
                it.dismiss()
        }
        logoutDialog?.let {
            if (it.isShowing)
                it.dismiss()
        }
    }

    private fun emailSubscription(subscriptionStatus: String) {
        // The progress indicator stays up until the callback runs; the callback returns without
        // hiding it when the fragment has no activity, and onDestroy covers that case.
        Util.showProgress(requireActivity(), true, "")
        ApiHelper.updateEmailSubscription(subscriptionStatus) {
            // On result "1", the stored email_subscription is flipped rather than set to
            // subscriptionStatus, so a stored "1" becomes "0" and anything else becomes "1".
            // Results "1" and "0" show the server message, and other results are silent.
            val jsonObject = JSONObject(it)
            val act = activity ?: return@updateEmailSubscription
            Util.showProgress(act, false, "")
            if (jsonObject.getString("result") == "1") {
                if (UserSession(context).email_subscription == "1") {
                    UserSession(context).email_subscription = "0"
                } else {
                    UserSession(context).email_subscription = "1"
                }
                Toast.makeText(context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show()
            } else if (jsonObject.getString("result") == "0") {
                Toast.makeText(context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Routes by comparing the tapped title with localized string resources, so titles in
     * populateList must come from the same resources; if two rows had identical text, both would
     * go to the first matching branch.
     */
    override fun getTag(item: String) {
        if (item == requireActivity().getString(R.string.top_up_my_balance)) {
            // Top-up and coupon rows need a credential login; otherwise Constants.loginFromMenu is
            // set and the login dialog is shown instead of the screen.
            if (!PaperSession.isLoginWithCredential) {
                Constants.loginFromMenu = true
                loginDialog = LoginDialog(requireActivity(), false)
                loginDialog?.show()
                return
            }
            setActionclevertap("Top Up Balance")
            var intent = Intent(requireActivity(), InAppPurchaseActivity::class.java)
            intent.putExtra("fromMenu", true)
            startActivity(intent)
            requireActivity().overridePendingTransition(R.anim.enter_anim, 0)
        } else if (item == requireActivity().getString(R.string.activate_coupon)) {
            if (!PaperSession.isLoginWithCredential) {
                Constants.loginFromMenu = true
                loginDialog = LoginDialog(requireActivity(), false)
                loginDialog?.show()
                return
            }
            setActionclevertap("Activate Coupon")
            startActivity(Intent(requireActivity(), CouponsActivity::class.java))
            requireActivity().overridePendingTransition(R.anim.enter_anim, 0)
        } else if (item == requireActivity().getString(R.string.support)) {
            setActionclevertap("Support")
            startActivity(Intent(requireActivity(), SupportActivityHelp::class.java))
            requireActivity().overridePendingTransition(R.anim.enter_anim, 0)
        } else if (item == requireActivity().getString(R.string.sharewin)) {
            // This branch only records the event; no screen is opened.
            setActionclevertap(CtEvents.ShareWin)
        } else if (item == requireActivity().getString(R.string.privacy_policy)) {
            setActionclevertap("Privacy Policy")
            // Both policy screens get the title under "screenname" and the page address under
            // "url".
            val intent = Intent(requireActivity(), FaqTosPp::class.java)
            intent.putExtra("screenname", getString(R.string.privacy_policy))
            intent.putExtra("url", Constants.PrivacyUrl)
            requireActivity().startActivity(intent)
            requireActivity().overridePendingTransition(R.anim.enter_anim, 0)
        } else if (item == requireActivity().getString(R.string.terms_of_service)) {
            setActionclevertap("Terms of Service")
            val intent = Intent(requireActivity(), TermsOfServices::class.java)
            intent.putExtra("screenname", getString(R.string.terms_of_service))
            intent.putExtra("url", Constants.TOSUrl)
            requireActivity().startActivity(intent)
            requireActivity().overridePendingTransition(R.anim.enter_anim, 0)
        } else if (item == requireActivity().getString(R.string.delete_account)) {
            setActionclevertap(CtEvents.DeleteAccount)
            // Uses ?. because the dialogs exist only after populateList has run at least once.
            deleteDialog?.show()
        } else if (item == requireActivity().getString(R.string.log_out)) {
            setActionclevertap("Log Out")
            logoutDialog?.show()
        } else if (item == requireActivity().getString(R.string.loginregister)) {
            Constants.loginFromMenu = true
            loginDialog = LoginDialog(requireActivity(), false)
            loginDialog?.show()
        }
    }

    /**
     * The int status is sent as its decimal string, so 0 becomes "0".
     */
    override fun notificationStatus(status: Int) {
        emailSubscription(status.toString())
    }
}
