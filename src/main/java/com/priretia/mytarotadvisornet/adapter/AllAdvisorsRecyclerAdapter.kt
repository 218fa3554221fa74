/*
 * Shows a list of advisors in a RecyclerView. The adapter reads each advisor from the advisors
 * list by position and passes it to a view holder's bind. Bind fills the row's image, text,
 * ratings, tags and live rate, and sets click listeners. Profile clicks open the profile screen
 * through helper functions, while favourite clicks go back to advisorClickListener.
 * onCreateViewHolder inflates the normal-advisor layout whatever the view type, so rows are bound
 * by NormalAdvisorViewHolder.
 */
package com.priretia.mytarotadvisornet.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.priretia.mytarotadvisornet.Object.AdvisorInfo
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
import com.priretia.mytarotadvisornet.ui.profile.AdvisorDetailActivity
import com.ixnerio.psychictxtapplication.extensions.loadImageWithPicasso
import com.ixnerio.psychictxtapplication.extensions.resizeImageWithGlide
import com.bumptech.glide.Glide
import com.squareup.picasso.Picasso

/**
 * advisors is a var, so the list can be swapped, and getItemCount and onBindViewHolder read
 * whichever list it holds at that moment.
 */
class AllAdvisorsRecyclerAdapter(var advisors: ArrayList<AdvisorInfo>, val advisorClickListener: IHomeItem): RecyclerView.Adapter<AllAdvisorsRecyclerAdapter.BaseViewHolder<*>>() {
    val Tag = AdvisorsRecyclerAdapter.javaClass.simpleName

    /**
     * Subclasses pass their binding's root view, which the constructor hands to
     * RecyclerView.ViewHolder as the item view.
     */
    abstract class BaseViewHolder<T>(binding: Any) : RecyclerView.ViewHolder((binding as View)) {
        abstract fun bind(item: AdvisorInfo)
    }

    inner class RoundAdvisorViewHolder(val binding: ItemRoundAdvisorsBinding) : BaseViewHolder<AdvisorInfo>(binding.root) {
        /**
         * Binds the image and name, then makes the whole row open AdvisorDetailActivity with the
         * advisor's id under the "advisor_id" extra.
         */
        override fun bind(advisorInfo: AdvisorInfo) {
            val context = binding.root.context
            val binding = this.binding
            // Set advisor image
            if (advisorInfo.displayPicture?.isNotEmpty() == true) {
                binding.ivAdvisor.resizeImageWithGlide(advisorInfo.displayPicture, 200, 200)
            } else {
                // Clearing the Glide request and the drawable keeps a recycled row from showing
                // the previous advisor's image, or one that finishes loading late.
                Glide.with(context).clear(binding.ivAdvisor)
                binding.ivAdvisor.setImageDrawable(null)
            }

            // Set advisor name
            binding.tvName.text = advisorInfo.username

            // The listener is set again on every bind, so it always captures the advisor now shown
            // in this row.
            binding.root.setOnClickListener{
                val intent: Intent = Intent(context, AdvisorDetailActivity::class.java)
                intent.putExtra("advisor_id", advisorInfo.id)
                context.startActivity(intent)
            }
        }
    }

    inner class NormalAdvisorViewHolder(val binding: ItemNormalAdvisorsBinding) : BaseViewHolder<AdvisorInfo>(binding.root) {
        override fun bind(advisorInfo: AdvisorInfo) {
            val binding = this.binding
            // Any exception while binding is printed and logged, then swallowed, so the row may
            // stay partly filled with the previous advisor's data.
            try {
                val context = binding.root.context
                // Set advisor image
                if (advisorInfo.displayPicture?.isNotEmpty() == true) {
                    binding.ivAdvisor.loadImageWithPicasso(advisorInfo.displayPicture, 200, 200)
                } else {
                    // Cancelling the pending Picasso load stops an earlier advisor's image from
                    // landing in this recycled view.
                    Picasso.get().cancelRequest(binding.ivAdvisor)
                    binding.ivAdvisor.setImageDrawable(null)
                }

                // A null ratings clears the rating views so a recycled row shows no old rating.
                binding.rbAdvisor.rating = advisorInfo.ratings?.toFloat() ?: 0f
                binding.tvRating.setRatings(advisorInfo.ratings)

                binding.ivPlayVideo.setOnClickListener {
                    binding.ivPlayVideo.playVideo(advisorInfo)
                }

                // Running on viewAdvisorOptions lets its tag TextViews be passed by their plain
                // names.
                binding.viewAdvisorOptions.run {
                    setAdvisorTags(tvOneHOur, tvDay, tvNew, tvEspanol, advisorInfo)
                }

                binding.run {
                    setAdvisorData(advisorInfo, tvName, tvDescription, advisoreadings.tvReading, advisoreadings.tvYear, btnReading, ivFav)

                    // Both rate views are hidden first, so a recycled row does not keep them
                    // visible. They are shown only when live_status is "1" or "2"; for example,
                    // "0" or null leaves them hidden.
                    viewRate.visibility = View.GONE
                    tvLiveRate.visibility = View.GONE

                    if(advisorInfo.live_status == "1" || advisorInfo.live_status == "2"){
                        viewRate.visibility = View.VISIBLE
                        tvLiveRate.visibility = View.VISIBLE
                        calculateLiveRate(advisorInfo, tvRate, tvDiscountedRate)
                    }

                    // Name, reading button, description, ratings, options and image all lead to
                    // the same profile call with this advisor's id and username.
                    tvName.setOnClickListener{
                        proceedToProfile(context, advisorInfo.id, advisorInfo.username)
                    }
                    btnReading.setOnClickListener{
                        proceedToProfile(context, advisorInfo.id, advisorInfo.username)
                    }
                    tvDescription.setOnClickListener{
                        proceedToProfile(context, advisorInfo.id, advisorInfo.username)
                    }
                    viewRatings.setOnClickListener{
                        proceedToProfile(context, advisorInfo.id, advisorInfo.username)
                    }
                    viewAdvisorOptions.viewAdvisorOptions.setOnClickListener{
                        proceedToProfile(context, advisorInfo.id, advisorInfo.username)
                    }

                    ivAdvisor.setOnClickListener{
                        proceedToProfile(context, advisorInfo.id, advisorInfo.username)
                    }
                    // Favourite handling is left to the listener passed to the adapter; the row
                    // itself does not change ivFav here.
                    ivFav.setOnClickListener{
                        advisorClickListener.onClickFavourite(advisorInfo)
                    }
                }
            }catch(e: Exception){
                e.printStackTrace()
                Logs.e(Tag,"NormalAdvisorViewHolder", e)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // viewType is not read, so every holder is a NormalAdvisorViewHolder built on a
        // non-attached inflated row.
        val binding: ItemNormalAdvisorsBinding = ItemNormalAdvisorsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return NormalAdvisorViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return advisors.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // The item is looked up by the holder's absoluteAdapterPosition rather than the position
        // argument.
        val item = advisors[holder.absoluteAdapterPosition]
        holder.bind(item)
    }

}
