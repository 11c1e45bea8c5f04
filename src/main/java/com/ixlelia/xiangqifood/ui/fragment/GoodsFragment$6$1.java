package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.adapter.GoodsAdapter;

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
    public native void onItemClick(View view, Object data);
}
