package com.example.tadbeerapp.Models.Network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.example.tadbeerapp.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for API. The base URL comes from the base_url setting, and callbacks
 * are delivered on the main thread, as the activities expect.
 */
public class RetrofitClient {

    public static Retrofit getClient(Context context) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build();
    }
}
