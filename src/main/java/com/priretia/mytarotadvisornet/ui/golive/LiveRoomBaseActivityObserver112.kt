/*
 * Observer that plays the captured gift image animation, whatever Boolean it receives.
 */
package com.priretia.mytarotadvisornet.ui.golive

class LiveRoomBaseActivityObserver112(
    private val activity: LiveRoomBaseActivity,
    private val imageUrl: String
) :
    Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        activity.playGiftAnimation(imageUrl)

    }
}
