/*
 * Handles the goods-list response for a GoodsFragment. Each callback first calls its super method,
 * then ends the swipe layout's refresh and load-more states; SwipeRefreshLayout fires another
 * onLoad only after setLoading(false). On success the body is parsed as GoodsData. At page 1 a
 * fresh GoodsAdapter replaces the RecyclerView's adapter, and at later pages the rows are appended
 * to the existing adapter. On failure a page above 1 is stepped back by one.
 */
package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.ali.fixHelper;
import com.ixlelia.xiangqifood.adapter.GoodsAdapter;
import com.ixlelia.xiangqifood.entity.GoodsData;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;

import cz.msebera.android.httpclient.Header;

/**
 * A second handler of the same kind, holding the fragment. Both callbacks receive the raw body
 * bytes, and onFailure also receives the Throwable.
 */
class GoodsResponseHandler extends BaseResponseNoAlertDialogHandler {
    GoodsFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{9513, 9514, 9515});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    GoodsResponseHandler(GoodsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onSuccess(int reponseCode, Header[] headers, byte[] bytes) {
        super.onSuccess(reponseCode, headers, bytes);
        GoodsFragment.getSwiperefreshlayout(fragment).setRefreshing(false);
        GoodsFragment.getSwiperefreshlayout(fragment).setLoading(false);
        GoodsData goodsData = JSON.parseObject(bytes, GoodsData.class);
        // GoodsRefreshListener and GoodsTypeItemClickListener both set page 1 before requesting,
        // so in those cases the old rows are discarded rather than appended to.
        if (GoodsFragment.getPage(fragment) == 1) {
            GoodsFragment.setGoodsAdapter(fragment, new GoodsAdapter(fragment.getActivity(), goodsData.getGetgoodsbytype()));
            GoodsFragment.getRecyclerView(fragment).setAdapter(GoodsFragment.getGoodsAdapter(fragment));
            GoodsFragment.getGoodsAdapter(fragment).setOnItemClickListener(new GoodsItemClickListener(this));
        } else {
            GoodsFragment.getGoodsAdapter(fragment).add(goodsData.getGetgoodsbytype());
        }
    }

    @Override
    public void onFailure(int reponseCode, Header[] headers, byte[] bytes, Throwable error) {
        super.onFailure(reponseCode, headers, bytes, error);
        GoodsFragment.getSwiperefreshlayout(fragment).setRefreshing(false);
        GoodsFragment.getSwiperefreshlayout(fragment).setLoading(false);
        // Stepping back keeps page naming the last page whose rows are shown: a failed page 3
        // leaves it at 2. A failed page 1 leaves the current list untouched.
        if (GoodsFragment.getPage(fragment) != 1) {
            GoodsFragment.decrementPage(fragment);
        }
    }
}
