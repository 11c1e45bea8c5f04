/*
 * A plain TextView with only the two-argument constructor, so it can be built from layout XML, or
 * from code only when given an AttributeSet.
 */
package com.ixlelia.xiangqifood.ui.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 旧首页(MainFragment)的头条文字; 页面只查找它
 */
public class AutoTextView extends TextView {

    public AutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
