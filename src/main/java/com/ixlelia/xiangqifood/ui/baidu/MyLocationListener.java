package com.ixlelia.xiangqifood.ui.baidu;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public class MyLocationListener implements BDLocationListener {

    static {
        fixHelper.fixfunc(new int[]{6757, 6758});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    /**
     * Declared native. A matching native implementation must be linked before the first callback,
     * or the call throws UnsatisfiedLinkError.
     */
    @Override
    public native void onReceiveLocation(BDLocation location);

}
