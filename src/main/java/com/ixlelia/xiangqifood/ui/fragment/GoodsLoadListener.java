/*
 * Handles the swipe layout's load-more gesture by advancing the fragment's page and requesting
 * that page of the current category.
 */
package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.ui.myview.swiperefresh.SwipeRefreshLayout;

class GoodsLoadListener implements SwipeRefreshLayout.OnLoadListener {
    GoodsFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{9174, 9175});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    GoodsLoadListener(GoodsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onLoad() {
        // The page moves forward before the request, so after page 1 the call sends page 2.
        GoodsFragment.incrementPage(fragment);
        fragment.getGoodlist(GoodsFragment.getType_name(fragment));
    }

}
