/*
 * Names three stream service kinds plus a NONE value.
 */
package com.priretia.mytarotadvisornet.ui.golive

enum class StreamServiceType {
    AUDIO_CALL,
    LIVE_CHAT,
    PERSONAL_QUESTION,
    NONE
}
