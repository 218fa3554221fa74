/*
 * Rates reply holding a message, an integer result code and rates as strings.
 */
package com.priretia.mytarotadvisornet.Model.Agora

data class StreamServiceRates(
    val message: String,
    val rates: List<String>,
    val result: Int
)
