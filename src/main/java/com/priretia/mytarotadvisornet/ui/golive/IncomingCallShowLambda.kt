/*
 * Plays the ringtone and shows the incoming-request dialog, wiring its answer to
 * IncomingCallResponseLambda and storing the created dialog in a shared holder.
 */
package com.priretia.mytarotadvisornet.ui.golive

import android.app.Activity
import android.app.Dialog
import com.priretia.mytarotadvisornet.Object.Payload
import com.priretia.mytarotadvisornet.utils.soundPoolManager
import com.ixnerio.psychictxtapplication.extensions.showIncomingRequestDialog
import kotlin.jvm.internal.Ref

internal class IncomingCallShowLambda(
    private val dialog: Ref.ObjectRef<Dialog?>,
    private val activity: LiveRoomBaseActivity,
    private val payload: Payload,
) : (Activity) -> Unit {
    override fun invoke(it: Activity) {
        soundPoolManager?.playRinging() // Play ringtone
        // The holder is the same one IncomingCallTimeoutLambda receives, which lets the timeout
        // close this dialog.
        dialog.element = activity.showIncomingRequestDialog(
            payload.alert,
            IncomingCallResponseLambda(payload, activity)
        )
    }
}
