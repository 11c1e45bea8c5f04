package com.ixlelia.xiangqifood.ui.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.adapter.ProvinceAdapter;
import com.ixlelia.xiangqifood.entity.CityData;
import com.ixlelia.xiangqifood.entity.ProvinceCityData;
import com.ixlelia.xiangqifood.entity.ProvinceData;
import com.ixlelia.xiangqifood.ui.BaseActivity;
import com.ixlelia.xiangqifood.ui.myview.city.ClearEditText;
import com.ixlelia.xiangqifood.ui.myview.city.PinyinComparator2;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Province picker screen. Every lifecycle, click, filter and event method here is native, so its
 * body is not in Java; the listener classes reach private state only through the static access
 * methods below.
 */
public class ProvinceActivity extends BaseActivity implements View.OnClickListener {

    private ImageView back;
    private int type;
    private String province;
    private List<ProvinceData.ProvinceBean> provinceBeanList;
    private ListView sortListView;
    private ClearEditText mClearEditText;
    private PinyinComparator2 pinyinComparator2;
    private ProvinceAdapter provinceAdapter;

    // Registers this class's methods with fixHelper
    static {
        // Runs once at class load, before any native method of this class can be called.
        fixHelper.fixfunc(new int[]{623, 624, 625, 626, 627, 628, 629, 630, 631, 632, 633, 634, 635, 636});
        // SDK_INT is never zero or below on a device, so this branch does not run.
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    // Accessors used by the listener classes
    static List access$002(ProvinceActivity activity, List list) {
        // Methods ending in 02 store the value and return it unchanged.
        activity.provinceBeanList = list;
        return list;
    }

    static ProvinceAdapter access$100(ProvinceActivity activity) {
        return activity.provinceAdapter;
    }

    static ProvinceAdapter access$102(ProvinceActivity activity, ProvinceAdapter adapter) {
        activity.provinceAdapter = adapter;
        return adapter;
    }

    static ListView access$200(ProvinceActivity activity) {
        return activity.sortListView;
    }

    static void access$300(ProvinceActivity activity) {
        activity.initViews();
    }

    static String access$402(ProvinceActivity activity, String province) {
        activity.province = province;
        return province;
    }

    static void access$500(ProvinceActivity activity, String filterStr) {
        activity.filterData(filterStr);
    }

    @Override
    protected native void onCreate(Bundle savedInstanceState);


    private native void initViews();

    /**
     * Called for ProvinceCityData.CityListBean events once registered on an EventBus.
     */
    @Subscribe
    public native void onEventMainThread(ProvinceCityData.CityListBean cityListBean);

    @Override
    protected native void onStart();

    @Override
    protected native void onResume();

    @Override
    protected native void onRestart();

    @Override
    protected native void onPause();

    @Override
    protected native void onStop();

    @Override
    protected native void onDestroy();

    @Override
    public native void onClick(View v);

    private native void getProvince();

    private native List<CityData.CityListBean> filledData(String[] date);

    private native void filterData(String filterStr);
}
