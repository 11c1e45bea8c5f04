/*
 * Tests the mine tab of MainActivity and the options screen it opens, with the seeded user logged
 * in. openMineTab sets the shared main field, and text and badge read views from it, so it must
 * run first in each test. addUnpaidOrder inserts a state "2" order into the store. unpaidCount
 * recounts those orders, so the expected badge follows whatever the store holds. Reflection
 * reaches a private refresh listener and private badge fields, which have no getters.
 */
package com.ixlelia.xiangqifood.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixlelia.xiangqifood.AppTestCase;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.entity.Refresh;
import com.ixlelia.xiangqifood.entity.UserData;
import com.ixlelia.xiangqifood.ui.activity.LoginActivity;
import com.ixlelia.xiangqifood.ui.activity.MainActivity;
import com.ixlelia.xiangqifood.ui.activity.OptionActivity;
import com.ixlelia.xiangqifood.ui.activity.OrderListctivity;
import com.ixlelia.xiangqifood.ui.activity.WebViewActivity;
import com.ixlelia.xiangqifood.ui.myview.MineOrderBar;
import com.ixlelia.xiangqifood.util.datautil.SharedPreferencesUtil;
import com.ixlelia.xiangqifood.util.poputil.AlertDialogUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 21 and 22: the mine tab (user data, order shortcuts, refresh, share) and the options screen. */
public class MineTabTest extends AppTestCase {

    /**
     * Set only by openMineTab; until then text and badge throw on null.
     */
    private MainActivity main;

    @Test
    public void mineTabShowsTheLoggedInUsersData() throws Exception {
        // Adds an unpaid order before the tab opens, so the unpaid badge has at least one and is
        // shown.
        addUnpaidOrder();
        openMineTab();
        assertEquals("香香", text(R.id.nick_name));
        assertEquals("积分：1280", text(R.id.score));
        assertEquals(View.GONE, main.findViewById(R.id.regist_login).getVisibility());
        TextView unpaid = badge("badge1");
        // Compared with a count taken from the store rather than a fixed number, so the check
        // holds however many unpaid orders were seeded.
        assertEquals(String.valueOf(unpaidCount()), unpaid.getText().toString());
        assertEquals(View.VISIBLE, unpaid.getVisibility());

        main.findViewById(R.id.order_no_pay).performClick();
        Intent orders = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderListctivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(OrderListctivity.ORDER_TYPE_OBLIGATION, orders.getExtras().getInt("type"));

        // pull to refresh and the Refresh event both fetch the counts again
        addUnpaidOrder();
        // SwipeRefreshLayout keeps its listener in the private field mListener. Calling onRefresh
        // on it gives the same callback a pull gives, without simulating a touch gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(main.findViewById(R.id.swipeRefreshLayout))).onRefresh();
        // One order was added just before, so the badge must reach the new, higher count; each
        // later step adds another so every refresh path is seen to change it.
        waitFor(() -> unpaid.getText().toString().equals(String.valueOf(unpaidCount())));
        addUnpaidOrder();
        EventBus.getDefault().post(new Refresh());
        waitFor(() -> unpaid.getText().toString().equals(String.valueOf(unpaidCount())));

        main.findViewById(R.id.share).performClick();
        // Picks the first entry of the share list, which the toast reports as QQ.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitFor(() -> "QQ 分享成功啦".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void optionsCheckVersionAndLogOutToTheLoginEntry() {
        addUnpaidOrder();
        openMineTab();
        assertEquals(View.VISIBLE, badge("badge1").getVisibility());
        main.findViewById(R.id.option).performClick();
        // Built from the intent that the option click started.
        Activity option = Robolectric.buildActivity(OptionActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        option.findViewById(R.id.updata).performClick();
        // The stored version is not newer at first. Setting version_code to "2" below makes the
        // next check open the update dialog, titled 新版本 v2.
        waitFor(() -> "暂无最新版本".equals(ShadowToast.getTextOfLatestToast()));
        server.store().object("version").put("version_code", "2");
        option.findViewById(R.id.updata).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("新版本 v2", ((TextView) update.findViewById(R.id.info)).getText().toString());
        // 立即更新 fetches apk_url (a page large enough to report progress) into the progress row
        server.store().putPage("version.htm", new String(new char[64 * 1024]).replace('\0', 'x'));
        // Clicking 立即更新 swaps the yes/no row for the progress row and starts fetching the 64 KiB
        // page stored as version.htm.
        update.findViewById(R.id.yes).performClick();
        assertEquals(View.GONE, update.findViewById(R.id.yes_no_root).getVisibility());
        assertEquals(View.VISIBLE, update.findViewById(R.id.progress_root).getVisibility());
        ProgressBar progress = update.findViewById(R.id.progress);
        waitFor(() -> progress.getProgress() > 0);
        // The percent label must match the bar's value at the moment it is read.
        assertEquals("当前已经下载了：" + progress.getProgress() + "%", ((TextView) update.findViewById(R.id.baifen)).getText().toString());
        update.dismiss();

        option.findViewById(R.id.agreement).performClick();
        assertEquals(WebViewActivity.class.getName(), shadowOf(option).getNextStartedActivity().getComponent().getClassName());

        // asked while a loading dialog shows: closing the loading dialog leaves the question open
        AlertDialogUtil.showLodingDialog(option);
        // The loading dialog is captured before logout opens its own question. This lets the test
        // show that closeDialog closes the former and leaves the latter showing.
        Dialog loading = ShadowDialog.getLatestDialog();
        option.findViewById(R.id.logout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        AlertDialogUtil.closeDialog();
        assertFalse(loading.isShowing());
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.yes).performClick();
        assertTrue(option.isFinishing());
        // Logging out clears the stored user id to an empty string, and the tab switches back to
        // the register/login entry.
        assertEquals("", SharedPreferencesUtil.getSpValue(MainActivity.USER_ID));
        assertEquals(View.VISIBLE, main.findViewById(R.id.regist_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.user_info_root).getVisibility());
        // With no user, the unpaid badge is hidden.
        assertEquals(View.GONE, badge("badge1").getVisibility());
        main.findViewById(R.id.regist_login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Starts the app logged in, waits for its silent login, opens the fourth tab and waits for the user's data. */
    private void openMineTab() {
        // The user is logged in before MainActivity is built, so the app starts with that login.
        logInSeededUser();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the nickname so the silent login has finished before the tab is opened.
        waitFor(() -> "香香".equals(UserData.getInstance().getNickname()));
        main.findViewById(R.id.bottom_bar_mine).performClick();
        // The level label is filled from the user's data, so it shows the tab has loaded them.
        waitFor(() -> "等级：V2".equals(text(R.id.level)));
    }

    /**
     * Only account_id and state are set. State "2" is the value unpaidCount counts.
     */
    private void addUnpaidOrder() {
        JSONObject order = new JSONObject();
        order.put("account_id", "1");
        order.put("state", "2");
        server.store().insert("orders", order);
    }

    /**
     * Filters the user's orders in memory for state "2".
     */
    private long unpaidCount() {
        return server.store().findAll("orders", "account_id", "1").stream().filter(o -> "2".equals(o.getString("state"))).count();
    }

    /**
     * Returns "" when the view is absent, so waited conditions get a false result instead of a
     * NullPointerException.
     */
    private String text(int id) {
        TextView view = main.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /**
     * Reads a private TextView field of MineOrderBar by name. A missing field becomes an
     * AssertionError, so the test fails without declaring a checked exception.
     */
    private TextView badge(String name) {
        try {
            Field field = MineOrderBar.class.getDeclaredField(name);
            field.setAccessible(true);
            return (TextView) field.get(main.findViewById(R.id.mineOrderBar));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
