// Stand-in for Firebase Auth (not served): the type AppController keeps as a field, and the sign-in
// that EmailSmsActivity asks for. It proves nothing: the address or number the user typed is taken
// as proved.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /** The answer of a sign-in: the signed-in user's id. */
    public interface OnSignedIn {
        void onSignedIn(String userId);
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /**
     * Signs in the user who owns this e-mail address or phone number. The answer comes later on the
     * main looper, as a sign-in service's does; the user id is the same each time for the same address.
     */
    public void signIn(String emailOrNumber, OnSignedIn done) {
        String key = emailOrNumber.trim().toLowerCase(Locale.ROOT);
        String userId = UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        new Handler(Looper.getMainLooper()).post(() -> done.onSignedIn(userId));
    }
}
