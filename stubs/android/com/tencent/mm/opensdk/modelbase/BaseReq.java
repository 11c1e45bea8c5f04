// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), billing part: the base of the requests an app hands
// to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
