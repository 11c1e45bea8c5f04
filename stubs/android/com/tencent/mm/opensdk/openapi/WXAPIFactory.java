// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk, not served on Maven Central), billing part: no WeChat
// app stands behind it, so WeChat never takes a payment: sendReq answers false (unpaid).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return req -> false;
    }
}
