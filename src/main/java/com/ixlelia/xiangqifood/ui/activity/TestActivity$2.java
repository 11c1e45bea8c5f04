package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.util.configutil.Config;
import com.loopj.android.http.AsyncHttpClient;

/**
 * Click handler that acts on the activity held in this$0.
 */
class TestActivity$2 implements View.OnClickListener {
    TestActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{8236, 8237});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    TestActivity$2(TestActivity owner) {
        this.this$0 = owner;
    }

    @Override
    public void onClick(View v) {
        // 下载测试: 代码没有写出文件地址, 取接口路径下的一张图片(同 share.png)
        TestActivity.access$102(this$0, new AsyncHttpClient());
        TestActivity.access$300(this$0).get(Config.getServer("http://api.foodapp.example:80") + "/xiangqi/xiangqifood/test.png",
                new TestActivity$2$1(this, this$0));
    }
}
