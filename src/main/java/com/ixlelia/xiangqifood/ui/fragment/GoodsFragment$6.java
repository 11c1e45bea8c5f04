package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;

import cz.msebera.android.httpclient.Header;

/**
 * A second handler of the same kind, holding the fragment. Both callbacks receive the raw body
 * bytes, and onFailure also receives the Throwable.
 */
class GoodsFragment$6 extends BaseResponseNoAlertDialogHandler {
    GoodsFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{9513, 9514, 9515});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    GoodsFragment$6(GoodsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public native void onSuccess(int reponseCode, Header[] headers, byte[] bytes);

    @Override
    public native void onFailure(int reponseCode, Header[] headers, byte[] bytes, Throwable error);
}
