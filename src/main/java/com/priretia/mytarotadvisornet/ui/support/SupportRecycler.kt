/*
 * Adapter that shows Support items, each with an icon and an HTML-parsed title and description. A
 * row tap sends the item's raw title to an IOnClickSupport listener. Every row uses the single
 * holder type NormalAdvisorViewHolder, which is built on the BaseViewHolder abstraction.
 */
package com.priretia.mytarotadvisornet.ui.support

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.priretia.mytarotadvisornet.Object.Support
import com.priretia.mytarotadvisornet.databinding.ItemSupportBinding
import com.priretia.mytarotadvisornet.helper.Logs
import com.ixnerio.psychictxtapplication.extensions.parseHtmlString

class SupportRecycler(var supportList: List<Support>, val onSupportClick: IOnClickSupport) :
    RecyclerView.Adapter<SupportRecycler.BaseViewHolder<*>>() {


    val Tag = SupportRecycler::class.java.simpleName
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return NormalAdvisorViewHolder(ItemSupportBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun getItemCount(): Int {
        return supportList.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
       // Indexes by the holder's absoluteAdapterPosition instead of the position argument.
       holder.bind(supportList[holder.absoluteAdapterPosition])
    }

    inner class NormalAdvisorViewHolder(val binding:ItemSupportBinding):BaseViewHolder<Support>(binding.root){

        override fun bind(support:Support) {
            // A failure while binding, such as a null image, is printed and logged. The row is
            // then left partly bound.
            try {
                binding.apply {

                    ivItem.setImageResource(support.image!!)
                    tvTitle.text=support.title?.parseHtmlString()
                    tvDescription.text =support.description?.parseHtmlString()

                    root.setOnClickListener {
                        // The raw title is passed, not the parsed text, so it compares equal to
                        // the getString values in the listener.
                        onSupportClick.getSupportItem(support.title!!)
                    }

                }

            } catch (e: Exception) {
                e.printStackTrace()
                Logs.e(Tag, "NormalAdvisorViewHolder", e)
            }
        }
    }

    /**
     * The constructor argument is cast to View, so a holder must pass its binding's root view and
     * not the binding itself.
     */
    abstract class BaseViewHolder<in T>(binding: Any) : RecyclerView.ViewHolder(binding as View) {
        abstract fun bind(support: Support)
    }
}
