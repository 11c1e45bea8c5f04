// Stand-in for the Umeng social SDK (not served on Maven Central): one entry of the share board,
// handed to ShareBoardlistener.onclick together with its SHARE_MEDIA (WebViewActivity).
package com.umeng.socialize.shareboard;

public class SnsPlatform {

    /** the platform's key, e.g. "weixin" */
    public final String mKeyword;
    /** the word shown on the board, e.g. "微信" */
    public final String mShowWord;

    public SnsPlatform(String keyword, String showWord) {
        this.mKeyword = keyword;
        this.mShowWord = showWord;
    }
}
