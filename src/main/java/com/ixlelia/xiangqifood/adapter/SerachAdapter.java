/*
 * Shows search results as goods rows in a RecyclerView, with image, name, sales count, original
 * price, an optional type label and price, and forwards row taps to registered callbacks. The list
 * comes from the constructor or from setObjects, and add appends further results in place and
 * redraws. onBindViewHolder tags each row with its GoodsListBean and makes the adapter the row's
 * click and long-click listener, so onClick and onLongClick pass that bean on.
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
import com.ixlelia.xiangqifood.entity.SerachData;
import com.ixlelia.xiangqifood.util.imageutil.GlideUtil;
import com.ixlelia.xiangqifood.util.stringutil.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索查询商品列表适配器
 */

public class SerachAdapter extends  RecyclerView.Adapter implements View.OnClickListener,View.OnLongClickListener {
    private Context context;
    private View view;
    private MyViewHolder myViewHolder;
    private List<SerachData.GoodsListBean> allgoodsBeanArrayList;
    private ArrayList strings;

    /**
     * Leaves the list null; setObjects must supply one before the adapter is attached or add is
     * called.
     */
    public SerachAdapter(){}

    public SerachAdapter(List<SerachData.GoodsListBean> allgoodsBeanArrayList){
        // The field holds the caller's list itself, so add later writes into that same list.
        this.allgoodsBeanArrayList =allgoodsBeanArrayList;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Kept for GlideUtil in onBindViewHolder; RecyclerView always creates a holder before it
        // binds one.
        context=parent.getContext();
        view= LayoutInflater.from(context).inflate(R.layout.item_main_goods_adapter, parent,false);
        myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder ViewHolder =(MyViewHolder)holder;
        ViewHolder.item_view.setTag(allgoodsBeanArrayList.get(position));
        ViewHolder.item_view.setOnClickListener(this);
        ViewHolder.item_view.setOnLongClickListener(this);
        GlideUtil.GlideLoader(context, ViewHolder.goods_img, allgoodsBeanArrayList.get(position).getImgurl());
        ViewHolder.goods_name.setText(allgoodsBeanArrayList.get(position).getGoods_name());
        // Fixed labels prefix the sales volume and the cost price, e.g. a volume of 30 shows as
        // "已售：30".
        ViewHolder.goods_count.setText("已售："+allgoodsBeanArrayList.get(position).getSales_volume());
        ViewHolder.goods_cost_price.setText("原价："+allgoodsBeanArrayList.get(position).getCost_price());
        // An empty or missing type name hides the label. The else branch shows it again, because a
        // recycled row may have hidden it.
        if (allgoodsBeanArrayList.get(position).getType_name() == null || allgoodsBeanArrayList.get(position).getType_name().equals("")){
            ViewHolder.goods_type.setVisibility(View.GONE);
        }else {
            ViewHolder.goods_type.setVisibility(View.VISIBLE);
            ViewHolder.goods_type.setText(allgoodsBeanArrayList.get(position).getType_name());
        }
        // The "¥" sign is added before StringUtil.priceCaps gets the text, so it receives e.g.
        // "¥25" rather than a bare number.
        ViewHolder.goods_price.setText(StringUtil.priceCaps("¥"+allgoodsBeanArrayList.get(position).getPrice()));
    }

    @Override
    public int getItemCount() {
        // Throws while no list has been supplied; an empty list shows no rows.
        return allgoodsBeanArrayList.size();
    }

    //数据的新增方法

    public void add(List<SerachData.GoodsListBean> list) {
        // Null or empty pages are ignored, which also skips a needless redraw.
        if(list != null && list.size() > 0) {

            // addAll changes the held list in place, the same object the constructor or setObjects
            // received.
            allgoodsBeanArrayList.addAll(list);
            // Redraws every row, although only the appended tail changed.
            notifyDataSetChanged();
        }
    }
    public List<SerachData.GoodsListBean> getObjects() {
        // Returns the live list rather than a copy.
        return allgoodsBeanArrayList;
    }

    public void setObjects(ArrayList<SerachData.GoodsListBean> objects) {
        // Stores the passed list itself and does not notify, so the caller must trigger a redraw
        // after swapping lists.
        this.allgoodsBeanArrayList = objects;
    }

    /**
     * RecyclerView的点击事件
     */


    private SerachAdapter.OnRecyclerViewItemLongClickListener onRecyclerViewItemLongClickListener=null;

    private SerachAdapter.OnRecyclerViewItemClickListener onRecyclerViewItemClickListener=null;

    public void setOnItemClickListener(SerachAdapter.OnRecyclerViewItemClickListener listener){
        this.onRecyclerViewItemClickListener=listener;
    }

    public void setOnItemLongClickListener(SerachAdapter.OnRecyclerViewItemLongClickListener listener){
        this.onRecyclerViewItemLongClickListener=listener;
    }

    @Override
    public void onClick(View v) {

        if (onRecyclerViewItemClickListener != null){

            // The tag is the GoodsListBean set in onBindViewHolder; with no listener set, the tap
            // is dropped.
            onRecyclerViewItemClickListener.onItemClick(v,v.getTag());
        }
    }

    @Override
    public boolean onLongClick(View v) {

        if (onRecyclerViewItemLongClickListener != null){

            onRecyclerViewItemLongClickListener.onItemLongClick(v,v.getTag());
        }
        // Returning true consumes the long press, so no plain click follows it.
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
    class MyViewHolder extends RecyclerView.ViewHolder{
        /**
         * View item 的布局
         */
        public View item_view;

        /**
         * Item 的子View
         */
        public ImageView goods_img;
        public TextView goods_name;
        public TextView goods_cost_price;
        public TextView goods_type;
        public TextView goods_price;
        public TextView goods_count;
        public MyViewHolder(final View view) {
            super(view);
            item_view=view;
            goods_name = (TextView) view.findViewById(R.id.goods_name);
            goods_type= (TextView) view.findViewById(R.id.goods_type);
            goods_cost_price= (TextView) view.findViewById(R.id.goods_cost_price);
            goods_price= (TextView) view.findViewById(R.id.goods_price);
            goods_count= (TextView) view.findViewById(R.id.goods_count);
            goods_img = (ImageView) view.findViewById(R.id.goods_img);
        }
    }
}
