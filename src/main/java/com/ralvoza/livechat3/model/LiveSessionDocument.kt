/*
 * Records a live session's advisor, client, creation time and status.
 */
package com.ralvoza.livechat3.model

/**
 * Every field defaults to empty, which gives the class a no-argument constructor; credit and
 * second counts are strings, not numbers.
 */
data class LiveSessionDocument(

        val advisor_displayname: String = "",
        val advisor_id: String = "",
        val client_displayname: String = "",
        val client_id: String = "",
        val created_at: String = "",
        val free_credits: String = "",
        val paid_credits: String = "",
        val free_seconds: String = "",
        val paid_seconds: String = "",
        val session_id: String = "",
        val status: String = ""

)
