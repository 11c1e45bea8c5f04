package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.adapter.GoodsTypeAdapter;
import com.ixlelia.xiangqifood.entity.GoodsTypeData;

/**
 * Category item click listener. It holds the enclosing response handler rather than the fragment,
 * so the fragment is reached through parent.fragment.
 */
class GoodsFragment$5$1 implements GoodsTypeAdapter.OnRecyclerViewItemClickListener {
    GoodsFragment$5 parent;

    static {
        fixHelper.fixfunc(new int[]{4897, 4898});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    GoodsFragment$5$1(GoodsFragment$5 parent) {
        this.parent = parent;
    }
    @Override
    public void onItemClick(View view, Object data, int position) {
        GoodsFragment fragment = parent.fragment;
        String type_name = ((GoodsTypeData.TypeListBean) data).getType_name();
        GoodsFragment.access$700(fragment).addSelectState(position);
        GoodsFragment.access$502(fragment, type_name);
        GoodsFragment.access$900(fragment).setText(type_name);
        GoodsFragment.access$402(fragment, 1);
        fragment.getGoodlist(type_name);
        GoodsFragment.access$000(fragment).closePane();
    }
}
