/*
 * Ignores the reply text, adds the payload sender to the muted list and hides the message view.
 */
package com.priretia.mytarotadvisornet.ui.golive

import com.priretia.mytarotadvisornet.Object.Payload

internal class MuteAddLambda(private val activity: LiveRoomBaseActivity, private val payload: Payload) : (String) -> Unit {

    override fun invoke(it: String) {
        activity.mutedClientList.add(payload.senderId)
        activity.showMessageView(false)
    }
}
