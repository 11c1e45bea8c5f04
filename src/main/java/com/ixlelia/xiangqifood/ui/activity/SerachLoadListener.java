/*
 * On a load-more request from the SwipeRefreshLayout, advances page before calling getSerach, so
 * the request carries the next page: after a search at page 1, the first load asks for page 2.
 */
package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.ui.myview.swiperefresh.SwipeRefreshLayout;

class SerachLoadListener implements SwipeRefreshLayout.OnLoadListener {
    SerachActivity activity;

    // binds the native method bodies of this class
    static {
        fixHelper.fixfunc(new int[]{6962, 6963});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    SerachLoadListener(SerachActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoad() {
        SerachActivity.incrementPage(activity);
        SerachActivity.getSerach(activity);
    }
}
