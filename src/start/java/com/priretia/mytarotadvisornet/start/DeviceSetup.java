package com.priretia.mytarotadvisornet.start;

import android.provider.Settings;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * What a device gives the app before its application is created; Robolectric runs this at the start
 * of each test, before it creates the application (registered in
 * META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin).
 * <ul>
 * <li>The VM says it is Dalvik, as Android's does, so that the libraries take their Android ways:
 * Retrofit hands its callbacks to the main looper (on this JVM they ran on OkHttp's thread). The JVM
 * doesn't take {@code -Djava.vm.name}, so it is set here, before any library reads it.</li>
 * <li>The device's id (ANDROID_ID), which the application reads as it is created. (Robolectric's
 * secure settings are one store, whatever the resolver.)</li>
 * </ul>
 */
public final class DeviceSetup implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        System.setProperty("java.vm.name", "Dalvik");
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f2c1a9e7b3d4c10");
    }
}
