/*
 * Sorts city entries by pinyin: entries whose uppercased pinyin starts with A-Z come first in
 * string order, and all others follow. The static two-string compare holds this rule, and the
 * province comparators call it too.
 */
package com.ixlelia.xiangqifood.ui.myview.city;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.entity.CityData;

import java.util.Comparator;

public class PinyinComparator implements Comparator<CityData.CityListBean> {

    static {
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
        return compare(o1.getPinyin(), o2.getPinyin());
    }

    /**
     * 省、市列表(PinyinComparator2/3)同样比较
     */
    static int compare(String pinyin1, String pinyin2) {
        pinyin1 = pinyin1.toUpperCase();
        pinyin2 = pinyin2.toUpperCase();
        boolean other1 = !pinyin1.matches("[A-Z].*");
        boolean other2 = !pinyin2.matches("[A-Z].*");
        // Example: "beijing" vs "#" gives other1 false and other2 true, so -1 and beijing sorts
        // first; empty pinyin also counts as other.
        if (other1 != other2) {
            return other1 ? 1 : -1;
        }
        return pinyin1.compareTo(pinyin2);
    }

}
