// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), billing part only: the base of the
// requests an app hands to WeChat. Only what WXPayUtil needs.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {

    /** Whether the request carries everything WeChat needs; WeChat refuses it otherwise. */
    public abstract boolean checkArgs();
}
