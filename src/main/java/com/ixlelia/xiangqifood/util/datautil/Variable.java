package com.ixlelia.xiangqifood.util.datautil;

/**
 * 变量名
 */
public class Variable {
    /**
     * 登录用户的手机号(账号)在 SharedPreferencesUtil 中的键, 与 MainActivity.USER_NAME 同一个
     */
    public static final String USER_ID = "user_name";
    /**
     * 验证码获取成功时服务器返回的msg
     */
    public static final String SMSTYPE_LOGIN = "验证码获取成功";
}
