/*
 * Drives LoginActivity under Robolectric against AppTestCase's stub server. It covers password
 * login with a guest cart, refusals for empty fields and a wrong password, and the WeChat and QQ
 * buttons. Each test fills fields and clicks, then runs the main looper until the asynchronous
 * reply arrives. It then checks whether the screen finished, the UserData singleton, saved
 * preferences, the user posted on EventBus and rows in the server's store.
 */
package com.ixlelia.xiangqifood.account;

import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.ixlelia.xiangqifood.AppTestCase;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.entity.CartData;
import com.ixlelia.xiangqifood.entity.UserData;
import com.ixlelia.xiangqifood.ui.activity.LoginActivity;
import com.ixlelia.xiangqifood.util.datautil.SharedPreferencesUtil;
import com.ixlelia.xiangqifood.util.securityutil.MD5Util;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTestCase {

    /** Stands for the tabs that subscribe to the logged-in user. */
    public static class Tab {
        /**
         * The last UserData posted, or null until an event arrives.
         */
        UserData received;

        /**
         * With no thread mode given, EventBus 3 calls this on the posting thread; the method's
         * name does not pick a thread.
         */
        @Subscribe
        public void onEventMainThread(UserData userData) {
            received = userData;
        }
    }

    /**
     * Also used by PasswordTest. It returns right after the click, before any reply, so callers
     * must wait themselves.
     */
    static LoginActivity login(String username, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.username)).setText(username);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.login).performClick();
        return activity;
    }

    @Test
    public void passwordLoginMergesTheGuestCart() {
        // One guest cart line, two units of goods 101, saved in the local database before anyone
        // logs in.
        CartData.CartListBean guest = new CartData.CartListBean();
        guest.setGoods_id("101");
        guest.setCount("2");
        guest.save();
        Tab tab = new Tab();
        // Registered before login so the posted user is caught.
        EventBus.getDefault().register(tab);

        LoginActivity activity = login("13812345678", "123456");
        // The test waits until the local guest cart is empty and then checks the rest.
        waitFor(() -> CartData.CartListBean.listAll(CartData.CartListBean.class).isEmpty());

        assertTrue(activity.isFinishing());
        assertEquals("1", tab.received.getId());
        assertEquals("1", UserData.getInstance().getId());
        // The password is saved as its MD5 hex under "user_pass_word", the same form
        // logInSeededUser writes.
        assertEquals(MD5Util.encryptionToMD5("123456"), SharedPreferencesUtil.getSpValue("user_pass_word"));
        JSONObject line = server.store().findAll("carts", "account_id", "1").get(0);
        assertEquals("101", line.getString("goods_id"));
        // The account's server line for goods 101 must read 4 once the guest's 2 units are merged
        // in.
        assertEquals(4, line.getIntValue("count"));
    }

    @Test
    public void emptyFieldsAndAWrongPasswordAreRefused() {
        // Both blank checks toast at once without a reply, so no waitFor is needed.
        login("", "123456");
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        // A single space counts as no password.
        login("13812345678", " ");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        LoginActivity activity = login("13812345678", "654321");
        // A wrong password needs the server's answer, so the test waits for the toast.
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // The id stays null because setup cleared UserData and the refused login set nothing.
        assertNull(UserData.getInstance().getId());
    }

    @Test
    public void weChatAndQqLogIn() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.wxlogin).performClick();
        // The screen finishes once the WeChat login reply is handled.
        waitFor(activity::isFinishing);
        UserData weChat = UserData.getInstance();
        assertEquals("2", weChat.getType());
        assertTrue(weChat.getNickname().startsWith("微信用户"));
        // The server row created for the WeChat user also carries type "2".
        assertEquals("2", server.store().find("users", "username", weChat.getUsername()).getString("type"));

        // A new screen is needed because the first one has finished.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.qqlogin).performClick();
        waitFor(activity::isFinishing);
        assertEquals("3", UserData.getInstance().getType());
        // The QQ user's id is saved under the "user_id" preference key.
        assertEquals(UserData.getInstance().getId(), SharedPreferencesUtil.getSpValue("user_id"));
    }
}
