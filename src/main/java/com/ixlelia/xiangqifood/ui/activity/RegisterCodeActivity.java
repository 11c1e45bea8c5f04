package com.ixlelia.xiangqifood.ui.activity;

/**
 * 短信验证码登录的常量
 */
public class RegisterCodeActivity {
    // 打开 VerifyActivity 时所带手机号的 extra 键
    public static final String Citephon = "Citephon";
}
