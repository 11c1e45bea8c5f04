package com.ixlelia.xiangqifood.util.imageutil;

import a.does.not.Exists0;

import android.content.Context;
import android.os.Build;

import com.ali.fixHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.GlideModule;

public class MyGlideModule implements GlideModule {
    static {
        fixHelper.fixfunc(new int[]{9583, 9584, 9585});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    @Override public native void applyOptions(Context context, GlideBuilder builder);

    @Override public native void registerComponents(Context context, Glide glide);
}
