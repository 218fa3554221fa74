package com.priretia.mytarotadvisornet.ui.coupon

import com.priretia.mytarotadvisornet.Object.Coupon

/**
 * Coupon actions: a coupon picked from the list, and the confirmation to apply one in place of the
 * current discount. Each screen overrides the one it handles.
 */
interface ICouponClick {
    fun getCoupon(coupon: Coupon) {}

    fun applyCoupon() {}
}
