/*
 * Tests the cart from the goods page through the cart screen and the cart tab. A guest's cart
 * lives in local CartData.CartListBean records, while the seeded logged-in user's cart lives in
 * the server's "carts" rows for account "1". Helpers open a goods page either normally, waiting
 * until its goods have loaded, or with the server down so the goods never arrive. Other helpers
 * read the page's private badge by reflection and measure and lay out a RecyclerView so its rows
 * exist as child views. Totals are read from the sum text of the clearing bar.
 */
package com.ixlelia.xiangqifood.cart;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixlelia.xiangqifood.AppTestCase;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.entity.CartData;
import com.ixlelia.xiangqifood.ui.activity.CarActivity;
import com.ixlelia.xiangqifood.ui.activity.GoodsInfoWebActivity;
import com.ixlelia.xiangqifood.ui.activity.LoginActivity;
import com.ixlelia.xiangqifood.ui.activity.MainActivity;
import com.lid.lib.LabelImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CartTest extends AppTestCase {
    private Activity goodsPage(String goodsId) {
        Intent intent = new Intent().putExtra(GoodsInfoWebActivity.GOODSID, goodsId);
        Activity page = Robolectric.buildActivity(GoodsInfoWebActivity.class, intent).setup().get();
        TextView title = page.findViewById(R.id.title_name);
        // The title starts as the placeholder "商品详情" and changes once the goods reply arrives;
        // that change is the sign the page has loaded.
        waitFor(() -> !title.getText().toString().equals("商品详情"));
        return page;
    }

    /** The goods page whose goods never arrived (no reply). */
    private Activity unloadedGoodsPage(String goodsId) {
        // The server is down only while the page is built and waits for its no-reply toast. It is
        // brought back up before the page is returned, so the page's later clicks do reach the
        // server.
        serverDown();
        Intent intent = new Intent().putExtra(GoodsInfoWebActivity.GOODSID, goodsId);
        Activity page = Robolectric.buildActivity(GoodsInfoWebActivity.class, intent).setup().get();
        waitFor(() -> NO_REPLY.equals(ShadowToast.getTextOfLatestToast()));
        serverUp();
        return page;
    }

    /** The count the goods page's badge shows on its cart button ("" when hidden). */
    private static String badge(Activity page) throws Exception {
        // The badge is a private field with no view id, so it is read by reflection.
        Field field = GoodsInfoWebActivity.class.getDeclaredField("badge");
        field.setAccessible(true);
        TextView badge = (TextView) field.get(page);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    private static RecyclerView list(Activity screen, int id) {
        RecyclerView list = screen.findViewById(id);
        // A RecyclerView creates row views only after it is measured and laid out. The fixed 480
        // by 800 size means getChildCount counts only the rows that fit on screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    private static String sum(Activity screen, int barId) {
        return text(screen.findViewById(barId), R.id.sum);
    }

    /** The view of a row that shows the text (the row's "删除" menu button). */
    private static View withText(View view, String text) {
        // Searches depth first and returns the first TextView whose text matches exactly, or null
        // if none does.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void guestAddsTwoGoodsAndSeesThemInTheCartWithTheTotal() throws Exception {
        // added before the page's goods arrived: the page's goods id is kept all the same
        unloadedGoodsPage("101").findViewById(R.id.add_car).performClick();
        Activity page = goodsPage("101");
        assertEquals("香辣牛肉酱 280g", ((TextView) page.findViewById(R.id.title_name)).getText().toString());
        page.findViewById(R.id.add_car).performClick();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", badge(page));
        page = goodsPage("103");
        page.findViewById(R.id.add_car).performClick();
        assertEquals("2", badge(page));
        List<CartData.CartListBean> local = CartData.CartListBean.listAll(CartData.CartListBean.class);
        assertEquals(2, local.size());
        // Both adds of goods 101, including the one made before the goods loaded, are merged into
        // a single local record with count "2".
        assertEquals("2", CartData.CartListBean.find(CartData.CartListBean.class, "GOODSID = ?", "101").get(0).getCount());

        page.findViewById(R.id.car).performClick();
        Intent toCart = shadowOf(page).getNextStartedActivity();
        assertEquals(CarActivity.class.getName(), toCart.getComponent().getClassName());
        Activity cart = Robolectric.buildActivity(CarActivity.class, toCart).setup().get();
        waitFor(() -> list(cart, R.id.swipeMenuRecyclerView).getChildCount() == 2);
        RecyclerView rows = list(cart, R.id.swipeMenuRecyclerView);
        assertEquals("香辣牛肉酱 280g", text(rows.getChildAt(0), R.id.goods_name));
        assertEquals("¥ 29.80", text(rows.getChildAt(0), R.id.goods_price));
        assertEquals("2", text(rows.getChildAt(0), R.id.num));
        assertEquals("蒜蓉辣酱 250g", text(rows.getChildAt(1), R.id.goods_name));
        cart.findViewById(R.id.clearingbar).findViewById(R.id.checkBox_all).performClick();
        // The total covers both rows once all are checked: 2 × 29.80 = 59.60 for 101, so goods 103
        // adds 12.50 to reach 72.10.
        assertEquals("合计：¥ 72.10", sum(cart, R.id.clearingbar));

        // a guest goes to log in first, with the chosen goods
        cart.findViewById(R.id.clearingbar).findViewById(R.id.go_cliearing).performClick();
        Intent toLogin = shadowOf(cart).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // A guest checkout opens login with type 1 and the two chosen goods passed as a parcelable
        // list.
        assertEquals(1, toLogin.getExtras().getInt("type"));
        assertEquals(2, toLogin.getExtras().getParcelableArrayList("goods").size());

        // QQ login merges the guest cart, then goes on to the cart alone
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        login.findViewById(R.id.qqlogin).performClick();
        waitFor(login::isFinishing);
        assertEquals(CarActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // Exactly one screen is started after the login, the cart; nothing follows it.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void loggedInAddReachesTheServerCart() throws Exception {
        logInSeededUser();
        Activity page = goodsPage("101");
        page.findViewById(R.id.add_car).performClick();
        waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        // user 1 has 2 × 101 and 1 × 201 seeded
        assertEquals("4", badge(page));
        JSONObject line = server.store().findAll("carts", "account_id", "1").get(0);
        assertEquals("101", line.getString("goods_id"));
        assertEquals(3, line.getIntValue("count"));
        // A logged-in add writes only to the server; no local record is made.
        assertTrue(CartData.CartListBean.listAll(CartData.CartListBean.class).isEmpty());

        WebView web = page.findViewById(R.id.webView);
        assertEquals(server.url() + "/app/detail/goods_101.htm", shadowOf(web).getLastLoadedUrl());
        page.findViewById(R.id.share).performClick();
        // Item 1 of the share dialog is chosen, and the test waits for the toast ending in the
        // share-success text.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitFor(() -> ShadowToast.getTextOfLatestToast().endsWith("分享成功啦"));

        // buy now before the page's goods arrived: one more in the server cart, then the cart
        Activity early = unloadedGoodsPage("101");
        early.findViewById(R.id.now_buy).performClick();
        waitFor(() -> shadowOf(early).peekNextStartedActivity() != null);
        assertEquals(CarActivity.class.getName(), shadowOf(early).getNextStartedActivity().getComponent().getClassName());
        // Buy now adds one more unit, raising the server count from 3 to 4.
        assertEquals(4, server.store().findAll("carts", "account_id", "1").get(0).getIntValue("count"));
    }

    @Test
    public void cartTabChangesCounts() throws Exception {
        logInSeededUser();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.bottom_bar_cart).performClick();
        // The tab's views are created only when the tab is shown, so rv_cart is null-checked
        // before the list is laid out.
        waitFor(() -> main.findViewById(R.id.rv_cart) != null && list(main, R.id.rv_cart).getChildCount() == 2);
        assertEquals(View.VISIBLE, main.findViewById(R.id.clearingbar_Cart).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.clearingbar).getVisibility());
        RecyclerView rows = list(main, R.id.rv_cart);
        View first = rows.getChildAt(0);
        first.findViewById(R.id.checkbox).performClick();
        // With only row 101 checked, the total is 2 × 29.80 = 59.60; after add it is 3 × 29.80 =
        // 89.40, and after typing 5 it is 149.00.
        assertEquals("合计：¥ 59.60", sum(main, R.id.clearingbar_Cart));
        first.findViewById(R.id.add).performClick();
        waitFor(() -> text(first, R.id.num).equals("3"));
        waitFor(() -> sum(main, R.id.clearingbar_Cart).equals("合计：¥ 89.40"));
        assertEquals(3, server.store().find("carts", "goods_id", "101").getIntValue("count"));
        first.findViewById(R.id.cut).performClick();
        // the reply in the row too: handled after the typing below, it would put "2" back
        waitFor(() -> text(first, R.id.num).equals("2") && server.store().find("carts", "goods_id", "101").getIntValue("count") == 2);
        // a typed count
        ((EditText) first.findViewById(R.id.num)).setText("5");
        // A typed count is sent to the server without pressing add or cut.
        waitFor(() -> server.store().find("carts", "goods_id", "101").getIntValue("count") == 5);
        waitFor(() -> sum(main, R.id.clearingbar_Cart).equals("合计：¥ 149.00"));
    }

    @Test
    public void guestTypedCountIsKeptAndTotalled() {
        goodsPage("102").findViewById(R.id.add_car).performClick();
        Activity cart = Robolectric.buildActivity(CarActivity.class).setup().get();
        waitFor(() -> list(cart, R.id.swipeMenuRecyclerView).getChildCount() == 1);
        View row = list(cart, R.id.swipeMenuRecyclerView).getChildAt(0);
        row.findViewById(R.id.checkbox).performClick();
        row.findViewById(R.id.add).performClick();
        // After add, the guest row holds 2 of goods 102, so 33.60 implies a unit price of 16.80,
        // and typing 4 gives 4 × 16.80 = 67.20.
        assertEquals("合计：¥ 33.60", sum(cart, R.id.clearingbar));
        ((EditText) row.findViewById(R.id.num)).setText("4");
        assertEquals("合计：¥ 67.20", sum(cart, R.id.clearingbar));
        // The typed count is saved into the local record as the string "4".
        assertEquals("4", CartData.CartListBean.find(CartData.CartListBean.class, "GOODSID = ?", "102").get(0).getCount());
    }

    /** With every goods in the cart, rows scrolled into views that showed the out-of-stock 203 carry no "无货" label. */
    @Test
    public void onlyTheOutOfStockRowIsLabelled() throws Exception {
        logInSeededUser();
        for (JSONObject goods : server.store().rows("goods")) {
            // Goods 101 and 201 are already in the seeded cart; one of every other goods is added,
            // so the cart holds every goods.
            if (!goods.getString("id").matches("101|201")) {
                server.store().insert("carts", new JSONObject().fluentPut("account_id", "1").fluentPut("goods_id", goods.getString("id")).fluentPut("count", 1));
            }
        }
        Activity cart = Robolectric.buildActivity(CarActivity.class).setup().get();
        waitFor(() -> list(cart, R.id.swipeMenuRecyclerView).getChildCount() > 0);
        RecyclerView rows = list(cart, R.id.swipeMenuRecyclerView);
        // Scrolling to the end makes views that earlier showed other rows get rebound, so a label
        // left over from a previous row would show up here.
        rows.scrollBy(0, 10000);
        Field label = LabelImageView.class.getDeclaredField("labelText");
        label.setAccessible(true);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // Only the row named 川味麻辣香肠 500g should carry "无货"; every other row's labelText must
            // be null.
            assertEquals(text(row, R.id.goods_name).equals("川味麻辣香肠 500g") ? "无货" : null, label.get(row.findViewById(R.id.goods_img)));
        }
    }

    @Test
    public void deletingARow() {
        logInSeededUser();
        Activity cart = Robolectric.buildActivity(CarActivity.class).setup().get();
        waitFor(() -> list(cart, R.id.swipeMenuRecyclerView).getChildCount() == 2);
        cart.findViewById(R.id.clearingbar).findViewById(R.id.checkBox_all).performClick();
        // Row 0 is goods 101; its "删除" menu button is found by its text, and confirm() answers the
        // dialog that follows.
        withText(list(cart, R.id.swipeMenuRecyclerView).getChildAt(0), "删除").performClick();
        confirm();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.store().find("carts", "goods_id", "101"));
        waitFor(() -> list(cart, R.id.swipeMenuRecyclerView).getChildCount() == 1);
        assertEquals(1, server.store().findAll("carts", "account_id", "1").size());
        // Only goods 201 remains, one unit seeded, so the total is its price alone.
        assertEquals("合计：¥ 58.00", sum(cart, R.id.clearingbar));
        // the deleted row stays out of "check all" and of the checkout
        View all = cart.findViewById(R.id.clearingbar).findViewById(R.id.checkBox_all);
        all.performClick();
        // Clicking check-all twice ends with every row checked again; an unchanged total shows the
        // deleted row is not counted.
        all.performClick();
        assertEquals("合计：¥ 58.00", sum(cart, R.id.clearingbar));
        cart.findViewById(R.id.clearingbar).findViewById(R.id.go_cliearing).performClick();
        List<CartData.CartListBean> goods = shadowOf(cart).getNextStartedActivity().getExtras().getParcelableArrayList("goods");
        // The checkout intent carries only the remaining goods 201.
        assertEquals(1, goods.size());
        assertEquals("201", goods.get(0).getGoods_id());
    }
}
