/*
 * Reply callback that takes the server text and discards it.
 */
package com.priretia.mytarotadvisornet.ui.golive

internal object ResumeAudioCallLambda : (String) -> Unit {
    override fun invoke(it: String) {
        // Response is ignored.
    }
}
