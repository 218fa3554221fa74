package com.miui.referrer.api;

/**
 * Stand-in for the one type of a device store's install-referrer library (not served here) that
 * the served AppsFlyer SDK's classes implement: the JVM's verifier needs it to load them. The
 * library's client class is left out, so the SDK finds it missing and skips that store, as on a
 * device without it.
 */
public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
