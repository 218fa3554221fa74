/*
 * Callback through which the stream adapter hands a tapped row's Payload out.
 */
package com.priretia.mytarotadvisornet.ui.golive

import com.priretia.mytarotadvisornet.Object.Payload

interface StreamMessageClickListener {
    fun onStreamMessageClicked(payload: Payload)
}
