/*
 * Builds the shared Retrofit lazily on first use, with Gson to convert bodies and RxJava2 call
 * adapters so API methods can return observables, and wraps JSON text into request bodies for the
 * presenters.
 */
package com.pelrino.goood.utils;

import com.pelrino.goood.common.Contents;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app. Its base URL is the system property app.base.url, or
 * Contents.BASE_URL when that is not set.
 */
public class RetrofitFactory {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static Retrofit retrofit;

    /**
     * Synchronized so that two threads calling at first use cannot build two instances; later
     * calls return the same object.
     */
    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("app.base.url", Contents.BASE_URL))
                    .client(new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static RequestBody getRequestBody(String json) {
        return RequestBody.create(JSON, json);
    }
}
