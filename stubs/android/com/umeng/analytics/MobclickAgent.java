// Stand-in for the Umeng analytics SDK (not served on Maven Central): BaseActivity reports each page
// resume and pause here. There is no analytics service behind it, so both calls do nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
