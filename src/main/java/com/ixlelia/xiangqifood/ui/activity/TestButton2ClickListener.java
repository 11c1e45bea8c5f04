/*
 * Test-screen click handler that starts a download. Each click stores a new AsyncHttpClient in the
 * activity and sends a GET for test.png under the server path that Config.getServer returns.
 * TestDownloadResponseHandler receives the file and the progress, and it holds this listener to
 * reach the activity.
 */
package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.util.configutil.Config;
import com.loopj.android.http.AsyncHttpClient;

/**
 * Click handler that acts on the activity it holds.
 */
class TestButton2ClickListener implements View.OnClickListener {
    TestActivity activity;

    static {
        fixHelper.fixfunc(new int[]{8236, 8237});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    TestButton2ClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 下载测试: 代码没有写出文件地址, 取接口路径下的一张图片(同 share.png)
        TestActivity.setClient(activity, new AsyncHttpClient());
        TestActivity.getClient(activity).get(Config.getServer("http://api.foodapp.example:80") + "/xiangqi/xiangqifood/test.png",
                new TestDownloadResponseHandler(this, activity));
    }
}
