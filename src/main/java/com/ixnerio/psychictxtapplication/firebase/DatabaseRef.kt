/*
 * Lists the database locations; each constant carries the lowercase path segment for its location.
 */
package com.ixnerio.psychictxtapplication.firebase

enum class DatabaseRef(val path: String) {
    PUSH_TOKENS("push_tokens"),
    LIVE_CHATS("live_chats"),
    LIVE_SESSION("live_session"),
    STATUS("status"),
    LIVE_SESSION_LOGS("live_session_logs"),
    MESSAGES("messages")
}
