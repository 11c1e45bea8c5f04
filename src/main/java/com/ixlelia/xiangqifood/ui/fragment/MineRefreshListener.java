/*
 * Swipe-to-refresh handler on MineFragment that asks getMyList.do for the current user's stats.
 */
package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.entity.UserData;
import com.ixlelia.xiangqifood.util.netutil.AsyncHttpClientUtil;
import com.ixlelia.xiangqifood.util.netutil.RawParams;

class MineRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{static{fixHelper.fixfunc(new int[]{6430, 6431});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
}
        MineFragment fragment;
        MineRefreshListener(MineFragment fragment) {
            this.fragment = fragment;
        }
        @Override
        public void onRefresh() {
            // With no logged-in id there is nothing to load, so the spinner is stopped here;
            // otherwise MineRefreshResponseHandler stops it when the reply arrives.
            if (UserData.getInstance().getId() == null || UserData.getInstance().getId().equals("")) {
                MineFragment.getSwipeRefreshLayout(fragment).setRefreshing(false);
                return;
            }
            RawParams rawParams = new RawParams();
            rawParams.put("accountId", UserData.getInstance().getId());
            // The activity is the request context, and accountId is read from the current user at
            // the moment of the pull.
            AsyncHttpClientUtil.post(fragment.getActivity(), "getMyList.do", rawParams.done(), new MineRefreshResponseHandler(fragment));
        }
}
