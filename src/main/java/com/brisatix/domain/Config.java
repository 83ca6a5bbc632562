/*
 * Static helpers for the rest of the app. getSystem reports which vendor push system to use: it
 * first probes MIUI and EMUI system properties through getProp, and only then falls back to the
 * manufacturer string. getLoginIsState reads a server result code and returns true only for ok. On
 * any other code it shows msg if there is one. For token_invalid it also clears the stored loginId
 * and restarts the app at the login screen.
 */
package com.brisatix.domain;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.brisatix.domain.ui.myActivity.Login.LoginActivity;
import com.zalrifen.network.utils.SPUtils;
import com.zalrifen.network.utils.StringUtil;

import java.lang.reflect.Method;

public class Config {

    /**
     * 手机厂商的推送系统：小米 sys_miui，华为 sys_emui，其他 sys_other
     */
    public static String getSystem() {
        // A ROM property outranks the manufacturer. A Xiaomi-made device whose MIUI property is
        // empty still reaches the manufacturer check below and gets sys_miui there.
        if (getProp("ro.miui.ui.version.name").length() != 0) {
            return "sys_miui";
        }
        if (getProp("ro.build.version.emui").length() != 0) {
            return "sys_emui";
        }
        // Build.MANUFACTURER is guarded against null and lowercased, so "Xiaomi" and "HONOR" both
        // match.
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        if (manufacturer.contains("xiaomi")) {
            return "sys_miui";
        } else if (manufacturer.contains("huawei") || manufacturer.contains("honor")) {
            return "sys_emui";
        }
        return "sys_other";
    }

    //读取系统属性，读不到返回""
    private static String getProp(String key) {
        try {
            // SystemProperties is not in the public SDK, so it is reached by reflection.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            // The receiver is null because get is static. The "" default makes a missing key
            // return empty, and any reflection failure also ends as "".
            Object value = get.invoke(null, key, "");
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 接口返回 ok 时为 true；否则提示 msg，登录失效（token_invalid）时清除登录并回到登录页
     */
    public static boolean getLoginIsState(String res, Context context, String msg) {
        if ("ok".equalsIgnoreCase(res)) {
            return true;
        }
        if (msg != null && msg.length() != 0) {
            StringUtil.myToast(context, msg);
        }
        if ("token_invalid".equalsIgnoreCase(res)) {
            SPUtils.put(context, "loginId", "");
            Intent intent = new Intent(context, LoginActivity.class);
            // NEW_TASK lets a non-Activity context start the screen. CLEAR_TASK removes the old
            // back stack, so Back cannot return to pages that need the cleared login.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
        // token_invalid also returns false, after the redirect has been started.
        return false;
    }
}
