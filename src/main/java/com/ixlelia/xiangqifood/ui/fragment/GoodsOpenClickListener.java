/*
 * Toggles the fragment's sliding category pane on each click: an open pane is closed and a closed
 * pane is opened. The pane is fetched from the fragment on every click rather than kept in a
 * field.
 */
package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.os.Build;
import android.support.v4.widget.SlidingPaneLayout;
import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener that keeps the GoodsFragment passed at construction so its handler can reach it.
 */
class GoodsOpenClickListener implements View.OnClickListener {
    GoodsFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{9269, 9270});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    GoodsOpenClickListener(GoodsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        // 打开或关闭左边的类别栏
        SlidingPaneLayout slidingPaneLayout = GoodsFragment.getSlidingPaneLayout(fragment);
        // isOpen is read at click time, so repeated taps alternate between closing and opening the
        // pane.
        if (slidingPaneLayout.isOpen()) {
            slidingPaneLayout.closePane();
        } else {
            slidingPaneLayout.openPane();
        }
    }
}
