/*
 * Binds a list of address beans to RecyclerView rows, showing the name, the phone, "province city
 * address" and a default badge. Each row's root view carries its bean as its tag. The adapter
 * itself is the click listener for every row and passes that tag on to the registered
 * OnRecyclerViewItemClickListener, so row taps do nothing until setOnItemClickListener is called.
 * The edit button instead opens AddresActivity with a Bundle holding "type" 1 and the bean as
 * "data". The list is kept by reference, so changes to it show only after a notify call.
 */
package com.ixlelia.xiangqifood.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.entity.AddresListData;
import com.ixlelia.xiangqifood.ui.activity.AddresActivity;
import com.ixlelia.xiangqifood.util.activityutil.ActivityJump;

import java.util.List;

/**
 * 地址列表adapter：收货人、电话、地址、默认标记；点条目交给监听（选地址），点编辑打开 AddresActivity（type 1）
 */
public class AddresAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private Context context;
    /**
     * Kept as given; getItemCount turns null into 0 rows, so onBindViewHolder is never reached
     * with a null list.
     */
    private List<AddresListData.AddressListBean> addressList;

    /**
     * 没有地址时服务器不返回列表，list 可以为 null
     */
    public AddresAdapter(Context context, List<AddresListData.AddressListBean> addressList) {
        this.context = context;
        this.addressList = addressList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_addres, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        final AddresListData.AddressListBean addressListBean = addressList.get(position);
        viewHolder.consignee_name.setText(addressListBean.getPersonname());
        viewHolder.phone_num.setText(addressListBean.getMobile());
        // The three parts are joined with single spaces, e.g. province "A", city "B", address "C"
        // gives "A B C".
        viewHolder.address.setText(addressListBean.getProvince() + " " + addressListBean.getCity() + " " + addressListBean.getAddress());
        // 只有 "0" 不是默认地址
        if ("0".equals(addressListBean.getIs_default())) {
            viewHolder.is_default.setVisibility(View.GONE);
        } else {
            viewHolder.is_default.setVisibility(View.VISIBLE);
        }
        // The tag is what onClick hands to the listener as data, so the listener receives this
        // row's AddressListBean.
        viewHolder.item_view.setTag(addressListBean);
        viewHolder.item_view.setOnClickListener(this);
        // A new listener is made on every bind and captures the final bean, so a recycled holder
        // always edits the bean of its current position.
        viewHolder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //编辑地址
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                // The bean travels as a Parcelable through AddressListBean's CREATOR, so the
                // opened screen works on a bean rebuilt from the parcel.
                bundle.putParcelable("data", addressListBean);
                ActivityJump.BundleJump(context, AddresActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return addressList == null ? 0 : addressList.size();
    }

    /**
     * RecyclerView的点击事件
     */
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.onRecyclerViewItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (onRecyclerViewItemClickListener != null) {
            // v is the row's root view, whose tag was set to the bean in onBindViewHolder.
            onRecyclerViewItemClickListener.onItemClick(v, v.getTag());
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, Object data);
    }

    /**
     * Caches the row's child views once per inflated row so that binding does not search the view
     * tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public View item_view;
        public TextView consignee_name;
        public TextView phone_num;
        public TextView address;
        public TextView is_default;
        public TextView edit;

        public MyViewHolder(View view) {
            super(view);
            item_view = view;
            consignee_name = (TextView) view.findViewById(R.id.consignee_name);
            phone_num = (TextView) view.findViewById(R.id.phone_num);
            address = (TextView) view.findViewById(R.id.address);
            is_default = (TextView) view.findViewById(R.id.is_default);
            edit = (TextView) view.findViewById(R.id.edit);
        }
    }
}
