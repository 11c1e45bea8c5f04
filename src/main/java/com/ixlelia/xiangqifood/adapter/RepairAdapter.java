/*
 * Lists goods in a RecyclerView with a repair action on each row, showing name, count and image.
 * Taps are taken on the repair text rather than on the whole row. onBindViewHolder stores the
 * goods bean and its position on the repair view under two tag keys and makes the adapter that
 * view's click and long-click listener. onClick and onLongClick read both tags back and pass them
 * to the registered callback. Only the list constructor supplies the goods.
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
import com.ixlelia.xiangqifood.entity.CommentData;
import com.ixlelia.xiangqifood.util.imageutil.GlideUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RepairAdapter extends   RecyclerView.Adapter implements View.OnClickListener,View.OnLongClickListener {
    private Context context;
    private View view;
    private MyViewHolder myViewHolder;
    private List<CommentData.GoodsListBean> goodslist;
    private Map<Integer,Integer>goodsString;

    /**
     * Leaves goodslist null; only the list constructor gives getItemCount something to count.
     */
    public RepairAdapter(){}

    public RepairAdapter(List<CommentData.GoodsListBean> goodslist){
        this.goodslist=goodslist;
        goodsString=new HashMap<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Kept for GlideUtil in onBindViewHolder; RecyclerView always creates a holder before it
        // binds one.
        context=parent.getContext();
        view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_repair, parent,false);
        // The view field must be set before the holder is built, because MyViewHolder looks up its
        // children through RepairAdapter.this.view rather than its argument; here both are the
        // same freshly inflated row.
        myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder ViewHolder =(MyViewHolder)holder;
        ViewHolder.goods_name.setText(goodslist.get(position).getGoods_name());
        ViewHolder.count.setText(goodslist.get(position).getCount());
        ViewHolder.repair.setOnClickListener(this);
        ViewHolder.repair.setOnLongClickListener(this);
        // Keyed tags let one view carry two values; the position is the one at bind time and is
        // read back as an Integer in onClick and onLongClick.
        ViewHolder.repair.setTag(R.id.tag,goodslist.get(position));
        ViewHolder.repair.setTag(R.id.position,position);

        GlideUtil.GlideLoader(context,ViewHolder.goods_img,goodslist.get(position).getImgurl());
    }

    @Override
    public int getItemCount() {
        return goodslist.size();
    }

    private static final int CURRENT=0;
    private static final int INDEX = 1;
    /**
     * Every row gets the default view type, so all rows share one holder pool.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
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

            // The cast unboxes the Integer position tag for the callback; with no listener set,
            // the tap is dropped.
            onRecyclerViewItemClickListener.onItemClick(v,v.getTag(R.id.tag),(Integer)v.getTag(R.id.position));
        }
    }

    @Override
    public boolean onLongClick(View v) {

        if (onRecyclerViewItemLongClickListener != null){

            onRecyclerViewItemLongClickListener.onItemLongClick(v,v.getTag(R.id.tag),(Integer)v.getTag(R.id.position));
        }
        // Returning true consumes the long press, so no plain click follows it.
        return true;
    }

    public interface OnRecyclerViewItemClickListener{
        void onItemClick(View view, Object data,int position);
    }

    public interface OnRecyclerViewItemLongClickListener{
        void onItemLongClick(View view, Object data,int position);
    }

    /**
     * Holds the child views found once per inflated row; item_view is the row's root.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        /**
         * View item 的布局
         */
        public View item_view;

        /**
         * Item 的子View
         */
        public TextView goods_name;
        public TextView count;
        public TextView repair;
        public ImageView goods_img;
        public MyViewHolder(final View view) {
            super(view);
            item_view=view;
            goods_name = (TextView) RepairAdapter.this.view.findViewById(R.id.goods_name);
            count= (TextView) RepairAdapter.this.view.findViewById(R.id.count);
            repair= (TextView) RepairAdapter.this.view.findViewById(R.id.repair);
            goods_img = (ImageView) RepairAdapter.this.view.findViewById(R.id.goods_img);
        }
    }
}
