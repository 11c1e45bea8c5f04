/*
 * Holds one shared Retrofit instance built on OkHttpUtil's client, with fastjson converting bodies
 * and every callback posted to the main looper; relative service paths resolve against the base
 * URL.
 */
package com.ixlelia.xiangqifood.util.netutil;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

public class RetrofitUtil {

    /**
     * Retrofit requires the base URL to end with a slash for relative paths to append to it.
     */
    public static Retrofit BaseRetrofit = new Retrofit.Builder()
            .baseUrl("https://api.foodservice.example/xiangqi/xiangqifood/")
            .addConverterFactory(FastJsonConverterFactory.create())
            .client(OkHttpUtil.mOkHttpClient)
            // 回调在主线程(Retrofit 只在 Dalvik 上自动如此)
            .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
            .build();

    public static void Post(Call<RetrofitCallBack> call){

    }

}
