/*
 * Shows the goods of one order in a RecyclerView, one row per item with image, name, quantity and
 * price, and passes row taps to callbacks the caller registers. The goods come from the list
 * constructor or from setOrderlist. onCreateViewHolder inflates item_order_info and records the
 * parent's Context, which onBindViewHolder then hands to GlideUtil for the image. Each bound row
 * carries its goods bean as its tag and has the adapter as its click and long-click listener, so
 * onClick and onLongClick read the tag back and forward it to whichever callback is set.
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
import com.ixlelia.xiangqifood.entity.OrderInfoData;
import com.ixlelia.xiangqifood.util.imageutil.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderInfoAdapter extends RecyclerView.Adapter implements View.OnClickListener,View.OnLongClickListener {
    private Context context;
    private View view;
    private List<OrderInfoData.GoodsListBean> goodsListBean;

    /**
     * Leaves the list null, so setOrderlist must supply one before the RecyclerView asks
     * getItemCount for a size.
     */
    public OrderInfoAdapter(){}

    public OrderInfoAdapter(List<OrderInfoData.GoodsListBean> Orderlist){
        // The field holds the caller's list itself, so later changes to that list reach the screen
        // only after a notify call.
        this.goodsListBean=Orderlist;
    }


    public void setOrderlist(List<OrderInfoData.GoodsListBean> Orderlist){
        this.goodsListBean =Orderlist;
        // Redraws every row, since the new list may differ at any position.
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Kept because onBindViewHolder needs a Context for GlideUtil and has no parent to ask;
        // RecyclerView always creates a holder before it binds one.
        context=parent.getContext();
        // attachToRoot is false because RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_info, parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder ViewHolder =(MyViewHolder)holder;
        // The row carries its goods as a tag, which the click and long-click listeners receive.
        ViewHolder.item_view.setTag(goodsListBean.get(position));
        ViewHolder.item_view.setOnClickListener(this);
        ViewHolder.item_view.setOnLongClickListener(this);
        GlideUtil.GlideLoader(context, ViewHolder.goods_img,goodsListBean.get(position).getImgurl());
        ViewHolder.goods_name.setText(goodsListBean.get(position).getGoods_name());
        // Quantity and price get fixed prefixes, e.g. a count of 2 and a price of 18 show as "x 2"
        // and "¥ 18".
        ViewHolder.goods_num.setText("x "+ goodsListBean.get(position).getCount());
        ViewHolder.goods_price.setText("¥ "+ goodsListBean.get(position).getPrice());
    }

    @Override
    public int getItemCount() {
        // Throws while no list has been supplied; an empty list simply shows no rows.
        return goodsListBean.size();
    }

    //数据的新增方法
    private ArrayList<Object> objects = new ArrayList<>();
    /**
     * Appends to objects, a list kept apart from goodsListBean, which is what getItemCount and
     * onBindViewHolder read; null or empty input changes nothing and skips the redraw.
     */
    public void add(List<Object> list) {
        if(list != null && list.size() > 0) {
            for(Object data: list) {
                objects.add(data);
            }
            notifyDataSetChanged();
        }
    }
    /**
     * Returns the live list rather than a copy, so changes a caller makes show up here.
     */
    public ArrayList<Object> getObjects() {
        return objects;
    }

    public void setObjects(ArrayList<Object> objects) {
        this.objects = objects;
    }

    /**
     * RecyclerView的点击事件
     */


    private OnRecyclerViewItemLongClickListener onRecyclerViewItemLongClickListener=null;

    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener=null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener){
        this.onRecyclerViewItemClickListener=listener;
    }

    public void setOnItemLongClickListener(OnRecyclerViewItemLongClickListener listener){
        this.onRecyclerViewItemLongClickListener=listener;
    }

    @Override
    public void onClick(View v) {

        if (onRecyclerViewItemClickListener != null){

            // Receives the tag set in onBindViewHolder, so the callback gets the bound
            // GoodsListBean typed as Object; with no listener set, the tap is dropped.
            onRecyclerViewItemClickListener.onItemClick(v,v.getTag());
        }
    }

    @Override
    public boolean onLongClick(View v) {

        if (onRecyclerViewItemLongClickListener != null){

            onRecyclerViewItemLongClickListener.onItemLongClick(v,v.getTag());
        }
        // Returning true consumes the long press, so Android does not also deliver a plain click
        // for it, even when no listener is set.
        return true;
    }

    public interface OnRecyclerViewItemClickListener{
        void onItemClick(View view, Object data);
    }

    public interface OnRecyclerViewItemLongClickListener{
        void onItemLongClick(View view,Object data);
    }

    /**
     * Looks up the row's child views once at creation, so binding needs no findViewById calls.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * View item 的布局
         */
        public View item_view;

        /**
         * Item 的子View
         */
        public ImageView goods_img;
        public TextView goods_name;
        public TextView goods_price;
        public TextView goods_num;
        public MyViewHolder(final View view) {
            super(view);
            item_view=view;
            goods_img = (ImageView) view.findViewById(R.id.goods_img);
            goods_name = (TextView) view.findViewById(R.id.goods_name);
            goods_num = (TextView) view.findViewById(R.id.goods_num);
            goods_price = (TextView) view.findViewById(R.id.goods_price);
        }



        // Row clicks go to the adapter's onClick (set in onBindViewHolder); the holder adds nothing.
        @Override
        public void onClick(View v) {
        }
    }
}
