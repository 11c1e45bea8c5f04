/*
 * Created by Builder.space, this provider fills the same SizeProvider slot as Builder.size, so
 * whichever of the two is called last wins. Its constant value reaches getDividerSize and the
 * stroke width on the color path.
 */
package com.ixlelia.xiangqifood.ui.divider;

import a.does.not.Exists0;

import android.os.Build;
import android.support.v7.widget.RecyclerView;

import com.ali.fixHelper;

/**
 * Returns the fixed space value for every position as the divider size.
 */
class BuilderSpaceSizeProvider implements FlexibleDividerDecoration.SizeProvider {

    final FlexibleDividerDecoration.Builder builder;
    final int space;

    static {
        fixHelper.fixfunc(new int[]{3007, 3008});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    @Override
    public int dividerSize(int position, RecyclerView parent)
    {
         return this .space;
    }

    BuilderSpaceSizeProvider(FlexibleDividerDecoration.Builder builder, int space)
    {
        this .builder = builder;
        this .space = space;
    }
}
