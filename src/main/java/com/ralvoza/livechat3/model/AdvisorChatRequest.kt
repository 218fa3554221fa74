/*
 * Holds a chat request's session id, timestamp, status and type as strings.
 */
package com.ralvoza.livechat3.model

data class AdvisorChatRequest(
        val session_id: String = "",
        val timestamp: String = "",
        val status: String = "",
        val type: String = ""
)
