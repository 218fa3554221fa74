/*
 * Enumerates the named UI states used by the live room code.
 */
package com.priretia.mytarotadvisornet.ui.golive

enum class UIState {
    NORMAL,
    QUEUED,
    QUEUED_LIVE_CHAT_OR_CALL,
    IN_CALL,
    IN_OTHER_QUEUE,
    IN_QUESTION,
    IN_ANSWERING,
    IN_CHAT
}
