// Stand-in for Firebase Auth (not served): only the type, which AppController keeps as a field.
package com.google.firebase.auth;

/** The app stores and returns a reference of this type but calls nothing on it. */
public class FirebaseAuth {
}
