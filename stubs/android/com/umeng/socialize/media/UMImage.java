// Stand-in for the Umeng social SDK (not served on Maven Central): the picture attached to a share,
// given as a drawable resource (PopWindowUtil, MineResponseHandler) or as an image URL (WebViewActivity,
// GoodsInfoWebActivity). No share goes out (see ShareAction), so nothing reads it.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }
}
