/*
 * Predicate selecting any Payload whose id matches the captured payload's id.
 */
package com.priretia.mytarotadvisornet.ui.golive

import com.priretia.mytarotadvisornet.Object.Payload

class LiveRoomBaseActivityRejectQuestion1(private val payload: Payload) :
    Function1<Payload, Boolean> {
    override fun invoke(it: Payload): Boolean = it.id == payload.id

}
