/*
 * Completes a Tasty list request for TastyActivity. Each outcome first runs the superclass handler
 * and clears both swipe indicators. onSuccess parses the body with fastjson into TastyData. It
 * then either sets a new TastyAdapter on the RecyclerView or appends the page's delicious list to
 * the current adapter. onFailure steps the page counter back unless it is 1, which undoes the
 * increment that TastyListLoadListener makes before it calls getTasty.
 */
package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.ali.fixHelper;
import com.ixlelia.xiangqifood.adapter.TastyAdapter;
import com.ixlelia.xiangqifood.entity.TastyData;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Response handler for a TastyActivity request. onSuccess gets the raw body bytes; onFailure gets
 * the status code and the Throwable that ended the request.
 */
class TastyListResponseHandler extends BaseResponseNoAlertDialogHandler {
    TastyActivity activity;

    static {
        fixHelper.fixfunc(new int[]{6029, 6030, 6031});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    TastyListResponseHandler(TastyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] response_byte) {
        super.onSuccess(statusCode, headers, response_byte);
        TastyActivity.getSwipeRefreshLayout(activity).setRefreshing(false);
        TastyActivity.getSwipeRefreshLayout(activity).setLoading(false);
        TastyData tastyData = JSON.parseObject(response_byte, TastyData.class);
        // 第一页(或第一页没拿到时)新建列表, 之后的页加到列表末尾(不重设adapter, 列表不跳回顶部)
        if (TastyActivity.getPage(activity) == 1 || TastyActivity.getTastyAdapter(activity) == null) {
            TastyActivity.setTastyAdapter(activity, new TastyAdapter(tastyData.getDelicious()));
            TastyActivity.getRecyclerView(activity).setAdapter(TastyActivity.getTastyAdapter(activity));
        } else {
            TastyActivity.getTastyAdapter(activity).add(tastyData.getDelicious());
        }
        // This runs after both branches, so a new item click listener is set on every response.
        // That listener reaches the activity through this handler.
        TastyActivity.getTastyAdapter(activity).setOnItemClickListener(new TastyListItemClickListener(this));
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
        super.onFailure(statusCode, headers, errorResponse, e);
        TastyActivity.getSwipeRefreshLayout(activity).setRefreshing(false);
        TastyActivity.getSwipeRefreshLayout(activity).setLoading(false);
        // Example: a failed load of page 4 returns the counter to 3, and a failed refresh at page
        // 1 leaves it at 1.
        if (TastyActivity.getPage(activity) != 1) {
            TastyActivity.decrementPage(activity);
        }
    }
}
