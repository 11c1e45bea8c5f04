/*
 * Handles responses for requests that show a loading dialog, as an abstract handler. onStart shows
 * the dialog and disables the view that triggered the request, and onFinish or onCancel close the
 * dialog and re-enable it. Successful bodies are parsed into a ReturnBean by the static helper in
 * BaseResponseNoAlertDialogHandler, and the callback runs only for stateCode "0000". Failures go
 * through the same toast helper, so this class differs from the no-dialog handler only in the
 * dialog calls.
 */
package com.ixlelia.xiangqifood.util.netutil;

import a.does.not.Exists0;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.entity.ReturnBean;
import com.ixlelia.xiangqifood.util.poputil.AlertDialogUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * 全局处理返回值
 */

public abstract class BaseResponseHandler extends AsyncHttpResponseHandler {

    /**
     * Holds the last parsed response header, readable through getReturnBean after onSuccess.
     */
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

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setChickView(View view) {
        this.view = view;
    }

    public void setResponseHandler(ResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
    }

    public ReturnBean getReturnBean() {
        return returnBean;
    }

    public void setReturnBean(ReturnBean returnBean) {
        this.returnBean = returnBean;
    }

    //请求期间显示加载框, 发起请求的view不可点击
    @Override public void onStart() {
        // The dialog uses the context from setContext, so setContext must be called before the
        // request starts.
        AlertDialogUtil.showLodingDialog(context);
        if (view != null) {
            view.setClickable(false);
        }
    }

    //返回头 stateCode 为"0000"时交给 ResponseHandler, 否则提示 errMsg
    @Override public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        setReturnBean(BaseResponseNoAlertDialogHandler.parseReturnBean(context, responseBody));
        // For any other stateCode, parseReturnBean has already shown errMsg and the callback is
        // skipped.
        if ("0000".equals(returnBean.getStateCode()) && responseHandler != null) {
            responseHandler.doSomeThing(statusCode, headers, responseBody);
        }
    }

    @Override public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        BaseResponseNoAlertDialogHandler.showFailure(context, statusCode, error);
    }

    @Override public void onFinish() {
        AlertDialogUtil.closeDialog();
        if (view != null) {
            view.setClickable(true);
        }
    }

    /**
     * Repeats the onFinish cleanup so a cancelled request also closes the dialog and re-enables
     * the view.
     */
    @Override public void onCancel() {
        AlertDialogUtil.closeDialog();
        if (view != null) {
            view.setClickable(true);
        }
    }

    /**
     * The callback receives the raw body, so callers parse their own payload.
     */
    public interface ResponseHandler {
        void doSomeThing(int statusCode, Header[] headers, byte[] responseBody);
    }
}
