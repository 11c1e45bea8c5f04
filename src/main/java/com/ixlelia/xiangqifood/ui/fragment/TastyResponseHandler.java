/*
 * Handles each food-list page reply for TastyFragment. On success it stops both indicators, parses
 * the body into TastyData, and then installs a new TastyAdapter or appends to the existing one,
 * depending on the fragment's current page. On failure it stops the indicators and steps back a
 * load-more page.
 */
package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.ali.fixHelper;
import com.ixlelia.xiangqifood.adapter.TastyAdapter;
import com.ixlelia.xiangqifood.entity.TastyData;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;

import cz.msebera.android.httpclient.Header;

class TastyResponseHandler extends BaseResponseNoAlertDialogHandler
{static{fixHelper.fixfunc(new int[]{7575, 7576, 7577});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
}
        TastyFragment fragment;
        TastyResponseHandler(TastyFragment fragment) {
            this.fragment = fragment;
        }
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            super.onSuccess(statusCode, headers, responseBody);
            // The indicators are stopped before parsing, so they stop even if parsing throws.
            TastyFragment.getSwipeRefreshLayout(fragment).setRefreshing(false);
            TastyFragment.getSwipeRefreshLayout(fragment).setLoading(false);
            TastyData tastyData = JSON.parseObject(responseBody, TastyData.class);
            // 第一页(或第一页没拿到时)新建列表, 之后的页加到列表末尾(不重设adapter, 列表不跳回顶部)
            if (TastyFragment.getPage(fragment) == 1 || TastyFragment.getTastyAdapter(fragment) == null) {
                TastyFragment.setTastyAdapter(fragment, new TastyAdapter(tastyData.getDelicious()));
                TastyFragment.getRecyclerView(fragment).setAdapter(TastyFragment.getTastyAdapter(fragment));
            } else {
                TastyFragment.getTastyAdapter(fragment).add(tastyData.getDelicious());
            }
            // A fresh item listener is set after every page, on the new or the existing adapter.
            TastyFragment.getTastyAdapter(fragment).setOnItemClickListener(new TastyItemClickListener(this));
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            super.onFailure(statusCode, headers, responseBody, error);
            TastyFragment.getSwipeRefreshLayout(fragment).setRefreshing(false);
            TastyFragment.getSwipeRefreshLayout(fragment).setLoading(false);
            if (TastyFragment.getPage(fragment) != 1) {
                // For example, load-more moved page from 2 to 3 and failed, so page returns to 2
                // and the next load-more requests 3 again; page 1 is never lowered.
                TastyFragment.decrementPage(fragment);
            }
        }

}
