/*
 * Opens WeChat to pay an order for which the server has already made a prepay id. The loading
 * dialog is closed once the request is handed over, and a toast is shown if it could not be sent.
 */
package com.ixlelia.xiangqifood.util.payutil;

import com.ixlelia.xiangqifood.ui.activity.PayActivity;
import com.ixlelia.xiangqifood.util.poputil.AlertDialogUtil;
import com.ixlelia.xiangqifood.util.poputil.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：用服务器返回的预支付id（payForOrder.do 的 prepayId）调起微信
 */
public class WXPayUtil {
    // 微信开放平台分配的appid
    public static final String APP_ID = "YOUR_WX_APP_ID";

    public static void Pay(PayActivity payActivity, String prepayId) {
        IWXAPI api = WXAPIFactory.createWXAPI(payActivity, APP_ID);
        PayReq req = new PayReq();
        req.appId = APP_ID;
        req.prepayId = prepayId;
        // sendReq reports only whether the request reached WeChat, not whether payment succeeded.
        boolean sent = api.sendReq(req);
        // 交给微信后关闭加载框
        AlertDialogUtil.closeDialog();
        if (!sent) {
            ToastUtil.showErrorToast(payActivity, "微信支付未完成");
        }
    }
}
