package com.ixlelia.xiangqifood.ui.baidu;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.ixlelia.xiangqifood.application.BaseApplication;

public class MyLocationListener implements BDLocationListener {

    static {
        fixHelper.fixfunc(new int[]{6757, 6758});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    /**
     * 定位到的城市记为当前城市名(没有定位到城市时不变)
     */
    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location.getCity() != null) {
            BaseApplication.cityName = location.getCity();
        }
    }

}
