package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;

import com.ali.fixHelper;

/**
 * Implements the support-library SwipeRefreshLayout listener, which matches the layout
 * MineFragment holds, not the app's own swiperefresh class.
 */
class MineRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{static{fixHelper.fixfunc(new int[]{6430, 6431});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
}
        MineFragment fragment;
        MineRefreshListener(MineFragment fragment) {
            this.fragment = fragment;
        }
        @Override
        public native void onRefresh();
}
