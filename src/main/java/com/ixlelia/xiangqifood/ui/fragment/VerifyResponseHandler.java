package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;

import cz.msebera.android.httpclient.Header;

class VerifyResponseHandler extends BaseResponseNoAlertDialogHandler
{static{fixHelper.fixfunc(new int[]{3785, 3786, 3787});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
}
        VerifyFragment fragment;
        /**
         * The parameter shares its name with VerifyFragment's static field, but the instance
         * passed in need not be the shared one.
         */
        VerifyResponseHandler(VerifyFragment verifyFragment) {
            this.fragment = verifyFragment;
        }
        @Override
        public native void onSuccess(int statusCode, Header[] headers, byte[] responseBody);

        @Override
        public native void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error);

}
