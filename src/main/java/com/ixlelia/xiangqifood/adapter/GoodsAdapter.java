/*
 * Shows goods rows with an image, name, sales count, struck-through original price, an optional
 * type label and a formatted price. Clicks and long clicks are forwarded to optional listeners
 * with the row's bean as data. The context and the list both come from the two-argument
 * constructor, and inflating and image loading use that context, so the no-argument constructor
 * leaves the adapter without one. Each bind tags the item view with its bean, and the adapter's
 * own onClick and onLongClick read that tag back. add appends to the held list and refreshes;
 * setObjects replaces it without a refresh.
 */
package com.ixlelia.xiangqifood.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lid.lib.LabelImageView;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.entity.GoodsData;
import com.ixlelia.xiangqifood.util.imageutil.GlideUtil;
import com.ixlelia.xiangqifood.util.stringutil.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsAdapter extends RecyclerView.Adapter implements View.OnClickListener,View.OnLongClickListener  {
    private OnRecyclerViewItemLongClickListener onRecyclerViewItemLongClickListener=null;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener=null;
    private List<GoodsData.GetgoodsbytypeBean> allgoodsBeanArrayList;
    private Context context;
    private View view;
    private MyViewHolder myViewHolder;
    private ArrayList strings;

    public GoodsAdapter() {

    }
    public GoodsAdapter(Context context, List<GoodsData.GetgoodsbytypeBean> allgoodsBeanArrayList) {
        this.context = context;
        this.allgoodsBeanArrayList = allgoodsBeanArrayList;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the constructor's context rather than the parent's.
        view = LayoutInflater.from(context).inflate(R.layout.item_main_goods_adapter, parent, false);
        myViewHolder = new MyViewHolder(view);
        // Listeners are attached once per holder; the tapped item is identified by the tag set in
        // onBindViewHolder.
        myViewHolder.item_view.setOnClickListener(this);
        myViewHolder.item_view.setOnLongClickListener(this);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder ViewHolder = (MyViewHolder) holder;

        ViewHolder.item_view.setTag(allgoodsBeanArrayList.get(position));



        // Tags the image view with its URL under the key R.id.tag_data, separate from the item
        // view's plain tag.
        ViewHolder.goods_img.setTag(R.id.tag_data,allgoodsBeanArrayList.get(position).getImgurl());

        // Reads back the tag just stored and compares it to getImgurl() by reference, not with
        // equals. The image loads only when that holds and the URL is non-null.
        if(ViewHolder.goods_img.getTag(R.id.tag_data)!=null&&allgoodsBeanArrayList.get(position).getImgurl()==(ViewHolder.goods_img.getTag(R.id.tag_data))){
            GlideUtil.GlideLoader(context, ViewHolder.goods_img,allgoodsBeanArrayList.get(position).getImgurl());
        }

        ViewHolder.goods_name.setText(allgoodsBeanArrayList.get(position).getGoods_name());
        // The count and the cost price each get a fixed Chinese label in front of the raw value.
        ViewHolder.goods_count.setText("已售："+allgoodsBeanArrayList.get(position).getSales_volume());
        ViewHolder.goods_cost_price.setText("原价："+allgoodsBeanArrayList.get(position).getCost_price());
        // Strikes through the original price, keeping the paint's other flags (anti-aliasing).
        ViewHolder.goods_cost_price.getPaint().setFlags(ViewHolder.goods_cost_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // GONE rather than INVISIBLE, so a row whose type name is null or empty leaves no blank
        // gap.
        if(allgoodsBeanArrayList.get(position).getType_name()!=null&&!allgoodsBeanArrayList.get(position).getType_name().equals("")){
            ViewHolder.goods_type.setVisibility(View.VISIBLE);
            ViewHolder.goods_type.setText(allgoodsBeanArrayList.get(position).getType_name());
        }else{
            ViewHolder.goods_type.setVisibility(View.GONE);
        }
        // The yuan sign is prepended before the string goes through StringUtil.priceCaps; for
        // example, a price of 12.5 is passed as ¥12.5.
        ViewHolder.goods_price.setText(StringUtil.priceCaps("¥"+allgoodsBeanArrayList.get(position).getPrice()));

    }
    @Override
    public int getItemCount() {
        // Needs a list from the two-argument constructor or setObjects; the no-argument
        // constructor leaves it null.
        return allgoodsBeanArrayList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        public View item_view;
        public TextView goods_name,goods_type,goods_cost_price,goods_price,goods_count;
        private LabelImageView goods_img;
        public MyViewHolder(View view) {
            super(view);
            item_view = view;
            goods_name= (TextView)view.findViewById(R.id.goods_name);
            goods_type= (TextView)view.findViewById(R.id.goods_type);
            goods_cost_price= (TextView)view.findViewById(R.id.goods_cost_price);
            goods_price= (TextView) view.findViewById(R.id.goods_price);
            goods_count= (TextView)view.findViewById(R.id.goods_count);
            goods_img= (LabelImageView)view.findViewById(R.id.goods_img);
        }
    }

        /**
         * Null or empty input is ignored. Otherwise items are appended to the held list itself, so
         * a list passed to the constructor grows too, and then all rows are refreshed.
         */
        public void add(List<GoodsData.GetgoodsbytypeBean> list){
            if (list != null && list.size() > 0) {
                for (GoodsData.GetgoodsbytypeBean typelist : list) {
                    allgoodsBeanArrayList.add(typelist);
                }
                notifyDataSetChanged();
            }

        }
    public List<GoodsData.GetgoodsbytypeBean> getObjects() {
        return allgoodsBeanArrayList;
    }
    /**
     * Replaces the list without notifying, so notifyDataSetChanged must be called afterwards.
     */
    public void setObjects(ArrayList<GoodsData.GetgoodsbytypeBean> goodsBeanArrayList){
        allgoodsBeanArrayList=goodsBeanArrayList;

    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.onRecyclerViewItemClickListener=listener;
    }
    public void setOnItemLongClickListener(OnRecyclerViewItemLongClickListener listener) {
        this.onRecyclerViewItemLongClickListener=listener;
    }

    @Override
    public void onClick(View view) {
        if (onRecyclerViewItemClickListener!= null) {
            onRecyclerViewItemClickListener.onItemClick(view, view.getTag());
        }

    }


    @Override
    public boolean onLongClick(View view) {
        // Consumes the long press even when no listener is set, so it is never followed by a
        // click.
        if (onRecyclerViewItemLongClickListener!= null) {
            onRecyclerViewItemLongClickListener.onItemLongClick(view, view.getTag());
        }

        return true;
    }

    public  interface OnRecyclerViewItemClickListener{
        void onItemClick(View view, Object data);
    }
    public  interface OnRecyclerViewItemLongClickListener{
        void onItemLongClick(View view, Object data);
    }

}
