/*
 * Handles pull-to-refresh by going back to page 1 and requesting the current category again.
 */
package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.ui.myview.swiperefresh.SwipeRefreshLayout;

class GoodsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    GoodsFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{9057, 9058});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    GoodsRefreshListener(GoodsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onRefresh() {
        // Reset before the request, so a refresh always asks for page 1 whatever page load-more
        // had reached.
        GoodsFragment.setPage(fragment, 1);
        fragment.getGoodlist(GoodsFragment.getType_name(fragment));
    }

}
