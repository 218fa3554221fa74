/*
 * Function object used as a callback. When it receives "1", it copies the shared status
 * reference's current value into the activity's userInfo favourite flag. Any other value is
 * ignored, and so is a null userInfo.
 */
package com.priretia.mytarotadvisornet.ui.profile

import com.priretia.mytarotadvisornet.Object.AdvisorInfo
import kotlin.jvm.internal.Ref

class FavouriteStatusCallback(
    private val activity: AdvisorDetailActivity,
    private val status: Ref.ObjectRef<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        if (it == "1") {
            activity.userInfo?.is_favourite = status.element
        }
    }
}
