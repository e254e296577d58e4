// Stand-in for Firebase Auth's phone sign-in (not the real library), written for this app's build.
// verifyPhoneNumber makes a random six-digit code per request and "sends" it by writing it to the
// log (tag FirebaseAuthStub, "SMS to <phone> code <code> id <verificationId>"), then calls
// onCodeSent on the main thread. There is no instant verification, so onVerificationCompleted is
// never called.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {

    static final String TAG = "FirebaseAuthStub";

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(@NonNull PhoneAuthCredential credential);

        public abstract void onVerificationFailed(@NonNull FirebaseException e);

        public void onCodeSent(@NonNull String verificationId, @NonNull ForceResendingToken token) {
        }
    }

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    /** A code that was sent, and the number it was sent to. */
    private static final class Sent {
        final String phone;
        final String code;

        Sent(String phone, String code) {
            this.phone = phone;
            this.code = code;
        }
    }

    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();
    private static final Map<String, Sent> SENT = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private PhoneAuthProvider() {
    }

    @NonNull
    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    /** A forced resend: every request here sends a new code, so the token needs no more. */
    public void verifyPhoneNumber(@NonNull String phoneNumber, long timeout, @NonNull TimeUnit unit,
                                  @NonNull Activity activity, @NonNull OnVerificationStateChangedCallbacks callbacks,
                                  @Nullable ForceResendingToken token) {
        verifyPhoneNumber(phoneNumber, timeout, unit, activity, callbacks);
    }

    /** The timeout and activity are accepted and not used: codes here do not expire. */
    public void verifyPhoneNumber(@NonNull final String phoneNumber, long timeout, @NonNull TimeUnit unit,
                                  @NonNull Activity activity,
                                  @NonNull final OnVerificationStateChangedCallbacks callbacks) {
        Handler main = new Handler(Looper.getMainLooper());
        final String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
        final String verificationId = UUID.randomUUID().toString();
        SENT.put(verificationId, new Sent(phoneNumber, code));
        Log.i(TAG, "SMS to " + phoneNumber + " code " + code + " id " + verificationId);
        final ForceResendingToken token = new ForceResendingToken();
        main.post(new Runnable() {
            @Override
            public void run() {
                callbacks.onCodeSent(verificationId, token);
            }
        });
    }

    /** Throws IllegalArgumentException when the verification id or the code is missing. */
    @NonNull
    public static PhoneAuthCredential getCredential(@NonNull String verificationId, @NonNull String smsCode) {
        if (verificationId == null || verificationId.isEmpty() || smsCode == null || smsCode.isEmpty()) {
            throw new IllegalArgumentException("A verification id and an SMS code are both required");
        }
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /** The number the code was sent to if the code matches the one sent for that id, else null. */
    @Nullable
    static String phoneFor(String verificationId, String smsCode) {
        Sent sent = SENT.get(verificationId);
        return sent != null && sent.code.equals(smsCode) ? sent.phone : null;
    }
}
