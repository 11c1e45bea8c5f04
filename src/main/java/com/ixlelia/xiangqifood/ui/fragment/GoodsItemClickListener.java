/*
 * Opens the goods detail page for a tapped goods item. onItemClick casts the item to
 * GoodsData.GetgoodsbytypeBean and stores its goods_id in a Bundle under
 * GoodsInfoWebActivity.GOODSID. It then starts GoodsInfoWebActivity from the activity of the
 * fragment held by the response handler.
 */
package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.adapter.GoodsAdapter;
import com.ixlelia.xiangqifood.entity.GoodsData;
import com.ixlelia.xiangqifood.ui.activity.GoodsInfoWebActivity;
import com.ixlelia.xiangqifood.util.activityutil.ActivityJump;

/**
 * Goods item click listener. It receives no position, and it reaches the fragment only through
 * handler.fragment.
 */
class GoodsItemClickListener implements GoodsAdapter.OnRecyclerViewItemClickListener {
    GoodsResponseHandler handler;

    static {
        fixHelper.fixfunc(new int[]{8088, 8089});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    GoodsItemClickListener(GoodsResponseHandler handler) {
        this.handler = handler;
    }
    @Override
    public void onItemClick(View view, Object data) {
        // 打开商品详情
        Bundle bundle = new Bundle();
        // Only the id is passed here, not the whole bean as in the enterprise info listener.
        bundle.putString(GoodsInfoWebActivity.GOODSID, ((GoodsData.GetgoodsbytypeBean) data).getGoods_id());
        ActivityJump.BundleJump(handler.fragment.getActivity(), GoodsInfoWebActivity.class, bundle);
    }
}
