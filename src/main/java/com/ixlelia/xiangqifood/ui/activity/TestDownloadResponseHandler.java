/*
 * Receives a file download and shows its progress on the test screen. onProgress and onSuccess
 * store a percentage in progress and post a TestProgressRunnable to the activity's main-thread
 * handler, while onFailure logs the error and sets a failure label. The listener's activity field
 * is the only link back to TestActivity.
 */
package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.content.Context;
import android.os.Build;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.util.testutil.MLogUtil;
import com.loopj.android.http.FileAsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;

/**
 * Handler that receives the response as a File. Its outer object is TestButton2ClickListener.
 */
class TestDownloadResponseHandler extends FileAsyncHttpResponseHandler {
    TestButton2ClickListener listener;
    int progress;// 当前下载百分比

    static {
        fixHelper.fixfunc(new int[]{8369, 8370, 8371, 8372});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    TestDownloadResponseHandler(TestButton2ClickListener listener, Context context) {
        // super(context) must run first, so listener is still null while the superclass constructor
        // runs.
        super(context);
        this.listener = listener;
    }

    @Override
    public void onProgress(long current, long maxLength) {
        // The percentage is rounded to the nearest integer; for example, 512 of 2048 bytes gives
        // Math.round(25.0), which is 25.
        progress = (int) Math.round(100.0 * current / maxLength);
        MLogUtil.iLogPrint("当前已经下载了：" + progress + "%");
        listener.activity.myHandler.post(new TestProgressRunnable(this));
    }

    @Override
    public void onFailure(int i, Header[] headers, Throwable throwable, File file) {
        MLogUtil.eLogPrint("下载失败" + i + " " + throwable);
        TestActivity.getProgress(listener.activity).setText("下载失败");
    }

    @Override
    public void onSuccess(int i, Header[] headers, File file) {
        MLogUtil.iLogPrint("下载完成 " + file.getPath());
        // Set to 100 so the posted update shows completion whatever the last onProgress value was.
        progress = 100;
        listener.activity.myHandler.post(new TestProgressRunnable(this));
    }
}
