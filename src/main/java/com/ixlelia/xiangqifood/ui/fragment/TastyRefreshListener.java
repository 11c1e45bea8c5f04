/*
 * Pull-to-refresh handler for TastyFragment that restarts the list from the first page.
 */
package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.ui.myview.swiperefresh.SwipeRefreshLayout;

class TastyRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{static{fixHelper.fixfunc(new int[]{7844, 7845});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
}
        TastyFragment fragment;

        TastyRefreshListener(TastyFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onRefresh() {
            // Setting 1 before the request makes TastyResponseHandler build a new adapter instead
            // of appending.
            TastyFragment.setPage(fragment, 1);
            TastyFragment.getTasty(fragment);
        }
}
