// Stand-in for the Umeng social SDK (not served on Maven Central): told which entry of the share
// board the user picked (WebViewActivity), instead of the board sharing by itself.
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

public interface ShareBoardlistener {

    void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media);
}
