/*
 * Wraps the userData object from a registration reply.
 */
package com.ixlelia.xiangqifood.entity;

import com.alibaba.fastjson.JSON;

/**
 * 注册接口(reg.do)返回的数据
 */
public class RegAllData {

    private UserData userData;

    /**
     * Parses the JSON text into a RegAllData with fastjson; the user is taken from the userData
     * key.
     */
    public static RegAllData getRegData(String json) {
        return JSON.parseObject(json, RegAllData.class);
    }

    public UserData getUserData() {
        return userData;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }
}
