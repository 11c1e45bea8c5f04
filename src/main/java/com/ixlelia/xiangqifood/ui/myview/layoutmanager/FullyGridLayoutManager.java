/*
 * Sizes a GridLayoutManager to hold all of its items instead of one screen. onMeasure measures the
 * first item of each row (or column when horizontal) through FullyLinearLayoutManager.measureScrap
 * and assumes the row's other items match it. It then hands the totals to
 * FullyLinearLayoutManager.exactly.
 */
package com.ixlelia.xiangqifood.ui.myview.layoutmanager;

import a.does.not.Exists0;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ali.fixHelper;

/**
 * 自定义GridLayoutManager 解决测量问题
 */
public class FullyGridLayoutManager extends GridLayoutManager {
    /**
     * Scratch buffer: measureScrap writes the width into [0] and the height into [1] for each
     * measured item.
     */
    private int[] mMeasuredDimension = new int[2];

    static {
        fixHelper.fixfunc(new int[]{3371, 3372, 3373, 3374});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * 按全部子项的大小测量, 每spanCount项为一行(横向时为一列), EXACTLY时取给定的大小
     */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            // Example: 7 items with span 3 measure positions 0, 3 and 6, i.e. three rows.
            if (i % getSpanCount() != 0) {
                continue;
            }
            measureScrapChild(recycler, i, widthSpec, heightSpec, mMeasuredDimension);
            if (getOrientation() == HORIZONTAL) {
                width += mMeasuredDimension[0];
                height = Math.max(height, mMeasuredDimension[1] * getSpanCount());
            } else {
                height += mMeasuredDimension[1];
                // Row width is taken as span times the first item's width, and the widest row
                // wins.
                width = Math.max(width, mMeasuredDimension[0] * getSpanCount());
            }
        }
        setMeasuredDimension(FullyLinearLayoutManager.exactly(widthSpec, width), FullyLinearLayoutManager.exactly(heightSpec, height));
    }

    private void measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measuredDimension) {
        FullyLinearLayoutManager.measureScrap(this, recycler, position, widthSpec, heightSpec, measuredDimension);
    }
}
