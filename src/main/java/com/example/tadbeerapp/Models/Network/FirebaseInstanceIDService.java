/*
 * Abstract FirebaseMessagingService that logs each new registration token and requires subclasses
 * to supply onTokenRefresh.
 */
package com.example.tadbeerapp.Models.Network;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

public abstract class FirebaseInstanceIDService extends FirebaseMessagingService {

    private static final String TAG = "InstanceIdService";

    @Override
    public void onNewToken(String token) {

        Log.d(TAG, "Refreshed token: " + token);
    }

    public abstract void onTokenRefresh();
}
