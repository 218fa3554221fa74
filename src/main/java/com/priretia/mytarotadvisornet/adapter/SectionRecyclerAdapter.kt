/*
 * Renders a home-screen list in which each row is one HomeClassAdvisors group, shown either as a
 * featured advisor card or as a titled section holding its own nested RecyclerView of advisors.
 * getItemViewType picks the row type from the group's slug, onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder passes the group to that holder's bind. Section rows
 * build a fresh AdvisorsRecyclerAdapter on every bind and pick a horizontal or two-column layout
 * for it. Featured rows show only the first advisor and send most taps to the profile screen.
 * setList replaces the whole backing list and redraws every row.
 */
package com.priretia.mytarotadvisornet.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priretia.mytarotadvisornet.AllAdvisors.AllAdvisorsActivity
import com.priretia.mytarotadvisornet.Object.HomeClassAdvisors
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.databinding.FeaturedItemBinding
import com.priretia.mytarotadvisornet.databinding.ItemSectionListBinding
import com.priretia.mytarotadvisornet.helper.Logs
import com.priretia.mytarotadvisornet.ui.homescreen.IHomeItem
import com.priretia.mytarotadvisornet.ui.homescreen.playVideo
import com.priretia.mytarotadvisornet.ui.homescreen.proceedToProfile
import com.priretia.mytarotadvisornet.ui.homescreen.setAdvisorData
import com.ixnerio.psychictxtapplication.extensions.loadImageWithPicasso
import com.ixnerio.psychictxtapplication.extensions.parseHtmlString

/**
 * The activity starts AllAdvisorsActivity and profile navigation, and advisorClickListener is
 * shared with every inner adapter and the favourite icon; sectionList changes only through
 * setList.
 */
class SectionRecyclerAdapter(
    val activity: Activity,
    private var sectionList: MutableList<HomeClassAdvisors>,
    val advisorClickListener: IHomeItem
) : RecyclerView.Adapter<SectionRecyclerAdapter.BaseViewHolder<*>>() {

    /**
     * Used as the log tag when a section bind fails.
     */
    val Tag = "SectionRecyclerAdapter"

    companion object {
        /**
         * View type ids returned by getItemViewType; TYPE_SECTION also serves as the fallback for
         * any unknown type.
         */
        const val TYPE_SECTION = 0
        const val TYPE_FEATURED = 1
    }

    /**
     * The binding argument is cast to View, so subclasses must pass binding.root rather than the
     * binding object itself.
     */
    abstract class  BaseViewHolder<T>(binding: Any) :
        RecyclerView.ViewHolder(binding as View) {
        abstract fun bind(item: HomeClassAdvisors)
    }

    inner class NormalSectionViewHolder(val binding: ItemSectionListBinding) :
        BaseViewHolder<HomeClassAdvisors>(binding.root) {
        override fun bind(item: HomeClassAdvisors) {
            // Any exception thrown while binding a section is printed and logged, and the row
            // keeps whatever state was set before the failure.
            try {
                val context = binding.root.context
                with(binding) {
                    sectionLabel.text = item.section_name
                    itemRecyclerView.setHasFixedSize(true)
                    itemRecyclerView.isNestedScrollingEnabled = false
                    // Only "recent_advisors" and "fav_advisors" scroll horizontally in a single
                    // row; any other slug uses a two-column grid, so 5 advisors fill three rows
                    // with the last one alone.
                    when (item.slug) {
                        "recent_advisors", "fav_advisors" -> {
                            val layoutManager = LinearLayoutManager(context)
                            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
                            itemRecyclerView.layoutManager = layoutManager
                        }
                        else -> {
                            val layoutManager = GridLayoutManager(context, 2)
                            itemRecyclerView.layoutManager = layoutManager
                        }
                    }

                    // Rows are recycled, so a branch that leaves a view untouched keeps the
                    // visibility from the previous bind; for example "normal" hides sectionName
                    // but never sets the label or the show-all button.
                    if (item.slug == "normalbeforespotlight") {
                        sectionName.visibility = View.GONE
                    } else if (item.slug == "normal") {
                        sectionName.visibility = View.GONE

                    } else if (item.slug == "live") {
                        sectionLabel.visibility = View.VISIBLE
                        sectionName.visibility = View.VISIBLE
                        sectionShowAllButton.visibility = View.GONE

                    } else if (item.slug == "foryou") {
                        sectionShowAllButton.visibility = View.GONE
                        sectionLabel.visibility = View.VISIBLE
                        sectionName.visibility = View.VISIBLE
                        // This opens AllAdvisorsActivity with slug "foryou", but the button is set
                        // GONE just above, so it receives taps only if it is made visible again.
                        sectionShowAllButton.setOnClickListener {
                            activity.let {
                                val intent = Intent(it, AllAdvisorsActivity::class.java)
                                intent.putExtra("slug", "foryou")
                                it.startActivity(intent)
                                it.overridePendingTransition(R.anim.enter_anim, 0)
                            }
                        }
                    } else {
                        sectionShowAllButton.visibility = View.GONE
                    }

                    // A new inner adapter is built on every bind from the group's slug and
                    // advisors, sharing the outer click listener.
                    val advisorLiveAdapter = AdvisorsRecyclerAdapter(
                        item.slug,
                        item.advisors,
                        advisorClickListener
                    )

                    // Keep the scroll state of the inner list while its adapter is replaced
                    val parcelable = itemRecyclerView.onSaveInstanceState()
                    itemRecyclerView.adapter = advisorLiveAdapter
                    itemRecyclerView.setHasFixedSize(true)
                    itemRecyclerView.onRestoreInstanceState(parcelable)


                    ViewCompat.setNestedScrollingEnabled(itemRecyclerView, false)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Logs.e(Tag, "NormalSectionViewHolder", e)
            }
        }
    }

    inner class FeaturedAdvisorViewHolder(val binding: FeaturedItemBinding) :
        BaseViewHolder<HomeClassAdvisors>(binding.root) {
        override fun bind(item: HomeClassAdvisors) {
            // Only the first advisor is used, and this bind has no try block, so a group with an
            // empty advisors list throws IndexOutOfBoundsException here.
            val featuredAdvisor = item.advisors[0]
            with(binding) {
                tvHeader.text = item.section_name
                tvfeatTag.text = item.section_name

                // Images load only when a URL is present; otherwise the recycled view keeps the
                // previous row's image.
                if (!featuredAdvisor.videoThumb.isNullOrEmpty()) {
                    ivAdvisorThumb.loadImageWithPicasso(featuredAdvisor.videoThumb)
                }
                if (!featuredAdvisor.displayPicture.isNullOrEmpty()) {
                    ivAdvisorDp.loadImageWithPicasso(
                        featuredAdvisor.displayPicture,
                        200,
                        200
                    )
                }

                // ratings is a String, so a non-numeric value is shown as a rating of zero
                // while binding.
                apRatingbarFeatured.rating = featuredAdvisor.ratings.toFloatOrNull() ?: 0f
                // The raw string is shown unchanged, so "4.5" becomes "4.5 Ratings".
                tvAvratingFeat.text = featuredAdvisor.ratings + " Ratings"


                // HTML is stripped, trimmed and cut to 100 characters, and "..." is always
                // appended, so a 30-character text ends up 33 characters long.
                val dataText = (featuredAdvisor.featured_text).parseHtmlString().trim().toString().take(100) + "..."

                // An underlined "Read more" in a coloured font tag is added after the excerpt;
                // legacy mode parses the font and u tags into spans.
                tvFeatured.text = HtmlCompat.fromHtml(dataText + "<font color='#8474E7'> <u>Read more</u></font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
                // Fills name, short detail, readings, year, the readings button and the favourite
                // icon from the featured advisor.
                setAdvisorData(
                    featuredAdvisor,
                    tvName,
                    tvShortDetail,
                    advisoreadings.tvReadingfeat,
                    advisoreadings.tvYearfeat,
                    btnReadings,
                    ivFav
                )

                ivPlayVideo.setOnClickListener {
                    ivPlayVideo.playVideo(featuredAdvisor)
                }
                
                // Every tap listener below except the play button and the favourite icon calls
                // this single local function.
                fun profileClick() {
                    proceedToProfile(
                        activity, featuredAdvisor.id,
                        featuredAdvisor.username
                    )
                }
                
                tvFeatured.setOnClickListener {
                    profileClick()
                }
                apRatingbarFeatured.setOnClickListener {
                    profileClick()
                }
                tvAvratingFeat.setOnClickListener {
                    profileClick()
                }
                ivAdvisorDp.setOnClickListener {
                    profileClick()
                }
                ivAdvisorThumb.setOnClickListener {
                    profileClick()
                }
                advisoreadings.advisoreadingsfeat.setOnClickListener {
                    profileClick()


                }
                tvShortDetail.setOnClickListener {
                    profileClick()

                }
                tvName.setOnClickListener {
                    profileClick()

                }
                btnReadings.setOnClickListener {
                    profileClick()
                }
                // The favourite icon is the only tap that goes to the listener instead of opening
                // a profile.
                ivFav.setOnClickListener {
                    advisorClickListener.onClickFavourite(featuredAdvisor)
                }


            }

        }
    }


    /**
     * Any view type other than TYPE_FEATURED inflates a section row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {

        return when (viewType) {
            TYPE_FEATURED -> FeaturedAdvisorViewHolder(
                FeaturedItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            TYPE_SECTION -> NormalSectionViewHolder(
                ItemSectionListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> NormalSectionViewHolder(
                ItemSectionListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return sectionList.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // Indexes with holder.absoluteAdapterPosition instead of the position argument.
        holder.bind(sectionList[holder.absoluteAdapterPosition])
    }

    override fun getItemViewType(position: Int): Int {
        val item = sectionList[position]
        // Only "spotlight1" and "spotlight2" groups get the featured card layout.
        return when (item.slug) {
            "spotlight1", "spotlight2" -> TYPE_FEATURED
            else -> TYPE_SECTION
        }
    }


    /**
     * Stores the caller's list directly rather than a copy; notifyDataSetChanged rebinds every
     * row, which rebuilds each inner adapter.
     */
    fun setList(advisorGroups: MutableList<HomeClassAdvisors>) {
        sectionList = advisorGroups
        notifyDataSetChanged()
    }

}
