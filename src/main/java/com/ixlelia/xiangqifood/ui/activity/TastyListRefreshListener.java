/*
 * Pull-to-refresh callback for TastyActivity. It calls TastyActivity.setPage with 1 and then
 * TastyActivity.getTasty. TastyListResponseHandler compares the page with 1 to decide whether to
 * build a new adapter or append to the existing one.
 */
package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.ui.myview.swiperefresh.SwipeRefreshLayout;

/**
 * Refresh callback from the custom SwipeRefreshLayout. It acts on the activity it holds.
 */
class TastyListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    TastyActivity activity;

    static {
        fixHelper.fixfunc(new int[]{6131, 6132});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    TastyListRefreshListener(TastyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        TastyActivity.setPage(activity, 1);
        TastyActivity.getTasty(activity);
    }
}
