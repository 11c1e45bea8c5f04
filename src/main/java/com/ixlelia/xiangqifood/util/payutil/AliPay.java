/*
 * Starts an Alipay payment for a server-signed order string and returns the SDK's raw result map.
 */
package com.ixlelia.xiangqifood.util.payutil;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 调起支付宝支付，需在子线程中调用（AliPayUtil.pay）
 */
public class AliPay {
    private Activity activity;

    public AliPay(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param payInfo 服务器签好名的订单信息（checkAliPay.do 的 orderInfo）
     * @return 支付宝返回的结果：resultStatus、result、memo
     */
    public Map<String, String> pay(String payInfo) {
        PayTask alipay = new PayTask(activity);
        // payV2 blocks until the user leaves Alipay, hence the worker thread. The true flag has
        // the SDK show its loading view.
        return alipay.payV2(payInfo, true);
    }
}
