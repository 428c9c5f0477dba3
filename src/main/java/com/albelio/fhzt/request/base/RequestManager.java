package com.albelio.fhzt.request.base;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Holds the one Retrofit-made Api. When the system property "fhzt.server" is set (for example
 * http://127.0.0.1:8089), every request goes to that scheme, host and port, path and query kept.
 */
public class RequestManager {
    private static final String BASE_URL = "http://api.backend.example/";
    private static volatile RequestManager sInstance;

    public Api getApi;

    private RequestManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    return chain.proceed(request.newBuilder().url(toServer(request.url())).build());
                })
                .build();
        getApi = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Api.class);
    }

    /**
     * The url moved to the fhzt.server setting, or the url itself when it is unset. Read on every
     * call, so a server set after start-up is still used.
     */
    public static HttpUrl toServer(HttpUrl url) {
        String server = System.getProperty("fhzt.server");
        HttpUrl target = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
        if (target == null) {
            return url;
        }
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }

    public static RequestManager getInstance() {
        if (sInstance == null) {
            synchronized (RequestManager.class) {
                if (sInstance == null) {
                    sInstance = new RequestManager();
                }
            }
        }
        return sInstance;
    }
}
