/*
 * Lists MenuModel entries, each row showing an icon and name, and reports a tap by passing the
 * entry's name to IMoreItem.getTag. updateList swaps in a new list and redraws every row.
 */
package com.priretia.mytarotadvisornet.ui.Orders

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.priretia.mytarotadvisornet.Object.MenuModel
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.databinding.ItemMenuBinding
import com.priretia.mytarotadvisornet.ui.more.IMoreItem

class MenuItemRecycler(private var menuMutableList: List<MenuModel>, private val iMoreItem: IMoreItem) :
	RecyclerView.Adapter<MenuItemRecycler.ViewHolder>() {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemRecycler.ViewHolder {
		val item = ItemMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return ViewHolder(item)
	}


	override fun onBindViewHolder(holder: MenuItemRecycler.ViewHolder, position: Int) {
		holder.bind(menuMutableList[position])
	}


	override fun getItemCount(): Int {
		return menuMutableList.size
	}

	/**
	 * Replaces the list reference rather than copying the contents, then calls
	 * notifyDataSetChanged, so all visible rows are rebound.
	 */
	fun updateList(tabs: List<MenuModel>) {

		this.menuMutableList = tabs
		refreshAdapter()
	}

	fun refreshAdapter() {
		notifyDataSetChanged()
	}


	inner class ViewHolder(private val binding: ItemMenuBinding) : RecyclerView.ViewHolder(binding.root) {
		@SuppressLint("ResourceAsColor")
		fun bind(menuModel: MenuModel) {
			val context = binding.root.context

			binding.ivItem.setImageResource(menuModel.image)
			binding.tvTitle.text = menuModel.name
			menuModel.apply {

				// The log out entry is set apart and highlighted
				if (this.name == context.getString(R.string.log_out)) {
					binding.viewSpacer.visibility = View.VISIBLE
					binding.tvTitle.setTextColor(context.getColor(R.color.tags_color))
				}

			}

			binding.root.setOnClickListener {
				// The name must be non-null because !! throws otherwise, and the callback receives
				// it as the key.
				iMoreItem.getTag(menuModel.name!!)
			}
		}
	}
}
