/*
 * Keeps the fragment's drawer arrow drawable in step with the sliding pane. On each slide event it
 * stores the offset in the fragment and passes it to the drawable. Near either end it also records
 * and applies the flip state. Opened and closed events are ignored.
 */
package com.ixlelia.xiangqifood.ui.fragment;

import a.does.not.Exists0;

import android.os.Build;
import android.support.v4.widget.SlidingPaneLayout;
import android.view.View;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.ui.myview.DrawerArrowDrawable;

/**
 * Listens to the sliding pane and holds the owning fragment. onPanelSlide receives slideOffset
 * from 0 (closed) to 1 (fully open).
 */
class GoodsPanelSlideListener implements SlidingPaneLayout.PanelSlideListener {
    GoodsFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{9213, 9214, 9215, 9216});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    GoodsPanelSlideListener(GoodsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        DrawerArrowDrawable drawerArrowDrawable = GoodsFragment.getDrawerArrowDrawable(fragment);
        // slideOffset有时停在很接近1或0的地方
        if (slideOffset >= .995) {
            // For example, an offset of 0.997 counts as fully open and flips the arrow, while 0.5
            // leaves the flip state as it was.
            drawerArrowDrawable.setFlip(GoodsFragment.setFlipped(fragment, true));
        } else if (slideOffset <= .005) {
            drawerArrowDrawable.setFlip(GoodsFragment.setFlipped(fragment, false));
        }
        drawerArrowDrawable.setParameter(GoodsFragment.setOffset(fragment, slideOffset));
    }

    @Override
    public void onPanelOpened(View panel) {
    }

    @Override
    public void onPanelClosed(View panel) {
    }
}
