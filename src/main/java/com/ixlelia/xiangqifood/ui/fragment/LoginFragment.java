package com.ixlelia.xiangqifood.ui.fragment;

/**
 * 登录相关的常量
 */
public class LoginFragment {
    // 客服电话，VerifyDialogListener2 拨打 "tel:" + PHONENUM（占位号码，上线前换成真实客服号码）
    public static final String PHONENUM = "4000000000";
}
