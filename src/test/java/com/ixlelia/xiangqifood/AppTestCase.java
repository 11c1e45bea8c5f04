package com.ixlelia.xiangqifood;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlelia.xiangqifood.application.BaseApplication;
import com.ixlelia.xiangqifood.entity.Main2Data;
import com.ixlelia.xiangqifood.entity.UserData;
import com.ixlelia.xiangqifood.stubserver.StubServer;
import com.ixlelia.xiangqifood.ui.activity.MainActivity;
import com.ixlelia.xiangqifood.ui.fragment.CartFragment;
import com.ixlelia.xiangqifood.ui.fragment.GoodsFragment;
import com.ixlelia.xiangqifood.ui.fragment.Main2Fragment;
import com.ixlelia.xiangqifood.ui.fragment.MineFragment;
import com.ixlelia.xiangqifood.util.datautil.SharedPreferencesUtil;
import com.ixlelia.xiangqifood.util.securityutil.MD5Util;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a fresh stub server per test, the app pointed at it (xiangqifood.server), and the app's
 * static state cleared between tests, since Robolectric keeps classes loaded from one test to the next.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("xiangqifood.server", server.url());
        UserData.setInstance(null);
        // no saved user (the app's prefs object is a static kept from the first test)
        SharedPreferencesUtil.editSpString(MainActivity.USER_ID, "");
        // the tabs (singleton fragments kept from an earlier test's activity), the home data and city start anew
        Main2Fragment.setMainFragment(null);
        for (Class<?> tab : new Class<?>[]{GoodsFragment.class, CartFragment.class, MineFragment.class}) {
            Field instance = tab.getDeclaredField(Character.toLowerCase(tab.getSimpleName().charAt(0)) + tab.getSimpleName().substring(1));
            instance.setAccessible(true);
            instance.set(null, null);
        }
        Main2Data.getInstance().setInformation("{}");
        BaseApplication.cityId = null;
        BaseApplication.cityName = null;
        BaseApplication.cartCount = 0;
        Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Points the app at a closed port: its posts fail with no reply, as with no network, until serverUp(). */
    protected static void serverDown() {
        System.setProperty("xiangqifood.server", "http://127.0.0.1:1");
    }

    protected void serverUp() {
        System.setProperty("xiangqifood.server", server.url());
    }

    /** The toast of a post that got no reply. */
    protected static final String NO_REPLY = "网络连接失败，请稍后重试";

    /** Saves the seeded user (13812345678 / 123456) as LoginActivity does, and fills UserData: logged in. */
    protected static void logInSeededUser() {
        SharedPreferencesUtil.editSpString(MainActivity.USER_ID, "1");
        SharedPreferencesUtil.editSpString(MainActivity.USER_NAME, "13812345678");
        SharedPreferencesUtil.editSpString(MainActivity.USER_TYPE, "1");
        SharedPreferencesUtil.editSpString(MainActivity.USER_PASS_WORD, MD5Util.encryptionToMD5("123456"));
        UserData.getInstance().setId("1");
        UserData.getInstance().setUsername("13812345678");
        UserData.getInstance().setType("1");
    }

    /** Runs the main looper until the condition holds (the replies arrive from the stub server on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for a while, for replies a test waits on without a visible sign (e.g. nothing changes). */
    protected static void settle(long millis) {
        long until = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The screen the last click started, built from the intent it was started with. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** A row of a list, bound by its adapter. */
    protected static View boundRow(Activity screen, int listId, int position) {
        RecyclerView list = screen.findViewById(listId);
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Presses the positive button of the dialog shown last. */
    protected static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
