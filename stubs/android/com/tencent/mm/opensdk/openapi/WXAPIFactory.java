// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), billing part only. No WeChat app stands
// behind it, so by default it answers unpaid: sendReq returns false, as when WeChat does not take
// the payment. Only test code may set answerPaidForTest; WeChat then takes every complete request
// (sendReq true). The request must be complete (PayReq.checkArgs) and the app registered either way.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {

    /** Test code only: true makes the stand-in take the payment instead of refusing it. */
    public static volatile boolean answerPaidForTest = false;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new WXApi();
    }

    private static class WXApi implements IWXAPI {
        private String registeredAppId;

        @Override
        public boolean registerApp(String appId) {
            if (appId == null || appId.length() == 0) {
                return false;
            }
            registeredAppId = appId;
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (req == null || !req.checkArgs() || registeredAppId == null) {
                return false;
            }
            return answerPaidForTest;
        }
    }
}
