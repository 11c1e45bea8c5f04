/*
 * Sorts province entries by pinyin by passing both pinyin strings to PinyinComparator's static
 * compare, so A-Z initials come first in string order and any other initial, including empty
 * pinyin, sorts after them.
 */
package com.ixlelia.xiangqifood.ui.myview.city;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.entity.ProvinceData;

import java.util.Comparator;

public class PinyinComparator2 implements Comparator<ProvinceData.ProvinceBean> {

    static {
        fixHelper.fixfunc(new int[]{4286, 4287, 4288});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    /**
     * 按拼音排序，首字母不是 A-Z 的（归到 #）排在最后
     */
    @Override
    public int compare(ProvinceData.ProvinceBean o1, ProvinceData.ProvinceBean o2) {
        return PinyinComparator.compare(o1.getPinyin(), o2.getPinyin());
    }
}
