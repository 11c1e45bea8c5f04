/*
 * Shows goods in a RecyclerView: image, name, units sold, a struck-through original price, an
 * optional type label and the current price. Each bound row is tagged with its goods bean and
 * routes clicks and long clicks to this adapter. The adapter then hands the view and that bean to
 * the listener set by the caller. The adapter keeps the caller's list by reference: add appends to
 * it, and both add and setAllgoodsBeanArrayList redraw every row.
 */
package com.ixlelia.xiangqifood.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.entity.MainData;
import com.ixlelia.xiangqifood.util.imageutil.GlideUtil;
import com.ixlelia.xiangqifood.util.stringutil.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MainGoodsAdapter extends RecyclerView.Adapter implements View.OnClickListener, View.OnLongClickListener {
    private Context context;
    private MyViewHolder myViewHolder;
    /**
     * Held by reference. The no-arg constructor leaves it null, so a list has to be supplied
     * through setAllgoodsBeanArrayList or setObjects before the RecyclerView asks for
     * getItemCount.
     */
    private List<MainData.AllgoodsBean> allgoodsBeanArrayList;
    private View view;
    /**
     * Both listeners start null, and while unset, onClick and onLongClick pass nothing on.
     */
    private OnRecyclerViewItemLongClickListener onRecyclerViewItemLongClickListener = null;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;
    private ArrayList strings;

    public MainGoodsAdapter() {
    }

    public MainGoodsAdapter(Context context, List<MainData.AllgoodsBean> allgoodsBeanArrayList) {
        this.context = context;
        this.allgoodsBeanArrayList = allgoodsBeanArrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the context given to the constructor rather than the parent's context;
        // attachToRoot false leaves adding the row to RecyclerView.
        view = LayoutInflater.from(context).inflate(R.layout.item_main_goods_adapter , parent , false);
        myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // The bean stored as the tag is what onClick and onLongClick pass on as the data argument.
        // Setting the listeners again on each bind is harmless, since the adapter itself is the
        // listener.
        myViewHolder.item_view.setTag(allgoodsBeanArrayList.get(position));
        myViewHolder.item_view.setOnClickListener(this);
        myViewHolder.item_view.setOnLongClickListener(this);
        GlideUtil.GlideLoader(context,myViewHolder.goods_img, allgoodsBeanArrayList.get(position).getImgurl());
        myViewHolder.goods_name.setText(allgoodsBeanArrayList.get(position).getGoods_name());
        // Sales volume and original price are joined as-is after fixed labels; for example, a
        // sales volume of 12 shows "已售：12".
        myViewHolder.goods_count.setText("已售：" + allgoodsBeanArrayList.get(position).getSales_volume());
        myViewHolder.goods_cost_price.setText("原价：" + allgoodsBeanArrayList.get(position).getCost_price());
        // The strike-through is added to the paint's flags, keeping the others (anti-aliasing).
        myViewHolder.goods_cost_price.getPaint().setFlags(myViewHolder.goods_cost_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        // A null or empty type name hides the label with GONE. This also clears a label left by
        // the row's previous bean when the holder is recycled.
        if (allgoodsBeanArrayList.get(position).getType_name() != null && !allgoodsBeanArrayList.get(position).getType_name().equals("")) {
            myViewHolder.goods_type.setVisibility(View.VISIBLE);
            myViewHolder.goods_type.setText(allgoodsBeanArrayList.get(position).getType_name());
        } else {
            myViewHolder.goods_type.setVisibility(View.GONE);
        }
        // The price gets the yuan sign in front before StringUtil.priceCaps formats the whole
        // string.
        myViewHolder.goods_price.setText(StringUtil.priceCaps("¥" + allgoodsBeanArrayList.get(position).getPrice()));
    }

    @Override
    public int getItemCount() {
        return allgoodsBeanArrayList.size();
    }

    /**
     * Adds the items one by one to the stored list, which is the caller's list, then redraws all
     * rows. A null or empty list changes nothing and skips the refresh.
     */
    public void add(List<MainData.AllgoodsBean> list){
        if (list!=null&&list.size()>0){
            Iterator<MainData.AllgoodsBean> i = list.iterator();
            while (i.hasNext()){
                allgoodsBeanArrayList.add(i.next());
            }
            notifyDataSetChanged();
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        public View item_view ;
        public TextView goods_name;
        public TextView goods_type;
        public TextView goods_cost_price;
        public TextView goods_price;
        public TextView goods_count;  //已售
        public ImageView goods_img;  //商品图片

        public MyViewHolder(View view) {
            super(view);
            item_view = view ;
            goods_name = view.findViewById(R.id.goods_name);
            goods_type = view.findViewById(R.id.goods_type);
            goods_cost_price = view.findViewById(R.id.goods_cost_price);
            goods_price = view.findViewById(R.id.goods_price);
            goods_count = view.findViewById(R.id.goods_count);
            goods_img = view.findViewById(R.id.goods_img);
        }
    }

    /**
     * Returns the live list, not a copy, so changes made through it show only after the adapter is
     * notified.
     */
    public List<MainData.AllgoodsBean> getAllgoodsBeanArrayList() {
        return allgoodsBeanArrayList;
    }

    /**
     * Swaps the list reference and redraws every row, as the new list may differ in size.
     */
    public void setAllgoodsBeanArrayList(List<MainData.AllgoodsBean> allgoodsBeanArrayList) {
        this.allgoodsBeanArrayList = allgoodsBeanArrayList;
        notifyDataSetChanged();
    }

    public List<MainData.AllgoodsBean> getObjects() {
        return allgoodsBeanArrayList;
    }

    /**
     * Unlike setAllgoodsBeanArrayList, it swaps the list without calling notifyDataSetChanged, so
     * the rows on screen stay as they were until the caller refreshes.
     */
    public void setObjects(ArrayList<MainData.AllgoodsBean> objects) {
        this.allgoodsBeanArrayList = objects;
    }
    /**
     * item 点击事件回调接口
     */
    public interface OnRecyclerViewItemClickListener {
        /**
         * data is the goods bean that onBindViewHolder tagged on the clicked row.
         */
        void onItemClick(View view, Object data);
    }

    /**
     * item 长按事件回调接口
     */
    public interface OnRecyclerViewItemLongClickListener {
        void onItemLongClick(View view, Object data);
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
            onRecyclerViewItemClickListener.onItemClick(v,v.getTag());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (onRecyclerViewItemLongClickListener != null) {
            onRecyclerViewItemLongClickListener.onItemLongClick(v,v.getTag());
        }
        // Returning true consumes the long press, so it isn't followed by a click, even when no
        // listener is set.
        return true;
    }
}
