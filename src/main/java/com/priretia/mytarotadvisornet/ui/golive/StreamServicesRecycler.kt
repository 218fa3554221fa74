/*
 * Shows a list of StreamServiceObject items as rows with an icon, title and description, and
 * forwards join taps to a StreamServiceClickListener. onCreateViewHolder inflates each row and the
 * holder's bind fills its views. onBindViewHolder then attaches the join handler that calls the
 * listener with that row's item.
 */
package com.priretia.mytarotadvisornet.ui.golive

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.priretia.mytarotadvisornet.Model.streamService.StreamServiceObject
import com.priretia.mytarotadvisornet.databinding.ItemStreamServiceBinding
import com.ixnerio.psychictxtapplication.extensions.loadImageWithGlide

class StreamServicesRecycler(
    val mData: List<StreamServiceObject>,
    private val streamServiceClickListener: StreamServiceClickListener
) : RecyclerView.Adapter<StreamServicesRecycler.StreamServiceHolder>() {

    class StreamServiceHolder(val binding: ItemStreamServiceBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: StreamServiceObject) = with(binding) {
            // The icon is loaded from data.icon through the loadImageWithGlide extension; title
            // and description are plain text.
            ivIcon.loadImageWithGlide(data.icon)
            tvTitle.text = data.title
            tvDescription.text = data.description
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StreamServiceHolder {
        return StreamServiceHolder(
            ItemStreamServiceBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: StreamServiceHolder, position: Int) {
        val item = mData[position]
        holder.bind(item)
        // The handler is replaced on every bind, so a recycled holder never keeps an earlier row's
        // handler. The lambda captures this bind's position and reads mData at that index again
        // when tapped.
        holder.binding.btnJoin.setOnClickListener {
            streamServiceClickListener.onStreamServiceJoinPressed(mData[position])
        }
    }

    override fun getItemCount(): Int = mData.size

}
