/*
 * Click handler Main2Fragment attaches to the news row (auto_text_root); each tap starts
 * EnterInfoActivity with the tapped view's context, so it needs nothing from the fragment's own
 * context.
 */
package com.ixlelia.xiangqifood.ui.fragment;

import android.view.View;

import com.ixlelia.xiangqifood.ui.activity.EnterInfoActivity;
import com.ixlelia.xiangqifood.util.activityutil.ActivityJump;

class AutoTextClickListener implements View.OnClickListener {
    Main2Fragment fragment;

     AutoTextClickListener(Main2Fragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onClick(View view) {
        // 香其资讯: 打开企业资讯列表
        ActivityJump.NormalJump(view.getContext(), EnterInfoActivity.class);
    }
}
