package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Response handler without an alert dialog. onSuccess gets the status code, headers and raw body
 * bytes, and onFailure gets those plus the error.
 */
class GoodsFragment$5 extends BaseResponseNoAlertDialogHandler {
    GoodsFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{9601, 9602, 9603});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    GoodsFragment$5(GoodsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public native void onSuccess(int reponseCode, Header[] headers, byte[] bytes);

    @Override
    public native void onFailure(int reponseCode, Header[] headers, byte[] bytes, Throwable error);
}
