/*
 * Draws a divider drawable between RecyclerView items and reserves room for it. The constructor
 * picks the drawable, either the theme's listDivider or a resource id, and the mode.
 * getItemOffsets adds the drawable's intrinsic width to the right and/or its height to the bottom
 * of each item, and onDraw paints the drawable into those gaps for each visible child.
 */
package com.ixlelia.xiangqifood.ui.myview.decoration;

import a.does.not.Exists0;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ali.fixHelper;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Shared by the offsets and the drawing, so its intrinsic size decides both the gap and the
     * painted bar.
     */
    private Drawable mDivider;

    public static final int HORIZONTAL_LIST = 0;

    public static final int VERTICAL_LIST = 1;

    public static final int VERTICAL_HORIZONTAL_LIST = 2;//分行分列

    /**
     * 0 draws a bar to the right of each item, 1 draws a line below each item, and any other
     * value, such as 2 or 5, draws both.
     */
    private int mOrientation;

    private static int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    static {
        fixHelper.fixfunc(new int[]{3757, 3758, 3759, 3760, 3761, 3762, 3763, 3764});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    public DividerItemDecoration(Context context, int orientation) {
        // 使用系统主题中的 listDivider 作为分隔线
        final TypedArray typedArray = context.obtainStyledAttributes(ATTRS);
        mDivider = typedArray.getDrawable(0);
        // The drawable is read out before recycle, since a recycled TypedArray must not be used
        // again.
        typedArray.recycle();
        setOrientation(orientation);
    }

    public DividerItemDecoration(Context context, int orientation, int drawable) {
        // drawable is a resource id, not a theme attribute.
        mDivider = context.getResources().getDrawable(drawable);
        setOrientation(orientation);
    }

    /**
     * 设置分隔线方向
     */
    public void setOrientation(int orientation) {
        mOrientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == VERTICAL_LIST) {
            drawVertical(c, parent);
        } else if (mOrientation == HORIZONTAL_LIST) {
            drawHorizontal(c, parent);
        } else {
            drawHorizontalVertical(c, parent);
        }
    }

    /**
     * 水平分隔条
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bar starts past the child's right margin and spans the child's own top to
            // bottom.
            int left = child.getRight() + params.rightMargin;
            mDivider.setBounds(left, child.getTop(), left + mDivider.getIntrinsicWidth(), child.getBottom());
            mDivider.draw(c);
        }
    }

    /**
     * 垂直分隔条
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        // Horizontal lines span the parent's width inside its padding, the same for every child.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Each line sits below the child's bottom margin; for example, bottom 200, margin 8
            // and height 2 give a line from y 208 to 210.
            int top = child.getBottom() + params.bottomMargin;
            mDivider.setBounds(left, top, right, top + mDivider.getIntrinsicHeight());
            mDivider.draw(c);
        }
    }

    /**
     * 水平垂直都分割
     */
    public void drawHorizontalVertical(Canvas c, RecyclerView parent) {
        drawHorizontal(c, parent);
        drawVertical(c, parent);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        int width = mDivider.getIntrinsicWidth();
        int height = mDivider.getIntrinsicHeight();
        if (mOrientation == VERTICAL_LIST) {
            outRect.set(0, 0, 0, height);
        } else if (mOrientation == HORIZONTAL_LIST) {
            outRect.set(0, 0, width, 0);
        } else {
            outRect.set(0, 0, width, height);
        }
    }
}
