package com.ixlelia.xiangqifood.ui.myview.city;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.entity.CityData;

import java.util.Comparator;

/**
 * Sorting with this must see a consistent sign: compare(a, b) and compare(b, a) opposite, or
 * sorting can throw IllegalArgumentException.
 */
public class PinyinComparator implements Comparator<CityData.CityListBean> {

    static {
        // Runs once when the class initializes, before any instance exists.
        fixHelper.fixfunc(new int[]{6206, 6207, 6208});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    @Override
    public native int compare(CityData.CityListBean o1, CityData.CityListBean o2);

}
