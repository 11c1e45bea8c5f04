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

    /**
     * 按拼音排序，首字母不是 A-Z 的（归到 #）排在最后
     */
    @Override
    public int compare(CityData.CityListBean o1, CityData.CityListBean o2) {
        String pinyin1 = o1.getPinyin().toUpperCase();
        String pinyin2 = o2.getPinyin().toUpperCase();
        boolean other1 = !pinyin1.matches("[A-Z].*");
        boolean other2 = !pinyin2.matches("[A-Z].*");
        if (other1 != other2) {
            return other1 ? 1 : -1;
        }
        return pinyin1.compareTo(pinyin2);
    }

}
