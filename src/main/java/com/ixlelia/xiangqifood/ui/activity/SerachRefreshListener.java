/*
 * Pull-to-refresh callback for the search screen. It calls SerachActivity.setPage with 1 and then
 * SerachActivity.getSerach on the activity it holds. SerachResponseHandler compares getPage with 1
 * to choose between building a new list and appending to the current one.
 */
package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.ui.myview.swiperefresh.SwipeRefreshLayout;

/**
 * Pull-to-refresh listener for the project's own SwipeRefreshLayout.
 */
class SerachRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    SerachActivity activity;

    // binds the native method bodies of this class
    static {
        fixHelper.fixfunc(new int[]{6892, 6893});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    SerachRefreshListener(SerachActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        SerachActivity.setPage(activity, 1);
        SerachActivity.getSerach(activity);
    }
}
