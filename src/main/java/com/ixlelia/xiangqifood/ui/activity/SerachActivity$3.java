package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.ui.myview.swiperefresh.SwipeRefreshLayout;

/**
 * Load-more listener for the project's own SwipeRefreshLayout.
 */
class SerachActivity$3 implements SwipeRefreshLayout.OnLoadListener {
    SerachActivity this$0;

    // binds the native method bodies of this class
    static {
        fixHelper.fixfunc(new int[]{6962, 6963});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    SerachActivity$3(SerachActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onLoad() {
        SerachActivity.access$108(this$0);
        SerachActivity.access$000(this$0);
    }
}
