/*
 * Sets Glide's preferred decode format to ARGB_8888 and registers no components of its own. Glide
 * calls applyOptions with its builder before the Glide singleton is created.
 */
package com.ixlelia.xiangqifood.util.imageutil;

import a.does.not.Exists0;

import android.content.Context;
import android.os.Build;

import com.ali.fixHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.GlideModule;

public class MyGlideModule implements GlideModule {
    static {
        fixHelper.fixfunc(new int[]{9583, 9584, 9585});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    // 图片按ARGB_8888解码
    @Override public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
    }

    // 不替换Glide的组件
    @Override public void registerComponents(Context context, Glide glide) {
    }
}
