/*
 * Pull-to-refresh handler for VerifyFragment that restarts the list at the first page.
 */
package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.ui.myview.swiperefresh.SwipeRefreshLayout;

class VerifyRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{static{fixHelper.fixfunc(new int[]{4160, 4161});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
}
        VerifyFragment fragment;

        VerifyRefreshListener(VerifyFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onRefresh() {
            // With page 1, the reply replaces the RecyclerView's adapter instead of appending to
            // it.
            VerifyFragment.setPage(fragment, 1);
            VerifyFragment.getTasty(fragment);
        }
}
