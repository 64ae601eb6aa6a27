/*
 * Keeps a single lazily built Retrofit for the app server under the cat/ path. It converts JSON
 * with Gson and returns calls as RxJava 2 types. Services come from create, and JSON bodies come
 * from getRequestBody.
 */
package com.txys120.commonlib.net;

import com.google.gson.Gson;
import com.norravex.net.RetrofitManager;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit against the app's server (RetrofitManager.getBaseUrl() + "cat/"), built on first use.
 */
public class FRetrofitManager {
    private static FRetrofitManager mInstance;
    private final Retrofit mRetrofit;

    private FRetrofitManager() {
        // Connect, read and write each time out after 30 seconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(RetrofitManager.getBaseUrl() + "cat/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Synchronized so that two first callers cannot each build an instance.
     */
    public static synchronized FRetrofitManager getInstance() {
        if (mInstance == null) {
            mInstance = new FRetrofitManager();
        }
        return mInstance;
    }

    public <T> T create(Class<T> service) {
        return mRetrofit.create(service);
    }

    public RequestBody getRequestBody(HashMap<String, Object> params) {
        // Serialises the map with a new Gson on each call and sends it as UTF-8 JSON.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
    }
}
