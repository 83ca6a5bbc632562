/*
 * Finishes every other open instance of the given activity's exact class and leaves the given one
 * running. It iterates over a copy of the shared list.
 */
package com.zalrifen.network.utils.BaseUtils;

import android.app.Activity;

import com.zalrifen.network.ActivityCollector;

import java.util.ArrayList;

/**
 * 页面去重：打开一个页面时，关掉之前打开的同一个页面
 */
public class AppManager {
    public static void activirtSelectFinsh(Activity activity) {
        for (Activity a : new ArrayList<>(ActivityCollector.activities)) {
            if (a != activity && a.getClass() == activity.getClass() && !a.isFinishing()) {
                a.finish();
            }
        }
    }
}
