package com.rallalio.mylibrary.net;

import com.rallalio.mylibrary.BuildConfig;
import com.rallalio.mylibrary.net.intercepter.HeaderInterceptor;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services. The base URL is the system property "api.host" when set, else
 * BuildConfig.API_HOST; it is read on every create call and one Retrofit is kept per URL.
 */
public class RetrofitManager {

    private static final int TIME_OUT = 15;
    private static final Map<String, Retrofit> retrofitMap = new HashMap<>();

    private RetrofitManager() {
    }

    public static <T> T create(Class<T> service) {
        return getRetrofit(getBaseUrl()).create(service);
    }

    static String getBaseUrl() {
        String host = System.getProperty("api.host", BuildConfig.API_HOST);
        if (host == null || host.trim().isEmpty()) {
            host = BuildConfig.API_HOST;
        }
        host = host.trim();
        if (!host.endsWith("/")) {
            host += "/";
        }
        return host;
    }

    private static synchronized Retrofit getRetrofit(String baseUrl) {
        Retrofit retrofit = retrofitMap.get(baseUrl);
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new HeaderInterceptor())
                    .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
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
