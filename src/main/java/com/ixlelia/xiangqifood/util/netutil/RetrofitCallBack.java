/*
 * Base Retrofit callback that keeps a Context; a response does nothing unless a subclass overrides
 * onResponse, and a failure is logged along with the thrown error.
 */
package com.ixlelia.xiangqifood.util.netutil;

import android.content.Context;

import com.ixlelia.xiangqifood.util.testutil.MLogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class RetrofitCallBack<T> implements Callback<T> {
    private Context context;

    public RetrofitCallBack(Context c) {
        this.context = c;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {

    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        MLogUtil.dLogPrint("retrofit请求出错：" + t);
    }
}
