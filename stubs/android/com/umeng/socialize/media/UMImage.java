// Stand-in for the Umeng social SDK (not served on Maven Central): the picture attached to a share,
// given as a drawable resource (PopWindowUtil) or as an image URL (WebViewActivity,
// GoodsInfoWebActivity).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final int resId;
    private final String url;

    public UMImage(Context context, int resId) {
        this.resId = resId;
        this.url = null;
    }

    public UMImage(Context context, String url) {
        this.resId = 0;
        this.url = url;
    }
}
