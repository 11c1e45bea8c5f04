package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists0;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.adapter.SerachAdapter;
import com.ixlelia.xiangqifood.entity.SerachData;
import com.ixlelia.xiangqifood.util.activityutil.ActivityJump;

/**
 * Item click listener for SerachAdapter rows. handler is the SerachResponseHandler that made it,
 * not the activity.
 */
class SerachItemClickListener implements SerachAdapter.OnRecyclerViewItemClickListener {
    SerachResponseHandler handler;

    // binds the native method bodies of this class
    static {
        fixHelper.fixfunc(new int[]{8556, 8557});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    SerachItemClickListener(SerachResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onItemClick(View view, Object data) {
        // 打开商品详情
        Bundle bundle = new Bundle();
        bundle.putString(GoodsInfoWebActivity.GOODSID, ((SerachData.GoodsListBean) data).getGoods_id());
        ActivityJump.BundleJump(handler.activity, GoodsInfoWebActivity.class, bundle);
    }
}
