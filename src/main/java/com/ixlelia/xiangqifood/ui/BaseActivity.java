/*
 * Common base for the app's activities. onCreate sets the entry animation, drops the title bar,
 * locks portrait, reports app start to the push agent, caches the fragment manager and records the
 * screen size into static fields. Resume and pause are reported to MobclickAgent, and onDestroy
 * unregisters from the default EventBus, which subclasses such as the address screen register with
 * in their own onCreate. The back key pops fragments before finishing, and exit needs two presses
 * within two seconds.
 */
package com.ixlelia.xiangqifood.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.application.BaseApplication;
import com.ixlelia.xiangqifood.util.netutil.RawParams;
import com.ixlelia.xiangqifood.util.testutil.MLogUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import org.greenrobot.eventbus.EventBus;

public class BaseActivity extends AppCompatActivity {

    protected RawParams rawParams;
    protected JSONObject response;
    protected Intent intent;
    protected Bundle bundle;
    /**
     * Shared default bus: subclasses register with it, and unregistering happens in onDestroy.
     */
    protected EventBus eventBus = EventBus.getDefault();
    public Context context;
    protected AsyncHttpClient client;
    protected FragmentManager fragmentManager;
    /**
     * Time in ms of the last first press in exit. Starting at 0 makes the first press always show
     * the toast.
     */
    private long exitTime = 0;
    /**
     * Static, so each activity's onCreate overwrites the values left by the previous one.
     */
    public static int current_h;
    public static int current_w;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        // Must run before setContentView; subclasses call setContentView after super.onCreate, so
        // this order holds.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setScreenOrientation(ScreenModes.PORTRAIT);
        PushAgent.getInstance(context).onAppStart();
        fragmentManager = getSupportFragmentManager();
        screenInfo();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        context = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        context = this;
        MobclickAgent.onPause(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        System.gc();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    public void getBBSTopic(){

    }
    public void getBBSTopic(int i){

    }

    public enum Method {
        Click,
        LongClick,
        ItemClick,
        itemLongClick
    }

    /**
     * The values are passed straight to setRequestedOrientation.
     */
    public enum ScreenModes {
        LANDSCAPE(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE), PORTRAIT(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        int value;

        ScreenModes(int pulsOrMinus) {

            this.value = pulsOrMinus;
        }
    }

    public void setScreenOrientation(ScreenModes value) {
        setRequestedOrientation(value.value);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back pops the fragment back stack first and closes the activity once it is empty
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (!fragmentManager.popBackStackImmediate()) {
                finish();
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
            }
            return false;
        }
        // Other keys return false without calling super.onKeyDown, so the base Activity handling
        // for them is skipped.
        return false;
    }

    /**
     * Example: with exitTime 0, a press at 10000 ms shows the toast and stores 10000. A press at
     * 11500 comes 1500 ms later, so the activity finishes and System.exit(0) ends the process. A
     * press at 12500 instead would show the toast again.
     */
    public void exit() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "\u9350\u5d86\u5bdc\u6d93\ufffd\u5a06\uffe0\ufffd\ufffd\u9351\u8679\u25bc\u6434\ufffd", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

    public void screenInfo(){
        // getMetrics fills the shared BaseApplication.metrics object in place, so that object must
        // already exist.
        getWindowManager().getDefaultDisplay().getMetrics(BaseApplication.metrics);
        current_h=BaseApplication.metrics.heightPixels;
        current_w=BaseApplication.metrics.widthPixels;
        // For a 1080x1920 portrait screen: NET_IMG_H = (int)(1920 / 3.16f) = 607, NET_IMG_W = 1080
        // / 5 = 216 and NET_IMG_HW = 1080 / 3 = 360, the last two by integer division.
        BaseApplication.NET_IMG_H= (int) (current_h/3.16f);
        BaseApplication.NET_IMG_W= current_w/5;
        BaseApplication.NET_IMG_HW= current_w/3;
        BaseApplication.density= BaseApplication.metrics.density;
        BaseApplication.densityDpi= BaseApplication.metrics.densityDpi;
        BaseApplication.heightPixels= current_h;
        BaseApplication.widthPixels= current_w;
        MLogUtil.iLogPrint("baseactivty",current_w);
        MLogUtil.iLogPrint("baseactivty",current_h);
        MLogUtil.iLogPrint("baseactivty", BaseApplication.metrics.density);
        MLogUtil.iLogPrint("baseactivty", BaseApplication.NET_IMG_H);
        MLogUtil.iLogPrint("baseactivty", BaseApplication.NET_IMG_W);
        MLogUtil.iLogPrint("baseactivty", 3.16f);
        MLogUtil.iLogPrint("baseactivty", 5);
    }

}
