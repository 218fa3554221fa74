/*
 * Handles the advisor's choice in a request dialog by dispatching on the payload's messageType to
 * the activity's accept or reject method for calls, chats or questions, passing position where
 * that method takes it.
 */
package com.priretia.mytarotadvisornet.ui.golive

import android.app.Dialog

import com.priretia.mytarotadvisornet.Object.Payload

class LiveRoomBaseActivityOnAdvisorAcceptRequest1(
    private val payload: Payload,
    private val activity: LiveRoomBaseActivity,
    private val position: Int
) : Function2<Boolean, Dialog, Unit> {
    override fun invoke(agree: Boolean, dialog: Dialog) {
        if (agree) {
            // Any messageType other than the three listed matches no branch, so nothing is called
            // on the activity.
            when (payload.messageType) {
                "SM_AUDIO_CALL" -> activity.advisorAcceptCall(payload, position)
                "vr_chat_request_client" -> activity.advisorAcceptChat(payload, position)
                "SM_QUESTION" -> activity.acceptQuestion(payload, position)
            }
        } else {
            when (payload.messageType) {
                "SM_AUDIO_CALL" -> activity.advisorRejectCall(payload)
                "vr_chat_request_client" -> activity.advisorRejectChat(payload)
                "SM_QUESTION" -> activity.rejectQuestion(payload, position)

            }
        }
        // The dialog is dismissed on both paths, after the accept or reject call has returned.
        dialog.dismiss()
    }

}
