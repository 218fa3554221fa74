/*
 * Confirmation callback for rejecting a request: when agree is true, it calls the activity's
 * reject method that matches the payload's messageType; the dialog is dismissed in every case.
 */
package com.priretia.mytarotadvisornet.ui.golive

import android.app.Dialog

import com.priretia.mytarotadvisornet.Object.Payload

class LiveRoomBaseActivityOnAdvisorRejectRequest1(
    private val payload: Payload,
    private val activity: LiveRoomBaseActivity,
    private val position: Int
) : Function2<Boolean, Dialog, Unit> {
    override fun invoke(agree: Boolean, dialog: Dialog) {
        if (agree) {
            // Question rejections also pass position, while call and chat rejections take only the
            // payload.
            when (payload.messageType) {
                "SM_AUDIO_CALL" -> activity.advisorRejectCall(payload)
                "vr_chat_request_client" -> activity.advisorRejectChat(payload)
                "SM_QUESTION" -> activity.rejectQuestion(payload, position)


            }

            dialog.dismiss()
        } else {
            dialog.dismiss()
        }

    }
}
