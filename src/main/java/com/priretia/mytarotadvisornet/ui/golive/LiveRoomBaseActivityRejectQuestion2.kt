/*
 * Singleton String callback that accepts a string and performs no work.
 */
package com.priretia.mytarotadvisornet.ui.golive

object LiveRoomBaseActivityRejectQuestion2 : Function1<String, Unit> {
    override fun invoke(it: String) {

    }

}
