/*
 * Lists the cities of one province passed in the launching intent, sorted by pinyin, with a letter
 * side bar and a filter box, and sends the tapped city back over the event bus. onCreate reads the
 * province and posts it to getCityByProvince.do. The city list and adapter are stored later
 * through static accessors, and initViews must run after the list is set, because it sorts it. The
 * listener classes reach the adapter, list view, event bus and filterData through those accessors.
 * ProvinceCityItemClickListener posts the selected item on the bus and finishes.
 */
package com.ixlelia.xiangqifood.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.adapter.ProvinceCityAdapter;
import com.ixlelia.xiangqifood.entity.CityData;
import com.ixlelia.xiangqifood.entity.ProvinceCityData;
import com.ixlelia.xiangqifood.entity.Refresh;
import com.ixlelia.xiangqifood.ui.BaseActivity;
import com.ixlelia.xiangqifood.ui.myview.city.ClearEditText;
import com.ixlelia.xiangqifood.ui.myview.city.PinyinComparator3;
import com.ixlelia.xiangqifood.ui.myview.city.SideBar;
import com.ixlelia.xiangqifood.util.dateutil.WordUtil;
import com.ixlelia.xiangqifood.util.netutil.AsyncHttpClientUtil;
import com.ixlelia.xiangqifood.util.netutil.RawParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProvinceCityActivity extends BaseActivity implements View.OnClickListener {

    private ImageView back;
    private int type;
    /**
     * The province name read from the intent and sent as the only request parameter.
     */
    private String province;
    /**
     * The unfiltered city list, null until setCityListBeanList stores it; every filter pass starts
     * from it.
     */
    private List<ProvinceCityData.CityListBean> cityListBeanList;
    private ListView sortListView;
    private ClearEditText mClearEditText;
    private PinyinComparator3 pinyinComparator3;
    /**
     * Null until setProvinceCityAdapter runs; item clicks post its getItem result, and filterData
     * and the side bar listener dereference it.
     */
    private ProvinceCityAdapter provinceCityAdapter;

    // Accessors used by the listener classes
    static List setCityListBeanList(ProvinceCityActivity activity, List list) {
        activity.cityListBeanList = list;
        return list;
    }

    static ProvinceCityAdapter getProvinceCityAdapter(ProvinceCityActivity activity) {
        return activity.provinceCityAdapter;
    }

    static ProvinceCityAdapter setProvinceCityAdapter(ProvinceCityActivity activity, ProvinceCityAdapter adapter) {
        activity.provinceCityAdapter = adapter;
        return adapter;
    }

    static ListView getSortListView(ProvinceCityActivity activity) {
        return activity.sortListView;
    }

    static void initViews(ProvinceCityActivity activity) {
        activity.initViews();
    }

    /**
     * Gives the item click listener the inherited bus, so the chosen city reaches the subscriber
     * in ProvinceActivity.
     */
    static EventBus getEventBus(ProvinceCityActivity activity) {
        return activity.eventBus;
    }

    static void filterData(ProvinceCityActivity activity, String filterStr) {
        activity.filterData(filterStr);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the province layout, so the same ids (back, country_lvcountry, sidrbar, dialog
        // and filter_edit) are looked up here and in initViews.
        setContentView(R.layout.activity_province);
        Bundle bundle = this.getIntent().getExtras();
        // getExtras() must be non-null; a missing "province" key gives null, which is passed to
        // getCity as is.
        province = bundle.getString("province");
        back = (ImageView) findViewById(R.id.back);
        eventBus.register(this);
        back.setOnClickListener(this);
        type = 0;
        sortListView = (ListView) findViewById(R.id.country_lvcountry);
        getCity(province);
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Refresh events are received here and ignored.
     */
    @Subscribe
    public void onEventMainThread(Refresh refresh) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
        }
    }

    private void getCity(String province) {
        type = 1;
        rawParams = new RawParams();
        // The province name is the only parameter; ProvinceCityResponseHandler is handed this
        // activity and can reach its state through the static accessors.
        rawParams.put("province", province);
        AsyncHttpClientUtil.post(context, "getCityByProvince.do", rawParams.done(), new ProvinceCityResponseHandler(this));
    }

    private void initViews() {
        pinyinComparator3 = new PinyinComparator3();
        SideBar sideBar = (SideBar) findViewById(R.id.sidrbar);
        TextView dialog = (TextView) findViewById(R.id.dialog);
        sideBar.setTextView(dialog);
        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new ProvinceCityLetterChangedListener(this));
        // Looks up the same list view that onCreate already stored, so the reference does not
        // change.
        sortListView = (ListView) findViewById(R.id.country_lvcountry);
        sortListView.setOnItemClickListener(new ProvinceCityItemClickListener(this));

        // Sorts the stored city list in place with PinyinComparator3; this throws if
        // setCityListBeanList has not run.
        Collections.sort(cityListBeanList, pinyinComparator3);


        mClearEditText = (ClearEditText) findViewById(R.id.filter_edit);

        // Each edit in the filter box goes to ProvinceCityTextWatcher; a static filterData exposes
        // filterData to it.
        mClearEditText.addTextChangedListener(new ProvinceCityTextWatcher(this));

    }

    /**
     * 为ListView填充数据
     */
    private List<CityData.CityListBean> filledData(String[] date) {
        List<CityData.CityListBean> mSortList = new ArrayList<CityData.CityListBean>();

        for (int i = 0; i < date.length; i++) {
            CityData.CityListBean sortModel = new CityData.CityListBean();
            sortModel.setCity_name(date[i]);
            // Keeps only the first pinyin letter, or "#" when it is not A to Z; for example,
            // "changsha" gives "C". getPinyin must be non-empty, or substring throws.
            String sortString = sortModel.getPinyin().substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                sortModel.setPinyin(sortString.toUpperCase());
            } else {
                sortModel.setPinyin("#");
            }

            mSortList.add(sortModel);
        }
        return mSortList;

    }


    /**
     * 根据输入框中的值来过滤数据并更新ListView
     */
    private void filterData(String filterStr) {
        List<ProvinceCityData.CityListBean> filterDateList = new ArrayList<ProvinceCityData.CityListBean>();

        // Empty input reuses cityListBeanList itself, so the sort below reorders the master list.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = cityListBeanList;
        } else {
            // The list was just created, so clear() removes nothing.
            filterDateList.clear();
            // A city matches when its pinyin field contains the raw text, case kept, or when its
            // WordUtil.getSpells form contains the lowercased text. The else-if adds each city at
            // most once.
            if (WordUtil.isPinyin(filterStr.toLowerCase())) {
                int listsize = cityListBeanList.size();
                for (int i = 0; i < listsize; i++) {
                    ProvinceCityData.CityListBean user = cityListBeanList.get(i);
                    if (user.getPinyin().contains(filterStr)) {// 用户在输入时联动筛选,根据输入获取用户的列表
                        filterDateList.add(user);
                    } else if (WordUtil.getSpells(user.getCity_name())
                            .contains(filterStr.toLowerCase())) {
                        filterDateList.add(user);
                    }
                }
            } else {
                // Other input keeps each city whose name contains the text anywhere, which already
                // covers names that start with it.
                for (ProvinceCityData.CityListBean sortModel : cityListBeanList) {
                    String name = sortModel.getCity_name();
                    if (name.indexOf(filterStr.toString()) != -1
                            || name.startsWith(filterStr.toString())) {
                        filterDateList.add(sortModel);
                    }
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator3);
        // Requires provinceCityAdapter set through setProvinceCityAdapter; it is null until then.
        provinceCityAdapter.updateListView(filterDateList);
        // Redraws the list after the adapter update; if nothing matches, the list shows empty.
        sortListView.invalidate();
    }
}
