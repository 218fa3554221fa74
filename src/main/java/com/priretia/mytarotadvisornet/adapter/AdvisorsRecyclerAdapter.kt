/*
 * Supplies advisor rows to a RecyclerView and picks one row layout for the whole list from the
 * slug: the round layout for "recent_advisors" and "fav_advisors", the normal layout otherwise.
 * onCreateViewHolder inflates the binding that getItemViewType chose and wraps it in the matching
 * holder. onBindViewHolder passes the AdvisorInfo at the holder's position to that holder's bind.
 * Each bind resets and refills the views it touches, because holders are recycled across advisors.
 * Taps on most parts of a row open the advisor profile, and the favourite icon is reported to the
 * IHomeItem listener.
 */
package com.priretia.mytarotadvisornet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.priretia.mytarotadvisornet.Object.AdvisorInfo
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.databinding.ItemNormalAdvisorsBinding
import com.priretia.mytarotadvisornet.databinding.ItemRoundAdvisorsBinding
import com.priretia.mytarotadvisornet.helper.Logs
import com.priretia.mytarotadvisornet.ui.homescreen.IHomeItem
import com.priretia.mytarotadvisornet.ui.homescreen.calculateLiveRate
import com.priretia.mytarotadvisornet.ui.homescreen.playVideo
import com.priretia.mytarotadvisornet.ui.homescreen.proceedToProfile
import com.priretia.mytarotadvisornet.ui.homescreen.setAdvisorData
import com.priretia.mytarotadvisornet.ui.homescreen.setAdvisorTags
import com.priretia.mytarotadvisornet.ui.homescreen.setRatings
import com.ixnerio.psychictxtapplication.extensions.loadImageWithPicasso
import com.ixnerio.psychictxtapplication.extensions.resizeImageWithGlide
import com.bumptech.glide.Glide
import com.squareup.picasso.Picasso

/**
 * slug and advisors are only read when a view type is asked for or a row is bound, so a change to
 * either shows up only on rows laid out or bound after it.
 */
class AdvisorsRecyclerAdapter(
    var slug: String, var advisors: ArrayList<AdvisorInfo>,
    val advisorClickListener: IHomeItem
) :
    RecyclerView.Adapter<AdvisorsRecyclerAdapter.BaseViewHolder<*>>() {

    // Resolves to the companion object's class name
    val Tag: String = AdvisorsRecyclerAdapter.javaClass.simpleName

    companion object {
        /**
         * View-type ids returned by getItemViewType and switched on in onCreateViewHolder.
         */
        const val TYPE_NORMAL = 0
        const val TYPE_ROUND = 1
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {

        val normalWrapper: BaseViewHolder<*>
        // Any other viewType falls back to the normal layout, so a holder is always returned.
        when (viewType) {
            TYPE_ROUND -> {
                // attachToRoot is false because the RecyclerView attaches the row view itself.
                val advisorHolder = ItemRoundAdvisorsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                normalWrapper = RoundAdvisorViewHolder(advisorHolder)
            }
            TYPE_NORMAL -> {
                val advisorHolder = ItemNormalAdvisorsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                normalWrapper = NormalAdvisorViewHolder(advisorHolder)
            }
            else -> {
                val advisorHolder = ItemNormalAdvisorsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                normalWrapper = NormalAdvisorViewHolder(advisorHolder)
            }
        }
        return normalWrapper
    }

    override fun getItemCount(): Int {
        return advisors.size
    }

    /**
     * The item is looked up by the holder's absoluteAdapterPosition, not the position argument,
     * and the matching subclass's bind fills the row.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as BaseViewHolder<*>).bind(
            this.advisors[holder.absoluteAdapterPosition]
        )
    }

    override fun getItemViewType(position: Int): Int {
        // The type depends only on slug, so every position gets the same type, e.g. slug
        // "fav_advisors" gives TYPE_ROUND for all rows.
        when (slug) {
            "recent_advisors", "fav_advisors" -> {
                return TYPE_ROUND
            }
            else -> {
                return TYPE_NORMAL
            }
        }
    }

    /**
     * binding must already be the row's root View; it is cast directly, so passing a generated
     * binding object would throw ClassCastException.
     */
    abstract class BaseViewHolder<T>(binding: Any) :
        RecyclerView.ViewHolder(binding as View) {
        abstract fun bind(advisorInfo: AdvisorInfo)
    }

    inner class NormalAdvisorViewHolder(val binding: ItemNormalAdvisorsBinding) :
        BaseViewHolder<AdvisorInfo>(binding.root) {
        /**
         * Holds the label inflated from the layout, so a recycled row whose text was changed to
         * "Busy" can get the original label back.
         */
        private val liveRateText: CharSequence = binding.tvLiveRate.text
        override fun bind(advisorInfo: AdvisorInfo) {

            // Any exception thrown while binding is logged and swallowed, so the views set before
            // the failure keep their new values and the rest keep what the last advisor left.
            try {
                Logs.e("Nanme", advisorInfo.getUsername())
                Logs.e("Order", advisorInfo.getDisplayorder())
                val context = binding.root.context

                // A null or empty picture URL starts no image load and clears the picture.
                if (!advisorInfo.displayPicture.isNullOrEmpty()) {
                    binding.ivAdvisor.loadImageWithPicasso(
                        advisorInfo.displayPicture,
                        200, 200
                    )
                } else {
                    Picasso.get().cancelRequest(binding.ivAdvisor)
                    binding.ivAdvisor.setImageDrawable(null)
                }
                // A null ratings clears the rating views so a recycled row shows no old rating.
                binding.rbAdvisor.rating = advisorInfo.ratings?.toFloat() ?: 0f
                binding.tvRating.setRatings(advisorInfo.ratings)
                binding.ivPlayVideo.setOnClickListener {
                    binding.ivPlayVideo.playVideo(advisorInfo)
                }
                binding.viewAdvisorOptions.apply {
                    setAdvisorTags(
                        tvOneHOur, tvDay,
                        tvNew,
                        tvEspanol,
                        advisorInfo
                    )
                }
                binding.apply {
                    setAdvisorData(
                        advisorInfo, tvName,
                        tvDescription,
                        advisoreadings.tvReading,
                        advisoreadings.tvYear,
                        btnReading,
                        ivFav
                    )
                }
                // Both rate views are hidden first and shown again only for a live status, so a
                // recycled row never keeps the rate of an earlier advisor.
                binding.apply {
                    viewRate.visibility = View.GONE
                    tvLiveRate.visibility = View.GONE
                    // Status "1" shows the rate with the white background and the restored label;
                    // status "2" takes the same steps and then switches to busy styling; e.g.
                    // status "0" leaves both views hidden.
                    if (advisorInfo.live_status == "1" || advisorInfo.live_status == "2") {
                        viewRate.visibility = View.VISIBLE
                        tvLiveRate.visibility = View.VISIBLE
                        tvLiveRate.setTextSize(10f)
                        tvLiveRate.text = liveRateText
                        tvLiveRate.setBackgroundResource(R.drawable.white_blur_bg)
                        calculateLiveRate(advisorInfo, tvRate, tvDiscountedRate)
                        // Runs after the live styling, so for status "2" the busy background, the
                        // "Busy" text and size 12 replace the values set just above.
                        if (advisorInfo.live_status == "2") {
                            tvLiveRate.setBackgroundResource(R.drawable.busytxt_bg)
                            tvLiveRate.setText("Busy")
                            tvLiveRate.setTextSize(12f)
                        }
                    }

                }
                // Six parts of the row (name, reading button, description, ratings, options bar
                // and picture) open the same profile with the advisor's id and username.
                binding.tvName.setOnClickListener {
                    proceedToProfile(context, advisorInfo.id, advisorInfo.username)
                }
                binding.btnReading.setOnClickListener {
                    proceedToProfile(context, advisorInfo.id, advisorInfo.username)
                }
                binding.tvDescription.setOnClickListener {
                    proceedToProfile(context, advisorInfo.id, advisorInfo.username)
                }
                binding.viewRatings.setOnClickListener {
                    proceedToProfile(context, advisorInfo.id, advisorInfo.username)
                }
                binding.viewAdvisorOptions.viewAdvisorOptions.setOnClickListener {
                    proceedToProfile(context, advisorInfo.id, advisorInfo.username)
                }
                binding.ivAdvisor.setOnClickListener {
                    proceedToProfile(context, advisorInfo.id, advisorInfo.username)
                }
                // The favourite tap goes to the listener instead of opening the profile, so the
                // home screen decides how to update the list.
                binding.ivFav.setOnClickListener {
                    advisorClickListener.onClickFavourite(advisorInfo)
                }
            } catch (ex: Exception) {
                // The tag names this holder so the logged error can be traced to the normal row.
                ex.printStackTrace()
                Logs.e(Tag, "NormalAdvisorViewHolder", ex)

            }
        }
    }

    inner class RoundAdvisorViewHolder(val binding: ItemRoundAdvisorsBinding) :
        BaseViewHolder<AdvisorInfo>(binding.root) {
        override fun bind(advisorInfo: AdvisorInfo) {
            val context = binding.root.context
            binding.apply {
                Logs.e("Nanme", advisorInfo.getUsername())
                Logs.e("Order", advisorInfo.getDisplayorder())
                // An empty or null URL clears any pending Glide load and the picture, so a
                // recycled round row does not show the previous advisor's photo.
                if (!advisorInfo.displayPicture.isNullOrEmpty()) {
                    binding.ivAdvisor.resizeImageWithGlide(
                        advisorInfo.displayPicture,
                        200, 200
                    )
                } else {
                    Glide.with(context).clear(binding.ivAdvisor)
                    binding.ivAdvisor.setImageDrawable(null)
                }
                tvName.text = advisorInfo.username
                // The whole round row opens the profile; unlike the normal row there is no
                // favourite or rate handling here.
                binding.root.setOnClickListener {
                    proceedToProfile(context, advisorInfo.id, advisorInfo.username)
                }
            }
        }
    }
}
