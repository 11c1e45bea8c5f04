/*
 * Static helpers that build an explicit Intent for a target activity class and start it. Variants
 * can copy a Bundle into the extras or pass a request code to get a result back.
 */
package com.ixlelia.xiangqifood.util.activityutil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转
 */
public class ActivityJump {
    /**
     * 跳转 不带数据
     */
    public static void NormalJump(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }

    /**
     * 跳转 带数据(放入intent的extras)
     */
    public static void BundleJump(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 跳转 需要获取处理结果的
     */
    public static void JumpForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, cls);
        intent.putExtras(bundle);
        // The result comes back to this activity's onActivityResult with the same requestCode.
        activity.startActivityForResult(intent, requestCode);
    }
}
