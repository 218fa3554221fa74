/*
 * Stateless String callback whose invoke does nothing with its argument.
 */
package com.priretia.mytarotadvisornet.ui.golive

object LiveRoomBaseActivityOnAdvisorAcceptRequest2 : Function1<String, Unit> {
    override fun invoke(it: String) {

    }

}
