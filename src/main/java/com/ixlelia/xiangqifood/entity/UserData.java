/*
 * Keeps the signed-in user in one static field. getInstance hands out an empty UserData when none
 * is set. setInstance replaces it with a parsed user; passing null clears it, so the next
 * getInstance builds a fresh empty object.
 */
package com.ixlelia.xiangqifood.entity;

/**
 * 登录用户数据，登录接口返回的 "userData"。全局只保留一个实例。
 */
public class UserData {

    /**
     * Replacing it with setInstance does not update references taken earlier; those keep pointing
     * at the old user.
     */
    private static UserData instance;

    /**
     * id is null on the empty object that getInstance creates.
     */
    private String id;
    private String username;
    private String nickname;
    private String headimgurl;
    private String type;
    /**
     * The user's city, held as an id string and a name string.
     */
    private String city_id;
    private String city_name;

    /**
     * 没有用户时返回一个空的用户(未登录)，不会返回 null
     */
    public static UserData getInstance() {
        if (instance == null) {
            instance = new UserData();
        }
        return instance;
    }

    public static void setInstance(UserData userData) {
        instance = userData;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }
}
