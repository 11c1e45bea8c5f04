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
     * Allocated once per instance and reused for every child measurement instead of a new array
     * each time.
     */
    private int[] mMeasuredDimension = new int[2];

    static {
        fixHelper.fixfunc(new int[]{3371, 3372, 3373, 3374});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    /**
     * GridLayoutManager rejects a spanCount below 1 with IllegalArgumentException.
     */
    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public native void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec);

    private native void measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measuredDimension);
}
