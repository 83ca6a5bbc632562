/*
 * Static helpers for requests and the device: building full image addresses, reading the version
 * name, signing request parameters with MD5, and checking whether the GPS provider is on.
 */
package com.brisatix.domain.utils;

import android.content.Context;
import android.location.LocationManager;

import com.zalrifen.network.utils.MD5Util;
import com.zalrifen.network.utils.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ProJectUtils {
    /**
     * 图片完整地址：已是 http 开头的原样返回，否则拼上图片地址
     */
    public static String getImagePathURL(String path) {
        String s = StringUtil.objectToStr(path);
        // A path starting with "http", which also matches "https", is returned unchanged. Any
        // other path, including a relative one, gets the image base prepended.
        if (s.startsWith("http")) {
            return s;
        }
        return "http://api.example/images/" + s;
    }

    /**
     * 当前版本号（versionName），取不到返回 ""
     */
    public static String getAppInfo(Context context) {
        try {
            return StringUtil.getAppInfo(context);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 接口签名：除 sign 外的参数按 key 排序，拼成 k=v&k=v 后 MD5
     */
    public static String getProjectPrivteKey(Map<String, String> map) {
        List<String> keys = new ArrayList<>(map.keySet());
        // Sorting the keys makes the signature independent of map order. For example, {b=2, a=1,
        // sign=x} becomes "a=1&b=2" before hashing.
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            if (key.equals("sign")) {
                continue;
            }
            // The separator test uses the builder's length rather than the loop index, so skipping
            // "sign" first never leaves a leading "&".
            if (sb.length() != 0) {
                sb.append("&");
            }
            sb.append(key).append("=").append(map.get(key));
        }
        return MD5Util.MD5(sb.toString());
    }

    /**
     * GPS 是否打开
     */
    public static boolean isGpsEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // If no location service is available, this returns false instead of throwing.
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
