/*
 * Click handler for the hot-goods image: it opens the first Main2Data hot_goods entry, the one
 * InitView loaded into that image.
 */
package com.ixlelia.xiangqifood.ui.fragment;

import android.view.View;

import com.ixlelia.xiangqifood.entity.Main2Data;

class HotClickListener implements View.OnClickListener {
    Main2Fragment fragment;

    HotClickListener(Main2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // 打开图上的热卖商品(首页只显示第一件)
        fragment.openGoods(Main2Data.getInstance().getHot_goods().get(0).getGoods_id());
    }
}
