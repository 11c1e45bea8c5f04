/*
 * Shows DeliciousBean entries in a RecyclerView as rows with an image, a title and an information
 * text, and forwards row taps to registered callbacks. onCreateViewHolder inflates item_tasty and
 * records the Context that onBindViewHolder passes to GlideUtil. Each bound row carries its bean
 * as its tag and has the adapter as its click and long-click listener, so onClick and onLongClick
 * hand that bean to the callback. add appends more entries to the held list in place and redraws.
 */
package com.ixlelia.xiangqifood.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.entity.TastyData;
import com.ixlelia.xiangqifood.util.imageutil.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class TastyAdapter extends RecyclerView.Adapter implements View.OnClickListener,View.OnLongClickListener {
    private Context context;
    private View view;
    private MyViewHolder myViewHolder;
    private List<TastyData.DeliciousBean> deliciousBeanList;
    private ArrayList strings;

    /**
     * Leaves the list null; setObjects must supply one before the adapter is attached or add is
     * called.
     */
    public TastyAdapter(){}

   public TastyAdapter(List<TastyData.DeliciousBean> deliciousBeanList){
        // The field holds the caller's list itself, so changes through add show up in that list
        // too.
        this.deliciousBeanList=deliciousBeanList;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Kept for GlideUtil in onBindViewHolder; RecyclerView always creates a holder before it
        // binds one.
        context = parent.getContext();
        view = LayoutInflater.from(context).inflate(R.layout.item_tasty, parent, false);
        myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder ViewHolder = (MyViewHolder) holder;
        // The row carries its bean as a tag, which onClick and onLongClick read back.
        ViewHolder.item_view.setTag(deliciousBeanList.get(position));
        ViewHolder.item_view.setOnClickListener(this);
        ViewHolder.item_view.setOnLongClickListener(this);
        GlideUtil.GlideLoader(context, ViewHolder.img, deliciousBeanList.get(position).getImage());
        ViewHolder.title.setText(deliciousBeanList.get(position).getTitle());
        ViewHolder.info.setText(deliciousBeanList.get(position).getInformation());
    }

    @Override
    public int getItemCount() {
        return deliciousBeanList.size();
    }

    //数据的新增方法

    public void add(List<TastyData.DeliciousBean> list) {
        if (list != null && list.size() > 0) {
            // Appends one entry at a time into the held list, the same object passed to the
            // constructor or setObjects; null or empty input changes nothing.
            for (TastyData.DeliciousBean data : list) {
                deliciousBeanList.add(data);
            }
            // Redraws every row, although only the appended tail changed.
            notifyDataSetChanged();
        }
    }

    public List<TastyData.DeliciousBean> getObjects() {
        // Returns the live list rather than a copy.
        return deliciousBeanList;
    }

    public void setObjects(ArrayList<TastyData.DeliciousBean> objects) {
        // Stores the passed list without notifying, so the caller must trigger a redraw after
        // swapping lists.
        this.deliciousBeanList = objects;
    }

    /**
     * RecyclerView的点击事件
     */


    private TastyAdapter.OnRecyclerViewItemLongClickListener onRecyclerViewItemLongClickListener = null;

    private TastyAdapter.OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;

    public void setOnItemClickListener(TastyAdapter.OnRecyclerViewItemClickListener listener) {
        this.onRecyclerViewItemClickListener = listener;
    }

    public void setOnItemLongClickListener(TastyAdapter.OnRecyclerViewItemLongClickListener listener) {
        this.onRecyclerViewItemLongClickListener = listener;
    }

    @Override
    public void onClick(View v) {

        if (onRecyclerViewItemClickListener != null) {

            // Passes the bound DeliciousBean as Object; with no listener set, the tap is dropped.
            onRecyclerViewItemClickListener.onItemClick(v, v.getTag());
        }
    }

    @Override
    public boolean onLongClick(View v) {

        if (onRecyclerViewItemLongClickListener != null) {

            onRecyclerViewItemLongClickListener.onItemLongClick(v, v.getTag());
        }
        // Returning true consumes the long press, so no plain click follows it.
        return true;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, Object data);
    }

    public interface OnRecyclerViewItemLongClickListener {
        void onItemLongClick(View view, Object data);
    }

    /**
     * Looks up the row's child views once at creation, so binding needs no findViewById calls.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * View item 的布局
         */
        public View item_view;

        /**
         * Item 的子View
         */
        public ImageView img;
        public TextView title;
        public TextView info;

        public MyViewHolder(final View view) {
            super(view);
            item_view = view;
            title = (TextView) view.findViewById(R.id.title);
            info = (TextView) view.findViewById(R.id.info);
            img = (ImageView) view.findViewById(R.id.img);
        }
    }
}
