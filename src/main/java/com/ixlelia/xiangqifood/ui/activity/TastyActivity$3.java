package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.ui.myview.swiperefresh.SwipeRefreshLayout;

/**
 * Load callback from the same layout, kept apart from the refresh callback. It acts on the
 * activity in this$0.
 */
class TastyActivity$3 implements SwipeRefreshLayout.OnLoadListener {
    TastyActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{6098, 6099});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    TastyActivity$3(TastyActivity owner) {
        this.this$0 = owner;
    }

    @Override
    public void onLoad() {
        TastyActivity.access$008(this$0);
        TastyActivity.access$100(this$0);
    }
}
