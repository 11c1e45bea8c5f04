// Stand-in for the Umeng social SDK (not served on Maven Central): one entry of the share board,
// handed to ShareBoardlistener.onclick together with its SHARE_MEDIA (WebViewActivity reads only the latter).
package com.umeng.socialize.shareboard;

public class SnsPlatform {
}
