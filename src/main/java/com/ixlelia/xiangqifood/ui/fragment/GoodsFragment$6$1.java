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
 * parent.fragment.
 */
class GoodsFragment$6$1 implements GoodsAdapter.OnRecyclerViewItemClickListener {
    GoodsFragment$6 parent;

    static {
        fixHelper.fixfunc(new int[]{8088, 8089});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    GoodsFragment$6$1(GoodsFragment$6 parent) {
        this.parent = parent;
    }
    @Override
    public void onItemClick(View view, Object data) {
        // 打开商品详情
        Bundle bundle = new Bundle();
        bundle.putString(GoodsInfoWebActivity.GOODSID, ((GoodsData.GetgoodsbytypeBean) data).getGoods_id());
        ActivityJump.BundleJump(parent.fragment.getActivity(), GoodsInfoWebActivity.class, bundle);
    }
}
