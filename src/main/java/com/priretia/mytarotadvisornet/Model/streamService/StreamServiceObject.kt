/*
 * Data class grouping four defaulted values with a StreamServiceType; only enum has no default, so
 * callers must always pass it.
 */
package com.priretia.mytarotadvisornet.Model.streamService

import com.priretia.mytarotadvisornet.ui.golive.StreamServiceType

data class StreamServiceObject(
    val icon: Int = 0,
    val title: String = "",
    val description: String = "",
    val isAvailable: String = "",

    val enum: StreamServiceType
)
