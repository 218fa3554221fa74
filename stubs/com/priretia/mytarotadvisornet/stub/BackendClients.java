package com.priretia.mytarotadvisornet.stub;

/** Stand-in backend routes (not the real server), see Backend. */
final class BackendClients {
    private BackendClients() {
    }

    static void register() {
    }
}
