// Stand-in for the Umeng social SDK (not served on Maven Central): outcome of a share. ShareListener,
// MineShareListener and GoodsInfoWebActivity implement the three outcomes; PopWindowUtil also
// overrides onStart, which the others leave out, so it has an empty default.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {

    default void onStart(SHARE_MEDIA platform) {
    }

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
