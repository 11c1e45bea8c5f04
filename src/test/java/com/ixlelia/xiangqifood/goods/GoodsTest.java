/*
 * Drives the goods tab and the search screen of MainActivity under Robolectric, against the rows
 * in the server's store. goodsTab opens the tab and waits for the first category's goods. count,
 * row, openedGoodsId and started are small helpers that all three tests share. row forces a layout
 * so that a row can be read or clicked at once. Paging is checked by scrolling far past the end
 * and expecting the list to grow from six rows to seven.
 */
package com.ixlelia.xiangqifood.goods;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixlelia.xiangqifood.AppTestCase;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.ui.activity.CarActivity;
import com.ixlelia.xiangqifood.ui.activity.GoodsInfoWebActivity;
import com.ixlelia.xiangqifood.ui.activity.MainActivity;
import com.ixlelia.xiangqifood.ui.activity.SerachActivity;
import com.ixlelia.xiangqifood.ui.activity.code.CodeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 4 and 5: the goods tab (categories, goods of a category, paging) and the search screen. */
public class GoodsTest extends AppTestCase {

    /** Starts the app, opens the goods tab and waits for the first category's goods. */
    private Activity goodsTab() throws Exception {
        // setup() takes the activity through create, start and resume, so its views and first
        // requests exist before the tab is clicked.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.bottom_bar_goods).performClick();
        // Three is the number of goods the first category has in the seeded store.
        waitFor(() -> count(main, R.id.recyclerView) == 3);
        return main;
    }

    /**
     * Returns -1 while the list is absent or has no adapter, so a waited condition such as "== 0"
     * can't pass before any reply has set the adapter.
     */
    private static int count(Activity activity, int id) {
        RecyclerView list = (RecyclerView) activity.findViewById(id);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /**
     * scrollToPosition only records the request, so the list is measured and laid out again at its
     * current size to bind the holder for that position. Without this,
     * findViewHolderForAdapterPosition returns null and the next line throws.
     */
    private static View row(Activity activity, int id, int position) {
        RecyclerView list = (RecyclerView) activity.findViewById(id);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * getNextStartedActivity consumes the queued intent, so each click must be followed by one
     * call to this or started.
     */
    private static String openedGoodsId(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsInfoWebActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getExtras().getString(GoodsInfoWebActivity.GOODSID);
    }

    /**
     * Clicks the view and returns the class name of the activity that the click started.
     */
    private static String started(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void goodsTabShowsCategoriesAndTheirGoods() throws Exception {
        Activity main = goodsTab();
        assertEquals(5, count(main, R.id.type_list));
        assertEquals("酱料调味", ((TextView) main.findViewById(R.id.titile_name)).getText().toString());
        assertEquals("香辣牛肉酱 280g", text(row(main, R.id.recyclerView, 0), R.id.goods_name));

        // The fourth category also has three goods, so the count alone can't tell the old list
        // from the new one; the wait checks the first row's type label instead.
        row(main, R.id.type_list, 3).performClick();
        waitFor(() -> "茶叶饮品".equals(text(row(main, R.id.recyclerView, 0), R.id.goods_type)));
        assertEquals(3, count(main, R.id.recyclerView));
        View first = row(main, R.id.recyclerView, 0);
        assertEquals("西湖龙井 100g", text(first, R.id.goods_name));
        assertEquals("已售：276", text(first, R.id.goods_count));
        assertEquals("茶叶饮品", ((TextView) main.findViewById(R.id.titile_name)).getText().toString());

        first.performClick();
        // 401 is the id of the first tea goods in the seeded store.
        assertEquals("401", openedGoodsId(main));
        assertEquals(CodeActivity.class.getName(), started(main, R.id.code));
        assertEquals(CarActivity.class.getName(), started(main, R.id.title_car));
    }

    @Test
    public void goodsOfACategoryPageOn() throws Exception {
        Activity main = goodsTab();
        // This category has 7 goods but the first page shows 6, so a second page holding one row
        // is expected after scrolling.
        row(main, R.id.type_list, 4).performClick();
        waitFor(() -> count(main, R.id.recyclerView) == 6);
        RecyclerView goods = (RecyclerView) main.findViewById(R.id.recyclerView);
        // A 100000 px scroll reaches the bottom from any position, which triggers the next page
        // load.
        goods.scrollBy(0, 100000);
        waitFor(() -> count(main, R.id.recyclerView) == 7);
        assertEquals("四川灯影牛肉 150g", text(row(main, R.id.recyclerView, 6), R.id.goods_name));
        // the next page is empty: the list stays
        goods.scrollBy(0, 100000);
        // No change is expected, so a fixed pause gives a stray load time to arrive before the
        // count is checked again.
        settle(500);
        assertEquals(7, count(main, R.id.recyclerView));
    }

    /**
     * Fires the keyboard search action on the field, the same path as the search key, rather than
     * a button.
     */
    private static void search(Activity serach, String keyword) {
        EditText search_values = (EditText) serach.findViewById(R.id.search_values);
        search_values.setText(keyword);
        search_values.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchFindsGoodsByKeywordOrNone() throws Exception {
        // a goods without a type name (the label is then hidden)
        server.store().insert("goods", JSONObject.parseObject("{\"id\":\"601\",\"goods_name\":\"牛肉丸 500g\",\"price\":\"30.00\","
                + "\"cost_price\":\"35.00\",\"imgurl\":\"{server}/images/goods_601.png\",\"sales_volume\":5}"));
        Activity main = goodsTab();
        main.findViewById(R.id.search).performClick();
        Intent toSerach = shadowOf(main).getNextStartedActivity();
        assertEquals(SerachActivity.class.getName(), toSerach.getComponent().getClassName());
        // Built from the very intent that main started, so SerachActivity sees the same extras.
        Activity serach = Robolectric.buildActivity(SerachActivity.class, toSerach).setup().get();
        search(serach, "牛肉");
        // Three seeded goods match 牛肉, plus the one inserted above, which comes last at position
        // 3.
        waitFor(() -> count(serach, R.id.recyclerView) == 4);
        assertEquals("成都麻辣牛肉干 200g", text(row(serach, R.id.recyclerView, 1), R.id.goods_name));
        View noType = row(serach, R.id.recyclerView, 3);
        assertEquals("牛肉丸 500g", text(noType, R.id.goods_name));
        // The inserted goods has no goods_type field, so its label is hidden instead of showing an
        // empty text.
        assertEquals(View.GONE, noType.findViewById(R.id.goods_type).getVisibility());
        row(serach, R.id.recyclerView, 1).performClick();
        assertEquals("503", openedGoodsId(serach));

        // paging on: 特产零食 has 7 goods
        search(serach, "特产");
        // A new keyword replaces the list; this is the same six-plus-one paging as the category
        // list.
        waitFor(() -> count(serach, R.id.recyclerView) == 6);
        ((RecyclerView) serach.findViewById(R.id.recyclerView)).scrollBy(0, 100000);
        waitFor(() -> count(serach, R.id.recyclerView) == 7);

        search(serach, "火锅");
        // 0 differs from count's -1, so this wait passes only once an empty reply has set the
        // adapter.
        waitFor(() -> count(serach, R.id.recyclerView) == 0);
        serach.findViewById(R.id.clear).performClick();
        assertEquals("", ((EditText) serach.findViewById(R.id.search_values)).getText().toString());
        serach.findViewById(R.id.cancel).performClick();
        assertTrue(serach.isFinishing());
    }
}
