/*
 * Crops a loaded image to a square from its top-left corner and draws a resource bitmap over it as
 * a Glide bitmap transformation. The overlay id is kept in a static field that only the
 * two-argument constructor sets. getId adds that id to Glide's cache key, so the same image with
 * different overlays is cached separately.
 */
package com.ixlelia.xiangqifood.util.imageutil;

import a.does.not.Exists0;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;

import com.ali.fixHelper;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.ixlelia.xiangqifood.util.bitmaputil.BitmapUtil;

public class GlideLayerTransform extends BitmapTransformation {

    static {
        fixHelper.fixfunc(new int[]{2787, 2788, 2789, 2790});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    // 图片上面盖一层资源图(resId)
    @Override protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return Layer(pool, toTransform);
    }

    private static int resId;

    private static Bitmap Layer(BitmapPool pool, Bitmap source) {

        if (source == null) return null;

        // The shorter side sets the output, so an 800x600 source gives a 600x600 result taken from
        // its top-left corner.
        int size = Math.min(source.getWidth(), source.getHeight());

        // The overlay is cut to the same size x size region from its own top-left corner, so the
        // resource bitmap must be at least size pixels in both dimensions or Bitmap.createBitmap
        // throws.
        Bitmap bitmap2 = Bitmap.createBitmap(BitmapUtil.ResourcesIdToBitmap(resId), 0, 0, size, size);

        // A pooled ARGB_8888 bitmap of the exact size is reused when Glide has one; otherwise a
        // copy of the source's top-left square is used as the canvas.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source, 0, 0, size, size);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // SRC_OVER lets transparent pixels of the overlay show the image underneath.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

        // Draw the source first, then the overlay resource on top of it
        canvas.drawBitmap(source, 0, 0, null);
        canvas.drawBitmap(bitmap2, 0, 0, paint);

        return result;
    }

    public GlideLayerTransform(Context context) {
        super(context);

    }

    public GlideLayerTransform(Context context, int res) {
        super(context);
        resId = res;
    }

    // 缓存键: 盖的资源不同, 结果不同
    @Override public String getId() {
        return getClass().getName() + resId;
    }
}
