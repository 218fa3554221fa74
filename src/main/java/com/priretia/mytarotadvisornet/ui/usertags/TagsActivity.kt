/*
 * Runs an interest quiz. Tag questions are fetched from the server, and each question becomes one
 * ViewPager page of selectable tags. The pager adapter reports each toggled tag back through
 * getTag. getTag keeps selectedTags and the comma-joined id string selected_tags current. The Done
 * button moves forward a page while something is selected. On the last page it submits
 * selected_tags, and on success it pushes the user profile to CleverTap and Firebase, then opens
 * HomeScreenActivity. pagePosition is shared by the click handlers and the page listener, and the
 * adapter must be set before either reads the page count.
 */
package com.priretia.mytarotadvisornet.ui.usertags

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.viewpager.widget.ViewPager

import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.itsronald.widget.ViewPagerIndicator
import com.priretia.mytarotadvisornet.CustomCompact.CustomCompact
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.Object.Tags
import com.priretia.mytarotadvisornet.Object.TagsModel
import com.priretia.mytarotadvisornet.adapter.PagerAdapterTags
import com.priretia.mytarotadvisornet.databinding.ActivityTagBinding
import com.priretia.mytarotadvisornet.helper.ApiHelper
import com.priretia.mytarotadvisornet.helper.Logs
import com.priretia.mytarotadvisornet.ui.homescreen.HomeScreenActivity
import com.priretia.mytarotadvisornet.utils.Clevertaputils.CtEvents
import com.priretia.mytarotadvisornet.utils.Util
import com.priretia.mytarotadvisornet.utils.userSession
import com.ixnerio.psychictxtapplication.extensions.isNotEmptyAndBlank
import com.ixnerio.psychictxtapplication.extensions.preLoadImageWithGlide

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

import org.json.JSONObject

class TagsActivity : CustomCompact(), ITagItem {

    lateinit var binding: ActivityTagBinding
    private val tag = javaClass.simpleName

    /**
     * Zero-based index of the page currently shown; updated by onPageSelected and read by the Done
     * and Cancel handlers.
     */
    var pagePosition = 0
    var pagersize = 0
    var viewIndicator: ViewPagerIndicator? = null
    /**
     * Tags currently chosen across all pages, in the order they were last selected; holds at most
     * one entry per id.
     */
    val selectedTags = ArrayList<Tags>()
    /**
     * Comma-joined ids of selectedTags, rebuilt on every getTag call; this is the value sent to
     * the server.
     */
    var selected_tags = ""
    var loadfeeds = false
    /**
     * One TagsModel per quiz page, in server order; page index equals list index.
     */
    val tagsModelArrayList = ArrayList<TagsModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTagBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setViews()
        getAllTags()
    }

    private fun setViews() {
        binding.viewPager.setEnableSwipe(false)

        binding.tvCancel.setOnClickListener {
            // Makes the screen number in the event name one-based, e.g. cancelling on page 0 logs
            // "Quiz_Scrn_1_Cancel"; the activity finishes right after, so the changed value is not
            // read again.
            pagePosition += 1
            appboyevents("Quiz_Scrn_" + pagePosition + "_Cancel")
            Util.finishactivity(this)
        }

        binding.viewDone.setOnClickListener {
            saveTags()
        }

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // Pushing CleverTap Tags Screen Event
        Util.getInstance().pushClevertapPageViewed(this, CtEvents.QuizInterestPage)
    }

    /**
     * Manage tags screens ui
     */
    private fun saveTags() {
        // With 3 pages, pagePosition 2 equals count - 1 and triggers submission. Otherwise the
        // pager advances only if at least one tag on any page is selected.
        if (pagePosition == binding.viewPager.adapter!!.count - 1) {
            SaveTags()
        } else {
            if (selected_tags.isNotEmptyAndBlank()) {
                binding.viewPager.currentItem = pagePosition + 1
            }
        }
    }


    /**
     * For showing progress view
     */
    private fun showProgress(show: Boolean) {
        // Swaps the spinner and the pager so that only one is visible at a time.
        if (show) {
            binding.pBar.progressBar.visibility = View.VISIBLE
            binding.viewPager.visibility = View.GONE
        } else {
            binding.pBar.progressBar.visibility = View.GONE
            binding.viewPager.visibility = View.VISIBLE
        }
    }

    /*
        Manage ViewPager Callbacks
     */
    private fun handleViewPagerSlided() {
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Relies on the adapter being built from tagsModelArrayList, so the page position
                // indexes the same question.
                binding.tvQuestion.setText(tagsModelArrayList.get(position).question)
                pagePosition = position

                // Reaching the last page relabels the button as Done and logs the final quiz page
                // view.
                if (position == binding.viewPager.adapter!!.count - 1) {
                    binding.tvDone.setText(R.string.done)
                    Util.getInstance()
                        .pushClevertapPageViewed(this@TagsActivity, CtEvents.QuizMFPage)
                } else {
                    appboyevents("Quiz_Scrn_" + (position - 1))
                }


            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    private fun appboyevents(event: String) {


        // The same event name goes to both the Facebook logger and the AppsFlyer helper; the
        // AppsFlyer map uses the name as both key and value.
        AppEventsLogger.newLogger(this).logEvent(event)

        Util.sendAppflyerevents(this, event, hashMapOf(Pair(event, event)))
    }

    /**
     * For getting tags data from server
     */
    private fun getAllTags() {
        ApiHelper.getTags { re ->
            try {
                // Any parse or UI exception is only printed, so the progress view stays up and no
                // pages appear.
                setTagseresponse(re)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Response after updating the tags
     */
    private fun saveTagResponse(response: String) {
        try {
            Util.showProgress(this, false, "")

            val jObj = JSONObject(response)

            // A result of 1 means success. In both branches the server's "message" is toasted.
            if (jObj.getInt("result") == 1) {

                pushTagsEvent()

                Toast.makeText(this, JSONObject(response).getString("message"), Toast.LENGTH_SHORT)
                    .show()

                // Home is started before this activity finishes, so the quiz is not left on the
                // back stack beneath it.
                startActivity(Intent(applicationContext, HomeScreenActivity::class.java))
                overridePendingTransition(R.anim.enter_anim, 0)
                Util.finishactivity(this)
            } else {
                Util.showProgress(this, false, "")

                Toast.makeText(this, JSONObject(response).getString("message"), Toast.LENGTH_SHORT)
                    .show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun pushTagsEvent() {

        // The profile receives tag display names, not the ids that were sent to the server.
        val selectedTagslist = ArrayList<String>()

        for (tags in selectedTags) {
            selectedTagslist.add(tags.tag)
        }

        setProfileToCleverTap(selectedTagslist.toTypedArray())
    }

    /**
     * CleverTap profile
     */
    private fun setProfileToCleverTap(stockArr: Array<String>) {

        val isoFormat = SimpleDateFormat("yyyy-MM-dd")
        isoFormat.timeZone = TimeZone.getDefault()

        var dateVal: Date? = null
        try {
            // A missing or malformed DOB throws here and is logged, leaving DOB null in the
            // profile.
            dateVal = isoFormat.parse(userSession?.getUserDOB())
        } catch (e: Exception) {
            Logs.e("Exception", e.localizedMessage)
        }

        val profile = HashMap<String, Any?>()

        // Identity and client_id both carry the user id, and Name and client_name both carry the
        // user name.
        profile["Identity"] = userSession?.getUserId()
        profile["Name"] = userSession?.getUserName()
        profile["Email"] = userSession?.getUserEmail()
        profile["DOB"] = dateVal
        profile["Interests"] = stockArr
        profile["client_id"] = userSession?.getUserId()
        profile["client_name"] = userSession?.getUserName()

        Util.getInstance().pushCleverTapProfile(this, profile)

        FirebaseAnalytics.getInstance(this).setUserId(userSession?.getUserId())
        FirebaseAnalytics.getInstance(this).setUserProperty("Name", userSession?.getUserName())
        FirebaseAnalytics.getInstance(this).setUserProperty("Email", userSession?.getUserEmail())
        FirebaseAnalytics.getInstance(this).setUserProperty("DOB", userSession?.getUserDOB())
        // Firebase user properties are strings, so the array is flattened, e.g. ["Love","Career"]
        // becomes "[Love, Career]".
        FirebaseAnalytics.getInstance(this).setUserProperty("Interests", stockArr.contentToString())
        FirebaseAnalytics.getInstance(this).setUserProperty("client_id", userSession?.getUserId())
        FirebaseAnalytics.getInstance(this).setUserProperty("client_name", userSession?.getUserName())
    }

    /**
     * For updating tags
     */
    private fun SaveTags() {
        appboyevents("Quiz_Scrn_" + pagePosition + "_Done")
        // With nothing selected, the screen closes without a server call.
        if (selectedTags.isNotEmpty()) {
            Util.showProgress(this, true, "")
            ApiHelper.saveClientTags(
                userSession?.getUserId()!!,
                selected_tags
            ) { re ->
                saveTagResponse(re)
            }
        } else {
            Util.finishactivity(this)
        }
    }

    /**
     * Response of the tags list
     */
    private fun setTagseresponse(response: String) {
        // Expects {result, message: [{question, values: [{name, id, selected_img,
        // unselected_img}]}]}. When result is not 1, no pages are built.
        val jObj = JSONObject(response)
        if (jObj.getInt("result") == 1) {
            val jsonarray = jObj.getJSONArray("message")

            for (i in 0 until jsonarray.length()) {
                val jsonobj = jsonarray.getJSONObject(i)
                val tagsModel = TagsModel()
                tagsModel.question = jsonobj.getString("question")
                val tagarrayList = ArrayList<Tags>()

                val val_jsonarray = jsonobj.getJSONArray("values")
                for (j in 0 until val_jsonarray.length()) {
                    val val_jsonObj = val_jsonarray.getJSONObject(j)
                    val tags = Tags()

                    tags.tag = val_jsonObj.getString("name")
                    tags.id = val_jsonObj.getString("id")

                    tags.selected_img = val_jsonObj.getString("selected_img")
                    tags.unselected_img = val_jsonObj.getString("unselected_img")
                    // Both image variants are requested early via preLoadImageWithGlide so that
                    // toggling a tag can switch images without a fresh load.
                    preLoadImageWithGlide(tags.selected_img) { }
                    preLoadImageWithGlide(tags.unselected_img) { }

                    tags.isSelected = false
                    tagarrayList.add(tags)
                }
                tagsModel.tagsArrayList = tagarrayList

                tagsModelArrayList.add(tagsModel)
            }

            val pagerAdapter =
                PagerAdapterTags(this, this, tagsModelArrayList, this)
            binding.viewPager.adapter = pagerAdapter
            // Keeps every page alive in the pager so that the selection state on earlier pages is
            // retained.
            binding.viewPager.offscreenPageLimit = tagsModelArrayList.size
            binding.viewPager.adapter?.count
            binding.tvQuestion.setText(tagsModelArrayList.get(0).question)
            showProgress(false)

            // onPageSelected does not fire for the initial page, so a single-page quiz needs the
            // Done label set here.
            if (tagsModelArrayList.size == 1) {
                binding.tvDone.setText(R.string.done)
            }

            pagersize = tagsModelArrayList.size

            // The listener is registered only after the adapter exists, because its callback reads
            // the adapter's count.
            handleViewPagerSlided()
        }
    }

    override fun getTag(tags: Tags) {

        // Male, Female and Doesn't Matter are mutually exclusive. Picking any of them first
        // removes whichever of the three is already selected, iterating backwards so that removals
        // do not shift unvisited indices.
        if (tags.tag.equals("Male") || tags.tag.equals("Female") || tags.tag.equals("Doesn't Matter")) {
            if (selectedTags.isNotEmpty()) {
                for (i in selectedTags.size - 1 downTo 0) {
                    if (selectedTags.get(i).tag.equals("Male") || selectedTags.get(i).tag.equals(
                            "Female"
                        ) || selectedTags.get(
                            i
                        ).tag.equals("Doesn't Matter")
                    ) {
                        selectedTags.removeAt(i)
                    }
                }
            }
        }

        // Removes the previous entry for this id, if any, and re-adds it only when now selected.
        // Example: with [A(id 1), B(id 2)], deselecting B leaves [A], and selected_tags becomes
        // "1".
        if (selectedTags.isNotEmpty()) {
            for (i in selectedTags.size - 1 downTo 0) {
                if (selectedTags[i].id.equals(tags.id)) {
                    selectedTags.removeAt(i)
                    break
                }
            }
        }
        if (tags.isSelected) {
            selectedTags.add(tags)
        }
        val strlist = ArrayList<String>()
        for (x in selectedTags.indices) {
            strlist.add(selectedTags.get(x).id)
        }
        // For example, ids 3 and 7 give "3,7"; an empty list gives an empty string, which blocks
        // advancing in saveTags.
        selected_tags = TextUtils.join(",", strlist)

    }

}
