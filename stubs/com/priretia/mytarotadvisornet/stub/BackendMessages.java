package com.priretia.mytarotadvisornet.stub;

/** Stand-in backend routes (not the real server), see Backend. */
final class BackendMessages {
    private BackendMessages() {
    }

    static void register() {
    }
}
