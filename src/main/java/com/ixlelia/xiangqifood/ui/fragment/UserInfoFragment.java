package com.ixlelia.xiangqifood.ui.fragment;

/**
 * 打开 UserInfoActivity 时所带资料的 extra 键
 */
public class UserInfoFragment {
    // 昵称（UserInfoActivity 用它填 nick_name）
    public static final String CITY = "CITY";
    // 头像地址
    public static final String ICON = "ICON";
    // 生日
    public static final String BIRTHDAY = "BIRTHDAY";
    // 性别
    public static final String PREF = "PREF";
}
