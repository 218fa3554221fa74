/*
 * Enumerates video room chat events, each with an explicit integer value and a lowercase string
 * form.
 */
package com.priretia.mytarotadvisornet.ui.golive

import java.util.Locale

/**
 * The values run from 0 to 10 in declaration order. Because they are set explicitly, reordering
 * the constants does not change any constant's number.
 */
enum class VideoRoomChatActivity (val value: Int) {
    VR_CHAT_INITIATE(0),
    VR_CHAT_CANCEL(1),
    VR_CHAT_MISS(2),
    VR_CHAT_REJECT(3),
    VR_CHAT_ACCEPT(4),
    VR_CHAT_DISCARD(5),
    VR_CHAT_START(6),
    VR_CHAT_PAUSE(7),
    VR_CHAT_RESUME(8),
    VR_CHAT_CONTINUE(9),
    VR_CHAT_END(10);

    override fun toString(): String {
        return when(this) {
            VR_CHAT_INITIATE -> "VR_CHAT_INITIATE".lowercase(Locale.ROOT)
            VR_CHAT_CANCEL -> "VR_CHAT_CANCEL".lowercase(Locale.ROOT)
            VR_CHAT_MISS -> "VR_CHAT_MISS".lowercase(Locale.ROOT)
            VR_CHAT_REJECT -> "VR_CHAT_REJECT".lowercase(Locale.ROOT)
            VR_CHAT_ACCEPT -> "VR_CHAT_ACCEPT".lowercase(Locale.ROOT)
            VR_CHAT_DISCARD -> "VR_CHAT_DISCARD".lowercase(Locale.ROOT)
            VR_CHAT_START -> "VR_CHAT_START".lowercase(Locale.ROOT)
            VR_CHAT_PAUSE -> "VR_CHAT_PAUSE".lowercase(Locale.ROOT)
            VR_CHAT_RESUME -> "VR_CHAT_RESUME".lowercase(Locale.ROOT)
            VR_CHAT_CONTINUE -> "VR_CHAT_CONTINUE".lowercase(Locale.ROOT)
            VR_CHAT_END -> "VR_CHAT_END".lowercase(Locale.ROOT)
        }
    }
}
