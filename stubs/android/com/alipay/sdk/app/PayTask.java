// Stand-in for the Alipay app-pay SDK (com.alipay.sdk.app.PayTask, not served on Maven Central): no Alipay app or
// wallet stands behind it, so every payment answers unpaid, as when the user backs out of the cashier
// (resultStatus "6001"). Only test code may set answerPaidForTest; it then answers paid ("9000") with a result that
// names the order string's out_trade_no and total_amount (from its biz_content), as Alipay's app-pay response does.
package com.alipay.sdk.app;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Test code only: true makes the stand-in answer "paid" instead of "user cancelled". */
    public static volatile boolean answerPaidForTest = false;

    public PayTask(Activity activity) {
    }

    /** Pays the order string (key=value&..., values URL-encoded); the result holds resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        if (!answerPaidForTest) {
            return result;
        }
        try {
            String bizContent = "{}";
            for (String pair : orderInfo.split("&")) {
                if (pair.startsWith("biz_content=")) {
                    bizContent = URLDecoder.decode(pair.substring("biz_content=".length()), "UTF-8");
                }
            }
            JSONObject biz = new JSONObject(bizContent);
            JSONObject response = new JSONObject().put("code", "10000").put("msg", "Success")
                    .put("out_trade_no", biz.optString("out_trade_no")).put("total_amount", biz.optString("total_amount"));
            result.put("result", new JSONObject().put("alipay_trade_app_pay_response", response).toString());
            result.put("resultStatus", "9000");
            result.put("memo", "");
        } catch (JSONException | UnsupportedEncodingException e) {
            result.put("resultStatus", "4000");
            result.put("memo", "订单参数错误");
        }
        return result;
    }
}
