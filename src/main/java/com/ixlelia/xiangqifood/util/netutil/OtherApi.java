package com.ixlelia.xiangqifood.util.netutil;

import com.ixlelia.xiangqifood.application.BaseApplication;
import com.loopj.android.http.RequestParams;

/**
 * 用户资料接口
 * 接口名在代码中没有给出, 按方法名取为 getUserInfo.do / updateUserInfo.do
 */
public class OtherApi {
    /**
     * 获取用户资料(参数 phone)
     */
    public static void getuserlnfo(RequestParams params, BaseResponseNoAlertDialogHandler handler) {
        AsyncHttpClientUtil.post(BaseApplication.applicationContext, "getUserInfo.do", params, handler);
    }

    /**
     * 修改用户资料(参数 phone, uid, name, gender, birthday, 头像 upfile)
     */
    public static void updatedata(RequestParams params, BaseResponseNoAlertDialogHandler handler) {
        AsyncHttpClientUtil.post(BaseApplication.applicationContext, "updateUserInfo.do", params, handler);
    }
}
