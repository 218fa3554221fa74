/*
 * Service kinds whose string form is the lowercase name, e.g. "private_message".
 */
package com.priretia.mytarotadvisornet.ui.golive

enum class PendingServiceType {
    CALL,
    PRIVATE_MESSAGE,
    CHAT;

    override fun toString(): String {
        return name.lowercase()
    }
}
