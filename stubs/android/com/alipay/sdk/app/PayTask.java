// Stand-in for the Alipay app-pay SDK (com.alipay.sdk.app.PayTask, not served on Maven Central): no
// Alipay app or wallet stands behind it, so by default every payment answers unpaid, as when the
// user backs out of the cashier: resultStatus "6001". Only test code may set answerPaidForTest; the
// stand-in then answers a successful payment ("9000") whose result names the order's out_trade_no
// and total_amount from the given order string, the way Alipay's app-pay response does.
package com.alipay.sdk.app;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PayTask {

    /** Test code only: true makes the stand-in answer "paid" instead of "user cancelled". */
    public static volatile boolean answerPaidForTest = false;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Pays the signed order string (app_id=..&biz_content={..}&..&sign=..) and returns the result
     * map with the keys resultStatus, result and memo. Runs on the caller's (worker) thread.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<String, String>();
        if (!answerPaidForTest) {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户中途取消");
            return result;
        }
        Map<String, String> params = parseOrder(orderInfo);
        JSONObject response = new JSONObject();
        JSONObject payResponse = new JSONObject();
        try {
            JSONObject bizContent = new JSONObject(params.containsKey("biz_content") ? params.get("biz_content") : "{}");
            payResponse.put("code", "10000");
            payResponse.put("msg", "Success");
            payResponse.put("app_id", params.containsKey("app_id") ? params.get("app_id") : "");
            payResponse.put("out_trade_no", bizContent.optString("out_trade_no"));
            payResponse.put("trade_no", UUID.randomUUID().toString().replace("-", ""));
            payResponse.put("total_amount", bizContent.optString("total_amount"));
            payResponse.put("seller_id", "");
            payResponse.put("charset", params.containsKey("charset") ? params.get("charset") : "utf-8");
            payResponse.put("timestamp", params.containsKey("timestamp") ? params.get("timestamp") : "");
            response.put("alipay_trade_app_pay_response", payResponse);
            response.put("sign", "");
            response.put("sign_type", params.containsKey("sign_type") ? params.get("sign_type") : "RSA2");
        } catch (JSONException e) {
            // biz_content that is not JSON: the cashier refuses the order
            result.put("resultStatus", "4000");
            result.put("result", "");
            result.put("memo", "订单参数错误");
            return result;
        }
        result.put("resultStatus", "9000");
        result.put("result", response.toString());
        result.put("memo", "");
        return result;
    }

    // key=value&key=value, values URL-encoded
    private static Map<String, String> parseOrder(String orderInfo) {
        Map<String, String> params = new HashMap<String, String>();
        if (orderInfo == null) {
            return params;
        }
        for (String pair : orderInfo.split("&")) {
            int i = pair.indexOf('=');
            if (i <= 0) {
                continue;
            }
            try {
                params.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                params.put(pair.substring(0, i), pair.substring(i + 1));
            }
        }
        return params;
    }
}
