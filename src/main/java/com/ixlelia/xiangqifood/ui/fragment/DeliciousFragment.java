package com.ixlelia.xiangqifood.ui.fragment;

/**
 * WebViewActivity 按 "WEB" extra 区分来源：美食页面，地址、标题和类型以字符串传入
 */
public class DeliciousFragment {
    public static final String TAG = "DeliciousFragment";
}
