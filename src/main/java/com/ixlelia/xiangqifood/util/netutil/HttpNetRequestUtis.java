/*
 * Sends the posts several screens share. Each method fills RawParams from global state, either the
 * logged-in user's id or the current city, then posts to the named endpoint through
 * AsyncHttpClientUtil with the application context. The caller's handler receives the reply.
 */
package com.ixlelia.xiangqifood.util.netutil;

import com.ixlelia.xiangqifood.application.BaseApplication;
import com.ixlelia.xiangqifood.entity.UserData;

/**
 * 页面共用的网络请求
 */
public class HttpNetRequestUtis {
    /**
     * 登录用户的购物车
     */
    public static void getUserCarts(BaseResponseNoAlertDialogHandler.ResponseHandler handler) {
        RawParams rawParams = new RawParams();
        // Reads the id from UserData, so this is meant to be called once a user is logged in.
        rawParams.put("accountId", UserData.getInstance().getId());
        AsyncHttpClientUtil.post(BaseApplication.applicationContext, "getCart.do", rawParams.done(), handler);
    }

    /**
     * 当前城市的企业资讯, 第page页
     */
    public static void applyLists(int page, BaseResponseNoAlertDialogHandler handler) {
        RawParams rawParams = new RawParams();
        rawParams.put("city", BaseApplication.cityId);
        // The page number is sent as text, so 2 becomes "2".
        rawParams.put("page", page + "");
        AsyncHttpClientUtil.post(BaseApplication.applicationContext, "getEnterpriseInformation.do", rawParams.done(), handler);
    }

    /**
     * 当前城市的美食文章, 第page页(TastyActivity, TastyFragment)
     * 接口名在代码中没有给出, 按 getHomeList.do 的写法取为 getTastyList.do
     */
    public static void tastyLists(int page, BaseResponseNoAlertDialogHandler handler) {
        RawParams rawParams = new RawParams();
        rawParams.put("city", BaseApplication.cityId);
        rawParams.put("page", page + "");
        AsyncHttpClientUtil.post(BaseApplication.applicationContext, "getTastyList.do", rawParams.done(), handler);
    }
}
