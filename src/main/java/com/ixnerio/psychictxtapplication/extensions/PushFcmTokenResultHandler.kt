/*
 * Logs only successful push-token writes; a false result is ignored without any output.
 */
package com.ixnerio.psychictxtapplication.extensions

import com.priretia.mytarotadvisornet.helper.Logs

val PushFcmTokenResultHandler: (Boolean) -> Unit = { status ->
    if (status)
        Logs.i(TAG, "pushFcmTokenToFirebase: $status")
}
