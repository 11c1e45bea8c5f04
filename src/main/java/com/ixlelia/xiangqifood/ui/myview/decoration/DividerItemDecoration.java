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

    private Drawable mDivider;

    public static final int HORIZONTAL_LIST = 0;

    public static final int VERTICAL_LIST = 1;

    public static final int VERTICAL_HORIZONTAL_LIST = 2;//分行分列

    private int mOrientation;

    /**
     * Holds one attribute, so index 0 in the constructor is listDivider.
     */
    private static int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    static {
        // Runs once when the class initializes, before either constructor.
        fixHelper.fixfunc(new int[]{3757, 3758, 3759, 3760, 3761, 3762, 3763, 3764});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    public DividerItemDecoration(Context context, int orientation) {
        // 使用系统主题中的 listDivider 作为分隔线
        final TypedArray typedArray = context.obtainStyledAttributes(ATTRS);
        // Null if the context's theme defines no listDivider.
        mDivider = typedArray.getDrawable(0);
        // Recycle only after reading; the TypedArray must not be used afterwards.
        typedArray.recycle();
        setOrientation(orientation);
    }

    public DividerItemDecoration(Context context, int orientation, int drawable) {
        // An unknown drawable id throws Resources.NotFoundException here.
        mDivider = context.getResources().getDrawable(drawable);
        setOrientation(orientation);
    }

    /**
     * 设置分隔线方向
     */
    public native void setOrientation(int orientation);

    @Override
    public native void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state);

    /**
     * 水平分隔条
     */
    public native void drawHorizontal(Canvas c, RecyclerView parent);

    /**
     * 垂直分隔条
     */
    public native void drawVertical(Canvas c, RecyclerView parent);

    /**
     * 水平垂直都分割
     */
    public native void drawHorizontalVertical(Canvas c, RecyclerView parent);

    @Override
    public native void getItemOffsets(Rect outRect, View view,
                                      RecyclerView parent, RecyclerView.State state);
}
