/*
 * Handles replies to getHomeList, sent at start and on pull to refresh: a successful body is
 * stored in Main2Data and redrawn through InitView, and onFinish stops the refresh spinner
 * whatever the outcome.
 */
package com.ixlelia.xiangqifood.ui.fragment;

import com.ixlelia.xiangqifood.entity.Main2Data;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;
import com.ixlelia.xiangqifood.util.testutil.MLogUtil;

import java.io.UnsupportedEncodingException;

import cz.msebera.android.httpclient.Header;

class HomeListResponseHandler extends BaseResponseNoAlertDialogHandler {
    Main2Fragment fragment;

    HomeListResponseHandler(Main2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            String json = new String(responseBody, "UTF-8");
            if (json != null) {
                MLogUtil.dLogPrint("HomeListResponseHandler", json);
                // InitView then reads the city, the adverts and the image URLs back from this same
                // singleton.
                Main2Data.getInstance().setInformation(json);
                fragment.InitView();

            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

    }

    @Override
    public void onFinish() {
        // The async HTTP handler calls onFinish after either onSuccess or onFailure, so the
        // spinner also stops when the request fails.
        super.onFinish();
        // 下拉刷新结束
        fragment.swipeRefreshLayout.setRefreshing(false);
    }
}
