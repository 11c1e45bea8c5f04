/*
 * Handles a response without any loading dialog, disabling the triggering view only while the
 * request runs. onSuccess parses the body into a ReturnBean with parseReturnBean and calls the
 * ResponseHandler callback only when stateCode is "0000". Failures go to showFailure. Both static
 * helpers are package-private so BaseResponseHandler reuses the same parsing and error toasts.
 * Context, view and callback are set before posting, as AsyncHttpClientUtil does.
 */
package com.ixlelia.xiangqifood.util.netutil;

import a.does.not.Exists0;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.ali.fixHelper;
import com.ixlelia.xiangqifood.entity.ReturnBean;
import com.ixlelia.xiangqifood.util.poputil.ToastUtil;
import com.ixlelia.xiangqifood.util.testutil.MLogUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * 全局处理返回值(无提示)
 */

public class BaseResponseNoAlertDialogHandler extends AsyncHttpResponseHandler {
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

    public BaseResponseNoAlertDialogHandler() {
    }

    /**
     * Lets the callback be given at construction instead of through setResponseHandler.
     */
    public BaseResponseNoAlertDialogHandler(ResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setChickView(View view) {
        this.view = view;
    }

    public ReturnBean getReturnBean() {
        return returnBean;
    }

    public void setReturnBean(ReturnBean returnBean) {
        this.returnBean = returnBean;
    }

    public void setResponseHandler(ResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
    }

    //请求期间发起请求的view不可点击
    @Override public void onStart() {
        // The view cannot start a second request until onFinish or onCancel makes it clickable
        // again.
        if (view != null) {
            view.setClickable(false);
        }
    }

    //返回头 stateCode 为"0000"时交给 ResponseHandler, 否则提示 errMsg
    @Override public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        setReturnBean(parseReturnBean(context, responseBody));
        // Putting the literal first means a null stateCode counts as a non-success instead of
        // throwing.
        if ("0000".equals(returnBean.getStateCode()) && responseHandler != null) {
            responseHandler.doSomeThing(statusCode, headers, responseBody);
        }
    }

    @Override public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        showFailure(context, statusCode, error);
    }

    @Override public void onFinish() {
        if (view != null) {
            view.setClickable(true);
        }
    }

    @Override public void onCancel() {
        if (view != null) {
            view.setClickable(true);
        }
    }

    /**
     * 解析返回头(ReturnBean), stateCode 不是"0000"时提示 errMsg
     */
    static ReturnBean parseReturnBean(Context context, byte[] responseBody) {
        // new String(byte[]) decodes with the platform default charset, which is UTF-8 on Android.
        MLogUtil.dLogPrint("返回数据", new String(responseBody));
        // fastjson maps the body's fields onto ReturnBean; a body with stateCode "0000" passes
        // silently, and any other code shows errMsg but the bean is still returned for the caller.
        ReturnBean returnBean = JSON.parseObject(new String(responseBody), ReturnBean.class);
        if (!"0000".equals(returnBean.getStateCode())) {
            ToastUtil.showErrorToast(context, returnBean.getErrMsg());
        }
        return returnBean;
    }

    /**
     * 请求失败提示
     */
    static void showFailure(Context context, int statusCode, Throwable error) {
        // Logs the status code and throwable, then shows a fixed message whatever the cause.
        MLogUtil.eLogPrint("请求失败" + statusCode + " " + error);
        ToastUtil.showErrorToast(context, "网络连接失败，请稍后重试");
    }

    public interface ResponseHandler {
        void doSomeThing(int statusCode, Header[] headers, byte[] responseBody);
    }
}
