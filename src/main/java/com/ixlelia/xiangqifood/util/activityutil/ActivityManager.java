/*
 * Tracks activities through lifecycle callbacks: each created activity is pushed and each
 * destroyed one removed, so the stack holds live activities with the newest on top.
 * getScreenManager returns the single instance. That instance can finish every activity, or all
 * except those of one class.
 */
package com.ixlelia.xiangqifood.util.activityutil;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 页面栈管理: BaseApplication 注册, 页面创建时入栈, 销毁时出栈
 */
public class ActivityManager implements Application.ActivityLifecycleCallbacks {
    private static ActivityManager instance;
    private Stack<Activity> activityStack = new Stack<Activity>();

    /**
     * Synchronized so two threads cannot each create an instance.
     */
    public static synchronized ActivityManager getScreenManager() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    /**
     * 结束所有页面
     */
    public void popAllActivity() {
        // Iterating a copy lets the stack change, as it does through removal in
        // popAllActivityExceptOne, without breaking the loop. clear empties the stack at once, and
        // the later onActivityDestroyed removals of absent entries do nothing.
        for (Activity activity : new ArrayList<Activity>(activityStack)) {
            activity.finish();
        }
        activityStack.clear();
    }

    /**
     * 结束除了cls以外的所有页面
     */
    public void popAllActivityExceptOne(Class cls) {
        for (Activity activity : new ArrayList<Activity>(activityStack)) {
            // Class equality is exact: every instance of cls stays, while subclasses of cls are
            // finished.
            if (!activity.getClass().equals(cls)) {
                activity.finish();
                activityStack.remove(activity);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityStack.push(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activityStack.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
