package com.ixlelia.xiangqifood.util.bitmaputil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.ixlelia.xiangqifood.application.BaseApplication;

import java.io.ByteArrayOutputStream;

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
     * 上传用: 读取图片文件, 压缩为JPEG后转为Base64字符串
     *
     * @param path 图片路径
     */
    public static String upLoad(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
    }
}
