/*
 * Profile bean with getters only. No setters are declared, so these four fields cannot be changed
 * through the methods of this class.
 */
package com.ixlelia.xiangqifood.entity;

/**
 * 用户资料
 */
public class UserInfoData {

    private String username;
    private String usergender;
    private String userbirthday;
    private String userimage;

    public String getUsername() {
        return username;
    }

    public String getUsergender() {
        return usergender;
    }

    public String getUserbirthday() {
        return userbirthday;
    }

    public String getUserimage() {
        return userimage;
    }
}
