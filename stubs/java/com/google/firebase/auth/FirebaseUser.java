// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Auth, not served by any registry):
// the anonymous user made by FirebaseAuth.signInAnonymously.
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
