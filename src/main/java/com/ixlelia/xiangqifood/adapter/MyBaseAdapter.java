/*
 * A base swipe-menu adapter that forwards clicks and long clicks on its content view to listeners
 * set by the caller, passing the view's tag as data. Its item count comes from the string list
 * given to the constructor. The content view it hands back is the protected view field, which this
 * class returns rather than inflating one itself.
 */
package com.ixlelia.xiangqifood.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.ArrayList;

public class MyBaseAdapter extends SwipeMenuAdapter implements View.OnClickListener, View.OnLongClickListener {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    /**
     * Only its size is used. The no-arg constructor leaves it null, so getItemCount needs the
     * one-argument constructor.
     */
    private ArrayList strings;
    protected Context context;
    protected View view;
    /**
     * 长按事件监听器
     */
    protected OnRecyclerViewItemLongClickListener onRecyclerViewItemLongClickListener = null;
    /**
     * 点击事件监听器
     */
    protected OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;

    public MyBaseAdapter() {
    }

    public MyBaseAdapter(ArrayList<String> strings) {
        this.strings = strings;
    }

    /**
     * item 点击事件回调接口
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, Object data);
    }

    /**
     * item 长按事件回调接口
     */
    public interface OnRecyclerViewItemLongClickListener {
        void onItemLongClick(View view, Object data);
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // This class never assigns view, so it must already hold the row view before this runs.
        // The same view object gets both listeners and is returned on every call.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return view;
    }

    @Override
    public RecyclerView.ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return strings.size();
    }


    /**
     * item 点击事件回调方法
     * @param listener
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener){
        this.onRecyclerViewItemClickListener = listener;
    }

    /**
     * 长按
     * @param listener
     */
    public void setOnItemLongClickListener(OnRecyclerViewItemLongClickListener listener){
        this.onRecyclerViewItemLongClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (onRecyclerViewItemClickListener != null) {
            // The tag is whatever the code that built the view stored; this class sets none.
            onRecyclerViewItemClickListener.onItemClick(v,v.getTag());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (onRecyclerViewItemLongClickListener != null) {
            onRecyclerViewItemLongClickListener.onItemLongClick(v,v.getTag());
        }
        // Returns true, marking the long press as consumed even when no listener is set.
        return true;
    }
}
