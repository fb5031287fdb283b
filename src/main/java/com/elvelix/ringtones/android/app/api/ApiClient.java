package com.elvelix.ringtones.android.app.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.elvelix.ringtones.android.app.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * A new Retrofit for the ringtone server at R.string.api_base_url, reading JSON with Gson.
     * Answers are handed to the callers on the main thread, where they update the views.
     */
    public static Retrofit getRetrofitAppInstanceMusikApp(Context context) {
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
