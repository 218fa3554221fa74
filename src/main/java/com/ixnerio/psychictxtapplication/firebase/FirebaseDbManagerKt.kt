/*
 * Builds a session's chat path: for example, session 42 gives live_chats/LIVE_SESSION_42.
 */
@file:JvmName("FirebaseDbManagerKt")

package com.ixnerio.psychictxtapplication.firebase

fun getLiveChatMessagesPath(sessionId: String): String =
    "${DatabaseRef.LIVE_CHATS.path}/${DatabaseRef.LIVE_SESSION}_${sessionId}"
