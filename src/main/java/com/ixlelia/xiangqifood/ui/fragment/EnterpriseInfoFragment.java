package com.ixlelia.xiangqifood.ui.fragment;

/**
 * WebViewActivity 按 "WEB" extra 区分来源：以 INFOURL 传入 TastyData.DeliciousBean 的页面
 */
public class EnterpriseInfoFragment {
    public static final String TAG = "EnterpriseInfoFragment";
}
