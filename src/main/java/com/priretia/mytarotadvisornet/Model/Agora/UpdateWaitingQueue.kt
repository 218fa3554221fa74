/*
 * Queue update. The JSON key waiting_queue maps to waitingQueue, while message_type keeps its raw
 * name.
 */
package com.priretia.mytarotadvisornet.Model.Agora

import com.google.gson.annotations.SerializedName

data class UpdateWaitingQueue(
    val message_type: String,
    @SerializedName("waiting_queue")
    val waitingQueue: List<WaitingQueue>
)
