/*
 * Implements onTokenRefresh by reading the current token from FirebaseInstanceId and writing it to
 * the debug log. The token is only logged and is not kept anywhere.
 */
package com.example.tadbeerapp.Models.Network;

import android.content.Context;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;

public class FirebaseIDService extends FirebaseInstanceIDService {

    private static final String TAG = "FirebaseIDService";

    private static Context context;

    public FirebaseIDService() {
    }
    @Override
    public void onTokenRefresh() {

        String token = FirebaseInstanceId.getInstance().getToken();
        Log.d("lllllllllllllll", "Refreshed token: " + token);

    }


}
