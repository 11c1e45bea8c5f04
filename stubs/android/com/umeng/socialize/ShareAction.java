// Stand-in for the Umeng social SDK (not served on Maven Central): a share built by the app
// (PopWindowUtil, WebViewActivity, GoodsInfoWebActivity, ShareImageClickListener). No WeChat/QQ/SMS client
// stands behind it, so the content goes nowhere: share() reports the share done to its listener (onStart,
// then onResult) on the main thread, as the SDK does once the target app returns. open() shows the share
// board (a list dialog of the display list); the picked entry goes to the ShareBoardlistener if one is set,
// else it is shared.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private UMShareListener[] listenerList = new UMShareListener[0];
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private ShareBoardlistener boardListener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withTitle(String title) {
        return this;
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction setListenerList(UMShareListener... listeners) {
        this.listenerList = listeners;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.displayList = platforms;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener boardListener) {
        this.boardListener = boardListener;
        return this;
    }

    /** Shares to the platform set and reports it done to the callback (or else the listener list). */
    public void share() {
        final SHARE_MEDIA target = platform;
        final UMShareListener[] listeners = callback != null ? new UMShareListener[]{callback} : listenerList;
        UMShareAPI.post(() -> {
            for (UMShareListener listener : listeners) {
                if (listener != null) {
                    listener.onStart(target);
                    listener.onResult(target);
                }
            }
        });
    }

    /** Shows the share board with the display list. */
    public void open() {
        final SHARE_MEDIA[] platforms = displayList;
        String[] words = new String[platforms.length];
        for (int i = 0; i < platforms.length; i++) {
            words[i] = showWord(platforms[i]);
        }
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(words, (dialog, which) -> {
                    dialog.dismiss();
                    SHARE_MEDIA picked = platforms[which];
                    if (boardListener != null) {
                        boardListener.onclick(new SnsPlatform(), picked);
                    } else {
                        setPlatform(picked);
                        share();
                    }
                })
                .show();
    }

    private static String showWord(SHARE_MEDIA platform) {
        switch (platform) {
            case WEIXIN:
                return "微信";
            case WEIXIN_CIRCLE:
                return "微信朋友圈";
            case QQ:
                return "QQ";
            case QZONE:
                return "QQ空间";
            case SMS:
                return "短信";
            case EMAIL:
                return "邮件";
            default:
                return platform.name();
        }
    }
}
