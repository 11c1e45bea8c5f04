package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;

/**
 * Runnable whose outer object is the file handler. The activity is reached as
 * handler.listener.activity.
 */
class TestProgressRunnable implements Runnable {
    TestDownloadResponseHandler handler;

    static {
        fixHelper.fixfunc(new int[]{5177, 5178});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    TestProgressRunnable(TestDownloadResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // 进度在 TestDownloadResponseHandler 里; 100 即下载完成
        TestActivity.getProgress(handler.listener.activity).setText(handler.progress < 100 ? "当前已经下载了：" + handler.progress + "%" : "下载完成");
    }
}
