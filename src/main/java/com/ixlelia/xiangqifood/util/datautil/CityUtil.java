/*
 * Provides the app's image cache directory and share image address, both set once when the class
 * loads, and scales a bitmap to an exact size. BaseApplication.applicationContext must be set
 * before this class is first used.
 */
package com.ixlelia.xiangqifood.util.datautil;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.ixlelia.xiangqifood.application.BaseApplication;
import com.ixlelia.xiangqifood.util.configutil.Config;

/**
 * 路径与图片缩放
 */
public class CityUtil {
    /**
     * 图片缓存目录(应用缓存目录)
     */
    public static final String IMAGECACHEPATH = BaseApplication.applicationContext.getCacheDir().getPath();
    /**
     * 分享用图片地址(服务器上的 share.png)
     */
    public static final String SHAREURL = Config.getServer("http://api.foodapp.example:80") + "/xiangqi/xiangqifood/share.png";

    /**
     * 缩放图片到指定宽高
     */
    public static Bitmap zoom(Bitmap bitmap, int width, int height) {
        Matrix matrix = new Matrix();
        // Each axis scales on its own as target over source, so aspect ratio is not kept: 400x200
        // to 100x100 gives factors 0.25 and 0.5.
        matrix.postScale((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        // The whole source area is drawn through the matrix, and filtering smooths the scaled
        // pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
