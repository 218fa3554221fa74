/*
 * Pairs a push token with its id, device type, auth key and user type, each defaulting to empty.
 */
package com.ralvoza.livechat3.model

data class PushTokens(

        val id: String = "",
        val token: String = "",
        val device_type: String = "",
        val auth_key: String = "",
        val user_type: String = ""

        )
