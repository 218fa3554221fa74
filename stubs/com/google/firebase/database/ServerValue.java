// Stand-in for Firebase Realtime Database (not served): placeholders the database fills in when writing.
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public class ServerValue {
    /** Written as the current time in epoch milliseconds (a Long). */
    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");

    private ServerValue() {
    }
}
