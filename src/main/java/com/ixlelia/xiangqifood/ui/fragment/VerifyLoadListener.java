/*
 * Load-more handler for VerifyFragment: it advances the page and requests it.
 */
package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.ui.myview.swiperefresh.SwipeRefreshLayout;

class VerifyLoadListener implements SwipeRefreshLayout.OnLoadListener
{static{fixHelper.fixfunc(new int[]{4132, 4133});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
}
        VerifyFragment fragment;

        VerifyLoadListener(VerifyFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onLoad() {
            // Incrementing first makes the request ask for the next page; for example, page 1
            // becomes 2 and page 2 is fetched.
            VerifyFragment.incrementPage(fragment);
            VerifyFragment.getTasty(fragment);
        }
}
