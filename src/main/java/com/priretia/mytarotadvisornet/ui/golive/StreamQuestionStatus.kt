/*
 * Question status codes, held as strings; rejection is "-1" rather than a further positive number.
 */
package com.priretia.mytarotadvisornet.ui.golive

object StreamQuestionStatus {
    const val PENDING = "0"
    const val ANSWERING = "1"
    const val COMPLETED = "2"
    const val MISS = "3"
    const val REJECTED = "-1"
}
