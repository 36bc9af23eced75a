// Stand-in for com.google.firebase.auth.AuthResult (Firebase Auth, not served by any registry):
// the result of FirebaseAuth.signInAnonymously.
package com.google.firebase.auth;

public interface AuthResult {
}
