package com.ixlelia.xiangqifood.ui.myview.layoutmanager;

import a.does.not.Exists0;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ali.fixHelper;

/**
 * 自定义LinearLayoutManager，重写测量逻辑
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    private static String TAG = FullyLinearLayoutManager.class.getSimpleName();
    /**
     * Allocated once per instance and reused for every child measurement instead of a new array
     * each time.
     */
    private int[] mMeasuredDimension = new int[2];

    static {
        fixHelper.fixfunc(new int[]{8544, 8545, 8546, 8547});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    /**
     * LinearLayoutManager defaults to a vertical, non-reversed layout.
     */
    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * Orientation must be HORIZONTAL or VERTICAL, otherwise LinearLayoutManager throws
     * IllegalArgumentException.
     */
    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public native void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state,
                                 int widthSpec, int heightSpec);

    private native void measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measuredDimension);
}
