/*
 * Tests the paged list screens for enterprise news, food articles and the verify list, building
 * each either as its Activity or as its Fragment inside a bare FragmentActivity. It also tests the
 * agreement pages opened from two screens and login with an SMS code. The city id set before every
 * test selects server data with 8 rows per list and 6 per page, so the first load shows 6 rows and
 * scrolling past the end loads the other 2. A row click starts WebViewActivity; the test builds
 * that screen from the started intent and checks its title and the URL its WebView loaded.
 */
package com.ixlelia.xiangqifood.articles;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import com.ixlelia.xiangqifood.AppTestCase;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.application.BaseApplication;
import com.ixlelia.xiangqifood.ui.activity.EnterInfoActivity;
import com.ixlelia.xiangqifood.ui.activity.LoginActivity;
import com.ixlelia.xiangqifood.ui.activity.OptionActivity;
import com.ixlelia.xiangqifood.ui.activity.RegisterActivity;
import com.ixlelia.xiangqifood.ui.activity.RegisterCodeActivity;
import com.ixlelia.xiangqifood.ui.activity.TastyActivity;
import com.ixlelia.xiangqifood.ui.activity.VerifyActivity;
import com.ixlelia.xiangqifood.ui.activity.WebViewActivity;
import com.ixlelia.xiangqifood.ui.fragment.EnterInfoFragment;
import com.ixlelia.xiangqifood.ui.fragment.LoginFragment;
import com.ixlelia.xiangqifood.ui.fragment.TastyFragment;
import com.ixlelia.xiangqifood.ui.fragment.VerifyFragment;
import com.ixlelia.xiangqifood.util.datautil.SharedPreferencesUtil;
import com.ixlelia.xiangqifood.util.datautil.Variable;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Enterprise news, food articles and the verify list: first and second page, a tap opens the item's page. */
public class ArticlesTest extends AppTestCase {

    @Before
    public void city() {
        BaseApplication.cityId = "430100"; // 长沙: 8 rows of each list, 6 a page
    }

    @Test
    public void enterpriseNewsActivityPagesAndOpensAnItem() {
        Activity activity = Robolectric.buildActivity(EnterInfoActivity.class).setup().get();
        // The Activity variant's list has the id recyclerView, while the fragment variants below
        // use rv_tasty.
        pagesAndOpens(activity, activity.findViewById(R.id.recyclerView), "香其酱长沙旗舰店开业", "五一广场门店正式营业，现场试吃。",
                "news_1.htm");
    }

    @Test
    public void enterpriseNewsFragmentPagesAndOpensAnItem() {
        Activity host = host(new EnterInfoFragment());
        pagesAndOpens(host, host.findViewById(R.id.rv_tasty), "香其酱长沙旗舰店开业", "五一广场门店正式营业，现场试吃。", "news_1.htm");
    }

    @Test
    public void foodArticlesActivityPagesAndOpensAnItem() {
        Activity activity = Robolectric.buildActivity(TastyActivity.class).setup().get();
        assertEquals("美食", ((TextView) activity.findViewById(R.id.title_name)).getText().toString());
        pagesAndOpens(activity, activity.findViewById(R.id.recyclerView), "臭豆腐的正宗吃法", "外焦里嫩，浇一勺辣椒水。", "tasty_1.htm");
    }

    @Test
    public void foodArticlesFragmentPagesAndOpensAnItem() {
        Activity host = host(new TastyFragment());
        pagesAndOpens(host, host.findViewById(R.id.rv_tasty), "臭豆腐的正宗吃法", "外焦里嫩，浇一勺辣椒水。", "tasty_1.htm");
    }

    @Test
    public void verifyFragmentPages() {
        Activity host = host(new VerifyFragment());
        RecyclerView list = host.findViewById(R.id.recyclerView);
        waitFor(() -> count(list) == 6);
        // Scrolling far beyond the content reaches the end of the list, which triggers the request
        // for the second page.
        list.scrollBy(0, 10000);
        waitFor(() -> count(list) == 8);
        assertEquals("用户开放日回顾", title(list, 7));
    }

    /** The agreement pages of OptionActivity and RegisterActivity (extras "type" and "WEBURL", no "WEB"); back. */
    @Test
    public void agreementPagesOfOptionsAndRegisterOpen() {
        // Both screens use the same agreement button id, so one loop body checks both.
        for (Class<? extends Activity> caller : Arrays.asList(OptionActivity.class, RegisterActivity.class)) {
            Activity activity = Robolectric.buildActivity(caller).setup().get();
            activity.findViewById(R.id.agreement).performClick();
            Activity web = Robolectric.buildActivity(WebViewActivity.class,
                    shadowOf(activity).getNextStartedActivity()).setup().get();
            String url = shadowOf((WebView) web.findViewById(R.id.content)).getLastLoadedUrl();
            // Either of the two agreement pages is accepted, since each caller may open a
            // different one.
            assertTrue(url, url.matches(server.url() + "/app/detail/(yszc|zcxy).htm"));
            web.findViewById(R.id.back).performClick();
            assertTrue(web.isFinishing());
        }
    }

    /** Code login: an empty code is refused, a wrong one offers to call the service, the right one logs in. */
    @Test
    public void verifyCodeLogin() {
        // Inserting the code straight into the store lets the test know the right code without
        // requesting one.
        server.store().insert("sms_codes", new JSONObject().fluentPut("mobile", "13812345678").fluentPut("code", "246810"));
        Activity verify = Robolectric.buildActivity(VerifyActivity.class,
                new Intent().putExtra(RegisterCodeActivity.Citephon, "13812345678")).setup().get();
        EditText code = verify.findViewById(R.id.code);
        verify.findViewById(R.id.do_it).performClick();
        // An empty code is refused on the screen before any request is sent.
        assertEquals(LoginActivity.CODE_IS_EMPTY, ShadowToast.getTextOfLatestToast());

        code.setText("135790");
        verify.findViewById(R.id.do_it).performClick();
        // The reply to a wrong code arrives asynchronously and is shown as a dialog, not a toast.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("验证码错误", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper lets the button's handler start the dial intent before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(verify).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + LoginFragment.PHONENUM, dial.getDataString());

        code.setText("246810");
        verify.findViewById(R.id.do_it).performClick();
        waitFor(verify::isFinishing);
        // After a successful code login, the user id saved in shared preferences is the phone
        // number.
        assertEquals("13812345678", SharedPreferencesUtil.getSpValue(Variable.USER_ID));
        assertTrue(server.store().rows("sms_codes").isEmpty()); // the code is used up
    }

    private static Activity host(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be looked up on the host
        // straight away.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /** First page (6 rows), the second after scrolling to the end (8 rows), then the first row opens its page. */
    private void pagesAndOpens(Activity activity, RecyclerView list, String title, String info, String page) {
        waitFor(() -> count(list) == 6);
        assertEquals(title, title(list, 0));
        assertEquals(info, ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.info))
                .getText().toString());
        list.scrollBy(0, 10000);
        waitFor(() -> count(list) == 8);
        // the next page is added below the rows: the list stays where it was scrolled to
        assertTrue(((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // list is scrolled back and the looper run before row 0 is clicked.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        Activity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(title, ((TextView) web.findViewById(R.id.title_name)).getText().toString());
        assertEquals(server.url() + "/app/detail/" + page,
                shadowOf((WebView) web.findViewById(R.id.content)).getLastLoadedUrl());
    }

    private static int count(RecyclerView list) {
        // Reports 0 while no adapter is set, so waiting for 6 covers both "not loaded yet" and
        // "loading".
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static String title(RecyclerView list, int position) {
        // The row is scrolled into view and laid out first, because an off-screen position has no
        // view holder.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.title))
                .getText().toString();
    }
}
