/*
 * Builds a temporary PNG path for map snapshots in the app's cache directory.
 */
package com.brisatix.domain.ui.mapUtils;

import com.brisatix.domain.MyApplication;

import java.io.File;

/**
 * 地图截图的临时文件
 */
public class FileUtils {

    /**
     * 在应用缓存目录下返回一个新的png文件（文件本身由写入方创建）
     */
    public static File createTmpFile() {
        File dir = MyApplication.getContext().getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is unavailable, so the internal
        // cache is used instead.
        if (dir == null) {
            dir = MyApplication.getContext().getCacheDir();
        }
        // Two calls within the same millisecond get the same name.
        return new File(dir, "map_" + System.currentTimeMillis() + ".png");
    }
}
