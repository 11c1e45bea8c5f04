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
 * Item click listener for SerachAdapter rows. this$1 points to the enclosing SerachActivity$4
 * handler, not to the activity.
 */
class SerachActivity$4$1 implements SerachAdapter.OnRecyclerViewItemClickListener {
    SerachActivity$4 this$1;

    // binds the native method bodies of this class
    static {
        fixHelper.fixfunc(new int[]{8556, 8557});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    SerachActivity$4$1(SerachActivity$4 handler) {
        this$1 = handler;
    }

    @Override
    public void onItemClick(View view, Object data) {
        // 打开商品详情
        Bundle bundle = new Bundle();
        bundle.putString(GoodsInfoWebActivity.GOODSID, ((SerachData.GoodsListBean) data).getGoods_id());
        ActivityJump.BundleJump(this$1.this$0, GoodsInfoWebActivity.class, bundle);
    }
}
