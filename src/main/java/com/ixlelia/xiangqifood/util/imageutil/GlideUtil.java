/*
 * Starts Glide loads into an ImageView from a URL string, resource id, Uri or in-memory Bitmap
 * through static helpers. Each helper combines a disk cache strategy, a memory-cache choice, an
 * optional transformation, and placeholder and error images. NoCache variants use
 * DiskCacheStrategy.NONE and skip the memory cache, so every load goes back to the source. Circle
 * variants apply GlideCircleTransform, and Layer variants apply GlideLayerTransform. PauseRequests
 * and ResumeRequests act on the request manager of the application context stored in mContext. A
 * nested GlideModule sets the same decode option as MyGlideModule.
 */
package com.ixlelia.xiangqifood.util.imageutil;

import a.does.not.Exists0;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.widget.ImageView;

import com.ali.fixHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.module.GlideModule;
import com.ixlelia.xiangqifood.R;
import com.ixlelia.xiangqifood.application.BaseApplication;

import java.io.ByteArrayOutputStream;

public class GlideUtil {
    /**
     * Read once when the class is initialised, so BaseApplication.applicationContext must already
     * be set before GlideUtil is first used.
     */
    private static Context mContext = BaseApplication.applicationContext;

    static {
        fixHelper.fixfunc(new int[]{4580, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    /**
     * RESULT keeps only the fitCenter output on disk, and with the memory cache skipped each bind
     * decodes again from that disk copy.
     */
    public static void GlideLoader(Context context, ImageView imgView, String imgUrl) {
        Glide.with(context)
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .skipMemoryCache(true)
                .fitCenter()
                .placeholder(R.mipmap.loading)
                .error(R.mipmap.err)
                .into(imgView);
    }
    /**
     * Nothing is cached in memory or on disk, so the URL is fetched again on every call, which
     * suits images whose content changes under the same URL.
     */
    public static void GlideLoaderNoCache(Context context, ImageView imgView, String imgUrl) {
        Glide.with(context)
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .fitCenter()
                .placeholder(R.mipmap.loading)
                .error(R.mipmap.err)
                .into(imgView);
    }
    /**
     * Uses the same cache setup as GlideLoader, but the index image serves as both placeholder and
     * error image, so a failed load looks like one still in progress.
     */
    public static void GlideIndexLoader(Context context, ImageView imgView, String imgUrl) {
        Glide.with(context)
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .skipMemoryCache(true)
                .fitCenter()
                .placeholder(R.mipmap.index)
                .error(R.mipmap.index)
                .into(imgView);
    }
    /**
     * Glide.clear cancels any pending load for this view and releases the resource it showed.
     */
    public static void GlideClear(Context context, ImageView imgView) {
        Glide.clear(imgView);
    }
    /**
     * ALL caches both the original and the transformed image, and thumbnail(0.5f) first shows a
     * half-size version while the full one loads.
     */
    public static void GlideLoader(Context context, ImageView imgView, int resourceId) {
        Glide.with(context)
                .load(resourceId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .thumbnail( 0.5f )
                .placeholder(R.mipmap.loading)
                .error(R.mipmap.err)
                .into(imgView);
    }
    /**
     * Circle-cropped resource load with both caches enabled.
     */
    public static void GlideLoaderCircle(Context context, ImageView imgView, int resourceId) {
        Glide.with(context)
                .load(resourceId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideCircleTransform(context))
                .placeholder(R.mipmap.loading)
                .error(R.mipmap.err)
                .into(imgView);
    }

    public static void GlideLoaderCircleNoCache(Context context, ImageView imgView, int resourceId) {
        Glide.with(context)
                .load(resourceId)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .transform(new GlideCircleTransform(context))
                .placeholder(R.mipmap.loading)
                .error(R.mipmap.err)
                .into(imgView);
    }

    /**
     * Same as GlideLoaderCircle except that err_3 is shown on failure.
     */
    public static void GlideLoaderCircle2(Context context, ImageView imgView, int resourceId) {
        Glide.with(context)
                .load(resourceId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideCircleTransform(context))
                .placeholder(R.mipmap.loading)
                .error(R.mipmap.err_3)
                .into(imgView);
    }


    /**
     * Glide is given the Bitmap as bytes, so it is re-encoded as JPEG at quality 100 first; JPEG
     * has no alpha channel, so any transparency in the bitmap is lost.
     */
    public static void GlideLoaderCircleNoCache(Context context, ImageView imgView, Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] imgUrl = baos.toByteArray();
        Glide.with(context)
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .transform(new GlideCircleTransform(context))
                .placeholder(R.mipmap.loading)
                .error(R.mipmap.err)
                .into(imgView);
    }

    public static void GlideLoaderCircle(Context context, ImageView imgView, Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] imgUrl = baos.toByteArray();
        Glide.with(context)
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideCircleTransform(context))
                .placeholder(R.mipmap.loading)
                .error(R.mipmap.err)
                .into(imgView);
    }

    /**
     * This constructor leaves GlideLayerTransform's static overlay id unchanged, so the overlay is
     * whichever id was stored last.
     */
    public static void GlideLoaderLayer(Context context, ImageView imgView, String url) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideLayerTransform(context))
                .placeholder(R.mipmap.loading)
                .error(R.mipmap.err)
                .into(imgView);
    }

    /**
     * Constructing the transform with res stores it as the static overlay id before the load runs.
     */
    public static void GlideLoaderLayer(Context context, ImageView imgView, String url,int res) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideLayerTransform(context,res))
                .placeholder(R.mipmap.loading)
                .error(R.mipmap.err)
                .into(imgView);
    }

    public static void GlideLoaderCircleNoCache(Context context, ImageView imgView, Uri uri) {
        Glide.with(context)
                .load(uri)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .transform(new GlideCircleTransform(context))
                .placeholder(R.mipmap.loading)
                .error(R.mipmap.err)
                .into(imgView);
    }
    public static void GlideLoaderCircle(Context context, ImageView imgView, Uri uri) {
        Glide.with(context)
                .load(uri)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideCircleTransform(context))
                .placeholder(R.mipmap.loading)
                .error(R.mipmap.err)
                .into(imgView);
    }
    /**
     * Uri and String circle loads mirror the resource-id pair: NoCache bypasses both caches, and
     * the plain variant caches everything.
     */
    public static void GlideLoaderCircleNoCache(Context context, ImageView imgView, String url) {
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .transform(new GlideCircleTransform(context))
                .placeholder(R.mipmap.loading)
                .error(R.mipmap.err)
                .into(imgView);
    }
    public static void GlideLoaderCircle(Context context, ImageView imgView, String url) {
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideCircleTransform(context))
                .placeholder(R.mipmap.loading)
                .error(R.mipmap.err)
                .into(imgView);
    }

    /**
     * Same as the String GlideLoaderCircle except that err_2 is shown on failure.
     */
    public static void GlideLoaderCircle2(Context context, ImageView imgView, String url) {
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideCircleTransform(context))
                .placeholder(R.mipmap.loading)
                .error(R.mipmap.err_2)
                .into(imgView);
    }

    /**
     * Stops Glide from starting requests tied to the application context until ResumeRequests is
     * called; the two calls are meant to be paired.
     */
    public static void PauseRequests(){
        Glide.with(mContext).pauseRequests();
    }
    public static void ResumeRequests(){
        Glide.with(mContext).resumeRequests();
    }

    /**
     * Applies the same options as MyGlideModule.
     */
    public class GlideConfiguration implements GlideModule {
        static {
            fixHelper.fixfunc(new int[]{6518, 6519, 6520});
            if (Build.VERSION.SDK_INT <= 0) {
                Exists0.class.toString();
            }
        }

        // 图片按ARGB_8888解码
        @Override public void applyOptions(Context context, GlideBuilder builder) {
            // PREFER_ARGB_8888 decodes at 4 bytes per pixel instead of RGB_565's 2, keeping alpha
            // and full colour precision at twice the memory.
            builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
        }

        // 不替换Glide的组件
        @Override public void registerComponents(Context context, Glide glide) {
        }
    }
}
