/*
 * Holds process-wide mutable state for one live stream session, read and written by the stream
 * screens. It also builds the three service cards offered to a client. The engine that RtcUtils
 * uses lives here as well and stays null until it is assigned.
 */
package com.priretia.mytarotadvisornet.ui.golive

import com.priretia.mytarotadvisornet.Model.streamService.StreamServiceObject
import com.priretia.mytarotadvisornet.Object.Payload
import com.priretia.mytarotadvisornet.R

import io.agora.rtc.RtcEngine

var videoRoomId = ""
var uid = ""
var advisorId = ""
var advisorName = ""
var clientId = ""
var questionUid = ""
/**
 * These numeric values are kept as strings and start at "0".
 */
var queueNumber = "0"
var waitTime = "0"
var isSessionStarted = false


var clientAcceptedAudioCall = false

var clientQuestionPayload: Payload? = null
/**
 * Exposed as a plain static field to Java callers.
 */
@JvmField
var liveStreamAudioCallPayload: Payload? = null

fun getStreamServicesList(
    voiceCallRate: String,
    liveChatRate: String,
    personalQuestionRate: String,
    isAvailableForVoice: String = "1",
    isAvailableForLiveChat: String = "1",
    isAvailableForPersonalQuestion: String = "1",
): List<StreamServiceObject> {
    val streamServices = ArrayList<StreamServiceObject>()

    streamServices.add(
        StreamServiceObject(
            icon = R.drawable.ic_stream_service_voice,
            title = "Voice Call @$voiceCallRate Cr/Min",
            description = "Consultant on video, you on Voice Call",
            isAvailable = isAvailableForVoice,
            enum = StreamServiceType.AUDIO_CALL
        )
    )

    streamServices.add(
        StreamServiceObject(
            icon = R.drawable.ic_stream_service_live_chat,
            title = "Chat @$liveChatRate Cr/Min",
            description = "Consultant on video, you on live chat. You may chat anonymously",
            isAvailable = isAvailableForLiveChat,
            enum = StreamServiceType.LIVE_CHAT
        )
    )

    streamServices.add(
        StreamServiceObject(
            icon = R.drawable.ic_stream_service_personal_question,
            title = "Private Questions @$personalQuestionRate Cr",
            description = "Ask a private question",
            isAvailable = isAvailableForPersonalQuestion,
            enum = StreamServiceType.PERSONAL_QUESTION
        )
    )

    return streamServices
}


var mRtcEngine: RtcEngine? = null
