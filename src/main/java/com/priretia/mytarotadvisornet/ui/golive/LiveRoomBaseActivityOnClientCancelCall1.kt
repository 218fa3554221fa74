/*
 * Predicate matching any Payload from the same sender as the captured payload, compared by
 * senderId.
 */
package com.priretia.mytarotadvisornet.ui.golive

import com.priretia.mytarotadvisornet.Object.Payload

class LiveRoomBaseActivityOnClientCancelCall1(private val payload: Payload) :
    Function1<Payload, Boolean> {
    override fun invoke(it: Payload): Boolean = it.senderId == payload.senderId

}
