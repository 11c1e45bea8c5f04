package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.ui.myview.swiperefresh.SwipeRefreshLayout;

/**
 * Load callback from the same layout, kept apart from the refresh callback. It acts on the
 * activity it holds.
 */
class TastyListLoadListener implements SwipeRefreshLayout.OnLoadListener {
    TastyActivity activity;

    static {
        fixHelper.fixfunc(new int[]{6098, 6099});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    TastyListLoadListener(TastyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoad() {
        TastyActivity.incrementPage(activity);
        TastyActivity.getTasty(activity);
    }
}
