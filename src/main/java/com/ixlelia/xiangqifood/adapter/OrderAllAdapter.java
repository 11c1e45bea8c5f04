/*
 * Binds a list of order beans to order cards in a RecyclerView and turns taps on each card's two
 * action buttons into dialogs, server posts or activity jumps chosen by the order's state. Each
 * order's state string, parsed as an int, is both the view type and the key that picks the status
 * label, button texts and button visibility. onBindViewHolder stores the state under tag_id and
 * the order under tag_data on both buttons, and onClick reads them back, so a row must be bound
 * before it can be clicked. The list and the context are package-visible because the cancel and
 * delete listener and handler classes read them and remove the acted-on order themselves. Optional
 * outside listeners for the row, the long press and each button run before the built-in action.
 */
package com.ixlelia.xiangqifood.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.entity.AllOrderData;
import com.ixlelia.xiangqifood.entity.OrderListData;
import com.ixlelia.xiangqifood.entity.ReturnBean;
import com.ixlelia.xiangqifood.entity.UserData;
import com.ixlelia.xiangqifood.ui.activity.ClearingActivity;
import com.ixlelia.xiangqifood.ui.activity.CommentActivity;
import com.ixlelia.xiangqifood.ui.activity.LogisticsActivity;
import com.ixlelia.xiangqifood.ui.activity.PayActivity;
import com.ixlelia.xiangqifood.ui.activity.RepairActivity;
import com.ixlelia.xiangqifood.util.activityutil.ActivityJump;
import com.ixlelia.xiangqifood.util.imageutil.GlideUtil;
import com.ixlelia.xiangqifood.util.netutil.AsyncHttpClientUtil;
import com.ixlelia.xiangqifood.util.netutil.BaseResponseNoAlertDialogHandler;
import com.ixlelia.xiangqifood.util.netutil.RawParams;
import com.ixlelia.xiangqifood.util.poputil.ToastUtil;

import cz.msebera.android.httpclient.Header;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is the click and long-click listener of every row and both of its buttons. onClick
 * tells these apart by view id.
 */
public class OrderAllAdapter extends RecyclerView.Adapter implements View.OnClickListener, View.OnLongClickListener {

    /**
     * These are the values of an order's state as returned by getItemViewType, and both
     * onBindViewHolder and onClick switch on them. ORDER_TYPE_AFTER_SALE and
     * ORDER_TYPE_EVALUATE_DONE have no button case in onClick, so tapping their buttons reaches
     * only the outside listeners.
     */
    public static final int ORDER_TYPE_DONE = 0;
    public static final int ORDER_TYPE_CANCEL = 1;
    public static final int ORDER_TYPE_OBLIGATION = 2;
    public static final int ORDER_TYPE_AFTER_SALE = 3;
    public static final int ORDER_TYPE_EVALUATE = 4;
    public static final int ORDER_TYPE_WAITING_DELIVER = 5;
    public static final int ORDER_TYPE_WAITING_TAKE = 6;
    public static final int ORDER_TYPE_EVALUATE_DONE = 7;


    /**
     * All four listeners stay null until a setter is called, and onClick and onLongClick check for
     * null before calling them.
     */
    private OnRecyclerViewItemLongClickListener onRecyclerViewItemLongClickListener = null;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;
    /**
     * Called before the built-in button-1 action, with the button and its plain tag, which is the
     * order bean.
     */
    private OnRecyclerViewButton1ClickListener OnRecyclerViewButton1ClickListener = null;
    private OnRecyclerViewButton2ClickListener OnRecyclerViewButton2ClickListener = null;

    /**
     * Taken from the parent in onCreateViewHolder and used for image loading, dialogs and activity
     * jumps; it is null until the first holder is created.
     */
    Context context;
    /**
     * Holds the most recently inflated row and is written only in onCreateViewHolder.
     */
    private View view;
    /**
     * The backing list is kept by reference, not copied, and is edited in place by add, remove and
     * the response handlers that drop acted-on orders.
     */
    List<AllOrderData.OrderlistBean> Orderlist;

    /**
     * Leaves Orderlist null, so setOrderlist must run before the RecyclerView calls getItemCount
     * or anyone calls add.
     */
    public OrderAllAdapter() {

    }

    public OrderAllAdapter(List<AllOrderData.OrderlistBean> Orderlist) {
        this.Orderlist = Orderlist;
    }

    /**
     * List.remove(Object) drops the first element equal to data, then every row is rebound.
     */
    public void remove(OrderListData.OrderlistBean data) {
        this.Orderlist.remove(data);
        notifyDataSetChanged();
    }

    /**
     * Replaces the list reference and rebinds every row.
     */
    public void setOrderlist(List<AllOrderData.OrderlistBean> Orderlist) {
        this.Orderlist = Orderlist;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The context is captured here, so binding and clicks that need it work only after the
        // first holder exists.
        context = parent.getContext();

        // attachToRoot is false because the RecyclerView adds the row itself; the parent only
        // supplies layout params.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        // These calls run after the MyViewHolder constructor, so the adapter replaces the
        // listeners set there and receives every click on the row and both buttons.
        myViewHolder.item_view.setOnClickListener(this);
        myViewHolder.item_view.setOnLongClickListener(this);
        myViewHolder.order_button_1.setOnClickListener(this);
        myViewHolder.order_button_2.setOnClickListener(this);
        return myViewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // The state string is parsed as a decimal int; for example "2" gives
        // ORDER_TYPE_OBLIGATION. A state that is not a decimal integer throws
        // NumberFormatException.
        return Integer.valueOf(Orderlist.get(position).getState());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder ViewHolder = (MyViewHolder) holder;

        // The plain tag is the order, passed to the outside listeners. The keyed tags tag_id and
        // tag_data are stored separately, so onClick can read the state and order without touching
        // it.
        ViewHolder.item_view.setTag(Orderlist.get(position));
        ViewHolder.order_button_1.setTag(Orderlist.get(position));
        ViewHolder.order_button_2.setTag(Orderlist.get(position));

        // At most the first two goods are shown. For example, an order with three goods shows
        // items 0 and 1, while the count in order_price_info still reports the order's own count.
        if (Orderlist.get(position).getGoods_list().size() > 0) {
            ViewHolder.item_1.setVisibility(View.VISIBLE);
            // With exactly one good, the second slot is hidden, since a reused holder may have
            // shown it for an earlier order.
            if (Orderlist.get(position).getGoods_list().size() == 1) {
                GlideUtil.GlideLoader(context, ViewHolder.goods_1_img, Orderlist.get(position).getGoods_list().get(0).getImgurl());
                ViewHolder.goods_1_name.setText(Orderlist.get(position).getGoods_list().get(0).getGoods_name());
                ViewHolder.goods_1_num.setText("x " + Orderlist.get(position).getGoods_list().get(0).getCount());
                ViewHolder.goods_1_price.setText("¥ " + Orderlist.get(position).getGoods_list().get(0).getPrice());

                ViewHolder.item_2.setVisibility(View.GONE);
            } else {
                GlideUtil.GlideLoader(context, ViewHolder.goods_1_img, Orderlist.get(position).getGoods_list().get(0).getImgurl());
                ViewHolder.goods_1_name.setText(Orderlist.get(position).getGoods_list().get(0).getGoods_name());
                ViewHolder.goods_1_num.setText("x " + Orderlist.get(position).getGoods_list().get(0).getCount());
                ViewHolder.goods_1_price.setText("¥ " + Orderlist.get(position).getGoods_list().get(0).getPrice());

                GlideUtil.GlideLoader(context, ViewHolder.goods_2_img, Orderlist.get(position).getGoods_list().get(1).getImgurl());
                ViewHolder.goods_2_name.setText(Orderlist.get(position).getGoods_list().get(1).getGoods_name());
                ViewHolder.goods_2_num.setText("x " + Orderlist.get(position).getGoods_list().get(1).getCount());
                ViewHolder.goods_2_price.setText("¥ " + Orderlist.get(position).getGoods_list().get(1).getPrice());

                ViewHolder.item_2.setVisibility(View.VISIBLE);
            }
        } else {
            // An order with an empty goods list hides both slots.
            ViewHolder.item_1.setVisibility(View.GONE);
            ViewHolder.item_2.setVisibility(View.GONE);
        }

        // Double.valueOf parses the money string, and BigDecimal.valueOf(double) goes through
        // Double.toString, so "12.3" becomes 12.3 rather than its binary expansion before
        // rounding. Non-numeric money or send_fee throws NumberFormatException.
        BigDecimal b1 = BigDecimal.valueOf(Double.valueOf(Orderlist.get(position).getMoney()));
        BigDecimal b2 = BigDecimal.valueOf(Double.valueOf(Orderlist.get(position).getSend_fee()));

        // Amounts are shown rounded half-up to two places. For example, "12.345" shows as 12.35
        // and "10.5" as 10.50.
        ViewHolder.order_price_info.setText("共 " + Orderlist.get(position).getCount() + " 件商品" + "  " + "合计：" + "¥ " + b1.setScale(2, BigDecimal.ROUND_HALF_UP) + " " + "（含运费：¥ " + b2.setScale(2, BigDecimal.ROUND_HALF_UP) + "）");
        ViewHolder.order_num.setText(Orderlist.get(position).getId());

        // Visibility is reset because holders are reused. DONE, CANCEL and WAITING_DELIVER hide
        // button 2 again, while the other states keep it visible.
        ViewHolder.order_button_2.setVisibility(View.VISIBLE);
        // getItemViewType parses the state string again on each call.
        switch (getItemViewType(position)) {
            // Only button 1 shows in this state, and onClick sends it to RepairActivity.
            case ORDER_TYPE_DONE:
                ViewHolder.order_status.setText("交易完成");
                ViewHolder.order_button_1.setText("退货/售后");
                ViewHolder.order_button_2.setText("评  价");
                ViewHolder.order_button_1.setTag(R.id.tag_id, ORDER_TYPE_DONE);
                ViewHolder.order_button_2.setTag(R.id.tag_id, ORDER_TYPE_DONE);

                ViewHolder.order_button_2.setVisibility(View.GONE);

                break;
            // Button 1 opens the delete dialog; button 2 is hidden.
            case ORDER_TYPE_CANCEL:
                ViewHolder.order_status.setText("已取消");
                ViewHolder.order_button_1.setText("删除订单");
                ViewHolder.order_button_2.setText("再来一单");
                ViewHolder.order_button_1.setTag(R.id.tag_id, ORDER_TYPE_CANCEL);
                ViewHolder.order_button_2.setTag(R.id.tag_id, ORDER_TYPE_CANCEL);

                ViewHolder.order_button_2.setVisibility(View.GONE);

                break;
            // Button 1 opens the cancel dialog handled by CancelOrderPositiveListener, and button
            // 2 opens PayActivity.
            case ORDER_TYPE_OBLIGATION:
                ViewHolder.order_status.setText("待付款");
                ViewHolder.order_button_1.setText("取消订单");
                ViewHolder.order_button_2.setText("立即支付");
                ViewHolder.order_button_1.setTag(R.id.tag_id, ORDER_TYPE_OBLIGATION);
                ViewHolder.order_button_2.setTag(R.id.tag_id, ORDER_TYPE_OBLIGATION);

                break;
            // Both buttons get empty text but stay visible. onClick has no case for this state.
            case ORDER_TYPE_AFTER_SALE:
                ViewHolder.order_status.setText("退货/售后");
                ViewHolder.order_button_1.setText("");
                ViewHolder.order_button_2.setText("");
                ViewHolder.order_button_1.setTag(R.id.tag_id, ORDER_TYPE_AFTER_SALE);
                ViewHolder.order_button_2.setTag(R.id.tag_id, ORDER_TYPE_AFTER_SALE);
                break;
            case ORDER_TYPE_EVALUATE:
                ViewHolder.order_status.setText("待评价");
                ViewHolder.order_button_1.setText("退货售后");
                ViewHolder.order_button_1.setTextColor(context.getResources().getColor(R.color.xiangqi_red));
                ViewHolder.order_button_1.setBackgroundResource(R.drawable.rectangle_corners_red);
                ViewHolder.order_button_2.setText("评  价");
                ViewHolder.order_button_1.setTag(R.id.tag_id, ORDER_TYPE_EVALUATE);
                ViewHolder.order_button_2.setTag(R.id.tag_id, ORDER_TYPE_EVALUATE);
                break;
            // Button 1 opens an inline cancel dialog that also shows a refund notice; button 2 is
            // hidden.
            case ORDER_TYPE_WAITING_DELIVER:
                ViewHolder.order_status.setText("待发货");
                ViewHolder.order_button_1.setText("取消订单");
                ViewHolder.order_button_2.setText("再来一单");
                ViewHolder.order_button_1.setTag(R.id.tag_id, ORDER_TYPE_WAITING_DELIVER);
                ViewHolder.order_button_2.setTag(R.id.tag_id, ORDER_TYPE_WAITING_DELIVER);

                ViewHolder.order_button_2.setVisibility(View.GONE);
                break;
            // Button 1 opens LogisticsActivity, and button 2 asks for receipt confirmation and
            // posts RecieveOrder.do.
            case ORDER_TYPE_WAITING_TAKE:
                ViewHolder.order_status.setText("待收货");
                ViewHolder.order_button_1.setText("查看物流");
                ViewHolder.order_button_2.setText("确认收货");
                ViewHolder.order_button_1.setTag(R.id.tag_id, ORDER_TYPE_WAITING_TAKE);
                ViewHolder.order_button_2.setTag(R.id.tag_id, ORDER_TYPE_WAITING_TAKE);
                break;
            default:
                // A state without a case (e.g. ORDER_TYPE_EVALUATE_DONE) gets no action, but its
                // buttons still need the state tag that onClick reads.
                ViewHolder.order_button_1.setTag(R.id.tag_id, getItemViewType(position));
                ViewHolder.order_button_2.setTag(R.id.tag_id, getItemViewType(position));
                break;
        }

        // tag_data is set after the switch for every state, so each dialog listener and handler
        // finds the order on the button it captured.
        ViewHolder.order_button_1.setTag(R.id.tag_data, Orderlist.get(position));
        ViewHolder.order_button_2.setTag(R.id.tag_data, Orderlist.get(position));
    }

    @Override
    public int getItemCount() {
        return Orderlist.size();
    }

    /**
     * Null or empty input is ignored. Otherwise the new orders are appended to the shared list, so
     * the list given to the constructor or setOrderlist grows too, and every row is rebound.
     */
    public void add(List<AllOrderData.OrderlistBean> newOrders) {
        if (newOrders != null && newOrders.size() > 0) {
            Orderlist.addAll(newOrders);
            notifyDataSetChanged();
        }
    }

    /**
     * 创建ViewHolder
     */

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * This is the row's root view. The constructor overwrites its id with R.id.root so onClick
         * can tell a row click from a button click.
         */
        public View item_view;

        public TextView goods_1_name;
        public TextView goods_1_price;
        public TextView goods_1_num;
        public TextView order_num;
        public TextView order_status;
        public TextView order_price_info;
        public TextView order_button_1;
        public TextView order_button_2;
        public LinearLayout item_1;
        public LinearLayout item_2;
        public ImageView goods_1_img;

        public TextView goods_2_name;
        public TextView goods_2_price;
        public TextView goods_2_num;
        public ImageView goods_2_img;

        /**
         * Each child view is looked up once per holder, so binding does not search the layout
         * again.
         */
        public MyViewHolder(View view) {
            super(view);
            item_view = view;
            item_view.setId(R.id.root);

            item_1 = view.findViewById(R.id.item_1);
            item_2 = view.findViewById(R.id.item_2);
            goods_1_name = view.findViewById(R.id.goods_1_name);
            goods_1_price = view.findViewById(R.id.goods_1_price);
            goods_1_num = view.findViewById(R.id.goods_1_num);
            order_num = view.findViewById(R.id.order_num);
            order_status = view.findViewById(R.id.order_status);
            order_price_info = view.findViewById(R.id.order_price_info);
            order_button_1 = view.findViewById(R.id.order_button_1);
            order_button_2 = view.findViewById(R.id.order_button_2);
            goods_2_name = view.findViewById(R.id.goods_2_name);
            goods_2_price = view.findViewById(R.id.goods_2_price);
            goods_2_num = view.findViewById(R.id.goods_2_num);
            goods_1_img = view.findViewById(R.id.goods_1_img);
            goods_2_img = view.findViewById(R.id.goods_2_img);

            order_button_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            order_button_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        }

        @Override
        public void onClick(View v) {

        }
    }

    public void setOnRecyclerViewButton1ClickListener(OnRecyclerViewButton1ClickListener onRecyclerViewButton1ClickListener) {
        this.OnRecyclerViewButton1ClickListener = onRecyclerViewButton1ClickListener;
    }

    public void setOnRecyclerViewButton2ClickListener(OnRecyclerViewButton2ClickListener onRecyclerViewButton2ClickListener) {
        this.OnRecyclerViewButton2ClickListener = onRecyclerViewButton2ClickListener;
    }

    //    RecyclerView的点击监听接口
    public interface OnRecyclerViewItemClickListener {
        /**
         * Receives the tapped row and its plain tag, which is the order bean.
         */
        void onItemClick(View view, Object data);
    }

    public interface OnRecyclerViewItemLongClickListener {
        void onItemLongClick(View view, Object data);
    }

    /**
     * Both button interfaces use the same method name, onItemClick, and receive the button and its
     * plain tag.
     */
    public interface OnRecyclerViewButton1ClickListener {
        void onItemClick(View view, Object data);
    }

    public interface OnRecyclerViewButton2ClickListener {
        void onItemClick(View view, Object data);
    }


    /**
     * 设置RecyclerView的两个监听器的方法
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener
                                               onItemClickListener) {
        this.onRecyclerViewItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnRecyclerViewItemLongClickListener
                                                   onItemClickListener) {
        this.onRecyclerViewItemLongClickListener = onItemClickListener;
    }

    /**
     * The switch uses view ids: R.id.root, which is set on each row in MyViewHolder, or one of the
     * two button ids from the layout.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.root:
                if (onRecyclerViewItemClickListener != null) {
                    onRecyclerViewItemClickListener.onItemClick(v, v.getTag());
                }
                break;
            case R.id.order_button_1:
                // The outside listener runs first, and the built-in action below always runs after
                // it; the listener cannot stop it.
                if (OnRecyclerViewButton1ClickListener != null) {
                    OnRecyclerViewButton1ClickListener.onItemClick(v, v.getTag());
                }

                // The unboxing cast finds a value because onBindViewHolder sets tag_id on both
                // buttons in every branch, including default.
                switch ((int) v.getTag(R.id.tag_id)) {
                    case ORDER_TYPE_CANCEL:
                        // "是" posts delOrder.do; DeleteOrderHandler then drops the row.
                        new AlertDialog.Builder(context)
                                .setTitle("刪除订单")
                                .setMessage("您是否要刪除订单")
                                .setPositiveButton("是", new DeleteOrderPositiveListener(this, v))
                                .setNegativeButton("否", new DeleteOrderNegativeListener(this))
                                .show();
                        break;
                    case ORDER_TYPE_OBLIGATION:
                        // "是" posts cancleOrder.do; CancelOrderHandler then drops the row.
                        new AlertDialog.Builder(context)
                                .setTitle("取消订单")
                                .setMessage("您是否要取消订单")
                                .setPositiveButton("是", new CancelOrderPositiveListener(this, v))
                                .setNegativeButton("否", new CancelOrderNegativeListener(this))
                                .show();
                        break;
                    // Unlike ORDER_TYPE_OBLIGATION, this cancel is handled inline and ends with a
                    // refund notice dialog.
                    case ORDER_TYPE_WAITING_DELIVER:
                        new AlertDialog.Builder(context)
                                .setTitle("取消订单")
                                .setMessage("您是否要取消订单")
                                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                        RawParams Data = new RawParams();
                                        // v is captured from onClick, so the response callback
                                        // reads tag_data from the same button.
                                        Data.put("orderId", ((AllOrderData.OrderlistBean) v.getTag(R.id.tag_data)).getId());
                                        Data.put("accountId", UserData.getInstance().getId());

                                        AsyncHttpClientUtil.post(context, "cancleOrder.do", Data.done(), new BaseResponseNoAlertDialogHandler.ResponseHandler() {
                                            @Override
                                            public void doSomeThing(int statusCode, Header[] headers, byte[] responseBody) {
                                                ReturnBean returnBean = JSON.parseObject(responseBody, ReturnBean.class);
                                                ToastUtil.showErrorToast(context, returnBean.getErrMsg());
                                                // The row is removed whatever returnBean says, and
                                                // the refund notice appears after the list redraws.
                                                Orderlist.remove((AllOrderData.OrderlistBean) v.getTag(R.id.tag_data));
                                                notifyDataSetChanged();
                                                new AlertDialog.Builder(context)
                                                        .setMessage("钱款会在稍后时候返还到您原有账户。")
                                                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        }).show();
                                            }
                                        });
                                    }
                                })
                                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                        break;
                    // Passes the order id under "orderId" to LogisticsActivity.
                    case ORDER_TYPE_WAITING_TAKE:
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", ((AllOrderData.OrderlistBean) v.getTag(R.id.tag_data)).getId());
                        ActivityJump.BundleJump(context, LogisticsActivity.class, bundle);
                        break;
                    // ORDER_TYPE_EVALUATE and ORDER_TYPE_DONE both open RepairActivity with the
                    // order id.
                    case ORDER_TYPE_EVALUATE:

                        Bundle bundle1 = new Bundle();
                        bundle1.putString("orderId", ((AllOrderData.OrderlistBean) v.getTag(R.id.tag_data)).getId());
                        ActivityJump.BundleJump(context, RepairActivity.class, bundle1);

                        break;
                    case ORDER_TYPE_DONE:

                        Bundle bundle2 = new Bundle();
                        bundle2.putString("orderId", ((AllOrderData.OrderlistBean) v.getTag(R.id.tag_data)).getId());
                        ActivityJump.BundleJump(context, RepairActivity.class, bundle2);

                        break;
                }


                break;
            case R.id.order_button_2:
                if (OnRecyclerViewButton2ClickListener != null) {
                    OnRecyclerViewButton2ClickListener.onItemClick(v, v.getTag());
                }

                switch ((int) v.getTag(R.id.tag_id)) {
                    // A cancelled order is reordered by passing its goods and type GOODSLIST to
                    // ClearingActivity. The cast requires goods_list to be an ArrayList of
                    // Parcelable elements, or it throws ClassCastException.
                    case ORDER_TYPE_CANCEL:
                        Bundle bundle2 = new Bundle();
                        bundle2.putInt("type", ClearingActivity.GOODSLIST);
                        bundle2.putParcelableArrayList("goods", (ArrayList<? extends Parcelable>) ((AllOrderData.OrderlistBean) v.getTag(R.id.tag_data)).getGoods_list());
                        ActivityJump.BundleJump(context, ClearingActivity.class, bundle2);
                        break;
                    case ORDER_TYPE_OBLIGATION:
                        Bundle bundle1 = new Bundle();
                        // The raw money string is passed on, not the rounded value shown in
                        // order_price_info.
                        bundle1.putString("money", ((AllOrderData.OrderlistBean) v.getTag(R.id.tag_data)).getMoney());
                        bundle1.putString("orderId", ((AllOrderData.OrderlistBean) v.getTag(R.id.tag_data)).getId());
                        ActivityJump.BundleJump(context, PayActivity.class, bundle1);
                        break;
                    // Unlike the ORDER_TYPE_CANCEL branch, no "type" extra is put here, only the
                    // goods.
                    case ORDER_TYPE_WAITING_DELIVER:
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("goods", (ArrayList<? extends Parcelable>) ((AllOrderData.OrderlistBean) v.getTag(R.id.tag_data)).getGoods_list());
                        ActivityJump.BundleJump(context, ClearingActivity.class, bundle);
                        break;
                    case ORDER_TYPE_WAITING_TAKE:
                        new AlertDialog.Builder(context)
                                .setTitle("确认收货")
                                .setMessage("请确认货物是否收到、包装是否完整，如发现有质量问题请联系客服。")
                                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                        RawParams Data = new RawParams();
                                        Data.put("orderId", ((AllOrderData.OrderlistBean) v.getTag(R.id.tag_data)).getId());

                                        // Only orderId is posted, with no accountId. The reply
                                        // body is not read; the callback just drops the row and
                                        // redraws.
                                        AsyncHttpClientUtil.post(context, "RecieveOrder.do", Data.done(), new BaseResponseNoAlertDialogHandler.ResponseHandler() {
                                            @Override
                                            public void doSomeThing(int statusCode, Header[] headers, byte[] responseBody) {
                                                Orderlist.remove((AllOrderData.OrderlistBean) v.getTag(R.id.tag_data));
                                                notifyDataSetChanged();
                                            }
                                        });
                                    }
                                })
                                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();


                        break;
                    // ORDER_TYPE_DONE and ORDER_TYPE_EVALUATE both open CommentActivity with the
                    // order id.
                    case ORDER_TYPE_DONE:
                        Bundle bundl = new Bundle();
                        bundl.putString("orderId", ((AllOrderData.OrderlistBean) v.getTag(R.id.tag_data)).getId());
                        ActivityJump.BundleJump(context, CommentActivity.class, bundl);
                        break;
                    case ORDER_TYPE_EVALUATE:
                        Bundle bud = new Bundle();
                        bud.putString("orderId", ((AllOrderData.OrderlistBean) v.getTag(R.id.tag_data)).getId());
                        ActivityJump.BundleJump(context, CommentActivity.class, bud);

                        break;
                }
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // The long press passes the row's plain tag, which is the order bean.
        if (onRecyclerViewItemLongClickListener != null) {
            onRecyclerViewItemLongClickListener.onItemLongClick(v, v.getTag());
        }
        // Returning true consumes the long press, so no click reaches onClick afterwards.
        return true;
    }
}
