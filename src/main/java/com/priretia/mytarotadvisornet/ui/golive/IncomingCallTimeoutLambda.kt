/*
 * Runs when the incoming-request countdown ends, closing the dialog held in the shared holder,
 * clearing the pending call payload, stopping the ringtone and returning the UI to NORMAL.
 */
package com.priretia.mytarotadvisornet.ui.golive

import android.app.Dialog
import android.os.CountDownTimer
import com.priretia.mytarotadvisornet.utils.soundPoolManager
import kotlin.jvm.internal.Ref

internal class IncomingCallTimeoutLambda(
    private val dialog: Ref.ObjectRef<Dialog?>,
    private val activity: LiveRoomBaseActivity
) : (CountDownTimer) -> Unit {
    override fun invoke(timer: CountDownTimer) {
        // Timeout, dismiss dialog and reset state
        dialog.element?.dismiss()
        // With ?. both close calls are skipped when the holder is still null.
        dialog.element?.cancel()
        liveStreamAudioCallPayload = null
        soundPoolManager?.stopRinging() // Stop ringtone
        activity.updateUI(UIState.NORMAL) // Reset UI to NORMAL
    }
}
