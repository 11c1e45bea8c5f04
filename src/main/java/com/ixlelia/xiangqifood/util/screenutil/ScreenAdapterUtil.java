/*
 * Sets a view's size by editing its existing layout params and applying them again.
 */
package com.ixlelia.xiangqifood.util.screenutil;

import android.view.View;
import android.view.ViewGroup;

/**
 * 按屏幕设置view的大小
 */
public class ScreenAdapterUtil {
    public static ViewGroup.LayoutParams getLayoutParams(View view) {
        return view.getLayoutParams();
    }

    /**
     * 设置高度
     */
    public static void setViewHight(View view, int height) {
        // The view needs layout params already, which it normally gets from its parent or its
        // layout.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        // Setting the params again is what asks the view to re-layout with the new size.
        view.setLayoutParams(layoutParams);
    }

    /**
     * 设置宽高
     */
    public static void setViewHightWidth(View view, int width, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }
}
