package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.ui.myview.swiperefresh.SwipeRefreshLayout;

/**
 * Pull-to-refresh listener for the project's own SwipeRefreshLayout.
 */
class SerachActivity$2 implements SwipeRefreshLayout.OnRefreshListener {
    SerachActivity this$0;

    // binds the native method bodies of this class
    static {
        fixHelper.fixfunc(new int[]{6892, 6893});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    SerachActivity$2(SerachActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onRefresh() {
        SerachActivity.access$102(this$0, 1);
        SerachActivity.access$000(this$0);
    }
}
