/*
 * Support screen that lists three fixed entries: help center, report an issue and my tickets.
 * Tapping one opens the matching Zendesk Support screen. onCreate inflates the layout, sets up the
 * toolbar and list, and logs a CleverTap page view. SupportRecycler calls getSupportItem with the
 * tapped title. That title is matched against the same string resources that built the list, so
 * the labels and the matching must stay in step. Each branch logs a CleverTap action and sets
 * Constants.onHelpCenterActivity before it starts the Zendesk activity.
 */
package com.priretia.mytarotadvisornet.ui.support

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.priretia.mytarotadvisornet.AppController
import com.priretia.mytarotadvisornet.CustomCompact.CustomCompactAdvisor
import com.priretia.mytarotadvisornet.Object.Support
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.databinding.ActivitySupportHelpBinding
import com.priretia.mytarotadvisornet.helper.UserSession
import com.priretia.mytarotadvisornet.utils.Clevertaputils.CtEvents
import com.priretia.mytarotadvisornet.utils.Constants
import com.priretia.mytarotadvisornet.utils.Util
import com.squareup.picasso.Picasso
import zendesk.support.guide.HelpCenterActivity
import zendesk.support.request.RequestActivity
import zendesk.support.requestlist.RequestListActivity

class SupportActivityHelp : CustomCompactAdvisor(), IOnClickSupport {

    private lateinit var binding: ActivitySupportHelpBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySupportHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setViews()
        Util.getInstance().pushClevertapPageViewed(this, "Support")

        // Only users of the advisor type have this activity added to AppController's
        // activityArrayList.
        if (UserSession.getInstance(this).userType == Constants.ADVISOR) {
            AppController.getInstance().activityArrayList.add(this)
        }

    }

    /**
     * Sets the toolbar to show a back button and hide search, loads the background image, and then
     * builds the list.
     */
    private fun setViews() {
        binding.toolbar.toolbarTitle.text = getString(R.string.support)
        binding.toolbar.btnback.isVisible = true
        binding.toolbar.btnSearch.isVisible = false

        binding.toolbar.btnback.setOnClickListener { onBackPressed() }
        Picasso.get().load(R.drawable.newsfeedbg).fit().placeholder(R.drawable.newsfeedbg).into(binding.ivBackground)
        showData()
    }

    /**
     * Items are added in display order, and each title string doubles as the key matched in
     * getSupportItem.
     */
    private fun showData() {
        val list = arrayListOf<Support>()
        list.add(
            Support(
                R.drawable.ic_help,
                getString(R.string.help_center),
                getString(R.string.do_you_still_need_our_help)
            )
        )
        list.add(
            Support(
                R.drawable.ic_reportissue,
                getString(R.string.report_an_issue),
                getString(R.string.report_your_issue)
            )
        )
        list.add(
            Support(
                R.drawable.ic_ticket,
                getString(R.string.my_tickets),
                getString(R.string.quicky_view_responses_to_your_tickets)
            )
        )

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.rvSupport.layoutManager = layoutManager
        val supportAdapter = SupportRecycler(list, this)
        binding.rvSupport.adapter = supportAdapter
    }

    /**
     * The action name is used as both key and value of the metadata map, e.g. "Help Center" to
     * "Help Center".
     */
    private fun setActionclevertap(name:String){
        val map = HashMap<String, String>()
        map[name] = name
        Util.getInstance().cleverTap_Events_with_metadata(this, CtEvents.Action, map)
    }

    /**
     * Finishes the activity without calling super, then uses no enter animation and exit_anim as
     * the exit animation.
     */
    override fun onBackPressed() {
        finish()
        overridePendingTransition(0, R.anim.exit_anim)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getSupportItem(item: String) {
        // The branches compare the tapped title with localized strings. A title that matches none
        // of them does nothing.
        when (item) {
            getString(R.string.help_center) -> {
                setActionclevertap("Help Center")
                Constants.onHelpCenterActivity = true
                // The help center opens limited to the articles of a single fixed category id.
                val intent: Intent = HelpCenterActivity.builder()
                    .withArticlesForCategoryIds(360000600411)
                    .intent(this)
                startActivity(intent)
            }
            getString(R.string.report_an_issue) -> {
                Constants.onHelpCenterActivity = true
                setActionclevertap("Report An Issue")
                val intent: Intent = RequestActivity.builder().intent(this)
                startActivity(intent)
            }
            getString(R.string.my_tickets) -> {
                Constants.onHelpCenterActivity = true
                setActionclevertap("My Tickets")
                val intent: Intent = RequestListActivity.builder().intent(this)
                startActivity(intent)

            }
        }
    }
}
