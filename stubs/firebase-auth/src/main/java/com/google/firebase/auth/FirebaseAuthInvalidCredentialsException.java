// Stand-in for Firebase Auth's phone sign-in (not the real library), written for this app's build.
// Raised for a wrong SMS code (failed sign-in task).
package com.google.firebase.auth;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseException;

public class FirebaseAuthInvalidCredentialsException extends FirebaseException {

    private static final long serialVersionUID = 1L;

    public FirebaseAuthInvalidCredentialsException(@NonNull String message) {
        super(message);
    }
}
