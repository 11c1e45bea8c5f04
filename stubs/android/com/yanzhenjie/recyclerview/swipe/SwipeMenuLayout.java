// Small replacement for the swipe-menu API of com.yanzhenjie:recyclerview-swipe 1.0.x (not served;
// 1.1.4 lacks it): the row wrapper SwipeMenuAdapter makes. It holds the row's content and, beside it
// out of sight, the left and right menus built by the SwipeMenuCreator. A horizontal swipe on the row
// slides a menu into view (it stays open past half its width); a click on a menu button goes to the
// SwipeMenuRecyclerView's OnSwipeMenuItemClickListener with this row as the Closeable.
package com.yanzhenjie.recyclerview.swipe;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Opening a menu scrolls this layout itself rather than moving its children: a positive scrollX
 * uncovers the right menu and a negative one the left, with the drag clamped between minus the
 * left menu's width and the right menu's width. A move claims the gesture once it passes the touch
 * slop and is more horizontal than vertical, and the parent is then told not to intercept it. On
 * release, a ValueAnimator eases the scroll to the nearer resting place over 200 ms, and a new
 * touch-down cancels any settle still running. Each button's click carries its item index and
 * which menu it sits in.
 */
class SwipeMenuLayout extends FrameLayout implements Closeable {

    private static final int SETTLE_MS = 200;

    private final View contentView;
    private final LinearLayout leftMenuView;
    private final LinearLayout rightMenuView;
    private ValueAnimator settle;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;

    SwipeMenuLayout(Context context, View contentView, SwipeMenu leftMenu, SwipeMenu rightMenu) {
        super(context);
        this.contentView = contentView;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        ViewGroup.LayoutParams contentParams = contentView.getLayoutParams();
        int width = contentParams != null ? contentParams.width : ViewGroup.LayoutParams.MATCH_PARENT;
        int height = contentParams != null ? contentParams.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        setLayoutParams(new RecyclerView.LayoutParams(width, height));
        addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        leftMenuView = menuView(leftMenu, SwipeMenuRecyclerView.LEFT_DIRECTION);
        rightMenuView = menuView(rightMenu, SwipeMenuRecyclerView.RIGHT_DIRECTION);
    }

    private LinearLayout menuView(SwipeMenu menu, final int direction) {
        LinearLayout menuView = new LinearLayout(getContext());
        menuView.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < menu.items.size(); i++) {
            SwipeMenuItem item = menu.items.get(i);
            TextView button = new TextView(getContext());
            button.setGravity(Gravity.CENTER);
            button.setText(item.text);
            button.setTextColor(item.textColor);
            if (item.textSize > 0) {
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.textSize);
            }
            if (item.backgroundRes != 0) {
                button.setBackground(ContextCompat.getDrawable(getContext(), item.backgroundRes));
            }
            final int menuPosition = i;
            button.setOnClickListener(v -> onMenuItemClick(menuPosition, direction));
            menuView.addView(button, new LinearLayout.LayoutParams(
                    item.width != 0 ? item.width : ViewGroup.LayoutParams.WRAP_CONTENT,
                    item.height != 0 ? item.height : ViewGroup.LayoutParams.MATCH_PARENT));
        }
        addView(menuView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return menuView;
    }

    private void onMenuItemClick(int menuPosition, int direction) {
        ViewParent parent = getParent();
        if (parent instanceof SwipeMenuRecyclerView) {
            SwipeMenuRecyclerView recyclerView = (SwipeMenuRecyclerView) parent;
            if (recyclerView.swipeMenuItemClickListener != null) {
                recyclerView.swipeMenuItemClickListener.onItemClick(this,
                        recyclerView.getChildAdapterPosition(this), menuPosition, direction);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        contentView.layout(0, 0, width, height);
        // the menus lie beside the content, out of sight until the row is scrolled
        leftMenuView.layout(-leftMenuView.getMeasuredWidth(), 0, 0, height);
        rightMenuView.layout(width, 0, width + rightMenuView.getMeasuredWidth(), height);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                if (settle != null) {
                    settle.cancel();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                return startDrag(ev);
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging || startDrag(ev)) {
                    int scrollX = Math.round(getScrollX() - (ev.getX() - lastX));
                    scrollTo(Math.max(-leftMenuView.getWidth(), Math.min(rightMenuView.getWidth(), scrollX)), 0);
                    lastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    int scrollX = getScrollX();
                    if (scrollX > 0 && scrollX > rightMenuView.getWidth() / 2) {
                        smoothScrollTo(rightMenuView.getWidth());
                    } else if (scrollX < 0 && -scrollX > leftMenuView.getWidth() / 2) {
                        smoothScrollTo(-leftMenuView.getWidth());
                    } else {
                        smoothScrollTo(0);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private boolean startDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
            dragging = true;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return dragging;
    }

    private void smoothScrollTo(int x) {
        if (settle != null) {
            settle.cancel();
        }
        settle = ValueAnimator.ofInt(getScrollX(), x).setDuration(SETTLE_MS);
        settle.addUpdateListener(animation -> scrollTo((Integer) animation.getAnimatedValue(), 0));
        settle.start();
    }

    @Override
    public void smoothCloseMenu() {
        smoothScrollTo(0);
    }
}
