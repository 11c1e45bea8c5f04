/*
 * Requests the province list from the server and shows it sorted by pinyin, with a letter side bar
 * and a filter box, then relays the chosen province and city as one event. onCreate registers on
 * the event bus and starts the request. Private state is filled through the static accessors
 * below, and initViews must run only after the province list is stored, because it sorts that
 * list. Side bar touches, list clicks and typing are handled by separate listener classes that
 * call back through the same accessors. When ProvinceCityActivity posts a city, onEventMainThread
 * pairs it with the stored province, posts the pair and closes.
 */
package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.adapter.ProvinceAdapter;
import com.ixlelia.xiangqifood.entity.CityData;
import com.ixlelia.xiangqifood.entity.ProvinceAndCityData;
import com.ixlelia.xiangqifood.entity.ProvinceCityData;
import com.ixlelia.xiangqifood.entity.ProvinceData;
import com.ixlelia.xiangqifood.ui.BaseActivity;
import com.ixlelia.xiangqifood.ui.myview.city.ClearEditText;
import com.ixlelia.xiangqifood.ui.myview.city.PinyinComparator2;
import com.ixlelia.xiangqifood.ui.myview.city.SideBar;
import com.ixlelia.xiangqifood.util.activityutil.ActivityJump;
import com.ixlelia.xiangqifood.util.dateutil.WordUtil;
import com.ixlelia.xiangqifood.util.netutil.AsyncHttpClientUtil;
import com.ixlelia.xiangqifood.util.netutil.RawParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 选择省份：点省份打开 ProvinceCityActivity 选城市，城市发回后把省和市(ProvinceAndCityData)发给 AddresActivity。
 * The listener classes reach private state only through the static access methods below.
 */
public class ProvinceActivity extends BaseActivity implements View.OnClickListener {

    private ImageView back;
    private int type;
    /**
     * The province half of the posted pair; in the shown code it is written only through
     * setProvince, so it stays null if no province was stored before a city arrives.
     */
    private String province;
    /**
     * The full, unfiltered province list, null until setProvinceBeanList stores it; every
     * filterData pass starts from it.
     */
    private List<ProvinceData.ProvinceBean> provinceBeanList;
    private ListView sortListView;
    private ClearEditText mClearEditText;
    private PinyinComparator2 pinyinComparator2;
    /**
     * Null until setProvinceAdapter runs; filterData and the side bar listener both dereference
     * it.
     */
    private ProvinceAdapter provinceAdapter;

    // Registers this class's methods with fixHelper
    static {
        fixHelper.fixfunc(new int[]{623, 624, 625, 626, 627, 628, 629, 630, 631, 632, 633, 634, 635, 636});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    // Accessors used by the listener classes
    static List setProvinceBeanList(ProvinceActivity activity, List list) {
        // The setters store the value and return it unchanged.
        activity.provinceBeanList = list;
        return list;
    }

    static ProvinceAdapter getProvinceAdapter(ProvinceActivity activity) {
        return activity.provinceAdapter;
    }

    static ProvinceAdapter setProvinceAdapter(ProvinceActivity activity, ProvinceAdapter adapter) {
        activity.provinceAdapter = adapter;
        return adapter;
    }

    static ListView getSortListView(ProvinceActivity activity) {
        return activity.sortListView;
    }

    /**
     * Exposes the private initViews to package classes; call it only after setProvinceBeanList,
     * since initViews sorts that list.
     */
    static void initViews(ProvinceActivity activity) {
        activity.initViews();
    }

    static String setProvince(ProvinceActivity activity, String province) {
        activity.province = province;
        return province;
    }

    /**
     * Exposes the private filterData to package classes; it needs the adapter and the comparator
     * to be set already.
     */
    static void filterData(ProvinceActivity activity, String filterStr) {
        activity.filterData(filterStr);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_province);
        // getExtras() must be non-null, so the launching intent has to carry extras; getInt
        // returns 0 when "type" is absent.
        type = getIntent().getExtras().getInt("type");
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        // Registration is what lets onEventMainThread receive the city that
        // ProvinceCityItemClickListener posts.
        eventBus.register(this);
        sortListView = (ListView) findViewById(R.id.country_lvcountry);
        // This only starts the request; the list, adapter, side bar and filter box stay unset
        // until the list is stored and initViews runs.
        getProvince();
    }

    private void initViews() {
        // The comparator is created here, so filterData must not run before initViews; the text
        // listener is attached only at the end of this method, which keeps that order.
        pinyinComparator2 = new PinyinComparator2();
        SideBar sideBar = (SideBar) findViewById(R.id.sidrbar);
        TextView dialog = (TextView) findViewById(R.id.dialog);
        sideBar.setTextView(dialog);
        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new ProvinceLetterChangedListener(this));
        sortListView.setOnItemClickListener(new ProvinceItemClickListener(this));
        // 根据a-z进行排序源数据
        Collections.sort(provinceBeanList, pinyinComparator2);
        mClearEditText = (ClearEditText) findViewById(R.id.filter_edit);
        //根据输入框输入值的改变来过滤搜索
        mClearEditText.addTextChangedListener(new ProvinceTextWatcher(this));
    }

    /**
     * ProvinceCityActivity 选中的城市：和所选省份一起发给 AddresActivity，然后关闭
     */
    @Subscribe
    public void onEventMainThread(ProvinceCityData.CityListBean cityListBean) {
        // Combines the province stored earlier with the city name of the chosen item, posts it on
        // the same bus this activity is registered on, then closes.
        ProvinceAndCityData provinceAndCityData = new ProvinceAndCityData();
        provinceAndCityData.setProvince(province);
        provinceAndCityData.setCity(cityListBean.getCity_name());
        eventBus.post(provinceAndCityData);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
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
        // Only the back arrow is handled; any other id matches no case and does nothing.
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
        }
    }

    /**
     * 获取省份列表。代码里没有写出这个接口的名字，按 getCityByProvince.do / getAddressList.do 的写法取名
     * getProvinceList.do，返回 {"stateCode":"0000","province":[{"province_name":..,"pinyin":..}]}
     */
    private void getProvince() {
        // A fresh RawParams with nothing put into it replaces the inherited field, so this request
        // carries no parameters.
        rawParams = new RawParams();
        AsyncHttpClientUtil.post(context, "getProvinceList.do", rawParams.done(), new ProvinceResponseHandler(this));
    }

    /**
     * 为ListView填充数据
     */
    private List<CityData.CityListBean> filledData(String[] date) {
        List<CityData.CityListBean> mSortList = new ArrayList<CityData.CityListBean>();
        for (int i = 0; i < date.length; i++) {
            CityData.CityListBean sortModel = new CityData.CityListBean();
            sortModel.setCity_name(date[i]);
            // Keeps only the first pinyin letter; for example, pinyin "hunan" gives "H", and any
            // first character outside A to Z gives "#". getPinyin must return a non-empty string
            // here, or substring throws.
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
        List<ProvinceData.ProvinceBean> filterDateList = new ArrayList<ProvinceData.ProvinceBean>();
        // Empty or null input shows the full list; this reuses the same list object, so the sort
        // below reorders provinceBeanList itself.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = provinceBeanList;
        } else if (WordUtil.isPinyin(filterStr.toLowerCase())) {
            for (ProvinceData.ProvinceBean provinceBean : provinceBeanList) {
                if (provinceBean.getPinyin().contains(filterStr)
                        || WordUtil.getSpells(provinceBean.getProvince_name()).contains(filterStr.toLowerCase())) {
                    filterDateList.add(provinceBean);
                }
            }
        } else {
            // Other input is a plain substring match on the province name.
            for (ProvinceData.ProvinceBean provinceBean : provinceBeanList) {
                if (provinceBean.getProvince_name().indexOf(filterStr) != -1) {
                    filterDateList.add(provinceBean);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator2);
        // Hands the result to the adapter and redraws the list; if nothing matches, the adapter
        // gets an empty list.
        provinceAdapter.updateListView(filterDateList);
        sortListView.invalidate();
    }
}
