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
 * 全局处理返回值
 */

public abstract class BaseResponseHandler extends AsyncHttpResponseHandler {

    private ReturnBean returnBean;
    private Context context;
    private View view;
    private ResponseHandler responseHandler;

    static {
        fixHelper.fixfunc(new int[]{5107, 5108, 5109, 5110, 5111, 5112, 5113, 5114, 5115, 5116, 5117, 5118});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    public native Context getContext();

    public native void setContext(Context context);

    public native void setChickView(View view);

    public native void setResponseHandler(ResponseHandler responseHandler);

    public native ReturnBean getReturnBean();

    public native void setReturnBean(ReturnBean returnBean);

    @Override public native void onStart();

    @Override public native void onSuccess(int statusCode, Header[] headers, byte[] responseBody);

    @Override public native void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error);

    @Override public native void onFinish();

    @Override public native void onCancel();

    public interface ResponseHandler {
        void doSomeThing(int statusCode, Header[] headers, byte[] responseBody);
    }
}
