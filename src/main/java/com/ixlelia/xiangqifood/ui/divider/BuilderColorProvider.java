/*
 * Turns the single color given to FlexibleDividerDecoration.Builder.color into a ColorProvider. On
 * its color path, the decoration asks for a color at each position and gets this same int every
 * time, so all dividers share one color.
 */
package com.ixlelia.xiangqifood.ui.divider;

import a.does.not.Exists0;

import android.os.Build;
import android.support.v7.widget.RecyclerView;

import com.ali.fixHelper;

/**
 * Returns one fixed color for every position. The position and parent arguments are ignored.
 */
class BuilderColorProvider implements FlexibleDividerDecoration.ColorProvider {

    final FlexibleDividerDecoration.Builder builder;
    final int color;

    static {
        fixHelper.fixfunc(new int[]{2815, 2816});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    @Override
    public int dividerColor(int position, RecyclerView parent)
    {
         return this .color;
    }

    BuilderColorProvider(FlexibleDividerDecoration.Builder builder, int color)
    {
        this .builder = builder;
        this .color = color;
    }
}
