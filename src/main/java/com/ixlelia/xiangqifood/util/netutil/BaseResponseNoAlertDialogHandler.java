package com.ixlelia.xiangqifood.util.netutil;

import a.does.not.Exists0;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.entity.ReturnBean;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * 全局处理返回值(无提示)
 */

public abstract class BaseResponseNoAlertDialogHandler extends AsyncHttpResponseHandler {
    private ReturnBean returnBean;
    private Context context;
    private View view;
    private ResponseHandler responseHandler;

    static {
        fixHelper.fixfunc(new int[]{7965, 7966, 7967, 7968, 7969, 7970, 7971, 7972, 7973, 7974, 7975, 7976});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    public native Context getContext();

    public native void setContext(Context context);

    public native void setChickView(View view);

    public native ReturnBean getReturnBean();

    public native void setReturnBean(ReturnBean returnBean);

    public native void setResponseHandler(ResponseHandler responseHandler);

    @Override public native void onStart();

    @Override public native void onSuccess(int statusCode, Header[] headers, byte[] responseBody);

    @Override public native void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error);

    @Override public native void onFinish();

    @Override public native void onCancel();

    public interface ResponseHandler {
        void doSomeThing(int statusCode, Header[] headers, byte[] responseBody);
    }
}
