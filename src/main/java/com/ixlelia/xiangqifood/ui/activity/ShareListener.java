/*
 * Reports the outcome of a social share started from WebViewActivity. Each of the three
 * UMShareListener callbacks shows a short toast on that activity with the platform name and a
 * success, failure or cancel message, and the error callback also logs the throwable's message
 * when one is given.
 */
package com.ixlelia.xiangqifood.ui.activity;

import android.util.Log;

import com.ixlelia.xiangqifood.util.datautil.Tools;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareListener implements UMShareListener {
    WebViewActivity webViewActivity;

    ShareListener(WebViewActivity webViewActivity) {this.webViewActivity = webViewActivity;}

    @Override
    public void onResult(SHARE_MEDIA platform) {
        Log.d("plat","platform"+platform);

        Tools.showToast(webViewActivity,platform + " 分享成功啦", false);
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        Tools.showToast(webViewActivity,platform + " 分享失败啦", false);
        if(t!=null){
            Log.d("throw","throw:"+t.getMessage());
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        Tools.showToast(webViewActivity,platform + " 分享取消了", false);
    }
}
