/*
 * Gson model describing the end of a stream service: durations, credits used, a message, an
 * integer result code, the room id and the rating options to offer. Durations and credits arrive
 * as strings.
 */
package com.priretia.mytarotadvisornet.Model.Agora

import com.google.gson.annotations.SerializedName

data class StreamServiceEndPayload(
    @SerializedName("call_duration")
    val callDuration: String,
    @SerializedName("chat_duration")
    val chatDuration: String,
    @SerializedName("credits_used")
    val creditsUsed: String,
    val message: String,
    @SerializedName("message_type")
    val messageType: String,
    @SerializedName("rating_options")
    val ratingOptions: List<RatingOption>,
    val result: Int,
    @SerializedName("video_room_id")
    val videoRoomId: String
)
