/*
 * Writes a bitmap to a file path at quality 100, choosing PNG unless an already existing file's
 * name ends in a JPEG extension. Every I/O failure is printed and swallowed, so callers get no
 * signal that the write failed.
 */
package com.brisatix.domain.ui.mapUtils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraUtils {
    /**
     * 保存位图到指定文件路径中
     */
    public static void saveBitmap2Path(String path, Bitmap bitmap) {
        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
        //文件
        File file = new File(path);
        // A file that does not exist yet is created and always written as PNG; its extension is
        // not inspected.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            //path中获取图片格式
            int i = path.lastIndexOf(".");
            String suffix = path.substring(i + 1, path.length()).toUpperCase();
            switch (suffix) {
                case "JPEG":
                    format = Bitmap.CompressFormat.JPEG;
                    break;
            }
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(format, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != fos) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
