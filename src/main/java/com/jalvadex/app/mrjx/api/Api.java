package com.jalvadex.app.mrjx.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalvadex.app.mrjx.api.intercept.AnyUpLoadInterceptor;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One ApiService per host type: 1 the app's backend (app/...), 5 the search suggestions (sug),
 * 7 the goods comments (comment/...).
 * Setting: the System property "mrjx.api.base" is the base URL (default http://127.0.0.1:8080/,
 * this machine); host type 1 uses it as is, any other type N the sub-path "hostN/" of it
 * (e.g. http://127.0.0.1:8080/host5/sug).
 */
public class Api {

    public static final String BASE_PROPERTY = "mrjx.api.base";
    private static final String DEFAULT_BASE = "http://127.0.0.1:8080/";

    /**
     * One service per base URL, so a changed setting takes effect on the next call.
     */
    private static final Map<String, ApiService> sServices = new HashMap<>();

    public static synchronized ApiService getDefault(int hostType) {
        String baseUrl = baseUrl(hostType);
        ApiService service = sServices.get(baseUrl);
        if (service == null) {
            service = create(baseUrl);
            sServices.put(baseUrl, service);
        }
        return service;
    }

    public static String baseUrl(int hostType) {
        String base = System.getProperty(BASE_PROPERTY, DEFAULT_BASE);
        if (!base.endsWith("/")) {
            base = base + "/";
        }
        return hostType == 1 ? base : base + "host" + hostType + "/";
    }

    private static ApiService create(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new AnyUpLoadInterceptor())
                .build();
        Gson gson = new GsonBuilder()
                .setLenient()
                .serializeNulls()
                .create();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
