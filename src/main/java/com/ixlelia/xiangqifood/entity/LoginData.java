/*
 * Holds the phone number returned by code login; LOGIN_OUT is a shared display string.
 */
package com.ixlelia.xiangqifood.entity;

/**
 * 验证码登录返回的数据
 */
public class LoginData {

    public static final String LOGIN_OUT = "退出登录";

    private String phone;

    public String getPhone() {
        return phone;
    }
}
