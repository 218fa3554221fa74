/*
 * Adapter that renders one section's sub-menu entries and passes taps to an IMoreItem listener.
 * Each row's look depends on comparing the entry's name with localized strings. The
 * email-notifications row shows a switch instead of an arrow. The delete-account row gets a
 * different title color. The top-up and coupon rows show a login marker when PaperSession reports
 * no credential login. Taps on the title or icon report the entry name, and taps on the switch
 * report 1 or 0.
 */
package com.priretia.mytarotadvisornet.ui.more

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.priretia.mytarotadvisornet.Object.MoreModel
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.databinding.MoreSubItemBinding
import com.priretia.mytarotadvisornet.helper.PaperSession
import com.priretia.mytarotadvisornet.utils.userSession

class MoreItemRecycler(private var subMenu: List<MoreModel.SubMenu>, private val iMoreItem: IMoreItem) :
    RecyclerView.Adapter<MoreItemRecycler.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            MoreSubItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(subMenu[position])
    }

    override fun getItemCount(): Int {
        return subMenu.size
    }

    inner class ViewHolder(private val binding: MoreSubItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(subMenu: MoreModel.SubMenu) {
            val context = binding.root.context
            binding.apply {
                ivItem.setImageResource(subMenu.image)
                tvTitle.text = subMenu.name
                // Holders are recycled, so the arrow and login marker are reset here before the
                // name checks below change them.
                ivArrow.isVisible = true
                ivRequiresLogin.isVisible=false
                if (subMenu.name.equals(context.getString(R.string.response_email_notifications))) {
                    ivArrow.isVisible = false
                    swNotification.isVisible = true
                }else{
                    ivArrow.isVisible = true
                    swNotification.isVisible = false
                }
                // There is no else branch, so a recycled holder keeps the tags color if it last
                // showed the delete-account row.
                if (subMenu.name.equals(context.getString(R.string.delete_account))) {
                tvTitle.setTextColor(ContextCompat.getColor(context, R.color.tags_color))
                }

                // Both the name match and a non-credential login are needed, and in that case the
                // marker replaces the arrow.
                if((subMenu.name.equals(context.getString(R.string.top_up_my_balance))||
                            subMenu.name.equals(context.getString(R.string.activate_coupon))) &&
                    !PaperSession.isLoginWithCredential){
                    ivRequiresLogin.isVisible=true
                    ivArrow.isVisible=false
                }

                // The switch is only set here when the session's email_subscription is "1". A null
                // session or any other value leaves the switch as it was.
                if(userSession?.email_subscription=="1"){
                    swNotification.isChecked=userSession?.email_subscription=="1"
                }

                // The name is forced non-null, so a sub-menu entry with a null name throws on tap.
                tvTitle.setOnClickListener { iMoreItem.getTag(subMenu.name!!) }
                // Icon taps are routed through the title's listener so both report the same name.
                ivItem.setOnClickListener { tvTitle.performClick() }
                // isChecked is read after the click has toggled it, so the reported value is the
                // new state: checked sends 1, unchecked sends 0.
                swNotification.setOnClickListener {
                    if(swNotification.isChecked){
                        iMoreItem.notificationStatus(1)
                    }else{
                        iMoreItem.notificationStatus(0)
                    }
                }


            }
        }
    }
}
