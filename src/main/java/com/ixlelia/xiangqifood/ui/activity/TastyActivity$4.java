package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Response handler for a TastyActivity request. onSuccess gets the raw body bytes; onFailure gets
 * the status code and the Throwable that ended the request.
 */
class TastyActivity$4 extends BaseResponseNoAlertDialogHandler {
    TastyActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{6029, 6030, 6031});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    TastyActivity$4(TastyActivity owner) {
        this.this$0 = owner;
    }

    @Override
    public native void onSuccess(int statusCode, Header[] headers, byte[] response_byte);

    @Override
    public native void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e);
}
