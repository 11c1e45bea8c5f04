/*
 * Renders a list of orders in a RecyclerView where every row carries the one status given by
 * order_type, with that status's label and the texts of two action buttons. Each row shows at most
 * its first two goods, a price line formatted from string amounts, and the order id. On each bind,
 * the row and both buttons are tagged with the order bean. onClick tells them apart by view id and
 * passes the bean to the matching listener. The order list belongs to the caller, and remove and
 * add change it in place.
 */
package com.ixlelia.xiangqifood.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.entity.OrderListData;
import com.ixlelia.xiangqifood.util.imageutil.GlideUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Status codes stored in order_type. getItemViewType returns the code for every row, and the
     * switch in onBindViewHolder maps each code to its status text and button labels.
     */
    public static final int ORDER_TYPE_DONE = 0;// 交易完成
    public static final int ORDER_TYPE_CANCEL = 1; // 已取消
    public static final int ORDER_TYPE_OBLIGATION = 2;// 待付款
    public static final int ORDER_TYPE_AFTER_SALE = 3;// 售后
    public static final int ORDER_TYPE_EVALUATE = 4;// 待评价
    public static final int ORDER_TYPE_WAITING_DELIVER = 5; //待发货
    public static final int ORDER_TYPE_WAITING_TAKE = 6; //待收货
    private Context context;
    /**
     * The caller's list, held by reference. The no-arg constructor leaves it null and order_type
     * at 0 (ORDER_TYPE_DONE), so setOrderlist has to run before the list is drawn.
     */
    private List<OrderListData.OrderlistBean> Orderlist;
    private View view;
    private OnRecyclerViewItemLongClickListener onRecyclerViewItemLongClickListener = null;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;
    /**
     * These field names match their interface types; where a name could mean either, Java reads it
     * as the field, so the null checks and calls in onClick use these fields.
     */
    private OnRecyclerViewButton1ClickListener OnRecyclerViewButton1ClickListener = null;
    private OnRecyclerViewButton2ClickListener OnRecyclerViewButton2ClickListener = null;
    /**
     * One status applies to the whole list rather than to each order, and only the constructor or
     * setOrderlist changes it.
     */
    private int order_type;
    private ArrayList strings;

    public OrderAdapter() {
    }

    public OrderAdapter(List<OrderListData.OrderlistBean> orderlist, int order_type) {
        Orderlist = orderlist;
        this.order_type = order_type;
    }

    /**
     * List.remove(Object) drops the first element equal to the bean, then all rows redraw. A bean
     * not in the list leaves the list unchanged but still triggers the refresh.
     */
    public void remove(OrderListData.OrderlistBean orderlistBean) {
        Orderlist.remove(orderlistBean);
        notifyDataSetChanged();
    }

    /**
     * Replaces the list and status together and redraws every row, since the view type of all rows
     * changes with the status.
     */
    public void setOrderlist(List<OrderListData.OrderlistBean> orderlist,int order_type) {
        Orderlist = orderlist;
        this.order_type = order_type;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // context is saved here and later used by GlideUtil and by the ORDER_TYPE_EVALUATE colors
        // in onBindViewHolder, so it depends on a holder having been created, which RecyclerView
        // does before any bind.
        context = parent.getContext();
        // Inflated against the RecyclerView, so the item root keeps its layout_* attributes.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        // Listeners are attached once per holder. The bean that reaches them comes from the tags
        // set on each bind, so a recycled holder reports its current order.
        myViewHolder.item_view.setOnClickListener(this);
        myViewHolder.item_view.setOnLongClickListener(this);
        myViewHolder.order_button_1.setOnClickListener(this);
        myViewHolder.order_button_2.setOnClickListener(this);
        return myViewHolder;
    }

    @Override
    public int getItemViewType(int position) {

        // Every position returns the same type, so all holders share one pool and the switch in
        // onBindViewHolder always follows order_type.
        return order_type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // All three tagged views carry the same bean, so each callback gets the order whose row or
        // button was tapped.
        myViewHolder.item_view.setTag(Orderlist.get(position));
        myViewHolder.order_button_1.setTag(Orderlist.get(position));
        myViewHolder.order_button_2.setTag(Orderlist.get(position));

        // Only the first two goods are shown. Size 1 fills item_1 and hides item_2; size 2 or more
        // fills both and drops the rest; size 0 hides both.
        if (Orderlist.get(position).getGoods_list().size() > 0) {
            myViewHolder.item_1.setVisibility(View.VISIBLE);

            if (Orderlist.get(position).getGoods_list().size() == 1) {

                GlideUtil.GlideLoader(context, myViewHolder.goods_1_img, Orderlist.get(position).getGoods_list().get(0).getImgurl());
                myViewHolder.goods_1_name.setText(Orderlist.get(position).getGoods_list().get(0).getGoods_name());
                myViewHolder.goods_1_num.setText("x " + Orderlist.get(position).getGoods_list().get(0).getCount());
                myViewHolder.goods_1_price.setText("¥ " + Orderlist.get(position).getGoods_list().get(0).getPrice());
                myViewHolder.item_2.setVisibility(View.GONE);

            } else {

                GlideUtil.GlideLoader(context, myViewHolder.goods_1_img, Orderlist.get(position).getGoods_list().get(0).getImgurl());
                myViewHolder.goods_1_name.setText(Orderlist.get(position).getGoods_list().get(0).getGoods_name());
                myViewHolder.goods_1_num.setText("x " + Orderlist.get(position).getGoods_list().get(0).getCount());
                myViewHolder.goods_1_price.setText("¥ " + Orderlist.get(position).getGoods_list().get(0).getPrice());

                GlideUtil.GlideLoader(context, myViewHolder.goods_2_img, Orderlist.get(position).getGoods_list().get(1).getImgurl());
                myViewHolder.goods_2_name.setText(Orderlist.get(position).getGoods_list().get(1).getGoods_name());
                myViewHolder.goods_2_num.setText("x " + Orderlist.get(position).getGoods_list().get(1).getCount());
                myViewHolder.goods_2_price.setText("¥ " + Orderlist.get(position).getGoods_list().get(1).getPrice());

                myViewHolder.item_2.setVisibility(View.VISIBLE);
            }
        } else {

            myViewHolder.item_1.setVisibility(View.GONE);
            myViewHolder.item_2.setVisibility(View.GONE);
        }
        //共 ** 件商品  合计：¥ **** （含运费：¥ **）
        if (Orderlist.get(position).getMoney() != null && Orderlist.get(position).getSend_fee() != null
                && !Orderlist.get(position).getMoney().equals("") && !Orderlist.get(position).getSend_fee().equals("")) {

            // money and send_fee are strings parsed as double and shown rounded half-up to 2 places.
            // For example, "12.345" shows as 12.35 and "12.5" shows as 12.50. A non-numeric string
            // throws NumberFormatException.
            BigDecimal b1 = BigDecimal.valueOf(Double.valueOf(Orderlist.get(position).getMoney()));
            BigDecimal b2 = BigDecimal.valueOf(Double.valueOf(Orderlist.get(position).getSend_fee()));
            // For example, count 3, money "25" and send_fee "5" produce "共 3 件商品  合计：¥ 25.00
            // （含运费：¥ 5.00）".
            myViewHolder.order_price_info.setText("共 " + Orderlist.get(position).getCount() + " 件商品  合计：¥ " + b1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    + " （含运费：¥ " + b2.setScale(2, BigDecimal.ROUND_HALF_UP) + "）");
        } else {

            // When either amount is null or empty, the whole price line becomes just "0".
            myViewHolder.order_price_info.setText("0");
        }

        //订单编号：
        myViewHolder.order_num.setText(Orderlist.get(position).getId());

        // An order_type outside 0 to 6 matches no case, leaving the status and buttons as the
        // layout or an earlier bind set them. Only CANCEL, AFTER_SALE and WAITING_DELIVER change
        // visibility here, and only EVALUATE restyles button 1.
        switch (getItemViewType(position)) {
            case ORDER_TYPE_DONE:

                myViewHolder.order_status.setText("交易完成");

                myViewHolder.order_button_1.setText("退货/售后");
                myViewHolder.order_button_2.setText("评  价");

                break;
            case ORDER_TYPE_CANCEL:

                myViewHolder.order_status.setText("已取消");

                myViewHolder.order_button_1.setText("删除订单");
                myViewHolder.order_button_2.setText("再来一单");
                // In the canceled state only the first button, labeled for deleting the order,
                // stays shown.
                myViewHolder.order_button_2.setVisibility(View.GONE);

                break;
            case ORDER_TYPE_OBLIGATION:

                myViewHolder.order_status.setText("待付款");

                myViewHolder.order_button_1.setText("取消订单");
                myViewHolder.order_button_2.setText("立即支付");

                break;
            case ORDER_TYPE_AFTER_SALE:

                myViewHolder.order_status.setText("退货/售后");

                myViewHolder.order_button_1.setText("进度查询");
                myViewHolder.order_button_2.setText("");
                // After-sale rows keep only the first button and also drop the root_info block.
                myViewHolder.root_info.setVisibility(View.GONE);
                myViewHolder.order_button_2.setVisibility(View.GONE);

                break;
            case ORDER_TYPE_EVALUATE:

                myViewHolder.order_status.setText("待评价");

                myViewHolder.order_button_1.setText("退货售后");
                // Button 1 gets the red text color and the red rectangle background only in this
                // status.
                myViewHolder.order_button_1.setTextColor(context.getResources().getColor(R.color.xiangqi_red));
                myViewHolder.order_button_1.setBackgroundResource(R.drawable.rectangle_corners_red);

                myViewHolder.order_button_2.setText("评  价");

                break;
            case ORDER_TYPE_WAITING_DELIVER:      //待发货

                myViewHolder.order_status.setText("待发货");

                myViewHolder.order_button_1.setText("取消订单");
                myViewHolder.order_button_2.setText("再来一单");
                myViewHolder.order_button_2.setVisibility(View.GONE);

                break;
            case ORDER_TYPE_WAITING_TAKE:        //待收货

                myViewHolder.order_status.setText("待收货");

                myViewHolder.order_button_1.setText("查看物流");
                myViewHolder.order_button_2.setText("确认收货");

                break;
        }
    }

    @Override
    public int getItemCount() {
        return Orderlist.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        public View item_view;
        public TextView order_status;
        public TextView order_num;
        public TextView order_price_info;
        public ImageView goods_1_img;
        public TextView goods_1_name;
        public TextView goods_1_num;
        public TextView goods_1_price;
        public ImageView goods_2_img;
        public TextView goods_2_name;
        public TextView goods_2_num;
        public TextView goods_2_price;
        public LinearLayout item_1;
        public LinearLayout item_2;
        public LinearLayout root_info;
        public TextView order_button_1;
        public TextView order_button_2;

        public MyViewHolder(View view) {
            super(view);
            item_view = view;
            order_status = view.findViewById(R.id.order_status);
            order_num = view.findViewById(R.id.order_num);
            order_price_info = view.findViewById(R.id.order_price_info);
            goods_1_img = view.findViewById(R.id.goods_1_img);
            goods_1_name = view.findViewById(R.id.goods_1_name);
            goods_1_num = view.findViewById(R.id.goods_1_num);
            goods_1_price = view.findViewById(R.id.goods_1_price);
            goods_2_img = view.findViewById(R.id.goods_2_img);
            goods_2_name = view.findViewById(R.id.goods_2_name);
            goods_2_num = view.findViewById(R.id.goods_2_num);
            goods_2_price = view.findViewById(R.id.goods_2_price);
            item_1 = view.findViewById(R.id.item_1);
            item_2 = view.findViewById(R.id.item_2);
            root_info = view.findViewById(R.id.root_info);
            order_button_1 = view.findViewById(R.id.order_button_1);
            order_button_2 = view.findViewById(R.id.order_button_2);
        }
    }

    /**
     * Appends with addAll to the caller's list and redraws all rows. Null or empty input changes
     * nothing and skips the refresh.
     */
    public void add(List<OrderListData.OrderlistBean> list) {
        if (list != null && list.size() > 0) {
            Orderlist.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * item 点击事件回调接口
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, Object data);
    }

    /**
     * Both button interfaces share the item-click signature, and data is the order bean tagged on
     * the tapped button.
     */
    public interface OnRecyclerViewButton1ClickListener {
        void onItemClick(View view, Object data);
    }

    public interface OnRecyclerViewButton2ClickListener {
        void onItemClick(View view, Object data);
    }

    /**
     * item 长按事件回调接口
     */
    public interface OnRecyclerViewItemLongClickListener {
        void onItemLongClick(View view, Object data);
    }

    public void setOnRecyclerViewButton1ClickListener(OnRecyclerViewButton1ClickListener onRecyclerViewButton1ClickListener) {
        this.OnRecyclerViewButton1ClickListener = onRecyclerViewButton1ClickListener;
    }

    public void setOnRecyclerViewButton2ClickListener(OnRecyclerViewButton2ClickListener onRecyclerViewButton2ClickListener) {
        this.OnRecyclerViewButton2ClickListener = onRecyclerViewButton2ClickListener;
    }

    /**
     * item 点击事件回调方法
     *
     * @param listener
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.onRecyclerViewItemClickListener = listener;
    }

    /**
     * 长按
     *
     * @param listener
     */
    public void setOnItemLongClickListener(OnRecyclerViewItemLongClickListener listener) {
        this.onRecyclerViewItemLongClickListener = listener;
    }


    @Override
    public void onClick(View v) {
        // Dispatches by view id, so a row tap reaches the item listener only if the inflated root
        // carries R.id.root. A view whose id matches none of the three cases is ignored.
        switch (v.getId()) {

            case R.id.root:

                if (onRecyclerViewItemClickListener != null) {

                    onRecyclerViewItemClickListener.onItemClick(v, v.getTag());
                }
                break;
            case R.id.order_button_1:

                if (OnRecyclerViewButton1ClickListener != null) {

                    OnRecyclerViewButton1ClickListener.onItemClick(v, v.getTag());
                }
                break;
            case R.id.order_button_2:

                if (OnRecyclerViewButton2ClickListener != null) {

                    OnRecyclerViewButton2ClickListener.onItemClick(v, v.getTag());
                }
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (onRecyclerViewItemLongClickListener != null) {
            onRecyclerViewItemLongClickListener.onItemLongClick(v, v.getTag());
        }
        // Only item_view registers for long clicks, and returning true consumes the press even
        // without a listener.
        return true;
    }
}
