/*
 * Holds one OkHttpClient, built at class load, that runs RetrofitInterceptor on every request.
 */
package com.ixlelia.xiangqifood.util.netutil;

import okhttp3.OkHttpClient;

/**
 * Retrofit 使用的 OkHttpClient
 */
public class OkHttpUtil {
    public static OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
            .addInterceptor(new RetrofitInterceptor())
            .build();
}
