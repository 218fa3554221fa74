/*
 * Shows a fixed list of gifts in a RecyclerView, one row per gift with its image, name and cost.
 * onCreateViewHolder inflates a row, onBindViewHolder hands the gift at that position to the
 * holder, and tapping a row passes that gift to the listener given at construction.
 */
package com.priretia.mytarotadvisornet.ui.golive

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.priretia.mytarotadvisornet.Object.Agora.Gifts
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.databinding.ItemGiftBinding
import com.ixnerio.psychictxtapplication.extensions.loadImageWithGlide

/**
 *  Gift Recycle View Adapter to show Gift data and their names, Costs
 *
 * */
class GiftAdapter(
    private val dataList: List<Gifts>, private val giftsListListener: GiftsListListener
) : RecyclerView.Adapter<GiftAdapter.GiftHolder>() {

    /**
     * Inner, so bind can reach the adapter's listener.
     */
    inner class GiftHolder(private val binding: ItemGiftBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: Gifts) {
            binding.ivGift.loadImageWithGlide(data.imageUrl)
            binding.tvTitle.text = data.name
            binding.tvPrice.text = binding.root.context.getString(R.string.gift_price, data.cost)
            // The listener is set again on each bind, so a recycled row reports the gift it now
            // shows.
            itemView.setOnClickListener {
                giftsListListener.onGiftSelected(data)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = ItemGiftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GiftHolder(binding)
    }

    override fun onBindViewHolder(holder: GiftHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
