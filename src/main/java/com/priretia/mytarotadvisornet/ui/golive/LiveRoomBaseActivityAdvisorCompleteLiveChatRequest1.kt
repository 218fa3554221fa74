/*
 * Compares a Payload's id with clientQuestionPayload's id, which is read again on every call.
 */
package com.priretia.mytarotadvisornet.ui.golive

import com.priretia.mytarotadvisornet.Object.Payload

object LiveRoomBaseActivityAdvisorCompleteLiveChatRequest1 : Function1<Payload, Boolean>{

    override fun invoke(payload_: Payload): Boolean{

        return payload_.id == clientQuestionPayload?.id
    }
}
