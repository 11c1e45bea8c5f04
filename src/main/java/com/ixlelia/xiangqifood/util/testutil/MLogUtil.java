/*
 * Debug, info and error logging under one fixed tag, with overloads that take any tag and value.
 */
package com.ixlelia.xiangqifood.util.testutil;

import android.util.Log;

/**
 * 日志打印
 */
public class MLogUtil {
    private static final String TAG = "xiangqifood";

    public static void dLogPrint(String msg) {
        Log.d(TAG, msg);
    }

    public static void dLogPrint(String tag, Object values) {
        // String.valueOf turns a null value into "null", so Log always gets a string.
        Log.d(tag, String.valueOf(values));
    }

    public static void iLogPrint(String msg) {
        Log.i(TAG, msg);
    }

    public static void iLogPrint(String tag, Object values) {
        Log.i(tag, String.valueOf(values));
    }

    public static void eLogPrint(String msg) {
        Log.e(TAG, msg);
    }
}
