/*
 * Turns a bitmap into a PNG file in a given directory, and turns an image file into a JPEG byte
 * stream kept near 100 KB for upload. The two methods share no state.
 */
package com.ixlelia.xiangqifood.util.datautil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片文件
 */
public class ImageUtil {
    /**
     * Bitmap保存为文件(PNG)
     *
     * @param path 目录
     * @param name 文件名
     */
    public static File bitmap2File(Bitmap bitmap, String path, String name) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, name);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 压缩图片文件为不超过100KB的JPEG, 返回上传用的数据流
     */
    public static InputStream compressImage(File file) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Integer division in the KB check means the loop runs only from 103424 bytes (101 × 1024)
        // upward. Quality steps 100, 90 … 10 and stops at 10 even if the image is still larger.
        while (baos.size() / 1024 > 100 && quality > 10) {
            // The buffer must be cleared so that each try replaces the previous bytes instead of
            // being appended to them.
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        return new ByteArrayInputStream(baos.toByteArray());
    }
}
