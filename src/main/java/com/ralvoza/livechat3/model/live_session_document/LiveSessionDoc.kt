/*
 * Holds one live chat session record parsed by Gson, with each property bound to the JSON key of
 * the same name and the message part kept as a nested Message.
 */
package com.ralvoza.livechat3.model.live_session_document

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor for Gson to call, and
 * absent keys stay as empty strings, zero or an empty Message; credit and duration values stay
 * strings, but the seconds fields and session_id are Int.
 */
data class LiveSessionDoc(
    @SerializedName("advisor_displayname")
    val advisor_displayname: String = "",
    @SerializedName("advisor_id")
    val advisor_id: String = "",
    @SerializedName("client_displayname")
    val client_displayname: String = "",
    @SerializedName("client_id")
    val client_id: String = "",
    @SerializedName("created_at")
    val created_at: String = "",
    @SerializedName("credits_used")
    val credits_used: String = "",
    @SerializedName("duration")
    val duration: String = "",
    @SerializedName("free_credits")
    val free_credits: String = "",

    @SerializedName("free_seconds")
    val free_seconds: Int = 0,
    @SerializedName("message")
    val message: Message = Message(),
    @SerializedName("paid_credits")
    val paid_credits: String = "",
    @SerializedName("paid_seconds")
    val paid_seconds: Int = 0,
    @SerializedName("session_id")
    val session_id: Int = 0,
    @SerializedName("status")
    val status: String = "",
    @SerializedName("updated_at")
    val updated_at: String = ""
)
