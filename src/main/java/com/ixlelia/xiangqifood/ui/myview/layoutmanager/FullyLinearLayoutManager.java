/*
 * Measures a LinearLayoutManager to the full size of all its items, so a list can show completely
 * inside a scrolling parent. onMeasure loops over every adapter item, measures each through the
 * static measureScrap, sums sizes along the orientation and keeps the largest across it, then
 * applies exactly. FullyGridLayoutManager reuses both static helpers.
 */
package com.ixlelia.xiangqifood.ui.myview.layoutmanager;

import a.does.not.Exists0;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ali.fixHelper;

/**
 * 自定义LinearLayoutManager，重写测量逻辑
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    private static String TAG = FullyLinearLayoutManager.class.getSimpleName();
    /**
     * Reused per item; it is valid only right after measureScrap fills it.
     */
    private int[] mMeasuredDimension = new int[2];

    static {
        fixHelper.fixfunc(new int[]{8544, 8545, 8546, 8547});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * 按全部子项的大小测量(放在ScrollView中时可完整显示), EXACTLY时取给定的大小
     */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state,
                                 int widthSpec, int heightSpec) {
        int width = 0;
        int height = 0;
        // Every item is bound and measured, not only the visible ones; with no items the size is 0
        // by 0 unless a spec is EXACTLY.
        for (int i = 0; i < state.getItemCount(); i++) {
            measureScrapChild(recycler, i, widthSpec, heightSpec, mMeasuredDimension);
            if (getOrientation() == HORIZONTAL) {
                width += mMeasuredDimension[0];
                height = Math.max(height, mMeasuredDimension[1]);
            } else {
                // Example: vertical items with no margins, 40, 50 and 60 high and 100, 120 and 80
                // wide, give 150 high by 120 wide.
                height += mMeasuredDimension[1];
                width = Math.max(width, mMeasuredDimension[0]);
            }
        }
        setMeasuredDimension(exactly(widthSpec, width), exactly(heightSpec, height));
    }

    private void measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measuredDimension) {
        measureScrap(this, recycler, position, widthSpec, heightSpec, measuredDimension);
    }

    /**
     * 取出position的子项, 按其LayoutParams测量, 记下含外边距的宽高后回收
     */
    static void measureScrap(RecyclerView.LayoutManager layoutManager, RecyclerView.Recycler recycler, int position,
                             int widthSpec, int heightSpec, int[] measuredDimension) {
        View view = recycler.getViewForPosition(position);
        RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Child specs come from the parent's specs minus the manager's padding, following the
        // child's LayoutParams width and height.
        view.measure(ViewGroup.getChildMeasureSpec(widthSpec, layoutManager.getPaddingLeft() + layoutManager.getPaddingRight(), p.width),
                ViewGroup.getChildMeasureSpec(heightSpec, layoutManager.getPaddingTop() + layoutManager.getPaddingBottom(), p.height));
        measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
        measuredDimension[1] = view.getMeasuredHeight() + p.topMargin + p.bottomMargin;
        // The view goes back to the recycler, so the real layout pass can reuse it.
        recycler.recycleView(view);
    }

    /**
     * EXACTLY时取spec的大小, 否则取测得的大小
     */
    static int exactly(int spec, int measured) {
        // AT_MOST and UNSPECIFIED both return measured as is.
        return View.MeasureSpec.getMode(spec) == View.MeasureSpec.EXACTLY ? View.MeasureSpec.getSize(spec) : measured;
    }
}
