/*
 * Callbacks for accepting or rejecting a request payload at a list position.
 */
package com.priretia.mytarotadvisornet.ui.golive

import com.priretia.mytarotadvisornet.Object.Payload

interface QuestionsListClickListener {
    fun onAdvisorAcceptRequest(payload: Payload, position: Int)
    fun onAdvisorRejectRequest(payload: Payload, position: Int)
}
