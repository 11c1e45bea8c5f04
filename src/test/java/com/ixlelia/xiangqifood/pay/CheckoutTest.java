/*
 * Drives checkout through the real screens against the test server's store, then reads the stored
 * order, cart and user rows to confirm what the server did. The first test goes from cart to the
 * clearing screen to payment with both cart lines and 30 points. The second builds the clearing
 * screen straight from a one-line goods bundle. It covers a refused submit with no address,
 * freight on a small sum, the points cap, a stock refusal, and picking an address again after the
 * list has been emptied. Both log in the seeded user first, and each waitFor lets asynchronous
 * replies land before views are read.
 */
package com.ixlelia.xiangqifood.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.ixlelia.xiangqifood.AppTestCase;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.entity.CartData;
import com.ixlelia.xiangqifood.ui.activity.AddresListActivity;
import com.ixlelia.xiangqifood.ui.activity.CarActivity;
import com.ixlelia.xiangqifood.ui.activity.ClearingActivity;
import com.ixlelia.xiangqifood.ui.activity.PayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class CheckoutTest extends AppTestCase {

    /**
     * Each click on the points add button moves the count by one step of 10 points, so 3 clicks
     * read "30" and 24 read "240".
     */
    private static void click(Activity screen, int id, int times) {
        for (int i = 0; i < times; i++) {
            screen.findViewById(id).performClick();
        }
    }

    /** Opens the address list from the checkout and picks its one address. */
    private static void pickTheAddress(ClearingActivity clearing) {
        clearing.findViewById(R.id.add_address).performClick();
        AddresListActivity list = next(clearing, AddresListActivity.class);
        RecyclerView addresses = list.findViewById(R.id.recyclerView);
        // The caller has just put exactly one address back, so a count of 1 means the list has
        // loaded; clicking row 0 any earlier would find no bound row.
        waitFor(() -> addresses.getAdapter() != null && addresses.getAdapter().getItemCount() == 1);
        // Clicking the row hands the address back to the clearing screen, whose consignee_name the
        // callers then check.
        boundRow(list, R.id.recyclerView, 0).performClick();
    }

    @Test
    public void checkoutOfTwoGoodsMakesAnUnpaidOrderWithTheRightSum() {
        // The seeded user is account 1, whose cart rows and score the test checks at the end.
        logInSeededUser();
        // user 1's cart: 2 × 101 (29.80) and 1 × 201 (58.00)
        CarActivity cart = Robolectric.buildActivity(CarActivity.class).setup().get();
        RecyclerView cartRows = cart.findViewById(R.id.swipeMenuRecyclerView);
        // Both cart lines must be bound before select-all, or the checkout would carry fewer
        // lines.
        waitFor(() -> cartRows.getAdapter() != null && cartRows.getAdapter().getItemCount() == 2);
        View bar = cart.findViewById(R.id.clearingbar);
        bar.findViewById(R.id.checkBox_all).performClick();
        bar.findViewById(R.id.go_cliearing).performClick();
        // next builds the screen from the intent the cart just started, so it gets the same goods
        // extras.
        ClearingActivity clearing = next(cart, ClearingActivity.class);
        RecyclerView goods = clearing.findViewById(R.id.recyclerView);
        waitFor(() -> goods.getAdapter() != null);
        assertEquals(2, goods.getAdapter().getItemCount());
        View first = boundRow(clearing, R.id.recyclerView, 0);
        assertEquals("香辣牛肉酱 280g", text(first, R.id.goods_name));
        assertEquals("x 2", text(first, R.id.goods_num));
        assertEquals("¥ 29.80", text(first, R.id.goods_price));
        assertEquals("香香", text(clearing, R.id.consignee_name));
        assertEquals("湖南省 长沙 岳麓区麓山南路 1 号", text(clearing, R.id.address));
        // The user's available points before any are spent.
        assertEquals("1280", text(clearing, R.id.jifen));
        assertEquals("0.00", text(clearing, R.id.freight));
        // 2 × 29.80 + 58.00 = 117.60 goods plus 0.00 freight, shown without the trailing zero.
        assertEquals("¥ 117.6", text(clearing, R.id.total));

        // 30 points: ¥ 0.30 off
        clearing.findViewById(R.id.checkbox).performClick();
        // Ticking the points checkbox is what reveals the row holding the add button and count.
        assertEquals(View.VISIBLE, clearing.findViewById(R.id.jifen_root).getVisibility());
        click(clearing, R.id.add, 3);
        assertEquals("30", text(clearing, R.id.num));
        // 117.60 − 0.30 = 117.30, again shown with one decimal.
        assertEquals("¥ 117.3", text(clearing, R.id.total));

        clearing.findViewById(R.id.submit).performClick();
        // Submitting posts the order asynchronously, and the pay screen is started only from the
        // reply.
        waitFor(() -> shadowOf(clearing).peekNextStartedActivity() != null);
        PayActivity pay = next(clearing, PayActivity.class);
        assertEquals("117.30", text(pay, R.id.sum));
        // The new order's id travels only in the pay intent, so it is read there to look the row
        // up.
        JSONObject order = server.store().find("orders", "id", pay.getIntent().getStringExtra("orderId"));
        // State "2" is the unpaid state; PayTest sees the same value before payment.
        assertEquals("2", order.getString("state"));
        assertEquals("117.30", order.getString("money"));
        assertEquals("0.00", order.getString("send_fee"));
        assertEquals("30", order.getString("use_score"));
        // count is pieces, not lines: 2 + 1 = 3.
        assertEquals(3, order.getIntValue("count"));
        assertEquals(2, order.getJSONArray("goods_list").size());
        assertEquals("香香", order.getJSONObject("address").getString("personname"));
        // Placing the order empties account 1's cart, and 1280 − 30 points leaves a score of 1250.
        assertEquals(0, server.store().findAll("carts", "account_id", "1").size());
        assertEquals("1250", server.store().find("users", "id", "1").getString("score"));
    }

    @Test
    public void addressFreightPointsCapAndRefusals() {
        logInSeededUser();
        // Keeps address 1 so it can be added back later; clearing the table makes the screen open
        // with no address.
        JSONObject address = server.store().find("addresses", "id", "1");
        server.store().table("addresses").clear();
        // one 蒜蓉辣酱 (12.50) as the cart hands it on: under ¥ 20, so freight is charged
        CartData.CartListBean line = new CartData.CartListBean();
        line.setGoods_id("103");
        line.setCount("1");
        Bundle bundle = new Bundle();
        // The keys and the GOODSLIST type match what the cart passes, so the screen loads the
        // goods by id itself.
        bundle.putParcelableArrayList("goods", new ArrayList<>(java.util.List.of(line)));
        bundle.putInt("type", ClearingActivity.GOODSLIST);
        ClearingActivity clearing = Robolectric.buildActivity(ClearingActivity.class, new Intent().putExtras(bundle)).setup().get();
        // The goods sum arrives asynchronously; "12.5" means the single line has been priced.
        waitFor(() -> text(clearing, R.id.amount).equals("12.5"));
        assertEquals(View.VISIBLE, clearing.findViewById(R.id.add_address).getVisibility());
        clearing.findViewById(R.id.submit).performClick();
        // With no address, submit is refused with a toast and no order is posted.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        // the address picked in the list; freight from sendfee.do
        server.store().table("addresses").add(address);
        pickTheAddress(clearing);
        assertEquals("香香", text(clearing, R.id.consignee_name));
        // Freight comes from its own reply after the address is set, so it is waited for.
        waitFor(() -> text(clearing, R.id.freight).equals("10.00"));
        // 12.50 goods + 10.00 freight = 22.50.
        assertEquals("¥ 22.5", text(clearing, R.id.total));

        // points up to 20% of ¥ 12.50: 240 points (¥ 2.40), the next step refused
        clearing.findViewById(R.id.checkbox).performClick();
        click(clearing, R.id.add, 24);
        assertEquals("240", text(clearing, R.id.num));
        // Resetting toasts makes the next assertion see only the refusal, not an older toast.
        ShadowToast.reset();
        // The 25th step, to 250 points, is refused, and the count stays at 240.
        click(clearing, R.id.add, 1);
        assertEquals("使用积分优惠不能超过商品价值的20%！", ShadowToast.getTextOfLatestToast());
        assertEquals("240", text(clearing, R.id.num));
        // 22.50 − 2.40 = 20.10.
        assertEquals("¥ 20.1", text(clearing, R.id.total));

        // sold out meanwhile: the server refuses, no order
        int orders = server.store().table("orders").size();
        // Stock is dropped on the server after the screen has loaded, so only the server's check
        // on submit can catch it.
        server.store().find("goods", "id", "103").put("stock", 0);
        clearing.findViewById(R.id.submit).performClick();
        waitFor(() -> "蒜蓉辣酱 250g 缺货中".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(orders, server.store().table("orders").size());
        // No pay screen is started on a refusal.
        assertNull(shadowOf(clearing).peekNextStartedActivity());

        // Restores the stock so the final submit can succeed.
        server.store().find("goods", "id", "103").put("stock", 120);

        // the address deleted and the emptied list left: the order has no address to go to
        server.store().table("addresses").clear();
        // Opens the address list through the address area, which is now empty on the server.
        clearing.findViewById(R.id.address_root).performClick();
        AddresListActivity emptied = next(clearing, AddresListActivity.class);
        waitFor(() -> ((RecyclerView) emptied.findViewById(R.id.recyclerView)).getAdapter() != null);
        // Leaving the emptied list with back makes the screen drop the address it showed, so the
        // next submit is refused.
        emptied.findViewById(R.id.back).performClick();
        clearing.findViewById(R.id.submit).performClick();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        server.store().table("addresses").add(address);
        pickTheAddress(clearing);

        clearing.findViewById(R.id.submit).performClick();
        waitFor(() -> shadowOf(clearing).peekNextStartedActivity() != null);
        // The final order keeps the capped points and the charged freight: 22.50 − 2.40 = 20.10.
        JSONObject order = server.store().find("orders", "id", next(clearing, PayActivity.class).getIntent().getStringExtra("orderId"));
        assertEquals("20.10", order.getString("money"));
        assertEquals("10.00", order.getString("send_fee"));
        assertEquals("240", order.getString("use_score"));
    }
}
