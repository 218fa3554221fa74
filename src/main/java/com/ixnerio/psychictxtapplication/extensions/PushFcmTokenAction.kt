/*
 * Turns a new push token into a record of the session's user id, the token, platform "android",
 * Constants.authKey and user type, and writes it under PUSH_TOKENS with PushFcmTokenResultHandler
 * as the completion callback.
 */
package com.ixnerio.psychictxtapplication.extensions

import com.ralvoza.livechat3.model.PushTokens
import com.priretia.mytarotadvisornet.utils.Constants
import com.priretia.mytarotadvisornet.utils.userSession
import com.ixnerio.psychictxtapplication.firebase.DatabaseRef
import com.ixnerio.psychictxtapplication.firebase.FirebaseDbManager

val PushFcmTokenAction : (String) -> Unit = { token ->
    if (token.isNotEmpty()) {
        val fbToken = PushTokens(
            userSession?.userId ?: "",
            token,
            "android",
            Constants.authKey,
            userSession?.userType ?: ""
        )
        // Key is the first letter of the user type followed by the user id
        FirebaseDbManager.writeData(
            DatabaseRef.PUSH_TOKENS,
            "${userSession?.userType?.take(1) ?: ""}_${userSession?.userId ?: ""}",
            fbToken,
            PushFcmTokenResultHandler
        )

    }
}
