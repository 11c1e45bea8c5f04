/*
 * Callback for the getGoods.do request from RepairPostActivity's goods lookup, holding the
 * activity it was built with; doSomeThing takes the status code, headers and raw body through
 * BaseResponseNoAlertDialogHandler.ResponseHandler.
 */
package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;

import cz.msebera.android.httpclient.Header;

class RepairPostGoodsResponseHandler implements BaseResponseNoAlertDialogHandler.ResponseHandler {
    RepairPostActivity activity;

    // binds the native method bodies of this class
    static {
        fixHelper.fixfunc(new int[]{3353, 3354});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    RepairPostGoodsResponseHandler(RepairPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doSomeThing(int statusCode, Header[] headers, byte[] responseBody) {
    }
}
