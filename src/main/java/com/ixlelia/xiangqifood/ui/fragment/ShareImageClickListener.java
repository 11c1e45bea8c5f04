/*
 * Click handler for MineFragment's share label that opens the share panel with the four platforms
 * listed in onClick.
 */
package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.entity.ShareData;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

class ShareImageClickListener implements View.OnClickListener
{static{fixHelper.fixfunc(new int[]{6545, 6546});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
}
        UMImage umImage;
        MineFragment fragment;
        ShareImageClickListener(MineFragment fragment, UMImage umImage){
            this.fragment = fragment;
            this.umImage = umImage;
        }
        //弹出分享面板
        @Override
        public void onClick(View v) {
            // Share data is read at click time, so the panel uses whatever MineResponseHandler
            // stored last; this listener is attached only after such a reply has been stored.
            ShareData shareData = MineFragment.getShareData(fragment);
            // Title, text and link come from the ShareData, and the image comes from the
            // constructor; share results go to the fragment's MineShareListener.
            new ShareAction(fragment.getActivity())
                    .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withTitle(shareData.getTitle())
                    .withText(shareData.getContent())
                    .withTargetUrl(shareData.getUrl())
                    .withMedia(umImage)
                    .setCallback(MineFragment.getUmShareListener(fragment))
                    .open();
        }
}
