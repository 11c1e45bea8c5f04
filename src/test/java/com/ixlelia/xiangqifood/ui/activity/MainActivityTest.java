/*
 * Tests MainActivity's start-up and the shared network client. A saved user is logged in again,
 * with the session cookie, the city home and the cart count. A higher server version shows the
 * update dialog, and a refused reply shows its message without reaching the callback. One request
 * held mid-flight does not block another post, and pressing back twice logs out and then exits.
 * BaseApplication.cartCount and the AsyncHttpClientUtil cookie store are static and shared;
 * sessionUser also saves the cookie in the session field, which backTwiceLogsOutThenExits reads
 * after logout.
 */
package com.ixlelia.xiangqifood.ui.activity;

import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixlelia.xiangqifood.AppTestCase;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.application.BaseApplication;
import com.ixlelia.xiangqifood.entity.UserData;
import com.ixlelia.xiangqifood.ui.myview.AdvertiseShow3;
import com.ixlelia.xiangqifood.util.datautil.SharedPreferencesUtil;
import com.ixlelia.xiangqifood.util.netutil.AsyncHttpClientUtil;
import com.ixlelia.xiangqifood.util.netutil.RawParams;
import com.loopj.android.http.AsyncHttpClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import cz.msebera.android.httpclient.HttpRequestInterceptor;
import cz.msebera.android.httpclient.cookie.Cookie;
import cz.msebera.android.httpclient.impl.client.AbstractHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTestCase {

    private static String title(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.title_bar_city)).getText().toString();
    }

    /** The server's user of the app's session cookie. */
    private String sessionUser() {
        // Keeps the last JSESSIONID value seen; with none, session keeps its earlier value and
        // stays null in a fresh test.
        for (Cookie cookie : AsyncHttpClientUtil.getCookieStore().getCookies()) {
            if (cookie.getName().equals("JSESSIONID")) {
                session = cookie.getValue();
            }
        }
        return server.store().sessionUser(session);
    }

    private String session;

    @Test
    public void savedUserStartsOnTheCityHomeLoggedInAgainWithTheCartCount() {
        logInSeededUser();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Title, cart count and the server-side login each come from separate replies, so all
        // three are waited for together.
        waitFor(() -> title(activity).length() > 0 && BaseApplication.cartCount > 0 && "1".equals(sessionUser()));

        assertEquals("长沙", title(activity));
        JSONObject home = server.store().find("homes", "city_id", "430100");
        // 430100 is 长沙's city id; the advert view must show exactly the home's advList.
        assertEquals(home.getJSONArray("advList").size(),
                ((AdvertiseShow3) activity.findViewById(R.id.advertiseShow)).getAdapter().getCount());
        // The cart count is the sum of piece counts over the user's cart rows, not the number of
        // rows.
        int pieces = 0;
        for (JSONObject line : server.store().findAll("carts", "account_id", "1")) {
            pieces += line.getIntValue("count");
        }
        assertEquals(pieces, BaseApplication.cartCount);
        waitFor(() -> UserData.getInstance().getNickname() != null);
        assertEquals("香香", UserData.getInstance().getNickname());
        // the app's version is the server's: no update dialog
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void newerVersionOnTheServerShowsTheUpdateDialog() {
        // Raising the server's version_code to "2" makes it newer than the app.
        server.store().object("version").put("version_code", "2");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("新版本 v2", ((TextView) dialog.findViewById(R.id.info)).getText().toString());
    }

    @Test
    public void refusedReplyShowsItsErrMsgAndDoesNotReachTheCallback() {
        logInSeededUser();
        // User id 99 has no row on the server, so the login reply is a refusal.
        SharedPreferencesUtil.editSpString(MainActivity.USER_ID, "99");// a saved user the server no longer has
        // Setting -1 here makes any callback that wrote the count show up.
        BaseApplication.cartCount = -1;
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        // settle gives a late callback time to run before the sentinel is checked.
        settle(300);
        assertEquals(-1, BaseApplication.cartCount);
    }

    @Test
    public void aPostHeldWhileAnotherEndsStillSucceeds() throws Exception {
        // Reflection reaches the static client's underlying HTTP client so an interceptor can be
        // added.
        Field field = AsyncHttpClientUtil.class.getDeclaredField("client");
        field.setAccessible(true);
        AbstractHttpClient http = (AbstractHttpClient) ((AsyncHttpClient) field.get(null)).getHttpClient();
        CountDownLatch held = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        // runs once the client has put the request's connection into its context
        HttpRequestInterceptor hold = (request, context) -> {
            // Only the getGoods.do request is held; every other request passes straight through.
            if (request.getRequestLine().getUri().contains("getGoods.do")) {
                held.countDown();
                try {
                    release.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    // An interceptor may throw only IOException, so the interruption is wrapped.
                    throw new IOException(e);
                }
            }
        };
        // Index 0 runs the hold before the other interceptors.
        http.addRequestInterceptor(hold, 0);
        try {
            List<String> replies = new ArrayList<>();
            RawParams goods = new RawParams();
            goods.put("id", "201");
            AsyncHttpClientUtil.post(BaseApplication.applicationContext, "getGoods.do", goods.done(),
                    (statusCode, headers, responseBody) -> replies.add("getGoods.do"));
            // The second post is sent only once the first is held.
            assertTrue(held.await(10, TimeUnit.SECONDS));
            AsyncHttpClientUtil.post(BaseApplication.applicationContext, "version.do", null,
                    (statusCode, headers, responseBody) -> replies.add("version.do"));
            // version.do must finish while getGoods.do is still blocked, which shows that one
            // request does not hold up another.
            waitFor(() -> replies.contains("version.do"));
            release.countDown();
            // An error toast also ends the wait, so a failed request cannot hang the test; the
            // assertion then checks the order of replies.
            waitFor(() -> replies.contains("getGoods.do") || ShadowToast.getTextOfLatestToast() != null);
            assertEquals(Arrays.asList("version.do", "getGoods.do"), replies);
        } finally {
            // Releasing again in finally keeps a failed assertion from leaving a worker blocked
            // for up to 10 s, and removing the interceptor keeps it out of other tests.
            release.countDown();
            http.removeRequestInterceptorByClass(hold.getClass());
        }
    }

    @Test
    public void backTwiceLogsOutThenExits() {
        logInSeededUser();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> "1".equals(sessionUser()));
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        // The first back press only warns.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        SecurityManager old = System.getSecurityManager();
        // This security manager allows everything except System.exit, which it turns into a
        // SecurityException, so the test JVM keeps running.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            assertFalse(activity.isFinishing());// the process ends only once the logout reply is in
            try {
                // The condition never holds, so the wait keeps running posted work until the
                // exit's SecurityException escapes as the RuntimeException caught below.
                waitFor(() -> false);
            } catch (RuntimeException exit) {
                assertTrue(String.valueOf(exit), String.valueOf(exit).contains("exit 0"));
            }
        } finally {
            System.setSecurityManager(old);
        }
        // The session saved before logout must no longer map to a user on the server.
        assertNull(server.store().sessionUser(session));
        assertTrue(activity.isFinishing());
    }
}
