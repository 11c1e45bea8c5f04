package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.os.Build;
import android.support.v4.widget.SlidingPaneLayout;
import android.view.View;

import com.ali.fixHelper;

/**
 * Listens to the sliding pane and holds the owning fragment. onPanelSlide receives slideOffset
 * from 0 (closed) to 1 (fully open).
 */
class GoodsFragment$2 implements SlidingPaneLayout.PanelSlideListener {
    GoodsFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{9213, 9214, 9215, 9216});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    GoodsFragment$2(GoodsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public native void onPanelSlide(View panel, float slideOffset);

    @Override
    public native void onPanelOpened(View panel);

    @Override
    public native void onPanelClosed(View panel);
}
