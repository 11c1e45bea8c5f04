package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.ui.myview.swiperefresh.SwipeRefreshLayout;

/**
 * Refresh callback from the custom SwipeRefreshLayout. It acts on the activity held in this$0.
 */
class TastyActivity$2 implements SwipeRefreshLayout.OnRefreshListener {
    TastyActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{6131, 6132});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    TastyActivity$2(TastyActivity owner) {
        this.this$0 = owner;
    }

    @Override
    public void onRefresh() {
        TastyActivity.access$002(this$0, 1);
        TastyActivity.access$100(this$0);
    }
}
