/*
 * Lists EnterInfoData.EnterpriseInformationBean entries, each row showing an image, a name and an
 * information text, and reports clicks and long clicks to optional listeners. Each bind stores the
 * row's bean as the item view's tag. The adapter handles both click kinds itself by passing that
 * tag to the registered listener, so callers receive the data object rather than a position. add
 * appends and refreshes, while setObjects swaps the list without a refresh.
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
import com.ixlelia.xiangqifood.entity.EnterInfoData;
import com.ixlelia.xiangqifood.util.imageutil.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class EnterInfoAdapter extends RecyclerView.Adapter implements View.OnClickListener,View.OnLongClickListener  {
    public  interface OnRecyclerViewItemClickListener{
        void onItemClick(View view, Object data);
    }
    public  interface OnRecyclerViewItemLongClickListener{
        void onItemLongClick(View view, Object data);
    }
    class MyViewHolder extends RecyclerView.ViewHolder{
        public View item_view;
        public TextView title;
        public TextView info;
        public ImageView img;
        public MyViewHolder(View view) {
            super(view);
            item_view = view;
            title= (TextView)view.findViewById(R.id.title);
            info= (TextView)view.findViewById(R.id.info);
            img= (ImageView)view.findViewById(R.id.img);
        }

    }
    private OnRecyclerViewItemLongClickListener onRecyclerViewItemLongClickListener=null;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener=null;
    /**
     * Starts empty so the no-argument constructor can be followed by add. The other constructor
     * replaces it with the caller's list by reference.
     */
    private List<EnterInfoData.EnterpriseInformationBean> deliciousBeanList = new ArrayList<>();
    private Context context;
    private View view;
    private MyViewHolder myViewHolder;
    private ArrayList strings;




    public EnterInfoAdapter(){}

    public EnterInfoAdapter(List<EnterInfoData.EnterpriseInformationBean> deliciousBeanList) {
        this.deliciousBeanList = deliciousBeanList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Context is taken from the parent here and reused by binds for image loading.
        context = parent.getContext();
        view = LayoutInflater.from(context).inflate(R.layout.item_enter_info, parent, false);
        myViewHolder = new MyViewHolder(view);
        // Listeners are attached once per holder with the adapter as handler. Which item was
        // tapped comes from the tag set at bind time.
        myViewHolder.item_view.setOnClickListener(this);
        myViewHolder.item_view.setOnLongClickListener(this);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // The tag is refreshed on every bind, so a recycled holder reports its current bean when
        // clicked.
        viewHolder.item_view.setTag(deliciousBeanList.get(position));
        GlideUtil.GlideLoader(context, viewHolder.img, deliciousBeanList.get(position).getImage());
        viewHolder.title.setText(deliciousBeanList.get(position).getName());
        viewHolder.info.setText(deliciousBeanList.get(position).getInformation());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty; an adapter built with the no-argument constructor starts
        // with an empty list.
        return deliciousBeanList == null ? 0 : deliciousBeanList.size();
    }

    public void add(List<EnterInfoData.EnterpriseInformationBean> list){
        // Null or empty input changes nothing and skips the refresh. Otherwise items are appended
        // to the held list, which is the caller's own list when the list constructor was used.
        if (list != null && list.size() > 0) {
            for (EnterInfoData.EnterpriseInformationBean bean : list) {
                deliciousBeanList.add(bean);
            }
            notifyDataSetChanged();
        }
    }
    public List<EnterInfoData.EnterpriseInformationBean> getObjects() {
        return deliciousBeanList;
    }
    /**
     * Replaces the held list without calling notifyDataSetChanged, so the caller must refresh for
     * the change to show.
     */
    public void setObjects(ArrayList<EnterInfoData.EnterpriseInformationBean> test){
        deliciousBeanList=test;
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
        // Returns true whether or not a listener is set, so a long press is never also delivered
        // as a click.
        if (onRecyclerViewItemLongClickListener!= null) {
            onRecyclerViewItemLongClickListener.onItemLongClick(view, view.getTag());
        }
        return true;
    }



}
