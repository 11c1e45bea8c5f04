/*
 * Click handler that Main2Fragment attaches to its activity image; each click starts TastyActivity
 * through ActivityJump, using the clicked view's context.
 */
package com.ixlelia.xiangqifood.ui.fragment;

import android.view.View;

import com.ixlelia.xiangqifood.ui.activity.TastyActivity;
import com.ixlelia.xiangqifood.util.activityutil.ActivityJump;

class ActivityClickListener implements View.OnClickListener {
    Main2Fragment fragment;

     ActivityClickListener(Main2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // 活动图是美食图(delicious_img): 打开美食列表
        ActivityJump.NormalJump(view.getContext(), TastyActivity.class);
    }
}
