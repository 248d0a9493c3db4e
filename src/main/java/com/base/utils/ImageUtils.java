/*
 * Single static helper that re-encodes an image file as a smaller JPEG in the app cache directory.
 * On any failure it returns the input path instead.
 */
package com.base.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.base.common.CApplication;

import java.io.File;
import java.io.FileOutputStream;

public class ImageUtils {

    /**
     * 压缩图片: 大图先按比例缩小 (长边不超过1280), 再以JPEG质量60写入缓存目录的新文件.
     * Returns the new file's path, or the original path if anything fails.
     */
    public static String compressImage(String path) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sampleSize = 1;
            // Doubles the sample size until the longer side fits. Example: for 4000x3000, 4000/1
            // and 4000/2 exceed 1280 but 4000/4 = 1000 does not, so sampleSize 4 decodes about
            // 1000x750.
            while (Math.max(options.outWidth, options.outHeight) / sampleSize > 1280) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            // For an unreadable or non-image path the bounds stay at -1, the loop is skipped, and
            // the decode above returns null, so the input path comes back.
            if (bitmap == null) {
                return path;
            }
            File file = File.createTempFile("compress_", ".jpg", CApplication.getContext().getCacheDir());
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
            out.close();
            bitmap.recycle();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return path;
        }
    }
}
