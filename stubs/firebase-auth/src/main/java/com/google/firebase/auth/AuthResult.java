// Stand-in for Firebase Auth's phone sign-in (not the real library), written for this app's build.
// The result of a successful FirebaseAuth.signInWithCredential task.
package com.google.firebase.auth;

public interface AuthResult {
}
