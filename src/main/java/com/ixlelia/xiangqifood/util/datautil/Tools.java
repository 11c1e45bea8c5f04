/*
 * Small stateless helpers: a toast, a check for an active connected network, and a two-pass bitmap
 * decode. The decode reads the image size first, then picks a power-of-two sample size that
 * shrinks the image toward a target without going below it.
 */
package com.ixlelia.xiangqifood.util.datautil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;

/**
 * 常用工具
 */
public class Tools {
    /**
     * 提示
     *
     * @param isLong 是否长时间显示
     */
    public static void showToast(Context context, String msg, boolean isLong) {
        Toast.makeText(context, msg, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * 是否有网络连接
     */
    public static boolean isConnnected(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when no network is active, which gives false.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * 按目标宽高缩小解码图片数据
     *
     * @param options 解码选项, 为null时新建
     * @param baos    图片数据
     */
    public static Bitmap decodeBitmap(BitmapFactory.Options options, ByteArrayOutputStream baos, int width, int height) {
        if (options == null) {
            // The options object a caller passes in is changed in place and left holding the last
            // decode's settings.
            options = new BitmapFactory.Options();
        }
        byte[] data = baos.toByteArray();
        // The first pass fills only outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int inSampleSize = 1;
        // If either target is zero or negative, no subsampling is done and the image decodes at
        // full size.
        if (width > 0 && height > 0) {
            // The sample size doubles while one more halving still meets both targets. For
            // 4000x3000 toward 800x600, 1 becomes 2 (2000x1500), then 4 (1000x750), then stops
            // because 500 < 800, so the decode gives 1000x750.
            while (options.outWidth / (inSampleSize * 2) >= width
                    && options.outHeight / (inSampleSize * 2) >= height) {
                inSampleSize *= 2;
            }
        }
        options.inSampleSize = inSampleSize;
        // This must be switched off again, or the second call would also return only bounds and no
        // bitmap.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
