/*
 * Builds Retrofit instances whose calls return raw String bodies and time out after 30 seconds
 * each for connect, read and write. Callbacks are delivered on the Android main thread.
 * initRetrofit picks a base URL by type, while initRetrofitUpdateDoctorProfile always uses the
 * fixed profile constant.
 */
package com.valtefen.vkthpl.api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import utils.common_functions.Common_Strings;

public class Retrofit2Connector {

    private final static String doctorProfileBaseUrl = "http://www.clinic.example/";

    public static Retrofit initRetrofit(String type) {
        String baseUrl;
        // Only the exact string "doctor" picks webbaseUrl; any other value, null included, picks
        // the other Common_Strings base URL.
        if ("doctor".equals(type)) {
            baseUrl = Common_Strings.webbaseUrl;
        } else {
            baseUrl = Common_Strings.webbaseUrlSandeep;
        }
        return build(baseUrl);
    }

    public static Retrofit initRetrofitUpdateDoctorProfile(String type) {
        return build(doctorProfileBaseUrl);
    }

    private static Retrofit build(String baseUrl) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();

        // Posting each callback to the main looper lets result callbacks touch views directly.
        final Handler handler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        handler.post(command);
                    }
                })
                .build();
    }
}
