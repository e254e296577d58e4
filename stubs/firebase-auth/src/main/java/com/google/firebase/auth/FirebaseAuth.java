// Stand-in for Firebase Auth's phone sign-in (not the real library), written for this app's build.
// Only the members VerificationActivity and Verification2Activity call.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {

    public interface AuthStateListener {
        void onAuthStateChanged(@NonNull FirebaseAuth auth);
    }

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private volatile FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    @NonNull
    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    @Nullable
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Succeeds only when the credential's code is the one sent for its verification id; otherwise
     * the task fails with FirebaseAuthInvalidCredentialsException.
     */
    @NonNull
    public Task<AuthResult> signInWithCredential(@NonNull PhoneAuthCredential credential) {
        TaskCompletionSource<AuthResult> src = new TaskCompletionSource<>();
        String phone = PhoneAuthProvider.phoneFor(credential.getVerificationId(), credential.getSmsCode());
        if (phone == null) {
            src.setException(new FirebaseAuthInvalidCredentialsException(
                    "The SMS verification code used to create the phone auth credential is invalid."));
        } else {
            currentUser = new FirebaseUser(phone);
            notifyListeners();
            src.setResult(new AuthResult() {
            });
        }
        return src.getTask();
    }

    /** Like the real library, the listener is also called once (on the main thread) right after it is added. */
    public void addAuthStateListener(@NonNull final AuthStateListener listener) {
        listeners.add(listener);
        post(listener);
    }

    public void removeAuthStateListener(@NonNull AuthStateListener listener) {
        listeners.remove(listener);
    }

    public void signOut() {
        currentUser = null;
        notifyListeners();
    }

    private void notifyListeners() {
        for (AuthStateListener listener : listeners) {
            post(listener);
        }
    }

    private void post(final AuthStateListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAuthStateChanged(FirebaseAuth.this);
            }
        });
    }
}
