/*
 * Outer adapter for the More screen. Each MoreModel becomes a titled section, and its sub-menu
 * appears in a nested vertical list backed by MoreItemRecycler. Every nested list shares the same
 * IMoreItem listener. updateList swaps in a new list of sections and redraws all of them.
 */
package com.priretia.mytarotadvisornet.ui.more

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priretia.mytarotadvisornet.Object.MoreModel
import com.priretia.mytarotadvisornet.databinding.MoreItemBinding

class MoreRecycler(private var moreModels: List<MoreModel>, private val iMoreItem: IMoreItem) :
    RecyclerView.Adapter<MoreRecycler.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            MoreItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(moreModels[position])
    }

    override fun getItemCount(): Int {
        return moreModels.size
    }

    inner class ViewHolder(private val binding: MoreItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(moreModel: MoreModel) {
            binding.apply {
                tvTitle.text = moreModel.title
                // A new layout manager and nested adapter are created on every bind, because a
                // recycled holder may now show a different section's sub-menu.
                val layoutManager = LinearLayoutManager(binding.root.context)
                layoutManager.orientation = LinearLayoutManager.VERTICAL
                rvSubMenu.layoutManager = layoutManager
                val moreItemRecycler = MoreItemRecycler(moreModel.subMenulist, iMoreItem)
                rvSubMenu.adapter = moreItemRecycler
            }
        }
    }

    /**
     * Replaces the list reference outright. Nothing is diffed, so every visible section rebinds.
     */
    fun updateList(tabs: List<MoreModel>) {
        moreModels = tabs
        refreshAdapter()
    }

    fun refreshAdapter() {
        notifyDataSetChanged()
    }


}
