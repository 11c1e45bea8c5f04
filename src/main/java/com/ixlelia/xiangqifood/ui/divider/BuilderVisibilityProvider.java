/*
 * Default VisibilityProvider that every Builder starts with. It hides nothing, so dividers are
 * dropped only by FlexibleDividerDecoration's own skips for the last adapter item and for children
 * with no adapter position.
 */
package com.ixlelia.xiangqifood.ui.divider;

import a.does.not.Exists0;

import android.os.Build;
import android.support.v7.widget.RecyclerView;

import com.ali.fixHelper;

/**
 * Never hides a divider: every position, including the last, gets one.
 */
class BuilderVisibilityProvider implements FlexibleDividerDecoration.VisibilityProvider {

    final FlexibleDividerDecoration.Builder builder;

    static {
        fixHelper.fixfunc(new int[]{2690, 2691});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent)
    {
         return false;
    }

    BuilderVisibilityProvider(FlexibleDividerDecoration.Builder builder)
    {
        this .builder = builder;
    }
}
