package com.ixlelia.xiangqifood.ui.divider;

import a.does.not.Exists0;

import android.graphics.Paint;
import android.os.Build;
import android.support.v7.widget.RecyclerView;

import com.ali.fixHelper;

/**
 * Hands the same Paint to every position, so a change to it affects all dividers drawn afterwards.
 */
class BuilderPaintProvider implements FlexibleDividerDecoration.PaintProvider {

    final FlexibleDividerDecoration.Builder builder;
    final Paint paint;

    static {
        fixHelper.fixfunc(new int[]{2728, 2729});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    @Override
    public Paint dividerPaint(int position, RecyclerView parent)
    {
         return this .paint;
    }

    BuilderPaintProvider(FlexibleDividerDecoration.Builder builder, Paint paint)
    {
        this .builder = builder;
        this .paint = paint;
    }
}
