/*
 * Share-result listener for MineFragment's share panel. It shows a toast for success, error or
 * cancel, with the platform's string form in front of a fixed message.
 */
package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.util.datautil.Tools;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class MineShareListener implements UMShareListener
{static{fixHelper.fixfunc(new int[]{9205, 9206, 9207, 9208});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
}
        MineFragment fragment;
        MineShareListener(MineFragment fragment) {
            this.fragment = fragment;
        }
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Tools.showToast(fragment.getActivity(), platform + " 分享成功啦", false);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The Throwable is not shown to the user; only the platform and a fixed failure text
            // appear.
            Tools.showToast(fragment.getActivity(), platform + " 分享失败啦", false);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Tools.showToast(fragment.getActivity(), platform + " 分享取消了", false);
        }
}
