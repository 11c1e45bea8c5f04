/*
 * Loads the category list into a GoodsFragment. The body is parsed as GoodsTypeData, a
 * GoodsTypeAdapter built on it is set on the fragment's type list, and a
 * GoodsTypeItemClickListener is attached. The handler then invokes that listener itself for the
 * first category, so the fragment starts with category 0 selected and its goods requested. A
 * failure only goes to the base handler.
 */
package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.ali.fixHelper;
import com.ixlelia.xiangqifood.adapter.GoodsTypeAdapter;
import com.ixlelia.xiangqifood.entity.GoodsTypeData;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Response handler without an alert dialog. onSuccess gets the status code, headers and raw body
 * bytes, and onFailure gets those plus the error.
 */
class GoodsTypeResponseHandler extends BaseResponseNoAlertDialogHandler {
    GoodsFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{9601, 9602, 9603});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    GoodsTypeResponseHandler(GoodsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onSuccess(int reponseCode, Header[] headers, byte[] bytes) {
        super.onSuccess(reponseCode, headers, bytes);
        // The setters' return values are used directly as the parsed data and the adapter, so no
        // separate getter call is needed.
        GoodsTypeData goodsTypeData = GoodsFragment.setGoodsTypeData(fragment, JSON.parseObject(bytes, GoodsTypeData.class));
        GoodsTypeAdapter goodsTypeAdapter = GoodsFragment.setGoodsTypeAdapter(fragment, new GoodsTypeAdapter(fragment.getActivity(), goodsTypeData));
        GoodsFragment.getType_list(fragment).setAdapter(goodsTypeAdapter);
        // The listener is built with this handler and reaches the fragment through its field. The
        // type list must hold at least one entry, because the first one is clicked below without a
        // size check.
        GoodsTypeItemClickListener listener = new GoodsTypeItemClickListener(this);
        goodsTypeAdapter.setOnItemClickListener(listener);
        // 默认选中第一个类别
        listener.onItemClick(null, goodsTypeData.getTypeList().get(0), 0);
    }

    @Override
    public void onFailure(int reponseCode, Header[] headers, byte[] bytes, Throwable error) {
        super.onFailure(reponseCode, headers, bytes, error);
    }
}
