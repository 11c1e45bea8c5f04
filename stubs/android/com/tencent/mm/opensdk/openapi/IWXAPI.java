// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), billing part: the app's handle on WeChat (what
// WXPayUtil calls).
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    /** Hands the request to WeChat; false when WeChat does not take it. */
    boolean sendReq(BaseReq req);
}
