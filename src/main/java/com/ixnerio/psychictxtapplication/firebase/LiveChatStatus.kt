/*
 * Pairs each live chat state with a single-letter status code.
 */
package com.ixnerio.psychictxtapplication.firebase

enum class LiveChatStatus(val status: String) {
    PENDING("P"), ACCEPTED("A"), REJECTED("R"), CANCELLED("C"), MISSED("M"), ENDED("E"), DISCARD("D"), START("S"), EXTENDED("X")
}
