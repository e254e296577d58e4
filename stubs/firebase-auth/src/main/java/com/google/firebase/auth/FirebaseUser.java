// Stand-in for Firebase Auth's phone sign-in (not the real library), written for this app's build.
// The signed-in user that FirebaseAuth.getCurrentUser() returns; the app only checks it for null.
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public final class FirebaseUser {

    private final String phoneNumber;

    FirebaseUser(@NonNull String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
