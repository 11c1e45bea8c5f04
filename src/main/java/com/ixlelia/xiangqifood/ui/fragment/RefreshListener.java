/*
 * Pull-to-refresh listener for the home screen; each pull re-requests the home list for
 * BaseApplication.cityId through the fragment's getHomeList.
 */
package com.ixlelia.xiangqifood.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    Main2Fragment fragment;

    RefreshListener(Main2Fragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onRefresh() {
        // 重新加载当前城市的首页, 回复后(HomeListResponseHandler)停止刷新
        fragment.getHomeList();
    }
}
