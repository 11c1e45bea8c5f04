// Stand-in for the Umeng social SDK (not served on Maven Central): its log helper, used by
// GoodsInfoWebActivity; writes to the Android log.
package com.umeng.socialize.utils;

public class Log {

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
