/*
 * SwipeRefreshLayout that can be told about a scrolling child view. While that view's scroll
 * offset is above 0, onTouchEvent returns false instead of letting the base class handle the
 * event.
 */
package com.ixlelia.xiangqifood.ui.myview;

import a.does.not.Exists0;

import android.content.Context;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.ali.fixHelper;

public class SwipeRefreshWebLayout extends SwipeRefreshLayout {

    public SwipeRefreshWebLayout(Context context) {
        super(context);
    }
    // Binds the native method bodies by their ids
    static {
        fixHelper.fixfunc(new int[]{4188,4189,4190,4191,4192});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }
    public SwipeRefreshWebLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * Null until setViewGroup is called (WebViewActivity hands it its WebView); no constructor sets it.
     */
    private ViewGroup viewGroup;

    public ViewGroup getViewGroup() {
        return viewGroup;
    }

    /**
     * With no viewGroup set the check is skipped, and the base SwipeRefreshLayout behaviour
     * applies unchanged.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // 网页没有回到顶部时不下拉刷新
        if (viewGroup != null && viewGroup.getScrollY() > 0) {
            // Returning false declines the event, so the base class never sees it and the refresh
            // indicator does not move.
            return false;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Can be called again to point at another view, or with null to switch the check off.
     */
    public void setViewGroup(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

}
