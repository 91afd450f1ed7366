package com.calreren.elmonsquser.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static Retrofit retrofit = null;

    /**
     * Each of connect, write and read may take up to ten minutes. Only the first call's client is
     * kept; later calls return the cached Retrofit.
     */
    public static Retrofit getClient() {

        OkHttpClient okClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.MINUTES)
                .writeTimeout(10, TimeUnit.MINUTES)
                .readTimeout(10, TimeUnit.MINUTES)
                .build();

        // Retrofit requires the base URL to end in a slash; endpoint paths without a leading slash
        // resolve under it. The system property api.base.url points the app at another server.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("api.base.url", "https://backend.example/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okClient)
                    .build();
        }
        return retrofit;
    }
}
