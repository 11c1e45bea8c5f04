package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Search response handler. Unlike the ResponseHandler helpers, it extends
 * BaseResponseNoAlertDialogHandler and overrides both onSuccess and onFailure.
 */
class SerachActivity$4 extends BaseResponseNoAlertDialogHandler {
    SerachActivity this$0;

    // binds the native method bodies of this class
    static {
        fixHelper.fixfunc(new int[]{6762, 6763, 6764});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    SerachActivity$4(SerachActivity activity) {
        this$0 = activity;
    }

    @Override
    public native void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error);

    @Override
    public native void onSuccess(int statusCode, Header[] headers, byte[] responseBody);
}
