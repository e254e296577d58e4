package com.example.tadbeerapp.Models.Network;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;

public abstract class FirebaseInstanceIDService extends FirebaseMessagingService {

    private static final String TAG = "InstanceIdService";

    @Override
    public void onNewToken(String token) {

        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d(TAG, "Refreshed token: " + refreshedToken);
    }

    public abstract void onTokenRefresh();
}
