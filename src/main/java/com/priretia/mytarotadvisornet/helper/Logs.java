package com.priretia.mytarotadvisornet.helper;

import android.util.Log;

/**
 * Static wrapper over android.util.Log. Messages may be of any type, null included; they are
 * logged as String.valueOf(message).
 */
public final class Logs {

    private Logs() {
    }

    public static void d(String tag, Object message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void e(String tag, Object message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void e(String tag, Object message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }

    public static void i(String tag, Object message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void w(String tag, Object message) {
        Log.w(tag, String.valueOf(message));
    }
}
