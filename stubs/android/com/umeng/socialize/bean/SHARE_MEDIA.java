// Stand-in for the Umeng social SDK (not served on Maven Central): the share and sign-in targets
// the app names (WebViewActivity, GoodsInfoWebActivity, PopWindowUtil, LoginActivity).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SMS,
    EMAIL
}
