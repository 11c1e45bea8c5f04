package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;

import cz.msebera.android.httpclient.Header;

/**
 * TastyItemClickListener holds an instance of this class, so this fragment field is that
 * listener's only route to TastyFragment.
 */
class TastyResponseHandler extends BaseResponseNoAlertDialogHandler
{static{fixHelper.fixfunc(new int[]{7575, 7576, 7577});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
}
        TastyFragment fragment;
        TastyResponseHandler(TastyFragment fragment) {
            this.fragment = fragment;
        }
        @Override
        public native void onSuccess(int statusCode, Header[] headers, byte[] responseBody);

        @Override
        public native void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error);

}
