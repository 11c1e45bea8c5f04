/*
 * Posts a phone-and-code login. The caller builds the parameters and handles the reply.
 */
package com.ixlelia.xiangqifood.util.netutil;

import com.ixlelia.xiangqifood.application.BaseApplication;
import com.loopj.android.http.RequestParams;

/**
 * 验证码登录接口
 * 接口名在代码中没有给出, 按方法名取为 loginByCode.do
 */
public class NetRequest {
    /**
     * 手机号+验证码登录(参数 phone, code)
     */
    public static void logintoApi(RequestParams params, BaseResponseNoAlertDialogHandler handler) {
        AsyncHttpClientUtil.post(BaseApplication.applicationContext, "loginByCode.do", params, handler);
    }
}
