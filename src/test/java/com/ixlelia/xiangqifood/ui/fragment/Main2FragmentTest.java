/*
 * Checks the home fragment inside MainActivity. Each tappable area starts the right screen, and
 * the goods screens get the right goods id. Pull-to-refresh reloads the adverts from the server
 * and stops the spinner. startHome treats a filled city title as the sign that the home has
 * loaded. clicked consumes the next started intent, so each call sees only the screen its own
 * click started.
 */
package com.ixlelia.xiangqifood.ui.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.TextView;

import com.ixlelia.xiangqifood.AppTestCase;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.ui.activity.EnterInfoActivity;
import com.ixlelia.xiangqifood.ui.activity.GoodsInfoWebActivity;
import com.ixlelia.xiangqifood.ui.activity.MainActivity;
import com.ixlelia.xiangqifood.ui.activity.TastyActivity;
import com.ixlelia.xiangqifood.ui.myview.AdvertiseShow3;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class Main2FragmentTest extends AppTestCase {

    private MainActivity startHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The city title is filled from the same asynchronous load as the home content.
        waitFor(() -> ((TextView) activity.findViewById(R.id.title_bar_city)).getText().length() > 0);
        return activity;
    }

    private static Intent clicked(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void theHomeOpensWhatItShows() {
        MainActivity activity = startHome();

        Intent hot = clicked(activity, R.id.hot);
        assertEquals(GoodsInfoWebActivity.class.getName(), hot.getComponent().getClassName());
        // The goods id extra tells the web screen which goods to show.
        assertEquals("101", hot.getStringExtra(GoodsInfoWebActivity.GOODSID));// 长沙's first hot goods

        AdvertiseShow3 advertiseShow = (AdvertiseShow3) activity.findViewById(R.id.advertiseShow);
        // The advert view's first child is the advert currently shown.
        advertiseShow.getChildAt(0).performClick();
        Intent advert = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsInfoWebActivity.class.getName(), advert.getComponent().getClassName());
        assertEquals("501", advert.getStringExtra(GoodsInfoWebActivity.GOODSID));

        assertEquals(TastyActivity.class.getName(), clicked(activity, R.id.activity).getComponent().getClassName());
        assertEquals(EnterInfoActivity.class.getName(), clicked(activity, R.id.auto_text_root).getComponent().getClassName());
    }

    @Test
    public void pullToRefreshReloadsTheHomeAndStopsTheSpinner() throws Exception {
        MainActivity activity = startHome();
        AdvertiseShow3 advertiseShow = (AdvertiseShow3) activity.findViewById(R.id.advertiseShow);
        assertEquals(3, advertiseShow.getAdapter().getCount());
        // Removing one advert on the server makes a real reload visible as 3 → 2.
        server.store().find("homes", "city_id", "430100").getJSONArray("advList").remove(0);

        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) activity.findViewById(R.id.swiperefreshlayout);
        // The refresh listener is private, so it is read by reflection and called directly in
        // place of a drag gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipeRefreshLayout.setRefreshing(true);// what the pull gesture does before it calls the listener
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipeRefreshLayout)).onRefresh();
        // The spinner stops only when the reload's reply is handled.
        waitFor(() -> !swipeRefreshLayout.isRefreshing());

        assertEquals(2, advertiseShow.getAdapter().getCount());
        // Refreshing reloads the same city, so the title is unchanged.
        assertEquals("长沙", ((TextView) activity.findViewById(R.id.title_bar_city)).getText().toString());
        assertFalse(swipeRefreshLayout.isRefreshing());
    }
}
