/*
 * Shows the goods on the checkout page: each row loads the image through GlideUtil and shows the
 * name, "x count" and "¥ price". The context is taken from the parent in onCreateViewHolder and
 * reused in onBindViewHolder, which works because RecyclerView creates a holder before binding it.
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
import com.ixlelia.xiangqifood.entity.ClearingData;
import com.ixlelia.xiangqifood.util.imageutil.GlideUtil;

import java.util.List;

/**
 * 结算页的商品列表：图片、名称、数量、单价
 */
public class ClearingAdapter extends RecyclerView.Adapter {
    /**
     * Set only in onCreateViewHolder; it stays null until the first row is created.
     */
    private Context context;
    private List<ClearingData.GoodsBean> goodsList;

    /**
     * The list must not be null, because getItemCount calls size on it directly.
     */
    public ClearingAdapter(List<ClearingData.GoodsBean> goodsList) {
        this.goodsList = goodsList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_clearing, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        ClearingData.GoodsBean goodsBean = goodsList.get(position);
        // Uses the context saved in onCreateViewHolder, which belongs to the RecyclerView's
        // parent.
        GlideUtil.GlideLoader(context, viewHolder.goods_img, goodsBean.getImgurl());
        viewHolder.goods_name.setText(goodsBean.getGoods_name());
        // Values are shown as received, e.g. count "3" gives "x 3" and price "12.5" gives "¥
        // 12.5"; the price is the unit price, not multiplied by the count.
        viewHolder.goods_num.setText("x " + goodsBean.getCount());
        viewHolder.goods_price.setText("¥ " + goodsBean.getPrice());
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView goods_img;
        public TextView goods_name;
        public TextView goods_num;
        public TextView goods_price;

        public MyViewHolder(View view) {
            super(view);
            goods_img = (ImageView) view.findViewById(R.id.goods_img);
            goods_name = (TextView) view.findViewById(R.id.goods_name);
            goods_num = (TextView) view.findViewById(R.id.goods_num);
            goods_price = (TextView) view.findViewById(R.id.goods_price);
        }
    }
}
