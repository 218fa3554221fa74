/*
 * Builds the ordered list of home-screen sections from the advisors cached in AppController, and
 * fills advisor card views. createAdvisorsSections is the entry point. It copies the cached
 * advisors and lets getSpotlights add one-advisor spotlight sections and take spotlighted advisors
 * out of the copy. It then drops fully offline advisors, splits off live advisors, cuts the rest
 * into a four-advisor block and a remainder, and orders every section by its numeric
 * displayPosition. sortList supplies the comparisons through the three key constants. The other
 * functions bind AdvisorInfo fields to views, log CleverTap events and open the advisor, video and
 * all-advisors screens.
 */
package com.priretia.mytarotadvisornet.ui.homescreen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.priretia.mytarotadvisornet.AppController
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.Object.AdvisorGroupResponse
import com.priretia.mytarotadvisornet.Object.AdvisorInfo
import com.priretia.mytarotadvisornet.Object.HomeClassAdvisors
import com.priretia.mytarotadvisornet.ui.VideoPlayerActivity
import com.priretia.mytarotadvisornet.ui.profile.AdvisorDetailActivity
import com.priretia.mytarotadvisornet.AllAdvisors.AllAdvisorsActivity
import com.priretia.mytarotadvisornet.helper.Logs
import com.priretia.mytarotadvisornet.utils.Clevertaputils.CtEvents
import com.priretia.mytarotadvisornet.utils.Singletons.PromoCodeDiscountSingleton
import com.priretia.mytarotadvisornet.utils.Singletons.PromotionSingleton
import com.priretia.mytarotadvisornet.utils.Util
import com.ixnerio.psychictxtapplication.extensions.isNotEmptyAndBlank
import com.ixnerio.psychictxtapplication.extensions.parseHtmlString
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Keys accepted by sortList; any other string leaves the list as it is.
 */
const val displayorder = "displayorder"
const val rushStatus = "rushStatus"
const val liveStatus = "liveStatus"
fun getSpotlights(
    homeClassAdvisors: ArrayList<HomeClassAdvisors>,
    advisorGroupModel: AdvisorGroupResponse.Message,
    allAdvisors: ArrayList<AdvisorInfo>

): ArrayList<HomeClassAdvisors> {
    var index: Int
    val spotlights = ArrayList<AdvisorInfo>()
    // Each spotlight entry is looked up in the cached advisor map by advisorId, and only a hit
    // whose id matches is tagged and kept. For an empty spotlight list the range is 0..-1, so the
    // loop does not run.
    for (i in 0..advisorGroupModel.spotlights!!.indices.last) {
        val advisorInfo = AppController.getInstance().advisorsListmap[advisorGroupModel.spotlights!![i].advisorId]
        if (advisorInfo?.id == advisorGroupModel.spotlights!![i].advisorId) {
            // display_order must be present and an integer string, otherwise the !! or toInt
            // throws.
            advisorInfo?.display_spotlight = advisorGroupModel.spotlights!![i].display_order!!.toInt()
            advisorInfo?.sectionName = advisorGroupModel.spotlights!![i].name
            spotlights.add(advisorInfo!!)
        }
    }

    // Sorts ascending by display_spotlight, so the lowest display order becomes spotlight1.
    Collections.sort(spotlights) { o1, o2 ->
        index = if (o1.display_spotlight > o2.display_spotlight) {
            1 // swap (put o2 first)
        } else if (o1.display_spotlight < o2.display_spotlight) {
            -1
        } else {
            0
        }
        index
    }
    // With two or more spotlights, each gets its own one-advisor section slugged spotlight1,
    // spotlight2 and so on in sorted order. Only the first sits at position 1; the rest share
    // position 4 with the normalbeforespotlight block.
    if (spotlights.size > 1 && spotlights.isNotEmpty()) {
        for (i in spotlights.indices) {
            val homeAdvisors = HomeClassAdvisors()
            homeAdvisors.section_name = spotlights[i].sectionName
            homeAdvisors.slug = "spotlight" + (i + 1)
            val list = ArrayList<AdvisorInfo>()
            list.add(spotlights[i])
            homeAdvisors.advisors = list
            if (i == 0) {
                homeAdvisors.displayPosition = "1"
            } else {
                homeAdvisors.displayPosition = "4"
            }

            homeClassAdvisors.add(homeAdvisors)
        }
    } else if (spotlights.isNotEmpty()) {
        val homeAdvisors = HomeClassAdvisors()
        // This branch handles exactly one matched spotlight. With none, no spotlight section is
        // added.
        homeAdvisors.section_name = spotlights[0].sectionName
        homeAdvisors.slug = "spotlight1"
        val list = ArrayList<AdvisorInfo>()
        list.add(spotlights[0])
        homeAdvisors.advisors = list
        homeAdvisors.displayPosition = "1"
        homeClassAdvisors.add(homeAdvisors)
    }
    // Only the first two spotlighted advisors are taken out of allAdvisors, so they are not listed
    // again in the general sections; a third or later one stays there.
    if (spotlights.isNotEmpty()) {
        allAdvisors.remove(spotlights[0])
    }
    if (spotlights.size > 1) {
        allAdvisors.remove(spotlights[1])
    }
    return homeClassAdvisors
}

fun sortList(advisors: MutableList<AdvisorInfo>, type: String) {
    var index: Int
    when (type) {
        displayorder -> {
            // Ascending numeric displayorder; toInt throws if a value is not an integer string.
            Collections.sort(advisors) { o1, o2 ->
                index = if (o1.displayorder.toInt() > o2.displayorder.toInt()) {
                    1 // swap (put o2 first)
                } else if (o1.displayorder.toInt() < o2.displayorder.toInt()) {
                    -1
                } else {
                    0
                }
                index
            }
        }

        rushStatus -> {
            // Descending, so a higher rush_status comes first. Collections.sort is stable, so
            // advisors with equal status keep the order of the previous sort.
            Collections.sort(advisors) { o1, o2 ->
                index = if (o1.rush_status.toInt() < o2.rush_status.toInt()) {
                    1 // swap (put o2 first)
                } else if (o1.rush_status.toInt() > o2.rush_status.toInt()) {
                    -1
                } else {
                    0
                }
                index
            }
        }

        liveStatus -> {
            // Descending by live_status, so a higher value comes first.
            Collections.sort(advisors) { o1, o2 ->
                index = if (o1.live_status.toInt() < o2.live_status.toInt()) {
                    1 // swap (put o2 first)
                } else if (o1.live_status.toInt() > o2.live_status.toInt()) {
                    -1
                } else {
                    0
                }
                index
            }
        }
    }
}

fun createAdvisorsSections(
    homeClassAdvisors: ArrayList<HomeClassAdvisors>,
    advisorGroupModel: AdvisorGroupResponse.Message
) {
    // Works on a copy of the cached map values, so the removals below leave the map intact. The
    // AdvisorInfo objects themselves are shared, and their spotlight field is reset to 0.
    val advisorsList = ArrayList(AppController.getInstance().advisorsListmap.values)
    getSpotlights(homeClassAdvisors, advisorGroupModel, advisorsList)
    sortList(advisorsList, displayorder)
    var pos = advisorsList.size - 1
    // Walks from the end so that removeAt does not shift indices not yet visited. An advisor whose
    // status, rush_status and live_status are all "0" is dropped.
    while (pos >= 0) {
        advisorsList[pos].spotlight = 0
        if (advisorsList[pos].status == "0" && advisorsList[pos].rush_status == "0" && advisorsList[pos].live_status == "0") {
            advisorsList.removeAt(pos)
        }
        pos--
    }
    pos = advisorsList.size - 1
    val liveAdvisors = ArrayList<AdvisorInfo>()
    // A live_status of 1 or 2 moves an advisor into the live section. Collecting backwards
    // reverses their order, which the sort below restores.
    while (pos >= 0) {
        if (advisorsList[pos].live_status == "1" || advisorsList[pos].live_status == "2") {
            liveAdvisors.add(advisorsList[pos])
            advisorsList.removeAt(pos)
        }
        pos--
    }
    if (liveAdvisors.isNotEmpty()) {
        sortList(liveAdvisors, displayorder)
        val homeAdvisors = HomeClassAdvisors()
        homeAdvisors.advisors = liveAdvisors
        homeAdvisors.section_name = "Live Advisors"
        homeAdvisors.slug = "live"
        homeAdvisors.displayPosition = "3"
        homeClassAdvisors.remove(homeAdvisors)
        homeClassAdvisors.add(homeAdvisors)
    }

    sortList(advisorsList, displayorder)
    // The first four by display order form the block at position 4. With fewer than four, all of
    // them move, and the section is added even when empty. For example, six advisors with display
    // orders 1 to 6 put 1 to 4 here and 5 and 6 in the normal section.
    val normalbeforespotlight = ArrayList<AdvisorInfo>()
    normalbeforespotlight.addAll(advisorsList.take(4))
    for (l in 0 until normalbeforespotlight.size) {
        advisorsList.removeAt(0)
    }
    val homeAdvisors = HomeClassAdvisors()
    homeAdvisors.advisors = normalbeforespotlight
    homeAdvisors.section_name = ""
    homeAdvisors.slug = "normalbeforespotlight"
    homeAdvisors.displayPosition = "4"
    homeClassAdvisors.add(homeAdvisors)

    // Sorts by rush status over a list already in display order. Because the sort is stable,
    // advisors with the same rush_status stay in display order.
    sortList(advisorsList, rushStatus)
    val advisorsList1 = HomeClassAdvisors()
    advisorsList1.advisors = advisorsList
    advisorsList1.section_name = ""
    advisorsList1.slug = "normal"
    advisorsList1.displayPosition = "5"
    homeClassAdvisors.add(advisorsList1)
    // Stable numeric sort by displayPosition. With two spotlights and some live advisors the
    // result is spotlight1 (1), Live Advisors (3), spotlight2 then normalbeforespotlight (both 4,
    // kept in the order they were added), and normal (5). Sections already in the list passed in
    // are ordered too.
    homeClassAdvisors.sortWith { o1, o2 ->
        when {
            o1.displayPosition.toInt() > o2.displayPosition.toInt() -> 1
            o1.displayPosition.toInt() < o2.displayPosition.toInt() -> -1
            else -> 0
        }
    }
}

/**
 * Navigation runs asynchronously. A GlobalScope coroutine on the IO dispatcher scans the groups
 * for slug "6" and, back on the main thread, opens AllAdvisorsActivity with it only when isClicked
 * is true. A null group list makes the !! throw inside the try, which is logged and leads to no
 * navigation.
 */
fun getAllAdvisors(activity: Activity, isClicked: Boolean): Boolean {
    var groupSlug = ""

    val advisorGroupModels = AppController.instance?.advisorGroupResponse?.message?.advisorGroups

    GlobalScope.launch(Dispatchers.IO) {
        val userTypeSlug = async(Dispatchers.IO) {
            try {

                for (a in advisorGroupModels!!.indices) {
                    if (advisorGroupModels[a].slug == "6") {
                        groupSlug = advisorGroupModels[a].slug!!
                    }
                }
            } catch (e: Exception) {

                Logs.e(this.javaClass.simpleName, "getAllAdvisors", e)
            }
            // startActivity and the transition run on Main. This block runs even after a logged
            // failure, with groupSlug still empty.
            withContext(Dispatchers.Main) {
                if (groupSlug.isNotEmptyAndBlank() && isClicked) {
                    val intent = Intent(activity, AllAdvisorsActivity::class.java)
                    intent.putExtra("slug", groupSlug)
                    activity.startActivity(intent)
                    activity.overridePendingTransition(R.anim.enter_anim, 0)
                }
            }
        }
        userTypeSlug.await()
    }
    // Answered from the groups at once: groupSlug is only set later, in the coroutine above.
    return advisorGroupModels?.any { it.slug == "6" } == true

}

fun AppCompatTextView.setRatings(ratings: String?) {
    // For example, "4.5" gives "(4.5 Ratings)" and null gives an empty text.
    text = if (ratings == null) "" else "($ratings Ratings)"
}

/**
 * Logs a CleverTap "Play Video" action with the advisor's name, then starts VideoPlayerActivity
 * from the view's context with the intro video under "advisor_video".
 */
fun ImageView.playVideo(advisorInfo: AdvisorInfo) {
    val context = this.context
    val metadata = HashMap<String, String>()
    metadata["Name"] = "Play Video"
    metadata["Advisor Name"] = advisorInfo.username
    Util.getInstance().cleverTap_Events_with_metadata(context, CtEvents.Action, metadata)
    val intent = Intent(context, VideoPlayerActivity::class.java)
    intent.putExtra("advisor_video", advisorInfo.introVideo)
    context.startActivity(intent)

}

fun setAdvisorTags(
    tvoneHour: AppCompatTextView,
    tvoneDay: AppCompatTextView,
    tvNew: AppCompatTextView,
    tvEspanol: AppCompatTextView,
    advisorInfo: AdvisorInfo
) {
    // Every tag is reset first, so views filled for another advisor do not keep old tags.
    // tvEspanol goes INVISIBLE rather than GONE, so it keeps its space in the layout.
    tvoneHour.visibility = View.GONE
    tvoneDay.visibility = View.GONE
    tvNew.visibility = View.GONE
    tvEspanol.visibility = View.INVISIBLE

    if (advisorInfo.is_new_advisor == "1") {
        tvNew.visibility = View.VISIBLE
    }
    if (advisorInfo.is_spanish == "1") {
        tvEspanol.visibility = View.VISIBLE
    }

    // A status of "1" shows the one-day tag and a rush_status of "1" shows the one-hour tag; both
    // can show at once.
    if (advisorInfo.status == "1") {
        tvoneDay.visibility = View.VISIBLE

    }
    if (advisorInfo.rush_status == "1") {
        tvoneHour.visibility = View.VISIBLE

    }
}

fun setAdvisorData(
    advisorInfo: AdvisorInfo,
    tvName: AppCompatTextView,
    tvDescription: AppCompatTextView,
    tvReadings: AppCompatTextView,
    tvYear: AppCompatTextView,
    btnReading: AppCompatButton,
    ivFav: ImageView
) {
    tvName.text = advisorInfo.username
    // The short description is unescaped, parsed as HTML and trimmed. toString then makes it plain
    // text without any spans from the parse.
    val ds = Util.unescapeJavaString(advisorInfo.shortDescription)
    tvDescription.text = ds.parseHtmlString().trim().toString()
    tvReadings.text = advisorInfo.total_orders
    tvYear.text = advisorInfo.year_joined
    // Background and label are set on every call, so a reused button always shows the consult
    // label.
    btnReading.setBackgroundResource(R.drawable.btn_background)
    btnReading.text = btnReading.context.getString(R.string.consult_now)

    if (advisorInfo.is_favourite == "1") {
        ivFav.setImageResource(R.drawable.ic_fav)
    } else {
        ivFav.setImageResource(R.drawable.ic_unfav)
    }
}

/**
 * Logs a CleverTap "View Profile" action, then opens AdvisorDetailActivity with the id under
 * "advisor_id".
 */
fun proceedToProfile(context: Context, id: String, advisorName: String) {
    val metadata = HashMap<String, String>()
    metadata["Name"] = "View Profile"
    metadata["Advisor Name"] = advisorName
    Util.getInstance().cleverTap_Events_with_metadata(context, CtEvents.Action, metadata)
    val intent = Intent(context, AdvisorDetailActivity::class.java)
    intent.putExtra("advisor_id", id)
    context.startActivity(intent)
}

fun calculateLiveRate(
    advisorInfo: AdvisorInfo,
    tvRate: AppCompatTextView,
    tvRateDiscounted: AppCompatTextView
) {
    // A promo-code discount is checked before the general promotion, so it wins when both apply.
    // Either one counts only for type "live" or "both" and a discount other than "0". In that case
    // the base rate is struck through and the discounted rate is shown; otherwise the discounted
    // view is hidden.
    if (PromoCodeDiscountSingleton.getInstance().promotion != null
        && (PromoCodeDiscountSingleton.getInstance().promotion.type == "live" || PromoCodeDiscountSingleton.getInstance().promotion.type == "both")
        && PromoCodeDiscountSingleton.getInstance().promotion.discountPercentage != "0"
    ) {
        val discount = Util.getCalculatedLiveRate(advisorInfo.getLive_rate())
        tvRateDiscounted.visibility = View.VISIBLE
        tvRate.text = advisorInfo.getLive_rate() + " cr/min"
        tvRate.setBackgroundResource(R.drawable.cross_line)
        tvRateDiscounted.text = "$discount cr/min"
    } else if (PromotionSingleton.getInstance().promotion != null
        && (PromotionSingleton.getInstance().promotion.type == "live" || PromotionSingleton.getInstance().promotion.type == "both")
        && PromotionSingleton.getInstance().promotion.discount != "0"
    ) {
        val discount = Util.getCalculatedLiveRate(advisorInfo.getLive_rate())
        tvRateDiscounted.visibility = View.VISIBLE
        tvRate.text = advisorInfo.live_rate + "  cr/min"
        tvRate.setBackgroundResource(R.drawable.cross_line)
        tvRateDiscounted.text = "$discount cr/min"
    } else {
        tvRateDiscounted.visibility = View.GONE
        tvRate.text = advisorInfo.live_rate + " cr/min"

    }

}
