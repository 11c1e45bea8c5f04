/*
 * Starts an Alipay payment on a new thread and reports the raw result map twice: first to the
 * caller's PayResultCallBack on that worker thread, then as a message to a static Handler that
 * wraps it in PayResult and hands it to PayActivity.Payfinished. The activity and order id the
 * handler uses live in static fields that pay sets before the thread starts, so each call
 * overwrites those of the previous one.
 */
package com.ixlelia.xiangqifood.util.payutil;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixlelia.xiangqifood.ui.BaseActivity;
import com.ixlelia.xiangqifood.ui.activity.PayActivity;
import com.ixlelia.xiangqifood.util.testutil.MLogUtil;

import java.util.Map;

public class AliPayUtil {
    // 商户PID
    public static final String PID = "";
    // 商户收款账号
    public static final String TARGET_ID = "";
    // 商户私钥
    public static final String RSA_PRIVATE = "";
    // 支付宝分配的appid号
    public static final String APPID = "YOUR_ALIPAY_APP_ID";

    /**
     * Message codes for mHandler; only SDK_PAY_FLAG is acted on, and the auth code is received and
     * ignored.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    private static String payInfo;

    private static int Payordertype;

    private static PayActivity payActivity;

    private static String PayorderId;

    @SuppressLint("HandlerLeak")
    private static Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    MLogUtil.dLogPrint("获取的支付结果："+payResult.toString());
                    PayActivity.Payfinished(payResult,payActivity, PayorderId);
                    break;

                case SDK_AUTH_FLAG: {
                    break;
                }
                default:
                    break;
            }

        };
    };


    public void payV2(View v) {

    }


    public void authV2(View v) {

    }


    public void h5Pay(View v) {

    }


    public void getSDKVersion() {

    }

    public static void pay(final BaseActivity baseActivity, String pay_Info, final String orderId, final int ordertype, final PayResultCallBack payResultCallBack) {
        // The caller must be a PayActivity; any other BaseActivity throws ClassCastException here,
        // before any thread starts.
        payActivity = (PayActivity) baseActivity;
        PayorderId = orderId;
        Payordertype = ordertype;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                AliPay aliPay = new AliPay(baseActivity);
                // Runs on the worker thread; the same result map goes unchanged to the callback
                // and to the handler.
                Map<String, String> result = aliPay.pay(pay_Info);
                MLogUtil.dLogPrint("支付宝传来的原始数据"+result.toString());
                // Called on the worker thread, so the callback must not touch views directly.
                payResultCallBack.onPayFinished(result);

                // 交给主线程的Handler处理支付结果
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    public interface PayResultCallBack {
        void onPayFinished(Map<String, String> result);
    }
}
