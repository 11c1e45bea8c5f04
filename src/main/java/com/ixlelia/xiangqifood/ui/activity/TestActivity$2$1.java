package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.content.Context;
import android.os.Build;

import com.ali.fixHelper;
import com.loopj.android.http.FileAsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;

/**
 * Handler that receives the response as a File. Its outer object is the TestActivity$2 listener.
 */
class TestActivity$2$1 extends FileAsyncHttpResponseHandler {
    TestActivity$2 this$1;

    static {
        fixHelper.fixfunc(new int[]{8369, 8370, 8371, 8372});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    TestActivity$2$1(TestActivity$2 owner, Context context) {
        // super(context) must run first, so this$1 is still null while the superclass constructor
        // runs.
        super(context);
        this.this$1 = owner;
    }

    /**
     * Reports bytes received so far against the total: 512 of 2048 is 25 percent.
     */
    @Override
    public native void onProgress(long current, long maxLength);

    @Override
    public native void onFailure(int i, Header[] headers, Throwable throwable, File file);

    @Override
    public native void onSuccess(int i, Header[] headers, File file);
}
