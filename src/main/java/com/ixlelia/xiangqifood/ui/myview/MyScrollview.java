/*
 * ScrollView that takes over a gesture from its children based on vertical travel alone. It
 * records the raw screen position on ACTION_DOWN, and on each ACTION_MOVE compares the vertical
 * distance from it with the touch slop. Returning true steals the rest of the gesture.
 */
package com.ixlelia.xiangqifood.ui.myview;

import a.does.not.Exists0;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

import com.ali.fixHelper;

public class MyScrollview extends ScrollView {
    public MyScrollview(Context context) {
        super(context);
        // All three constructors set the slop, and it stays fixed for the life of the view.
        mTouchSlop = ViewConfiguration.getTouchSlop();
    }

    public MyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.getTouchSlop();
    }

    // Binds the native method bodies by their ids
    static {
        fixHelper.fixfunc(new int[]{2874,2875,2876,2877});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }
    public MyScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.getTouchSlop();
    }
    /**
     * Raw screen coordinates, so the measured distance is not affected by how far this view has
     * scrolled.
     */
    private int downX ,downY;
    private int mTouchSlop;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 只有竖直方向滑动超过mTouchSlop才拦截, 横向滑动留给子View(如轮播图)
                if (Math.abs((int) ev.getRawY() - downY) > mTouchSlop) {
                    // e.g. with a slop of 8, a move 10 px below the down point is intercepted; the
                    // child then receives ACTION_CANCEL and this view scrolls.
                    return true;
                }
                break;
        }
        // Below the slop, ScrollView's own interception rules still decide.
        return super.onInterceptTouchEvent(ev);
    }
}
