/*
 * Matches a Payload whose id equals the id of the Payload captured at construction.
 */
package com.priretia.mytarotadvisornet.ui.golive

import com.priretia.mytarotadvisornet.Object.Payload

class LiveRoomBaseActivityAcceptQuestion1 (private val payload: Payload): Function1<Payload, Boolean> {

    override fun invoke(payload_: Payload): Boolean{

        return payload_.id == payload.id
    }

}
