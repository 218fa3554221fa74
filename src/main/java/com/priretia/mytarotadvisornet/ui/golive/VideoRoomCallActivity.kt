/*
 * Enumerates video room call events, each with an explicit integer value and a lowercase string
 * form.
 */
package com.priretia.mytarotadvisornet.ui.golive

import java.util.Locale

/**
 * The values run from 0 to 10 in declaration order. Because they are set explicitly, reordering
 * the constants does not change any constant's number.
 */
enum class VideoRoomCallActivity (val value: Int) {
    VR_CALL_INITIATE(0),
    VR_CALL_CANCEL(1),
    VR_CALL_MISS(2),
    VR_CALL_REJECT(3),
    VR_CALL_ACCEPT(4),
    VR_CALL_DISCARD(5),
    VR_CALL_START(6),
    VR_CALL_PAUSE(7),
    VR_CALL_RESUME(8),
    VR_CALL_CONTINUE(9),
    VR_CALL_END(10);

    override fun toString(): String {
        return when(this) {
            VR_CALL_INITIATE -> "VR_CALL_INITIATE".lowercase(Locale.ROOT)
            VR_CALL_CANCEL -> "VR_CALL_CANCEL".lowercase(Locale.ROOT)
            VR_CALL_MISS -> "VR_CALL_MISS".lowercase(Locale.ROOT)
            VR_CALL_REJECT -> "VR_CALL_REJECT".lowercase(Locale.ROOT)
            VR_CALL_ACCEPT -> "VR_CALL_ACCEPT".lowercase(Locale.ROOT)
            VR_CALL_DISCARD -> "VR_CALL_DISCARD".lowercase(Locale.ROOT)
            VR_CALL_START -> "VR_CALL_START".lowercase(Locale.ROOT)
            VR_CALL_PAUSE -> "VR_CALL_PAUSE".lowercase(Locale.ROOT)
            VR_CALL_RESUME -> "VR_CALL_RESUME".lowercase(Locale.ROOT)
            VR_CALL_CONTINUE -> "VR_CALL_CONTINUE".lowercase(Locale.ROOT)
            VR_CALL_END -> "VR_CALL_END".lowercase(Locale.ROOT)
        }
    }
}
