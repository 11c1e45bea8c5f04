package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Receives the outcome of a share through UMShareListener. In every callback, platform names the
 * target that the outcome belongs to.
 */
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
        public native void onResult(SHARE_MEDIA platform);

        @Override
        public native void onError(SHARE_MEDIA platform, Throwable t);

        @Override
        public native void onCancel(SHARE_MEDIA platform);
}
