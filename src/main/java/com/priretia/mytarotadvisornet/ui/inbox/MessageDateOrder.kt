/*
 * Orders messages by ascending date; a null message or date throws NullPointerException.
 */
package com.priretia.mytarotadvisornet.ui.inbox

import com.priretia.mytarotadvisornet.Object.Message

internal object MessageDateOrder : Comparator<Message> {
    override fun compare(o1: Message?, o2: Message?): Int {
        return o1?.date!!.compareTo(o2?.date!!)
    }
}
