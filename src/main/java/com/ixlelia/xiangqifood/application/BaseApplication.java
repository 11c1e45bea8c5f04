/*
 * On start, stores itself and the application context in statics and initializes Sugar ORM. It
 * registers ActivityManager's screen manager for activity lifecycle callbacks, copies the display
 * metrics into static fields and starts a Baidu LocationClient that reports to MyLocationListener.
 * The other public statics hold app-wide state, such as the city, the cart count and the paying
 * order, which other classes read and write. Their values live only as long as the process.
 */
package com.ixlelia.xiangqifood.application;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

import com.baidu.location.LocationClient;
import com.ixlelia.xiangqifood.ui.baidu.MyLocationListener;
import com.ixlelia.xiangqifood.util.activityutil.ActivityManager;
import com.orm.SugarContext;

/**
 * 全局Application: 屏幕信息、当前城市、购物车数量等全局数据
 */
public class BaseApplication extends Application {
    /**
     * Set in onCreate; getInstance returns null before that.
     */
    private static BaseApplication instance;
    public static Context applicationContext;

    /**
     * 屏幕信息(BaseActivity.screenInfo 填充)
     */
    public static DisplayMetrics metrics = new DisplayMetrics();
    /**
     * These three are not set in this class and stay 0 until assigned elsewhere.
     */
    public static int NET_IMG_H;
    public static int NET_IMG_W;
    public static int NET_IMG_HW;
    public static float density;
    public static int densityDpi;
    public static int heightPixels;
    public static int widthPixels;

    /**
     * 当前城市
     */
    public static String cityId;
    public static String cityName;
    /**
     * 购物车商品数量
     */
    public static int cartCount;
    /**
     * 正在支付的订单
     */
    public static String orderId;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        applicationContext = getApplicationContext();
        // Must run before any SugarRecord, such as CartData.CartListBean, is saved or queried.
        SugarContext.init(this);
        // 页面栈
        registerActivityLifecycleCallbacks(ActivityManager.getScreenManager());
        // setTo copies into the existing static object, so code holding a reference to metrics
        // sees the new values.
        metrics.setTo(getResources().getDisplayMetrics());
        density = metrics.density;
        densityDpi = metrics.densityDpi;
        heightPixels = metrics.heightPixels;
        widthPixels = metrics.widthPixels;
        // 定位当前城市
        LocationClient locationClient = new LocationClient(this);
        locationClient.registerLocationListener(new MyLocationListener());
        locationClient.start();
    }
}
