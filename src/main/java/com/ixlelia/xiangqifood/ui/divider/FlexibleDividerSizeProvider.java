package com.ixlelia.xiangqifood.ui.divider;

import a.does.not.Exists0;

import android.os.Build;
import android.support.v7.widget.RecyclerView;

import com.ali.fixHelper;

/**
 * Reports a size of 0 for every position, so dividers from this provider take no space.
 */
class FlexibleDividerSizeProvider implements FlexibleDividerDecoration.SizeProvider {

    final FlexibleDividerDecoration decoration;

    static {
        fixHelper.fixfunc(new int[]{2544, 2545});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    @Override
    public int dividerSize(int position, RecyclerView parent)
    {
         return 0;
    }

    FlexibleDividerSizeProvider(FlexibleDividerDecoration decoration)
    {
        this .decoration = decoration;
    }
}
