/*
 * Plain data holder for a session's id, status and date strings, each defaulting to empty.
 */
package com.priretia.mytarotadvisornet.Object.FirebaseChatModel.LiveSessionDocument

data class PushTokenDoc(
    val session_id: String = "",
    val session_status: String = "",
    val session_date: String = ""
)
