package com.ixlelia.xiangqifood.util.netutil;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.Serializable;
import java.util.TreeMap;

/**
 * 参数传输对象
 */

public class RawParams implements Serializable {
    private StringBuffer pramsKey;
    private TreeMap<String, String> treeMap;
    private RequestParams params;

    static {
        fixHelper.fixfunc(new int[]{5312, 5313, 5314, 5315, 5316, 5317, 5318});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    private native void createKey();

    public RawParams() {
        createKey();
    }

    public native void get(String s);

    public native void put(String key, String file);

    public native void put(String key, File file);

    public native RequestParams done();

    public native RequestParams doneNoKey();
}
