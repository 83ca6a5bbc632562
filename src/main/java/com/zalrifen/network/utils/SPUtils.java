/*
 * Stores every value as a string in the app-private preferences file "data", and reads it back as
 * a String or the default's toString().
 */
package com.zalrifen.network.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取，全部存在 "data" 文件里，值按字符串存
 */
public class SPUtils {
    private static final String FILE_NAME = "data";

    public static void put(Context context, String key, Object object) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so an immediate get sees the new value.
        sp.edit().putString(key, StringUtil.objectToStr(object)).apply();
    }

    /**
     * 没存过时返回 defaultObject
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }
}
