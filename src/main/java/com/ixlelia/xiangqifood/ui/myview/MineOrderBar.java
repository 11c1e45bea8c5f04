/*
 * Order section of the user page, with an all-orders link and five order-status buttons that each
 * carry a BadgeView. A click opens OrderListctivity with a "type" taken from ORDER_TYPES at the
 * clicked view's position in buttons, so the two must stay in the same order. The count setters
 * each route to one badge through setCount, which shows the text or hides the badge. showBadger
 * writes one value to all five badges, and hideBadger hides them all.
 */
package com.ixlelia.xiangqifood.ui.myview;

import a.does.not.Exists0;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.ui.activity.MainActivity;
import com.ixlelia.xiangqifood.ui.activity.OrderListctivity;
import com.ixlelia.xiangqifood.util.activityutil.ActivityJump;
import com.readystatesoftware.viewbadger.BadgeView;

import java.util.ArrayList;

public class MineOrderBar extends LinearLayout implements View.OnClickListener {

    public MineOrderBar(Context context) {
        super(context);
        init(context);
    }

    public MineOrderBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    // Binds the native method bodies by their ids
    static {
        fixHelper.fixfunc(new int[]{5594,5595,5596,5597,5598,5599,5600,5601,5602,5603,5604});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }
    public static MineOrderBar bottomBar;
    private MainActivity activity;
    private Context context;
    /**
     * Declared here; no code shown assigns it.
     */
    private FragmentManager fragmentManager;
    /**
     * init fills it: all_order, then button1..button5, in the order of ORDER_TYPES.
     */
    private ArrayList<TextView> buttons = new ArrayList<TextView>();
    private TextView button1;
    private TextView button2;
    private TextView button3;
    private TextView button4;
    private TextView all_order;
    private TextView button5;
    /**
     * One badge per status button, from badge1 on button1 (unpaid) to badge5 on button5 (refund);
     * all_order gets none.
     */
    private BadgeView badge1;
    private BadgeView badge2;
    private BadgeView badge3;
    private BadgeView badge4;
    private BadgeView badge5;

    // 各按钮打开的订单列表(OrderListctivity 的 "type")：全部、待付款、待发货、待收货、待评价、退款/售后
    private static final int[] ORDER_TYPES = {OrderListctivity.ORDER_TYPE_DONE, OrderListctivity.ORDER_TYPE_OBLIGATION,
            OrderListctivity.ORDER_TYPE_WAITING_DELIVER, OrderListctivity.ORDER_TYPE_WAITING_TAKE,
            OrderListctivity.ORDER_TYPE_EVALUATE, OrderListctivity.ORDER_TYPE_AFTER_SALE};

    /**
     * 加载layout_mine_order_bar: 全部订单(all_order)和五个状态按钮, 每个按钮带一个角标
     */
    private void init(Context context) {
        this.context = context;
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_mine_order_bar, this, true);
        all_order = (TextView) findViewById(R.id.all_order);
        button1 = (TextView) findViewById(R.id.order_no_pay);
        button2 = (TextView) findViewById(R.id.order_no_send);
        button3 = (TextView) findViewById(R.id.order_no_recive);
        button4 = (TextView) findViewById(R.id.order_no_assess);
        button5 = (TextView) findViewById(R.id.order_refund);
        // all_order goes in first so it maps to ORDER_TYPES[0]; e.g. clicking button3 (position 3)
        // opens ORDER_TYPE_WAITING_TAKE.
        buttons.add(all_order);
        buttons.add(button1);
        buttons.add(button2);
        buttons.add(button3);
        buttons.add(button4);
        buttons.add(button5);
        for (TextView button : buttons) {
            button.setOnClickListener(this);
        }
        // Badges are attached after findViewById, because each needs its target button to exist.
        badge1 = new BadgeView(context, button1);
        badge2 = new BadgeView(context, button2);
        badge3 = new BadgeView(context, button3);
        badge4 = new BadgeView(context, button4);
        badge5 = new BadgeView(context, button5);
    }

    /**
     * Hides all five badges whatever their current counts.
     */
    public void hideBadger() {
        badge1.hide();
        badge2.hide();
        badge3.hide();
        badge4.hide();
        badge5.hide();
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // Only the six views in buttons carry this listener, so indexOf yields 0–5; e.g. all_order
        // at 0 gets ORDER_TYPE_DONE.
        bundle.putInt("type", ORDER_TYPES[buttons.indexOf(v)]);
        ActivityJump.BundleJump(context, OrderListctivity.class, bundle);
    }

    /**
     * Each count setter takes the count as a String, so callers pass text, not an int.
     * 数量为空或"0"时隐藏角标
     */
    public void setNoAssesscount(String count) {
        setCount(badge4, count);
    }

    /**
     * Routing follows the button order in init: unpaid → badge1, unsent → badge2, unreceived →
     * badge3, unassessed → badge4, refund → badge5.
     */
    public void setNoPaycount(String count) {
        setCount(badge1, count);
    }

    public void setNoRecivecount(String count) {
        setCount(badge3, count);
    }

    public void setNoSendcount(String count) {
        setCount(badge2, count);
    }

    public void setRefundcount(String count) {
        setCount(badge5, count);
    }

    private void setCount(BadgeView badge, String count) {
        // The test is on exact text, so "00" or " 0" still shows a badge, and a non-numeric string
        // such as "9+" is shown as is.
        if (count == null || count.equals("") || count.equals("0")) {
            badge.hide();
        } else {
            badge.setText(count);
            badge.show();
        }
    }

    // 所有角标显示同一个数
    public void showBadger(String count) {
        // One value for every badge: "3" shows 3 on all five status buttons, and null hides them
        // all.
        setCount(badge1, count);
        setCount(badge2, count);
        setCount(badge3, count);
        setCount(badge4, count);
        setCount(badge5, count);
    }

    // 回到首页(MainActivity)
    public void toMain() {
        // Starts MainActivity from the bar's own context, with no extras.
        context.startActivity(new Intent(context, MainActivity.class));
    }

}
