package com.ixlelia.xiangqifood.ui.divider;

import a.does.not.Exists0;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;

import com.ali.fixHelper;

/**
 * Every position shares the single Drawable captured here, so its bounds and state are reused for
 * each divider.
 */
class BuilderDrawableProvider implements FlexibleDividerDecoration.DrawableProvider {

    final FlexibleDividerDecoration.Builder builder;
    final Drawable drawable;

    static {
        fixHelper.fixfunc(new int[]{2870, 2871});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    @Override
    public Drawable drawableProvider(int position, RecyclerView parent)
    {
         return this .drawable;
    }

    BuilderDrawableProvider(FlexibleDividerDecoration.Builder builder, Drawable drawable)
    {
        this .builder = builder;
        this .drawable = drawable;
    }
}
