/*
 * Static helpers for turning streams and maps into text, null-tolerant substring matching, a
 * centred short toast and reading the app's version name.
 */
package com.zalrifen.network.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.Set;

public class StringUtil {

    /**
     * Reads the stream line by line with the platform default charset and ends every line with \n,
     * so "a\r\nb" becomes "a\nb\n"; on a read error the text gathered so far is returned.
     */
    public static String convertStreamToString(InputStream is) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // The caller's stream is closed here as well, so it cannot be read again after
                // this call.
                is.close();
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * Joins the entries as key=value pairs separated by &, in the map's key iteration order, so
     * {a=1, b=2} gives "a=1&b=2"; a null or empty map gives null, and values are not URL-encoded.
     */
    public static String mapToStrParams(Map params) {
        String strParams = null;
        if (params != null && !params.isEmpty()) {
            strParams = "";
            Set keys = params.keySet();
            if (keys != null) {
                for (Object o : keys) {
                    Object s = params.get(o);
                    strParams += o + "=" + s + "&";
                }
                // Removes the trailing & that the loop leaves after the last pair.
                strParams = strParams.substring(0, strParams.length() - 1);
            }
        }

        return strParams;
    }

    public static String objectToStr(Object a) {
        return a == null ? "" : a.toString();
    }

    /**
     * True if b occurs in a; otherwise b is split on ";" and any piece found in a counts, so
     * a="cat" and b="dog;at" gives true. Null arguments are treated as empty strings, and an empty
     * b always matches.
     */
    public static boolean isIndexOfString(String a, String b) {
        String a2 = objectToStr(a);
        String b2 = objectToStr(b);
        if (a2.indexOf(b2) >= 0) {
            return true;
        } else {
            String[] bs = b2.split(";");
            for (int i = 0; i < bs.length; i++) {
                if (a2.indexOf(bs[i]) >= 0) {
                    return true;
                }
            }
            return false;
        }
    }

    public static void myToast(Context ct, String str) {
        Toast toast = Toast.makeText(ct, str, Toast.LENGTH_SHORT);
        // Moves the toast to the centre of the screen with no offset.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

    }

    /**
     * Returns the versionName of this app's own package and throws NameNotFoundException if the
     * package manager cannot find it.
     */
    public static String getAppInfo(Context context) throws PackageManager.NameNotFoundException {
        String pkName = context.getPackageName();
        String versionName = context.getPackageManager().getPackageInfo(
                pkName, 0).versionName;
        return versionName;
    }


}
