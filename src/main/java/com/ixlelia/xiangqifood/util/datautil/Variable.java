package com.ixlelia.xiangqifood.util.datautil;

/**
 * 变量名
 */
public class Variable {
    /**
     * 验证码登录的用户(手机号)在 SharedPreferencesUtil 中的键
     */
    public static final String USER_ID = "user_phone";
    /**
     * 验证码获取成功时服务器返回的msg
     */
    public static final String SMSTYPE_LOGIN = "验证码获取成功";
}
