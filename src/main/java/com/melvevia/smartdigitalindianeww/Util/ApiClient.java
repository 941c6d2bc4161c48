/*
 * Holds the single Retrofit instance, with Gson conversion, from which every endpoint proxy is
 * created.
 */
package com.melvevia.smartdigitalindianeww.Util;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static Retrofit retrofit;

    /** Built once, on ApplicationConstant.INSTANCE.baseUrl, and reused. */
    public static synchronized Retrofit getClient() {
        // Creation is lazy and runs under the synchronized lock, so concurrent first calls still
        // build only one instance.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(ApplicationConstant.INSTANCE.baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
