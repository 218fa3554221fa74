/*
 * Holds the string values that identify PubNub message kinds, grouped into normal call messages
 * and voice room messages, so senders and handlers compare against the same constants.
 */
package com.priretia.mytarotadvisornet.utils

object PubnubMessageType {
    /**
     * The only mutable member: a shared string that any caller can read or replace, starting out
     * empty.
     */
    var priority_data=""
    // Normal Calls Messages
    const val DESTROY_CHANNEL = "destroy_channel"
    const val CLIENT_CALL_ENDED = "client_call_ended"
    const val ADVISOR_PUSH_POPUP = "advisor_push_popup"
    const val STOP_RINGING = "stop_ringing"
    const val CLIENT_CHAT_ENDED = "client_chat_ended"
    const val OTHER_PENDING_SERVICE_COUNT_CHANGED_TO_ZERO = "other_pending_service_count_changed_to_zero"
    const val POP_UP = "pop-up"
    const val REFRESH_ADVISOR_NOTIFICATION = "advisor_com"

    //Voice Rooms Calls Messages
    const val MESSAGE_TYPE = "message_type"
    const val REFRESH_ADVISOR_LIST = "refreshAdvisorList"
    const val LOGOUT = "logout"
    const val ADVISOR_POPUP = "advisor_popup"
    const val KICK = "kick"
    const val PRIORITY_NOTIFICATION = "priority_notification"
    const val UPDATE_QUEUE_NUMBER = "update_queue_number"
    const val UPDATE_WAIT_TIME = "update_wait_time"
    const val UPDATE_AUDIENCE_COUNT = "update_audience_count"
    const val UPDATE_CREDIT = "update_credits"
    const val UPDATE_LIKE_COUNT = "update_like_count"
    const val UPDATE_GIFT_COUNT = "update_gift_count"
    const val SEND_GIFT = "send_gift"
    const val UPDATE_WAITING_QUEUE = "update_waiting_queue"
    const val VR_CALL_REQUEST = "vr_call_request"
    const val VR_CHAT_REQUEST_CLIENT = "vr_chat_request_client"
    const val UPDATE_VOICE_CAPABILITY = "update_voice_capability"
    const val UPDATE_CHANNEL_STATS = "update_channel_stats"
}
