/*
 * The RecyclerView is found in onLayout, not in the constructor, because children from XML are not
 * attached when the constructor runs. A scroll listener then calls loadIfBottom on each downward
 * scroll. isLoading is the only guard against repeated onLoad calls, and GoodsResponseHandler
 * clears it in both of its callbacks.
 */
package com.ixlelia.xiangqifood.ui.myview.swiperefresh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 下拉刷新 + 上拉加载更多: 下拉刷新用support库的SwipeRefreshLayout(OnRefreshListener即其成员类型);
 * 列表(内容里的RecyclerView)向下滚动到底部、且没有正在加载或刷新时, 置为加载中并回调OnLoadListener.onLoad().
 * 加载完成后由调用者setLoading(false).
 */
public class SwipeRefreshLayout extends android.support.v4.widget.SwipeRefreshLayout {

    private OnLoadListener mOnLoadListener;
    private boolean isLoading;
    /**
     * 父类构造时加入的子View(刷新圆圈)个数, 之后加入的第一个子View是内容
     */
    private final int ownChildCount;
    private RecyclerView mListView;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Read straight after super, so it counts only views the parent added itself. With one
        // refresh circle, index 1 is the content.
        ownChildCount = getChildCount();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 找到列表后监听它的滚动
        if (mListView == null && getChildCount() > ownChildCount) {
            mListView = findList(getChildAt(ownChildCount));
            if (mListView != null) {
                mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        if (dy > 0) {
                            loadIfBottom();
                        }
                    }
                });
            }
        }
    }

    /**
     * Depth-first search that returns the first RecyclerView it meets, checking the view itself
     * before its children, in order.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView list = findList(group.getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /**
     * 列表已到底部(不能再向下滚)时加载更多
     */
    private void loadIfBottom() {
        // canScrollVertically(1) false means the list is at its end. The refreshing and enabled
        // checks keep a load-more from starting during a pull-to-refresh or while the layout is
        // disabled.
        if (mOnLoadListener != null && isEnabled() && !isLoading && !isRefreshing()
                && !mListView.canScrollVertically(1)) {
            // The flag is set before onLoad, so scroll events fired during the request cannot
            // start a second load.
            setLoading(true);
            mOnLoadListener.onLoad();
        }
    }

    public void setOnLoadListener(OnLoadListener loadListener) {
        mOnLoadListener = loadListener;
    }

    /**
     * 设置是否正在加载更多; 加载中不会再次回调onLoad
     */
    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    /**
     * 加载更多监听
     */
    public interface OnLoadListener {
        void onLoad();
    }
}
