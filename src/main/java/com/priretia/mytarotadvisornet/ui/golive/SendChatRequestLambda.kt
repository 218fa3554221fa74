/*
 * Handles the reply to a chat request in the same way as the voice call reply, except that it
 * publishes nothing and sets the service type to live chat before the UI moves to queued.
 */
package com.priretia.mytarotadvisornet.ui.golive

import com.priretia.mytarotadvisornet.databinding.ViewVoiceCallConfirmationDialogBinding
import com.ixnerio.psychictxtapplication.extensions.gone
import com.ixnerio.psychictxtapplication.extensions.show
import com.ixnerio.psychictxtapplication.extensions.showToast
import org.json.JSONObject

// Handles the response to a chat request
internal class SendChatRequestLambda(
    private val binding: ViewVoiceCallConfirmationDialogBinding,
    private val activity: LiveRoomBaseActivity
) : (String) -> Unit {
    override fun invoke(it: String) {
        // This runs before parsing, so the button and progress bar are reset even when the reply
        // is malformed.
        with(binding) { btnStart.show(); pb.gone() }
        if (JSONObject(it).getString("result")
                .equals("1")
        ) {
            val free_minutes = JSONObject(it).getString("free_seconds")
            val paid_minutes = JSONObject(it).getString("paid_seconds")

            // For example, free 0 and paid 180 set totalSeconds to 180; non-numeric text makes
            // toInt throw.
            val seconds = free_minutes.toInt() + paid_minutes.toInt()

            // These values Will be Used in calculation
            activity.totalSeconds = seconds
            activity.currentServiceType = StreamServiceType.LIVE_CHAT
            activity.updateUI(
                UIState.QUEUED
            )
        } else {
            // getString throws if the failure reply has no message key.
            activity.showToast(JSONObject(it).getString("message"))
            clientQuestionPayload = null
        }
    }
}
