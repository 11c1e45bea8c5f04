// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), billing part: the app-pay request made from the
// server's prepay id (the fields WXPayUtil sets).
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String prepayId;
}
