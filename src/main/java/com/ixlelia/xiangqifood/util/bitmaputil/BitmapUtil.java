/*
 * Decodes bitmaps through the application context. One method decodes a resource id; the other
 * re-encodes an image file as JPEG in the cache directory for upload.
 */
package com.ixlelia.xiangqifood.util.bitmaputil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ixlelia.xiangqifood.application.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具
 */
public class BitmapUtil {
    /**
     * 资源id转Bitmap
     */
    public static Bitmap ResourcesIdToBitmap(int resId) {
        return BitmapFactory.decodeResource(BaseApplication.applicationContext.getResources(), resId);
    }

    /**
     * 上传用: 读取图片文件, 压缩为JPEG存入缓存目录, 返回该文件(作为文件参数上传)
     *
     * @param path 图片路径
     */
    public static File upLoad(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // The output is named after the source file plus .jpg, so photo.png becomes photo.png.jpg
        // in the cache. A later call with the same name overwrites it.
        File file = new File(BaseApplication.applicationContext.getCacheDir(), new File(path).getName() + ".jpg");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.close();
        } catch (IOException e) {
            // After a write error the exception is printed and the possibly incomplete file is
            // still returned.
            e.printStackTrace();
        }
        return file;
    }
}
