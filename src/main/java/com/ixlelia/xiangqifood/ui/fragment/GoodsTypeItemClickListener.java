/*
 * Reacts to a category pick in five steps. It marks the row selected, stores the type name, shows
 * that name as the title, resets paging to 1 and requests the category's goods, then closes the
 * sliding pane.
 */
package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.adapter.GoodsTypeAdapter;
import com.ixlelia.xiangqifood.entity.GoodsTypeData;

/**
 * Category item click listener. It holds the enclosing response handler rather than the fragment,
 * so the fragment is reached through handler.fragment.
 */
class GoodsTypeItemClickListener implements GoodsTypeAdapter.OnRecyclerViewItemClickListener {
    GoodsTypeResponseHandler handler;

    static {
        fixHelper.fixfunc(new int[]{4897, 4898});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    GoodsTypeItemClickListener(GoodsTypeResponseHandler handler) {
        this.handler = handler;
    }
    @Override
    public void onItemClick(View view, Object data, int position) {
        GoodsFragment fragment = handler.fragment;
        // data must be a GoodsTypeData.TypeListBean or the cast throws. view is never read, which
        // is why GoodsTypeResponseHandler can pass null.
        String type_name = ((GoodsTypeData.TypeListBean) data).getType_name();
        GoodsFragment.getGoodsTypeAdapter(fragment).addSelectState(position);
        GoodsFragment.setType_name(fragment, type_name);
        GoodsFragment.getTitile_name(fragment).setText(type_name);
        // Page 1 makes the goods response replace the adapter instead of appending to the previous
        // category's rows.
        GoodsFragment.setPage(fragment, 1);
        fragment.getGoodlist(type_name);
        GoodsFragment.getSlidingPaneLayout(fragment).closePane();
    }
}
