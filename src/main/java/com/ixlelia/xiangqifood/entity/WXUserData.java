/*
 * Adds headimgurl to the QQ fields. Its static setInstance hides the parent's, so
 * WXUserData.setInstance and QQUserData.setInstance write to two separate static fields.
 */
package com.ixlelia.xiangqifood.entity;

/**
 * 微信授权返回的用户信息：QQ 的各项加上 headimgurl
 */
public class WXUserData extends QQUserData {

    private static WXUserData instance;

    private String headimgurl;

    public static void setInstance(WXUserData wxUserData) {
        instance = wxUserData;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
