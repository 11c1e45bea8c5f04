/*
 * Drives the order detail screen for orders in different states, checking what getOrder.do fills
 * in and what the two bottom buttons and the accept row do. Each test opens the detail with the
 * list type a list would pass, waits for order_time, clicks, answers the confirm dialog where one
 * appears, and then reads the resulting state from the server store. The type passed and the
 * server state can disagree, as in the delete test, and then the server's answer decides.
 */
package com.ixlelia.xiangqifood.order;

import android.content.Intent;
import android.view.View;

import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.ui.activity.LogisticsActivity;
import com.ixlelia.xiangqifood.ui.activity.OrderInfoActivity;
import com.ixlelia.xiangqifood.ui.activity.OrderListctivity;
import com.ixlelia.xiangqifood.ui.activity.PayActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderInfoTest extends OrderTestCase {

    /** The detail as the lists open it, once getOrder.do has filled it. */
    private static OrderInfoActivity detail(int type, String orderId) {
        OrderInfoActivity activity = start(OrderInfoActivity.class, type, orderId);
        // order_time stays empty until the reply is shown, so it marks the end of loading.
        waitFor(() -> !text(activity, R.id.order_time).isEmpty());
        return activity;
    }

    @Test
    public void unpaidOrderShowsItsDetailPaysAndCancels() {
        // Type 2 is the unpaid list, and the buttons act on that basis.
        OrderInfoActivity activity = detail(2, "1002");
        assertEquals("待付款", text(activity, R.id.orderType));
        assertEquals("香香", text(activity, R.id.consignee_name));
        assertEquals("湖南省 长沙 岳麓区麓山南路 1 号", text(activity, R.id.consignee_location));
        assertEquals("128.0", text(activity, R.id.goods_total_prices));
        assertEquals("- 5.00", text(activity, R.id.member));
        assertEquals("- 3.0", text(activity, R.id.jifen));
        // The amount to pay is the goods total less both deductions: 128.0 - 5.00 - 3.0 = 120.0.
        assertEquals("120.0", text(activity, R.id.disbursements));
        // An unpaid order has no trace, so a placeholder appears where the newest trace would be.
        assertEquals("暂无物流信息", text(activity, R.id.logistics_index));
        List<View> goods = rows(activity);
        assertEquals(1, goods.size());
        assertEquals("西湖龙井 100g", text(goods.get(0), R.id.goods_name));
        assertEquals("x 1", text(goods.get(0), R.id.goods_num));

        activity.findViewById(R.id.button2).performClick();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // Payment receives the disbursements text, 120.0, not the goods total.
        assertEquals("120.0", pay.getStringExtra("money"));
        assertEquals("1002", pay.getStringExtra("orderId"));

        activity.findViewById(R.id.button1).performClick();
        confirm();
        waitFor(activity::isFinishing);
        // Cancelling sets state 1, the state the 已取消 list (type 1) shows.
        assertEquals("1", state("1002"));
    }

    @Test
    public void cancellingAnUnsentOrderReloadsTheOpenList() {
        // The list is opened first and left open, so the detail's cancel has to reach it; its only
        // row is 1003.
        OrderListctivity list = start(OrderListctivity.class, 5, null);
        waitFor(() -> rows(list).size() == 1);
        OrderInfoActivity activity = detail(5, "1003");
        activity.findViewById(R.id.button1).performClick();
        confirm();
        // Both conditions are waited for together because the list's reload can land after the
        // detail has already finished.
        waitFor(() -> activity.isFinishing() && list.findViewById(R.id.no_order).getVisibility() == View.VISIBLE);
        assertEquals("1", state("1003"));
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void receiptFromTheDetailMovesTheOrderToUncommented() {
        OrderInfoActivity activity = detail(6, "1004");
        // For a sent order this row shows the newest trace, the same text that row 0 of the
        // logistics screen shows.
        assertEquals("【长沙岳麓区】派件员正在派件", text(activity, R.id.logistics_index));
        activity.findViewById(R.id.accept).performClick();
        Intent logistics = shadowOf(activity).getNextStartedActivity();
        assertEquals(LogisticsActivity.class.getName(), logistics.getComponent().getClassName());
        assertEquals("1004", logistics.getStringExtra("orderId"));

        activity.findViewById(R.id.button2).performClick();
        confirm();
        waitFor(activity::isFinishing);
        // Receipt sets state 4, so the order then appears under type 4, 待评价.
        assertEquals("4", state("1004"));
    }

    @Test
    public void onlyACancelledOrderIsDeleted() {
        // opened as cancelled while the server has it unpaid: refused, kept, the screen stays
        OrderInfoActivity stale = detail(1, "1001");
        stale.findViewById(R.id.button1).performClick();
        confirm();
        waitFor(() -> "只能删除已取消的订单".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(stale.isFinishing());
        assertNotNull(order("1001"));

        OrderInfoActivity activity = detail(1, "1006");
        activity.findViewById(R.id.button1).performClick();
        confirm();
        waitFor(activity::isFinishing);
        // Deleting removes the record, so the store lookup returns null instead of a state.
        assertTrue(order("1006") == null);
    }
}
