/*
 * Load-more handler for TastyFragment: it moves to the next page and requests it.
 */
package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.ui.myview.swiperefresh.SwipeRefreshLayout;

class TastyLoadListener implements SwipeRefreshLayout.OnLoadListener
{static{fixHelper.fixfunc(new int[]{7898, 7899});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
}
        TastyFragment fragment;

        TastyLoadListener(TastyFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onLoad() {
            // The increment must come first so the request asks for the next page; for example,
            // page 2 becomes 3 and page 3 is fetched.
            TastyFragment.incrementPage(fragment);
            TastyFragment.getTasty(fragment);
        }
}
