/*
 * Completes a search request for SerachActivity. Each outcome first runs the superclass handler
 * and then turns off both the refreshing and the loading indicator of the swipe layout. On
 * success, fastjson parses the body into SerachData. Page 1 builds a new SerachAdapter, sets it on
 * the RecyclerView and attaches a SerachItemClickListener; later pages add their goods list to the
 * adapter already there. On failure, a page above 1 is stepped back by one.
 */
package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.ali.fixHelper;
import com.ixlelia.xiangqifood.adapter.SerachAdapter;
import com.ixlelia.xiangqifood.entity.SerachData;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Search response handler. Unlike the ResponseHandler helpers, it extends
 * BaseResponseNoAlertDialogHandler and overrides both onSuccess and onFailure.
 */
class SerachResponseHandler extends BaseResponseNoAlertDialogHandler {
    SerachActivity activity;

    // binds the native method bodies of this class
    static {
        fixHelper.fixfunc(new int[]{6762, 6763, 6764});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    SerachResponseHandler(SerachActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        SerachActivity.getSwipeRefreshLayout(activity).setRefreshing(false);
        SerachActivity.getSwipeRefreshLayout(activity).setLoading(false);
        // Example: a failed request for page 3 leaves the page at 2, while a failed page 1 stays
        // at 1, so this step never takes the page below 1 by itself.
        if (SerachActivity.getPage(activity) != 1) {
            SerachActivity.decrementPage(activity);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        SerachActivity.getSwipeRefreshLayout(activity).setRefreshing(false);
        SerachActivity.getSwipeRefreshLayout(activity).setLoading(false);
        SerachData serachData = JSON.parseObject(responseBody, SerachData.class);
        // A later page calls add on the adapter that an earlier page-1 success stored, so that
        // success has to come first.
        if (SerachActivity.getPage(activity) == 1) {
            SerachActivity.setGoodsAdapter(activity, new SerachAdapter(serachData.getGoods_list()));
            SerachActivity.getRecyclerView(activity).setAdapter(SerachActivity.getGoodsAdapter(activity));
            // The item click listener is attached only when the adapter is created; appended pages
            // keep using it.
            SerachActivity.getGoodsAdapter(activity).setOnItemClickListener(new SerachItemClickListener(this));
        } else {
            SerachActivity.getGoodsAdapter(activity).add(serachData.getGoods_list());
        }
    }
}
