/*
 * Describes one chat message inside a session record, mapped through Gson from JSON keys of the
 * same name.
 */
package com.ralvoza.livechat3.model.live_session_document

import com.google.gson.annotations.SerializedName

/**
 * Properties are var, so callers can change a parsed message in place; all are strings defaulting
 * to empty, so a key missing from the JSON yields an empty string rather than null.
 */
data class Message(
    @SerializedName("message_review_id")
    var message_review_id: String = "",

    @SerializedName("message_type")
    var message_type: String = "",
    @SerializedName("msg_text")
    var msg_text: String = "",
    @SerializedName("receiver_displayname")
    var receiver_displayname: String = "",
    @SerializedName("receiver_id")
    var receiver_id: String = "",
    @SerializedName("receiver_type")
    var receiver_type: String = "",
    @SerializedName("response_time")
    var response_time: String = "",
    @SerializedName("sender_displayname")
    var sender_displayname: String = "",
    @SerializedName("sender_id")
    var sender_id: String = "",
    @SerializedName("sender_type")
    var sender_type: String = "",
    @SerializedName("status")
    var status: String = "",
    @SerializedName("video_url")
    var video_url: String = ""
)
