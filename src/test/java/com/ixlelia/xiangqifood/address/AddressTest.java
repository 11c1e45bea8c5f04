/*
 * Tests the address list and address form screens against the server's "addresses" rows of account
 * "1", the user that logInSeededUser logs in. It covers adding through the province and city
 * pickers, editing and then deleting, picking an address for checkout through EventBus, and form
 * validation. The list helpers build the screen with a "type" extra and wait for the RecyclerView
 * row count, because rows arrive asynchronously. Each test expects the seeded account to start
 * with exactly one address, in 湖南省 长沙.
 */
package com.ixlelia.xiangqifood.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONObject;
import com.ixlelia.xiangqifood.AppTestCase;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.entity.AddresListData;
import com.ixlelia.xiangqifood.entity.ProvinceData;
import com.ixlelia.xiangqifood.stubserver.Store;
import com.ixlelia.xiangqifood.ui.activity.AddresActivity;
import com.ixlelia.xiangqifood.ui.activity.AddresListActivity;
import com.ixlelia.xiangqifood.ui.activity.ProvinceActivity;
import com.ixlelia.xiangqifood.ui.activity.ProvinceCityActivity;
import com.ixlelia.xiangqifood.ui.myview.city.SideBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddressTest extends AppTestCase {

    /** The list as ClearingActivity (type 1) or a "my addresses" entry (type 0) opens it. */
    private static AddresListActivity openList(int type, int rows) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddresListActivity.class).putExtras(bundle);
        AddresListActivity list = Robolectric.buildActivity(AddresListActivity.class, intent).setup().get();
        // Waiting for the exact count tells the caller that loading has finished; if the count
        // never matches, the wait does not end successfully.
        waitFor(() -> rows(list) == rows);
        return list;
    }

    private static int rows(Activity list) {
        RecyclerView.Adapter adapter = ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter();
        // Returning -1 for an adapter that is not set yet keeps it apart from a loaded empty list,
        // so openList(type, 0) returns only once the empty list has loaded.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    private static View row(Activity list, int position) {
        return boundRow(list, R.id.recyclerView, position);
    }

    private static List<JSONObject> addresses(Store store) {
        // Rows come back in store order; the tests use get(0) for the seeded address and get(1)
        // for a newly added one.
        return store.findAll("addresses", "account_id", "1");
    }

    @Test
    public void addAnAddressThroughBothPickers() {
        logInSeededUser();
        AddresListActivity list = openList(0, 1);
        list.findViewById(R.id.add).performClick();
        AddresActivity form = next(list, AddresActivity.class);
        type(form, R.id.consignee, "李四");
        type(form, R.id.phone_num, "13900001111");
        type(form, R.id.addres, "天河路 2 号");
        form.findViewById(R.id.location).performClick();

        ProvinceActivity provinces = next(form, ProvinceActivity.class);
        ListView provinceList = provinces.findViewById(R.id.country_lvcountry);
        waitFor(() -> provinceList.getAdapter() != null);
        // The province data holds six provinces, sorted so that 北京市 comes first.
        assertEquals(6, provinceList.getCount());
        assertEquals("北京市", ((ProvinceData.ProvinceBean) provinceList.getItemAtPosition(0)).getProvince_name());
        // the side bar letter G scrolls to 广东省
        SideBar sideBar = provinces.findViewById(R.id.sidrbar);
        // The side bar has no layout in a test, so it gets explicit 30 by 270 bounds; the touch at
        // y 65 is then mapped to a letter against that height.
        sideBar.layout(0, 0, 30, 270);
        long now = SystemClock.uptimeMillis();
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 65, 0));
        assertEquals("G", text(provinces, R.id.dialog));
        // Touching G selects position 1, the first province filed under that letter.
        assertEquals(1, provinceList.getSelectedItemPosition());
        // the filter by characters, then by pinyin initials
        type(provinces, R.id.filter_edit, "湖");
        // Typed characters match 2 provinces; the letters "gd" then match the pinyin initials of a
        // single one.
        assertEquals(2, provinceList.getCount());
        type(provinces, R.id.filter_edit, "gd");
        assertEquals(1, provinceList.getCount());
        shadowOf(provinceList).performItemClick(0);

        ProvinceCityActivity cities = next(provinces, ProvinceCityActivity.class);
        ListView cityList = cities.findViewById(R.id.country_lvcountry);
        waitFor(() -> cityList.getAdapter() != null);
        assertEquals(2, cityList.getCount());
        type(cities, R.id.filter_edit, "shen");
        assertEquals(1, cityList.getCount());
        shadowOf(cityList).performItemClick(0);
        // Choosing a city finishes both picker screens and writes "province  city", joined by two
        // spaces, into the form.
        assertTrue(cities.isFinishing());
        assertTrue(provinces.isFinishing());
        assertEquals("广东省  深圳", text(form, R.id.location_name));

        form.findViewById(R.id.save).performClick();
        waitFor(form::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The added address is the account's second row, and it is saved as not default ("0").
        JSONObject added = addresses(server.store()).get(1);
        assertEquals("广东省", added.getString("province"));
        assertEquals("深圳", added.getString("city"));
        assertEquals("0", added.getString("is_default"));
        waitFor(() -> rows(list) == 2);
        View row = row(list, 1);
        assertEquals("李四", text(row, R.id.consignee_name));
        // A list row joins province, city and detail address with single spaces, unlike the form's
        // two.
        assertEquals("广东省 深圳 天河路 2 号", text(row, R.id.address));
    }

    @Test
    public void editThenDeleteAnAddress() {
        logInSeededUser();
        AddresListActivity list = openList(0, 1);
        row(list, 0).findViewById(R.id.edit).performClick();
        AddresActivity form = next(list, AddresActivity.class);
        // The edit form is prefilled with the seeded address's location.
        assertEquals("湖南省  长沙", text(form, R.id.location_name));
        type(form, R.id.consignee, "香香妈");
        ((RadioButton) form.findViewById(R.id.radio)).setChecked(false);
        form.findViewById(R.id.save).performClick();
        waitFor(form::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        JSONObject address = addresses(server.store()).get(0);
        assertEquals("香香妈", address.getString("personname"));
        assertEquals("湖南省", address.getString("province"));
        assertEquals("0", address.getString("is_default"));
        // The list reloads after the edit, so the wait covers the refresh.
        waitFor(() -> text(row(list, 0), R.id.consignee_name).equals("香香妈"));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.is_default).getVisibility());

        row(list, 0).findViewById(R.id.edit).performClick();
        AddresActivity again = next(list, AddresActivity.class);
        // A second form is opened on the same row before the first deletes it, so that form later
        // points at an address that no longer exists.
        row(list, 0).findViewById(R.id.edit).performClick();
        AddresActivity stale = next(list, AddresActivity.class);
        again.findViewById(R.id.delete).performClick();
        waitFor(again::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, addresses(server.store()).size());
        waitFor(() -> rows(list) == 0);
        // a second screen on the gone address: the server refuses, the screen stays
        stale.findViewById(R.id.delete).performClick();
        // The server's refusal only shows a toast; unlike a successful delete, it does not finish
        // the form.
        waitFor(() -> "地址不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!stale.isFinishing());
    }

    /**
     * An EventBus subscriber that records every posted AddressListBean in arrival order, so the
     * test can check the first pick and then the empty pick.
     */
    public static class Picked {
        final List<AddresListData.AddressListBean> beans = new ArrayList<>();

        @Subscribe
        public void onEvent(AddresListData.AddressListBean bean) {
            beans.add(bean);
        }
    }

    @Test
    public void pickAnAddressForCheckout() {
        logInSeededUser();
        Picked picked = new Picked();
        // Registered before the list opens, so the post made by a row click is captured.
        EventBus.getDefault().register(picked);
        AddresListActivity list = openList(1, 1);
        // In type 1 (checkout), a row click posts that row's bean and finishes the list.
        row(list, 0).performClick();
        assertTrue(list.isFinishing());
        assertEquals("1", picked.beans.get(0).getId());
        assertEquals("1", picked.beans.get(0).getAccount_id());

        // with no address, leaving the list tells checkout there is none (an empty address)
        server.store().table("addresses").clear();
        AddresListActivity empty = openList(1, 0);
        // Backing out of an empty checkout list still posts a bean, but with a null account_id; it
        // is the second bean recorded.
        empty.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(empty.isFinishing());
        assertNull(picked.beans.get(1).getAccount_id());
    }

    @Test
    public void savingWithAnEmptyFieldIsRefused() {
        logInSeededUser();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        AddresActivity form = Robolectric.buildActivity(AddresActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddresActivity.class).putExtras(bundle)).setup().get();
        View save = form.findViewById(R.id.save);
        save.performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        // Seven digits is present but malformed, so the second check fails.
        type(form, R.id.phone_num, "1390000");
        save.performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(form, R.id.phone_num, "13900001111");
        // A consignee of only a space counts as empty.
        type(form, R.id.consignee, " ");
        save.performClick();
        assertEquals("请输入收件人姓名", ShadowToast.getTextOfLatestToast());
        type(form, R.id.consignee, "李四");
        save.performClick();
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        type(form, R.id.addres, "天河路 2 号");
        save.performClick();
        assertEquals("请选择省市区域", ShadowToast.getTextOfLatestToast());
        // No save went through: the account still holds only its seeded address and the form stays
        // open.
        assertEquals(1, addresses(server.store()).size());
        assertTrue(!form.isFinishing());
    }
}
