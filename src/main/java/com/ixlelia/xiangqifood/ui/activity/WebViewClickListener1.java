/*
 * Back-arrow handler for WebViewActivity. A tap finishes the activity at once instead of walking
 * back through the WebView's page history.
 */
package com.ixlelia.xiangqifood.ui.activity;

import android.view.View;

class WebViewClickListener1 implements View.OnClickListener {
    WebViewActivity webViewActivity;

    WebViewClickListener1(WebViewActivity webViewActivity) {this.webViewActivity = webViewActivity;}

    @Override
    public void onClick(View view) {
        webViewActivity.finish();
    }
}
