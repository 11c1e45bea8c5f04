/*
 * Bean for the user data returned by a QQ sign-in: openid, nickname, profile image URL and screen
 * name. setInstance keeps one object in a static field. WXUserData extends this class but declares
 * its own static field and setInstance, so setting one does not change the other.
 */
package com.ixlelia.xiangqifood.entity;

/**
 * QQ授权返回的用户信息
 */
public class QQUserData {

    /**
     * Written by setInstance; it holds whatever object was passed last, including null.
     */
    private static QQUserData instance;

    private String openid;
    private String nickname;
    private String profile_image_url;
    private String screen_name;

    public static void setInstance(QQUserData qqUserData) {
        instance = qqUserData;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getProfile_image_url() {
        return profile_image_url;
    }

    public void setProfile_image_url(String profile_image_url) {
        this.profile_image_url = profile_image_url;
    }

    public String getScreen_name() {
        return screen_name;
    }

    public void setScreen_name(String screen_name) {
        this.screen_name = screen_name;
    }
}
