/*
 * Handles the server reply to a voice call request. It first shows the start button again and
 * hides the progress bar. On success it stores the sum of the granted free and paid seconds in the
 * activity, publishes the payload to the room channel, sets the service type to audio call and
 * moves the UI to queued. On failure it shows the server message and clears the shared question
 * payload.
 */
package com.priretia.mytarotadvisornet.ui.golive

import com.priretia.mytarotadvisornet.Object.Payload
import com.priretia.mytarotadvisornet.PubNub.PubnubManager
import com.priretia.mytarotadvisornet.databinding.ViewVoiceCallConfirmationDialogBinding
import com.ixnerio.psychictxtapplication.extensions.gone
import com.ixnerio.psychictxtapplication.extensions.show
import com.ixnerio.psychictxtapplication.extensions.showToast
import org.json.JSONObject

internal class SendCallRequestLambda(
    private val binding: ViewVoiceCallConfirmationDialogBinding,
    private val activity: LiveRoomBaseActivity,
    private val payload: Payload
) : (String) -> Unit {
    override fun invoke(it: String) {
        // This runs before any parsing, so the button comes back even if a later step throws.
        with(binding) { btnStart.show(); pb.gone() }
        if (JSONObject(it).getString("result")
                .equals("1")
        ) {
            val free_minutes = JSONObject(it).getString("free_seconds")
            val paid_minutes = JSONObject(it).getString("paid_seconds")

            // toInt throws on non-numeric text; for example, free 60 and paid 240 give
            // totalSeconds 300.
            val seconds = free_minutes.toInt() + paid_minutes.toInt()

            // These values Will be Used in calculation
            activity.totalSeconds = seconds

            // Because instance may be null, the publish can be skipped while the service type and
            // UI still change.
            PubnubManager.instance?.publishMessage(
                payload,
                activity.channelName,
                payload.messageType
            )
            activity.currentServiceType = StreamServiceType.AUDIO_CALL
            activity.updateUI(
                UIState.QUEUED
            )
        } else {
            activity.showToast(JSONObject(it).getString("message"))
            // Only this failure path resets the shared question payload; success leaves it in
            // place.
            clientQuestionPayload = null
        }
    }
}
