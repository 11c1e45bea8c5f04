/*
 * Covers the city picker. Tapping the home title starts it, and picking a city closes it, then
 * updates the title and loads that city's adverts. The list is sorted by pinyin and filters on
 * characters, initials and pinyin. Touching the letter bar jumps to the first city under that
 * letter. open builds the picker and waits for the asynchronously loaded list, and cities reads
 * names from the adapter, so it reflects the current filter.
 */
package com.ixlelia.xiangqifood.ui.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlelia.xiangqifood.AppTestCase;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.entity.CityData;
import com.ixlelia.xiangqifood.ui.myview.AdvertiseShow3;
import com.ixlelia.xiangqifood.ui.myview.city.SideBar;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CityActivityTest extends AppTestCase {

    private static List<String> cities(ListView list) {
        List<String> names = new ArrayList<String>();
        // Reads the adapter's items rather than the visible rows, so the result covers every
        // filtered city.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((CityData.CityListBean) list.getAdapter().getItem(i)).getCity_name());
        }
        return names;
    }

    private static CityActivity open(Intent intent) {
        CityActivity activity = Robolectric.buildActivity(CityActivity.class, intent).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.country_lvcountry);
        waitFor(() -> list.getAdapter() != null);
        return activity;
    }

    @Test
    public void pickingAnotherCityShowsItsHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView title = (TextView) main.findViewById(R.id.title_bar_city);
        waitFor(() -> title.getText().length() > 0);
        assertEquals("长沙", title.getText().toString());

        title.performClick();
        // The picker is built from the intent the home actually started, so it carries whatever
        // extras main sent.
        CityActivity picker = open(shadowOf(main).getNextStartedActivity());
        ListView list = (ListView) picker.findViewById(R.id.country_lvcountry);
        // The position is looked up by name rather than fixed, so it follows the sort order.
        int guangzhou = cities(list).indexOf("广州");
        list.performItemClick(list.getAdapter().getView(guangzhou, null, list), guangzhou, guangzhou);
        // The picker finishes at once; the home's own update then arrives asynchronously.
        assertTrue(picker.isFinishing());

        AdvertiseShow3 advertiseShow = (AdvertiseShow3) main.findViewById(R.id.advertiseShow);
        // Two adverts is 广州's count, as opposed to 长沙's three seen in Main2FragmentTest.
        waitFor(() -> advertiseShow.getAdapter().getCount() == 2);// 广州's adverts
        assertEquals("广州", title.getText().toString());
    }

    @Test
    public void theCityListIsSortedFilteredAndIndexed() {
        // Opened directly with type 0 instead of from the home.
        CityActivity activity = open(new Intent().putExtra("type", 0));
        ListView list = (ListView) activity.findViewById(R.id.country_lvcountry);
        EditText filter = (EditText) activity.findViewById(R.id.filter_edit);
        assertEquals(Arrays.asList("长沙", "成都", "广州", "杭州"), cities(list));// by pinyin

        filter.setText("广");
        assertEquals(Arrays.asList("广州"), cities(list));
        filter.setText("cd");// initials
        assertEquals(Arrays.asList("成都"), cities(list));
        filter.setText("zhou");// pinyin
        assertEquals(Arrays.asList("广州", "杭州"), cities(list));
        filter.setText("");
        // Clearing the filter restores all four cities.
        assertEquals(4, cities(list).size());

        // touching H on the letter bar goes to 杭州 and shows the letter
        SideBar sideBar = (SideBar) activity.findViewById(R.id.sidrbar);
        // y is the middle of the eighth of b.length equal bands along the bar's height, the band
        // the bar maps to H.
        float y = sideBar.getHeight() * (7.5f / SideBar.b.length);
        long now = SystemClock.uptimeMillis();
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        // 杭州 is fourth in the pinyin order above, so position 3.
        assertEquals(3, list.getSelectedItemPosition());
        // The overlay TextView shows the letter touched.
        assertEquals("H", ((TextView) activity.findViewById(R.id.dialog)).getText().toString());
    }
}
