/*
 * Click handler set on WebViewActivity's title text. Its onClick body is empty, so tapping the
 * title has no effect.
 */
package com.ixlelia.xiangqifood.ui.activity;

import android.view.View;

class WebViewClickListener3 implements View.OnClickListener {
    WebViewActivity webViewActivity;

    WebViewClickListener3(WebViewActivity webViewActivity) {this.webViewActivity = webViewActivity;}

    @Override
    public void onClick(View view) {

    }
}
