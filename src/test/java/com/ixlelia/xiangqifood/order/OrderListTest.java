/*
 * Exercises the order lists for each list type: titles, the orders each list shows, row texts, and
 * the row buttons for paying, cancelling, deleting and confirming receipt. list(type) starts the
 * screen and waits until either an adapter is set or the empty view shows, and texts gathers one
 * view's text from each visible row. Actions go through the confirm dialog and are checked both in
 * the server store and in the rows, which reload after each change. The last test counts logged
 * getOrderList.do requests so that one Refresh event is shown to cause exactly one reload.
 */
package com.ixlelia.xiangqifood.order;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.entity.Refresh;
import com.ixlelia.xiangqifood.ui.activity.OrderListctivity;
import com.ixlelia.xiangqifood.ui.activity.PayActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderListTest extends OrderTestCase {

    private static OrderListctivity list(int type) {
        OrderListctivity activity = start(OrderListctivity.class, type, null);
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);
        View noOrder = activity.findViewById(R.id.no_order);
        // Either end state counts as loaded: an adapter with rows, or the no_order view shown.
        waitFor(() -> recyclerView.getAdapter() != null || noOrder.getVisibility() == View.VISIBLE);
        return activity;
    }

    /**
     * Reads the same view from every row in screen order, so the result compares directly with a
     * list of expected order ids.
     */
    private static List<String> texts(OrderListctivity activity, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(activity)) {
            texts.add(text(row, id));
        }
        return texts;
    }

    @Test
    public void eachListShowsTheOrdersOfItsState() {
        String[] titles = {"全部订单", "已取消", "待付款", "退货/售后", "待评价", "待发货", "待收货", "评价完成"};
        // orders[i] belongs to titles[i] and list type i. Type 0 shows all nine seeded orders, and
        // every other type shows only the orders in its state.
        String[][] orders = {{"1001", "1002", "1003", "1004", "1005", "1006", "1007", "1008", "1009"},
                {"1006"}, {"1001", "1002"}, {"1007"}, {"1005"}, {"1003"}, {"1004"}, {"1009"}};
        for (int type = 0; type < titles.length; type++) {
            OrderListctivity activity = list(type);
            assertEquals(titles[type], text(activity, R.id.title_name));
            assertEquals(Arrays.asList(orders[type]), texts(activity, R.id.order_num));
            if (type == 0) {
                // each order with its own state; state 7 has no case in the adapter and shows none
                assertEquals(Arrays.asList("待付款", "待付款", "待发货", "待收货", "待评价", "已取消", "退货/售后", "交易完成", ""),
                        texts(activity, R.id.order_status));
                // Order 1001 has three pieces, and the 86.40 total includes the 10.00 shipping
                // charge, shown with two decimals.
                assertEquals("共 3 件商品  合计：¥ 86.40 （含运费：¥ 10.00）", text(row(activity, "1001"), R.id.order_price_info));
                row(activity, "1009").findViewById(R.id.order_button_1).performClick();
                // The first button of an order in state 7 starts no screen.
                assertNull(shadowOf(activity).getNextStartedActivity());
            }
        }
    }

    @Test
    public void anUnpaidOrderIsPaidOrCancelled() {
        OrderListctivity activity = list(0);
        row(activity, "1001").findViewById(R.id.order_button_2).performClick();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The list passes the amount in its two-decimal form, 86.40, while the detail screen
        // passes 120.0.
        assertEquals("86.40", pay.getStringExtra("money"));
        assertEquals("1001", pay.getStringExtra("orderId"));

        row(activity, "1001").findViewById(R.id.order_button_1).performClick();
        confirm();
        // The row disappears only after the list reloads, so the wait covers both the store change
        // and the rows.
        waitFor(() -> "1".equals(state("1001")) && !texts(activity, R.id.order_num).contains("1001"));
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        // A fresh type-2 list now holds only 1002, which confirms that 1001 left the unpaid state.
        assertEquals(Arrays.asList("1002"), texts(list(2), R.id.order_num));

        // a row whose order moved on meanwhile: refused, and it stays
        order("1002").put("state", "6");
        // The row still shows 1002 as unpaid while the store says 6, so the server's check
        // decides.
        row(activity, "1002").findViewById(R.id.order_button_1).performClick();
        confirm();
        waitFor(() -> "该订单不能取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("6", state("1002"));
        assertTrue(texts(activity, R.id.order_num).contains("1002"));
    }

    @Test
    public void deleteRemovesACancelledOrderAndReceiptMovesOneToUncommented() {
        OrderListctivity activity = list(0);
        row(activity, "1006").findViewById(R.id.order_button_1).performClick();
        confirm();
        waitFor(() -> order("1006") == null && !texts(activity, R.id.order_num).contains("1006"));
        assertEquals("订单已删除", ShadowToast.getTextOfLatestToast());

        row(activity, "1004").findViewById(R.id.order_button_2).performClick();
        // Unlike pay, receipt starts no screen; it waits on the confirm dialog instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        confirm();
        waitFor(() -> "4".equals(state("1004")) && !texts(activity, R.id.order_num).contains("1004"));
        // After receipt, 1004 joins 1005 in the 待评价 list (type 4).
        assertEquals(Arrays.asList("1004", "1005"), texts(list(4), R.id.order_num));
    }

    @Test
    public void aRefreshReloadsOnceAndAnEmptyFirstPageEmptiesTheList() {
        OrderListctivity activity = list(0);
        synchronized (server.store()) {
            // Clearing under the store's lock keeps the server thread from reading the table while
            // it changes.
            server.store().table("orders").clear();
        }
        // Resetting the log means the count below sees only requests caused by this Refresh.
        ShadowLog.reset();
        EventBus.getDefault().post(new Refresh());
        waitFor(() -> activity.findViewById(R.id.no_order).getVisibility() == View.VISIBLE);
        // Gives any second request time to appear in the log before counting.
        settle(300);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // Counts log lines under the app's tag that mention getOrderList.do, and exactly one means
        // the Refresh reloaded once.
        long posts = ShadowLog.getLogsForTag("xiangqifood").stream().filter(log -> log.msg.contains("getOrderList.do")).count();
        assertEquals(1, posts);

        // a reload that gets no reply at all (no network): only the network toast
        serverDown();
        EventBus.getDefault().post(new Refresh());
        waitFor(() -> NO_REPLY.equals(ShadowToast.getTextOfLatestToast()));
    }
}
