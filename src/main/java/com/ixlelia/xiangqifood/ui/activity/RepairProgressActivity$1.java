package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Response handler belonging to RepairProgressActivity. The activity's private views are reachable
 * from here only through its static access methods.
 */
class RepairProgressActivity$1 implements BaseResponseNoAlertDialogHandler.ResponseHandler {
    RepairProgressActivity this$0;

    // binds the native method bodies of this class
    static {
        fixHelper.fixfunc(new int[]{3707, 3708});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    RepairProgressActivity$1(RepairProgressActivity activity) {
        this$0 = activity;
    }

    @Override
    public native void doSomeThing(int statusCode, Header[] headers, byte[] responseBody);
}
