/*
 * One waiting queue entry. Every field, including position and wait time, is a string.
 */
package com.priretia.mytarotadvisornet.Model.Agora

data class WaitingQueue(
    val client_id: String,
    val position: String,
    val type: String,
    val wait_time: String
)
