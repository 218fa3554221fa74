/*
 * Ignores the reply text, removes the payload sender from the muted list and shows the message
 * view again.
 */
package com.priretia.mytarotadvisornet.ui.golive

import com.priretia.mytarotadvisornet.Object.Payload

internal class MuteRemoveLambda(
    private val activity: LiveRoomBaseActivity,
    private val payload: Payload
) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.mutedClientList.remove(payload.senderId)
        activity.showMessageView(true)
    }
}
