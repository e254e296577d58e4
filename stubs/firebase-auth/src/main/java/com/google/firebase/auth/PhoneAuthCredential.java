// Stand-in for Firebase Auth's phone sign-in (not the real library), written for this app's build.
// A verification id paired with the code the user typed; made by PhoneAuthProvider.getCredential.
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public final class PhoneAuthCredential {

    private final String verificationId;
    private final String smsCode;

    PhoneAuthCredential(@NonNull String verificationId, @NonNull String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    @NonNull
    String getVerificationId() {
        return verificationId;
    }

    @NonNull
    String getSmsCode() {
        return smsCode;
    }
}
