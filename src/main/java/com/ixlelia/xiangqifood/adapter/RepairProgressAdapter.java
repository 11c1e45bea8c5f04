/*
 * Shows a refund's progress entries as a timeline in a RecyclerView, one item_logistics row of
 * text and time per entry. getItemViewType marks the last entry as CURRENT and every other entry
 * as INDEX. onBindViewHolder gives the index image of a CURRENT row the red-dot drawable.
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
import com.ixlelia.xiangqifood.entity.RepairData;

import java.util.List;

public class RepairProgressAdapter extends RecyclerView.Adapter {
    private Context context;
    private View view;
    private MyViewHolder myViewHolder;

    private List<RepairData.RefundBean.ProgressBean> tracesBeanList;




    /**
     * getItemCount and getItemViewType both read this list, so it must not be null; no no-arg
     * constructor exists.
     */
    public RepairProgressAdapter(List<RepairData.RefundBean.ProgressBean> tracesBeanList){
        this.tracesBeanList=tracesBeanList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
       context=parent.getContext();
        view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_logistics, parent, false);
        myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder ViewHolder =(MyViewHolder)holder;
        ViewHolder.logistics.setText(tracesBeanList.get(position).getStuff());
        ViewHolder.time.setText(tracesBeanList.get(position).getTime());
        // CURRENT is its own view type, so RecyclerView reuses this holder only for the last row,
        // and INDEX rows are never handed a holder that already shows the red dot.
        if (holder.getItemViewType() == CURRENT) {
            ViewHolder.getIndex().setImageResource(R.drawable.dot_red_2);
        }

    }

    @Override
    public int getItemCount() {
        return tracesBeanList.size();
    }


    private static final int CURRENT=0;
    private static final int INDEX = 1;
    // 最后一条进度使用 CURRENT 类型，其余为 INDEX
    @Override
    public int getItemViewType(int position) {
        // E.g. with 4 entries, position 3 is CURRENT and positions 0 to 2 are INDEX; with a single
        // entry, position 0 is CURRENT.
        return position == tracesBeanList.size() - 1 ? CURRENT : INDEX;
    }





    /**
     * onBindViewHolder reaches the dot image through getIndex; the other accessors just expose the
     * cached views.
     */
    class MyViewHolder  extends RecyclerView.ViewHolder {
        /**
         * Item 的子View
         */
        public TextView logistics;
        public TextView time;
        public ImageView index;

        public ImageView getIndex() {
            return index;
        }

        public void setIndex(ImageView index) {
            this.index = index;
        }

        public MyViewHolder(final View view) {
            super(view);
            logistics= (TextView) view.findViewById(R.id.logistics);
            time=  (TextView) view.findViewById(R.id.time);
            index= (ImageView) view.findViewById(R.id.logistics_index);
        }
        public TextView getLogistics() {
            return logistics;
        }

        public void setLogistics(TextView logistics) {
            this.logistics = logistics;
        }

        public TextView getTime() {
            return time;
        }

        public void setTime(TextView time) {
            this.time = time;
        }
    }
}
