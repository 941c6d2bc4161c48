/*
 * Builds a Retrofit client with Gson conversion and 100-second read, connect and write timeouts,
 * then creates ApiService from it; every getApiService call builds a fresh client and overwrites
 * the static field.
 */
package org.briradex.aepslib.apiService;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetroClient {
    private static Retrofit retrofit =null;


    private static Retrofit getRetroInstance(String url) {

            OkHttpClient client = new OkHttpClient.Builder()
                    .readTimeout(100, TimeUnit.SECONDS)
                    .connectTimeout(100, TimeUnit.SECONDS)
                    .writeTimeout(100, TimeUnit.SECONDS)
                    .build();

            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();

        return retrofit;


    }


    public static ApiService getApiService(String url) {
        String gateway = System.getProperty("aeps.gateway");
        // With the aeps.gateway property set, the gateway's scheme and host replace url's, while
        // url's encoded path is kept, because an absolute path resolves against the gateway root.
        if (gateway != null) url = HttpUrl.get(gateway).resolve(HttpUrl.get(url).encodedPath()).toString();
        return getRetroInstance(url).create(ApiService.class);
    }


}
