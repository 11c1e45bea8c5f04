package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;

/**
 * Runnable whose outer object is the file handler. The activity is reached as
 * this$2.this$1.this$0.
 */
class TestActivity$2$1$1 implements Runnable {
    TestActivity$2$1 this$2;

    static {
        fixHelper.fixfunc(new int[]{5177, 5178});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    TestActivity$2$1$1(TestActivity$2$1 owner) {
        this.this$2 = owner;
    }

    @Override
    public void run() {
        // 进度在 TestActivity$2$1 里; 100 即下载完成
        TestActivity.access$200(this$2.this$1.this$0).setText(this$2.progress < 100 ? "当前已经下载了：" + this$2.progress + "%" : "下载完成");
    }
}
