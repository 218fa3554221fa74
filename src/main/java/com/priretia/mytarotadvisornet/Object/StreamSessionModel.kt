/*
 * Holds stream session identifiers; only advisorId and userType can be reassigned after
 * construction.
 */
package com.priretia.mytarotadvisornet.Object

data class StreamSessionModel(
    val currentServiceType: String = "",
    val uid: String = "",
    val videoRoomId: String = "",
    val clientId: String = "",
    var advisorId: String = "",
    var userType: String = "")
