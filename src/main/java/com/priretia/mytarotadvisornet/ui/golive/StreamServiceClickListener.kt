/*
 * Callback for the join button on stream service rows, receiving the tapped StreamServiceObject.
 */
package com.priretia.mytarotadvisornet.ui.golive

import com.priretia.mytarotadvisornet.Model.streamService.StreamServiceObject

interface StreamServiceClickListener {
    fun onStreamServiceJoinPressed(streamServiceObject: StreamServiceObject)
}
