/*
 * Lists goods categories from a GoodsTypeData and highlights the selected one. Each bind tags the
 * item view with its category under R.id.tag and its position under R.id.position, and sets the
 * view's selected state from the selected list. It also registers the adapter as click and
 * long-click handler, which forwards both tags to the caller's listener. The caller marks a choice
 * with addSelectState, which keeps a single position and rebinds every row.
 */
package com.ixlelia.xiangqifood.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.entity.GoodsTypeData;
import com.ixlelia.xiangqifood.util.testutil.MLogUtil;

import java.util.ArrayList;

public class GoodsTypeAdapter extends RecyclerView.Adapter implements View.OnClickListener,View.OnLongClickListener  {
    public  interface OnRecyclerViewItemClickListener{
        void onItemClick(View view, Object data,int position);
    }
    public  interface OnRecyclerViewItemLongClickListener{
        void onItemLongClick(View view, Object data,int position);
    }
    class MyViewHolder extends RecyclerView.ViewHolder{
        public View Item_view;
        public TextView type_name;

        public MyViewHolder(View view) {
            super(view);
            Item_view = view;
            type_name= (TextView)view.findViewById(R.id.type_name);

        }

    }
    private OnRecyclerViewItemLongClickListener onRecyclerViewItemLongClickListener=null;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener=null;
    private GoodsTypeData goodsTypeDataList;
    private Context context;
    private View view;
    private MyViewHolder myViewHolder;
    private ArrayList strings;
    /**
     * Positions to highlight; addSelectState keeps it at one entry. The selection follows the
     * position, not the category, so it stays on the same index if the type list changes.
     */
    private ArrayList<Integer> selected;

    public GoodsTypeAdapter(Context context, GoodsTypeData goodsTypeDataList) {
        this.context = context;
        this.goodsTypeDataList = goodsTypeDataList;
        selected=new ArrayList<>();
    }



    public GoodsTypeAdapter getAdapter(){
        return this;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        view = LayoutInflater.from(context).inflate(R.layout.item_goods_type, parent, false);
        myViewHolder = new MyViewHolder(view);

        return myViewHolder;
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder ViewHolder = (MyViewHolder) holder;

        // Two keyed tags carry the category and its position to onClick without any lookup.
        ViewHolder.Item_view.setTag(R.id.tag,goodsTypeDataList.getTypeList().get(position));
        ViewHolder.Item_view.setTag(R.id.position,position);

        // The selected category stays highlighted on every rebind until another one is selected.
        if(selected.contains(position)){
            // setSelected switches the view's selected state, which a state-list background shows
            // as highlighted.
            ViewHolder.Item_view.setSelected(true);
            MLogUtil.dLogPrint("选中选中选中选中选中",selected.toString());
        }else {
            ViewHolder.Item_view.setSelected(false);
        }

        // Set on every bind; the same adapter instance handles all rows.
        ViewHolder.Item_view.setOnClickListener(this);
        ViewHolder.Item_view.setOnLongClickListener(this);
        ViewHolder. type_name.setText(goodsTypeDataList.getTypeList().get(position).getType_name());


    }

    @Override
    public int getItemCount() {
        // Counts the categories in the type list held since construction.
        return goodsTypeDataList.getTypeList().size();
    }



    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.onRecyclerViewItemClickListener=listener;
    }
    public void setOnItemLongClickListener(OnRecyclerViewItemLongClickListener listener) {
        this.onRecyclerViewItemLongClickListener=listener;
    }
    public void selectState(View view,int position){

    };
    @Override
    public void onClick(View view) {

        if (onRecyclerViewItemClickListener!= null) {
            // The position tag is stored as an Integer and unboxed here. It is the position at the
            // last bind.
            onRecyclerViewItemClickListener.onItemClick(view, view.getTag(R.id.tag),(int) view.getTag(R.id.position));
        }
    }




    @Override
    public boolean onLongClick(View view) {

        if (onRecyclerViewItemLongClickListener!= null) {
            onRecyclerViewItemLongClickListener.onItemLongClick(view, view.getTag(R.id.tag),(int) view.getTag(R.id.position));
        }
        // Always consumes the long press, so no click follows it.
        return true;
    }

    /**
     * The position replaces the one selected before. Every row is rebound to apply the change.
     */
    public void addSelectState(int position) {

        selected.clear();
        selected.add(position);
        notifyDataSetChanged();
    }
}
