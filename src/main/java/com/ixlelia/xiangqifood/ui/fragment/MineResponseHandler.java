package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Extends the base handler and overrides onSuccess and onFailure itself. MineListResponseHandler
 * and MineRefreshResponseHandler only plug into its ResponseHandler callback.
 */
class MineResponseHandler extends BaseResponseNoAlertDialogHandler
{static{fixHelper.fixfunc(new int[]{9045, 9046, 9047});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
}
        MineFragment fragment;
        MineResponseHandler(MineFragment fragment) {
            this.fragment = fragment;
        }
        @Override
        public native void onSuccess(int statusCode, Header[] headers, byte[] responseBody);

        @Override
        public native void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error);


}
