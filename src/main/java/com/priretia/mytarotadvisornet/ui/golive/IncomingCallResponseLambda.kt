/*
 * Acts on the user's answer in the incoming-request dialog by sending accept or reject to the
 * activity, choosing the call or the chat path by whether messageType equals vr_call_request.
 * Whichever way it goes, it then clears the shared pending call payload, cancels the activity's
 * waiting timer, closes the dialog and stops the ringtone.
 */
package com.priretia.mytarotadvisornet.ui.golive

import android.app.Dialog
import com.priretia.mytarotadvisornet.Object.Payload
import com.priretia.mytarotadvisornet.utils.soundPoolManager

internal class IncomingCallResponseLambda(
    private val payload: Payload,
    private val activity: LiveRoomBaseActivity
) : (Boolean, Dialog) -> Unit {
    override fun invoke(accept: Boolean, dialog: Dialog) {
        if (accept) {
            // Accept the call
            if (payload.messageType == "vr_call_request") {
                // Accepting a call passes the shared clientQuestionPayload, while the chat paths
                // pass this payload.
                activity.clientAcceptCall(clientQuestionPayload)
            } else {
                activity.clientAcceptChatRequest(payload)
            }
        } else {
            // Reject the call
            if (payload.messageType == "vr_call_request") {
                activity.clientRejectsCallRequest() // Notify activity
            } else {
                activity.clientRejectChatRequest(payload)
            }
        }
        // These cleanup steps sit outside both branches, so accept and reject end the same way.
        liveStreamAudioCallPayload = null
        activity.waitingTimer?.cancel()
        dialog.dismiss()
        soundPoolManager?.stopRinging()
    }
}
