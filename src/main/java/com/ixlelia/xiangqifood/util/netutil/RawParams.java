/*
 * Collects request parameters for signing. String values go into both a key-sorted TreeMap and a
 * RequestParams, while files go only into the RequestParams and so stay out of the signature.
 * done() joins the sorted entries, hashes them with MD5 and adds the hash as "key"; doneNoKey
 * returns the parameters unsigned.
 */
package com.ixlelia.xiangqifood.util.netutil;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.ixlelia.xiangqifood.util.securityutil.MD5Util;
import com.ixlelia.xiangqifood.util.testutil.MLogUtil;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Serializable;
import java.util.Map;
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

    /**
     * Creates the three containers that every put and done call relies on.
     */
    private void createKey() {
        pramsKey = new StringBuffer();
        treeMap = new TreeMap<String, String>();
        params = new RequestParams();
    }

    public RawParams() {
        createKey();
    }

    //打印参数值
    public void get(String s) {
        // Logs the stored value, which is null for a key never put.
        MLogUtil.dLogPrint(s, treeMap.get(s));
    }

    public void put(String key, String value) {
        treeMap.put(key, value);
        // A repeated key replaces the earlier value in both maps, so the signature always matches
        // what is sent.
        params.put(key, value);
    }

    public void put(String key, File file) {
        try {
            params.put(key, file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 带签名的参数: 按参数名排序的 "名=值" 以 "&" 连接, MD5 后作为参数 key
     * (签名方式无从得知, 取最简的读法)
     */
    public RequestParams done() {
        // Cleared first, so calling done again does not append the pairs twice.
        pramsKey.setLength(0);
        for (Map.Entry<String, String> entry : treeMap.entrySet()) {
            if (pramsKey.length() > 0) {
                pramsKey.append("&");
            }
            // put("b","2") then put("a","1") yields "a=1&b=2"; TreeMap orders by String.compareTo,
            // so uppercase keys sort before lowercase ones.
            pramsKey.append(entry.getKey()).append("=").append(entry.getValue());
        }
        // "key" goes only into params, not treeMap, so a later done() hashes without it and
        // replaces the old value.
        params.put("key", MD5Util.encryptionToMD5(pramsKey.toString()));
        return params;
    }

    public RequestParams doneNoKey() {
        return params;
    }
}
