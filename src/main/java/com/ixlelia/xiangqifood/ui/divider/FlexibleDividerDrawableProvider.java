package com.ixlelia.xiangqifood.ui.divider;

import a.does.not.Exists0;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;

import com.ali.fixHelper;

/**
 * Supplies the same Drawable for every position and parent, so all dividers share one instance and
 * its state.
 */
class FlexibleDividerDrawableProvider implements FlexibleDividerDecoration.DrawableProvider {

    final FlexibleDividerDecoration decoration;
    final Drawable divider;

    static {
        fixHelper.fixfunc(new int[]{2936, 2937});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    @Override
    public Drawable drawableProvider(int position, RecyclerView parent)
    {
         return this .divider;
    }

    FlexibleDividerDrawableProvider(FlexibleDividerDecoration decoration, Drawable divider)
    {
        this .decoration = decoration;
        this .divider = divider;
    }
}
