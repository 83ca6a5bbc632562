/*
 * Downsampling happens during decode, so the full-size pixels are not loaded into memory. The
 * result is written as a new file and the source is only read.
 */
package com.brisatix.domain.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩
 */
public class BitmapUtils {

    /**
     * 把拍好的照片缩到长边不超过 1280，按 JPEG 80% 质量另存到同目录下的 ys_ 文件，返回该文件
     */
    public static File decodeFile(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions. If the file cannot be decoded, outWidth and
        // outHeight are -1, the loop is skipped, and the second decode returns null, which reaches
        // the IOException below.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int inSampleSize = 1;
        // For example, 4000x3000: 4000 > 1280 gives 2, 2000 > 1280 gives 4, then 1000x750 fits and
        // decoding uses 4.
        while (options.outWidth / inSampleSize > 1280 || options.outHeight / inSampleSize > 1280) {
            inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("图片读取失败：" + path);
        }
        File source = new File(path).getAbsoluteFile();
        // The name keeps the original extension even though the content is JPEG, and an existing
        // ys_ file is overwritten.
        File file = new File(source.getParentFile(), "ys_" + source.getName());
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } finally {
            out.close();
        }
        return file;
    }
}
