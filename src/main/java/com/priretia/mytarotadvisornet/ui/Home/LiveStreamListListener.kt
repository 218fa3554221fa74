package com.priretia.mytarotadvisornet.ui.Home

import com.priretia.mytarotadvisornet.Object.Datum

/**
 * Callbacks a live-stream row sends with its Datum when tapped.
 */
interface LiveStreamListListener {
	fun onAvatarClick(data: Datum)
	fun onJoinNowClicked(data: Datum)
}
