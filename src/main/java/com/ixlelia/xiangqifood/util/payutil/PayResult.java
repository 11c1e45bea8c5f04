/*
 * Copies the resultStatus, result and memo entries of Alipay's raw result map into fields and
 * ignores any other key. A key that is absent leaves its field null.
 */
package com.ixlelia.xiangqifood.util.payutil;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝的支付结果：resultStatus（9000 成功，8000 处理中，6001 用户取消，4000 失败）、result、memo
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // The map must not be null. Each known key's value is read as the keys are walked.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
