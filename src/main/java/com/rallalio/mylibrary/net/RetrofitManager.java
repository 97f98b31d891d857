package com.rallalio.mylibrary.net;

import com.rallalio.mylibrary.BuildConfig;
import com.rallalio.mylibrary.net.intercepter.HeaderInterceptor;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services. The base URL is the system property "api.host" when set, else
 * BuildConfig.API_HOST; it is read on every create call and one Retrofit is kept per URL.
 */
public class RetrofitManager {

    private static final Map<String, Retrofit> retrofitMap = new HashMap<>();

    public static <T> T create(Class<T> service) {
        return getRetrofit(getBaseUrl()).create(service);
    }

    static String getBaseUrl() {
        String host = System.getProperty("api.host", BuildConfig.API_HOST);
        return host.endsWith("/") ? host : host + "/";
    }

    private static synchronized Retrofit getRetrofit(String baseUrl) {
        Retrofit retrofit = retrofitMap.get(baseUrl);
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new HeaderInterceptor())
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofitMap.put(baseUrl, retrofit);
        }
        return retrofit;
    }
}
