/*
 * Shows up to three live-stream rows from a fixed list of Datum, with advisor name, event name,
 * language and avatar. onBindViewHolder sets each row's divider, then bind fills the row and
 * routes both taps to the LiveStreamListListener given at construction. Name and avatar come from
 * getAdvisorInfo by advisorId, so a missing advisor leaves them null.
 */
package com.priretia.mytarotadvisornet.ui.Home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.priretia.mytarotadvisornet.Object.Datum
import com.priretia.mytarotadvisornet.databinding.ItemLiveStreamBinding
import com.ixnerio.psychictxtapplication.extensions.delay
import com.ixnerio.psychictxtapplication.extensions.getAdvisorInfo
import com.ixnerio.psychictxtapplication.extensions.loadImageWithGlide

class LiveRecyclerAdapter(private val mData: List<Datum>,
                          private val listener: LiveStreamListListener) :
	RecyclerView.Adapter<LiveRecyclerAdapter.LiveHolder>() {

	private val TAG = "LiveRecyclerAdapter"

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveHolder {
		val binding: ItemLiveStreamBinding =
			ItemLiveStreamBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return LiveHolder(binding)
	}

	override fun onBindViewHolder(holder: LiveHolder, position: Int) {
		// The divider line is hidden on the last shown item
		if (position == itemCount - 1) holder.toggleView(false)
		else holder.toggleView(true)
		holder.bind(mData[position])
	}

	// At most three live streams are shown
	override fun getItemCount(): Int {
		return if (mData.size <= 3) mData.size else 3


	}

	inner class LiveHolder(private var itemBinding: ItemLiveStreamBinding) :
		RecyclerView.ViewHolder(itemBinding.root) {
		fun bind(data: Datum) {

			itemBinding.tvAdvisorName.text = getAdvisorInfo(data.advisorId)?.username
			itemBinding.tvCategory.text = data.eventName + " | "
			itemBinding.tvLanguage.text = data.language

			itemBinding.ivAvatar.loadImageWithGlide(getAdvisorInfo(data.advisorId)?.displayPicture)

			itemBinding.btnJoinNow.setOnClickListener {
				// The button is switched off before the listener runs and switched back on in the
				// delay callback, so repeated taps in that window do not start several joins.
				itemBinding.btnJoinNow.isEnabled = false

				delay(1000L) {
					itemBinding.btnJoinNow.isEnabled = true
				}

				listener.onJoinNowClicked(data)
			}
			itemBinding.ivAvatar.setOnClickListener {
				listener.onAvatarClick(data)
			}

		}

		fun toggleView(value: Boolean) {
			if (value) {
				itemBinding.viewLine.visibility = View.VISIBLE
			} else {
				itemBinding.viewLine.visibility = View.GONE
			}
		}
	}


}
