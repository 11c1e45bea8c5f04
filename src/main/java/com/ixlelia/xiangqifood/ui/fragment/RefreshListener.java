package com.ixlelia.xiangqifood.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh listener for the fragment's SwipeRefreshLayout, set in onCreateView.
 */
class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    Main2Fragment fragment;

    RefreshListener(Main2Fragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onRefresh() {

    }
}
