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
class GoodsFragment$6 extends BaseResponseNoAlertDialogHandler {
    GoodsFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{9513, 9514, 9515});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    GoodsFragment$6(GoodsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onSuccess(int reponseCode, Header[] headers, byte[] bytes) {
        super.onSuccess(reponseCode, headers, bytes);
        GoodsFragment.access$1000(fragment).setRefreshing(false);
        GoodsFragment.access$1000(fragment).setLoading(false);
        GoodsData goodsData = JSON.parseObject(bytes, GoodsData.class);
        if (GoodsFragment.access$400(fragment) == 1) {
            GoodsFragment.access$1102(fragment, new GoodsAdapter(fragment.getActivity(), goodsData.getGetgoodsbytype()));
            GoodsFragment.access$1200(fragment).setAdapter(GoodsFragment.access$1100(fragment));
            GoodsFragment.access$1100(fragment).setOnItemClickListener(new GoodsFragment$6$1(this));
        } else {
            GoodsFragment.access$1100(fragment).add(goodsData.getGetgoodsbytype());
        }
    }

    @Override
    public void onFailure(int reponseCode, Header[] headers, byte[] bytes, Throwable error) {
        super.onFailure(reponseCode, headers, bytes, error);
        GoodsFragment.access$1000(fragment).setRefreshing(false);
        GoodsFragment.access$1000(fragment).setLoading(false);
        if (GoodsFragment.access$400(fragment) != 1) {
            GoodsFragment.access$410(fragment);
        }
    }
}
