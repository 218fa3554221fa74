package com.priretia.mytarotadvisornet.stub;

/** Stand-in backend routes (not the real server), see Backend. */
final class BackendAdvisorTools {
    private BackendAdvisorTools() {
    }

    static void register() {
    }
}
