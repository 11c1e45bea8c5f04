/*
 * Turns the single size given to Builder.size into a SizeProvider, and dividerSize returns it for
 * every position. FlexibleDividerDecoration uses the value as the stroke width on its color path
 * and as the thickness in getDividerSize.
 */
package com.ixlelia.xiangqifood.ui.divider;

import a.does.not.Exists0;

import android.os.Build;
import android.support.v7.widget.RecyclerView;

import com.ali.fixHelper;

/**
 * Gives every divider the same size, whatever the position or parent.
 */
class BuilderSizeProvider implements FlexibleDividerDecoration.SizeProvider {

    final FlexibleDividerDecoration.Builder builder;
    final int size;

    static {
        fixHelper.fixfunc(new int[]{2926, 2927});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    @Override
    public int dividerSize(int position, RecyclerView parent)
    {
         return this .size;
    }

    BuilderSizeProvider(FlexibleDividerDecoration.Builder builder, int size)
    {
        this .builder = builder;
        this .size = size;
    }
}
