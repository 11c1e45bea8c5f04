/*
 * Keeps the user data from a code login in one static field shared by the whole process, and this
 * class only writes it.
 */
package com.ixlelia.xiangqifood.util.datautil;

import com.ixlelia.xiangqifood.entity.LoginData;

/**
 * 验证码登录后的用户数据
 */
public class EnterpriseData {
    private static LoginData loginData;

    public static void setLoginData(LoginData loginData) {
        EnterpriseData.loginData = loginData;
    }
}
