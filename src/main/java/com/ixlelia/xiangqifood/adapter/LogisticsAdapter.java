/*
 * Lists the trace entries of one order's tracking in a RecyclerView, each row showing the station
 * text and time beside a dot. The first onCreateViewHolder reverses the supplied list in place
 * before any row is bound, and it does this once per adapter, so binding reads the reversed order.
 * Position 0 gets its own view type and a red dot, and every later position gets a gray dot.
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

import java.util.Collections;
import java.util.List;

public class LogisticsAdapter extends RecyclerView.Adapter {

    /**
     * These are view-type codes, and CURRENT (0) is also the position that receives it, so only
     * row 0 is CURRENT.
     */
    private static final int INDEX = 1;
    private static final int CURRENT = 0;
    private Context context;
    private MyViewHolder myViewHolder;
    private List<OrderInfoData.OrderTracesBean.TracesBean> tracesBeanList ;
    private View view;
    /**
     * Set after the first reversal, so later holder creations, which happen as rows scroll in or
     * the pool grows, don't reverse the list back again.
     */
    private boolean reversed;

    public LogisticsAdapter(List<OrderInfoData.OrderTracesBean.TracesBean> tracesBeanList) {
        this.tracesBeanList = tracesBeanList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_logistics, parent,false);
        myViewHolder = new MyViewHolder(view);
        // 只反转一次，最新的物流信息在前
        if (!reversed) {
            // Collections.reverse works on the list the caller passed in, so the caller's own list
            // is reordered too; for example, traces [A, B, C] become [C, B, A] and C takes the red
            // dot.
            Collections.reverse(tracesBeanList);
            reversed = true;
        }
        return myViewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Compares the position with CURRENT (0): position 0 returns 0, and positions 1, 2 and on
        // all return INDEX (1).
        if (position == CURRENT) {
            return CURRENT;
        } else {
            return INDEX;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;

        myViewHolder.logistics.setText(tracesBeanList.get(position).getAcceptStation());
        myViewHolder.time.setText(tracesBeanList.get(position).getAcceptTime());

        // RecyclerView reuses a holder only for its own view type, so reading the type from the
        // holder gives a CURRENT holder the red dot each time it is bound.
        switch (holder.getItemViewType()) {
            case INDEX:
                myViewHolder.getIndex().setImageResource(R.drawable.dot_gray);
                break;
            case CURRENT:
                myViewHolder.getIndex().setImageResource(R.drawable.dot_red_2);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Reads the same list that onCreateViewHolder reverses, and reversing doesn't change its
        // size.
        return tracesBeanList.size();
    }
    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView logistics;
        public TextView time;
        public ImageView index;

        public MyViewHolder(View itemView) {
            super(itemView);
            logistics = itemView.findViewById(R.id.logistics);
            time = itemView.findViewById(R.id.time);
            index = itemView.findViewById(R.id.logistics_index);
        }

        public ImageView getIndex() {
            return index;
        }

        public void setIndex(ImageView index) {
            this.index = index;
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
