package com.ixlelia.xiangqifood.util.payutil;

import com.ixlelia.xiangqifood.ui.activity.PayActivity;
import com.ixlelia.xiangqifood.util.poputil.AlertDialogUtil;
import com.ixlelia.xiangqifood.util.poputil.ToastUtil;
import com.ixlelia.xiangqifood.util.securityutil.MD5Util;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.UUID;

/**
 * 微信支付：用服务器返回的预支付id（payForOrder.do 的 prepayId）调起微信
 */
public class WXPayUtil {
    // 微信开放平台分配的appid
    public static final String APP_ID = "YOUR_WX_APP_ID";
    // 商户号
    public static final String MCH_ID = "YOUR_WX_MCH_ID";
    // 商户API密钥
    public static final String API_KEY = "YOUR_WX_API_KEY";

    public static void Pay(PayActivity payActivity, String prepayId) {
        IWXAPI api = WXAPIFactory.createWXAPI(payActivity, APP_ID);
        api.registerApp(APP_ID);
        PayReq req = new PayReq();
        req.appId = APP_ID;
        req.partnerId = MCH_ID;
        req.prepayId = prepayId;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = UUID.randomUUID().toString().replace("-", "");
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        // 参数按名字排序后拼上密钥做MD5（大写）
        req.sign = MD5Util.encryptionToMD5("appid=" + req.appId
                + "&noncestr=" + req.nonceStr
                + "&package=" + req.packageValue
                + "&partnerid=" + req.partnerId
                + "&prepayid=" + req.prepayId
                + "&timestamp=" + req.timeStamp
                + "&key=" + API_KEY).toUpperCase();
        boolean sent = api.sendReq(req);
        // 交给微信后关闭加载框
        AlertDialogUtil.closeDialog();
        if (!sent) {
            ToastUtil.showErrorToast(payActivity, "微信支付未完成");
        }
    }
}
