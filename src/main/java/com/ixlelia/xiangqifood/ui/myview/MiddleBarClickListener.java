package com.ixlelia.xiangqifood.ui.myview;

import a.does.not.Exists0;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.ui.activity.GoodsInfoWebActivity;
import com.ixlelia.xiangqifood.util.activityutil.ActivityJump;

/**
 * Click listener that keeps its MiddleBar and the goods position given at construction, so onClick
 * can use both.
 */
class MiddleBarClickListener implements View.OnClickListener {

    MiddleBar middleBar;
    // Binds the native method bodies by their ids
    static {
        fixHelper.fixfunc(new int[]{2030,2031});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }
    MiddleBarClickListener(MiddleBar middleBar ,int position){
        this.middleBar = middleBar;
        this.position = position;
    }
    int position;

    @Override
    public void onClick(View v) {
        // 打开商品详情
        Bundle bundle = new Bundle();
        bundle.putString(GoodsInfoWebActivity.GOODSID, MiddleBar.fivegoodsBeanListOf(middleBar).get(position).getGoods_id());
        ActivityJump.BundleJump(MiddleBar.contextOf(middleBar), GoodsInfoWebActivity.class, bundle);
    }
}
