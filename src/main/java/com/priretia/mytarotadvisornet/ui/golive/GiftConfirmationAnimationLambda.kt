package com.priretia.mytarotadvisornet.ui.golive

import com.priretia.mytarotadvisornet.Object.Agora.Gifts

// Plays the gift animation regardless of the flag passed in
internal class GiftConfirmationAnimationLambda(
    private val activity: LiveRoomBaseActivity,
    private val data: Gifts
) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        // The confirmed flag is never read, so both true and false play the animation.
        activity.playGiftAnimation(data.imageUrl)
    }
}
