/*
 * Shows coupons with a title, a description and, when an end date is present, a formatted expiry
 * line. Tapping Activate Now passes the coupon to ICouponClick. setCoupons swaps the backing list
 * and redraws all rows. Binding is wrapped so that an exception while filling a row is logged
 * instead of thrown.
 */
package com.priretia.mytarotadvisornet.ui.coupon

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.priretia.mytarotadvisornet.Object.Coupon
import com.priretia.mytarotadvisornet.databinding.ItemCouponV2Binding
import com.priretia.mytarotadvisornet.helper.Logs
import com.priretia.mytarotadvisornet.utils.Util
import com.ixnerio.psychictxtapplication.extensions.gone
import com.ixnerio.psychictxtapplication.extensions.show

class CouponsAdapter(
    private var couponsList: ArrayList<Coupon>,
    var iCouponClick: ICouponClick
) : RecyclerView.Adapter<CouponsAdapter.ItemViewHolder>() {
    private val Tag = javaClass.simpleName
    inner class ItemViewHolder(val binding: ItemCouponV2Binding) : RecyclerView.ViewHolder(binding.root) {
        fun setData(data: Coupon) {

            with(binding) {

                // The coupon is read again from couponsList at the holder's position, so the data
                // argument does not decide what is shown.
                val coupon = couponsList[position]
                tvTitle.text = coupon.name
                tvDescription.text = coupon.description
                // Both branches set visibility because recycled rows may keep the previous
                // coupon's state, and an empty end_date means no expiry is shown.
                if (coupon.end_date != "") {
                    tvExpiry.show()
                    val date = Util.getDefaultTimeZone(coupon.end_date)
                    tvExpiry.text = "Offer Expires on ${Util.changeformat(date)}"
                } else tvExpiry.gone()

                btnActivateNow.setOnClickListener { iCouponClick.getCoupon(coupon) }


            }

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            ItemCouponV2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        try {
            // Uses absoluteAdapterPosition instead of the position argument, and any failure, such
            // as an index outside couponsList, is logged under the class name.
            val data = couponsList[holder.absoluteAdapterPosition]
            holder.setData(data)
        } catch (e: Exception) {
            Logs.e(Tag, "onBindViewHolder", e)
        }
    }

    override fun getItemCount(): Int {
        return couponsList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCoupons(couponsList: ArrayList<Coupon>) {
        this.couponsList = couponsList
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return if (position < couponsList.size) {
            1
        } else position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
